// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentInstance {
    public EnvironmentInstance() {}
    public EnvironmentInstance(oracle.sysman.ssa.taas.model.environment.Environment env, java.lang.String instanceName) {}
    public java.lang.String getCreatedBy() { return null; }
    public java.util.Date getCreationDate() { return null; }
    public java.util.Date getDeployDate() { return null; }
    public oracle.sysman.ssa.taas.model.environment.Environment getEnvironment() { return new oracle.sysman.ssa.taas.model.environment.Environment(); }
    public java.lang.String getExeProcGuid() { return null; }
    public java.util.Date getExpiryDate() { return null; }
    public int getID() { return 0; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getLastStatus() { return null; }
    public java.lang.String getName() { return null; }
    public int getRequest() { return 0; }
    public java.lang.String getRootPassword() { return null; }
    public oracle.sysman.ssa.taas.model.common.instance.InstanceStatus getStatus() { return null; }
    public java.lang.Integer getUsageId() { return null; }
    public void setCreatedBy(java.lang.String user) {}
    public void setCreationDate(java.util.Date creationDate) {}
    public void setDeployDate(java.util.Date startTime) {}
    public void setExeProcGuid(java.lang.String guid) {}
    public void setExpiryDate(java.util.Date expiryDate) {}
    public void setLastStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus status) {}
    public void setRequest(java.lang.Object reqID) {}
    public void setRootPassword(java.lang.String pwd) {}
    public void setStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus instStatus) {}
    public void setUsageId(java.lang.Integer usageId) {}
}
