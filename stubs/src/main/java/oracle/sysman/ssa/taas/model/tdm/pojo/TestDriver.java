// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriver {
    private java.lang.String createdBy;
    private java.lang.Object creationDate;
    private java.lang.String m_description;
    private java.lang.String execUrn;
    private java.lang.String gUID;
    private long id;
    private java.lang.String name;
    private java.util.Set<java.lang.String> publishedTo = new java.util.HashSet<>();
    private int status;
    private long testDriverTypeId;
    private java.lang.String testDriverTypeName;
    private java.lang.String version;
    public TestDriver() {}
    public java.lang.String getCreatedBy() { return createdBy; }
    public java.util.Date getCreationDate() { return (java.util.Date) creationDate; }
    public java.lang.String getDescription() { return m_description; }
    public java.lang.String getExecUrn() { return execUrn; }
    public java.lang.String getGUID() { return gUID; }
    public java.lang.Long getId() { return id; }
    public java.lang.Long getLong(java.lang.String a0) { return null; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return name; }
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public java.util.Set<java.lang.String> getPublishedTo() { return publishedTo; }
    public int getStatus() { return status; }
    public java.lang.String getString(java.lang.String a0) { return null; }
    public long getTestDriverTypeId() { return testDriverTypeId; }
    public java.lang.String getTestDriverTypeName() { return testDriverTypeName; }
    public java.lang.String getVersion() { return version; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setCreatedBy(java.lang.String a0) { this.createdBy = a0; }
    public void setCreationDate(java.lang.Object a0) { this.creationDate = a0; }
    public void setDescription(java.lang.String description) { this.m_description = description; }
    public void setExecUrn(java.lang.String deploymentPlanUrn) { this.execUrn = deploymentPlanUrn; }
    public void setGUID(java.lang.String a0) { this.gUID = a0; }
    public void setId(long a0) { this.id = a0; }
    public void setName(java.lang.String a0) { this.name = a0; }
    public void setProperty(java.lang.String a0, java.lang.Object urn) {}
    public void setPublishedTo(java.util.Set<java.lang.String> granteeSet) { this.publishedTo = granteeSet; }
    public void setStatus(int a0) { this.status = a0; }
    public void setTestDriverTypeId(long a0) { this.testDriverTypeId = a0; }
    public void setTestDriverTypeName(java.lang.String a0) { this.testDriverTypeName = a0; }
    public void setVersion(java.lang.String ver) { this.version = ver; }
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverPropertyVORowImpl rTestDrvProps) {}
}
