package sat;

/**
 * Base for date concepts. setFormat must be given an acceptable format before any value can be
 * set.
 */
public class ConceptDateSAT extends ConceptSAT
{
	/** Formato de fecha. */
	protected String FORMAT;
	
	public ConceptDateSAT()
	{
		super();
		// Inicializar variables de instancia
		FORMAT = "";
	}
/** 
 * <p>Devuelve el formato del concepto especificado.</p>
 * @return Es el formato de fecha asociado al concepto
 * especificado.
 * @see #setFormat(String)
 */
	public String getFormat()
	{
		return FORMAT;
	}
/** 
 * <p>Establece el formato que tendrá el concepto especificado.</p>
 * @param format Es el formato o máscara con la cual se
 * tendrán que almacenar las fechas en forma de texto.
 * @see #getFormat()
 * @see ToolkitSAT#isDateFormatAccept(String)
 */
	public void setFormat(String format)
	{
		// An unacceptable format is stored as "", so the error surfaces only later in setValue.
		if(ToolkitSAT.isDateFormatAccept(format)==false)
			FORMAT = "";
		else
			FORMAT = format;
	}
/** 
 * <p>Agrega un nuevo valor al concepto especificado, asegurándose de que
 * dicho valor cumpla con las pruebas de contenido, esto es, que
 * obligatoriamente debe ser válido con el formato establecido en el objeto,
 * de lo contrario se generará una excepción, con ello se garantiza que el
 * valor final esté compuesto de caracteres permitidos.</p>
 * @param value Es el valor del concepto en cuestión a
 * establecerse.
 */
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
		// Rechecked here because FORMAT is protected and subclasses may assign it without going
		// through setFormat.
		if(ToolkitSAT.isDateFormatAccept(FORMAT)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl formato de fecha es incorrecto.",
                               getSource());
		// The value must match FORMAT, and no range is enforced at this level.
		if(ToolkitSAT.isDateAccept(value,FORMAT)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nNo corresponde al formato de fecha especificado.",
                               getSource());
		VALUE = value;
		// VALUE stays as given, trimmed, for VALOR, and only VALORIMPRESION uses the formatted date.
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
