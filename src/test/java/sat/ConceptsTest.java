/*
 * Checks each concept's setValue through what it accepts, how it normalizes an accepted value into
 * value, print value and XML, and the exact message it refuses with. A shared helper confirms that
 * every refusal carries the concept's source component and leaves the concept empty.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.Label;

import org.junit.Test;

public class ConceptsTest {
	/** The message of the ExceptionSAT that setValue throws, checked to carry the concept's source. */
	private static String refused(ConceptSAT concept, String value) {
		Label source = new Label();
		concept.setSource(source);
		try {
			concept.setValue(value);
		} catch (ExceptionSAT exception) {
			assertSame(source, exception.getSource());
			assertEquals("", concept.getValue() + concept.getXMLValue());
			return exception.getMessage();
		}
		fail(value + " accepted");
		return null;
	}

	@Test
	public void rfcChecksSizeLettersDateAndHomoclave() throws ExceptionSAT {
		RFC rfc = new RFC();
		rfc.setValue("GOD561231GR8");
		// 000229 is read as 2000-02-29, a leap day, so it is accepted.
		rfc.setValue("GODE000229GR8");
		assertEquals("GODE000229GR8", rfc.getPrintValue());
		assertEquals("<CONCEPTO><CLAVE>10001</CLAVE><DESCRIPCION>RFC</DESCRIPCION><VALOR>GODE000229GR8</VALOR>"
			+ "<VALORIMPRESION>GODE000229GR8</VALORIMPRESION></CONCEPTO>", rfc.getXMLValue());
		rfc.setValue(" GODE561231GR8 ");
		assertEquals("GODE561231GR8", rfc.getValue());
		assertEquals("RFC\nNo debe ser menor a 12 caracteres.", refused(rfc, "GO561231GR8"));
		assertEquals("RFC\nNo debe ser mayor a 13 caracteres.", refused(rfc, "GODEZ561231GR8"));
		assertEquals("RFC\nContiene caracteres no permitidos.", refused(rfc, "gode561231GR8"));
		// 13 characters leave 4 for the letters, and "GOD1" has a digit among them; with 12
		// characters the same check covers only 3.
		assertEquals("RFC\nLos primeros 4 caracteres deben ser letras.", refused(rfc, "GOD1561231GR8"));
		assertEquals("RFC\nLa fecha no es válida.", refused(rfc, "GODE560230GR8"));
		// '&' passes the general character set but not the homoclave's.
		assertEquals("RFC\nLa homoclave solo admite letras y dígitos.", refused(rfc, "GODE561231G&8"));
		// With minimum and maximum both at 13, the size message changes to one for an exact
		// length.
		rfc.setMinSize(13);
		assertEquals("RFC\nDebe contener 13 caracteres.", refused(rfc, "GOD561231GR8"));
	}

	@Test
	public void namesTakeUpperCaseLettersAndSpaces() throws ExceptionSAT {
		ApellidoPaterno paterno = new ApellidoPaterno();
		paterno.setValue("DE LA PEÑA");
		assertEquals("DE LA PEÑA", paterno.getValue());
		assertEquals("Apellido paterno\nContiene caracteres no permitidos.", refused(paterno, "O'NEIL"));
		assertEquals("Nombre\nNo puede ser nulo.", refused(new Nombre(), "  "));
		// Padding "EMMA" to 41 and turning the spaces into 'A' gives 41 letters, one past the
		// maximum.
		assertEquals("Nombre\nNo debe ser mayor a 40 caracteres.", refused(new Nombre(), String.format("%41s", "EMMA").replace(' ', 'A')));
	}

	@Test
	public void amountRankAllowsBothBounds() throws ExceptionSAT {
		ConceptAmountRankSAT amount = new ConceptAmountRankSAT();
		amount.setDescription("Importe");
		amount.setMaxSize(20);
		// A missing maximum is reported before a missing minimum.
		assertEquals("Importe\nEl valor máximo no puede ser nulo.", refused(amount, "100"));
		amount.setMaxValue("500");
		assertEquals("Importe\nEl valor mínimo no puede ser nulo.", refused(amount, "100"));
		amount.setMinValue("0100");
		amount.setValue(" 100 ");
		// Leading zeros are dropped: "0500" is kept as "500" and printed "$500.00", and both
		// bounds lie inside the range.
		amount.setValue("0500");
		assertEquals("500", amount.getValue());
		assertEquals("$500.00", amount.getPrintValue());
		assertEquals("Importe\nDebe estar comprendido entre $100.00 y $500.00.", refused(amount, "99"));
		assertEquals("Importe\nDebe estar comprendido entre $100.00 y $500.00.", refused(amount, "501"));
		assertEquals("Importe\nContiene caracteres no permitidos.", refused(amount, "1.5"));
		// A minimum above the maximum is reported in place of the range check.
		amount.setMinValue("600");
		assertEquals("Importe\nEl valor máximo debe ser mayor o igual al valor mínimo.", refused(amount, "550"));
	}

	@Test
	public void dateChecksFormatAndPrintsDayMonthYear() throws ExceptionSAT {
		ConceptDateSAT date = new ConceptDateSAT();
		date.setDescription("Fecha");
		date.setFormat("dd-MM-yyyy");
		// '-' is not a format separator, so the format itself is refused.
		assertEquals("Fecha\nEl formato de fecha es incorrecto.", refused(date, "18-05-2004"));
		date.setFormat("yyyyMMdd");
		date.setValue("20040518");
		assertEquals("20040518", date.getValue());
		assertEquals("18/05/2004", date.getPrintValue());
		assertEquals("Fecha\nNo corresponde al formato de fecha especificado.", refused(date, "20040231"));
	}

	@Test
	public void dateRankAllowsBothBounds() throws ExceptionSAT {
		ConceptDateRankSAT date = new ConceptDateRankSAT();
		date.setDescription("Fecha");
		date.setFormat("dd/MM/yyyy");
		date.setMaxValue("31/12/2004");
		assertEquals("Fecha\nEl valor mínimo no puede ser nulo.", refused(date, "01/06/2004"));
		date.setMinValue("01/01/2004");
		date.setValue(" 01/01/2004 ");
		date.setValue("31/12/2004");
		assertEquals("31/12/2004", date.getPrintValue());
		assertEquals("Fecha\nDebe estar comprendido entre 01/01/2004 y 31/12/2004.", refused(date, "01/01/2005"));
		assertEquals("Fecha\nDebe estar comprendido entre 01/01/2004 y 31/12/2004.", refused(date, "31/12/2003"));
		date.setMinValue("01/01/2005");
		assertEquals("Fecha\nEl valor máximo debe ser mayor o igual al valor mínimo.", refused(date, "01/06/2004"));
	}

	@Test
	public void multipleStringTakesOneOfItsValues() throws ExceptionSAT {
		ConceptMultipleStringSAT tipo = new ConceptMultipleStringSAT();
		tipo.setDescription("Tipo");
		// An array with a null entry is refused before the value is looked up.
		tipo.setStringValues(new String[] {"800", null});
		assertEquals("Tipo\nEl arreglo de valores permitidos no puede ser nulo.", refused(tipo, "800"));
		tipo.setStringValues(new String[] {"800", "801"});
		tipo.setValue(" 801 ");
		assertEquals("801", tipo.getValue());
		assertEquals("Tipo\nNo corresponde a alguno de los valores permitidos.", refused(tipo, "802"));
	}
}
