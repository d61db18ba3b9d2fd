/*
 * Answers lookup and search questions over an in-memory cluster map whose values are cluster
 * beans; each cluster bean holds RAC database beans, and those hold database instance beans keyed
 * by instance target name. Callers get the single helper through getInstance and pass the map into
 * every call, so the helper keeps no state besides that instance and a logger. Point lookups walk
 * down the hierarchy: an instance lookup first resolves its RAC database, and a RAC lookup first
 * resolves its cluster, with the route chosen by which names are given. Flattening and filtering
 * methods walk all three levels to build lists of hosts, databases, instances or node info beans,
 * and the search variants compare through matches.
 */
package oracle.sysman.pp.common.rac.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonASMDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACNodeInfoDataBean;

import org.apache.log4j.Category;

public class ProvCommonClusterSelectHelper {

  /**
   * Set by the first getInstance call and reused afterwards; the constructor is private, so
   * getInstance is the only way to obtain the helper.
   */
  private static ProvCommonClusterSelectHelper instance = null;
  private static final Category LOGGER = Category.getInstance(ProvCommonClusterSelectHelper.class);

  private ProvCommonClusterSelectHelper() {
  }

  /**
   * Every call after the first returns the same helper object.
   */
  public static ProvCommonClusterSelectHelper getInstance() {
    if (instance == null) {
      instance = new ProvCommonClusterSelectHelper();
    }
    return instance;
  }

  /**
   * Calls print on each map value that is a cluster bean and skips every other value, nulls
   * included, since instanceof is false for null.
   */
  public void print(Map clusters) {
    Iterator ite = clusters.values().iterator();
    while (ite.hasNext()) {
      Object obj = ite.next();
      if (obj instanceof ProvCommonClusterDataBean) {
        ((ProvCommonClusterDataBean) obj).print();
      }
    }
  }

  /**
   * Resolves a cluster in two stages: a direct key lookup first, then, only when the key is
   * absent, a scan for a bean whose clusterware name equals clusterName, so callers may pass
   * either the map key or the clusterware name. The scan stops at the first hit in the map's
   * iteration order, and the result is null when the map is null or neither stage matches.
   */
  public ProvCommonClusterDataBean getProvCommonClusterDataBean(Map clusters, String clusterName) {
    LOGGER.info("ProvCommonClusterSelectHelper.getProvCommonClusterDataBean : Method Entry");
    ProvCommonClusterDataBean rBean = null;
    if (clusters != null) {
      // A present key wins even when its value is null; null is then returned and the
      // clusterware-name scan is not tried.
      if (!clusters.isEmpty() && clusters.containsKey(clusterName)) {
        LOGGER.info("Found cluster bean for name: " + clusterName + " from key value in MAP");
        rBean = (ProvCommonClusterDataBean) clusters.get(clusterName);
      }
      else {
        if (!clusters.isEmpty()) {
          Iterator ite = clusters.values().iterator();
          while (ite.hasNext()) {
            Object obj = ite.next();
            if (obj != null && obj instanceof ProvCommonClusterDataBean) {
              ProvCommonClusterDataBean temp = (ProvCommonClusterDataBean) obj;
              // The comparison is exact and case-sensitive, and beans whose clusterware name is
              // null are passed over.
              if ((temp.getClusterwareName() != null) && temp.getClusterwareName().equals(clusterName)) {
                LOGGER.info("Found cluster bean for name: " + clusterName + " from clusterware name value in bean");
                LOGGER.info("Clusterware name: " + clusterName + " and EM cluster target name: " + temp.getClusterName());
                rBean = temp;
                break;
              }
            }
          }
          LOGGER.error("Bean not found in map for : " + clusterName);
        }
      }
    }
    else {
      LOGGER.error("Cluster Map is NULL");
    }
    LOGGER.info("ProvCommonClusterSelectHelper.getProvCommonClusterDataBean : Method Exit");
    return rBean;
  }

  /**
   * With no cluster name, the three-argument form takes its clusterName == null branch and
   * searches every cluster for one holding racTargetName.
   */
  public ProvCommonRACDatabaseDataBean getRACDBDataBean(Map clusters, String racTargetName) {
    return getRACDBDataBean(clusters, null, racTargetName);
  }
  
  /**
   * Returns the first cluster, in map iteration order, whose database map has racTargetName as a
   * key. A null or empty name logs an input error and yields null. Every map value is cast to a
   * cluster bean, so the map must hold only such beans or nulls; null values are skipped.
   */
  public ProvCommonClusterDataBean getClusterHavingRACTarget(Map clusters, String racTargetName) {
    LOGGER.info("ProvCommonClusterSelectHelper.getClusterHavingRACTarget : Method Entry");
    ProvCommonClusterDataBean rBean = null;
    if (clusters != null && racTargetName != null &&  !(racTargetName.equals(""))) {
      Iterator ite = clusters.values().iterator();
      while (ite.hasNext()) {
        ProvCommonClusterDataBean iteBean = (ProvCommonClusterDataBean) ite.next();
        if (iteBean != null) {
          if (!iteBean.getClusterDatabases().isEmpty() && iteBean.getClusterDatabases().containsKey(racTargetName) ) {
            LOGGER.debug("Found Cluster with RAC DB Target");
            rBean = iteBean;
            break;
          }
        }
      }
    }
    else {
      LOGGER.error("****Input Error****");
      LOGGER.error("Cluster Map input = " + clusters);
      LOGGER.error("RAC DB Target name = " + racTargetName);
    }
    LOGGER.info("ProvCommonClusterSelectHelper.getClusterHavingRACTarget : Method Exit");
    return rBean;
  }

  
  /**
   * Picks the route to the cluster from the arguments, then reads the RAC database from that
   * cluster's database map by racTargetName. When both names are non-empty, the cluster is
   * resolved by getProvCommonClusterDataBean. When clusterName is null and the RAC name is
   * non-empty, the first cluster holding that database is used. Any other mix, such as an empty
   * clusterName with a RAC name, or a missing RAC name, leaves the cluster null and the result
   * null.
   */
  public ProvCommonRACDatabaseDataBean getRACDBDataBean(Map clusters, String clusterName,
      String racTargetName) {
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBDataBean : Method Entry");
    ProvCommonClusterDataBean cBean = null;
    ProvCommonRACDatabaseDataBean rBean = null;
    if (clusters == null) {
      LOGGER.error("Cluster Map is NULL");
      return null;
    }
    
    if (clusterName != null && !clusterName.equals("") && racTargetName != null && !racTargetName.equals("")) {
       cBean = getProvCommonClusterDataBean(clusters, clusterName);
    }
    else if (clusterName == null && racTargetName != null && !racTargetName.equals("")) {
       cBean = getClusterHavingRACTarget(clusters, racTargetName);
    }
    else {
       LOGGER.error("**** Input Error ****");
       LOGGER.error("Both the Cluster Name and RAC DB Target are NULL");
    }

      // Both routes look the database up by the same RAC target key, so a cluster found by name
      // still yields null if that database is not under it.
      if (cBean != null && !cBean.getClusterDatabases().isEmpty() && cBean.getClusterDatabases().containsKey(racTargetName)) {
        rBean = (ProvCommonRACDatabaseDataBean) cBean.getClusterDatabases().get(racTargetName);
        LOGGER.debug("RAC DB Databean found : " + racTargetName);
      }
      else {
        LOGGER.error("RAC DB Databean not found : " + racTargetName);
      }
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBDataBean : Method Exit");
    return rBean;
  }
  
  /**
   * Searches every cluster and each of its RAC databases for one whose instance map has dbTarget
   * as a key. The labeled break leaves both loops at the first hit, so among duplicates the
   * earliest in iteration order wins. Null or empty input returns null.
   */
  public ProvCommonRACDatabaseDataBean getRACDBHavingInstanceTarget(Map clusters, String dbTarget) {
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBHavingInstanceTarget :Method Entry");
    ProvCommonRACDatabaseDataBean rBean = null;
    if ( (clusters != null) && (dbTarget != null && !dbTarget.equals("")) ) {
      Iterator iteC = clusters.values().iterator();
      clusterLoop:
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean iteCBean = (ProvCommonClusterDataBean) iteC.next();
        if (iteCBean != null) {
          if (!iteCBean.getClusterDatabases().isEmpty()) {
            Iterator iteR = iteCBean.getClusterDatabases().values().iterator();
            while (iteR.hasNext()) {
              ProvCommonRACDatabaseDataBean iteRBean = (ProvCommonRACDatabaseDataBean) iteR.next();
              if (iteRBean != null) {
                if (!iteRBean.getDbInstances().isEmpty() && iteRBean.getDbInstances().containsKey(dbTarget)) {
                  LOGGER.debug("Found RAC DB with DB Instance Target");
                  rBean = iteRBean;
                  break clusterLoop;
                }
              }
            }
          }
        }
      }
      LOGGER.debug("NOT Found RAC DB with DB Instance Target");
    }
    else {
      LOGGER.error("**** Input Error ****");
      LOGGER.error("Cluster Map input = " + clusters);
      LOGGER.error("DB Target name = " + dbTarget);
    }
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBHavingInstanceTarget : Method Exit");
    return rBean;
}
  
  /**
   * Resolves the owning RAC database by one of three routes, then looks dbInstance up in its
   * instance map by key. With clusterName and racTarget both non-empty, the lookup stays inside
   * the named cluster. With clusterName null and racTarget non-empty, the RAC database is searched
   * across clusters. Otherwise, for example clusterName given but racTarget null, the instance
   * itself is searched across every RAC database and clusterName is ignored. An empty or null
   * dbInstance returns null.
   */
  public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters, String clusterName, String racTarget, String dbInstance) {
    LOGGER.info("ProvCommonClusterSelectHelper.getProvCommonDBInstanceDataBean : Method Entry");
    ProvCommonDBInstanceDataBean dBean = null;
    ProvCommonRACDatabaseDataBean rBean = null;
    if (clusters == null) {
      LOGGER.error("Cluster Map is NULL");
      return null;
    }
    if (dbInstance != null && !dbInstance.equals("")) {
      if (clusterName != null && !clusterName.equals("") && racTarget != null && !racTarget.equals("")) {
        rBean = getRACDBDataBean(clusters,clusterName,racTarget);
      }
      else if (clusterName == null && racTarget != null && !racTarget.equals("")) {
        rBean = getRACDBDataBean(clusters, racTarget);
      }
      else{
        rBean = getRACDBHavingInstanceTarget(clusters, dbInstance);
      }
    }
    else {
      LOGGER.error("**** Input Error ****");
      LOGGER.error("DB Target Name is NULL");
    }
    // The instance search route already found this database by the same key; repeating the lookup
    // here lets all three routes share one exit.
    if (rBean != null && !rBean.getDbInstances().isEmpty() && rBean.getDbInstances().containsKey(dbInstance)) {
        dBean = (ProvCommonDBInstanceDataBean) rBean.getDbInstances().get(dbInstance);
        LOGGER.debug("Found DB Instance Target");
      }
      else {
        LOGGER.debug("NOT Found DB Instance Target");
      }
    LOGGER.info("ProvCommonClusterSelectHelper.getProvCommonDBInstanceDataBean : Method Exit");
    return dBean;
  }

  /**
   * Each instance must have a non-null target name, because it is trimmed; names keep the order
   * that getDBInstances returns.
   */
  public List getDBInstanceTargetNames(Map clusters) {
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstanceTargetNames : Method Entry");
    List targetNames = new ArrayList();

    Iterator ite = this.getDBInstances(clusters).iterator();
    while (ite.hasNext()) {
      ProvCommonDBInstanceDataBean dBean = (ProvCommonDBInstanceDataBean) ite.next();
      targetNames.add(dBean.getDbTargetName().trim());
    }
    LOGGER.debug("List of DB Instance Targets = " + targetNames);
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstanceTargetNames : Method Exit");
    return targetNames;
  }

  /**
   * Flattens the cluster, RAC database and instance levels into one list in nested iteration
   * order; a null map yields an empty list. No level is null-checked, so every cluster, database
   * and instance value in the map must be non-null.
   */
  public List getDBInstances(Map clusters) {
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstances : Method Entry");
    List dbInstances = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
        Iterator iteR = cBean.getClusterDatabases().values().iterator();
        while (iteR.hasNext()) {
          ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
          Iterator iteD = rBean.getDbInstances().values().iterator();
          while (iteD.hasNext()) {
            ProvCommonDBInstanceDataBean dBean = (ProvCommonDBInstanceDataBean) iteD.next();
            dbInstances.add(dBean);
          }
        }
      }
    }
    LOGGER.debug("DB Instances List = " + dbInstances);
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstances : Method Exit");
    return dbInstances;
  }
  
  /**
   * Returns the SID of the first instance on hostName for RAC database racDBName in cluster
   * clusterName, comparing all three names case-insensitively. The result is null when nothing
   * matches or the map is null. The cluster, RAC and host names on the beans must be non-null,
   * since equalsIgnoreCase is called on them.
   */
  public String getDBNodeSID(Map clusters, String clusterName, String hostName, String racDBName) {
    LOGGER.info("ClusterIdentificationHelper.getDBNodeSID : Method Entry");
    List dbInstances = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
        if(cBean.getClusterName().equalsIgnoreCase(clusterName)){    
          Iterator iteR = cBean.getClusterDatabases().values().iterator();
          while (iteR.hasNext()) {
            ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
            if(rBean.getRacTargetName().equalsIgnoreCase(racDBName)){
              Iterator iteD = rBean.getDbInstances().values().iterator();
              while (iteD.hasNext()) {
                ProvCommonDBInstanceDataBean dBean = (ProvCommonDBInstanceDataBean) iteD.next();
                if(dBean.getHostName().equalsIgnoreCase(hostName))
                   return dBean.getDbSID();
              }
            }
          }
        }
      }
    }
    LOGGER.info("ClusterIdentificationHelper.getDBNodeSID : Method Exit");
    return null;
  }
  
  /**
   * Builds a two-flag summary for one host in the cluster named crsName. Each member-node entry of
   * a RAC database that equals hostName adds one to numInstances and tries to add the database's
   * trimmed Oracle home to a set. A failed add means a second database on that host uses the same
   * home. Example: databases A and B both list the host with home /h1, so the count is 2 and the
   * second add fails, and both flags come out true. A null map returns an empty map with neither
   * key.
   */
  public Map getConfigurationStats(Map clusters,String hostName, String crsName) {
      LOGGER.info("IGO: getConfigurationStats: Method Entry");
      int numInstances = 0;
      boolean dbOnSameHomes = false;
      Set racDbHomes = new HashSet();
      Map statMap = new HashMap();

      if (clusters != null) {
        Iterator iteC = clusters.values().iterator();
        while (iteC.hasNext()) {
          ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
          String clusterName = cBean.getClusterName();
          LOGGER.debug("IGO: Found a cluster at top level; Name is " + clusterName);
          
          // crsName must be non-null whenever the map has entries, as equals is called on it, and
          // cluster names match case-sensitively.
          if(crsName.equals(clusterName)) {
          Iterator iteR = cBean.getClusterDatabases().values().iterator();

          while (iteR.hasNext()) {

            ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
            String gdbName = rBean.getRacTargetName();

            // Counting is per member-node entry, so a host listed twice in one database counts
            // twice.
            for (int j = 0; j < rBean.getMemberNodes().size(); j++) {
              String nodeStr = (String) rBean.getMemberNodes().get(j);
              LOGGER.debug("Node Name : " + nodeStr);

              if (hostName.equals(nodeStr)) {
                numInstances++;
                // Trimming makes homes that differ only in surrounding whitespace count as the
                // same home.
                boolean added = racDbHomes.add(rBean.getOracleHome().trim());
                if (!added) {
                  dbOnSameHomes = true;
                }
              }
            }
          }
        }
       }
       // The multiple-instance flag is true only for two or more matches; one match or none gives
       // false.
       if (numInstances != 0 && numInstances>1)   {
         LOGGER.debug("IGO: Multiple Instances on the Selected Node");
         statMap.put("IS_MULTIPLE_INSTANCE", Boolean.valueOf(true));
         
       } else {
         LOGGER.debug("IGO: Single Instance on the Selected Node");
         statMap.put("IS_MULTIPLE_INSTANCE", Boolean.valueOf(false));
       }
       
       if (dbOnSameHomes) {
         LOGGER.debug("IGO: Multiple DBs on the same home");
         statMap.put("IS_SHARED_HOME", Boolean.valueOf(true));
       } else {
         LOGGER.debug("IGO: Single DB on a particular home");
         statMap.put("IS_SHARED_HOME", Boolean.valueOf(false));     
       }
     }
     LOGGER.info("IGO: getConfigurationStats: Method Exit");
     return statMap ;
  }
  
  /**
   * Returns one node info bean for each member-node entry that matches, across each RAC database
   * in cluster crsName. An extra ASM-marked bean is added when ASM runs from a home other than the
   * database's. A member node matches on the full host name or on its short form.
   */
  public List getRACDbInfoForNode(Map clusters,String hostName, String crsName) {
      LOGGER.info("IGO: getRACDbInfoForNode: Method Entry");
      
      List racDbInfoList =  new ArrayList();
      if (clusters != null) {
        Iterator iteC = clusters.values().iterator();
        while (iteC.hasNext()) {
          ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
          String clusterName = cBean.getClusterName();
          LOGGER.debug("IGO: Found a cluster at top level; Name is " + clusterName);
          
          if(crsName.equals(clusterName)) {
            Iterator iteR = cBean.getClusterDatabases().values().iterator();
  
            while (iteR.hasNext()) {
  
              ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
   
              for (int j = 0; j < rBean.getMemberNodes().size(); j++) {
                String nodeStr = (String) rBean.getMemberNodes().get(j);
                LOGGER.debug("Node Name : " + nodeStr);
                LOGGER.debug("Host Name: " +hostName);
                // The short name is the part before the first dot, taken only when the dot is not
                // at position 0: hostA.dom gives hostA. A name with no dot leaves it empty, so
                // only full-name matches apply.
                int dotIndex = hostName.indexOf(".");
                String shortHostName = "";
                if(dotIndex>0) {
                  shortHostName = hostName.substring(0, dotIndex);
                }
                
                if (hostName.equals(nodeStr) || shortHostName.equals(nodeStr)) {
                  ProvCommonRACNodeInfoDataBean racInfoBean = new ProvCommonRACNodeInfoDataBean();
                  racInfoBean.setGDBName(rBean.getRacTargetName());
                  racInfoBean.setRacDbHome(rBean.getOracleHome()); 
                  String[] sharedHomeList=rBean.getSharedNodeList();
                  
                  // Sharing is judged by the full hostName only, using OiixFunctionOps.contains
                  // over the database's shared node list; a null or empty list leaves setShared
                  // uncalled.
                  if( null != sharedHomeList && sharedHomeList.length > 0) {
                    if (OiixFunctionOps.contains(sharedHomeList,hostName)) {
                      racInfoBean.setShared(true);
                    }
                  }
                  
                  // The loop does not stop at a match, so when several instances sit on the host,
                  // the SID of the last one iterated is kept.
                  Iterator iteD = rBean.getDbInstances().values().iterator();
                  while (iteD.hasNext()) {
                     ProvCommonDBInstanceDataBean dBean = (ProvCommonDBInstanceDataBean) iteD.next();
                     if(hostName.equals(dBean.getHostName()) || shortHostName.equals(dBean.getHostName())) {
                        racInfoBean.setInstanceName(dBean.getDbSID());
                     }   
                  }
                  
             
                  // check to see, if ASM is running against this  RAC
                  if (rBean.isOnASM()) {
                    // get an association for the ProvCommonDBInstanceDataBean
                  
                    ProvCommonDBInstanceDataBean instance = rBean.getFirstDBInstance();
                    // ASM details come only from the instance returned by getFirstDBInstance; that
                    // instance and its ASM home must be non-null here, as compareToIgnoreCase is
                    // called on the home.
                    String asmTarget = instance.getAsmTargetName();
                    String asmOH = instance.getAsmOracleHome();
                   String asmOHName = instance.getAsmOracleHomeName();
                   // Homes are compared ignoring case. A different home creates a separate
                   // ASM-marked bean, added to the list ahead of the database's own bean. The same
                   // home instead marks the database bean itself as ASM, so one bean carries both
                   // facts.
                   if (asmOH.compareToIgnoreCase(rBean.getOracleHome()) != 0) {
                      System.out.println("The ASM Home and the RAC Home are different so create a new RACInfoNode Bean");
                       ProvCommonRACNodeInfoDataBean asmInfoBean = new ProvCommonRACNodeInfoDataBean();
                       asmInfoBean.setGDBName(asmTarget);
                       asmInfoBean.setRacDbHome(asmOH);
                        
                        //mark this as ASM
                       asmInfoBean.setAsm(true);
                       //add to the RACDBInfo list.
                       racDbInfoList.add(asmInfoBean);
                    
                       System.out.println(" adding the following bean to the rac db info list ");
                       asmInfoBean.print();
                    }
                    else
                    {
                      System.out.println("The ASM Home and DB Home are the same, so setting the ASM property of DB Home to true so that it can be used for evaluating if the ASM is present or not");
                      racInfoBean.setAsm(true);
                    }
               }
                  // Added after any ASM bean for the same database, so the list reads ASM bean,
                  // then database bean.
                  racDbInfoList.add(racInfoBean); 
                  System.out.println(" adding the following bean to the rac db info list ");
                    racInfoBean.print();
               }
             }
           }
         }
        }
       
      }
        LOGGER.info("IGO: getRACDbInfoForNode: Method Exit");
        return racDbInfoList;
   }

   /**
    * Returns node info beans for each RAC database of cluster crsName, one per distinct target,
    * followed per cluster by the cluster's standalone ASM bean if it has one. allDBTargets records
    * every name already emitted, both RAC target names and ASM target strings, so a repeated name
    * is skipped. A null map or null crsName returns an empty list right away.
    */
   public List getRACDbInfoForCluster(Map clusters, String crsName) {
    LOGGER.info("IGO: getRACDbInfoForCluster: Method Entry");
    List racDbInfoList =  new ArrayList();
    if(clusters == null){
      LOGGER.debug("getRACDbInfoForCluster: the map object: clusters is null.");
      return racDbInfoList;
    }
    if(crsName == null){
      LOGGER.debug("getRACDbInfoForCluster: the crsName is null.");
      return racDbInfoList;
    }

    List allDBTargets = new ArrayList();
    String dbTargetName = "";
    ProvCommonRACDatabaseDataBean rBean;
    ProvCommonRACNodeInfoDataBean racInfoBean = null;
    ProvCommonRACNodeInfoDataBean asmInfoBean = null;
    ProvCommonDBInstanceDataBean instance ;
    String asmTarget;
    Iterator iteD;

    Iterator iteC = clusters.values().iterator();
    while (iteC.hasNext()) {
      ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
      String clusterName = cBean.getClusterName();
      LOGGER.debug("IGO: Found a cluster at top level; Name is " + clusterName);

      if(crsName.equals(clusterName)) {
        LOGGER.debug("IGO: crsName equals clusterName; crsName= " + crsName);
        Iterator iteR = cBean.getClusterDatabases().values().iterator();
        while (iteR.hasNext()) {
          rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
          dbTargetName = rBean.getRacTargetName();
          LOGGER.debug("IGO: dbTargetName= " + dbTargetName);
          if(!allDBTargets.contains(dbTargetName)){
            allDBTargets.add(dbTargetName);
            racInfoBean = new ProvCommonRACNodeInfoDataBean();
            racInfoBean.setGDBName(rBean.getRacTargetName());
            racInfoBean.setRacDbHome(rBean.getOracleHome());
            String[] sharedHomeList=rBean.getSharedNodeList();
            // Unlike the per-node variant, a database counts as shared when its shared node list
            // has more than one entry, whichever hosts they are.
            if( null != sharedHomeList && sharedHomeList.length > 1) {
              racInfoBean.setShared(true);
              LOGGER.debug("IGO: sharedHomeList.length= " + sharedHomeList.length);
            }

            // check to see, if ASM is running against this  RAC
            LOGGER.debug("IGO: rBean.isOnASM= " + rBean.isOnASM());
            if (rBean.isOnASM()) {
              // get an association for the ProvCommonDBInstanceDataBean
              iteD = rBean.getDbInstances().values().iterator();
              // The ASM target becomes a comma-joined list of every instance's ASM target name,
              // for example a1,a2 for two instances. The ASM home is the last non-null home seen.
              asmTarget="";
              String asmOH = "";
              while (iteD.hasNext()) {
                instance = (ProvCommonDBInstanceDataBean) iteD.next();
                if (!asmTarget.equals("")) {
                   asmTarget += ",";
                }
                asmTarget += instance.getAsmTargetName();
                if (instance.getAsmOracleHome() != null) {
                  asmOH = instance.getAsmOracleHome();
                }
              }
              LOGGER.debug("IGO: asmTarget= " + asmTarget + "\n asmOH = " + asmOH );
              // An empty home, meaning no instance reported one, marks nothing. A home that
              // differs, ignoring case, from the database home adds one ASM bean per distinct
              // joined target string. An equal home marks the database bean as ASM instead.
              if (!asmOH.equals("") && asmOH.compareToIgnoreCase(rBean.getOracleHome()) != 0) {
                LOGGER.debug("IGO: asmOH.compareToIgnoreCase= " + asmOH.compareToIgnoreCase(rBean.getOracleHome()));
                if(!allDBTargets.contains(asmTarget)){
                  allDBTargets.add(asmTarget);
                  LOGGER.debug("IGO: The ASM Home and the RAC Home are different so create a new RACInfoNode Bean");
                  asmInfoBean = new ProvCommonRACNodeInfoDataBean();
                  asmInfoBean.setGDBName(asmTarget);
                  asmInfoBean.setRacDbHome(asmOH);
                  //mark this as ASM
                  asmInfoBean.setAsm(true);
                  //add to the RACDBInfo list.
                  racDbInfoList.add(asmInfoBean);
                  LOGGER.debug("IGO: adding the following bean to the rac db info list ");
                  asmInfoBean.print();
                }
              }
              else if (!asmOH.equals("")) {
                LOGGER.debug("IGO: The ASM Home and DB Home are the same, so setting the ASM property of DB Home to true so that it can be used for evaluating if the ASM is present or not");
                racInfoBean.setAsm(true);
              }
            }

            // The database bean always follows any ASM bean created for it in the same pass.
            racDbInfoList.add(racInfoBean);
            LOGGER.debug("IGO: adding the following bean to the rac db info list ");
            racInfoBean.print();
          }
        }

        //check to see if there is any non clustered ASM for this cluster
        ProvCommonASMDataBean asmBean = cBean.getASMDataBean();
        // The cluster-level ASM bean shares the dedupe list, so it is skipped when its target name
        // was already emitted, for example as the joined string of a single instance whose ASM
        // home differed from the database home.
        if (asmBean != null) {
          String asmTargetName = asmBean.getAsmTargetName();
          LOGGER.debug(" ProvCommonASMDataBean  asmTargetName= " + asmTargetName);
          if(!allDBTargets.contains(asmTargetName)){
            allDBTargets.add(asmTargetName);
            asmInfoBean = new ProvCommonRACNodeInfoDataBean();
            asmInfoBean.setGDBName(asmTargetName);
            asmInfoBean.setRacDbHome(asmBean.getAsmOracleHome());
            LOGGER.debug(" ProvCommonASMDataBean  getAsmOracleHome= " + asmBean.getAsmOracleHome());
            //mark this as ASM
            asmInfoBean.setAsm(true);
            //add to the RACDBInfo list.
            racDbInfoList.add(asmInfoBean);
            LOGGER.debug(" adding the asmdata bean to the rac db info list ");
          }
        }
      }
    }
    LOGGER.info("IGO: getRACDbInfoForCluster: Method Exit");
    return racDbInfoList;
}

   /**
    * Collects the SIDs of instances in cluster crsName that run on hostName and whose RAC name
    * equals racDbName, comparing both exactly. hostName and racDbName must be non-null once
    * instances are visited, since equals is called on them, and SIDs keep iteration order.
    */
   public List getDBInstancesForHost(Map clusters,String hostName, String racDbName, String crsName) {
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstancesForHost : Method Entry");
    List dbInstances = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) iteC.next();
        String clusterName = cBean.getClusterName();
        LOGGER.debug("IGO: Found a cluster at top level; Name is " + clusterName);
        if(crsName.equals(clusterName)) {
          Iterator iteR = cBean.getClusterDatabases().values().iterator();
          while (iteR.hasNext()) {
            String nodeStr;
            ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
            String oracle_home = rBean.getOracleHome();
            String dataLoc = rBean.getOraDataLoc();
            String racSID = rBean.getRacDBSID();
            String name = rBean.getRacTargetName();       
            // This loop only logs the member nodes; matching happens on the instance beans below.
            for (int j = 0; j < rBean.getMemberNodes().size(); j++) {
              nodeStr = (String) rBean.getMemberNodes().get(j);
              LOGGER.debug("Node Name : " + nodeStr);
              
            }
            // Only this level is null-checked; the cluster bean and its database map must be
            // present.
            if (rBean.getDbInstances() !=null ) {
              Iterator iteD = rBean.getDbInstances().values().iterator();
              while (iteD.hasNext()) {
                ProvCommonDBInstanceDataBean dBean = (ProvCommonDBInstanceDataBean) iteD.next();
                String dbSID = dBean.getDbSID();
                String instanceTarget = dBean.getDbTargetName();
                String oh = dBean.getDbOracleHome();
                String instanceName  = dBean.getDbOracleHomeName();
                String racName = dBean.getRacDBName();
                String dbInstanceRacNode = dBean.getHostName();
                LOGGER.debug("Current Host Name : " + dbInstanceRacNode  +" hostname = " + hostName + " racdb name=  " + racDbName);
                if (hostName.equals(dbInstanceRacNode) && racDbName.equals(racName)) {
                  LOGGER.debug("Instance Name being added : " + dBean.getDbSID());
                  dbInstances.add(dBean.getDbSID());
                }
              }
            }
          }
        }
      }
    }
    LOGGER.debug("DB Instances List (inside getDBInstancesForHost api) = " + dbInstances);
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstancesForHost : Method Exit");
    return dbInstances;
  }
  
  /**
   * @param clusters Map of ProvCommonClusterDataBeans
   * @return list of all clustered databases of all clusters
   */
  public List getRACDatabases(Map clusters) {
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDatabases : Method Entry");
    // Flattens every cluster's database map values into one list in iteration order, with no
    // filtering or deduplication; a null map yields an empty list.
    List racDBs = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();
        Iterator iteR = dBean.getClusterDatabases().values().iterator();
        while (iteR.hasNext()) {
          ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
          racDBs.add(rBean);
        }
      }
    } 
    LOGGER.debug("RAC Databases List = " + racDBs);
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDatabases : Method Exit");
    return racDBs;
  }
  
  
  /**
   * @param clusters Map of ProvCommonClusterDataBeans
   * @param searchOption a String identifier to determine what the search value is matched against
   *                DB     RAC database target name
   *                HOST   member node host name
   *                OH     home location
   *                OH_NAME home name
   *                PTFORM OS summary
   *                CRS    cluster name
   * @param searchVal a string value to search on 
   * @return list  clustered databases for the searchVal like  sales% or dbperf37%, ...
   */
  public List getRACDatabases(Map clusters, String searchOption, String searchVal) {
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDatabases : Method Entry");
    List racDBs = null;
    // A missing option or a missing value means no filter, and every database is returned.
    if( (searchOption == null || searchOption.equals("")) || (searchVal == null || searchVal.equals("")) ) {
      racDBs = getRACDatabases(clusters);
    }
    else {
       LOGGER.debug("Search Option is = " + searchOption);
       LOGGER.debug("Search Value is = " + searchVal);
       racDBs = new ArrayList();
       if (clusters != null) {
        Iterator iteC = clusters.values().iterator();
        while (iteC.hasNext()) {
          ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();
         
          Iterator iteR = dBean.getClusterDatabases().values().iterator();
          while (iteR.hasNext()) {
             ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();   
             // Each database is tested against the one chosen option only. An option outside the
             // documented set matches nothing, giving an empty list. CRS tests the owning
             // cluster's name, so all databases of a matching cluster are added.
             if( searchOption.equals("DB") && (rBean.getRacTargetName() != null) && matches(searchVal,rBean.getRacTargetName()) )
                       racDBs.add(rBean);
             else if( searchOption.equals("HOST") && (!rBean.getMemberNodes().isEmpty())) {
                  // Stops at the first matching member node, so a database is added at most once.
                  for(int i=0;i<rBean.getMemberNodes().size();i++) {
                    String host = (String)rBean.getMemberNodes().get(i);
                    if(host != null && matches(searchVal,host)) {
                            racDBs.add(rBean);
                            break;  // if one member node match, then we are good
                    }
                     
                  }
             }
             else if(searchOption.equals("OH") && rBean.getOracleHome() != null && matches(searchVal,rBean.getOracleHome()) ) 
                       racDBs.add(rBean);
             else if(searchOption.equals("OH_NAME")  && rBean.getOracleHomeName() != null && matches(searchVal,rBean.getOracleHomeName()) ) 
                       racDBs.add(rBean);
             else if(searchOption.equals("PTFORM") && rBean.getOsSummary() != null && matches(searchVal,rBean.getOsSummary()) )
                       racDBs.add(rBean);
             else if(searchOption.equals("CRS") && dBean.getClusterName() != null && matches(searchVal,dBean.getClusterName()) )
                       racDBs.add(rBean);
                
          }
        }
      } 
     }
    LOGGER.debug("RAC Databases List = " + racDBs);
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDatabases : Method Exit");
    return racDBs;
  }
  
  
  /**
   * With both cluster and RAC names null, the four-argument lookup takes its instance-search
   * route.
   */
  public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters, String dbTarget) {
    return getProvCommonDBInstanceDataBean(clusters, null,null,dbTarget);
  }

  /**
   * With clusterName null, a non-empty racTarget is searched across clusters; otherwise the
   * instance itself is searched.
   */
  public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters,
      String racTarget, String dbTarget) {
    return getProvCommonDBInstanceDataBean(clusters, null,racTarget,dbTarget);
  }
  
  /**
   * A null cluster name makes getHostOfTheCluster accept every cluster.
   */
  public List getHostsOfAllClusters (Map clusters)
  {
    return getHostOfTheCluster (clusters,null);
  }

  /**
   * Unions the member nodes of the selected clusters through a set, so a host shared by several
   * clusters appears once and the list has no fixed order. A null or empty map logs an error and
   * returns an empty list, and clusterName is matched exactly.
   */
  public List getHostOfTheCluster (Map clusters, String clusterName)
  {
    LOGGER.info("ProvCommonClusterSelectHelper.getHostOfTheCluster : Method Entry");
    Set hostList =  new HashSet();
    
    if(clusters == null || clusters.isEmpty())
      LOGGER.error("CLUSTER MAP I/P is NULL : ERROR");
    else
    {
      Iterator ite = clusters.values().iterator();
      while(ite.hasNext())
      {
        ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean)ite.next();
        if(cBean != null )
        {
           if( !cBean.getMemberNodes().isEmpty() &&  (clusterName == null || clusterName.equals(cBean.getClusterName())) )
             hostList.addAll(cBean.getMemberNodes());
           
        }
      }
    }
    LOGGER.debug("Host List = " + hostList);
    LOGGER.info("ProvCommonClusterSelectHelper.getHostOfTheCluster : Method Exit");
    return new ArrayList(hostList);
  }
  
  
  /**
   * Returns null when the RAC database cannot be resolved.
   */
  public ProvCommonDBInstanceDataBean getDBInstanceOnHost(Map clusters, String racName, String host)
  {
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstanceOnHost : Method Entry");
    // The RAC database is found by searching every cluster for racName. The first instance whose
    // host equals host exactly is returned, else null.
    ProvCommonRACDatabaseDataBean racDBBean =  getRACDBDataBean(clusters,racName);
    if (racDBBean == null)
      return null;
    ProvCommonDBInstanceDataBean retBean = null;
    Iterator ite = racDBBean.getDbInstances().values().iterator();
    while(ite.hasNext())
    {
      ProvCommonDBInstanceDataBean temp =  (ProvCommonDBInstanceDataBean)ite.next();
      if(temp.getHostName() != null && temp.getHostName().equals(host))
      {
        retBean = temp;
        break;
      }
    }
    LOGGER.debug("Returning DB Instance Databean : " + retBean);
    LOGGER.info("ProvCommonClusterSelectHelper.getDBInstanceOnHost : Method Exit");
    return retBean;
  }

  /**
   * Unions the member nodes of every RAC database running on ASM; duplicates collapse and order is
   * not kept. Through getRACDatabases, a null map gives an empty list.
   */
  public List getASMHostList(Map clusterMap) {
    Set hostList =  new HashSet();
    List racDBList = getRACDatabases(clusterMap);
    Iterator ite = racDBList.iterator();
    ProvCommonRACDatabaseDataBean racDB = null;
    while(ite.hasNext())
    {
       racDB = (ProvCommonRACDatabaseDataBean) ite.next();
       if(racDB != null && racDB.isOnASM())
          hostList.addAll(racDB.getMemberNodes());
       
    }
    return new ArrayList(hostList);
  }

  /**
   * True as soon as one RAC database lists hostName as a member and has an Oracle home exactly
   * equal to racOH. Otherwise false, including for a null map.
   */
  public boolean isRACHomeAvailableOnHost(Map clusterMap, String hostName, String racOH) {
    List racDBList = getRACDatabases(clusterMap);
    Iterator ite = racDBList.iterator();
    ProvCommonRACDatabaseDataBean racDB = null;
    while(ite.hasNext())
    {
       racDB =  (ProvCommonRACDatabaseDataBean)ite.next();
       if(racDB != null)
       {
         if(racDB.getMemberNodes().contains(hostName) && racDB.getOracleHome() != null && racDB.getOracleHome().equals(racOH) )
           return true;
       }
    }
    return false;
  }
  
  /**
   * Returns one more than the highest numeric suffix that follows racName in any instance target
   * name, or 1 when none qualifies. Example: racName db with instances db1 and db3 gives suffixes
   * 1 and 3, so count goes from 1 to 2 to 4. An unresolved RAC database, including a null or empty
   * racName, leaves count at 1.
   */
  public int getNextInstanceCount(Map clusters, String racName)
  {
    ProvCommonRACDatabaseDataBean racBean = null;
    ProvCommonDBInstanceDataBean dbBean = null;
    int count = 1;
    racBean = getRACDBDataBean(clusters, racName);
    if (racBean != null) {

      if (!racBean.getDbInstances().isEmpty()) {
       Iterator ite = racBean.getDbInstances().values().iterator();
       String instanceName;
       String insCnt;
        while(ite.hasNext()) 
        {
          dbBean = (ProvCommonDBInstanceDataBean) ite.next();
          instanceName = dbBean.getDbTargetName();
          // Target names that do not contain racName are skipped, and the names must be non-null.
          // The suffix is taken after the last occurrence of racName.
          if(instanceName.indexOf(racName) != -1) {
           insCnt = instanceName.substring(instanceName.lastIndexOf(racName) + racName.length(),instanceName.length());
          
          // A non-numeric suffix, such as the empty one from an instance named exactly db, throws
          // NumberFormatException and is ignored. A parsed value below the current count changes
          // nothing.
          try {
             int tempCnt = Integer.parseInt(insCnt);
             if(tempCnt >= count)
               count = ++tempCnt;
          }
          catch(NumberFormatException nfe) {
          }
        }
      }

        }
      }

    return count;
  }
  
  /**
   * Resolves the RAC database by searching all clusters and returns its data location, or null
   * when the map is null or no database matches.
   */
  public String getOraDataLocationForRAC (Map clusters, String racTargetName)
  {
    ProvCommonRACDatabaseDataBean racBean = null;
    String oraDataLoc = null;
    if (clusters == null) {
      LOGGER.error("Cluster Map is NULL");
    } else {
      racBean = getRACDBDataBean(clusters, racTargetName);
      if (racBean != null) {
        oraDataLoc = racBean.getOraDataLoc();
      } else {
        LOGGER.error("RAC Bean is null");
      }
    }
    LOGGER.debug("Ora Data Location for : " +racTargetName +" is : "+oraDataLoc);
    return oraDataLoc;
  }
  
  /**
   * Same resolution as the data-location lookup, returning the RAC SID, or null when the map is
   * null or no database matches.
   */
  public String getRACSID (Map clusters, String racTargetName)
  {
    ProvCommonRACDatabaseDataBean racBean = null;
    String sid = null;
    if (clusters == null) {
      LOGGER.error("Cluster Map is NULL");
    } else {
      racBean = getRACDBDataBean(clusters, racTargetName);
      if (racBean != null) {
        sid = racBean.getRacDBSID();
      } else {
        LOGGER.error("RAC Bean is null");
      }
    }
    LOGGER.debug("SID for : " +racTargetName +" is : "+sid);
    return sid;
  }
  
  /**
   * Filters clusters by one option and returns every cluster when the option or value is missing.
   * HOST and DB add a cluster at most once, breaking at the first matching member node or
   * database. An unknown option yields an empty list.
   */
  public List getClusters(Map clusters, String searchOption, String searchVal) {
    LOGGER.info("ProvCommonClusterSelectHelper.getClusters : Method Entry");
    List clusterList = null;
    if( (searchOption == null || searchOption.equals("")) || (searchVal == null || searchVal.equals("")) ) {
      clusterList = getClusterList(clusters);
    }
    else {
       LOGGER.debug("Search Option is = " + searchOption);
       LOGGER.debug("Search Value is = " + searchVal);
       clusterList = new ArrayList();
       if (clusters != null) {
        Iterator iteC = clusters.values().iterator();
        while (iteC.hasNext()) {
          ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();  
       
             if(searchOption.equals("CRS") && dBean.getClusterName() != null && matches(searchVal,dBean.getClusterName()) ) 
                 clusterList.add(dBean);
             else if( searchOption.equals("HOST") && (!dBean.getMemberNodes().isEmpty())) {
                  for(int i=0;i<dBean.getMemberNodes().size();i++) {
                    String host = (String)dBean.getMemberNodes().get(i);
                    if(host != null && matches(searchVal,host)) 
                    {
                      clusterList.add(dBean);
                      break;
                    }     
                  }
             }   
             else if(searchOption.equals("OH") && dBean.getOracleHome() != null && matches(searchVal,dBean.getOracleHome()) ) 
                  clusterList.add(dBean);
             else if(searchOption.equals("OH_NAME")  && dBean.getOracleHomeName() != null && matches(searchVal,dBean.getOracleHomeName()) ) 
                  clusterList.add(dBean);
             else if(searchOption.equals("PTFORM") && dBean.getOsSummary() != null && matches(searchVal,dBean.getOsSummary()) )
                  clusterList.add(dBean);
              else if(searchOption.equals("DB")){
                 Iterator iteR = dBean.getClusterDatabases().values().iterator();
                 while (iteR.hasNext()) {
                     ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
                     if( searchOption.equals("DB") && (rBean.getRacTargetName() != null) && matches(searchVal,rBean.getRacTargetName()) ) {
                            clusterList.add(dBean);
                            break;
                     }
                 }
              }
        }
      } 
     }
    LOGGER.debug("Cluster List = " + clusterList);
    LOGGER.info("ProvCommonClusterSelectHelper.getClusters : Method Exit");
    return clusterList;
  }
  

  /**
   * Returns the RAC databases of every cluster whose name equals sClusterName ignoring case, so
   * clusters whose names differ only in case all contribute. A null or empty name returns an empty
   * list, and each cluster bean must have a non-null name.
   */
  public List getRACDBsForCluster(Map clusters, String sClusterName) {
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBsForCluster : Method Entry");
    if ((sClusterName == null) || (null == sClusterName || sClusterName.length() <= 0)) {
      return new ArrayList();
    }
    List clusterList = null;
    clusterList = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();
        if (dBean.getClusterName().equalsIgnoreCase(sClusterName)) {
          Iterator iteR = dBean.getClusterDatabases().values().iterator();
          while (iteR.hasNext()) {
            ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
            clusterList.add(rBean);
          }
        }
      }
    }
    LOGGER.debug("Cluster List = " + clusterList);
    LOGGER.info("ProvCommonClusterSelectHelper.getClusters : Method Exit");
    return clusterList;
  }
  

  /**
   * Copies the map's values into a list in iteration order; a null map gives an empty list.
   */
  public List getClusterList(Map clusters) {
    LOGGER.info("ProvCommonClusterSelectHelper.getClusterList : Method Entry");
    List clusterList = new ArrayList();
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();
              clusterList.add(dBean);
      }
    } 
    LOGGER.debug("Cluster List = " + clusterList);
    LOGGER.info("ProvCommonClusterSelectHelper.getClusterList : Method Exit");
    return clusterList;
  }
  
  
  
  /**
   * This method returns DB Map
   *  with datastructure key : RAC DB HOME and value: array of shared nodes 
   *  for a cluster
   * @param clusters Map of ProvCommonClusterDataBeans
   * @param sClusterName name of the cluster
   * @return map of RAC DB home to shared node list
   */
  public Map getRACDBWithSharedNodeListForCluster( Map clusters, String sClusterName) {
    // Keys are Oracle homes, so when two databases share one home, only the later one's shared
    // node list stays. A null sClusterName matches no cluster, since equalsIgnoreCase returns
    // false for null, giving an empty map.
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBWithSharedNodeListForCluster : Method Entry");
    Map dbMap = null;
    dbMap = new HashMap() ;
    if (clusters != null) {
      Iterator iteC = clusters.values().iterator();
      while (iteC.hasNext()) {
        ProvCommonClusterDataBean dBean = (ProvCommonClusterDataBean) iteC.next();
        if( dBean.getClusterName().equalsIgnoreCase(sClusterName)) {
          Iterator iteR = dBean.getClusterDatabases().values().iterator();
          while (iteR.hasNext()) {
              ProvCommonRACDatabaseDataBean rBean = (ProvCommonRACDatabaseDataBean) iteR.next();
              dbMap.put(rBean.getOracleHome(),rBean.getSharedNodeList());
          }
        }
      }
    } 
    LOGGER.debug("DBMap with shared nodes list = " + dbMap);
    LOGGER.info("ProvCommonClusterSelectHelper.getRACDBWithSharedNodeListForCluster : Method Exit");
    return dbMap;
  }


  /**
   * Case-insensitive wildcard match in which % and * stand for any run of characters and . stands
   * for any single character. The pattern is always wrapped in * on both ends, so it acts as a
   * contains test: sales% becomes *sales*, which matches proddb_sales1. A null pattern or text
   * returns false.
   */
  private boolean matches(String pattern, String text) {
     if(pattern == null || text == null)
       return false;
     pattern = pattern.toLowerCase();
     text = text.toLowerCase();
    if(pattern.indexOf('%') >= 0) {
      pattern = pattern.replaceAll("%","*");
    }
    if(!pattern.endsWith("*"))
      pattern += "*";
    if(!pattern.startsWith("*"))
      pattern = "*"+pattern;
   
    // Both strings get a trailing NUL sentinel, so a match counts only when the pattern's own
    // sentinel consumes the text's sentinel at the end.
    text += '\0';
    pattern += '\0';
    
    // Simulates the pattern as a set of active positions: old holds the positions reached before
    // the current character and states those reached after it. Position j being active means the
    // first j pattern characters have matched so far.
    int N = pattern.length();
    boolean[] states = new boolean[N+1];
    boolean[] old    = new boolean[N+1];
    old[0] = true;
    
    for (int i = 0; i < text.length(); i++) {
       char c = text.charAt(i) ;
       states = new boolean[N+1];
       for(int j=0;j < N;j++) {
          char p = pattern.charAt(j);
          // Empty step: an active * also turns on the next position at once, and because j rises
          // within the pass, runs of stars propagate fully.
          if (old[j] && (p == '*')) old[j+1] = true;
          if (old[j] && (p ==    c)) states[j+1] = true;
          if (old[j] && (p ==  '.')) states[j+1] = true;
          // A * may consume the character and stay, or consume it and move on. A literal must
          // equal the character and a . may stand for any character to advance one position.
          if (old[j] && (p ==  '*')) states[j] = true;
          if (old[j] && (p == '*')) states[j+1] = true;
      }
      old = states;
    }
    // For pattern ab, wrapped to *ab* plus sentinel so N is 5, and text xaby, position 5 is first
    // reached on the final sentinel, so the result is true. The text always holds at least its
    // sentinel, so the loop assigns states before this read.
    return states[N];
  }
}
