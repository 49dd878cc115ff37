package sat;

//
// Nombre:        ApellidoMaterno
// Descripción:   Apellido materno.
// Clave S.A.T.:  10004
//
public class ApellidoMaterno extends Apellido
{
	/** Constructor con inicialización de atributos. Las características del objeto
	heredado se modifican de acuerdo al concepto al que se hace referencia. */
	public ApellidoMaterno()
	{
		super();
		// Inicializar variables de instancia
		setDescription("Apellido materno");
		// Set after super(), so this key and description replace those from Apellido.
		setKey("10004");
	}
}
