package sat.awt;

/**
 * ButtonSAT creates a generic button.
 */
public class ButtonSAT extends java.awt.Button {
	/**
	 * Unlike the other components here, keeps the platform default background.
	 */
	public ButtonSAT() {
		super();
	}

	public ButtonSAT(String p_cLabel) {
		super(p_cLabel);
	}
}
