/*
 * Pins down the static helpers of ToolkitSAT: amount commas, number parsing, XML entities, and the
 * strict date checks and conversions.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolkitSATTest {
	@Test
	public void amountFormatPutsCommasInDigitsOnly() {
		// Commas go in from the right every three digits: "1234567" gets one at index 4, then at
		// index 1, while "123456" gets one only at 3 and "500" gets none. Text that already holds
		// a comma is not all digits, so it comes back unchanged.
		assertEquals("1,234,567", ToolkitSAT.getAmountFormat("1234567"));
		assertEquals("123,456", ToolkitSAT.getAmountFormat("123456"));
		assertEquals("500", ToolkitSAT.getAmountFormat("500"));
		assertEquals("", ToolkitSAT.getAmountFormat(""));
		assertEquals("1,500", ToolkitSAT.getAmountFormat("1,500"));
		assertEquals("1500", ToolkitSAT.removeSpecifiedCharacter("1,500", ','));
	}

	@Test
	public void longValueOfEmptyOrOtherTextIsZero() {
		assertEquals(0, ToolkitSAT.getLongValue(""));
		assertEquals(0, ToolkitSAT.getLongValue("12a"));
		assertEquals(12500, ToolkitSAT.getLongValue(" 12500 "));
	}

	@Test
	public void xmlFormatWritesEntities() {
		assertEquals("A&amp;B &lt;C&gt; &quot;D&quot; &apos;E&apos;", ToolkitSAT.getXMLFormat("A&B <C> \"D\" 'E'"));
		assertEquals("", ToolkitSAT.getXMLFormat(null));
	}

	@Test
	public void datesFitTheirFormatStrictly() {
		assertTrue(ToolkitSAT.isDateFormatAccept("yyyyMMdd") && ToolkitSAT.isDateFormatAccept("MM/yyyy"));
		// Repeating dd and using '.' both fail the format pattern.
		assertFalse(ToolkitSAT.isDateFormatAccept("dd/MM/dd") || ToolkitSAT.isDateFormatAccept("dd.MM.yyyy"));
		assertTrue(ToolkitSAT.isDateAccept("29/02/2004", "dd/MM/yyyy"));
		assertFalse(ToolkitSAT.isDateAccept("29/02/2003", "dd/MM/yyyy"));
		assertNull(ToolkitSAT.getCalendar("31/02/2004", "dd/MM/yyyy"));
		// Single-digit fields make the date shorter than the format, and '-' does not match '/'.
		assertNull(ToolkitSAT.getCalendar("1/5/2004", "dd/MM/yyyy"));
		assertNull(ToolkitSAT.getCalendar("01-05-2004", "dd/MM/yyyy"));
		assertNull(ToolkitSAT.getStringDate(null, "dd/MM/yyyy"));
		assertEquals("2004/05/18", ToolkitSAT.getStringDate(ToolkitSAT.getCalendar("18052004", "ddMMyyyy"), "yyyy/MM/dd"));
	}

	@Test
	public void dateComparisonsIncludeTheSameDay() {
		assertTrue(ToolkitSAT.isDateAfter("18/05/2004", "dd/MM/yyyy", "18/05/2004"));
		assertTrue(ToolkitSAT.isDateBefore("18/05/2004", "dd/MM/yyyy", "18/05/2004"));
		assertFalse(ToolkitSAT.isDateAfter("17/05/2004", "dd/MM/yyyy", "18/05/2004"));
		assertFalse(ToolkitSAT.isDateBefore("19/05/2004", "dd/MM/yyyy", "18/05/2004"));
		assertFalse(ToolkitSAT.isDateAfter("32/05/2004", "dd/MM/yyyy", "18/05/2004"));
	}

	@Test
	public void printedDateIsDayMonthYear() {
		// Fields print as day, month, year joined by '/', so "yyyy/MM" prints as "MM/yyyy"; month
		// 13 gives "".
		assertEquals("18/05/2004", ToolkitSAT.getStringDateFormat("20040518", "yyyyMMdd"));
		assertEquals("05/2004", ToolkitSAT.getStringDateFormat("2004/05", "yyyy/MM"));
		assertEquals("", ToolkitSAT.getStringDateFormat("2004/13", "yyyy/MM"));
	}
}
