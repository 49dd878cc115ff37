package sat;

//
// Nombre:        Nombre
// Descripción:   Nombre del contribuyente.
// Clave S.A.T.:  10005
//
public class Nombre extends ConceptStringSAT
{
	/** Constructor con inicialización de atributos. */
	public Nombre()
	{
		super();
		// Inicializar variables de instancia
		setDescription("Nombre");
		setKey("10005");
		setCharValues(Apellido.CARACTERES);
		setMaxSize(40);
	}
}
