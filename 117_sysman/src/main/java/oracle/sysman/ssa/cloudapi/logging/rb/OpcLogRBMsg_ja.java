package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the logging messages.
 */
public class OpcLogRBMsg_ja extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "何らかのメッセージ" },
			{ "OPC-00002", "リクエスト・データ''{0}''のシステムIDをデコード中に例外が発生しました。" },
			{ "OPC-00003", "無効なサービス・タイプ''{0}''が指定されました。" },
			{ "RUEI_URL_OPC_EM_WS", "OPC EM WSのRUEI URL" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "OPC EM WSのRUEI名前付き資格証明名" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "OPC EM WSのRUEI名前付き資格証明所有者" },
			{ "OPC-00004", "何らかのメッセージ" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned directly. Keys must equal the base bundle's keys, or the
		// parent's text is used. ''{0}'' prints the argument between single quotes once
		// MessageFormat fills it in.
		return contents;
	}
}
