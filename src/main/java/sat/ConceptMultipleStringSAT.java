/*
 * Restricts a concept to one of a fixed list of allowed strings. setStringValues installs the
 * list; setValue, after super.setValue, refuses every value while the list is null and otherwise
 * stores the matched value, trimmed, as both VALUE and PRINT_VALUE in the CONCEPTO XML.
 */
package sat;

public class ConceptMultipleStringSAT extends ConceptSAT
{
	/** Arreglo de valores permitidos. */
	protected String[] STRING_VALUES;
	
	public ConceptMultipleStringSAT()
	{
		super();
		// Inicializar variables de instancia
		STRING_VALUES = null;
	}
	public String[] getStringValues()
	{
		return STRING_VALUES;
	}
	public void setStringValues(String[] values)
	{
		// A null, empty or null-containing array leaves the list null; otherwise the caller's
		// array itself is kept, so later changes to it change the allowed values.
		if(values==null || values.length==0 ||
			ToolkitSAT.containsNullValues(values)==true)
			STRING_VALUES = null;
		else
			STRING_VALUES = values;
	}
	public void setValue(String value) throws ExceptionSAT
	{
		try
		{
			super.setValue(value);
		}
		catch(ExceptionSAT e)
		{
			throw new ExceptionSAT(e.getMessage(),getSource());
		}
		reset();
		if(STRING_VALUES==null)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl arreglo de valores permitidos no puede ser nulo.",
                               getSource());
		if(ToolkitSAT.isStringAccept(value,STRING_VALUES)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nNo corresponde a alguno de los valores permitidos.",
                               getSource());
		// Asignar el valor que acaba de pasar la prueba
		VALUE = ToolkitSAT.getTrimString(value);
		PRINT_VALUE = VALUE;
		XML_VALUE = "<CONCEPTO>";
		XML_VALUE += "<CLAVE>"+ToolkitSAT.getXMLFormat(KEY)+"</CLAVE>";
		XML_VALUE += "<DESCRIPCION>"+
			ToolkitSAT.getXMLFormat(DESCRIPTION)+"</DESCRIPCION>";
		XML_VALUE += "<VALOR>"+ToolkitSAT.getXMLFormat(VALUE)+"</VALOR>";
		XML_VALUE += "<VALORIMPRESION>"+
			ToolkitSAT.getXMLFormat(PRINT_VALUE)+"</VALORIMPRESION>";
		XML_VALUE += "</CONCEPTO>";
	}
}
