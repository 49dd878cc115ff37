package sat;

//
// Nombre:        ApellidoPaterno
// Descripción:   Apellido paterno.
// Clave S.A.T.:  10003
//
public class ApellidoPaterno extends Apellido
{
	/** Constructor con inicialización de atributos. Las características del objeto
	heredado se modifican de acuerdo al concepto al que se hace referencia. */
	public ApellidoPaterno()
	{
		super();
		// Inicializar variables de instancia
		setDescription("Apellido paterno");
		// Set after super(), so this key and description replace those from Apellido.
		setKey("10003");
	}
}
