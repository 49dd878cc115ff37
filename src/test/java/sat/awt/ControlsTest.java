/*
 * Exercises the AWT fields by calling their listeners directly. Key presses are consumed or let
 * through according to the allowed characters and the size, and the date field adds its '/'. The
 * amount field formats and unformats on focus, the card field splits RFC and name, and the confirm
 * dialog returns its answer.
 */
package sat.awt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.TextField;
import java.awt.event.KeyEvent;

import org.junit.Test;

import sat.ToolkitSAT;

public class ControlsTest {
	/**
	 * Calls only the first key listener and returns the event, so the test can see whether it was
	 * consumed or changed.
	 */
	private static KeyEvent press(TextField field, int keyCode, char keyChar) {
		KeyEvent event = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar);
		field.getKeyListeners()[0].keyPressed(event);
		return event;
	}

	/**
	 * Setting the text and then releasing a key is what makes the field add the separator that
	 * comes next.
	 */
	private static String typedDate(String format, String text) {
		TextFieldDateSAT field = new TextFieldDateSAT(format);
		field.setText(text);
		UserActions.release(field);
		return field.getText();
	}

	@Test
	public void dateFieldAddsItsSlashOnKeyRelease() {
		assertEquals("18/", typedDate("dd/MM/yyyy", "18"));
		assertEquals("18/05/", typedDate("dd/MM/yyyy", "18/05"));
		assertEquals("2004/", typedDate("yyyy/MM/dd", "2004"));
		assertEquals("2004/05/", typedDate("yyyy/MM/dd", "2004/05"));
		assertEquals("12/", typedDate("MM/yyyy", "12"));
		// A format without '/' adds nothing.
		assertEquals("18", typedDate("ddMMyyyy", "18"));
	}

	@Test
	public void amountFieldFormatsOnFocusLostAndStripsOnFocusGained() {
		// focusLost trims the text and adds commas; focusGained takes them out again so the digits
		// can be edited.
		TextFieldAmountSAT field = new TextFieldAmountSAT(14);
		field.setText(" 1234567 ");
		field.focusLost(null);
		assertEquals("1,234,567", field.getText());
		field.focusGained(null);
		assertEquals("1234567", field.getText());
		assertTrue(press(field, KeyEvent.VK_A, 'a').isConsumed());
	}

	@Test
	public void textFieldConsumesRefusedCharactersAndKeysPastItsSize() {
		TextFieldSAT field = new TextFieldSAT(ToolkitSAT.NUMERIC, 3);
		field.setText("12");
		assertFalse(press(field, KeyEvent.VK_3, '3').isConsumed());
		assertTrue(press(field, KeyEvent.VK_A, 'a').isConsumed());
		field.setText("123");
		assertTrue(press(field, KeyEvent.VK_4, '4').isConsumed());
		// Backspace goes through even on a full field.
		assertFalse(press(field, KeyEvent.VK_BACK_SPACE, '\b').isConsumed());
		TextFieldUpperCaseSAT upper = new TextFieldUpperCaseSAT("ABC".toCharArray(), 3);
		// The upper-case field changes 'a' to 'A' in the event itself, which then passes the
		// character check.
		KeyEvent event = press(upper, KeyEvent.VK_A, 'a');
		assertEquals('A', event.getKeyChar());
		assertFalse(event.isConsumed());
	}

	@Test
	public void tarjetaTributariaReadsRfcAndName() {
		TextFieldTarjetaTributariaSAT field = new TextFieldTarjetaTributariaSAT();
		// Text before '%' and lower case are tolerated: the RFC comes back in upper case, and the
		// name keeps its padding to 43.
		field.setText("xx%gode561231gr8^" + String.format("%-43s", "GOMEZ DIAZ EMMA") + String.format("%-34s", "^?"));
		assertEquals("GODE561231GR8", field.getRFC());
		assertEquals(String.format("%-43s", "GOMEZ DIAZ EMMA"), field.getNombre());
		field.setText("%GODE561331GR8^" + String.format("%-77s", "GOMEZ DIAZ EMMA"));
		assertEquals("", field.getRFC() + field.getNombre());
		// Without card layout, an RFC followed by other text is taken alone, while the 13
		// characters on their own give no RFC.
		field.setText("GODE561231GR8 CAPTURADO A MANO");
		assertEquals("GODE561231GR8", field.getRFC());
		assertEquals("", field.getNombre());
		field.setText("GODE561231GR8");
		assertEquals("", field.getRFC());
	}

	@Test
	public void confirmDialogIsTrueOnlyForAceptar() throws InterruptedException {
		UserActions person = UserActions.answer("Aceptar");
		assertTrue(OptionPaneSAT.showConfirmDialog(null, "¿Continuar?\nSegunda línea", "Título"));
		assertEquals("¿Continuar?\nSegunda línea", person.message());
		person = UserActions.answer("Cancelar");
		assertFalse(OptionPaneSAT.showConfirmDialog(null, "¿Continuar?", "Título"));
		person.message();
		// Closing the window without pressing a button counts as a refusal.
		person = UserActions.answer(null);
		assertFalse(OptionPaneSAT.showConfirmDialog(null, "¿Continuar?", "Título"));
		assertEquals("¿Continuar?", person.message());
	}
}
