/*
 * Text field for typing amounts: while focused it holds bare digits, and on losing focus the text
 * is trimmed and passed through the toolkit's amount format. Commas are stripped again when focus
 * returns, so editing works on the unformatted number. Key presses are filtered against the
 * NUMERIC set and MAX_SIZE, popup-trigger mouse releases are consumed, and the background turns
 * gray while disabled.
 */
package sat.awt;

import sat.ToolkitSAT;

public class TextFieldAmountSAT extends java.awt.TextField implements java.awt.event.FocusListener, java.awt.event.KeyListener, java.awt.event.MouseListener {
	/**
	 * Length limit checked in keyPressed; values below one are stored as zero, and then the length
	 * check consumes every key that reaches it.
	 */
	protected int MAX_SIZE = 0;

	public TextFieldAmountSAT() {
		super();
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new java.awt.Color(255,255,255));
		setColumns(25);
	}

	public TextFieldAmountSAT(int p_nMaxSize) {
		super();
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new java.awt.Color(255,255,255));
		setMaxSize(p_nMaxSize);
	}

	public void focusGained(java.awt.event.FocusEvent fe) {
		setText(ToolkitSAT.removeSpecifiedCharacter(getText(), ','));
		setCaretPosition(getText().length());
	}

	public void focusLost(java.awt.event.FocusEvent fe) {
		setText(ToolkitSAT.getTrimString(getText()));
		setText(ToolkitSAT.getAmountFormat(getText()));
	}

	public int getMaxSize() {
		return MAX_SIZE;
	}

	/**
	 * Modifier and navigation keys pass through; other keys are limited to digits up to MAX_SIZE characters.
	 */
	public void keyPressed(java.awt.event.KeyEvent event) {
		if(event.getKeyCode() == java.awt.event.KeyEvent.VK_SHIFT || event.getKeyCode() == java.awt.event.KeyEvent.VK_ALT || event.getKeyCode() == java.awt.event.KeyEvent.VK_ALT_GRAPH || event.getKeyCode() == java.awt.event.KeyEvent.VK_CONTROL || event.getKeyCode() == java.awt.event.KeyEvent.VK_BACK_SPACE || event.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT || event.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT || event.getKeyCode() == java.awt.event.KeyEvent.VK_TAB || event.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE || event.getKeyCode() == java.awt.event.KeyEvent.VK_HOME || event.getKeyCode() == java.awt.event.KeyEvent.VK_END) {
			return;
		} else if(event.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			// Enter is not returned from, so after moving focus it still goes through the length
			// and digit checks below.
			transferFocus();
		} if(getText().length() >= MAX_SIZE) {
			// Uses the length before the key is applied, so a field already holding MAX_SIZE
			// characters takes no more; the two checks are independent and either can consume the
			// event.
			event.consume();
		} if(!ToolkitSAT.isCharacterAccept(event.getKeyChar(), ToolkitSAT.NUMERIC)) {
			event.consume();
		}
	}

	public void keyReleased(java.awt.event.KeyEvent event) {
	}

	public void keyTyped(java.awt.event.KeyEvent event) {
	}

	public void mouseClicked(java.awt.event.MouseEvent event) {
	}

	public void mouseEntered(java.awt.event.MouseEvent event) {
	}

	public void mouseExited(java.awt.event.MouseEvent event) {
	}

	public void mousePressed(java.awt.event.MouseEvent event) {
	}

	public void mouseReleased(java.awt.event.MouseEvent event) {
		if(event.isPopupTrigger()) {
			event.consume();
		}
	}

	public void setEnabled(boolean p_bActive) {
		if(!p_bActive) {
			setBackground(new java.awt.Color(235,235,235));
			try {if(System.getProperty("java.version").compareTo("1.1.6")<0) {setBackground(new java.awt.Color(165,165,165));}} catch (Throwable e) {}
		} else {
			setBackground(new java.awt.Color(255,255,255));
		}
		super.setEnabled(p_bActive);
	}

	public void setMaxSize(int p_nMaxSize) {
		if(p_nMaxSize > 0) {
			MAX_SIZE = p_nMaxSize;
		} else {
			MAX_SIZE = 0;
		}
	}
}
