/*
 * discoverOTDTargets runs agent discovery for the "ORACLE_OTD" category and stamps each target
 * with the agent URL. It keeps both a flat list and a map from each cluster target to its
 * instances, and that map is the state that the other methods read. saveOTDTargets, getClusters
 * and getClusterMembers therefore need discoverOTDTargets to have run first on the same object.
 * Saving turns the map into ManageableEntity objects, creates them all, and then links each
 * cluster to its members. All of this happens in one transaction that is rolled back to a
 * savepoint if any step fails.
 */
package oracle.sysman.fmw.lbr.model.otd;

import java.sql.Connection;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

/*
Discovers OTD configuration targets (oracle_otd_cluster) and their member
instances (oracle_otd_instance), parses the discovery warnings and saves the
targets together with their associations.
*/
public class DiscoveryConfig {
    private final static Logger s_LOGGER = Logger.getLogger(DiscoveryConfig.class);
    /**
     * This is every discovered target in agent order. The saving code does not read it.
     */
    List<TargetInstance> discTgts;
    /**
     * Keys are oracle_otd_cluster targets, and each value lists the instances whose first
     * membership names that cluster. A cluster with no matching instances maps to an empty list.
     */
    Map<TargetInstance, List<TargetInstance>> discTgtsMap;
    DiscoveryHelperOTD helper = new DiscoveryHelperOTD();
    DiscoveryInputOTD input;
    
    public DiscoveryConfig() {    
    }
    
    /**
     * Returns the discovered targets, each with its EMD URL set from discInput, and fills
     * discWarnings as a side effect. If the agent client cannot be obtained, the helper throws an
     * Exception.
     */
    public  List<TargetInstance> discoverOTDTargets
    (DiscoveryInputOTD discInput, Vector discWarnings)
         throws CommException, Exception {
         setInput(discInput);
         Vector tgts = 
              DiscoveryHelperOTD.discoverAgentMonTargets(discInput, discWarnings, "ORACLE_OTD");
         if( tgts != null
             && tgts.size() > 0 ) {
             if( s_LOGGER.isFinestEnabled() ) {
                 s_LOGGER.finest("Discover OTD targets: Targets Found - " +
                                 tgts.size());
             }
         } 
         else if( s_LOGGER.isFinestEnabled() ) {
             s_LOGGER.finest("Discover OTD targets: No Targets Discovered");
         }
         
         List<TargetInstance> results = new ArrayList<TargetInstance>();
         
         Iterator iter = tgts.iterator();
         while (iter.hasNext()) {
             TargetInstance instance = (TargetInstance) iter.next();
             // getEntity later reads this URL back as the entity's agent.
             instance.setEmdUrl(discInput.getAgentURL());
             results.add(instance);
             if( s_LOGGER.isFinestEnabled() ) {
                 s_LOGGER.finest("Discover OTD targets: Created target instance for target " +
                                 instance.getName() +":" +
                                 instance.getType());
             }
         }
         
         setDiscTgts(results);
         // The map is built from the same vector whose objects went into results, so its keys are
         // those same objects, and so are the ones setTypeDisplayNames changes.
         setDiscTgtsMap(getClusToInstMap(tgts));
         setInput(input);
         return results;
    }
    
    /**
     * Entities are built from the map before the connection is checked. Cluster entities go first,
     * each followed by its members, so a cluster with members A and B adds [cluster, A, B] to
     * allEntities. An instance that was never attached to a cluster in the map is not saved.
     */
    public void saveOTDTargets
    (Connection conn)
      throws EMSystemException, Exception
    {
         Map<ManageableEntity, ArrayList> clusToInst 
                 = new HashMap<ManageableEntity, ArrayList>();
         ArrayList<ManageableEntity> allEntities 
                 = new ArrayList<ManageableEntity>();
   
         // With discTgtsMap still null, because discovery has not run, this call throws
         // NullPointerException.
         Set<TargetInstance> clusters = getClusters();
         for(TargetInstance clusTgt : clusters) {
            ManageableEntity clus = getEntity(clusTgt);
            allEntities.add(clus);
            ArrayList members = new ArrayList();
            List<TargetInstance> xinsts = getClusterMembers(clusTgt);
            for(TargetInstance instTgt : xinsts) {
               ManageableEntity entity = getEntity(instTgt);
               members.add(entity);
               allEntities.add(entity);
            }
            // A cluster with no members is still stored here, with an empty list; the association
            // loop skips it.
            clusToInst.put(clus,members);
         }
         
        // save1 stays null when the connection check below fails, and in that case the rollback
        // guard also finds conn null.
        Savepoint save1 =null;
        try {
         if( conn == null) {
            String errMsg = "Saving OTD targets: Failed to get db connection";
            s_LOGGER.severe(errMsg);
            throw new Exception(errMsg);
         }
         if( s_LOGGER.isFinestEnabled() ) {
             s_LOGGER.finest("Saving OTD targets: " +
                             "successfully obtained db connection");
         }
         
        // Auto-commit is turned off so that the entity creation and every association are
        // committed together by the single commit at the end.
        conn.setAutoCommit(false);
        // The savepoint is taken before any write, so rolling back to it undoes both the entities
        // and any associations already saved.
        save1 = conn.setSavepoint();
            
        try {
            // All clusters and instances are created in one call, in the order they were collected
            // above.
            DiscoveryHelperOTD.saveTargetViaEntityManager(allEntities, conn);
        }
        catch( Exception e ) {
               s_LOGGER.severe("Error occured while saving targets");
               throw e;
        }
        
        // Associations are saved only after createEntities has returned, so both ends of each link
        // have been created inside this transaction.
        for(ManageableEntity src : clusToInst.keySet())
        {
             ArrayList dest = clusToInst.get(src);
             if (dest != null
               && dest.size() > 0) {
                 try{
                 // This saves one "app_composite_contains" link from the cluster entity to each
                 // member entity in dest.
                 DiscoveryHelperOTD.saveAssociations(conn, src, dest, "app_composite_contains");
                 if( s_LOGGER.isFinestEnabled() ) {
                      s_LOGGER.finest("Saving OTD targets: " +
                                      "saved associations to members for " +
                                      "OTD configuration target " +
                                      src.getName());
                 }
                }
                catch(Exception e)
                {    
                       s_LOGGER.severe("Error occured while saving associations" + src.getName());
                       throw e;
                }
            }
        }
        // This is reached only when every entity and association save succeeded.
        conn.commit();
      }
        //rollback if any exception has occured
        catch(Exception e)
        {
             // After rolling back, the same exception is rethrown, so DiscoverOTDConfig still sees
             // the failure.
             if (conn != null){
                  conn.rollback(save1);
             }
             s_LOGGER.severe("Error while saving targets. Rolled back");
             throw e;
        }
    }

    //Checks the warnings for certain keys
    public void parseDiscWarnings
    (Vector discWarnings)
         throws EMSystemException {
        Iterator iter = discWarnings.iterator();
        String key;
        String val;
        ArrayList noInstArgs = new ArrayList();
    
        while (iter.hasNext()) {
          DiscoveryWarning warn = (DiscoveryWarning) iter.next();
          key = warn.getScriptName();
          val = warn.getWarning();
          if (key.equals("CmdError")) {
             s_LOGGER.severe("Failed Discovery - Incorrect parameters");
             continue;
          }
          if (key.equals("OraHomeErr")) {
             s_LOGGER.severe("Failed discovery - Incorrect Oracle Home");
             continue;
          }
          if (key.equals("NoConfigs")) {
             s_LOGGER.severe("Failed Discovery - No Configs found");
             continue;
          }
          if (key.equals("NoInstances")) {
             noInstArgs.add(val);
             continue;
          }
        }
        // For example, three NoInstances warnings produce a single "No instance found" line.
        if (noInstArgs.size() > 0) {
           s_LOGGER.severe("No instance found");
        }
    }
    
    /**
     * Makes one pass over allTgts. An instance is attached only to a cluster already added to the
     * map, so a cluster must appear in the vector before its instances. Targets of any other type
     * are ignored, and an instance whose parent matches no cluster is left out.
     */
    public Map<TargetInstance, List<TargetInstance>> 
    getClusToInstMap(Vector allTgts) {
    Map<TargetInstance, List<TargetInstance>> clusToInstMap = 
         new HashMap<TargetInstance, List<TargetInstance>>();
    Iterator iter = allTgts.iterator();
    while (iter.hasNext()) {
        TargetInstance tinst = (TargetInstance) iter.next();
        if (tinst.getType().equals("oracle_otd_cluster")) {
            List<TargetInstance> instances = new ArrayList<TargetInstance>();
            clusToInstMap.put(tinst, instances);
        }
        else
        {
            if (tinst.getType().equals("oracle_otd_instance")) {
               // Only the first membership is used. An instance with an empty membership vector
               // makes get(0) throw.
               Vector mships = tinst.getMemberships();
               Object parent = mships.get(0);
               CompositeTarget parentTgt = (CompositeTarget) parent;
               // The parent is a CompositeTarget rather than a map key, so clusters are compared
               // by both name and type; scanning stops at the first match.
               Iterator iter1 = clusToInstMap.keySet().iterator();
               while (iter1.hasNext()) {
                  TargetInstance t1 = (TargetInstance ) iter1.next();
                  if (t1.getName().equals(parentTgt.getName())
                      && t1.getType().equals(parentTgt.getType())) {
                      List<TargetInstance> instances= clusToInstMap.get(t1);
                      instances.add(tinst);
                      break;
                  }
              }
            }
          }
        }
      return clusToInstMap;
    }
    
    public List<TargetInstance> getClusterMembers(TargetInstance clus)
    {
          // Returns null for a target that is not a cluster key. The save loop only passes keys,
          // so it always gets a list.
          return discTgtsMap.get(clus);
    }
    
    public Set<TargetInstance> getClusters()
    {
       return discTgtsMap.keySet();
    }

    /**
     * Clusters get a null host, and every other type takes the host of its TargetInstance. The
     * agent is the EMD URL set during discovery.
     */
    private ManageableEntity getEntity(TargetInstance instance) {
    String emdUrl = instance.getEmdUrl();
    String host = null;
    if (!instance.getType().equals("oracle_otd_cluster")) {
        host = instance.getHost();
    }
    return DiscoveryHelperOTD.toManageableEntity(instance, emdUrl, host);
    }

    public void setDiscTgts(List<TargetInstance> discTgts) {
    this.discTgts = discTgts;
    }

    public List<TargetInstance> getDiscTgts() {
    return discTgts;
    }

    public void setInput(DiscoveryInputOTD input) {
    this.input = input;
    }

    public DiscoveryInputOTD getInput() {
    return input;
    }

    public void setDiscTgtsMap(Map<TargetInstance, List<TargetInstance>> discTgtsMap) {
    this.discTgtsMap = discTgtsMap;
    }

    public Map<TargetInstance, List<TargetInstance>> getDiscTgtsMap() {
      return discTgtsMap;
    }
}
