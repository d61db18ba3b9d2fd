// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverInstance {
    private java.lang.String accessUrl;
    private java.lang.String createdBy;
    private java.lang.Object creationDate;
    private java.util.Date deployDate;
    private java.lang.Object deployRequestId;
    private java.lang.String exeProcGuid;
    private java.util.Date m_expiryDate;
    private long id;
    private oracle.sysman.ssa.taas.model.common.instance.InstanceStatus lastStatus;
    private java.lang.String name;
    private java.lang.String rootPassword;
    private oracle.sysman.ssa.taas.model.common.instance.InstanceStatus m_status;
    private java.lang.String testDriverGuid;
    private java.lang.Object testDriverId;
    private java.lang.String testDriverName;
    private java.lang.Object m_usageId;
    public TestDriverInstance() {}
    public java.lang.String getAccessUrl() { return accessUrl; }
    public java.lang.String getCreatedBy() { return createdBy; }
    public java.util.Date getCreationDate() { return (java.util.Date) creationDate; }
    public java.util.Date getDeployDate() { return deployDate; }
    public int getDeployRequestId() { return deployRequestId == null ? 0 : ((java.lang.Number) deployRequestId).intValue(); }
    public java.lang.String getExeProcGuid() { return exeProcGuid; }
    public java.util.Date getExpiryDate() { return m_expiryDate; }
    public java.lang.Long getId() { return id; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getLastStatus() { return lastStatus; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return name; }
    public static java.lang.Object getPasswordPropName() { return null; }
    public java.lang.String getRootPassword() { return rootPassword; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getStatus() { return m_status; }
    public java.lang.String getTestDriverGuid() { return testDriverGuid; }
    public long getTestDriverId() { return testDriverId == null ? 0 : ((java.lang.Number) testDriverId).longValue(); }
    public java.lang.String getTestDriverName() { return testDriverName; }
    public int getUsageId() { return m_usageId == null ? 0 : ((java.lang.Number) m_usageId).intValue(); }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setAccessUrl(java.lang.String tdAccessUrl) { this.accessUrl = tdAccessUrl; }
    public void setCreatedBy(java.lang.String a0) { this.createdBy = a0; }
    public void setCreationDate(java.lang.Object a0) { this.creationDate = a0; }
    public void setDeployDate(java.util.Date startTime) { this.deployDate = startTime; }
    public void setDeployRequestId(java.lang.Object a0) { this.deployRequestId = a0; }
    public void setDescription(java.lang.String a0) {}
    public void setExeProcGuid(java.lang.String guid) { this.exeProcGuid = guid; }
    public void setExpiryDate(java.util.Date expiryDate) { this.m_expiryDate = expiryDate; }
    public void setId(long a0) { this.id = a0; }
    public void setLastStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus status) { this.lastStatus = status; }
    public void setName(java.lang.String a0) { this.name = a0; }
    public void setRootPassword(java.lang.String a0) { this.rootPassword = a0; }
    public void setStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus a0) { this.m_status = a0; }
    public void setTestDriverGuid(java.lang.String a0) { this.testDriverGuid = a0; }
    public void setTestDriverId(java.lang.Object a0) { this.testDriverId = a0; }
    public void setTestDriverName(java.lang.String a0) { this.testDriverName = a0; }
    public void setUsageId(java.lang.Object usageId) { this.m_usageId = usageId; }
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverInstPropertyVORowImpl rTestDrvInstProps) {}
}
