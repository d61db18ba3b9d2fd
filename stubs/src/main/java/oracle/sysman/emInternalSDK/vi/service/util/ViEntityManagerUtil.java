// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTarget answers a target of the type and name asked (a site or cluster as such), createEntity/createEntities (and createNYMEntity) make targets of their type, name, display name and agent URL through the EntityManager stand-in, deleteEntities deletes each entity given through it, isEntityExist asks it for one and getEntityGuid for its GUID, getProperties of a type and name answers the properties it keeps for that target, and isEntityNameAvailable asks the repository (233 Util.isEntityNameAvailable: mgmt_user.check_object_existance); the rest does no real work.
package oracle.sysman.emInternalSDK.vi.service.util;

public class ViEntityManagerUtil {
    public ViEntityManagerUtil() {}
    public void createAccessPointEntities(java.sql.Connection conn, java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.ILOMServerTarget> targets, java.util.List<java.lang.String> warnings) {}
    public void createEntities(java.sql.Connection conn, java.util.List adsToAdd) { for (java.lang.Object t : adsToAdd) createEntity(conn, (oracle.sysman.emInternalSDK.vi.service.discovery.api.Target) t); }
    public void createEntities(java.sql.Connection conn, java.util.List targets, boolean a2) { createEntities(conn, targets); }
    /** Makes the target, of its type and name, with its display name and agent URL, through the entity manager. */
    public void createEntity(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) {
        oracle.sysman.emSDK.core.target.ManageableEntity entity = new oracle.sysman.emSDK.core.target.ManageableEntity(bmc.getType(), bmc.getName());
        entity.setDisplayName(bmc.getDisplayName());
        entity.setAgent(bmc.getAgentUrl());
        oracle.sysman.emSDK.core.target.EntityManager.instance().createEntities(conn, new oracle.sysman.emSDK.core.target.ManageableEntity[] { entity });
    }
    public void createEntity(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target, boolean a2) { createEntity(conn, target); }
    public void createNYMEntity(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target site) { createEntity(conn, site); }
    /** Deletes each entity through the entity manager. */
    public void deleteEntities(java.sql.Connection conn, java.util.List<oracle.sysman.emSDK.core.target.ManageableEntity> entities) throws java.sql.SQLException { for (oracle.sysman.emSDK.core.target.ManageableEntity entity : entities) oracle.sysman.emSDK.core.target.EntityManager.instance().deleteEntity(conn, entity, false); }
    public void deleteEntity(java.sql.Connection a0, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target a1, boolean a2) {}
    public void deleteTargets(java.sql.Connection a0, java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> targets) {}
    /** The GUID the entity manager keeps for the target of its type and name (null for none). */
    public java.lang.String getEntityGuid(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target site) throws java.sql.SQLException {
        return oracle.sysman.emSDK.core.target.EntityManager.instance().getEntityGuid(conn, new oracle.sysman.emSDK.core.target.ManageableEntity(site.getType(), site.getName()));
    }
    public java.lang.Object getProperties(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) { return null; }
    /** The properties the entity manager keeps for the target of that type and name (none for a target it does not keep). */
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> getProperties(java.sql.Connection conn, java.lang.String targetType, java.lang.String targetName) throws java.sql.SQLException {
        return new java.util.ArrayList<>(java.util.Arrays.asList(oracle.sysman.emSDK.core.target.EntityManager.instance().getProperties(conn, new oracle.sysman.emSDK.core.target.ManageableEntity(targetType, targetName))));
    }
    public java.lang.String getProperty(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target, java.lang.String a2) { return null; }
    /** The entity of the type and name asked, as the kind of target its type is (a site or a cluster; else a plain target). */
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Target getTarget(java.sql.Connection a0, java.lang.String targetType, java.lang.Object siteTargetName) {
        oracle.sysman.emSDK.emd.dtd.TargetInstance instance = new oracle.sysman.emSDK.emd.dtd.TargetInstance(targetType, siteTargetName == null ? null : siteTargetName.toString());
        oracle.sysman.emInternalSDK.vi.service.discovery.api.Target target = "oracle_nimbula_site".equals(targetType) ? new oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget(instance)
            : "oracle_nimbula_cluster".equals(targetType) ? new oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget(instance)
            : new oracle.sysman.emInternalSDK.vi.service.discovery.api.Target();
        target.setTargetInstance(instance);
        return target;
    }
    public static oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil instance() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.vi.service.util.ViEntityManagerUtil(); }
    public boolean isEntityEligibleToPromote(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) { return false; }
    public boolean isEntityExist(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) { return isEntityExist(conn, bmc.getType(), bmc.getName()); }
    /** True where the entity manager keeps a target of that type and name. */
    public boolean isEntityExist(java.sql.Connection conn, java.lang.String targetType, java.lang.String targetName) { return oracle.sysman.emSDK.core.target.EntityManager.registered(targetType, targetName) != null; }
    public boolean isEntityNYM(java.sql.Connection conn, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) { return false; }
    public boolean isEntityNameAvailable(java.sql.Connection conn, java.lang.String targetType, java.lang.String targetName) throws java.sql.SQLException { return oracle.sysman.vi.iaas.pojo.Util.isEntityNameAvailable(targetType, targetName, conn); }
    public void promoteEntities(java.sql.Connection a0, java.util.List<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> slaveTargets) {}
    public void promoteEntity(java.sql.Connection a0, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target bmc) {}
    public void saveProperties(java.sql.Connection a0, java.util.ArrayList<oracle.sysman.emInternalSDK.vi.service.discovery.api.Target> targets) {}
    public void setSlaveAgents(java.sql.Connection conn, java.lang.Object siteTarget) {}
    public void stickToParent(java.sql.Connection a0, oracle.sysman.emInternalSDK.vi.service.discovery.api.Target parent, java.util.List children) {}
}
