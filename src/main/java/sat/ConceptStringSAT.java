/*
 * Adds string rules to a concept: an allowed-character array plus minimum and maximum lengths, all
 * checked in setValue before the value, print value and XML are stored. Sizes below one are stored
 * as zero, and an empty character array is stored as null.
 */
package sat;

/**
 * ConceptStringSAT is the base class of all concepts containing string values.
 */
public class ConceptStringSAT extends ConceptSAT {
	protected char[] CHAR_VALUES = null;
	protected int MIN_SIZE;
	protected int MAX_SIZE = 0;

	public ConceptStringSAT() {
		super();
		MIN_SIZE = 0;
	}

	public char[] getCharValues() {
		return CHAR_VALUES;
	}

	public int getMaxSize() {
		return MAX_SIZE;
	}

	public int getMinSize() {
		return MIN_SIZE;
	}

	public void setCharValues(char p_c_Values[]) {
		if(p_c_Values == null || p_c_Values.length == 0) {
			CHAR_VALUES = null;
		} else {
			CHAR_VALUES = p_c_Values;
		}
	}

	public void setMaxSize(int p_nMaxSize) {
		if(p_nMaxSize > 0) {
			MAX_SIZE = p_nMaxSize;
		} else {
			MAX_SIZE = 0;
		}
	}

	public void setMinSize(int p_nMinSize) {
		if(p_nMinSize > 0) {
			MIN_SIZE = p_nMinSize;
		} else {
			MIN_SIZE = 0;
		}
	}

	public void setValue(String p_cValue) throws ExceptionSAT {
		try {
			super.setValue(p_cValue);
		} catch(ExceptionSAT excepcion) {
			throw new ExceptionSAT(excepcion.getMessage(), getSource());
		}
		// reset clears what the base setValue just stored, so any failed check below leaves value,
		// print value and XML empty.
		reset();
		p_cValue = ToolkitSAT.getTrimString(p_cValue);
		if(CHAR_VALUES == null) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "El arreglo de caracteres permitidos no puede ser nulo.", getSource());
		} else if(MIN_SIZE == MAX_SIZE && p_cValue.length() != MIN_SIZE) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "Debe contener " + MIN_SIZE  + " caracteres.", getSource());
		} else if(MIN_SIZE > MAX_SIZE) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "El número mínimo de caracteres no puede ser mayor al número máximo de caracteres.", getSource());
		} else if(p_cValue.length() < MIN_SIZE) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "No debe ser menor a " + MIN_SIZE + " caracteres.", getSource());
		} else if(p_cValue.length() > MAX_SIZE) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "No debe ser mayor a " + MAX_SIZE + " caracteres.", getSource());
		} else if(!ToolkitSAT.isStringAccept(p_cValue, CHAR_VALUES)) {
			throw new ExceptionSAT(DESCRIPTION + "\n" + "Contiene caracteres no permitidos.", getSource());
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
