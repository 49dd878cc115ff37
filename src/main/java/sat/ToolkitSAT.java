package sat;

/**
 * ToolkitSAT holds the static helpers that the concepts and the controls share. Date formats are
 * built of the fields dd, MM and yyyy, each at most once, with or without '/' between them.
 */
public class ToolkitSAT {
	/**
	 * The one array of digits: ConceptAmountSAT and NumeroCredito compare against it by reference.
	 */
	public static final char[] NUMERIC = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

	public static boolean containsNullValues(String[] p_aValues) {
		for(int i = 0; i < p_aValues.length; i++) {
			if(p_aValues[i] == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A string of digits gets a ',' every three digits from the right, so "1234567" gives
	 * "1,234,567"; any other text, "" included, comes back unchanged.
	 */
	public static String getAmountFormat(String p_cValue) {
		if(p_cValue == null || p_cValue.length() == 0 || !isStringAccept(p_cValue, NUMERIC)) {
			return p_cValue;
		}
		StringBuffer cAmount = new StringBuffer(p_cValue);
		for(int i = p_cValue.length() - 3; i > 0; i -= 3) {
			cAmount.insert(i, ',');
		}
		return cAmount.toString();
	}

	/**
	 * Strict: the date must hold every digit of each field and each '/' of the format, and be a
	 * real date, so "31/02/2004" and "1/5/2004" do not fit "dd/MM/yyyy". Otherwise null.
	 */
	public static java.util.Calendar getCalendar(String p_cDate, String p_cFormat) {
		if(p_cDate == null || !isDateFormatAccept(p_cFormat) || p_cDate.length() != p_cFormat.length()) {
			return null;
		}
		for(int i = 0; i < p_cFormat.length(); i++) {
			if(p_cFormat.charAt(i) == '/' ? p_cDate.charAt(i) != '/' : !isCharacterAccept(p_cDate.charAt(i), NUMERIC)) {
				return null;
			}
		}
		java.text.SimpleDateFormat cFormat = new java.text.SimpleDateFormat(p_cFormat);
		cFormat.setLenient(false);
		java.util.Date cDate = cFormat.parse(p_cDate, new java.text.ParsePosition(0));
		if(cDate == null) {
			return null;
		}
		java.util.Calendar cCalendar = java.util.Calendar.getInstance();
		cCalendar.setTime(cDate);
		return cCalendar;
	}

	/**
	 * Empty or not a number gives 0.
	 */
	public static long getLongValue(String p_cValue) {
		try {
			return Long.parseLong(getTrimString(p_cValue));
		} catch(NumberFormatException excepcion) {
			return 0;
		}
	}

	/**
	 * Null when there is no calendar or the format is not accepted.
	 */
	public static String getStringDate(java.util.Calendar p_cCalendar, String p_cFormat) {
		if(p_cCalendar == null || !isDateFormatAccept(p_cFormat)) {
			return null;
		}
		return new java.text.SimpleDateFormat(p_cFormat).format(p_cCalendar.getTime());
	}

	/**
	 * The printed form: the fields of the format written day/month/year, so "20040518" in
	 * "yyyyMMdd" gives "18/05/2004". A date that does not fit gives "".
	 */
	public static String getStringDateFormat(String p_cDate, String p_cFormat) {
		java.util.Calendar cCalendar = getCalendar(p_cDate, p_cFormat);
		if(cCalendar == null) {
			return "";
		}
		String cFormat = (p_cFormat.indexOf("dd") != -1 ? "/dd" : "")
		+ (p_cFormat.indexOf("MM") != -1 ? "/MM" : "")
		+ (p_cFormat.indexOf("yyyy") != -1 ? "/yyyy" : "");
		return getStringDate(cCalendar, cFormat.substring(1));
	}

	public static String getTrimString(String p_cValue) {
		if(p_cValue == null) {
			return "";
		}
		return p_cValue.trim();
	}

	public static String getXMLFormat(String p_cValue) {
		if(p_cValue == null) {
			return "";
		}
		StringBuffer cXML = new StringBuffer();
		for(int i = 0; i < p_cValue.length(); i++) {
			switch(p_cValue.charAt(i)) {
				case '&': cXML.append("&amp;"); break;
				case '<': cXML.append("&lt;"); break;
				case '>': cXML.append("&gt;"); break;
				case '"': cXML.append("&quot;"); break;
				case '\'': cXML.append("&apos;"); break;
				default: cXML.append(p_cValue.charAt(i));
			}
		}
		return cXML.toString();
	}

	public static boolean isCharacterAccept(char p_cCharacter, char[] p_aValues) {
		if(p_aValues == null) {
			return false;
		}
		for(int i = 0; i < p_aValues.length; i++) {
			if(p_aValues[i] == p_cCharacter) {
				return true;
			}
		}
		return false;
	}

	public static boolean isDateAccept(String p_cDate, String p_cFormat) {
		return getCalendar(p_cDate, p_cFormat) != null;
	}

	/**
	 * Both bounds are allowed.
	 */
	public static boolean isDateAccept(String p_cDate, String p_cFormat, String p_cMinDate, String p_cMaxDate) {
		return isDateAfter(p_cDate, p_cFormat, p_cMinDate) && isDateBefore(p_cDate, p_cFormat, p_cMaxDate);
	}

	/**
	 * The date is the same day as the other or later; a date that does not fit gives false.
	 */
	public static boolean isDateAfter(String p_cDate, String p_cFormat, String p_cOtherDate) {
		java.util.Calendar cDate = getCalendar(p_cDate, p_cFormat);
		java.util.Calendar cOtherDate = getCalendar(p_cOtherDate, p_cFormat);
		return cDate != null && cOtherDate != null && !cDate.before(cOtherDate);
	}

	/**
	 * The date is the same day as the other or earlier; a date that does not fit gives false.
	 */
	public static boolean isDateBefore(String p_cDate, String p_cFormat, String p_cOtherDate) {
		java.util.Calendar cDate = getCalendar(p_cDate, p_cFormat);
		java.util.Calendar cOtherDate = getCalendar(p_cOtherDate, p_cFormat);
		return cDate != null && cOtherDate != null && !cDate.after(cOtherDate);
	}

	public static boolean isDateFormatAccept(String p_cFormat) {
		return p_cFormat != null && p_cFormat.matches("(dd|MM|yyyy)(/?(dd|MM|yyyy)){0,2}")
		&& p_cFormat.indexOf("dd") == p_cFormat.lastIndexOf("dd")
		&& p_cFormat.indexOf("MM") == p_cFormat.lastIndexOf("MM")
		&& p_cFormat.indexOf("yyyy") == p_cFormat.lastIndexOf("yyyy");
	}

	/**
	 * Every character of the string is in the array; a null string or array gives false.
	 */
	public static boolean isStringAccept(String p_cValue, char[] p_aValues) {
		if(p_cValue == null || p_aValues == null) {
			return false;
		}
		for(int i = 0; i < p_cValue.length(); i++) {
			if(!isCharacterAccept(p_cValue.charAt(i), p_aValues)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The trimmed string equals one of the values.
	 */
	public static boolean isStringAccept(String p_cValue, String[] p_aValues) {
		if(p_cValue == null || p_aValues == null) {
			return false;
		}
		for(int i = 0; i < p_aValues.length; i++) {
			if(p_cValue.trim().equals(p_aValues[i])) {
				return true;
			}
		}
		return false;
	}

	public static String removeSpecifiedCharacter(String p_cValue, char p_cCharacter) {
		return p_cValue.replace(String.valueOf(p_cCharacter), "");
	}
}
