/*
 * Builds a small modal message or confirm dialog in plain AWT. The static show methods find the
 * nearest Frame above the given container, build the dialog and show it modally; a confirm then
 * reads the result once the dialog has closed. The constructor turns each message line into a
 * centered label and lays out the buttons for the chosen mode. Button clicks and the window close
 * box set Result and dispose the dialog.
 */
package sat.awt;

/**
 * OptionPaneSAT is the dialog class.
 */
public class OptionPaneSAT extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	private java.awt.Button ButtonAccept;
	public static final int WARNING_MESSAGE = 0;
	public static final int OK_CANCEL_OPTION = 1;
	/**
	 * True only after Accept; Cancel and closing the window leave it false.
	 */
	private boolean Result = false;
	private java.awt.Button ButtonOption = null;

	public OptionPaneSAT(java.awt.Frame p_cParent, String p_cMessage, String p_cTitle, int p_nOptionPane) {
		super(p_cParent, p_cTitle);
		ButtonAccept = null;
		Result = false;
		// Lines are split on newline, and the tokenizer skips empty tokens, so blank lines vanish
		// and an empty message gives no labels.
		java.util.StringTokenizer cTokenizer = new java.util.StringTokenizer(p_cMessage, "\n", false);
		java.awt.Container cContainer = new java.awt.Panel();
		cContainer.setLayout(new java.awt.GridLayout(0, 1));
		while(cTokenizer.hasMoreTokens()) {
			java.awt.Label cLabel = new java.awt.Label(cTokenizer.nextToken(), java.awt.Label.CENTER);
			cContainer.add(cLabel);
		}
		ButtonAccept = new java.awt.Button("Aceptar");
		ButtonAccept.addActionListener(this);
		PanelSAT cPanelSAT = new PanelSAT();
		// Row 0 holds the message, row 1 the buttons, and an empty label pads the bottom; a mode
		// other than the two constants gets no button, so only the close box dismisses it.
		if(p_nOptionPane == WARNING_MESSAGE) {
			cPanelSAT.addComponent(cContainer, 0, 0, 1, 1, 1.0, 1.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH);
			cPanelSAT.addComponent(ButtonAccept, 0, 1, 1, 1, 1.0, 0.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.NONE);
			cPanelSAT.addComponent(new java.awt.Label(), 0, 2, 1, 1, 1.0, 0.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.NONE);
		} else if(p_nOptionPane == OK_CANCEL_OPTION) {
			ButtonOption = new java.awt.Button("Cancelar");
			ButtonOption.addActionListener(this);
			java.awt.Container cPanel = new java.awt.Panel(new java.awt.GridLayout(1, 2));
			cPanel.add(ButtonAccept);
			cPanel.add(ButtonOption);
			cPanelSAT.addComponent(cContainer, 0, 0, 1, 1, 1.0, 1.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH);
			cPanelSAT.addComponent(cPanel, 0, 1, 1, 1, 1.0, 0.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.NONE);
			cPanelSAT.addComponent(new java.awt.Label(), 0, 2, 1, 1, 1.0, 0.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.NONE);
		} else {
			cPanelSAT.addComponent(cContainer, 0, 0, 1, 1, 1.0, 1.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.BOTH);
			cPanelSAT.addComponent(new java.awt.Label(), 0, 1, 1, 1, 1.0, 0.0, 0, 0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.NONE);
		}
		java.awt.Dimension cSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		add(cPanelSAT);
		addWindowListener(this);
		// pack must run first so that getSize holds the real size used for centering; for example,
		// a 1024-wide screen and a 200-wide dialog give x = 512 - 100 = 412.
		pack();
		setLocation(cSize.width / 2 - getSize().width / 2, cSize.height / 2 - getSize().height / 2);
		setResizable(false);
		// The 10-pixel growth comes after centering, so the dialog sits 5 pixels right of and
		// below true center.
		setSize(getSize().width + 10, getSize().height + 10);
	}

	public boolean getResult() {
		return Result;
	}

	public static boolean showConfirmDialog(java.awt.Container p_cParent, String p_cMessage, String p_cTitle) {
		if(p_cTitle == null) {
			p_cTitle = "";
		}
		if(p_cMessage == null) {
			p_cMessage = "";
		}
		java.awt.Component cParent = p_cParent;
		// If there is no Frame ancestor, the loop ends at null and a null owner is passed on.
		while(cParent != null && !(cParent instanceof java.awt.Frame)) {
			cParent = cParent.getParent();
		}
		OptionPaneSAT cOptionPane = new OptionPaneSAT((java.awt.Frame)cParent, p_cMessage, p_cTitle, OK_CANCEL_OPTION);
		cOptionPane.setModal(true);
		// The modal show blocks until actionPerformed or windowClosing disposes the dialog, so
		// getResult then reads the final choice.
		cOptionPane.show();
		return cOptionPane.getResult();
	}

	public static void showMessageDialog(java.awt.Container p_cParent, String p_cMessage, String p_cTitle) {
		if(p_cTitle == null) {
			p_cTitle = "";
		}
		if(p_cMessage == null) {
			p_cMessage = "";
		}
		java.awt.Component cParent = p_cParent;
		while(cParent != null && !(cParent instanceof java.awt.Frame)) {
			cParent = cParent.getParent();
		}
		java.awt.Dialog cDialog = new OptionPaneSAT((java.awt.Frame)cParent, p_cMessage, p_cTitle, WARNING_MESSAGE);
		cDialog.setModal(true);
		cDialog.show();
	}

	public void actionPerformed(java.awt.event.ActionEvent event) {
		if(event.getSource().equals(ButtonAccept)) {
			Result = true;
		}
		// ButtonOption is null in warning mode, so this test is false there.
		if(event.getSource().equals(ButtonOption)) {
			Result = false;
		}
		hide();
		dispose();
	}

	public void windowActivated(java.awt.event.WindowEvent e) {
	}

	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	public void windowClosing(java.awt.event.WindowEvent e) {
		Result = false;
		hide();
		dispose();
	}

	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	public void windowOpened(java.awt.event.WindowEvent e) {
	}
}
