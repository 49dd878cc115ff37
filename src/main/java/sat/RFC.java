package sat;

/**
 * RFC is the concept of the Registro Federal de Contribuyentes: the letters of the name, the date
 * yyMMdd and the three characters of the homoclave, 12 characters in all for personas morales and
 * 13 for personas físicas.
 */
public class RFC extends ConceptStringSAT {
	private static final char[] LETRAS = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ&".toCharArray();
	private static final char[] HOMOCLAVE = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ0123456789".toCharArray();

	public RFC() {
		super();
		setKey("10001");
		setDescription("RFC");
		setCharValues("ABCDEFGHIJKLMNÑOPQRSTUVWXYZ&0123456789".toCharArray());
		setMinSize(12);
		setMaxSize(13);
	}

	public void setValue(String p_cValue) throws ExceptionSAT {
		try {
			super.setValue(p_cValue);
		} catch(ExceptionSAT excepcion) {
			throw new ExceptionSAT(excepcion.getMessage(), getSource());
		}
		reset();
		p_cValue = ToolkitSAT.getTrimString(p_cValue);
		int nLetras = p_cValue.length() - 9;
		if(!ToolkitSAT.isStringAccept(p_cValue.substring(0, nLetras), LETRAS)) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "Los primeros " + nLetras + " caracteres deben ser letras.", getSource());
		}
		// Read as 20yy: 2000 is a leap year, and every other yy is one in both centuries alike.
		if(!ToolkitSAT.isDateAccept("20" + p_cValue.substring(nLetras, nLetras + 6), "yyyyMMdd")) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "La fecha no es válida.", getSource());
		}
		if(!ToolkitSAT.isStringAccept(p_cValue.substring(nLetras + 6), HOMOCLAVE)) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "La homoclave solo admite letras y dígitos.", getSource());
		}
		VALUE = p_cValue;
		PRINT_VALUE = VALUE;
		XML_VALUE = "<CONCEPTO>"
		+ "<CLAVE>" + ToolkitSAT.getXMLFormat(KEY) + "</CLAVE>"
		+ "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(DESCRIPTION) + "</DESCRIPCION>"
		+ "<VALOR>" + ToolkitSAT.getXMLFormat(VALUE) + "</VALOR>"
		+ "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(PRINT_VALUE) + "</VALORIMPRESION>"
		+ "</CONCEPTO>";
	}
}
