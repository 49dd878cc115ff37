/*
 * AWT label that starts with a white background, with or without text.
 */
package sat.awt;

/**
 * LabelSAT create a generic label.
 */
public class LabelSAT extends java.awt.Label {
	public LabelSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
	}

	public LabelSAT(String p_cLabel) {
		super(p_cLabel);
		setBackground(new java.awt.Color(255,255,255));
	}
}
