/*
 * Restricts a date concept to a range between two dates written in the concept's FORMAT. The
 * bounds are validated against FORMAT when they are set, and setValue runs the inherited format
 * and date checks first, then requires both bounds, checks their order with isDateAfter and
 * isDateBefore, tests the value against the range with isDateAccept and rebuilds VALUE,
 * PRINT_VALUE and the CONCEPTO XML.
 */
package sat;

public class ConceptDateRankSAT extends ConceptDateSAT
{
	/** Valor mínimo permitido. */
	protected String MIN_VALUE;
	/** Valor máximo permitido. */
	protected String MAX_VALUE;
	
	public ConceptDateRankSAT()
	{
		super();
		// Inicializar variables de instancia
		MIN_VALUE = "";
		MAX_VALUE = "";
	}
	public String getMaxValue()
	{
		return MAX_VALUE;
	}
	public String getMinValue()
	{
		return MIN_VALUE;
	}
	public void setMaxValue(String value)
	{
		// A bound is checked against FORMAT as it stands at this call: one set before setFormat,
		// or one that fails the format, is stored as "", and changing FORMAT later does not
		// recheck bounds already stored.
		if(ToolkitSAT.isDateAccept(value,FORMAT)==false)
			MAX_VALUE = "";
		else
			MAX_VALUE = value;
	}
	public void setMinValue(String value)
	{
		if(ToolkitSAT.isDateAccept(value,FORMAT)==false)
			MIN_VALUE = "";
		else
			MIN_VALUE = value;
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
		value = ToolkitSAT.getTrimString(value);
		// Empty bounds, from never being set or from a rejected setter call, stop setValue here.
		if(MIN_VALUE.length()==0)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl valor mínimo no puede ser nulo.",
                               getSource());
		if(MAX_VALUE.length()==0)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl valor máximo no puede ser nulo.",
                               getSource());
		if(ToolkitSAT.isDateAfter(MAX_VALUE,FORMAT,MIN_VALUE)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl valor máximo debe ser mayor o igual al valor mínimo.",
				getSource());
		if(ToolkitSAT.isDateBefore(MIN_VALUE,FORMAT,MAX_VALUE)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl valor mínimo debe ser menor o igual al valor máximo.",
				getSource());
		if(ToolkitSAT.isDateAccept(value,FORMAT,MIN_VALUE,MAX_VALUE)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nDebe estar comprendido entre "+
				ToolkitSAT.getStringDateFormat(MIN_VALUE,FORMAT)+" y "+
				ToolkitSAT.getStringDateFormat(MAX_VALUE,FORMAT)+".",
                               getSource());
		// Asignar el valor que acaba de pasar la prueba
		VALUE = value;
		// VALUE keeps the caller's text, trimmed, and only the printed form is reformatted.
		PRINT_VALUE = ToolkitSAT.getStringDateFormat(VALUE,FORMAT);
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
