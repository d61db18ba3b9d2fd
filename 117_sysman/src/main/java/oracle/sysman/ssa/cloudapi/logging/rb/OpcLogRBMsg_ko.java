package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * Korean resource bundle for the logging messages.
 */
public class OpcLogRBMsg_ko extends ListResourceBundle {

	/**
	 * Fully qualified name to the associated base resource bundle
	 */
	public static final String RB = "oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg";

	/**
	 * The resource bundle contents containing the messages.
	 */
	static final Object[][] contents = {
			{ "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL" },
			{ "OPC-00001", "일부 메시지" },
			{ "OPC-00002", "요청 데이터 ''{0}''에 대한 시스템 ID를 디코딩하려고 시도하는 중 예외사항이 발생했습니다." },
			{ "OPC-00003", "부적합한 서비스 유형 ''{0}''이(가) 제공되었습니다." },
			{ "RUEI_URL_OPC_EM_WS", "OPC EM WS에 대한 RUEI URL" },
			{ "RUEI_NAMED_CRED_NAME_OPC_EM_WS", "OPC EM WS에 대한 RUEI 이름이 지정된 인증서 이름" },
			{ "RUEI_NAMED_CRED_OWNER_OPC_EM_WS", "OPC EM WS에 대한 RUEI 이름이 지정된 인증서 소유자" },
			{ "OPC-00004", "일부 메시지" } };

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// The shared array is returned directly. Keys must equal those in the base bundle named by
		// RB, or lookups fall back to it. ''{0}'' prints the argument between literal single
		// quotes after MessageFormat formatting.
		return contents;
	}
}
