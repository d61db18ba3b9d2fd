// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets created or promoted through it (by type and name, with the properties they carry; registered answers them, for the other platform stand-ins that look targets up; each of their monitoring credentials is kept in the credential service, as its setMonitoringCredential keeps it), getProperties answers a kept target's properties (none for a target it does not keep) and saveProperties sets the properties given on the kept target, getManageStatus answers 2 (managed) for a kept target and 0 for another, testConnection answers no errors (null: the agent-side test is not here), deleteEntity drops the target and getAssociations answers the associations of that type saved from a target through AssociationManager; the rest does no real work.
package oracle.sysman.emSDK.core.target;

public class EntityManager {
    private static final java.util.Map<java.util.List<java.lang.String>, oracle.sysman.emSDK.core.target.ManageableEntity> TARGETS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public EntityManager() {}
    public void createEntities(java.sql.Connection pCon, oracle.sysman.emSDK.core.target.ManageableEntity[] lMEArray) { promoteEntities(pCon, lMEArray); }
    public void createEntities(java.sql.Connection pCon, oracle.sysman.emSDK.core.target.ManageableEntity[] lMEArray, boolean a2) throws java.sql.SQLException { promoteEntities(pCon, lMEArray); }
    public void createNYMEntities(java.sql.Connection pCon, oracle.sysman.emSDK.core.target.ManageableEntity[] lMEArray, boolean a2) { promoteEntities(pCon, lMEArray); }
    /** The target of that type and name created or promoted through this manager in this run, null for none. */
    public static oracle.sysman.emSDK.core.target.ManageableEntity registered(java.lang.String type, java.lang.String name) { return TARGETS.get(java.util.Arrays.asList(type, name)); }
    /** A target of that name created or promoted through this manager in this run, null for none. */
    public static oracle.sysman.emSDK.core.target.ManageableEntity registeredByName(java.lang.String name) {
        synchronized (TARGETS) {
            for (oracle.sysman.emSDK.core.target.ManageableEntity me : TARGETS.values()) if (name != null && name.equals(me.getName())) return me;
        }
        return null;
    }
    /** The target of that GUID created or promoted through this manager in this run, null for none. */
    public static oracle.sysman.emSDK.core.target.ManageableEntity registeredByGuid(java.lang.String guid) {
        synchronized (TARGETS) {
            for (oracle.sysman.emSDK.core.target.ManageableEntity me : TARGETS.values()) if (guid != null && guid.equals(me.getEntityGuid())) return me;
        }
        return null;
    }
    public void deleteEntity(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity compAppEntity, boolean a2) throws java.sql.SQLException { TARGETS.remove(java.util.Arrays.asList(compAppEntity.getType(), compAppEntity.getName())); }
    public void deleteNode(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity a1, java.lang.String slaveAgentName) {}
    public static java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getAccessPoints(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity mapEntity) { return new java.util.ArrayList<>(); }
    public java.util.List getAssociations(java.sql.Connection m_emConnection, oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String assocType) throws java.sql.SQLException {
        java.util.List<oracle.sysman.emSDK.core.target.AssocInstance> assocs = new java.util.ArrayList<>();
        synchronized (AssociationManager.SAVED) {
            for (oracle.sysman.emSDK.core.target.AssocInstance ai : AssociationManager.SAVED) if (assocType.equals(ai.getAssocType()) && AssociationManager.same(me, ai.getSource())) assocs.add(ai);
        }
        return assocs;
    }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getDynamicProperties(java.sql.Connection connection, oracle.sysman.emSDK.core.target.ManageableEntity manageableEntity) { return new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]; }
    public java.lang.String getEntityGuid(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity me) throws java.sql.SQLException {
        oracle.sysman.emSDK.core.target.ManageableEntity kept = TARGETS.get(java.util.Arrays.asList(me.getType(), me.getName()));
        return kept == null ? null : kept.getEntityGuid();
    }
    public static oracle.sysman.emSDK.core.target.EntityHost getEntityHost(java.sql.Connection repoConn, oracle.sysman.emSDK.core.target.ManageableEntity entity) { return new oracle.sysman.emSDK.core.target.EntityHost(); }
    public static int getManageStatus(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity entity) { return TARGETS.containsKey(java.util.Arrays.asList(entity.getType(), entity.getName())) ? 2 : 0; }
    public static int getPromoteStatus(java.sql.Connection con, oracle.sysman.emSDK.core.target.ManageableEntity targetEntity) { return 0; }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getProperties(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity zone) throws java.sql.SQLException {
        oracle.sysman.emSDK.core.target.ManageableEntity kept = TARGETS.get(java.util.Arrays.asList(zone.getType(), zone.getName()));
        return kept == null || kept.getProperties() == null ? new oracle.sysman.emSDK.emd.dtd.TargetProperty[0] : kept.getProperties();
    }
    public static java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> getStandbyAgents(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity siteEntity) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty[] getStaticProperties(java.sql.Connection connection, oracle.sysman.emSDK.core.target.ManageableEntity manageableEntity) { return new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]; }
    public java.util.Map<java.lang.String, java.lang.String> getSupportedMetaver(java.sql.Connection repConn, oracle.sysman.emSDK.core.target.ManageableEntity agent, java.util.List<java.lang.String> a2) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.core.target.EntityManager instance() { return new oracle.sysman.emSDK.core.target.EntityManager(); }
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> lookupIdentity(java.sql.Connection repConn, java.util.List<oracle.sysman.emSDK.core.target.Identifier> corrIds) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public void promoteEntities(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity[] entities) {
        for (oracle.sysman.emSDK.core.target.ManageableEntity me : entities) {
            if (me.getEntityGuid() == null) me.setEntityGuid(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
            TARGETS.put(java.util.Arrays.asList(me.getType(), me.getName()), me);
            if (me.getMonitoringCredentials() != null) for (java.util.Map.Entry<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredential> cred : me.getMonitoringCredentials().entrySet()) oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().setMonitoringCredential(conn, me.getName(), me.getType(), cred.getKey(), cred.getValue());
        }
    }
    public void promoteEntities(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity[] entities, boolean a2) { promoteEntities(conn, entities); }
    public void renameEntity(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity oldEntity, oracle.sysman.emSDK.core.target.ManageableEntity newEntity) {}
    public java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> resolveEntities(java.sql.Connection conn, java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> input) { return new java.util.ArrayList<>(); }
    /** Sets the properties given on the kept target of each entity's type and name (one of the same name takes the new value). */
    public void saveProperties(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity[] entities) throws java.sql.SQLException {
        for (oracle.sysman.emSDK.core.target.ManageableEntity me : entities) {
            oracle.sysman.emSDK.core.target.ManageableEntity kept = TARGETS.get(java.util.Arrays.asList(me.getType(), me.getName()));
            if (kept == null || me.getProperties() == null) continue;
            java.util.Map<java.lang.String, oracle.sysman.emSDK.emd.dtd.TargetProperty> props = new java.util.LinkedHashMap<>();
            if (kept.getProperties() != null) for (oracle.sysman.emSDK.emd.dtd.TargetProperty p : kept.getProperties()) props.put(p.getName(), p);
            for (oracle.sysman.emSDK.emd.dtd.TargetProperty p : me.getProperties()) props.put(p.getName(), p);
            kept.setProperties(props.values().toArray(new oracle.sysman.emSDK.emd.dtd.TargetProperty[0]));
        }
    }
    public void setAsCloudService(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity[] a1, boolean isCloudService) {}
    public oracle.sysman.emSDK.core.target.EntityResult[] setCorrelationAttributes(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity[] a1) { return new oracle.sysman.emSDK.core.target.EntityResult[0]; }
    public void startFollowing(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity virtPlatformEntity, java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> associatedChildTargets) {}
    public void stopFollowing(java.sql.Connection conn, java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> associatedChildTargets) {}
    public static java.util.List<java.lang.String> testConnection(java.sql.Connection conn, oracle.sysman.emSDK.core.target.ManageableEntity accessPoint) { return null; }
    public void updateNYMEntities(java.sql.Connection conn, java.lang.Object entities) {}
    public static void waitForPromote(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity a1, java.lang.Object a2) {}
}
