/*
 * Reads target, agent, property and credential details from the EM repository through JPQL queries
 * on a JPA EntityManager, JDBC statements on the connection from EMSecurityContext, and EM SDK
 * singletons. JPQL agent lookups turn each Target row into a TargetInstance through
 * getTargetInstance, and getTargetInstances drops anything that is not a Target. Single-row
 * lookups mostly return null when nothing matches, while getTargetType throws
 * IllegalArgumentException instead. getSlaveEmdUrl first calls getEmdUrl for the master agent URL
 * and only then asks the SDK for standby agents.
 */
package oracle.sysman.vt.ovca.model.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetProperty;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetPropertyEnumItem;
import oracle.sysman.vt.ovca.model.util.TargetModelClient;

/**
 * Repository class for Discovered Target and related views from EM Foundation schema
 */
public class DiscoveredTargetRepository {
    /**
     * Queries run through getSingleResult, so under JPA rules a second matching row raises
     * NonUniqueResultException, which none of the callers catch.
     */
    private static final String QUERY_TARGET_TYPE = "SELECT t FROM TargetType t where t.targetType = :targetType";
    private static final String QUERY_TARGET_NAMES_BY_TYPE = "SELECT t.targetName FROM Target t WHERE t.entityType = :targetType";
    private static final String QUERY_GET_ALL_AGENTS = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd'";
    private static final String QUERY_GET_AGENT_BY_URL = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.emdUrl = :emdUrl";
    private static final String QUERY_GET_AGENT_BY_NAME = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.targetName = :targetName";
    private static final String QUERY_GET_AGENT_BY_HOST_NAME = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.hostName = :hostName";
    /**
     * The query selects distinct 1, so it yields at most one row, and getSingleResult either
     * returns it or throws NoResultException.
     */
    private static final String QUERY_IS_TEST_METRIC_AVAILABLE = "SELECT distinct 1 FROM EmMetricGroups g where g.targetTypeEntity.targetType = :targetType AND g.isTestMetric = 1";
    private static final String ORCL_GTP_LIFECYCLE_STATUS = "orcl_gtp_lifecycle_status";

    /**
     * May be null; in that case getEntityManager asks PersistenceManager for an EntityManager on
     * every call.
     */
    private final EntityManager em;

    public DiscoveredTargetRepository(EntityManager em) {
        this.em = em;
    }

    public TargetType getTargetType(String targetType) {
        try {
            Query query = getEntityManager().createQuery(QUERY_TARGET_TYPE);
            query.setParameter("targetType", targetType);
            return (TargetType) query.getSingleResult();
        } catch (NoResultException ex) {
            // Callers cannot tell an unknown type from an empty result, because the missing row
            // becomes an unchecked exception that keeps the JPA cause.
            throw new IllegalArgumentException("TargetType " + targetType + " metadata not found", ex);
        }
    }

    public List<String> getTargetNames(String targetType) {
        Query query = getEntityManager().createQuery(QUERY_TARGET_NAMES_BY_TYPE);
        query.setParameter("targetType", targetType);

        // The raw JPA list is returned as List<String> unchecked, and an unknown type gives an
        // empty list.
        return query.getResultList();
    }
    public TargetInstance getAgentByName(String targetName)
    {
        try {
            Query query = getEntityManager().createQuery(QUERY_GET_AGENT_BY_NAME);
            query.setParameter("targetName", targetName);
            // Null comes back both when no agent has this name and when the row is not a Target,
            // since getTargetInstance maps anything else to null.
            return getTargetInstance(query.getSingleResult());
        } catch (NoResultException ex) {
            return null;
        }
    }

    public TargetInstance getAgentByUrl(String emdUrl)
    {
        try {
            Query query = getEntityManager().createQuery(QUERY_GET_AGENT_BY_URL);
            query.setParameter("emdUrl", emdUrl);
            return getTargetInstance(query.getSingleResult());
        } catch (NoResultException ex) {
            return null;
        }
    }

    public TargetInstance getAgentByHostName(String hostName)
    {
        try {
            Query query = getEntityManager().createQuery(QUERY_GET_AGENT_BY_HOST_NAME);
            query.setParameter("hostName", hostName);
            return getTargetInstance(query.getSingleResult());
        } catch (NoResultException ex) {
            return null;
        }
    }

    public List<TargetInstance> getAllAgents()
    {
        // The ordering is appended to the shared agent query, so the returned list is sorted by
        // target name.
        Query query = getEntityManager().createQuery(QUERY_GET_ALL_AGENTS+" order by t.targetName");
        List<?> targets = query.getResultList();
        // Rows that are not Target entities are left out of the returned list, so it can be
        // shorter than the query result.
        return getTargetInstances(targets);
    }

    public String getEntityGuid(String targetName, String targetType) throws InvalidEntityException, SQLException
    {
        // The entity GUID comes from the SDK entity manager singleton, given a connection and an
        // entity built from the name and type.
        Connection conn = getConnection();
        oracle.sysman.emSDK.core.target.EntityManager emMgr = getEMEntityManager();
        ManageableEntity entity = getManageableEntitiy(targetName, targetType);
        return emMgr.getEntityGuid(conn, entity);
    }

    public int getManagedStatus(String targetName, String targetType) throws InvalidEntityException, SQLException, EntityException
    {
        Connection conn      = getConnection();
        ManageableEntity entity = getManageableEntitiy(targetName, targetType);

        // Unlike getEntityGuid, this uses the static SDK call, so no entity manager instance is
        // fetched.
        return oracle.sysman.emSDK.core.target.EntityManager.getManageStatus(conn, entity);
    }

    public Map<String, EMCredential> getTargetMonitoringCredentials(String targetName, String targetType) throws SQLException, EMCredentialException
    {
        // Takes the connection straight from EMSecurityContext, the same source that getConnection
        // uses.
        Connection conn = EMSecurityContext.getConnection();
        TargetModelClient tmc = new TargetModelClient(conn);

        ManageableEntity entity = getManageableEntitiy(targetName, targetType);
        // The returned map comes straight from TargetModelClient for the entity built from the
        // name and type.
        return tmc.getTargetMonitoringCredentials(entity);
    }

    private ManageableEntity getManageableEntitiy(String targetName, String targetType){
        // ManageableEntity takes the type first and the name second, the reverse of this method's
        // parameters.
        return new ManageableEntity(targetType, targetName);
    }

    private oracle.sysman.emSDK.core.target.EntityManager getEMEntityManager()
    {
        return oracle.sysman.emSDK.core.target.EntityManager.instance();
    }

    public boolean isTestConnectionEnabled(String targetType)
    {
        Query query = getEntityManager().createQuery(QUERY_IS_TEST_METRIC_AVAILABLE);
        query.setParameter("targetType", targetType);

        try {
            // Only whether a row exists matters: a returned row means a test metric group exists
            // for the type.
            query.getSingleResult();
            return true;
        } catch (NoResultException ex) {
            return false;
        }
    }

    public List<DiscoveredTargetPropertyEnumItem> getPropertyEnum(DiscoveredTargetProperty property)
    {
        List<DiscoveredTargetPropertyEnumItem> enumItems = new LinkedList<>();
        // Switching on a String throws NullPointerException when the property name is null.
        switch (property.getName()){
            case ORCL_GTP_LIFECYCLE_STATUS:
                // Each item carries a label, a message key and a rank from 1 to 5, added in rank
                // order.
                enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "MissionCritical", "EM__SYS__LIFECYLE_CRT", 1));
                enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Production", "EM__SYS__LIFECYLE_PRD", 2));
                enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Stage", "EM__SYS__LIFECYLE_STG", 3));
                enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Test", "EM__SYS__LIFECYLE_TST", 4));
                enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Development", "EM__SYS__LIFECYLE_DEV", 5));
                break;
            // Any other property name falls through with no items, so the caller gets an empty
            // list.
            default:
        }

        // Callers get a read-only view and cannot add to or remove from the list.
        return Collections.unmodifiableList(enumItems);
    }

    public List<String> getMonitoringCredentialSetNames(String targetType) throws EMCredentialException
    {
        List<String> credSets = getCredTypeMetadataService().getMonitoringCredentialSets(targetType);
        // A null answer from the metadata service becomes an immutable empty list, so callers
        // never see null here.
        return (credSets == null) ? Collections.<String>emptyList() : credSets;
    }

    public List<String> getCredentialTypeNames(String targetType) throws EMCredentialException
    {
        List<String> types = getCredTypeMetadataService().getCredTypes(targetType);
        return (types == null) ? Collections.<String>emptyList() : types;
    }

    public String lookupMapForApName(ManageableEntity entity)
            throws SQLException
    {
        // Finds the name of the entity that is parent to the given access point, with the type
        // bound to :1 and the name bound to :2 by index.
        final String QUERY = "select GC_MANAGEABLE_ENTITIES.ENTITY_NAME from GC_MANAGEABLE_ENTITIES join GC_ACCESS_POINTS on GC_MANAGEABLE_ENTITIES.ENTITY_GUID = GC_ACCESS_POINTS.PARENT_TARGET_GUID where GC_ACCESS_POINTS.TARGET_TYPE=:1 and GC_ACCESS_POINTS.TARGET_NAME=:2";
        Connection conn = getConnection();
        try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
            stmt.setString(1, entity.getType());
            stmt.setString(2, entity.getName());
            try (ResultSet resultSet = stmt.executeQuery()) {
                // Only the first row is read; when there is no row, control falls through to the
                // null return.
                if (resultSet != null && resultSet.next()) {
                    return resultSet.getString(1);
                }
            }
        }

        return null;
    }

    public String getEmdUrl(String targetType, String targetName)
            throws SQLException
    {
        // Reads the agent URL recorded for the entity itself, with the type bound first and the
        // name bound second.
        final String QUERY = "select EMD_URL from GC_MANAGEABLE_ENTITIES where ENTITY_TYPE=:1 and ENTITY_NAME=:2";
        Connection conn = getConnection();
        try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);
            try (ResultSet resultSet = stmt.executeQuery()) {
                if (resultSet != null && resultSet.next()) {
                    return resultSet.getString(1);
                }
            }
        }

        return null;
    }

    public String getAccessPointEmdUrl(String targetType, String targetName)
            throws SQLException
    {
        // Same lookup as getEmdUrl, but against the access point table instead of the manageable
        // entity table.
        final String QUERY = "select EMD_URL from GC_ACCESS_POINTS where TARGET_TYPE=:1 and TARGEt_NAME=:2";
        Connection conn = getConnection();
        try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
            stmt.setString(1, targetType);
            stmt.setString(2, targetName);
            try (ResultSet resultSet = stmt.executeQuery()) {
                if (resultSet != null && resultSet.next()) {
                    return resultSet.getString(1);
                }
            }
        }

        return null;
    }

    public String getSlaveEmdUrl(String targetType, String targetName)
            throws SQLException
    {
        // The master URL comes from getEmdUrl; when it is null the standby lookup is skipped and
        // null is returned.
        String masterEmdUrl = getEmdUrl(targetType, targetName);
        String slaveEmdUrl = null;
        if (masterEmdUrl != null) {
            Connection conn = getConnection();
            try {
                List<ManageableEntity> agents
                        = oracle.sysman.emSDK.core.target.EntityManager.getStandbyAgents(conn,
                        new ManageableEntity(targetType, targetName));

                // first standby agent that differs from the master agent
                for (ManageableEntity agent : agents) {
                    // With a master URL of A and standby agents [A, B] this returns B; with [A]
                    // alone no URL differs and the result stays null.
                    String emdUrl = agent.getAgent();
                    if (!masterEmdUrl.equals(emdUrl)) {
                        slaveEmdUrl = emdUrl;
                        break;
                    }
                }
            } catch (InvalidEntityException e) {
            }
        }
        // Null when the entity has no master URL, when every standby agent matches the master, or
        // when the SDK raised InvalidEntityException.
        return slaveEmdUrl;
    }

    private Connection getConnection() throws SQLException {
        // All JDBC lookups and the SDK entity calls in this class take their connection from here.
        return EMSecurityContext.getConnection();
    }

    private EMCredTypeMetadataService getCredTypeMetadataService()
    {
        return EMCredTypeMetadataService.getInstance();
    }

    private List<TargetInstance> getTargetInstances(List<?> list)
    {
        List<TargetInstance> result = new LinkedList<>();
        // Non-Target items map to null and are skipped, and the input order is kept.
        for (Object item : list){
            TargetInstance ti = getTargetInstance(item);
            if (ti != null){
                result.add(ti);
            }
        }
        return result;
    }

    private TargetInstance getTargetInstance(Object target)
    {
        TargetInstance ti = null;
        // The instanceof check is also false for null, so a null input yields null.
        if (target instanceof Target){
            ti = new TargetInstance();
            Target targetEntity = (Target)target;
            ti.setName(targetEntity.getTargetName());
            ti.setType(targetEntity.getTargetType());
            ti.setDisplayName(targetEntity.getDisplayName());
            // Only the name, type, display name, agent URL and host are copied over, and no other
            // Target field is read.
            ti.setEmdUrl(targetEntity.getEmdUrl());
            ti.setHost(targetEntity.getHostName());
        }
        return ti;
    }

    private EntityManager getEntityManager() {
        // The fallback is looked up on each call, so a repository built without an EntityManager
        // may use different EntityManagers across calls.
        return (em == null) ? PersistenceManager.getEntityManager() : em;
    }
}
