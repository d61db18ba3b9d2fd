// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriver {
    public TestDriver() {}
    public java.lang.String getCreatedBy() { return null; }
    public java.util.Date getCreationDate() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getExecUrn() { return null; }
    public java.lang.String getGUID() { return null; }
    public java.lang.Long getId() { return null; }
    public java.lang.Long getLong(java.lang.String a0) { return null; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.Object getProperty(java.lang.String a0) { return null; }
    public java.util.Set<java.lang.String> getPublishedTo() { return new java.util.HashSet<>(); }
    public int getStatus() { return 0; }
    public java.lang.String getString(java.lang.String a0) { return null; }
    public long getTestDriverTypeId() { return 0; }
    public java.lang.String getTestDriverTypeName() { return null; }
    public java.lang.String getVersion() { return null; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setCreatedBy(java.lang.String a0) {}
    public void setCreationDate(java.lang.Object a0) {}
    public void setDescription(java.lang.String description) {}
    public void setExecUrn(java.lang.String deploymentPlanUrn) {}
    public void setGUID(java.lang.String a0) {}
    public void setId(long a0) {}
    public void setName(java.lang.String a0) {}
    public void setProperty(java.lang.String a0, java.lang.Object urn) {}
    public void setPublishedTo(java.util.Set<java.lang.String> granteeSet) {}
    public void setStatus(int a0) {}
    public void setTestDriverTypeId(long a0) {}
    public void setTestDriverTypeName(java.lang.String a0) {}
    public void setVersion(java.lang.String ver) {}
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverPropertyVORowImpl rTestDrvProps) {}
}
