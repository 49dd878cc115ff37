/*
 * Text field that filters key presses against an optional set of allowed characters and a length
 * limit, and tidies its text on focus changes. It is its own focus, key and mouse listener, so
 * each handler below acts on its own events. keyPressed consumes a key when the text is at
 * MAX_SIZE or when ToolkitSAT.isCharacterAccept rejects the key character against CHAR_VALUES. On
 * focus loss the text is replaced by ToolkitSAT.getTrimString of it.
 */
package sat.awt;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import sat.ToolkitSAT;

public class TextFieldSAT extends TextField
                          implements FocusListener, KeyListener, MouseListener
{
	/**
	 * Null when no character set is given; setCharValues also stores an empty array as null.
	 */
	protected char[]              CHAR_VALUES = null;
	/**
	 * Stays 0 unless setMaxSize receives a positive value.
	 */
	protected int                 MAX_SIZE    = 0;

	public TextFieldSAT()
	{
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new Color(255,255,255));
		setColumns(25);
	}

	public TextFieldSAT(char[] charValues, int maxSize)
	{
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new Color(255,255,255));
		setCharValues(charValues);
		setMaxSize(maxSize);
	}

	public void focusGained(FocusEvent event)
	{
		// Puts the caret after the last character, so typing appends to the existing text.
		setCaretPosition(getText().length());
	}

	public void focusLost(FocusEvent event)
	{
		setText(ToolkitSAT.getTrimString(getText()));
	}

	public char[] getCharValues()
	{
		return CHAR_VALUES;
	}

	public int getMaxSize()
	{
		return MAX_SIZE;
	}

	public void keyPressed(KeyEvent event)
	{
		// Modifier, editing and navigation keys return at once and skip the length and character
		// checks, so a full field can still be edited.
		if( event.getKeyCode() == KeyEvent.VK_SHIFT ||
            event.getKeyCode() == KeyEvent.VK_ALT ||
            event.getKeyCode() == KeyEvent.VK_ALT_GRAPH ||
            event.getKeyCode() == KeyEvent.VK_CONTROL ||
            event.getKeyCode() == KeyEvent.VK_BACK_SPACE ||
			event.getKeyCode() == KeyEvent.VK_LEFT ||
			event.getKeyCode() == KeyEvent.VK_RIGHT ||
			event.getKeyCode() == KeyEvent.VK_TAB ||
            event.getKeyCode() == KeyEvent.VK_DELETE ||
            event.getKeyCode() == KeyEvent.VK_HOME ||
            event.getKeyCode() == KeyEvent.VK_END )
		{
			return ;
		}
		// Enter moves focus on but does not return, so the checks below still run on it.
		if( event.getKeyCode() == KeyEvent.VK_ENTER )
		{
			this.transferFocus();
		}
		// With MAX_SIZE at 0 this holds for any text, so every key press not listed above is
		// consumed.
		if( getText().length() >= MAX_SIZE )
		{
			event.consume();
		}
		if( ToolkitSAT.isCharacterAccept(event.getKeyChar(),CHAR_VALUES) == false )
		{
			event.consume();
		}
	}

	public void keyReleased(KeyEvent event)
	{
	}

	public void keyTyped(KeyEvent event)
	{
	}

	public void mouseClicked(MouseEvent event)
	{
	}

	public void mouseEntered(MouseEvent event)
	{
	}

	public void mouseExited(MouseEvent event)
	{
	}

	public void mousePressed(MouseEvent event)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
		if( event.isPopupTrigger() == true )
		{
			event.consume();
		}
	}

	public void setCharValues(char[] charValues)
	{
		if( charValues == null || charValues.length == 0  )
		{
			CHAR_VALUES = null;
			return ;
		}
		CHAR_VALUES = charValues;
	}

	public void setEnabled(boolean enabled)
	{
		if( enabled == false )
		{
			setBackground(new Color(235,235,235));
			try
			{
				// java.version is compared as a string, character by character: "1.1.5" is below
				// "1.1.6" and gets the darker grey, while "1.2" is not below it. Any Throwable,
				// such as a missing property, is ignored and leaves the light grey.
				if( System.getProperty("java.version").compareTo("1.1.6") < 0 )
				{
					setBackground(new Color(165,165,165));
				}
			}
			catch( Throwable exception )
			{
			}
		}
		else
		{
			setBackground(new Color(255,255,255));
		}
		super.setEnabled(enabled);
	}

	public void setMaxSize(int maxSize)
	{
		if( maxSize > 0 )
		{
			MAX_SIZE = maxSize;
			return ;
		}
		MAX_SIZE = 0;
	}
}
