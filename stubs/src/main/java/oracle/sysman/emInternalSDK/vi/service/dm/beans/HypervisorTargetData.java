// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vi.service.dm.beans;

public class HypervisorTargetData {
    private oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential m_credential;
    private java.lang.String failoverMonitoringAgentName;
    private java.lang.String hypervisorTargetName;
    private java.lang.Integer metricExecutionTimeout;
    private java.lang.String monitoringAgentName;
    private oracle.sysman.emSDK.emd.dtd.TargetProperty[] targetProperties = new oracle.sysman.emSDK.emd.dtd.TargetProperty[0];
    public HypervisorTargetData() {}
    public oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential getCredential() { return m_credential; }
    public java.lang.String getFailoverMonitoringAgentName() { return failoverMonitoringAgentName; }
    public java.lang.String getHypervisorTargetName() { return hypervisorTargetName; }
    public java.lang.Integer getMetricExecutionTimeout() { return metricExecutionTimeout; }
    public java.lang.String getMonitoringAgentName() { return monitoringAgentName; }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getTargetProperties() { return targetProperties; }
    public void setCredential(oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential accessCredential) { this.m_credential = accessCredential; }
    public void setFailoverMonitoringAgentName(java.lang.String m_failover_agent) { this.failoverMonitoringAgentName = m_failover_agent; }
    public void setHypervisorTargetName(java.lang.String m_tgtName) { this.hypervisorTargetName = m_tgtName; }
    public void setMetricExecutionTimeout(java.lang.Integer m_metric_timeout) { this.metricExecutionTimeout = m_metric_timeout; }
    public void setMonitoringAgentName(java.lang.String m_agent) { this.monitoringAgentName = m_agent; }
    public void setTargetProperties(oracle.sysman.emSDK.emd.dtd.TargetProperty[] targetProperties) { this.targetProperties = targetProperties; }
}
