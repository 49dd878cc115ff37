/*
 * Checked exception whose message can be paired with the AWT component the error concerns; that
 * source stays null unless it is given or set.
 */
package sat;

/**
 * ExceptionSAT is the class for exceptions.
 */
public class ExceptionSAT extends Exception {
	private java.awt.Component SOURCE;

	public ExceptionSAT() {
		super();
	}

	public ExceptionSAT(String p_cMessage) {
		super(p_cMessage);
	}

	public ExceptionSAT(String p_cMessage, java.awt.Component p_cSource) {
		super(p_cMessage);
		SOURCE = p_cSource;
	}

	public java.awt.Component getSource() {
		return SOURCE;
	}

	public void setSource(java.awt.Component p_cSource) {
		SOURCE = p_cSource;
	}
}
