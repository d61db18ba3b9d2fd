package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Portuguese resource bundle for the logging messages.
 */
public class OpcLogRBMsg_pt_BR extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "Algumas mensagens" },
			{ "OPC-00002", "Exceção ao tentar decodificar o ID do sistema para os dados ''{0}'' da solicitação." },
			{ "OPC-00003", "Tipo de serviço ''{0}'' inválido fornecido." },
			{ "RUEI_URL_OPC_EM_WS", "URL de RUEI para OPC EM WS" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "Nome da Credencial com Nome RUEI para OPC EM WS" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "Proprietário da Credencial com Nome RUEI para OPC EM WS" },
			{ "OPC-00004", "Algumas mensagens" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned directly, not copied. Keys must match the base bundle's,
		// since absent keys resolve from the parent. Under MessageFormat, ''{0}'' shows the
		// argument wrapped in single quotes, for example 'abc'.
		return contents;
	}
}
