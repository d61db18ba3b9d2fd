package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese resource bundle for the logging messages.
 */
public class OpcLogRBMsg_zh_TW extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "部分訊息" },
			{ "OPC-00002", "嘗試解碼要求資料 ''{0}'' 的系統 ID 時發生異常狀況." },
			{ "OPC-00003", "提供的服務類型 ''{0}'' 無效." },
			{ "RUEI_URL_OPC_EM_WS", "OPC EM WS 的 RUEI URL" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "OPC EM WS 的 RUEI 指定證明資料名稱" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "OPC EM WS 的 RUEI 指定證明資料擁有者" },
			{ "OPC-00004", "部分訊息" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned directly. Keys must match the base bundle's, or lookups
		// fall back to it. ''{0}'' prints the argument between single quotes once MessageFormat
		// substitutes it.
		return contents;
	}
}
