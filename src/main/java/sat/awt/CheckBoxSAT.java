package sat.awt;

/**
 * CheckBoxSAT creates a generic check box.
 */
public class CheckBoxSAT extends java.awt.Checkbox {
	/**
	 * White background matches PanelSAT, so the box blends into the panel.
	 */
	public CheckBoxSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
	}

	public CheckBoxSAT(String p_cLabel) {
		super(p_cLabel);
		setBackground(new java.awt.Color(255,255,255));
	}
}
