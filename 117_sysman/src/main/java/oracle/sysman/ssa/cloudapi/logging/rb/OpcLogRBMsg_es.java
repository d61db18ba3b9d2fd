package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Spanish resource bundle for the logging messages.
 */
public class OpcLogRBMsg_es extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "Algunos Mensajes" },
			{ "OPC-00002", "Se ha producido una excepción al intentar descodificar el ID del sistema para los datos de la solicitud ''{0}''." },
			{ "OPC-00003", "Se ha proporcionado un tipo de servicio no válido ''{0}''." },
			{ "RUEI_URL_OPC_EM_WS", "URL de RUEI para WS de EM de OPC" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "Nombre de la Credencial con Nombre de RUEI para WS de EM de OPC" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "Propietario de la Credencial con Nombre de RUEI para WS de EM de OPC" },
			{ "OPC-00004", "Algunos Mensajes" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned as is, not a copy. Keys must match the base bundle named by
		// RB, since a key missing here falls back to the parent bundle. In the messages, a doubled
		// apostrophe yields one literal quote when MessageFormat fills {0}.
		return contents;
	}
}
