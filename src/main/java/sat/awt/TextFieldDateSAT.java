/*
 * Text field for typing dates in a fixed pattern. setFormat keeps the pattern only if the toolkit
 * accepts it and otherwise stores an empty one. keyPressed limits input to digits up to the
 * pattern's length, keyReleased inserts the '/' separators as each part is completed, and
 * focusLost parses the text with the pattern and writes back the formatted result. Popup-trigger
 * releases are consumed, and the background turns gray while disabled.
 */
package sat.awt;

import sat.ToolkitSAT;

/**
 * TextFieldDateSAT creates a text field to capture dates.
 */
public class TextFieldDateSAT extends java.awt.TextField implements java.awt.event.FocusListener, java.awt.event.KeyListener, java.awt.event.MouseListener {
	/**
	 * Empty until an accepted format is set; with an empty FORMAT, the length check in keyPressed
	 * consumes every key that reaches it.
	 */
	protected String FORMAT = "";

	public TextFieldDateSAT() {
		super();
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new java.awt.Color(255,255,255));
		setColumns(25);
	}

	public TextFieldDateSAT(String p_cFormat) {
		super();
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new java.awt.Color(255,255,255));
		setFormat(p_cFormat);
	}

	public void focusGained(java.awt.event.FocusEvent fe) {
		setCaretPosition(getText().length());
	}

	public void focusLost(java.awt.event.FocusEvent fe) {
		// Parses the text into a calendar and formats it back with the same pattern.
		String cDate = ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(getText(), getFormat()), getFormat());
		// A null result leaves the typed text unchanged.
		if(cDate != null) {
			setText(cDate);
		}
	}

	public String getFormat() {
		return FORMAT;
	}

	/**
	 * Modifier and navigation keys pass through; other keys are limited to digits up to the length of the format.
	 */
	public void keyPressed(java.awt.event.KeyEvent event) {
		if(event.getKeyCode() == java.awt.event.KeyEvent.VK_SHIFT || event.getKeyCode() == java.awt.event.KeyEvent.VK_ALT || event.getKeyCode() == java.awt.event.KeyEvent.VK_ALT_GRAPH || event.getKeyCode() == java.awt.event.KeyEvent.VK_CONTROL || event.getKeyCode() == java.awt.event.KeyEvent.VK_BACK_SPACE || event.getKeyCode() == java.awt.event.KeyEvent.VK_LEFT || event.getKeyCode() == java.awt.event.KeyEvent.VK_RIGHT || event.getKeyCode() == java.awt.event.KeyEvent.VK_TAB || event.getKeyCode() == java.awt.event.KeyEvent.VK_DELETE || event.getKeyCode() == java.awt.event.KeyEvent.VK_HOME || event.getKeyCode() == java.awt.event.KeyEvent.VK_END) {
			return;
		} else if(event.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			transferFocus();
		} if(getText().length() >= FORMAT.length()) {
			event.consume();
		} if(!ToolkitSAT.isCharacterAccept(event.getKeyChar(), ToolkitSAT.NUMERIC)) {
			event.consume();
		}
	}

	/**
	 * Appends the '/' separator automatically once a complete date part has been typed.
	 */
	public void keyReleased(java.awt.event.KeyEvent event) {
		// Formats that start with a two-letter part get a '/' once two non-slash characters are
		// present; under dd/MM/yyyy, two typed digits become those digits followed by '/'.
		if(((FORMAT.equals("dd/yyyy"))||(FORMAT.equals("MM/yyyy"))||(FORMAT.equals("dd/MM/yyyy"))
		||(FORMAT.equals("MM/dd/yyyy"))||(FORMAT.equals("dd/yyyy/MM"))||(FORMAT.equals("MM/yyyy/dd"))) 
		&& (getText().length() == 2) && (getText().charAt(0) != '/') && (getText().charAt(1) != '/')) {
			setText(getText() + "/");
			// Keeps the caret after the inserted '/' so typing continues at the end.
			setCaretPosition(getText().length());
		} if(((FORMAT.equals("yyyy/dd"))||(FORMAT.equals("yyyy/MM"))||(FORMAT.equals("yyyy/MM/dd"))
		||(FORMAT.equals("yyyy/dd/MM"))) 
		&& (getText().length() == 4) && (getText().charAt(0) != '/') 
		&& (getText().charAt(1) != '/') && (getText().charAt(2) != '/') 
		&& (getText().charAt(3) != '/')) {
			// Formats that start with yyyy get their first '/' after four non-slash characters.
			setText(getText() + "/");
			setCaretPosition(getText().length());
		} if(((FORMAT.equals("dd/MM/yyyy"))||(FORMAT.equals("MM/dd/yyyy"))) 
		&& (getText().length() == 5) && (getText().charAt(0) != '/') 
		&& (getText().charAt(1) != '/') && (getText().charAt(2) == '/') 
		&& (getText().charAt(3) != '/') && (getText().charAt(4) != '/')) {
			// Second separator for dd/MM/yyyy and MM/dd/yyyy: two digits, a '/' and two more
			// digits give length 5, so a '/' is added before the year part.
			setText(getText() + "/");
			setCaretPosition(getText().length());
		} if(((FORMAT.equals("yyyy/MM/dd"))||(FORMAT.equals("yyyy/dd/MM"))) 
		&& (getText().length() == 7) && (getText().charAt(0) != '/') 
		&& (getText().charAt(1) != '/') && (getText().charAt(2) != '/') 
		&& (getText().charAt(3) != '/') && (getText().charAt(4) == '/') 
		&& (getText().charAt(5) != '/') && (getText().charAt(6) != '/')) {
			// Same for yyyy/MM/dd and yyyy/dd/MM, where the second part ends at length 7 with the
			// first '/' at index 4.
			setText(getText() + "/");
			setCaretPosition(getText().length());
		} if(((FORMAT.equals("dd/yyyy/MM"))||(FORMAT.equals("MM/yyyy/dd"))) 
		&& (getText().length() == 7) && (getText().charAt(0) != '/') 
		&& (getText().charAt(1) != '/') && (getText().charAt(2) == '/') 
		&& (getText().charAt(3) != '/') && (getText().charAt(4) != '/') 
		&& (getText().charAt(5) != '/') && (getText().charAt(6) != '/')) {
			// For dd/yyyy/MM and MM/yyyy/dd, the middle part has four characters, so the second
			// '/' comes at length 7 with the first at index 2.
			setText(getText() + "/");
			setCaretPosition(getText().length());
		}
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

	public void setFormat(String p_cFormat) {
		// A rejected pattern is stored as empty rather than kept.
		if(ToolkitSAT.isDateFormatAccept(p_cFormat)) {
			FORMAT = p_cFormat;
		} else {
			FORMAT = "";
		}
	}
}
