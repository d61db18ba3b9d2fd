package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * French resource bundle for the logging messages.
 */
public class OpcLogRBMsg_fr extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "Certains messages" },
			{ "OPC-00002", "Exception lors de la tentative de décodage de l''ID système pour les données de demande ''{0}''." },
			{ "OPC-00003", "Type de service ''{0}'' fourni non valide." },
			{ "RUEI_URL_OPC_EM_WS", "URL RUEI du service Web EM OPC" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "Nom des informations d'identification nommées RUEI du service Web EM OPC" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "Propriétaire des informations d'identification nommées RUEI du service Web EM OPC" },
			{ "OPC-00004", "Certains messages" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned as is. Keys must stay identical to the base bundle's, or
		// lookups fall back to it. "l''ID" needs its doubled apostrophe: a single one would start
		// a MessageFormat quote and leave {0} unfilled.
		return contents;
	}
}
