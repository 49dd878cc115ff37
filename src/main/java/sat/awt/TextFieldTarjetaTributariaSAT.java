/*
 * Text field holding an upper-case value from which a 13-character RFC and a 43-character name are
 * read. Key characters are upper-cased in keyPressed, and the whole text is upper-cased again on
 * focus loss. getRFC and getNombre work on the current text and pass the RFC part to RFC.setValue
 * with a minimum size of 13. They return "" when the text is too short or when setValue throws
 * ExceptionSAT.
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

import sat.ExceptionSAT;
import sat.RFC;

public class TextFieldTarjetaTributariaSAT extends TextField
                                           implements FocusListener, KeyListener, MouseListener
{
	public TextFieldTarjetaTributariaSAT()
	{
		addFocusListener(this);
		addKeyListener(this);
		addMouseListener(this);
		setBackground(new Color(255,255,255));
		setColumns(13);
	}

	public void focusGained(FocusEvent event)
	{
	}

	public void focusLost(FocusEvent event)
	{
		// Upper-cases the whole text, including any text that did not go through keyPressed.
		setText(getText().toUpperCase());
	}

	public String getNombre()
	{
		// With '%' at index 0, the RFC is characters 1 to 13 and the name is characters 15 to 57;
		// an RFC rejected by setValue, or a name that the text ends before, yields "".
		if( getText().length() >= 92 && getText().indexOf('%') != -1 && getText().indexOf('%')+58 <= getText().length() )
		{
			try
			{
				// The RFC object only validates the RFC part: setValue throws ExceptionSAT for a
				// rejected value, and nothing from the object is returned.
				RFC rfc = new RFC();
				rfc.setMinSize(13);
				rfc.setValue(getText().substring(getText().indexOf('%')+1,getText().indexOf('%')+14).toUpperCase());
				// Example: with '%' at index 10 the name runs from index 25 up to, but not
				// including, 68, and the guard has required at least 68 characters.
				return getText().substring(getText().indexOf('%')+15,getText().indexOf('%')+15+43).toUpperCase();
			}
			catch( ExceptionSAT exception )
			{
				return "";
			}
		}
		return "";
	}

	public String getRFC()
	{
		// A single RFC object with a minimum size of 13 serves both branches below.
		RFC rfc = new RFC();
		rfc.setMinSize(13);
		// Text of at least 92 characters that holds 13 characters after its first '%' takes those
		// 13. Other text of at least 25 characters takes its first 13. Shorter text yields "".
		if( getText().length() >= 92 && getText().indexOf('%') != -1 && getText().indexOf('%')+14 <= getText().length() )
		{
			try
			{
				rfc.setValue(getText().substring(getText().indexOf('%')+1,getText().indexOf('%')+14).toUpperCase());
				// Returns the same 13 characters that setValue accepted, upper-cased.
				return getText().substring(getText().indexOf('%')+1,getText().indexOf('%')+14).toUpperCase();
			}
			catch( ExceptionSAT exception )
			{
				return "";
			}
		}
		// Also reached by text of 92 or more characters that has no '%' or fewer than 13
		// characters after it; the RFC is then read from index 0.
		if( getText().length() >= 25 )
		{
			try
			{
				rfc.setValue(getText().substring(0,13).toUpperCase());
				return getText().substring(0,13).toUpperCase();
			}
			catch( ExceptionSAT exception )
			{
				return "";
			}
		}
		return "";
	}

	public void keyPressed(KeyEvent event)
	{
		// Upper-cases the key character before any other handling.
		event.setKeyChar(Character.toUpperCase(event.getKeyChar()));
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

	public void setEnabled(boolean enabled)
	{
		if( enabled == false )
		{
			setBackground(new Color(235,235,235));
			try
			{
				// Same version check as TextFieldSAT: it compares strings, and any Throwable
				// leaves the light grey.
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
}
