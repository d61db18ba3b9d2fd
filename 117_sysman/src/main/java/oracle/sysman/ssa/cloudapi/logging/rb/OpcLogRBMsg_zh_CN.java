package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese resource bundle for the logging messages.
 */
public class OpcLogRBMsg_zh_CN extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "一些消息" },
			{ "OPC-00002", "尝试解码请求数据 ''{0}'' 的系统 ID 时出现异常错误。" },
			{ "OPC-00003", "提供的服务类型 ''{0}'' 无效。" },
			{ "RUEI_URL_OPC_EM_WS", "OPC EM WS 的 RUEI URL" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "OPC EM WS 的 RUEI 命名身份证明名称" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "OPC EM WS 的 RUEI 命名身份证明所有者" },
			{ "OPC-00004", "一些消息" } };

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
