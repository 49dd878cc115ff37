/*
 * Checks the credit-number check digit and the NumeroCredito concept, which trims its value and
 * refuses anything but 14 digits ending in the right check digit.
 */
package creditos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import sat.ExceptionSAT;

public class ToolkitCreditosTest {
	@Test
	public void digitoVerificadorFollowsTheRemainder() {
		// A 14th character that is not a digit still yields a digit, while 13 characters or null
		// yield null.
		assertEquals("0", ToolkitCreditos.getDigitoVerificador("00100000000000"));
		assertEquals("1", ToolkitCreditos.getDigitoVerificador("0000000000001x"));
		assertEquals("9", ToolkitCreditos.getDigitoVerificador("00000000000020"));
		assertEquals("1", ToolkitCreditos.getDigitoVerificador("00010000000000"));
		assertEquals("8", ToolkitCreditos.getDigitoVerificador("12345678901230"));
		assertEquals("2", ToolkitCreditos.getDigitoVerificador("98765432109870"));
		assertNull(ToolkitCreditos.getDigitoVerificador("1234567890123"));
		assertNull(ToolkitCreditos.getDigitoVerificador(null));
	}

	@Test
	public void numeroCreditoNeedsFourteenDigitsAndItsCheckDigit() throws ExceptionSAT {
		NumeroCredito numero = new NumeroCredito();
		numero.setValue(" 00100000000000 ");
		assertEquals("00100000000000", numero.getValue());
		// 12345678901230 has the right length and only digits, but its last digit is 0 where the
		// check digit is 8.
		String[][] refused = {
			{"12345678901230", "El número de crédito es incorrecto."},
			{"1234567890123", "Número de crédito\nDebe contener 14 caracteres."},
			{"1234567890123A", "Número de crédito\nContiene caracteres no permitidos."},
		};
		for (String[] value : refused) {
			try {
				numero.setValue(value[0]);
				fail(value[0]);
			} catch (ExceptionSAT exception) {
				assertEquals(value[1], exception.getMessage());
			}
		}
	}
}
