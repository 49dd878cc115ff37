/*
 * Drives the credit form end to end through its widgets. Each test builds the applet in a shown
 * frame, types into fields found by their labels and presses buttons on the event queue. A second
 * thread answers the dialogs the buttons raise. The tests pin down the order in which the form
 * unlocks (RFC, then names and amounts, then confirmation), the messages that refuse bad data, and
 * the exact text of the five outputs once data is confirmed.
 */
package creditos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sat.awt.TextFieldAmountSAT;
import sat.awt.UserActions;

public class CreditosVenAWTTest {
	/**
	 * A card reading: '%', the 13-character RFC, '^', the name padded to 43 characters, then "^?"
	 * padded to 34. The RFC field takes the whole of it at once.
	 */
	private static final String CARD = "%GODE561231GR8^" + String.format("%-43s", "GOMEZ DIAZ EMMA") + String.format("%-34s", "^?");
	private Frame frame;
	private CreditosVenAWT applet;

	@Before
	public void open() {
		frame = new Frame("Creditos-V");
		applet = new CreditosVenAWT();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.setSize(780, 260);
		frame.setVisible(true);
	}

	@After
	public void close() {
		frame.dispose();
	}

	private TextField field(String label) {
		return (TextField) UserActions.find(applet, label);
	}

	private boolean enabled(String label) {
		return UserActions.find(applet, label).isEnabled();
	}

	private void type(String label, String text) {
		UserActions.onEventQueue(() -> field(label).setText(text));
	}

	/** Presses the button, answers the dialog that it shows and returns its message. */
	private String press(String button, String answer) throws InterruptedException {
		// The answering thread starts before the press because press waits on the event queue
		// until the button's listeners return. A listener that shows a confirm dialog returns only
		// once the dialog is answered.
		UserActions person = UserActions.answer(answer);
		UserActions.press(applet, button);
		return person.message();
	}

	private void continuar(String rfc, String confirmation) {
		type("RFC:", rfc);
		type("Confirmar RFC:", confirmation);
		UserActions.press(applet, "Continuar");
	}

	private void names() {
		type("Apellido Paterno:", "GOMEZ");
		type("Apellido Materno:", "DIAZ");
		type("Nombre:", "EMMA");
	}

	/**
	 * The key release runs the field's key listeners, which fill Cantidad a pagar. Calling
	 * focusLost directly with a null event formats the amount as leaving the field would, so
	 * "12500" becomes "12,500".
	 */
	private void amounts(String numero, String importe) {
		type("Número de crédito:", numero);
		type("Importe:", importe);
		UserActions.release(field("Importe:"));
		UserActions.onEventQueue(() -> ((TextFieldAmountSAT) field("Importe:")).focusLost(null));
	}

	/**
	 * Until data is confirmed the five outputs together read "*****"; after Continuar, getRFC
	 * alone reads "*".
	 */
	private String outputs() {
		return applet.getRFC() + applet.appEnviaCadOriginal() + applet.appEnviaDatos() + applet.appEnviaImpresion() + applet.getXMLValue();
	}

	/**
	 * Builds one expected CONCEPTO element in the tag order RFC.setValue writes: CLAVE,
	 * DESCRIPCION, VALOR, VALORIMPRESION.
	 */
	private static String concept(String key, String description, String value, String printValue) {
		return "<CONCEPTO><CLAVE>" + key + "</CLAVE><DESCRIPCION>" + description + "</DESCRIPCION><VALOR>" + value
			+ "</VALOR><VALORIMPRESION>" + printValue + "</VALORIMPRESION></CONCEPTO>";
	}

	@Test
	public void startsWithOnlyTheRfcPartEnabled() {
		assertEquals("*****", outputs());
		assertTrue(enabled("RFC:") && enabled("Confirmar RFC:") && enabled("Continuar"));
		for (String label : new String[] {"Apellido Paterno:", "Apellido Materno:", "Nombre:", "Número de crédito:",
				"Importe:", "Cantidad a pagar:", "Confirmar datos", "Borrar todo"}) {
			assertFalse(label, enabled(label));
		}
	}

	@Test
	public void continuarWithTheRfcTwiceUnlocksTheNames() {
		continuar("GODE561231GR8", "GODE561231GR8");
		assertFalse(enabled("RFC:") || enabled("Continuar"));
		assertTrue(enabled("Apellido Paterno:") && enabled("Nombre:") && enabled("Importe:") && enabled("Confirmar datos"));
		assertEquals("*", applet.getRFC());
	}

	@Test
	public void continuarRefusesWrongRfcs() throws InterruptedException {
		type("RFC:", "GODE561231GR");
		// The RFC concept itself accepts 12 characters, but the form refuses them with its own
		// message while Confirmar RFC is still empty.
		assertEquals("Solo se permiten Personas Físicas.", press("Continuar", "Aceptar"));
		type("RFC:", "GODE561231GR8");
		type("Confirmar RFC:", "GODE561231GR9");
		assertEquals("Debe confirmar correctamente su RFC", press("Continuar", "Aceptar"));
		type("RFC:", "GODE561331GR8");
		type("Confirmar RFC:", "GODE561331GR8");
		// Month 13 reaches the RFC concept, whose message comes through unchanged. The refusal
		// then empties both RFC fields.
		assertEquals("RFC\nLa fecha no es válida.", press("Continuar", "Aceptar"));
		assertEquals("", field("RFC:").getText() + field("Confirmar RFC:").getText());
		assertTrue(enabled("RFC:") && !enabled("Apellido Paterno:"));
	}

	@Test
	public void withoutRfcTheOutputsLeaveItOut() throws InterruptedException {
		assertEquals("¿Confirma que no existe RFC para el crédito fiscal?", press("Continuar", "Aceptar"));
		names();
		// This is 14 digits ending in 8, the check digit ToolkitCreditosTest expects for
		// 1234567890123.
		amounts("12345678901238", "12500");
		press("Confirmar datos", "Aceptar");
		assertEquals("", applet.getRFC());
		assertTrue(applet.appEnviaCadOriginal().startsWith("10017=12500|"));
		assertTrue(applet.appEnviaDatos().startsWith("10003=GOMEZ|"));
		assertTrue(applet.appEnviaImpresion().startsWith("Apellido paterno:GOMEZ|"));
		assertFalse(applet.getXMLValue().contains("<CLAVE>10001</CLAVE>"));
	}

	@Test
	public void tarjetaTributariaFillsRfcAndName() throws InterruptedException {
		// Releasing a key splits the card reading: the RFC field keeps only the RFC and is locked.
		// Nombre gets the padded name from the card, so the test trims it.
		type("RFC:", CARD);
		UserActions.release(field("RFC:"));
		assertEquals("GODE561231GR8", field("RFC:").getText());
		assertFalse(field("RFC:").isEditable() || enabled("RFC:"));
		assertEquals("GOMEZ DIAZ EMMA", field("Nombre:").getText().trim());
		assertFalse(enabled("Nombre:"));
		amounts("12345678901238", "12500");
		press("Confirmar datos", "Aceptar");
		// The card's name goes out as one 10007 entry in place of the three entries that typed
		// names give.
		assertEquals("10001=GODE561231GR8|10007=GOMEZ DIAZ EMMA|10017=12500|14531=12345678901238|14504=12500|14520=12500|EOF|",
			applet.appEnviaDatos());
		assertTrue(applet.appEnviaImpresion().startsWith("RFC:GODE561231GR8|Nombre en Tarjeta Tributaria:GOMEZ DIAZ EMMA|"));
	}

	@Test
	public void tarjetaTributariaWithoutNameLetsTheNameBeTyped() {
		// When a 13-character RFC is followed by text that is not card layout, the RFC is taken
		// alone and Nombre is left empty and open to typing.
		type("RFC:", "GODE561231GR8 SIN NOMBRE EN LA TARJETA");
		UserActions.release(field("RFC:"));
		assertEquals("GODE561231GR8", field("RFC:").getText());
		assertEquals("", field("Nombre:").getText());
		assertTrue(enabled("Nombre:") && enabled("Importe:"));
	}

	@Test
	public void importeGivesTheFormattedCantidadAPagar() {
		continuar("GODE561231GR8", "GODE561231GR8");
		type("Importe:", "12500");
		UserActions.release(field("Importe:"));
		assertEquals("12,500", field("Cantidad a pagar:").getText());
	}

	@Test
	public void confirmarDatosBuildsTheOutputs() throws InterruptedException {
		continuar("GODE561231GR8", "GODE561231GR8");
		names();
		amounts("12345678901238", "12500");
		assertEquals("¿Los datos capturados son correctos?", press("Confirmar datos", "Aceptar"));
		assertFalse(enabled("Nombre:") || enabled("Importe:") || enabled("Confirmar datos"));
		assertEquals("GODE561231GR8", applet.getRFC());
		// The cadena original keeps keys with empty values and ends with "||", while the other two
		// outputs end with "EOF|".
		assertEquals("10001=GODE561231GR8|10017=12500|20001=|20002=|40002=|40003=|14504=12500|14520=12500|14531=12345678901238|30003=|30004=||",
			applet.appEnviaCadOriginal());
		assertEquals("10001=GODE561231GR8|10003=GOMEZ|10004=DIAZ|10005=EMMA|10017=12500|14531=12345678901238|14504=12500|14520=12500|EOF|",
			applet.appEnviaDatos());
		assertEquals("RFC:GODE561231GR8|Apellido paterno:GOMEZ|Apellido materno:DIAZ|Nombre:EMMA|Total efectivamente pagado:12,500|"
			+ "Crédito fiscal|Número de crédito:12345678901238|Importe:12,500|Cantidad Pagada:12,500|EOF|", applet.appEnviaImpresion());
		// In the XML, amounts keep their plain VALOR and print as "$12,500.00". Concept 14501
		// carries only a print value.
		assertEquals("<?xml version=\"1.0\" ?><CREDITOS><IDENTIFICACION>"
			+ concept("10001", "RFC", "GODE561231GR8", "GODE561231GR8") + concept("10003", "Apellido paterno", "GOMEZ", "GOMEZ")
			+ concept("10004", "Apellido materno", "DIAZ", "DIAZ") + concept("10005", "Nombre", "EMMA", "EMMA")
			+ concept("10017", "Total efectivamente pagado", "12500", "$12,500.00") + "</IDENTIFICACION><CONCEPTOS>"
			+ concept("14501", "", "", "Crédito fiscal") + concept("14504", "Importe", "12500", "$12,500.00")
			+ concept("14520", "Cantidad Pagada", "12500", "$12,500.00")
			+ concept("14531", "Número de crédito", "12345678901238", "12345678901238") + "</CONCEPTOS></CREDITOS>",
			applet.getXMLValue());
	}

	@Test
	public void confirmarDatosRefusesWrongData() throws InterruptedException {
		continuar("GODE561231GR8", "GODE561231GR8");
		amounts("12345678901238", "12500");
		// Each press reports the first problem found: a missing apellido paterno, then a wrong
		// check digit (0 where 8 is due), then an empty importe.
		assertEquals("Apellido paterno\nNo puede ser nulo.", press("Confirmar datos", "Aceptar"));
		names();
		amounts("12345678901230", "12500");
		assertEquals("El número de crédito es incorrecto.", press("Confirmar datos", "Aceptar"));
		amounts("12345678901238", "");
		assertEquals("El impuesto a cargo debe ser mayor a cero.", press("Confirmar datos", "Aceptar"));
		assertEquals("*****", outputs());
		amounts("12345678901238", "12500");
		assertEquals("¿Los datos capturados son correctos?", press("Confirmar datos", "Cancelar"));
		assertEquals("*****", outputs());
		assertTrue(enabled("Nombre:") && enabled("Confirmar datos"));
		// Apellido materno may be empty, and it is then left out of the XML.
		type("Apellido Materno:", "");
		press("Confirmar datos", "Aceptar");
		assertFalse(applet.getXMLValue().contains("DIAZ"));
	}

	@Test
	public void borrarTodoEmptiesTheForm() throws InterruptedException {
		continuar("GODE561231GR8", "GODE561231GR8");
		names();
		amounts("12345678901238", "12500");
		press("Confirmar datos", "Aceptar");
		// Cancelar keeps the confirmed data. Aceptar empties the fields, resets the outputs and
		// returns the form to its first state.
		assertEquals("¿Está seguro de borrar todos los datos?", press("Borrar todo", "Cancelar"));
		assertEquals("GODE561231GR8", applet.getRFC());
		press("Borrar todo", "Aceptar");
		assertEquals("*****", outputs());
		assertEquals("", field("RFC:").getText() + field("Apellido Paterno:").getText() + field("Importe:").getText());
		assertTrue(enabled("RFC:") && enabled("Continuar"));
		assertFalse(enabled("Apellido Paterno:") || enabled("Borrar todo"));
	}
}
