/*
 * Holds one execution GUID that a caller sets and reads back unchanged; there is no other state or
 * logic.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

public class SsaXaasRequestPafExecutionDetailModel {
    private String m_executionGuid = null;
    public SsaXaasRequestPafExecutionDetailModel()
    {
    }
    public void setExecutionGuid(String m_executionGuid) {
        this.m_executionGuid = m_executionGuid;
    }

    public String getExecutionGuid() {
        return m_executionGuid;
    }
}
