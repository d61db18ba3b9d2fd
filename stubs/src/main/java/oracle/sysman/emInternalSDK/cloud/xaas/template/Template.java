// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class Template {
    public Template() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPools() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPoolsAdded() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPoolsRemoved() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> getRoles() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData getServiceExecutableMetaData() { return new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public void setDescription(java.lang.String description) {}
    public void setId(java.lang.String a0) {}
    public void setName(java.lang.String templateName) {}
    public void setPools(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> list) {}
    public void setPoolsAdded(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> a0) {}
    public void setPoolsRemoved(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> a0) {}
    public void setRoles(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> list) {}
    public void setRolesAdded(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> a0) {}
    public void setRolesRemoved(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> a0) {}
    public void setServiceExecutableMetaData(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData md) {}
    public void setServiceFamily(java.lang.String serviceFamily) {}
    public void setServiceTemplateType(java.lang.String serviceTemplateType) {}
    public void setServiceType(java.lang.String serviceType) {}
}
