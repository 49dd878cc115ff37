package sat;

//
// Nombre:        Apellido
// Descripción:   Apellido, base de ApellidoPaterno y ApellidoMaterno.
//
public class Apellido extends ConceptStringSAT
{
	/** Letras mayúsculas, Ñ y el espacio; Nombre admite los mismos caracteres. */
	static final char[] CARACTERES = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ ".toCharArray();

	/** Constructor con inicialización de atributos. */
	public Apellido()
	{
		super();
		// Inicializar variables de instancia
		setDescription("Apellido");
		setCharValues(CARACTERES);
		setMaxSize(40);
	}
}
