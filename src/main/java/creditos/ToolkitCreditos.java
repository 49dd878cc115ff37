/*
 * Holds the tax-type lookup for fiscal credits and the check-digit rule for 14-character credit
 * numbers. isNumeroCreditoAccept delegates to getDigitoVerificador, which weights the first 13
 * digits, reduces the sum modulo 11 and turns the result into one character; the number is
 * accepted when that character equals the 14th. The tables are static constants and the methods
 * keep no state.
 */
package creditos;

import sat.ToolkitSAT;

/**
 * VALUES_TIPO_IMPUESTO and ITEMS_TIPO_IMPUESTO pair up by index, so "800" goes with "Créditos
 * fiscales". CLAVES_INFORMATICAS keeps its header row and data row at the same 32 columns; the
 * data row's "800" falls under "Tipo de Impuesto" and "14520" under "Cantidad Pagada", so a new
 * column must go into both rows at the same position.
 */
public class ToolkitCreditos
{
	/** Arreglo de valores permitidos para el tipo de impuesto. */
	public static final String[] VALUES_TIPO_IMPUESTO = new String[]
	{
		"800",
	};
	/** Arreglo de descripciones permitidos para el tipo de impuesto. */
	public static final String[] ITEMS_TIPO_IMPUESTO = new String[]
	{
		"Créditos fiscales",
	};

	/** Matriz para definir las claves informáticas para los datos específicos
	a los que hacen referencia los conceptos indicadores del contribuyente. */
	public static final String[][] CLAVES_INFORMATICAS =
	{
		// Renglón de encabezado
		{
			"Nombre del Concepto",
			"Clave del Concepto",
			"Período",
			"Ejercicio",
			"Tipo de Pago",
			"Impuesto a Favor",
			"Importe",
			"Parte Actualizada",
			"Recargos",
			"Multa por Corrección",
			"Total de Contribuciones",
			"Crédito al Salario",
			"Compensaciones",
			"Crédito IEPS Diesel sector primario y minero",
			"Diesel Automotriz para transporte",
			"Uso de infraestructura carretera de cuota",
			"Producción de agave",
			"Otros Estímulos",
			"Certificados TESOFE",
			"Total de aplicaciones",
			"Fecha del pago realizado con anterioridad",
			"Monto pagado con anterioridad",
			"Cantidad a Cargo",
			"Importe de la 1ra. Parcialidad",
			"Importe sin la 1ra. Parcialidad",
			"Cantidad a Favor",
			"Cantidad Pagada",
			"Tipo de Contribuyente",
			"Número de Concepto",
			"Tipo de Impuesto",
			"Exclusiones",
			"Tipos de período",
		},
		// Datos de créditos fiscales
		{
			"Crédito fiscal",
			"14501",
			null,
			null,
			null,
			null,
			"14504",
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			"14520",
			"AP",
			"45",
			"800",
			null,
			null,
		},
	};

	public static boolean isNumeroCreditoAccept(String numero)
	{
		// Computed before the length test; getDigitoVerificador returns null itself for null or
		// wrong-length input, so this call does not throw on those.
		String digitoVerificador = getDigitoVerificador(numero);
		if(numero==null || numero.length()!=14)
			return false;
		// Compares the check character with the last of the 14 characters; a null check character
		// rejects the number.
		if(digitoVerificador==null ||
			digitoVerificador.equals(numero.substring(13,14))==false)
			return false;
		return true;
	}
	public static String getDigitoVerificador(String numero)
	{
		if(numero==null || numero.length()!=14)
			return null;
		// Only the first 13 characters feed the sum; the 14th is the check character being
		// verified.
		numero = numero.substring(0,13);
		long suma = 0;
		// Weights run from 13 for the first digit down to 1 for the thirteenth. For 1234567890123
		// the products add up to 355.
		for(int k=1; k<=numero.length(); k++)
			suma += ToolkitSAT.getLongValue(numero.substring(k-1,k))*
				(14-k);
		// In the example above, 355 % 11 is 3.
		suma = suma % 11;
		// Remainders 0 and 1 give the digits "0" and "1" directly.
		if(suma==0 || suma==1)
			return ""+suma;
		// Remainders 2 to 10 map to character codes 57 down to 49, that is "9" down to "1"; the
		// example's remainder 3 gives 56, so the check character is "8" and 12345678901238 is
		// accepted.
		suma = 48 + 11 - suma;
		if(suma < 32 || suma > 127)
			return null;
		if(suma == 32)
			return " ";
		if(suma == 33)
			return "!";
		if(suma == 34)
			return "\"";
		if(suma == 35)
			return "#";
		if(suma == 36)
			return "$";
		if(suma == 37)
			return "%";
		if(suma == 38)
			return "&";
		if(suma == 39)
			return "'";
		if(suma == 40)
			return "(";
		if(suma == 41)
			return ")";
		if(suma == 42)
			return "*";
		if(suma == 43)
			return "+";
		if(suma == 44)
			return ",";
		if(suma == 45)
			return "-";
		if(suma == 46)
			return ".";
		if(suma == 47)
			return "/";
		if(suma == 48)
			return "0";
		if(suma == 49)
			return "1";
		if(suma == 50)
			return "2";
		if(suma == 51)
			return "3";
		if(suma == 52)
			return "4";
		if(suma == 53)
			return "5";
		if(suma == 54)
			return "6";
		if(suma == 55)
			return "7";
		if(suma == 56)
			return "8";
		if(suma == 57)
			return "9";
		if(suma == 58)
			return ":";
		if(suma == 59)
			return ";";
		if(suma == 60)
			return "<";
		if(suma == 61)
			return "=";
		if(suma == 62)
			return ">";
		if(suma == 63)
			return "?";
		if(suma == 64)
			return "@";
		if(suma == 65)
			return "A";
		if(suma == 66)
			return "B";
		if(suma == 67)
			return "C";
		if(suma == 68)
			return "D";
		if(suma == 69)
			return "E";
		if(suma == 70)
			return "F";
		if(suma == 71)
			return "G";
		if(suma == 72)
			return "H";
		if(suma == 73)
			return "I";
		if(suma == 74)
			return "J";
		if(suma == 75)
			return "K";
		if(suma == 76)
			return "L";
		if(suma == 77)
			return "M";
		if(suma == 78)
			return "N";
		if(suma == 79)
			return "O";
		if(suma == 80)
			return "P";
		if(suma == 81)
			return "Q";
		if(suma == 82)
			return "R";
		if(suma == 83)
			return "S";
		if(suma == 84)
			return "T";
		if(suma == 85)
			return "U";
		if(suma == 86)
			return "V";
		if(suma == 87)
			return "W";
		if(suma == 88)
			return "X";
		if(suma == 89)
			return "Y";
		if(suma == 90)
			return "Z";
		if(suma == 91)
			return "[";
		if(suma == 92)
			return "\\";
		if(suma == 93)
			return "]";
		if(suma == 94)
			return "^";
		if(suma == 95)
			return "_";
		if(suma == 96)
			return "`";
		if(suma == 97)
			return "a";
		if(suma == 98)
			return "b";
		if(suma == 99)
			return "c";
		if(suma == 100)
			return "d";
		if(suma == 101)
			return "e";
		if(suma == 102)
			return "f";
		if(suma == 103)
			return "g";
		if(suma == 104)
			return "h";
		if(suma == 105)
			return "i";
		if(suma == 106)
			return "j";
		if(suma == 107)
			return "k";
		if(suma == 108)
			return "l";
		if(suma == 109)
			return "m";
		if(suma == 110)
			return "n";
		if(suma == 111)
			return "o";
		if(suma == 112)
			return "p";
		if(suma == 113)
			return "q";
		if(suma == 114)
			return "r";
		if(suma == 115)
			return "s";
		if(suma == 116)
			return "t";
		if(suma == 117)
			return "u";
		if(suma == 118)
			return "v";
		if(suma == 119)
			return "w";
		if(suma == 120)
			return "x";
		if(suma == 121)
			return "y";
		if(suma == 122)
			return "z";
		if(suma == 123)
			return "{";
		if(suma == 124)
			return "|";
		if(suma == 125)
			return "}";
		if(suma == 126)
			return "~";
		if(suma == 127)
			return "¦";
		return null;
	}
}
