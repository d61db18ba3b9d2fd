/*
 * Reads the target, agent, access-point, property and credential metadata that discovery needs
 * from the management repository. JPA queries go through an EntityManager, either the one given to
 * the constructor or PersistenceManager's when that was null, and Target results are copied into
 * TargetInstance objects by getTargetInstance. Agent version filtering and the
 * GC_MANAGEABLE_ENTITIES and GC_ACCESS_POINTS lookups use JDBC on the connection from
 * EMSecurityContext. GUIDs, manage status, access points, standby agents, properties and
 * monitoring credentials come from the SDK entity manager and TargetModelClient. No state is kept
 * apart from the optional EntityManager, so methods can be called in any order.
 */
package oracle.sysman.si.discovery.model.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetProperty;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetPropertyEnumItem;

public class DiscoveredTargetRepository 
{
	private static final Logger logger = Logger.getLogger(DiscoveredTargetRepository.class);
	
	private static final String QUERY_TARGET_TYPE = "SELECT t FROM TargetType t where t.targetType = :targetType";
	private static final String QUERY_TARGET_NAMES_BY_TYPE = "SELECT t.targetName FROM Target t WHERE t.entityType = :targetType";
	private static final String QUERY_GET_ALL_AGENTS = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd'";
	private static final String QUERY_GET_AGENT_BY_URL = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.emdUrl = :emdUrl";
	private static final String QUERY_GET_AGENT_BY_NAME = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.targetName = :targetName";
	private static final String QUERY_GET_AGENT_BY_HOST_NAME = "SELECT t FROM Target t WHERE t.targetType = 'oracle_emd' AND t.hostName = :hostName";
	/**
	 * The query selects the constant 1 with distinct, so it yields one row when the type has any
	 * metric group flagged as a test metric and no row otherwise.
	 */
	private static final String QUERY_IS_TEST_METRIC_AVAILABLE = "SELECT distinct 1 FROM EmMetricGroups g where g.targetTypeEntity.targetType = :targetType AND g.isTestMetric = 1";

	/**
	 * Native SQL returning one row per agent target that has an orcl_gtp_target_version property;
	 * getAgents reads the six columns by position, so their order here must stay in step with it.
	 */
	private static final String QUERY_ALL_AGENTS_BY_MAJ_MIN_VERSION = "SELECT T.TARGET_NAME, T.TARGET_TYPE, T.DISPLAY_NAME, T.EMD_URL, T.HOST_NAME, P.PROPERTY_VALUE"+
			" FROM MGMT_TARGET_PROPERTIES P"+
			" JOIN MGMT_TARGETS T ON P.TARGET_GUID = T.TARGET_GUID AND T.TARGET_TYPE = 'oracle_emd' AND P.PROPERTY_NAME = 'orcl_gtp_target_version'";
	
	private static final String ORCL_GTP_LIFECYCLE_STATUS = "orcl_gtp_lifecycle_status";
	
	//major.minor.rest, e.g. 12.2.0.2.0 => major 12, minor 2
	private static final Pattern AGENT_VERSION_PATTERN = Pattern.compile("^(\\d+)\\.(\\d+)\\.(.*)$");
	
	/**
	 * May be null; getEntityManager then falls back to the PersistenceManager instance on every
	 * call.
	 */
	private final EntityManager extEM;
	
	public DiscoveredTargetRepository(EntityManager extEM) {
		this.extEM = extEM;
	}
	
	/**
	 * Only NoResultException is turned into IllegalArgumentException; any other persistence
	 * exception from getSingleResult reaches the caller unchanged.
	 */
	public TargetType getTargetType(final String targetType) {
		try {
			Query query = this.getEntityManager().createQuery(QUERY_TARGET_TYPE);
			query.setParameter("targetType", targetType);
			return (TargetType)query.getSingleResult();
		} catch(NoResultException ex) {
			throw new IllegalArgumentException("TargetType " + targetType + " metadata not found", ex);
		}
	}
	
	public List<String> getTargetNames(final String targetType) {
		Query query = this.getEntityManager().createQuery(QUERY_TARGET_NAMES_BY_TYPE);
		query.setParameter("targetType", targetType);
		return (List<String>)query.getResultList();
	}
	
	/**
	 * Returns null when no agent target has this name; a found Target is copied into a new
	 * TargetInstance by getTargetInstance.
	 */
	public TargetInstance getAgentByName(final String targetName) {
		try {
			Query query = this.getEntityManager().createQuery(QUERY_GET_AGENT_BY_NAME);
			query.setParameter("targetName", targetName);
			return this.getTargetInstance(query.getSingleResult());
		} catch(NoResultException ex) {
			//Ignore
		}
		return null;
	}

	/**
	 * Matches on the agent's emd URL exactly and returns null when nothing matches.
	 */
	public TargetInstance getAgentByUrl(final String emdUrl) {
		try {
			Query query = this.getEntityManager().createQuery(QUERY_GET_AGENT_BY_URL);
			query.setParameter("emdUrl", emdUrl);
			return this.getTargetInstance(query.getSingleResult());
		} catch(NoResultException ex) {
			//Ignore
		}
		return null;
	}
	
	/**
	 * Returns null when no agent is on the host; getSingleResult expects at most one agent per
	 * host name.
	 */
	public TargetInstance getAgentByHostName(final String hostName) {
		try {
			Query query = this.getEntityManager().createQuery(QUERY_GET_AGENT_BY_HOST_NAME);
			query.setParameter("hostName", hostName);
			return this.getTargetInstance(query.getSingleResult());
		} catch(NoResultException ex) {
			//Ignore
		}
		return null;
	}
	
    public List<TargetInstance> getAllAgents() {
        // The order clause is appended to the shared agent query, so the list comes back sorted by
        // target name.
        Query query = this.getEntityManager().createQuery(QUERY_GET_ALL_AGENTS + " order by t.targetName");
        List<Target> targets = (List<Target>) query.getResultList();

        return this.getTargetInstances(targets);
    }
 
    /**
     * Keeps agents whose version is at least minMajVersion.minMinVersion, comparing only the first
     * two numeric parts; with 12 and 2, "12.2.0.2.0" and "13.1.0.1.0" are kept, "12.1.0.5.0" is
     * dropped, and "12" or a null version is skipped because it fails the pattern.
     */
    public List<TargetInstance> getAgents(final int minMajVersion, final int minMinVersion) 
                            throws SQLException 
    {
		final Connection con = this.getConnection();
		final List<TargetInstance> agents = new ArrayList<TargetInstance>();
		
        try(PreparedStatement ps = con.prepareStatement(QUERY_ALL_AGENTS_BY_MAJ_MIN_VERSION);
            ResultSet rs = ps.executeQuery();) 
        {
        	while (rs.next()) {
        		boolean add = false;
        		final String name = rs.getString(1);
        		final String type = rs.getString(2);
        		final String displayName = rs.getString(3);
        		final String emdUrl = rs.getString(4);
        		final String host = rs.getString(5);
        		final String version= rs.getString(6);
    			// A conversion failure only skips this row and the loop carries on; for example, a
    			// major part with more digits than an int can hold makes parseInt throw, and the
    			// row is logged at FINE.
    			try {
    				if (version != null) {
        				final Matcher verMatcher = AGENT_VERSION_PATTERN.matcher(version);
        				if (verMatcher.matches()) {
        					final int rMaj = Integer.parseInt(verMatcher.group(1));
            				final int rMin = Integer.parseInt(verMatcher.group(2));
        					// Equal majors compare minors; a higher major passes whatever the
        					// minor is.
        					add = (rMaj == minMajVersion && rMin >= minMinVersion) || (rMaj > minMajVersion);
        				}
    				}
    				if (add) {
        				// The constructor takes type, name, display name, version and host in that
        				// order; the emd URL is not among them and is set on the next line.
        				TargetInstance ti = new TargetInstance(type, name, displayName, version, host); 
    					ti.setEmdUrl(emdUrl);
    					agents.add(ti);
    				}
    			} catch (Exception ex) {
					logger.log(Level.FINE, "Failed to convert " + name + ":" + type + ", orcl_gtp_target_version property value: " + version + " to numeric "+
                        "representation. Reason: " + ex.getMessage(), ex);
    			}
        	}
        }
        return agents;
    }
    
    /**
     * Builds a ManageableEntity from name and type and asks the SDK entity manager singleton for
     * its GUID on the security-context connection.
     */
    public String getEntityGuid(final String targetName, final String targetType) 
    		                    throws InvalidEntityException, SQLException 
    {
        final Connection conn = this.getConnection();
        final oracle.sysman.emSDK.core.target.EntityManager emMgr = this.getEMEntityManager();
        final ManageableEntity entity = this.getManageableEntitiy(targetName, targetType);
        return emMgr.getEntityGuid(conn, entity);
    }
    
    public int getManagedStatus(final String targetName, final String targetType) 
                throws InvalidEntityException, SQLException, EntityException {
        final Connection conn = this.getConnection();
        final ManageableEntity entity = this.getManageableEntitiy(targetName, targetType);
        return oracle.sysman.emSDK.core.target.EntityManager.getManageStatus(conn, entity);
    }
   
    /**
     * A null apType returns every access point of the target; otherwise only those whose type
     * equals apType exactly. A null list from the SDK gives an empty result.
     */
    public List<ManageableEntity> getAccessPoints(final String targetName, final String targetType, final String apType) 
    		                     throws SQLException {
        final Connection conn = this.getConnection();
        final ManageableEntity entity = this.getManageableEntitiy(targetName, targetType);
        
        final List<ManageableEntity> result = new ArrayList<ManageableEntity>();
        final List<ManageableEntity> aps = oracle.sysman.emSDK.core.target.EntityManager.getAccessPoints(conn, entity);
        if(aps!=null) {
        	for(ManageableEntity ap : aps) {
        		if(apType == null || apType.equals(ap.getType())) 
        			result.add(ap);
        	}
        }
        return result;
    }
    
    /**
     * TargetModelClient is built on the security-context connection and reads the monitoring
     * credentials of the entity made from name and type.
     */
    public Map<String, EMCredential> getTargetMonitoringCredentials(
            final String targetName, final String targetType) 
                throws SQLException, EMCredentialException 
    {
    	final Connection conn = EMSecurityContext.getConnection();
    	TargetModelClient tmc = new TargetModelClient(conn);
    	
    	final ManageableEntity entity = this.getManageableEntitiy(targetName, targetType);
        return tmc.getTargetMonitoringCredentials(entity);
	}
	
	/**
	 * ManageableEntity takes the type first and the name second, the reverse of this method's
	 * parameters.
	 */
	private ManageableEntity getManageableEntitiy(final String targetName, 
			final String targetType) {
		return new ManageableEntity(targetType, targetName);
	}
	
	private oracle.sysman.emSDK.core.target.EntityManager getEMEntityManager() {
		return oracle.sysman.emSDK.core.target.EntityManager.instance();
	}
	
	/**
	 * True when the single-row query finds at least one test metric group for the type; a missing
	 * row means false.
	 */
	public boolean isTestConnectionEnabled(final String targetType) {
		Query query = this.getEntityManager().createQuery(QUERY_IS_TEST_METRIC_AVAILABLE);
		query.setParameter("targetType", targetType);
		try {
			query.getSingleResult();
			return true;
		} catch(NoResultException ex) {
			//Ignore
		}
		return false;
	}
	
	/**
	 * Only the lifecycle status property has a fixed choice list, ranked 1 for MissionCritical
	 * through 5 for Development; any other property name yields an empty list. Either way the list
	 * returned cannot be modified.
	 */
	public List<DiscoveredTargetPropertyEnumItem> getPropertyEnum(final DiscoveredTargetProperty property) {
		final List<DiscoveredTargetPropertyEnumItem> enumItems = new LinkedList<DiscoveredTargetPropertyEnumItem>();
		switch(property.getName()) {
			case ORCL_GTP_LIFECYCLE_STATUS:
				enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "MissionCritical", "EM__SYS__LIFECYLE_CRT", 1));
				enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Production", "EM__SYS__LIFECYLE_PRD", 2));
				enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Stage", "EM__SYS__LIFECYLE_STG", 3));
				enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Test", "EM__SYS__LIFECYLE_TST", 4));
				enumItems.add(new DiscoveredTargetPropertyEnumItem(property, "Development", "EM__SYS__LIFECYLE_DEV", 5));
				break;
		}
		return Collections.unmodifiableList(enumItems);
	}
	
	public List<String> getMonitoringCredentialSetNames(String targetType) throws EMCredentialException {
		final List<String> credSets = getCredTypeMetadataService().getMonitoringCredentialSets(targetType);
		// A null from the metadata service becomes a new, modifiable empty list.
		return credSets == null ? new ArrayList<String>() : credSets;
	}
	
	public List<String> getCredentialTypeNames(String targetType) throws EMCredentialException {
		final List<String> types = getCredTypeMetadataService().getCredTypes(targetType);
		// Here a null becomes the shared immutable empty list, unlike
		// getMonitoringCredentialSetNames, so callers cannot add to that result.
		return types == null ? Collections.<String>emptyList() : types;
	}

    /**
     * Finds the name of the parent entity that owns an access point of the entity's type and name;
     * returns null when there is none. When several parents match, the one returned is the first
     * row the database gives.
     */
    public String lookupMapForApName(ManageableEntity entity) throws SQLException 
    {
    	String QUERY = "select distinct GC_MANAGEABLE_ENTITIES.ENTITY_NAME from GC_MANAGEABLE_ENTITIES join GC_ACCESS_POINTS on "+
    			       "GC_MANAGEABLE_ENTITIES.ENTITY_GUID = GC_ACCESS_POINTS.PARENT_TARGET_GUID where GC_ACCESS_POINTS.TARGET_TYPE=:1 "+
    			       "and GC_ACCESS_POINTS.TARGET_NAME like :2";
    	final Connection conn = this.getConnection();
    	try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
    		stmt.setString(1, entity.getType());
    		stmt.setString(2, entity.getName());
    		try(ResultSet resultSet = stmt.executeQuery()) {
    			if(resultSet != null && resultSet.next()) {
    				return resultSet.getString(1);
    			}
    		}
    	} 
    	return null;
    }
    
    /**
     * Returns the emd URL of the entity with this exact type and name, or null when no row exists.
     */
    public String getEmdUrl(final String targetType, final String targetName) throws SQLException {
    	String QUERY = "select EMD_URL from GC_MANAGEABLE_ENTITIES where ENTITY_TYPE=:1 and ENTITY_NAME=:2";
    	final Connection conn = this.getConnection();
    	try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
    		stmt.setString(1, targetType);
    		stmt.setString(2, targetName);
    		try(ResultSet resultSet = stmt.executeQuery()) {
    			if(resultSet!= null && resultSet.next()) {
    				return resultSet.getString(1);
    			}
    		}
    	}
    	return null;
	}
    
    /**
     * The name is again matched with like, and distinct removes repeated URLs; no match gives an
     * empty list.
     */
    public List<String> getAccessPointEmdUrl(final String targetType, final String targetName) throws SQLException {
    	String QUERY = "select distinct EMD_URL from GC_ACCESS_POINTS where TARGET_TYPE=:1 and TARGET_NAME like :2";
    	final Connection conn = this.getConnection();
    	final List<String> result = new LinkedList<String>();
    	try (PreparedStatement stmt = conn.prepareStatement(QUERY)) {
    		stmt.setString(1, targetType);
    		stmt.setString(2, targetName);
    		try(ResultSet resultSet = stmt.executeQuery()) {
    			if(resultSet!= null) {
    				while(resultSet.next()) {
    					result.add(resultSet.getString(1));
    				}
    			}
    		}
    	}
    	return result;
	}
    
    /**
     * Returns the first standby agent URL that differs from the target's own emd URL. With an own
     * URL A and standbys A and B, the result is B. It stays null when the target has no URL, when
     * every standby shares it, or when the SDK reports the entity as invalid.
     */
    public String getSlaveEmdUrl(final String targetType, final String targetName) throws SQLException {
    	String slaveEmdUrl = null;
    	final String masterEmdUrl = this.getEmdUrl(targetType, targetName);
    	if(masterEmdUrl != null) {
    		final Connection conn = this.getConnection();
        	try {
    	    	final List<ManageableEntity> agents = oracle.sysman.emSDK.core.target.EntityManager.
    	    			getStandbyAgents(conn, new ManageableEntity(targetType, targetName));
    	    	for(ManageableEntity agent : agents) {
    	    		final String emdUrl = agent.getAgent();    
    	    		if(!masterEmdUrl.equals(emdUrl)) {
    	    			slaveEmdUrl = emdUrl;
    	    			break;
    	    		}
    	    	}
        	} catch (InvalidEntityException e) {
        		//ignore
    		}
    	}
    	return slaveEmdUrl;
    }
	
    /**
     * The properties come from the SDK entity manager singleton for the entity built from type and
     * name.
     */
    public TargetProperty[] getTargetProperties(final String targetType, final String targetName) 
    		throws SQLException, InvalidEntityException, EntityException {
        final oracle.sysman.emSDK.core.target.EntityManager em = oracle.sysman.emSDK.core.target.EntityManager.instance();
    	return em.getProperties(this.getConnection(), new ManageableEntity(targetType, targetName));
    }
    
	private Connection getConnection() throws SQLException {
		return EMSecurityContext.getConnection();
	}
	
	private EMCredTypeMetadataService getCredTypeMetadataService() {
		return EMCredTypeMetadataService.getInstance();
	}

	/**
	 * Items that are not Target entities convert to null and are dropped, so the result can be
	 * shorter than the input.
	 */
	private List<TargetInstance> getTargetInstances(final List<?> list) {
		List<TargetInstance> result = new LinkedList<TargetInstance>();
		for(Object item : list) {
			TargetInstance ti = this.getTargetInstance(item);
			if(ti != null) 
				result.add(ti);
		}
		return result;
	}
	
	/**
	 * Copies name, type, display name, emd URL and host from a Target; anything else, null
	 * included, gives null.
	 */
	private TargetInstance getTargetInstance(final Object target) {
		TargetInstance ti = null;
		if(target instanceof Target) {
			ti = new TargetInstance();
			Target ltarget = (Target)target;
			ti.setName(ltarget.getTargetName());
			ti.setType(ltarget.getTargetType());
			ti.setDisplayName(ltarget.getDisplayName());
			ti.setEmdUrl(ltarget.getEmdUrl());
			ti.setHost(ltarget.getHostName());
		}
		return ti;
	}
	
	private EntityManager getEntityManager() {
		return extEM == null ? PersistenceManager.getEntityManager() : extEM;
	}

}
