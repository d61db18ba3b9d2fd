/*
 * Models a discovered target that groups access point targets by type, each type holding a master
 * and a backup. It forwards agent URLs, credentials, entity preparation and message queries to
 * those access points. collectCorrelationAttributes sends the masters of every target still
 * lacking an identifier to the entity manager in one bulk call. It records the masters that
 * succeeded on their owning target, then looks up identities to learn resolved names.
 * createManageableEntity runs that collection for itself if no batch covered it, creates only
 * recorded masters, and then creates their backups. The parent check in the bulk step reads the
 * link that prepareME sets on each access point.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.EntityResult;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.StopWatch;

public class DiscoveredMAPTarget extends DiscoveredTarget
{
	
	private static final Logger m_log = Logger.getLogger(DiscoveredMAPTarget.class);
	/**
	 * Name learned from the identity lookup; it stays null until then, and getResolvedTargetName
	 * falls back to the target name meanwhile.
	 */
	private String resolvedTargetName;
	/*
	 * Multiple Access Point Targets are stored in this map.
	 * The structure is as follows :
	 *  Map<String,
	 *   Set<DiscoveredAccessPoint> >  m_accessPointTargets
	 *
	 *   The keys of this map are the types of the Access Points
	 *
	 *   The value associated with each key is a Set of
	 *   DiscoveredAccessPoint objects. Each DiscoveredAccessPoint object
	 *   is a primary (master) or secondary (backup) access point.
	 */
	protected Map<String, Set<DiscoveredAccessPoint>>  m_accessPointTargets = new HashMap<String, Set<DiscoveredAccessPoint>>();
	/**
	 * False until a bulk correlation call has covered this target; createManageableEntity uses it
	 * to run the collection at most once per target.
	 */
	protected boolean m_isCorrelMetricAttempted = false;
    
	protected static final String AP1_SUFFIX = "AP1";
	protected static final String AP2_SUFFIX = "AP2";
	/**
	 * Masters whose correlation succeeded, filled by collectCorrelationAttributes on the access
	 * point's parent MAP target and checked through contains before any creation.
	 */
	private ArrayList<DiscoveredAccessPoint> m_succAPs = new ArrayList<DiscoveredAccessPoint>();
	public void setTgtPropsArr(TargetProperty[] m_tgtPropsArr) {
		this.m_tgtPropsArr = m_tgtPropsArr;
	}
	public TargetProperty[] getTgtPropsArr() {
		return m_tgtPropsArr;
	}
	/**
	 * Properties handed to this target's entity at the end of prepareME.
	 */
	private TargetProperty[] m_tgtPropsArr;

	public DiscoveredMAPTarget(String emdUrl, TargetInstance tgtInst, Locale locale) {
		super(emdUrl, tgtInst, locale);
	}

	public DiscoveredMAPTarget(String targetName, String targetType, Locale locale) {
		super(targetName, targetType, locale);
	}
	
	/**
	 * This method is to collect the correlation identifiers 
	 * pertaining to all access point targets (all types) in a given map target 
	 * in bulk mode. 
	 */
	public static void collectCorrelationAttributes(List<DiscoveredMAPTarget> mapTargets,
	        Connection repConn) {

		EntityManager mgr = EntityManager.instance();

		// Access Point target instance map. 
		Map<String, DiscoveredAccessPoint> apMap = new HashMap<String, DiscoveredAccessPoint>();
		// Only masters go into the bulk call; apMap, keyed "name:type", maps each returned entity
		// back to its access point, e.g. an entity named "h1" of type "t" is found under "h1:t".
		List<ManageableEntity> mesList = new ArrayList<ManageableEntity>();
		// succList is local to this call; each successful master is also recorded on its own MAP
		// target, which createManageableEntity checks.
		ArrayList<DiscoveredAccessPoint> succList = new ArrayList<DiscoveredAccessPoint>();
		
		// A target name appears in the timing log only for a single-target call, as made from
		// createManageableEntity; otherwise the empty string is logged.
		String mapName = "";
		if(mapTargets.size() == 1) {
			mapName =  mapTargets.get(0).getTargetName();
		}

		ManageableEntity[] mes = null;
		if (mapTargets != null) {
			for (DiscoveredMAPTarget map : mapTargets) {
				ManageableEntity parent = map.getManageableEntity();
				// Targets whose entity already has an identifier are left out, and the attempted
				// flag is reset only for the targets included.
				if (parent.getIdentifier() == null) {
					map.setIsCorrelMetricAttempted(false);
					for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : map.getAccessPointTargets().entrySet()) {
						Set<DiscoveredAccessPoint > aps = entry.getValue();
						for (DiscoveredAccessPoint ap : aps) {
							if (ap.isMaster()) {
								mesList.add(ap.getManageableEntity());
								String key = ap.getManageableEntity().getName() + ":" + ap.getManageableEntity().getType();
								apMap.put(key, ap);
								m_log.fine("DBM_DISC_13C: adding " + key + " to apMap");
							}
						}
					}
				}
			}
		}

		StopWatch timer = new StopWatch();
		timer.start();
		mes = new ManageableEntity[mesList.size()];
		mesList.toArray(mes);
		// One repository round trip for all collected masters; an empty array is still passed when
		// no target qualified.
		EntityResult[] results= mgr.setCorrelationAttributes(repConn, mes);
        timer.stop();
        m_log.fine("DBM_DISC_13C: Bulk correlation metric collection took " +mapName+ " " + timer.elapsedTimeMillis() + " millis"  );

        // Every passed target, including those skipped for already having an identifier, is marked
        // attempted so createManageableEntity will not repeat the collection.
        for (DiscoveredMAPTarget map : mapTargets) {
        	map.setIsCorrelMetricAttempted(true);
        }

        if (results != null && results.length > 0) {
		    for (int i = 0; i < results.length; i++) {
			    EntityResult res = results[i];
			    ManageableEntity me = res.getEntity();
			    String key = me.getName() + ":" + me.getType();
			    DiscoveredAccessPoint ap = apMap.get(key);
			    m_log.fine("DBM_DISC_13C: extracting " + key + " from apMap");
			    m_log.fine("DBM_DISC_13C: ap is " + ap);
			    // Results whose name:type key matches no collected master are ignored.
			    if (ap != null) {
				    if(res.getException() != null) {
					    ap.constructFailed("TARGET_CREATION_STATUS_AP",
							        res.getException(),DbmDiscoveryMessage.MessageType.ERROR, 
							        ap.getTargetName(),
							        ap.getMonitoringAgentUrl());
				    } else {
				   	    // A result without an exception still fails unless the master's parent
				   	    // entity, set in prepareME, now carries an identifier; that identifier
				   	    // feeds the lookup below.
				   	    if(me.getParentEntity() ==null || me.getParentEntity().getIdentifier()==null)
				    	{
				    		ap.constructFailed("TARGET_CREATION_STATUS_AP", "", DbmDiscoveryMessage.MessageType.ERROR, ap.getTargetName(), ap.getMonitoringAgentUrl());
				    	}
				    	else
				    	{
				    		succList.add(ap);	    		
				    		// Recording the master on its owning MAP target is what lets that
				    		// target's createManageableEntity create it.
				    		ap.getParentMAPTarget().m_succAPs.add(ap);
				    	}
				  }
			}
		}
    }

        if(succList.size() > 0)
        {
        	// One parent identifier per successful master, so two masters of the same MAP target
        	// contribute the same identifier twice.
        	List<Identifier> corrIds = new ArrayList<Identifier>();
        	for (DiscoveredAccessPoint ap : succList)
        	{
      		  corrIds.add(ap.getParentEntity().getIdentifier());
      	    }
        	if(corrIds.size() > 0)
        	{
        		try {
					List<ManageableEntity> resolvedEntities = mgr.lookupIdentity(repConn, corrIds);
					if(resolvedEntities != null && resolvedEntities.size() > 0)
					{
						// Entities are matched to succList by position, so the i-th looked-up
						// entity is taken to name the i-th successful master's parent.
						for(int i=0; i<resolvedEntities.size(); i++)
						{
							DiscoveredAccessPoint ap = succList.get(i);
							DiscoveredMAPTarget map = ap.getParentMAPTarget();
							if(resolvedEntities.get(i) != null)
							{
								ap.setResolvedParentName(resolvedEntities.get(i).getName());
								map.setResolvedTargetName(resolvedEntities.get(i).getName());
							}
							// Reports a rename only when the resolved name differs; with no
							// resolution getResolvedTargetName returns the target name itself, so
							// nothing is reported.
							if(!map.getTargetName().equals(map.getResolvedTargetName()))
							{								
								map.constructSuccess("CORRELATION_ATT_RESOLUTION", DbmDiscoveryMessage.MessageType.INFO, map.getTargetName(), map.getResolvedTargetName());
			                   	m_log.fine("Resolved the target name "+map.getTargetName()+" to "+map.getResolvedTargetName());
							}
                          
						}
					}
				} catch (SQLException | EntityException e) {
					// Lookup failures are only logged; the access points stay recorded as
					// successful and the names stay unresolved.
					m_log.severe("Exception while resolving correlation identifiers "+e.getMessage(), e);
				}        		
        	}
         }
    }
	
	
	@Override
	public void setMonitoringAgentUrl(String emdUrl)
	{
		// Roles cross over: masters are monitored by this URL, while backups take it as their
		// backup agent.
		m_monitoringAgentUrl = emdUrl;
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint> aps = entry.getValue();
            for (DiscoveredAccessPoint ap : aps) {
    			if (ap.isMaster()) {
    				ap.setMonitoringAgentUrl(emdUrl);
    			} else {
    				ap.setBackupAgentUrl(emdUrl);
    			}
            }
		}
	}
	
	@Override
	public void setBackupAgentUrl(String emdUrl)
	{
		// Mirror of setMonitoringAgentUrl: backups are monitored by this URL, and masters take it
		// as their backup agent.
		m_backupAgentUrl = emdUrl;
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint > aps = entry.getValue();
            for (DiscoveredAccessPoint ap : aps) {
    			if (ap.isMaster()) {
    				ap.setBackupAgentUrl(emdUrl);
    			} else {
    				ap.setMonitoringAgentUrl(emdUrl);
    			}
            }
		}
	}
	
	
	@Override
	protected boolean createManageableEntity(EMConnection conn)
	{
		boolean isCreated = false;
		
		// Runs the bulk collection for this target alone when no earlier batch call covered it.
		if(!m_isCorrelMetricAttempted)
			collectCorrelationAttributes(Collections.singletonList(this), conn);
		
		// Without a parent identifier no access point is created and false is returned.
		if (getManageableEntity().getIdentifier() == null)
		{
			m_log.fine("Correlation identifier is null, skipping create entities call for the target "+ getTargetName());
			return false;
		}		
		
	    for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
		    	DiscoveredAccessPoint master = getMasterAP(entry.getKey());
		    	// Masters not recorded as successful for this target are skipped, and so are their backups.
		    	if(!contains(m_succAPs,master))
		    	{
	    			 m_log.severe("Correlation identifier for master access point target is failed: "+ master.toString());
		    	    	continue;
		    	}
	            // isCreated becomes true once any master is created; a later failure does not
	            // reset it.
	            boolean apCreationSucc = master.createManageableEntity(conn);
		        isCreated =  apCreationSucc || isCreated;

	            if(apCreationSucc) { //create backup only if master is created successfully.
	                DiscoveredAccessPoint backup = getBackupAP(entry.getKey());
	                // A backup is created only when both agent URLs are known and differ; a master
	                // and backup on the same agent URL, or with either URL missing, yield only the
	                // master and a warning.
	                if(master.getMonitoringAgentUrl() != null && 
	                   backup.getMonitoringAgentUrl() != null &&
	                   ! master.getMonitoringAgentUrl().equals(backup.getMonitoringAgentUrl())) {
	                    backup.createManageableEntity(conn);
			   		} else {
				    	m_log.warning("Monitoring and backup agents are same. Skipping the creation of backup AP "+ backup.getTargetName());
	                   }
	        	 }
		}
		
       return isCreated;
	}
	
	@Override
	protected void prepareME() {
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint> aps = entry.getValue();
			for (DiscoveredAccessPoint ap : aps) {
		        // Each access point is linked to this entity first; the bulk correlation step
		        // later reads this parent link.
		        ap.setParentEntity(this.getManageableEntity());
		        ap.prepareME();
			}
		}
		// Properties come from setTgtPropsArr and are null if it was never called.
		getManageableEntity().setProperties(this.getTgtPropsArr()); 
	}
	
	@Override
	protected void setMonitoringCreds(Map<String, EMCredential> credsMap) {
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint> aps = entry.getValue();
			for( DiscoveredTarget ap : aps){
				// A fresh map per access point: ILOM and HTTP types receive only their one named
				// credential set, which is null if absent from credsMap, while other types receive
				// the incoming map itself.
				HashMap<String, EMCredential> credMap = new HashMap<String, EMCredential>();
				if(ap.getTargetType().equals("oracle_si_server_ilom"))
				{
					credMap.put("ilom_creds_set", credsMap.get("ilom_creds_set"));
					ap.setMonitoringCreds(credMap);
				}
				else if(ap.getTargetType().equals("oracle_si_server_http"))
				{
					credMap.put("ServerHttpCredentialSet", credsMap.get("ServerHttpCredentialSet"));
					ap.setMonitoringCreds(credMap);
				}
				else
					ap.setMonitoringCreds(credsMap);
			}
		}
	}

	@Override
	public boolean isHasError() {
		boolean isError = false;
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			// Checks both roles of each type plus this target's own ERROR list; true if any of
			// them has an error.
			isError = isError || getMasterAP(entry.getKey()).isHasError() || getBackupAP(entry.getKey()).isHasError();
		}
		isError = isError || (messages.containsKey(DbmDiscoveryMessage.MessageType.ERROR) && messages.get(DbmDiscoveryMessage.MessageType.ERROR).size() > 0);
		return isError;
	}

	@Override
	protected List<DbmDiscoveryMessage> getMsgs(DbmDiscoveryMessage.MessageType type) {
		// Creates and stores an empty list for the type if it is missing, so the call can add an
		// entry to messages.
		List<DbmDiscoveryMessage> msgList = messages.get(type);
		if (msgList == null) {
			msgList = new ArrayList<DbmDiscoveryMessage>();
			messages.put(type, msgList);
		}
		List<DbmDiscoveryMessage> list = new ArrayList<DbmDiscoveryMessage>();
		// Access point messages come first in the result, and this target's own messages come
		// last.
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint> aps = entry.getValue();
			for(DiscoveredAccessPoint  ap : aps) {
				list.addAll(ap.getMsgs(type));
			}
		}
		list.addAll(msgList);
		return list;
	}

	/**
	 * Joins the combined messages from getMsgs, access points included, into one string through
	 * listToString.
	 */
	public String getMsgsStr(DbmDiscoveryMessage.MessageType type) {
		String msgStr = "";
		List<DbmDiscoveryMessage> msgsList = getMsgs(type);
		if (msgsList != null) {
			msgStr = DbmDiscoveryMessage.listToString(msgsList);
		}
		return msgStr;
	}

	@Override
	public boolean isHasWarning() {
		boolean isWarning = false;
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			// Same aggregation as isHasError, applied to warnings and this target's WARN list.
			isWarning = isWarning || getMasterAP(entry.getKey()).isHasWarning() || getBackupAP(entry.getKey()).isHasWarning();
		}
		isWarning = isWarning || (messages.containsKey(DbmDiscoveryMessage.MessageType.WARN) && messages.get(DbmDiscoveryMessage.MessageType.WARN).size() > 0);
		return isWarning;
	}

	@Override
	public boolean isHasInfo() {
		boolean isInfo = false;
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			// Same aggregation as isHasError, applied to info messages and this target's INFO
			// list.
			isInfo = isInfo || getMasterAP(entry.getKey()).isHasInfo() || getBackupAP(entry.getKey()).isHasInfo();
		}
		isInfo = isInfo || (messages.containsKey(DbmDiscoveryMessage.MessageType.INFO) && messages.get(DbmDiscoveryMessage.MessageType.INFO).size() > 0);
		return isInfo;
	}

	public Map<String, String> getSuffixMap() {
		// No suffixes are defined here; with this empty map, getAP1Suffix and getAP2Suffix look up
		// null.
		return Collections.emptyMap();
	}
	
	public Map<String, String> getSuffixMap(String accessPointType) {
		return Collections.emptyMap();
	}

	public String getAP1Suffix(String accessPointType) {
		// Wraps the type's suffix part; if the map gives "X" for the type, the result is "_X_AP1",
		// and a missing entry gives "_null_AP1".
		String suffix = getSuffixMap(accessPointType).get(accessPointType);
		suffix = "_" + suffix + "_" + AP1_SUFFIX;
		return suffix;
	}

	public String getAP2Suffix(String accessPointType) {
		// Same as getAP1Suffix with the AP2 marker, e.g. "_X_AP2".
		String suffix = getSuffixMap(accessPointType).get(accessPointType);
		suffix = "_" + suffix + "_" + AP2_SUFFIX;
		return suffix;
	}

	public void addAccessPoint(DiscoveredAccessPoint ap) {
		if (m_accessPointTargets == null) {
			m_accessPointTargets = new HashMap<String,Set<DiscoveredAccessPoint>>();
		}
		// Access points are grouped by their target type; the HashSet drops one that equals an
		// existing member.
		Set<DiscoveredAccessPoint> aps = m_accessPointTargets.get(ap.getTargetType());
		if (aps == null) {
			aps = new HashSet<DiscoveredAccessPoint>();
			m_accessPointTargets.put(ap.getTargetType(), aps);
		}
		aps.add(ap);
	}
	
	public Map<String, Set<DiscoveredAccessPoint>> getAccessPointTargets() {
		return m_accessPointTargets;
	}
	public Set<DiscoveredAccessPoint> getListOfAccessPointTargets() {
		// Flattens all types into a new set; changes to the returned set do not affect the stored
		// map.
		Set<DiscoveredAccessPoint> allAps = new HashSet<DiscoveredAccessPoint>();
		if (m_accessPointTargets != null){
			for (Set<DiscoveredAccessPoint> aps : m_accessPointTargets.values()) {
				allAps.addAll(aps);
			}
		}
		return allAps;
	}
	
	public void setResolvedTargetName(String resolvedTargetName) {
		this.resolvedTargetName = resolvedTargetName;
	}
	public String getResolvedTargetName() {
		// Falls back to the target name until a lookup has set a resolved name.
		if(resolvedTargetName == null)
		{
			return this.getTargetName();
		}
		return resolvedTargetName;
	}
	@Override
	public boolean toBePromoted() {
		  // Returns false as soon as any access point of any type is an existing target; with no
		  // access points it returns true.
		  for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			  Set<DiscoveredAccessPoint > aps = entry.getValue();
	          for (DiscoveredTarget ap : aps) {
	    			if (ap.isExistingTarget()) {
	    				return false;
	    			}
	          }
		  }
		return true;
	}
	public DiscoveredAccessPoint getMasterAP(String apType) {
		if(getAccessPointTargets().containsKey(apType)){
			// Returns the first master met in the set's iteration order, or null if the type is
			// absent or holds no master.
			for(DiscoveredAccessPoint ap : getAccessPointTargets().get(apType)) {
				if(ap.isMaster()) return ap;
			}
		}
		return null;
	}
	
	public void setIsCorrelMetricAttempted(boolean m_isCorrelMetricAttempted) {
		this.m_isCorrelMetricAttempted = m_isCorrelMetricAttempted;
	}
	public boolean isIsCorrelMetricAttempted() {
		return m_isCorrelMetricAttempted;
	}
	
	public DiscoveredAccessPoint getBackupAP(String apType) {
		if(getAccessPointTargets().containsKey(apType)){
			for(DiscoveredAccessPoint ap : getAccessPointTargets().get(apType)) {
				// Returns the first non-master met in the set, or null if the type is absent or
				// holds none.
				if(!ap.isMaster()) return ap;
			}
		}
		return null;
	}
	
	/**
	 * Prints the instance together with its access points.
	 *
	 * @return String Object
	 */
	@Override
	public String toString() {

		StringBuilder bldr = new StringBuilder();
		bldr.append(super.toString());
		for (Map.Entry<String, Set<DiscoveredAccessPoint>> entry : m_accessPointTargets.entrySet()) {
			Set<DiscoveredAccessPoint> aps = entry.getValue();
			for (DiscoveredAccessPoint ap : aps) {
				bldr.append(" Access Point:  ").append(ap.toString()).append(" is Master ").append(ap.isMaster());
			}
		}
		return bldr.toString();
	}
	public boolean contains(ArrayList<DiscoveredAccessPoint> succCorrIdentifierAPList, DiscoveredAccessPoint ap) {

	// Linear scan by equals; a null access point, or a null or empty list, gives false.
	if (ap!=null && succCorrIdentifierAPList!=null && !succCorrIdentifierAPList.isEmpty()) {
		for (DiscoveredAccessPoint succCorrIdentifierAP : succCorrIdentifierAPList) {
			if (succCorrIdentifierAP.equals(ap)) {
				return true;
			}
		}
		
	} 
	return false;
	}
}
