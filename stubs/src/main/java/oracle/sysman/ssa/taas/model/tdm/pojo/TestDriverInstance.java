// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.tdm.pojo;

public class TestDriverInstance {
    public TestDriverInstance() {}
    public java.lang.String getAccessUrl() { return null; }
    public java.lang.String getCreatedBy() { return null; }
    public java.util.Date getCreationDate() { return null; }
    public java.util.Date getDeployDate() { return null; }
    public int getDeployRequestId() { return 0; }
    public java.lang.String getExeProcGuid() { return null; }
    public java.util.Date getExpiryDate() { return null; }
    public java.lang.Long getId() { return 0L; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getLastStatus() { return null; }
    public java.util.Map getMap() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public static java.lang.Object getPasswordPropName() { return null; }
    public java.lang.String getRootPassword() { return null; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getStatus() { return null; }
    public java.lang.String getTestDriverGuid() { return null; }
    public long getTestDriverId() { return 0; }
    public java.lang.String getTestDriverName() { return null; }
    public int getUsageId() { return 0; }
    public void loadProperties(oracle.jbo.RowSet rowSet) {}
    public void setAccessUrl(java.lang.String tdAccessUrl) {}
    public void setCreatedBy(java.lang.String a0) {}
    public void setCreationDate(java.lang.Object a0) {}
    public void setDeployDate(java.util.Date startTime) {}
    public void setDeployRequestId(java.lang.Object a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setExeProcGuid(java.lang.String guid) {}
    public void setExpiryDate(java.util.Date expiryDate) {}
    public void setId(long a0) {}
    public void setLastStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus status) {}
    public void setName(java.lang.String a0) {}
    public void setRootPassword(java.lang.String a0) {}
    public void setStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus a0) {}
    public void setTestDriverGuid(java.lang.String a0) {}
    public void setTestDriverId(java.lang.Object a0) {}
    public void setTestDriverName(java.lang.String a0) {}
    public void setUsageId(java.lang.Object usageId) {}
    public void storeProperty(java.lang.String key, oracle.sysman.ssa.taas.model.tdm.view.TestDriverInstPropertyVORowImpl rTestDrvInstProps) {}
}
