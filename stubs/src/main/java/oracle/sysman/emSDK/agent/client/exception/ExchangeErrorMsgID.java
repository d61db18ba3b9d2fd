// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public class ExchangeErrorMsgID {
    public ExchangeErrorMsgID() {}
    public static oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code codeOf(java.lang.Object m_statusId) { return new oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code(); }
    public static class Code {
        public static final java.lang.Object NMO_ROOT = null;
        public static final java.lang.Object NO_METRIC_COLL = null;
        public static final java.lang.Object OK = null;
        public static final oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code OTHER_LAUNCH = new oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code();
        public static final oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code PROCESS_LAUNCH = new oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code();
        public static final oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code SQL_LAUNCH = new oracle.sysman.emSDK.agent.client.exception.ExchangeErrorMsgID.Code();
        public Code() {}
        public java.lang.Object name() { return null; }
    }
}
