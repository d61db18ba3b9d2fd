// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class Template {
    private java.lang.String m_description;
    private java.lang.String id;
    private java.lang.String name;
    private java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> pools = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> poolsAdded = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> poolsRemoved = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> roles = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> rolesAdded = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> rolesRemoved = new java.util.ArrayList<>();
    private oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData serviceExecutableMetaData = new oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData();
    private java.lang.String m_serviceFamily;
    private java.lang.String m_serviceType;
    public Template() {}
    public java.lang.String getDescription() { return m_description; }
    public java.lang.String getId() { return id; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPools() { return pools; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPoolsAdded() { return poolsAdded; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> getPoolsRemoved() { return poolsRemoved; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> getRoles() { return roles; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> getRolesAdded() { return rolesAdded; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> getRolesRemoved() { return rolesRemoved; }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData getServiceExecutableMetaData() { return serviceExecutableMetaData; }
    public java.lang.String getServiceFamily() { return m_serviceFamily; }
    public java.lang.String getServiceType() { return m_serviceType; }
    public void setDescription(java.lang.String description) { this.m_description = description; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setName(java.lang.String templateName) { this.name = templateName; }
    public void setPools(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> list) { this.pools = list; }
    public void setPoolsAdded(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> poolsAdded) { this.poolsAdded = poolsAdded; }
    public void setPoolsRemoved(java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> poolsRemoved) { this.poolsRemoved = poolsRemoved; }
    public void setRoles(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> list) { this.roles = list; }
    public void setRolesAdded(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> rolesAdded) { this.rolesAdded = rolesAdded; }
    public void setRolesRemoved(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> rolesRemoved) { this.rolesRemoved = rolesRemoved; }
    public void setServiceExecutableMetaData(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData md) { this.serviceExecutableMetaData = md; }
    public void setServiceFamily(java.lang.String serviceFamily) { this.m_serviceFamily = serviceFamily; }
    public void setServiceTemplateType(java.lang.String serviceTemplateType) {}
    public void setServiceType(java.lang.String serviceType) { this.m_serviceType = serviceType; }
}
