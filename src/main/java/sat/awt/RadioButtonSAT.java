/*
 * Checkbox with a white background; the two-argument constructor puts it in a CheckboxGroup, which
 * makes it one of a set of mutually exclusive radio buttons.
 */
package sat.awt;

/**
 * RadioButtonSAT creates a generic radio button.
 */
public class RadioButtonSAT extends java.awt.Checkbox {
	public RadioButtonSAT() {
		super();
		setBackground(new java.awt.Color(255,255,255));
	}

	public RadioButtonSAT(String p_cLabel) {
		super(p_cLabel);
		setBackground(new java.awt.Color(255,255,255));
	}

	public RadioButtonSAT(String p_cLabel, java.awt.CheckboxGroup p_cCheckBoxGroup) {
		super(p_cLabel);
		setBackground(new java.awt.Color(255,255,255));
		setCheckboxGroup(p_cCheckBoxGroup);
	}
}
