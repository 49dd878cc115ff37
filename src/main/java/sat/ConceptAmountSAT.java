package sat;

/** 
 * <p>Esta clase es la base para definir un concepto de tipo numérico.</p>
 */
public class ConceptAmountSAT extends ConceptStringSAT
{

/** 
 * <p>Constructor con inicialización de atributos. Por omisión este método
 * se realiza bajo las siguientes consideraciones:</p>
 * <blockquote>
 *   <p>CHAR_VALUES = ToolkitSAT.NUMERIC</p>
 * </blockquote>
 */
	public ConceptAmountSAT()
	{
		super();
		// Inicializar variables de instancia
		setCharValues(ToolkitSAT.NUMERIC);
	}

/** 
 * <p>Agrega un nuevo valor al concepto especificado, asegurándose de que
 * dicho valor cumpla con la prueba de contenido, esto es, que
 * obligatoriamente debe ser de carácter numérico, de lo contrario se generará
 * una excepción, con ello se garantiza que el valor final esté compuesto de
 * caracteres permitidos.</p>
 * @param value Es el valor del concepto en cuestión a
 * establecerse.
 */
	public void setValue(String value) throws ExceptionSAT
	{
		// The parent checks run first, and their exception is rethrown with this object's source.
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
		// This is a reference comparison, so CHAR_VALUES must be ToolkitSAT.NUMERIC itself; a copy
		// with the same characters fails.
		if(CHAR_VALUES!=ToolkitSAT.NUMERIC)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl arreglo de caracteres permitidos debe ser de tipo numérico.",
                               getSource());
		if(ToolkitSAT.isStringAccept(value,CHAR_VALUES)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nContiene caracteres no permitidos.",
                               getSource());
		// Normalised through long, so "007" is stored as "7". Digit strings beyond the long range
		// throw NumberFormatException rather than ExceptionSAT.
		VALUE = Long.toString(Long.parseLong(value));
		// Values are whole units, and ".00" is appended rather than computed.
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
