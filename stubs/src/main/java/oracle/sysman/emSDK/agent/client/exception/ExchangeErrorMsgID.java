// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its codes are distinct constants, and codeOf answers the code an agent operation message id ends with (ID_AUTH_OK is OK, ID_AUTH_NMO_ROOT is NMO_ROOT), null for no id or no such code.
package oracle.sysman.emSDK.agent.client.exception;

public class ExchangeErrorMsgID {
    public ExchangeErrorMsgID() {}
    public static oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code codeOf(java.lang.Object m_statusId) {
        for (Code code : Code.values()) if (m_statusId != null && m_statusId.toString().endsWith("_" + code.name())) return code;
        return null;
    }
    public enum Code {
        NMO_ROOT, NO_METRIC_COLL, OK, OTHER_LAUNCH, PROCESS_LAUNCH, SQL_LAUNCH;
    }
}
