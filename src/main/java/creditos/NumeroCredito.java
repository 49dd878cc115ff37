/*
 * Represents the credit-number concept, key 14531: a 14-character numeric string whose last
 * character must equal the check character computed by ToolkitCreditos. setValue lets the
 * inherited ConceptStringSAT validation run first, then calls reset() and re-checks the trimmed
 * value before filling VALUE, PRINT_VALUE and the CONCEPTO XML fragment.
 */
package creditos;

import sat.ConceptStringSAT;
import sat.ExceptionSAT;
import sat.ToolkitSAT;

public class NumeroCredito extends ConceptStringSAT
{
	public NumeroCredito()
	{
		super();
		// Inicializar variables de instancia
		setKey("14531");
		setCharValues(ToolkitSAT.NUMERIC);
		setDescription("Número de crédito");
		setMaxSize(14);
		setMinSize(14);
	}
	public void setValue(String value) throws ExceptionSAT
	{
		try
		{
			super.setValue(value);
		}
		catch(ExceptionSAT e)
		{
			// Rewraps the superclass error so the thrown exception carries this concept's
			// getSource().
			throw new ExceptionSAT(e.getMessage(),getSource());
		}
		reset();
		value = ToolkitSAT.getTrimString(value);
		// Identity comparison with the shared NUMERIC array, so it fails only if setCharValues
		// replaced the array set in the constructor.
		if(CHAR_VALUES!=ToolkitSAT.NUMERIC)
			throw new ExceptionSAT(DESCRIPTION+
				"\nEl arreglo de caracteres permitidos debe ser de tipo numérico.",
                               getSource());
		if(ToolkitSAT.isStringAccept(value,CHAR_VALUES)==false)
			throw new ExceptionSAT(DESCRIPTION+
				"\nContiene caracteres no permitidos.",
                               getSource());
		// Validar el número de crédito
		if(ToolkitCreditos.isNumeroCreditoAccept(value)==false)
			throw new ExceptionSAT("El número de crédito es incorrecto.",
                               getSource());
		// Stored as given, trimmed, so leading zeros survive in VALOR.
		VALUE = value;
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
