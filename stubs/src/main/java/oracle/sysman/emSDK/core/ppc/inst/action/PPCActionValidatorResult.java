// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a validator's answer: it keeps the status and the reason it is made with (the two statuses are distinct constants) and gives them back.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class PPCActionValidatorResult {
    private java.lang.Object m_status;
    private java.lang.String m_message;
    public PPCActionValidatorResult() {}
    public PPCActionValidatorResult(java.lang.Object status, java.lang.String message) { m_status = status; m_message = message; }
    public java.lang.Object getStatus() { return m_status; }
    public java.lang.String getMessage() { return m_message; }
    public static class ResultStatusEnum {
        public static final java.lang.Object ACTION_TARGET_ASSOCIATION_DENIED = new ResultStatusEnum("ACTION_TARGET_ASSOCIATION_DENIED");
        public static final java.lang.Object OK = new ResultStatusEnum("OK");
        private java.lang.String m_name;
        public ResultStatusEnum() {}
        private ResultStatusEnum(java.lang.String name) { m_name = name; }
        public java.lang.String toString() { return m_name; }
    }
}
