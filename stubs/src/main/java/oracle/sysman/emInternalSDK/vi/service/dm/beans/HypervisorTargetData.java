// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.beans;

public class HypervisorTargetData {
    public HypervisorTargetData() {}
    public oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential getCredential() { return null; }
    public java.lang.String getFailoverMonitoringAgentName() { return null; }
    public java.lang.String getHypervisorTargetName() { return null; }
    public java.lang.Integer getMetricExecutionTimeout() { return null; }
    public java.lang.String getMonitoringAgentName() { return null; }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getTargetProperties() { return new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]; }
    public void setCredential(oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential accessCredential) {}
    public void setFailoverMonitoringAgentName(java.lang.String m_failover_agent) {}
    public void setHypervisorTargetName(java.lang.String m_tgtName) {}
    public void setMetricExecutionTimeout(java.lang.Integer m_metric_timeout) {}
    public void setMonitoringAgentName(java.lang.String m_agent) {}
    public void setTargetProperties(oracle.sysman.emSDK.emd.dtd.TargetProperty[] a0) {}
}
