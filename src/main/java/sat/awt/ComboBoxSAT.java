/*
 * Choice list with a white background that turns light gray while disabled, and that can be filled
 * from a string array.
 */
package sat.awt;

/**
 * ComboBoxSAT creates a generic item list.
 */
public class ComboBoxSAT extends java.awt.Choice {
	public ComboBoxSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
	}

	public ComboBoxSAT(String[] p_aItems) {
		super();
		// Items are added in array order.
		addItems(p_aItems);
		setBackground(new java.awt.Color(255,255,255));
	}

	public void addItems(String[] p_aItems) {
		// A null or empty array adds nothing.
		if(p_aItems == null || p_aItems.length == 0) {
			return;
		} else {
			for(int i=0;i<p_aItems.length;i++){
				addItem(p_aItems[i]);
			}
		}
	}

	public void setEnabled(boolean p_bActive) {
		if(!p_bActive) {
			setBackground(new java.awt.Color(235,235,235));
		} else {
			setBackground(new java.awt.Color(255,255,255));
		}
		super.setEnabled(p_bActive);
	}
}
