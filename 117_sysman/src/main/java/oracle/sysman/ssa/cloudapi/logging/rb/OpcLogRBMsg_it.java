package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Italian resource bundle for the logging messages.
 */
public class OpcLogRBMsg_it extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "Alcuni messaggi" },
			{ "OPC-00002", "Eccezione durante il tentativo di decodificare l''ID sistema per i dati richiesta ''{0}''." },
			{ "OPC-00003", "Fornito tipo di servizio ''{0}'' non valido." },
			{ "RUEI_URL_OPC_EM_WS", "URL RUEI per OPC EM WS" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "Nome credenziale denominata RUEI per OPC EM WS" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "Proprietario credenziale denominata RUEI per OPC EM WS" },
			{ "OPC-00004", "Alcuni messaggi" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned directly. Keys must match the base bundle named by RB.
		// Doubled apostrophes such as "l''ID" keep MessageFormat from treating the text as a
		// quoted section, so {0} is still replaced.
		return contents;
	}
}
