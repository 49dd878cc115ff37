/*
 * Restricts a whole-unit amount to an inclusive range held as normalized decimal strings. Both
 * setMinValue and setMaxValue need valid numbers before setValue, which first runs the inherited
 * numeric check, then verifies the bounds exist and are ordered, tests the value against them and
 * rebuilds VALUE, PRINT_VALUE and the CONCEPTO XML.
 */
package sat;

public class ConceptAmountRankSAT extends ConceptAmountSAT
{
	/** Valor mínimo permitido. */
	protected String MIN_VALUE;
	/** Valor máximo permitido. */
	protected String MAX_VALUE;
	
	public ConceptAmountRankSAT()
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
		// Blank or non-numeric input clears the bound to "", which later makes setValue fail;
		// accepted input is reparsed, so "007" is stored as "7". Digits beyond the long range make
		// Long.parseLong throw NumberFormatException.
		if(value==null || value.trim().length()==0 || ToolkitSAT.isStringAccept(value,ToolkitSAT.NUMERIC)==false)
			MAX_VALUE = "";
		else
			MAX_VALUE = Long.toString(Long.parseLong(value));
	}
	public void setMinValue(String value)
	{
		if(value==null || value.trim().length()==0 || ToolkitSAT.isStringAccept(value,ToolkitSAT.NUMERIC)==false)
			MIN_VALUE = "";
		else
			MIN_VALUE = Long.toString(Long.parseLong(value));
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
		// Bounds are rechecked on every setValue, since either setter may have cleared them after
		// an earlier value was stored.
		if(MAX_VALUE.trim().length()==0)
			throw new ExceptionSAT(DESCRIPTION+"\nEl valor máximo no puede ser nulo.",
				getSource());
		if(MIN_VALUE.trim().length()==0)
			throw new ExceptionSAT(DESCRIPTION+"\nEl valor mínimo no puede ser nulo.",
				getSource());
		if(Long.parseLong(MAX_VALUE) < Long.parseLong(MIN_VALUE))
			throw new ExceptionSAT(DESCRIPTION+"\nEl valor máximo debe ser mayor o igual al valor mínimo.",
				getSource());
		if(Long.parseLong(MIN_VALUE) > Long.parseLong(MAX_VALUE))
			throw new ExceptionSAT(DESCRIPTION+"\nEl valor mínimo debe ser menor o igual al valor máximo.",
				getSource());
		// Bounds are inclusive: with minimum 0 and maximum 100, 0 to 100 pass.
		if(Long.parseLong(value) < Long.parseLong(MIN_VALUE) ||
			Long.parseLong(value) > Long.parseLong(MAX_VALUE))
			throw new ExceptionSAT(DESCRIPTION+"\nDebe estar comprendido entre $"+
				ToolkitSAT.getAmountFormat(MIN_VALUE)+".00 y $"+
				ToolkitSAT.getAmountFormat(MAX_VALUE)+".00.",
				getSource());
		// Asignar el valor que acaba de pasar la prueba
		VALUE = Long.toString(Long.parseLong(value));
		// The printed form is always whole units: VALUE "1500" becomes "$" plus
		// getAmountFormat("1500") plus ".00".
		PRINT_VALUE = "$"+ToolkitSAT.getAmountFormat(VALUE)+".00";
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
