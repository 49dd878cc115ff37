/*
 * Single-selection AWT list with a white background; setEnabled switches to light gray when
 * disabled and back to white when enabled, then applies the state.
 */
package sat.awt;

/**
 * ListSAT creates a generic select list.
 */
public class ListSAT extends java.awt.List {
	public ListSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
		setMultipleMode(false);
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
