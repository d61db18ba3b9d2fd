// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name, type, component, parent, agent, host, time zone and the other properties it is given (made from an agent target instance: its type, name, properties, agent, host and time zone) and gives them back (nothing set: null); its category properties are the five slots (category_prop_1 to 5 of the tree's queries) that callers fill.
package oracle.sysman.emSDK.core.target;

public class ManageableEntity {
    public ManageableEntity() {}
    private java.lang.String name, type, componentName, componentType, agent, discoveredName, displayName, entityGuid, hostName, timeZone, uniqueId;
    private final java.lang.String[] categoryProps = new java.lang.String[5];
    private oracle.sysman.emSDK.core.target.AssocInstance[] associations = new oracle.sysman.emSDK.core.target.AssocInstance[0];
    private oracle.sysman.emSDK.core.target.Identifier identifier;
    private java.util.HashMap<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> monitoringCredentials = new java.util.HashMap<>();
    private oracle.sysman.emSDK.core.target.ManageableEntity parentEntity;
    private oracle.sysman.emSDK.emd.dtd.TargetProperty[] properties = new oracle.sysman.emSDK.emd.dtd.TargetProperty[0];
    public ManageableEntity(java.sql.Connection a0, oracle.sysman.emSDK.agent.client.TMTargetInstance a1) { this(a1); }
    public ManageableEntity(java.lang.Object targetType, java.lang.Object targetName) { type = targetType == null ? null : targetType.toString(); name = targetName == null ? null : targetName.toString(); }
    public ManageableEntity(oracle.sysman.emSDK.agent.client.TMTargetInstance a0) {
        this(a0.getType(), a0.getName());
        agent = a0.getEmdUrl();
        hostName = a0.getHost();
        timeZone = a0.getTZRegion();
        java.util.List<oracle.sysman.emSDK.agent.client.TMTargetInstanceProperty> l = a0.getProperties();
        properties = new oracle.sysman.emSDK.emd.dtd.TargetProperty[l.size()];
        for (int i = 0; i < properties.length; i++) properties[i] = new oracle.sysman.emSDK.emd.dtd.TargetProperty(l.get(i).getName(), l.get(i).getValue());
    }
    public ManageableEntity(java.lang.Object comp_parent_type, java.lang.Object comp_parent_name, java.lang.String type, java.lang.String name) { this(comp_parent_type, comp_parent_name); componentType = type; componentName = name; }
    /** Two entities of the same type and name are the same target. */
    public boolean equals(java.lang.Object o) { return o instanceof ManageableEntity && java.util.Objects.equals(type, ((ManageableEntity) o).type) && java.util.Objects.equals(name, ((ManageableEntity) o).name); }
    public int hashCode() { return java.util.Objects.hash(type, name); }
    public int compareTo(oracle.sysman.emSDK.core.target.ManageableEntity me2) { return 0; }
    public java.lang.String getAgent() { return agent; }
    public oracle.sysman.emSDK.core.target.AssocInstance[] getAssociations() { return associations; }
    public java.lang.String[] getCategoryProps() { return categoryProps; }
    public java.lang.String getComponentName() { return componentName; }
    public java.lang.String getComponentType() { return componentType; }
    public java.lang.String getDiscoveredName() { return discoveredName; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getEntityGuid() { return entityGuid; }
    public java.lang.String getHostName() { return hostName; }
    public oracle.sysman.emSDK.core.target.Identifier getIdentifier() { return identifier; }
    public java.util.HashMap<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> getMonitoringCredentials() { return monitoringCredentials; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emSDK.core.target.ManageableEntity getParentEntity() { return parentEntity; }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getProperties() { return properties; }
    /** The time zone region it was given (setTimeZone), null for none. */
    public java.lang.String getTimeZone() { return timeZone; }
    public java.lang.String getType() { return type; }
    public java.lang.String getUniqueId() { return uniqueId; }
    public boolean isComponent() { return componentType != null; }
    public void setAgent(java.lang.String lEMDUrl) { agent = lEMDUrl; }
    public void setAssociations(oracle.sysman.emSDK.core.target.AssocInstance[] newAssocs) { associations = newAssocs; }
    public void setDiscoveredName(java.lang.String paramOvmDiscoveredName) { discoveredName = paramOvmDiscoveredName; }
    public void setDisplayName(java.lang.String m_host) { displayName = m_host; }
    public void setEntityGuid(java.lang.String guid) { entityGuid = guid; }
    public void setHostName(java.lang.String hostName) { this.hostName = hostName; }
    public void setIdentifier(oracle.sysman.emSDK.core.target.Identifier id) { identifier = id; }
    public void setIsPropagating(boolean a0) {}
    public void setManageStatus(int a0) {}
    @SuppressWarnings("unchecked")
    public void setMonitoringCredentials(java.util.HashMap monitoringCreds) { monitoringCredentials = monitoringCreds; }
    public void setName(java.lang.String newName) { name = newName; }
    public void setParentEntity(oracle.sysman.emSDK.core.target.ManageableEntity p) { parentEntity = p; }
    public void setProperties(oracle.sysman.emSDK.emd.dtd.TargetProperty[] lPropsArray) { properties = lPropsArray; }
    public void setSlaveAgent(java.lang.String a0) {}
    public void setTimeZone(java.lang.String tzRegion) { timeZone = tzRegion; }
    public void setUniqueId(java.lang.String targetGuid) { uniqueId = targetGuid; }
}
