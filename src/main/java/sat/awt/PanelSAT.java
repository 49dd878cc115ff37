/*
 * White panel laid out by a GridBagLayout, where each addComponent call sets the constraints and
 * adds the component at the given grid cell.
 */
package sat.awt;

/**
 * PanelSAT is the container class for the generic AWT elements.
 */
public class PanelSAT extends java.awt.Panel {
	private java.awt.GridBagLayout GBLayout = new java.awt.GridBagLayout();
	/**
	 * One constraints object is shared by all calls; each call assigns every one of its fields, so
	 * nothing from an earlier component carries over.
	 */
	private java.awt.GridBagConstraints GBConstraints = new java.awt.GridBagConstraints();

	public PanelSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
		setLayout(GBLayout);
	}

	public void addComponent(java.awt.Component p_cComponent, int p_nGridX, int p_nGridY, int p_nGridWidth, int p_nGridHeight, double p_nWeightX, double p_nWeightY, int p_nIpadX, int p_nIpadY, int p_nAnchor, int p_nFill) {
		// Every component gets a fixed one-pixel margin on each side.
		GBConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
		GBConstraints.gridx = p_nGridX;
		GBConstraints.gridy = p_nGridY;
		GBConstraints.gridwidth = p_nGridWidth;
		GBConstraints.gridheight = p_nGridHeight;
		GBConstraints.weightx = p_nWeightX;
		GBConstraints.weighty = p_nWeightY;
		GBConstraints.ipadx = p_nIpadX;
		GBConstraints.ipady = p_nIpadY;
		GBConstraints.anchor = p_nAnchor;
		GBConstraints.fill = p_nFill;
		GBLayout.setConstraints(p_cComponent, GBConstraints);
		add(p_cComponent);
	}
}
