/*
 * Holds one keyed, described value of a form concept, with a print copy and an XML fragment built
 * from it. Key and description setters turn null into an empty string, setValue rejects blank
 * input and otherwise fills the value, print value and XML together, and reset clears those three
 * but keeps key, description and source.
 */
package sat;

/**
 * ConceptSAT is the base class of all concepts.
 */
public class ConceptSAT {
	protected String KEY;
	protected String DESCRIPTION;
	protected String VALUE;
	protected String PRINT_VALUE;
	protected String XML_VALUE = "";
	protected java.awt.Component SOURCE;

	public ConceptSAT() {
		super();
		PRINT_VALUE = "";
		VALUE = "";
		DESCRIPTION = "";
		KEY = "";
	}

	public String getDescription() {
		return DESCRIPTION;
	}

	public String getKey() {
		return KEY;
	}

	public java.awt.Component getSource() {
		return SOURCE;
	}

	public String getValue() {
		return VALUE;
	}

	public String getPrintValue() {
		return PRINT_VALUE;
	}

	public String getXMLValue() {
		return XML_VALUE;
	}

	public void reset() {
		XML_VALUE = "";
		PRINT_VALUE = "";
		VALUE = "";
	}

	public void setDescription(String p_cDescription) {
		if(p_cDescription == null) {
			DESCRIPTION = "";
		} else {
			DESCRIPTION = p_cDescription;
		}
	}

	public void setKey(String p_cKey) {
		if(p_cKey == null) {
			KEY = "";
		} else {
			KEY = p_cKey;
		}
	}

	public void setSource(java.awt.Component p_cSource) {
		SOURCE = p_cSource;
	}

	public void setValue(String p_cValue) throws ExceptionSAT {
		// Null or whitespace-only input throws with the source component attached and leaves the
		// stored values as they were.
		if(p_cValue == null || p_cValue.trim().length() == 0) {
			throw new ExceptionSAT(DESCRIPTION + "\nNo puede ser nulo.", getSource());
		} else {
			VALUE = ToolkitSAT.getTrimString(p_cValue);
			PRINT_VALUE = VALUE;
			// The XML uses KEY and DESCRIPTION as they stand at this call, so set both before
			// setValue; later changes to them do not reach XML_VALUE.
			XML_VALUE = "<CONCEPTO>"
			+ "<CLAVE>" + ToolkitSAT.getXMLFormat(KEY) + "</CLAVE>"
			+ "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(DESCRIPTION) + "</DESCRIPCION>"
			+ "<VALOR>" + ToolkitSAT.getXMLFormat(VALUE) + "</VALOR>"
			+ "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(PRINT_VALUE) + "</VALORIMPRESION>"
			+ "</CONCEPTO>";
		}
	}
}
