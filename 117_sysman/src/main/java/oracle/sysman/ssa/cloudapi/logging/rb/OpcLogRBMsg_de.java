/*
 * Supplies German texts for OPC message IDs and RUEI settings labels through ResourceBundle lookup
 * under the base name held in RB.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

public class OpcLogRBMsg_de extends ListResourceBundle
{
	/**
	 * Base name to pass to ResourceBundle.getBundle; with a German locale, the lookup resolves to
	 * this class by its suffix.
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * Values write literal double quotes as \" and umlauts as Unicode escapes.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},
			{ "OPC-00001", "Einige Nachrichten" },
			{ "OPC-00002", "Ausnahme beim Versuch, die System-ID f\u00fcr die Anforderungsdaten \"{0}\" zu decodieren." },
			{ "OPC-00003", "Ung\u00fcltiger Servicetyp \"{0}\" angegeben." },
			{ "RUEI_URL_OPC_EM_WS", "RUEI-URL f\u00fcr OPC EM WS" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "Name der benannten RUEI-Zugangsdaten f\u00fcr OPC EM WS" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "Eigent\u00fcmer der benannten RUEI-Zugangsdaten f\u00fcr OPC EM WS" },
			{ "OPC-00004", "Einige Nachrichten" }
	};

	/**
	 * Declared public, widening the protected method it overrides.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
