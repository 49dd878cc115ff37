/*
 * TextFieldSAT variant that keeps its text upper-case.
 */
package sat.awt;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import sat.ToolkitSAT;

public class TextFieldUpperCaseSAT extends TextFieldSAT
{
	public TextFieldUpperCaseSAT()
	{
	}

	public TextFieldUpperCaseSAT(char charValues[], int maxSize)
	{
		super(charValues, maxSize);
	}

	public void keyPressed(KeyEvent event)
	{
		// Upper-cases the key character only when its upper-case form is accepted; the parent then
		// applies its length and character checks to the possibly changed character.
		if( ToolkitSAT.isCharacterAccept(Character.toUpperCase(event.getKeyChar()),getCharValues()) == true )
		{
			event.setKeyChar(Character.toUpperCase(event.getKeyChar()));
		}
		super.keyPressed(event);
	}

	public void focusLost(FocusEvent event)
	{
		// The parent trims the text first, then the result is upper-cased.
		super.focusLost(event);
		setText(getText().toUpperCase());
	}
}
