// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; an action's answer: it keeps the result type (distinct constants) and the procedure instance, or the job and its execution, it is made with and gives them back.
package oracle.sysman.emSDK.core.ppc.inst.action;

public class PPCActionResult {
    private java.lang.Object m_type;
    private java.lang.Object m_id;
    private java.lang.String m_executionId;
    public PPCActionResult() {}
    public PPCActionResult(java.lang.Object type, java.lang.String dpInstanceId) { m_type = type; m_id = dpInstanceId; }
    public PPCActionResult(java.lang.Object type, java.lang.Object id, java.lang.String executionId) { m_type = type; m_id = id; m_executionId = executionId; }
    public java.lang.Object getResultType() { return m_type; }
    /** The procedure instance, or the job, the action submitted. */
    public java.lang.Object getId() { return m_id; }
    public java.lang.String getExecutionId() { return m_executionId; }
    public static class PPCActionResultType {
        public static final java.lang.Object DEPLOYMENT_PROCEDURE = new PPCActionResultType("DEPLOYMENT_PROCEDURE");
        public static final java.lang.Object JOB = new PPCActionResultType("JOB");
        private java.lang.String m_name;
        public PPCActionResultType() {}
        private PPCActionResultType(java.lang.String name) { m_name = name; }
        public java.lang.String toString() { return m_name; }
    }
}
