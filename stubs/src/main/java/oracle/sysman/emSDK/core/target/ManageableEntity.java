// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.target;

public class ManageableEntity {
    public ManageableEntity() {}
    public ManageableEntity(oracle.sysman.emSDK.agent.client.TMTargetInstance a0) {}
    public ManageableEntity(java.lang.Object targetType, java.lang.Object targetName) {}
    public ManageableEntity(java.lang.Object comp_parent_type, java.lang.Object comp_parent_name, java.lang.String type, java.lang.String name) {}
    public int compareTo(oracle.sysman.emSDK.core.target.ManageableEntity me2) { return 0; }
    public java.lang.String getAgent() { return null; }
    public oracle.sysman.emSDK.core.target.AssocInstance[] getAssociations() { return new oracle.sysman.emSDK.core.target.AssocInstance[0]; }
    public java.lang.String[] getCategoryProps() { return new java.lang.String[0]; }
    public java.lang.String getComponentName() { return null; }
    public java.lang.String getComponentType() { return null; }
    public java.lang.String getDiscoveredName() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getEntityGuid() { return null; }
    public java.lang.String getHostName() { return null; }
    public oracle.sysman.emSDK.core.target.Identifier getIdentifier() { return new oracle.sysman.emSDK.core.target.Identifier(); }
    public java.util.HashMap<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> getMonitoringCredentials() { return new java.util.HashMap<>(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getParentEntity() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getProperties() { return new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUniqueId() { return null; }
    public boolean isComponent() { return false; }
    public void setAgent(java.lang.String lEMDUrl) {}
    public void setAssociations(oracle.sysman.emSDK.core.target.AssocInstance[] newAssocs) {}
    public void setDiscoveredName(java.lang.String paramOvmDiscoveredName) {}
    public void setDisplayName(java.lang.String m_host) {}
    public void setEntityGuid(java.lang.String guid) {}
    public void setHostName(java.lang.String a0) {}
    public void setIdentifier(oracle.sysman.emSDK.core.target.Identifier id) {}
    public void setIsPropagating(boolean a0) {}
    public void setManageStatus(int a0) {}
    public void setMonitoringCredentials(java.util.HashMap monitoringCreds) {}
    public void setName(java.lang.String newName) {}
    public void setParentEntity(oracle.sysman.emSDK.core.target.ManageableEntity p) {}
    public void setProperties(oracle.sysman.emSDK.emd.dtd.TargetProperty[] lPropsArray) {}
    public void setSlaveAgent(java.lang.String a0) {}
    public void setTimeZone(java.lang.String tzRegion) {}
    public void setUniqueId(java.lang.String targetGuid) {}
}
