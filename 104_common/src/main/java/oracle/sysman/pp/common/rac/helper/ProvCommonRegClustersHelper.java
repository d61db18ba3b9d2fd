/*
 * Looks up registered clusters, RAC databases and DB instances in a map of cluster beans supplied
 * by the caller, and filters or summarises them. The data has three levels. Each cluster's
 * getClusterDatabases map is keyed by RAC target name, and each RAC's getDbInstances map is keyed
 * by instance target name. Single-item lookups build on each other: the instance lookup picks a
 * RAC through getRACDBDataBean or getRACDBHavingInstanceTarget, and getRACDBDataBean finds the
 * cluster first. Search methods keep the beans whose field passes the private case-insensitive
 * wildcard matcher, and RAC results can then be narrowed by version prefix. The only state is the
 * lazily created shared instance and the logger; every lookup reads the map it is given.
 */
package oracle.sysman.pp.common.rac.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACNodeInfoDataBean;

import org.apache.log4j.Category;

/**
 *
 * This helper class provides the interface to fetch any registered entity be it
 * clusters or the nodes or RAC databases or DB instances
 */

public class ProvCommonRegClustersHelper
{
    /**
     * Shared instance handed out by getInstance; it stays null until the first call.
     */
    private static ProvCommonRegClustersHelper instance = null;

    /**
     * Private, so instances are obtained only through getInstance.
     */
    private ProvCommonRegClustersHelper()

    {

    }

    /**
     * Returns the shared helper, creating it on the first call and returning that same object on
     * later calls.
     */
    public static ProvCommonRegClustersHelper getInstance()
    {
        if (instance == null)
            instance = new ProvCommonRegClustersHelper();
        return instance;
    }

    // Static logger for this class
    private static final Category LOGGER = Category.getInstance(ProvCommonRegClustersHelper.class);

    /**
     * Prints every cluster bean among the map values through the bean's own print method; the map
     * must be non-null.
     */
    public void print(Map clusters)
    {
        Iterator ite = clusters.values().iterator();

        while (ite.hasNext())
        {
            Object obj = ite.next();
            // Values of any other type are skipped, and so is null, since instanceof is false for
            // null.
            if (obj instanceof ProvCommonClusterDataBean)
                ((ProvCommonClusterDataBean) obj).print();
        }
    }

    /**
     * Finds a cluster first by map key and, failing that, by each bean's clusterware name. Returns
     * null when the map is null or empty, or when neither lookup matches.
     */
    public ProvCommonClusterDataBean getProvCommonClusterDataBean(Map clusters, String clusterName)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getProvCommonClusterDataBean : Method Entry");

        ProvCommonClusterDataBean rBean = null;

        if (clusters != null)
        {
            // The key lookup comes first and is case-sensitive; a key that maps to null makes
            // containsKey true, so rBean is then null.
            if (!clusters.isEmpty() && clusters.containsKey(clusterName))
            {
                LOGGER.info("Found cluster bean for name: " + clusterName + " from key value in MAP");
                // The cast assumes every value under a cluster-name key is a cluster bean; any
                // other type throws ClassCastException.
                rBean = (ProvCommonClusterDataBean) clusters.get(clusterName);
            }
            else if (!clusters.isEmpty())
            {
                // Not found by key: look the name up as the clusterware name of each bean
                Iterator ite = clusters.values().iterator();
                // Fallback for callers that hold the clusterware name rather than the map key; for
                // example, "crs1" absent as a key still finds a bean whose getClusterwareName is
                // "crs1".
                while (ite.hasNext())
                {
                    Object obj = ite.next();
                    // Nulls and values of other types cannot be compared, so they are passed over.
                    if (obj == null || !(obj instanceof ProvCommonClusterDataBean))
                        continue;
                    ProvCommonClusterDataBean temp = (ProvCommonClusterDataBean) obj;
                    // A bean with no clusterware name can never match, and skipping it also avoids
                    // calling equals on null.
                    if (temp.getClusterwareName() == null)
                        continue;
                    // Exact, case-sensitive comparison; when several beans share the name, the
                    // first in the map's iteration order is returned.
                    if (temp.getClusterwareName().equals(clusterName))
                    {
                        LOGGER
                                .info("Found cluster bean for name: "
                                        + clusterName
                                        + " from clusterware name value in bean");
                        LOGGER.info("Clusterware name: " + clusterName + " and EM cluster target name: "
                                + temp.getClusterName());
                        // The matched bean's getClusterName can differ from the requested name,
                        // which is why both are logged.
                        rBean = temp;
                        break;
                    }
                }
                LOGGER.error("Bean not found in map for : " + clusterName);
            }
        }
        else
        {
            LOGGER.error("Cluster Map is NULL");
        }
        LOGGER.info("ProvCommonRegClustersHelper.getProvCommonClusterDataBean : Method Exit");

        return rBean;
    }

    /**
     * Passing a null cluster name sends the three-argument overload into its search-every-cluster
     * branch.
     */
    public ProvCommonRACDatabaseDataBean getRACDBDataBean(Map clusters, String racTargetName)
    {
        return getRACDBDataBean(clusters, null, racTargetName);
    }

    /**
     * Returns the first cluster, in map iteration order, whose RAC database map has racTargetName
     * as a key. A null map or a null or empty name is logged as an input error, and null is
     * returned.
     */
    public ProvCommonClusterDataBean getClusterHavingRACTarget(Map clusters, String racTargetName)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getClusterHavingRACTarget : Method Entry");

        ProvCommonClusterDataBean rBean = null;

        if (clusters != null && racTargetName != null && !racTargetName.equals(""))
        {
            ProvCommonClusterDataBean iteBean = null;

            Iterator ite = clusters.values().iterator();

            while (ite.hasNext())
            {
                // The cast assumes every map value is a cluster bean, and the checks below assume
                // getClusterDatabases never returns null.
                iteBean = (ProvCommonClusterDataBean) ite.next();

                // Clusters with no databases, or without this exact RAC key, are skipped; key
                // matching is case-sensitive.
                if (iteBean == null || iteBean.getClusterDatabases().isEmpty()
                        || !iteBean.getClusterDatabases().containsKey(racTargetName))
                    continue;

                LOGGER.debug("Found Cluster with RAC DB Target");
                rBean = iteBean;
                break;
            }
        }
        else
        {
            LOGGER.error("****Input Error****");
            LOGGER.error("Cluster Map input = " + clusters);
            LOGGER.error("RAC DB Target name = " + racTargetName);
        }

        LOGGER.info("ProvCommonRegClustersHelper.getClusterHavingRACTarget : Method Exit");

        return rBean;
    }

    /**
     * Finds a RAC database bean. The way the owning cluster is found depends on which names are
     * given, and the RAC is then fetched from that cluster's database map by its target name.
     * Returns null when the map is null, the inputs fit no branch, or the RAC is not under the
     * chosen cluster.
     */
    public ProvCommonRACDatabaseDataBean getRACDBDataBean(Map clusters, String clusterName,
            String racTargetName)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getRACDBDataBean : Method Entry");

        ProvCommonClusterDataBean cBean = null;

        ProvCommonRACDatabaseDataBean rBean = null;

        if (clusters == null)
        {
            LOGGER.error("Cluster Map is NULL");
            return null;
        }

        // Both names given: the cluster is found directly by name or by clusterware name.
        if (clusterName != null && !clusterName.equals("") && racTargetName != null
                && !racTargetName.equals(""))
        {
            // This can return a cluster that does not hold the RAC; the containsKey check below
            // then yields null.
            cBean = getProvCommonClusterDataBean(clusters, clusterName);
        }
        else if (clusterName == null && racTargetName != null && !racTargetName.equals(""))
        {
            // Only a null cluster name gets here, so every cluster is scanned for one holding the
            // RAC. An empty but non-null cluster name does not get here.
            cBean = getClusterHavingRACTarget(clusters, racTargetName);
        }
        else
        {
            // Reached when the RAC name is null or empty, or when the cluster name is "" rather
            // than null; cBean stays null, so the result is null.
            LOGGER.error("**** Input Error ****");
            LOGGER.error("Both the Cluster Name and RAC DB Target are NULL");
        }

        // Also covers the found-cluster case where the RAC is missing. For example, cluster "crs1"
        // without "racA" gives null, not some other RAC.
        if (cBean == null || cBean.getClusterDatabases().isEmpty()
                || !cBean.getClusterDatabases().containsKey(racTargetName))
        {
            LOGGER.error("RAC DB Databean not found : " + racTargetName);
        }
        else
        {
            // Values in getClusterDatabases are cast to RAC beans, so that map must hold only this
            // type.
            rBean = (ProvCommonRACDatabaseDataBean) cBean.getClusterDatabases().get(racTargetName);
            LOGGER.debug("RAC DB Databean found : " + racTargetName);
        }

        LOGGER.info("ProvCommonRegClustersHelper.getRACDBDataBean : Method Exit");

        return rBean;
    }

    /**
     * Returns the first RAC, across all clusters, whose instance map has dbTarget as a key.
     * Returns null when no RAC holds it or the inputs are null or empty.
     */
    public ProvCommonRACDatabaseDataBean getRACDBHavingInstanceTarget(Map clusters, String dbTarget)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getRACDBHavingInstanceTarget :Method Entry");

        ProvCommonRACDatabaseDataBean iteRBean = null;

        ProvCommonRACDatabaseDataBean rBean = null;

        if (clusters != null && dbTarget != null && !dbTarget.equals(""))
        {
            Iterator iteC = clusters.values().iterator();

            Iterator iteR = null;

            ProvCommonClusterDataBean iteCBean = null;

            // The CL1 label lets the inner loop leave both loops at once when a match is found.
            CL1: while (iteC.hasNext())
            {
                iteCBean = (ProvCommonClusterDataBean) iteC.next();

                // Inside the outer loop this is the same as a plain continue; it moves on to the
                // next cluster.
                if (iteCBean == null || iteCBean.getClusterDatabases().isEmpty())
                    continue CL1;

                // A new iterator is taken for each cluster, so iteR always walks the current
                // cluster's databases.
                iteR = iteCBean.getClusterDatabases().values().iterator();

                while (iteR.hasNext())
                {
                    iteRBean = (ProvCommonRACDatabaseDataBean) iteR.next();

                    // Skips RAC beans that are null, have no instances, or lack the exact key
                    // dbTarget.
                    if (iteRBean == null || iteRBean.getDbInstances().isEmpty()
                            || !iteRBean.getDbInstances().containsKey(dbTarget))
                        continue;

                    LOGGER.debug("Found RAC DB with DB Instance Target");
                    rBean = iteRBean;
                    // Breaking to the label stops both loops, so the first match in iteration
                    // order wins.
                    break CL1;
                }
            }
            if (rBean == null)
                LOGGER.debug("NOT Found RAC DB with DB Instance Target");
        }
        else
        {
            LOGGER.error("**** Input Error ****");
            LOGGER.error("Cluster Map input = " + clusters);
            LOGGER.error("DB Target name = " + dbTarget);
        }

        LOGGER.info("ProvCommonRegClustersHelper.getRACDBHavingInstanceTarget : Method Exit");

        return rBean;
    }

    /**
     * Finds an instance bean by its target name, choosing how to find the owning RAC from the
     * names given. For example, (map, null, null, "db1_2") scans every RAC for the key "db1_2". A
     * non-empty cluster name with a null RAC name also falls to that scan, and the cluster name is
     * then ignored.
     */
    public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters,
            String clusterName, String racTarget, String dbInstance)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getProvCommonDBInstanceDataBean : Method Entry");

        ProvCommonDBInstanceDataBean dBean = null;

        ProvCommonRACDatabaseDataBean rBean = null;

        if (clusters == null)
        {
            LOGGER.error("Cluster Map is NULL");
            return null;
        }

        // Without an instance name nothing can be fetched, so every RAC lookup is skipped.
        if (dbInstance != null && !dbInstance.equals(""))
        {
            // Cluster and RAC both given: the RAC is taken only from that cluster.
            if (clusterName != null && !clusterName.equals("") && racTarget != null
                    && !racTarget.equals(""))
            {
                // Returns null if that cluster lacks the RAC; the check below then returns null.
                rBean = getRACDBDataBean(clusters, clusterName, racTarget);
            }
            else if (clusterName == null && racTarget != null && !racTarget.equals(""))
            {
                // With only the RAC name, every cluster is searched for it.
                rBean = getRACDBDataBean(clusters, racTarget);
            }
            else
                rBean = getRACDBHavingInstanceTarget(clusters, dbInstance);
        }
        else
        {
            LOGGER.error("**** Input Error ****");
            // rBean stays null here, so the check below returns null.
            LOGGER.error("DB Target Name is NULL");
        }

        // The RAC chosen by name may not hold the instance, so the key is checked before it is
        // fetched; a null dbInstance also ends here.
        if (rBean == null || rBean.getDbInstances().isEmpty()
                || !rBean.getDbInstances().containsKey(dbInstance))
        {
            dBean = null;
            LOGGER.debug("NOT Found DB Instance Target");
        }
        else
        {
            // Values in getDbInstances are cast to instance beans, so that map must hold only this
            // type.
            dBean = (ProvCommonDBInstanceDataBean) rBean.getDbInstances().get(dbInstance);
            LOGGER.debug("Found DB Instance Target");
        }

        LOGGER.info("ProvCommonRegClustersHelper.getProvCommonDBInstanceDataBean : Method Exit");

        return dBean;
    }

    /**
     * Returns the target names of every instance from getDBInstances, trimmed, in the same order.
     * A null map gives an empty list.
     */
    public List getDBInstanceTargetNames(Map clusters)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getDBInstanceTargetNames : Method Entry");

        // List to hold all the DB Instance Targets found
        List targetNames = new ArrayList();

        // Call Utility Method to get all DB Instances
        List dbInstances = getDBInstances(clusters);

        // Reused for each list element; it is declared outside the loop only.
        ProvCommonDBInstanceDataBean dBean = null;

        // Looping through the DB Instances List
        Iterator ite = dbInstances.iterator();

        // Each instance needs a non-null target name, because trim is called on it.
        while (ite.hasNext())
        {
            // Adding DB Target Names to the Target List (targetNames)
            dBean = (ProvCommonDBInstanceDataBean)(ite.next());
            targetNames.add( dBean.getDbTargetName().trim());
        }

        LOGGER.debug("List of DB Instance Targets = " + targetNames);

        LOGGER.info("ProvCommonRegClustersHelper.getDBInstanceTargetNames : Method Exit");

        return targetNames;
    }

    /**
     * Flattens every cluster's RAC databases and their instances into one list, in nested map
     * iteration order. A null map gives an empty list.
     */
    public List getDBInstances(Map clusters)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getDBInstances : Method Entry");

        // List to hold all the DB Instances
        List dbInstances = new ArrayList();

        // Only the map itself is null-checked. Cluster and RAC beans, and their database and
        // instance maps, must be non-null.
        if (clusters != null)
        {
            Iterator iteC = clusters.values().iterator();

            ProvCommonClusterDataBean cBean = null;

            Iterator iteR = null;

            ProvCommonRACDatabaseDataBean rBean = null;

            Iterator iteD = null;

            ProvCommonDBInstanceDataBean dBean = null;

            // Outer loop over clusters, middle loop over each cluster's RACs, inner loop over each
            // RAC's instances.
            while (iteC.hasNext())
            {
                cBean = (ProvCommonClusterDataBean) (iteC.next());

                iteR = cBean.getClusterDatabases().values().iterator();

                while (iteR.hasNext())
                {
                    rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());

                    iteD = rBean.getDbInstances().values().iterator();

                    while (iteD.hasNext())
                    {
                        dBean = (ProvCommonDBInstanceDataBean) (iteD.next());
                        // Add to the dBInstances list.
                        dbInstances.add(dBean);
                    }
                }
            }
        }

        LOGGER.debug("DB Instances List = " + dbInstances);

        LOGGER.info("ProvCommonRegClustersHelper.getDBInstances : Method Exit");

        return dbInstances;
    }
    
  /**
   * Returns the SID of the first instance whose host, RAC target name and cluster name all match
   * the arguments, ignoring case; returns null if there is no match or the map is null.
   */
  public String getDBNodeSID(Map clusters, String clusterName,String hostName,String racDBName)
  {
      LOGGER.info("ClusterIdentificationHelper.getDBNodeSID : Method Entry");
      // The list is filled nowhere; the result is returned directly from the loop.
      List DBNodeSIDs = new ArrayList();
      if (clusters != null)
      {
          Iterator iteC = clusters.values().iterator();

          ProvCommonClusterDataBean cBean = null;

          Iterator iteR = null;

          ProvCommonRACDatabaseDataBean rBean = null;

          Iterator iteD = null;

          ProvCommonDBInstanceDataBean dBean = null;

          while (iteC.hasNext())
          {
              cBean = (ProvCommonClusterDataBean) (iteC.next());
              // equalsIgnoreCase returns false for a null argument, so a null clusterName matches
              // no cluster. Each cluster bean needs a non-null name, because the call is made on
              // it.
              if (cBean.getClusterName().equalsIgnoreCase(clusterName))
              {
                  // Every cluster whose name matches is searched, not only the first.
                  iteR = cBean.getClusterDatabases().values().iterator();
                  while (iteR.hasNext())
                  {
                      rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                      // The RAC's own target name is the receiver, so every RAC in a matching
                      // cluster needs a non-null target name.
                      if (rBean.getRacTargetName().equalsIgnoreCase(racDBName))
                      {
                          iteD = rBean.getDbInstances().values().iterator();
                          while (iteD.hasNext())
                          {
                              dBean = (ProvCommonDBInstanceDataBean) (iteD.next());
                              // Return the SID if the hostName matches.
                              if (dBean.getHostName().equalsIgnoreCase(hostName))
                              { 
                                  // The first instance on the host ends the whole search. This
                                  // early return also skips the exit log line.
                                  return dBean.getDbSID();
                              } 
                          } // dbinstance loop 
                      }
                  } // racdatabase loop 
              }
          } // clusters loop 
      }

      LOGGER.info("ClusterIdentificationHelper.getDBNodeSID : Method Exit");

    return null;
  }//getDBNodeSID

  
  /**
   * Reports two Boolean flags about the RAC databases of cluster crsName that list hostName as a
   * member node. IS_MULTIPLE_INSTANCE is true when more than one such RAC is found, and
   * IS_SHARED_HOME is true when two of them share an Oracle home. A null map returns an empty map,
   * so callers must allow for both keys being absent.
   */
  public Map getConfigurationStats(Map clusters ,String hostName,String crsName)
  {
      LOGGER.info("IGO: getConfigurationStats: Method Entry");
      // Statistics Map 
      Map stat= new HashMap();
      
      //Set to add db homes to 
      Set dbHomes = new HashSet();
      // Becomes true when a trimmed home is seen a second time among the matching RACs.
      boolean dupFound = false;
      // One is counted for each time hostName appears in a member-node list of a RAC in the
      // selected cluster.
      int numInstances= 0;
      
      if (clusters != null)
      {
          Iterator iteC = clusters.values().iterator();

          ProvCommonClusterDataBean cBean = null;

          Iterator iteR = null;

          ProvCommonRACDatabaseDataBean rBean = null;

          String clusterName = null;

          // Every cluster is visited, but only one whose name equals crsName exactly is examined.
          // crsName must be non-null, since equals is called on it.
          while (iteC.hasNext())
          {
              cBean = (ProvCommonClusterDataBean) (iteC.next());
              clusterName= cBean.getClusterName();
              LOGGER.debug("IGO: Found a cluster at top level; Name is "+clusterName);
              if (crsName.equals(clusterName))
              {
                  // First Level Look at the  rac databases for the selected cluster
                  iteR = cBean.getClusterDatabases().values().iterator();
                  while (iteR.hasNext())
                  {
                      rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                      
                      //Second Level Look at the  nodel list of each rac databases. 
                      String dbTargetName =rBean.getRacTargetName();
                      // Example: RAC A (home /u01/h1, nodes n1, n2) and RAC B (home /u01/h1, nodes
                      // n1) on host n1 give numInstances 2. The second add of /u01/h1 then returns
                      // false, so both flags are true.
                      for (int j=0; j< rBean.getMemberNodes().size(); j++)
                      {
                          // Member nodes are assumed to be Strings, and hostName must be non-null
                          // when a node is compared.
                          String nodeStr = (String) rBean.getMemberNodes().get(j);
                          LOGGER.debug ("Node Name : "+nodeStr);
                          //DB is on the selected Node
                          if (hostName.equals(nodeStr))
                          {
                              // The doubled semicolon is an empty statement and has no effect.
                              numInstances +=1;;
                             // Homes are trimmed before being added, so "/u01/h1 " and "/u01/h1"
                             // count as the same home. getOracleHome must be non-null here.
                             if (dbHomes.add(rBean.getOracleHome().trim()) == false)
                             {
                                 dupFound = true; 
                             }
                          }
                          
                      }
                      
                  } // while (iteR.hasNext())
              } // if (crsName.equals(clusterName))
          } // while (iteC.hasNext())
          // Since the count never goes below zero, this is the same as numInstances <= 1: zero or
          // one RAC on the node reports false.
          if ((numInstances == 0) || (numInstances <= 1 ))
          {
              LOGGER.debug("IGO: Single Instance on the Selected Node");
              // The boolean is autoboxed, so map values are Boolean objects.
              stat.put("IS_MULTIPLE_INSTANCE",false);
          } 
          else
          {
              LOGGER.debug("IGO: Multiple Instances on the Selected Node");
              stat.put("IS_MULTIPLE_INSTANCE",true);
          }
          
          // Only the homes of RACs on the selected node are compared, so the same home used by a
          // RAC elsewhere does not count.
          if (dupFound)
          {
              LOGGER.debug("IGO: Multiple DBs on the same home");
              stat.put("IS_SHARED_HOME",true);
          } 
          else
          {
              LOGGER.debug("IGO: Single DB on a particular home");
              stat.put("IS_SHARED_HOME",false); 
          } 
          
      } // if (clusters != null)

      LOGGER.info("IGO: getConfigurationStats: Method Exit");

      return stat;
     
      
  } //getConfigurationStats
  
  
/**
 * Builds a row bean for each RAC of cluster crsName that lists hostName as a member. Each row
 * carries the RAC target name, its home, the shared flag and the SID of the instance on that host.
 * For a RAC on ASM, a separate ASM row is added first when the ASM home differs from the RAC home;
 * otherwise the RAC row itself is flagged as ASM.
 */
public List getRACDbInfoForNode(Map clusters, String hostName,String crsName)
  {
      LOGGER.info("IGO: getRACDbInfoForNode: Method Entry");
      // List to hold the db info beans for the host.
      List dbInstancesForHost = new ArrayList();
      
      if (clusters != null)
      {
          Iterator iteC = clusters.values().iterator();

          ProvCommonClusterDataBean cBean = null;

          Iterator iteR = null;

          ProvCommonRACDatabaseDataBean rBean = null;

          String clusterName = null;

          while (iteC.hasNext())
          {
              cBean = (ProvCommonClusterDataBean) (iteC.next());
              clusterName= cBean.getClusterName();
              LOGGER.debug("IGO: Found a cluster at top level; Name is "+clusterName);
              // Exact, case-sensitive match on the cluster name; crsName must be non-null.
              if (crsName.equals(clusterName))
              {
                  // First Level Look at the  rac databases for the selected cluster
                  iteR = cBean.getClusterDatabases().values().iterator();
                  while (iteR.hasNext())
                  {
                      rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                      
                      //Second Level Look at the  nodel list of each rac databases. 
                      for (int j=0; j< rBean.getMemberNodes().size(); j++)
                      {
                          // One row is built for each matching member-node entry, so a host listed
                          // twice in one RAC gets two rows.
                          String nodeStr = (String) rBean.getMemberNodes().get(j);
                          LOGGER.debug ("Node Name : "+nodeStr);
                          //DB is on the selected Node
                          if (hostName.equals(nodeStr))
                          {
                              //make bean for RAC Table 
                             ProvCommonRACNodeInfoDataBean racInfoBean = new  ProvCommonRACNodeInfoDataBean();
                         
                             // The RAC target name is stored as the GDB name of the row.
                             racInfoBean.setGDBName(rBean.getRacTargetName());
                             racInfoBean.setRacDbHome(rBean.getOracleHome());
                             String[] sharedHomeList = rBean.getSharedNodeList();
                             // setShared is called only when the shared node list exists, is
                             // non-empty and OiixFunctionOps.contains reports hostName in it;
                             // otherwise the bean keeps its default.
                             if ((null != sharedHomeList) && (sharedHomeList.length > 0) &&  OiixFunctionOps.contains(sharedHomeList,hostName))
                                 racInfoBean.setShared(true);

                             
                             //Instance to bean of rac
                              Iterator iteDB = rBean.getDbInstances().values().iterator();
                              // Every instance is scanned with no break, so if several instances
                              // sit on the host, the last one in iteration order supplies the
                              // instance name. If none does, setInstanceName is never called.
                              while (iteDB.hasNext())
                                {
                                    ProvCommonDBInstanceDataBean dBean1 = (ProvCommonDBInstanceDataBean) (iteDB.next());
                                    // hostName is the receiver, so an instance with a null host
                                    // name simply does not match.
                                    if (hostName.equals(dBean1.getHostName()))
                                    {
                                     racInfoBean.setInstanceName(dBean1.getDbSID());
                                    
                                    }
                                } //while (iteDB.hasNext())
                              
                             // All ASM details below come from getFirstDBInstance, not from the
                             // instance on this host.
                             if (rBean.isOnASM()) //ASM DB Data Bean Case 
                             {
                                 //Now since we know its part of ASM we need to put its info also
                                 ProvCommonDBInstanceDataBean instance =  rBean.getFirstDBInstance();
                                 String asmTarget =  instance.getAsmTargetName();
                                 String asmOH = instance.getAsmOracleHome();
                                 // The home comparison below ignores case, so "/U01/GRID" and
                                 // "/u01/grid" count as the same home and take the else branch.
                                 // asmOH must be non-null for that call.
                                 String asmOHName = instance.getAsmOracleHomeName();
                                 
                                 // A separate bean is needed for the ASM target only when the
                                 // ASM Home differs from the RAC Home.
                                 
                                
                               if(asmOH.compareToIgnoreCase(rBean.getOracleHome()) != 0)
                                  //the ASM Home is different then the DB Home lets create a bean for it 
                                 {
                                     System.out.println ("The ASM Home and the RAC Home are different so create a new RACInfoNode Bean");
                                   //we create the new bean  for ASM Data bases 
                                     ProvCommonRACNodeInfoDataBean asmInfoBean = new  ProvCommonRACNodeInfoDataBean();
                                     // The ASM row uses the ASM target name as its GDB name and
                                     // the ASM home; no instance name or shared flag is set on it.
                                     asmInfoBean.setGDBName(asmTarget);
                                     asmInfoBean.setRacDbHome(asmOH);
                                     asmInfoBean.setAsm(true);
                                     // This row is added before the RAC row, and a new one is
                                     // added for every ASM RAC on the host, even when several RACs
                                     // report the same ASM target.
                                     dbInstancesForHost.add(asmInfoBean);
                                     System.out.println (" adding the following bean to the rac db info list ");
                                     asmInfoBean.print();
                                 }
                                 else
                                 {
                                     
                                     System.out.println ("The ASM Home and DB Home are the same, so setting the ASM property of DB Home to true so that it can be used for evaluating if the ASM is present or not");
                                     
                                      // if the ASM home and Home are same then we just need to set their Asm property to true so that they are evauated for asm
                                     racInfoBean.setAsm(true);
                                 }
                                        

                             }
                             // The RAC row is always added once its node matches, after any ASM
                             // row for the same RAC.
                             dbInstancesForHost.add(racInfoBean);
                             System.out.println (" adding the following bean to the rac db info list ");
                             racInfoBean.print();
                          }
                          
                      } //		for (int j=0; j< rBean.getMemberNodes().size(); j++)
                      
                  } // while (iteR.hasNext())
              } // if (crsName.equals(clusterName))
          } // while (iteC.hasNext())
          
          
          
      } // if (clusters != null)

      LOGGER.info("IGO: getRACDbInfoForNode: Method Exit");

      return dbInstancesForHost;
     
      
  } //getRacDbInfoForNode
    
  /**
   * Returns the SIDs of instances in cluster crsName whose host name equals hostName and whose RAC
   * DB name equals racDbName. All three comparisons are exact and case-sensitive. A null map gives
   * an empty list.
   */
  public List getDBInstancesForHost(Map clusters, String hostName,String racDbName, String crsName) // or cluster Name
  {
      LOGGER.info("ProvCommonRegClustersHelper.getDBInstancesForHost : Method Entry");

      // List to hold the db instances for the host.
      List dbInstances = new ArrayList();

      if (clusters != null)
      {
          Iterator iteC = clusters.values().iterator();

          ProvCommonClusterDataBean cBean = null;

          Iterator iteR = null;

          ProvCommonRACDatabaseDataBean rBean = null;

          Iterator iteD = null;

          ProvCommonDBInstanceDataBean dBean = null;
          String clusterName = null;

          while (iteC.hasNext())
          {
              cBean = (ProvCommonClusterDataBean) (iteC.next());
              clusterName= cBean.getClusterName();
              LOGGER.debug("IGO: Found a cluster at top level; Name is "+clusterName);
              // crsName must be non-null; only clusters whose name equals it exactly are searched.
              if (crsName.equals(clusterName))
              {

                  iteR = cBean.getClusterDatabases().values().iterator();
                  while (iteR.hasNext())
                  {
                      rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                      String s =   rBean.getOracleHome();
                      s =    rBean.getOraDataLoc();
                      s =     rBean.getRacDBSID();
                      s =    rBean.getRacTargetName();
                      // Member nodes are only logged; selection below is by each instance's own
                      // host name.
                      for (int j=0; j< rBean.getMemberNodes().size(); j++)
                      {
                          s = (String) rBean.getMemberNodes().get(j);
                          LOGGER.debug ("Node Name : "+s);
                      }

                      // A RAC with a null instance map is skipped here, unlike in the other loops
                      // of this helper.
                      if (rBean.getDbInstances() != null)
                      {
                          iteD = rBean.getDbInstances().values().iterator();

                          while (iteD.hasNext())
                          {
                              dBean = (ProvCommonDBInstanceDataBean) (iteD.next());
                              String s2,racName,racNode;
                              s2 = dBean.getDbSID();
                              s2 = dBean.getDbTargetName();
                              s2 = dBean.getDbOracleHome();
                              s2 = dBean.getDbOracleHomeName();
                              racName = dBean.getRacDBName();
                              racNode = dBean.getHostName();
                              LOGGER.debug("Current Host Name : "+racNode + " hostname = " + hostName +" racdb name=  "+racDbName );
                              // The test uses the instance bean's getRacDBName, not the RAC bean's
                              // target name. hostName and racDbName must be non-null, since equals
                              // is called on them.
                              if (hostName.equals(racNode) && racDbName.equals(racName))
                              {
                              LOGGER.debug ("Instance Name being added : "+dBean.getDbSID()); 
                              // Only the SID is collected, not the bean, and duplicates are kept.
                              dbInstances.add(dBean.getDbSID());
                              }
                          }
                      } // if
                  } // while
              } // if (crsName.equals(clusterName))
          } // while  
      } // if (clusters != null)

      LOGGER.debug("DB Instances List (inside getDBInstancesForHost api) = " + dbInstances);

      LOGGER.info("ProvCommonRegClustersHelper.getDBInstancesForHost : Method Exit");

      return dbInstances;
  }

 
    /**
     * 
     * This method returns a List of all registered RAC Databases, filtered by the
     * given version prefixes when the version list is not empty.
     */

    public List getRACDatabases(Map clusters, List racDbVersionList)
    {
        // With a null map the list stays empty, and the version filter below then also returns an
        // empty list.
        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabases : Method Entry");

        // List to hold the DBs
        List racDBs = new ArrayList();

        if (clusters != null)
        {
            Iterator iteC = clusters.values().iterator();

            ProvCommonClusterDataBean dBean = null;

            Iterator iteR = null;

            ProvCommonRACDatabaseDataBean rBean = null;

            while (iteC.hasNext())
            {
                // Each value is cast to a cluster bean, and its database map must be non-null.
                dBean = (ProvCommonClusterDataBean) (iteC.next());

                iteR = dBean.getClusterDatabases().values().iterator();

                while (iteR.hasNext())
                {
                    rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                    racDBs.add(rBean);
                }
            }
        }

        // A null or empty version list leaves the full list unfiltered.
        if (racDbVersionList != null && !racDbVersionList.isEmpty())
        {
            // The result is a new list, not the one built above.
            racDBs = getRACDatabasesByVersion(racDBs, racDbVersionList);
        }

        LOGGER.debug("RAC Databases List = " + racDBs);

        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabases : Method Exit");

        return racDBs;
    }

    /**
     * Keeps the RACs whose version string starts with one of the given prefixes. A null or empty
     * prefix list returns the input list object itself rather than a copy.
     */
    public List getRACDatabasesByVersion(List allRacDBs,  List racDbVersionList)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabasesByVersion : Method Entry");

        if (racDbVersionList == null || racDbVersionList.isEmpty())
        {
            return allRacDBs;
        }

        // A null input list with a non-empty prefix list yields this empty list.
        List showRacDBs = new ArrayList();

        if (allRacDBs != null)
        {
            Iterator iteC = allRacDBs.iterator();

            ProvCommonRACDatabaseDataBean rBean = null;
            String racDBVersion = null;

            while (iteC.hasNext())
            {
                rBean = (ProvCommonRACDatabaseDataBean) (iteC.next());

                racDBVersion = rBean.getRacDBVersion();

                // RACs reported null or empty by ProvCommonUtil.isNullOrEmpty can never match a
                // prefix, so they are left out.
                if (ProvCommonUtil.isNullOrEmpty(racDBVersion))
                {
                    continue;
                }

                Iterator iteV = racDbVersionList.iterator();
                while (iteV.hasNext())
                {
                    // The supported versions are prefixes of the full version string,
                    // so match with startsWith.
                    String supportRacDBVersion = (String) iteV.next();
                    // startsWith is case-sensitive and compares exact characters, so the prefix
                    // "11.2" also matches "11.20.1".
                    if (racDBVersion.startsWith(supportRacDBVersion))
                    {
                        showRacDBs.add(rBean);
                    }
                }
            }
        }

        LOGGER.debug("RAC Databases List of version" + "version is " + showRacDBs);

        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabasesByVersion : Method Exit");

        return showRacDBs;
    }

    /**
     * 
     * This method returns a List of RAC Databases. The values returned, are filtered for 
     * the string 'searchVal' the search option. For e.g.
     *   - searchOption = "DB" and searchVal = "xyz": RACs whose name contains the string "xyz" are returned
     *   - searchOption = "HOST" and searchVal = "xyz": RACs having hosts which contains the sring "xyz" are returned (only the hostnames are matched)
     *   - searchOption = "OH" and searchVal = "xyz": RACs having homes which contains the sring "xyz" are returned
     *   
     * PLEASE NOTE:-
     * - If the search value contains the char '%', it will be treated as a wildcard.
     * - A null or "" search option or value returns all RAC Databases.
     */

    public List getRACDatabases(Map clusters, Map hostsMap, String searchOption, String searchVal,
            List racDbVersionList)
    {
        // The search value is matched with the private matcher: a case-insensitive substring test
        // where '%' and '*' match any run and '.' matches any one character.
        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabases : Method Entry");

        // List to hold the DBs
        List racDBs = null;

        // A missing option or value falls back to every RAC, already filtered by version; the
        // version filter at the end then runs on that result as well.
        if (searchOption == null || searchOption.equals("") || searchVal == null
                || searchVal.equals(""))
        {
            racDBs = getRACDatabases(clusters, racDbVersionList);
        }
        else
        {
            LOGGER.debug("Search Option is = " + searchOption);
            LOGGER.debug("Search Value is = " + searchVal);

            // An option other than DB, HOST, OH, OH_NAME, PTFORM or CRS adds nothing, so the list
            // stays empty.
            racDBs = new ArrayList();

            if (clusters != null)
            {
                Iterator iteC = clusters.values().iterator();

                ProvCommonClusterDataBean dBean = null;

                Iterator iteR = null;

                ProvCommonRACDatabaseDataBean rBean = null;

                while (iteC.hasNext())
                {
                    dBean = (ProvCommonClusterDataBean) (iteC.next());

                    iteR = dBean.getClusterDatabases().values().iterator();

                    while (iteR.hasNext())
                    {
                        rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());

                        // Option names are compared exactly and are case-sensitive; for example,
                        // "db" matches no branch.
                        if (searchOption.equals("DB"))
                        {
                            if (rBean.getRacTargetName() != null
                                    && this.matches(searchVal, rBean.getRacTargetName()))
                            {
                                racDBs.add(rBean);
                            }
                        }
                        else if (searchOption.equals("HOST"))
                        {
                            // The break stops at the first matching host, so each RAC is added at
                            // most once.
                            if (!rBean.getMemberNodes().isEmpty())
                            {
                                for (int i = 0; i < rBean.getMemberNodes().size(); i++)
                                {
                                    String host = (String) rBean.getMemberNodes().get(i);
                                    if (host != null && this.matches(searchVal, host))
                                    {
                                        racDBs.add(rBean);
                                        break;
                                    }
                                }
                            }
                        }
                        else if (searchOption.equals("OH"))
                        {
                            // Matches the RAC's Oracle home path. OH_NAME below matches the home's
                            // name instead.
                            if (rBean.getOracleHome() != null
                                    && this.matches(searchVal, rBean.getOracleHome()))
                            {
                                racDBs.add(rBean);
                            }
                        }
                        else if (searchOption.equals("OH_NAME"))
                        {
                            if (rBean.getOracleHomeName() != null
                                    && this.matches(searchVal, rBean.getOracleHomeName()))
                            {
                                racDBs.add(rBean);
                            }
                        }
                        else if (searchOption.equals("PTFORM"))
                        {
                            // Missing OS summaries are looked up and stored on the RAC bean
                            // itself, so the caller's bean is changed and later searches reuse the
                            // value.
                            if(rBean.getOsSummary() == null){
                                LOGGER.debug(" The osSummary of the rBean is null,need get the osSummary ");
                                String osSummary= null;
                                
                                // Can still return null if no cluster or host bean is found, and a
                                // null summary matches nothing except the unix case below.
                                osSummary = getOsSummary(clusters,hostsMap, rBean);
                                rBean.setOsSummary(osSummary);
                            }
                            
                            // "unix" in any case keeps every RAC whose summary does not contain
                            // "windows", including one with a null summary, since matches returns
                            // false for null text. Any other value is a normal substring match.
                            if (searchVal.equalsIgnoreCase("unix") && !this.matches("windows",rBean.getOsSummary()))
                            {
                                LOGGER
                                        .debug(" The searchVal is unix, then return all the unix platform but not windows");
                                racDBs.add(rBean);
                            }
                            else if (this.matches(searchVal, rBean.getOsSummary()))
                            {
                                LOGGER.debug("The searchVal is not unix, search as default");
                                racDBs.add(rBean);
                            }
                        }
                        else if(searchOption.equals("CRS"))
                        {
                            // Matches the enclosing cluster's name, so every RAC of a matching
                            // cluster is added.
                            if ((dBean.getClusterName() != null && this.matches(searchVal, dBean
                                    .getClusterName())))
                            racDBs.add(rBean);

                        }
                    }
                }
            }
        }

        // Applied after the search, so only RACs that pass both the search and a version prefix
        // are returned.
        if (racDbVersionList != null && !racDbVersionList.isEmpty())
        {  
            racDBs = getRACDatabasesByVersion(racDBs, racDbVersionList);
        }

        LOGGER.debug("RAC Databases List = " + racDBs);

        LOGGER.info("ProvCommonRegClustersHelper.getRACDatabases : Method Exit");

        return racDBs;
    }
	
    /**
     * 
     * Returns the os Summary of the first member node of the cluster holding the
     * given RAC Database, or null if it cannot be found.
     */
    public String getOsSummary(Map clusters,Map hostsMap, ProvCommonRACDatabaseDataBean rBean )
    {   
        // The cluster is found through the shared instance's getClusterHavingRACTarget using the
        // RAC's target name, so a RAC with no owning cluster gives null.
        LOGGER.debug("ProvCommonRegClustersHelper.getOsSummary : Method Entry");
        ProvCommonClusterDataBean clusterBean = null;
        ProvCommonRACHostDataBean hostBean = null;
        ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
        String osSummary = null;
        
        clusterBean = helper.getClusterHavingRACTarget(clusters, rBean.getRacTargetName());
        
        // The cluster's member-node list must be present and non-empty; only its first entry is
        // used.
        if (clusterBean != null && clusterBean.getMemberNodes() != null
                && clusterBean.getMemberNodes().size() > 0)
        {
            // hostsMap is keyed by host name and must be non-null once a cluster with nodes is
            // found; its values are cast to host beans.
            hostBean = (ProvCommonRACHostDataBean) (hostsMap.get(clusterBean.getMemberNodes().get(0)));
        
            if (hostBean != null)
            {
              // The summary returned is the host bean's getTgtVersion value.
              osSummary = hostBean.getTgtVersion();
            }
        }
        
        return osSummary; 
        
    }

    /**
     * With null cluster and RAC names, the owning RAC is found by scanning every RAC for this
     * instance key.
     */
    public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters, String dbTarget)
    {
        return getProvCommonDBInstanceDataBean(clusters, null, null, dbTarget);
    }

    /**
     * With a null cluster name and a RAC name, the RAC is searched for across all clusters; a null
     * or empty racTarget falls back to the instance scan.
     */
    public ProvCommonDBInstanceDataBean getProvCommonDBInstanceDataBean(Map clusters,
            String racTarget, String dbTarget)
    {
        return getProvCommonDBInstanceDataBean(clusters, null, racTarget, dbTarget);
    }

    /**
     * A null cluster name turns off the name filter, so member nodes of every cluster are
     * collected.
     */
    public List getHostsOfAllClusters(Map clusters)
    {
        return getHostOfTheCluster(clusters, null);
    }

    /**
     * Collects member nodes of the clusters named clusterName, or of all clusters when it is null.
     * Collecting into a HashSet removes hosts shared by several clusters, and the result is a new
     * list in no fixed order. A null or empty map gives an empty list.
     */
    public List getHostOfTheCluster(Map clusters, String clusterName)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getHostOfTheCluster : Method Entry");

        Set hostList = new HashSet();
        ProvCommonClusterDataBean cBean = null;

        Iterator ite = null;
        if (clusters != null)
        {
            LOGGER.debug(" Cluster map size: " + clusters.size());
        }
        else
        {
            LOGGER.debug(" Cluster MAP: " + clusters + " is NULL");
        }
        LOGGER.debug(" Cluster name: " + clusterName + " NULL => search for all clusters");
        if (clusters != null && !clusters.isEmpty())
        {
            ite = clusters.values().iterator();

            while (ite.hasNext())
            {
                cBean = (ProvCommonClusterDataBean) ite.next();
                // These log calls read the bean before the null check below, so each map value
                // must be a non-null cluster bean.
                LOGGER.debug(" Cluster name for cluster bean: " + cBean.getClusterName());
                LOGGER.debug(" Member nodes for cluster bean: " + cBean.getMemberNodes());
                // Clusters without member nodes add nothing, whatever their name.
                if (cBean == null || cBean.getMemberNodes().isEmpty())
                    continue;
                // Exact, case-sensitive name match; other methods here that select by cluster name
                // use equalsIgnoreCase.
                if (clusterName == null || clusterName.equals(cBean.getClusterName()))
                {
                    hostList.addAll(cBean.getMemberNodes());
                }
            }
        }
        else
        {
            LOGGER.error("CLUSTER MAP I/P is NULL : ERROR");
        }

        LOGGER.debug("Host List = " + hostList);

        LOGGER.info("ProvCommonRegClustersHelper.getHostOfTheCluster : Method Exit");

        return new ArrayList(hostList);
    }

    /**
     * Returns the first instance of RAC racName whose host name equals host exactly. The RAC is
     * found by searching every cluster, and null is returned when there is no such instance.
     */
    public ProvCommonDBInstanceDataBean getDBInstanceOnHost(Map clusters, String racName, String host)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getDBInstanceOnHost : Method Entry");
        ProvCommonRACDatabaseDataBean racDBBean = getRACDBDataBean(clusters, racName);

        // getRACDBDataBean returns null for an unknown RAC name, and null is then returned.
        if (racDBBean == null)
            return null;
        // The RAC bean's instance map must be non-null.
        Iterator ite = racDBBean.getDbInstances().values().iterator();

        ProvCommonDBInstanceDataBean temp = null;
        ProvCommonDBInstanceDataBean retBean = null;

        while (ite.hasNext())
        {
            temp = (ProvCommonDBInstanceDataBean) ite.next();
            // An instance with no host name cannot be on the requested host.
            if (temp.getHostName() == null)
                continue;
            // Exact, case-sensitive host comparison; the first match in iteration order is
            // returned.
            if (temp.getHostName().equals(host))
            {
                retBean = temp;
                break;
            }
        }
        LOGGER.debug("Returning DB Instance Databean : " + retBean);

        LOGGER.info("ProvCommonRegClustersHelper.getDBInstanceOnHost : Method Exit");

        return retBean;
    }

    /**
     * Collects the member nodes of every RAC on ASM across all clusters, with duplicates removed
     * by a set; the order is not fixed. The null version list means no version filter.
     */
    public List getASMHostList(Map clusterMap)
    {
        Set hostList = new HashSet();
        // get all the DBs and only publish ASM dbs
        List racDBList = getRACDatabases(clusterMap, null);
        Iterator ite = racDBList.iterator();

        ProvCommonRACDatabaseDataBean racDB = null;

        while (ite.hasNext())
        {
            racDB = (ProvCommonRACDatabaseDataBean) ite.next();
            // The ASM test is per RAC bean, so a host appears if any one of its RACs is on ASM.
            if (racDB != null && racDB.isOnASM())
            {
                hostList.addAll(racDB.getMemberNodes());
            }
        }

        return new ArrayList(hostList);
    }

    /**
     * True when some RAC lists hostName as a member node and has an Oracle home equal to racOH.
     * The home comparison is exact and case-sensitive, and a null map gives false.
     */
    public boolean isRACHomeAvailableOnHost(Map clusterMap, String hostName, String racOH)
    {
        // get all the DBs
        List racDBList = getRACDatabases(clusterMap, null);
        Iterator ite = racDBList.iterator();

        ProvCommonRACDatabaseDataBean racDB = null;

        while (ite.hasNext())
        {
            racDB = (ProvCommonRACDatabaseDataBean) ite.next();
            // contains uses equals, so the host name must match the member-node entry exactly.
            if (racDB != null && racDB.getMemberNodes().contains(hostName))
            {
                if (racDB.getOracleHome() != null && racDB.getOracleHome().equals(racOH))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns one more than the largest number found after racName in the RAC's instance target
     * names, and at least 1. For example, with racName "orcl" and instances "orcl1", "orcl3" and
     * "orcl_x", the suffixes are "1", "3" and "_x", so the result is 4. An unknown RAC gives 1.
     */
    public int getNextInstanceCount(Map clusters, String racName)
    {
        ProvCommonRACDatabaseDataBean racBean = null;
        ProvCommonDBInstanceDataBean dbBean = null;
        String instanceName = null;
        String insCnt;
        // Starting at 1 means a RAC whose instances carry no numeric suffix gets 1.
        int count = 1;
        racBean = getRACDBDataBean(clusters, racName);

        if (racBean != null && !racBean.getDbInstances().isEmpty())
        {
            Iterator ite = racBean.getDbInstances().values().iterator();

            while (ite.hasNext())
            {
                dbBean = (ProvCommonDBInstanceDataBean) ite.next();
                // Each instance needs a non-null target name, because indexOf is called on it.
                instanceName = dbBean.getDbTargetName();

                // indexOf is case-sensitive, so "ORCL1" is ignored for racName "orcl".
                if (instanceName.indexOf(racName) != -1)
                {
                    // Taking the text after the last occurrence handles names where racName
                    // appears twice; "orcl_orcl2" yields "2". A name equal to racName yields "",
                    // which fails to parse.
                    insCnt = instanceName.substring(instanceName.lastIndexOf(racName)
                            + racName.length(), instanceName.length());
                    try
                    {
                        int tempCnt = Integer.parseInt(insCnt);

                        // Only suffixes at or above the current count raise it, so zero and
                        // negative numbers never change the result.
                        if (tempCnt >= count)
                        {
                            count = tempCnt + 1;
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        // Instance target names may have no numeric suffix; ignore them
                    }
                }
            }
        }

        return count;
    }

    /**
     * Returns the data location of the RAC found by searching every cluster, or null when the map
     * is null or the RAC is not found.
     */
    public String getOraDataLocationForRAC(Map clusters, String racTargetName)
    {
        ProvCommonRACDatabaseDataBean racBean = null;

        String oraDataLoc = null;
        if (clusters == null)
        {
            LOGGER.error("Cluster Map is NULL");
        }
        else
        {
            racBean = getRACDBDataBean(clusters, racTargetName);
            if (racBean != null)
            {
                oraDataLoc = racBean.getOraDataLoc();
            }
            else
            {
                LOGGER.error("RAC Bean is null");
            }
        }
        LOGGER.debug("Ora Data Location for : " + racTargetName + " is : " + oraDataLoc);
        return oraDataLoc;
    }

    /**
     * Same lookup as getOraDataLocationForRAC, but returns the RAC's getRacDBSID value.
     */
    public String getRACSID(Map clusters, String racTargetName)
    {
        ProvCommonRACDatabaseDataBean racBean = null;

        String sid = null;
        if (clusters == null)
        {
            LOGGER.error("Cluster Map is NULL");
        }
        else
        {
            racBean = getRACDBDataBean(clusters, racTargetName);
            if (racBean != null)
            {
                sid = racBean.getRacDBSID();
            }
            else
            {
                LOGGER.error("RAC Bean is null");
            }
        }
        LOGGER.debug("SID for : " + racTargetName + " is : " + sid);
        return sid;
    }

    /**
     * 
     * This method returns a List of Clusters. The values returned, are filtered for 
     * the string 'searchVal' the search option. For e.g.
     *   - searchOption = "CRS" and searchVal = "xyz": Clusters whose names contains the string "xyz" are returned
     *   - searchOption = "HOST" and searchVal = "xyz": Clusters having hosts which contains the sring "xyz" are returned (only the hostnames are matched)
     *	 - searchOption = "DB" and searchVal = "xyz": Clusters having databases which contains the string "xyz" are returned
     *   - searchOption = "OH" and searchVal = "xyz": Clusters having homes which contains the sring "xyz" are returned
     *   
     * PLEASE NOTE:-
     * - If the search value contains the char '%', it will be treated as a wildcard.
     * - A null or "" search option or value returns all Clusters.
     */

    public List getClusters(Map clusters, String searchOption, String searchVal)
    {
        // Cluster search works like the RAC search with the same matcher. PTFORM here tests the
        // cluster's stored OS summary, with no lookup and no special unix rule, and an unknown
        // option leaves the list empty.
        LOGGER.info("ProvCommonRegClustersHelper.getClusters : Method Entry");

        // List to hold the clusters
        List clusterList = null;

        if (searchOption == null || searchOption.equals("") || searchVal == null
                || searchVal.equals(""))
        {
            // A missing option or value returns every cluster from getClusterList.
            clusterList = getClusterList(clusters);
        }
        else
        {
            LOGGER.debug("Search Option is = " + searchOption);
            LOGGER.debug("Search Value is = " + searchVal);

            clusterList = new ArrayList();

            if (clusters != null)
            {
                Iterator iteC = clusters.values().iterator();

                ProvCommonClusterDataBean dBean = null;
                ProvCommonRACDatabaseDataBean rBean = null;
                
                Iterator iteR = null;

                while (iteC.hasNext())
                {
                    dBean = (ProvCommonClusterDataBean) (iteC.next());

                    // Option names are compared exactly and are case-sensitive.
                    if (searchOption.equals("CRS"))
                    {
                        if (dBean.getClusterName() != null
                                && this.matches(searchVal, dBean.getClusterName()))
                        {
                            clusterList.add(dBean);
                        }
                    }
                    else if (searchOption.equals("HOST"))
                    {
                        if (!dBean.getMemberNodes().isEmpty())
                        {
                            // The break after the first matching host keeps each cluster in the
                            // list at most once.
                            for (int i = 0; i < dBean.getMemberNodes().size(); i++)
                            {
                                String host = (String) dBean.getMemberNodes().get(i);
                                if (host != null && this.matches(searchVal, host))
                                {
                                    clusterList.add(dBean);
                                    break;
                                }
                            }
                        }
                    }
                    else if (searchOption.equals("OH"))
                    {
                        if (dBean.getOracleHome() != null
                                && this.matches(searchVal, dBean.getOracleHome()))
                        {
                            clusterList.add(dBean);
                        }
                    }
                    else if (searchOption.equals("OH_NAME"))
                    {
                        if (dBean.getOracleHomeName() != null
                                && this.matches(searchVal, dBean.getOracleHomeName()))
                        {
                            clusterList.add(dBean);
                        }
                    }
                    
                    else if(searchOption.equals("PTFORM"))
                    {
                        // A cluster with a null OS summary never matches here.
                        if (dBean.getOsSummary() != null
                                && this.matches(searchVal, dBean.getOsSummary()))
                        {
                            clusterList.add(dBean);
                        }
                    }
                    else if(searchOption.equals("DB"))
                    {
                        iteR = dBean.getClusterDatabases().values().iterator();
                        while (iteR.hasNext())
                        {
                            rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());
                            // The cluster is added once, at its first matching RAC DB.
                            if (searchOption.equals("DB")
                            && rBean.getRacTargetName() != null
                            && this.matches(searchVal, rBean.getRacTargetName()))
                            {
                                clusterList.add(dBean);
                                break;
                            }
                        }
                    }
                } //while (iteC.hasNext())
            } // if (clusters != null)
        } // else

        LOGGER.debug("Cluster List = " + clusterList);

        LOGGER.info("ProvCommonRegClustersHelper.getClusters : Method Exit");

        return clusterList;
    } // getClusters()
    
    
    public List getRACDBsForCluster(Map clusters, String sClusterName )
    {
        LOGGER.info("ProvCommonRegClustersHelper.getRACDBsForCluster : Method Entry");
        // The second clause is always true once the first holds, so the test means a non-null,
        // non-empty cluster name.
        if (sClusterName != null && (sClusterName == null || sClusterName.length() > 0))
        {

            // List to hold the DBs
            List clusterList = null;

            // A null map leaves this list empty.
            clusterList = new ArrayList();

            if (clusters != null)
            {
                Iterator iteC = clusters.values().iterator();

                ProvCommonClusterDataBean dBean = null;
                ProvCommonRACDatabaseDataBean rBean = null;
                
                Iterator iteR = null;

                while (iteC.hasNext())
                {
                    dBean = (ProvCommonClusterDataBean) (iteC.next());

                    // Case-insensitive match; if several clusters match, the RACs of all of them
                    // are returned. Each cluster bean needs a non-null name.
                    if (dBean.getClusterName().equalsIgnoreCase(sClusterName))
            {
                        iteR = dBean.getClusterDatabases().values().iterator();
                        while (iteR.hasNext())
                        {
                            rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());                      
                            clusterList.add(rBean);
                        }
                    }
                }   //while (iteC.hasNext())
            } // if (clusters != null)
        
            LOGGER.debug("Cluster List = " + clusterList);

            LOGGER.info("ProvCommonRegClustersHelper.getClusters : Method Exit");

            return clusterList;
        }
        // A null or empty cluster name returns a new empty list.
        return new ArrayList();
    }


    /**
     * Copies the map's values into a new list in iteration order. Null values are not filtered
     * out, and a null map gives an empty list.
     */
    public List getClusterList(Map clusters)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getClusterList : Method Entry");
        // List to hold the clusters
        List clusterList = new ArrayList();
        
        if (clusters != null)
        {
            Iterator iteC = clusters.values().iterator();
            
            ProvCommonClusterDataBean dBean = null;
            
            while (iteC.hasNext())
            {
                dBean = (ProvCommonClusterDataBean) (iteC.next());
                clusterList.add(dBean);
            }
        }
        
        LOGGER.debug("Cluster List = "+clusterList);
        
        LOGGER.info("ProvCommonRegClustersHelper.getClusterList : Method Exit");
        
        return clusterList;
    }

    
    /**
     * Maps each Oracle home of the RACs in the named cluster, matched ignoring case, to that RAC's
     * shared node list. A null map gives an empty map.
     */
    public Map getRACDBWithSharedNodeListForCluster(Map clusters, String sClusterName)
    {
        LOGGER.info("ProvCommonRegClustersHelper.getRACDBWithSharedNodeListForCluster : Method Entry");

        // Map of Oracle home to shared node list
        Map dbMap = null;

        dbMap = new HashMap();

        if (clusters != null)
        {
            Iterator iteC = clusters.values().iterator();

            ProvCommonClusterDataBean dBean = null;
            ProvCommonRACDatabaseDataBean rBean = null;
            
            Iterator iteR = null;

            while (iteC.hasNext())
            {
                dBean = (ProvCommonClusterDataBean) (iteC.next());

            // Each cluster bean needs a non-null name, since equalsIgnoreCase is called on it.
            if (dBean.getClusterName().equalsIgnoreCase(sClusterName))
            {
                    iteR = dBean.getClusterDatabases().values().iterator();
                    while (iteR.hasNext())
                    {
                        rBean = (ProvCommonRACDatabaseDataBean) (iteR.next());                      
                        // Two RACs with the same home share one key, and the later one in
                        // iteration order replaces the earlier one's list; a null home is kept as
                        // a null key.
                        dbMap.put(rBean.getOracleHome(), rBean.getSharedNodeList());
                    }
                }
            }   //while (iteC.hasNext())
        } // if (clusters != null)
        
        LOGGER.debug("DBMap with shared nodes list = "+dbMap);

        LOGGER.info("ProvCommonRegClustersHelper.getRACDBWithSharedNodeListForCluster : Method Exit");

        return dbMap;
    }

    /**
     * Case-insensitive wildcard substring test using a set of reachable pattern positions. '%' and
     * '*' match any run of characters, and '.' matches any single character. Either argument being
     * null gives false.
     */
    private boolean matches(String pattern, String text)
    {
        if (null == pattern || null == text)
        {
            return false;
        }

        // Both sides are lowercased, which makes every match case-insensitive.
        pattern=pattern.toLowerCase();
        text = text.toLowerCase();
        // Replace the special symbol % with *
        if (pattern.indexOf('%') >= 0)
        {
            // '%' is not a regex metacharacter, so replaceAll swaps each '%' for '*' literally.
            pattern = pattern.replaceAll("%", "*");
        }

        // add terminator characters to both strings
        text = text + '\000';


        // Wrapping the pattern in '*' on both sides turns it into a contains test. For example,
        // "ab" becomes "*ab*".
        if(!pattern.endsWith("*"))
        {
            pattern=pattern+"*";
        }
        if(!pattern.startsWith("*"))
        {
            pattern="*"+pattern;
        }

        // This terminator can match only the terminator added to the text, so the final state is
        // reached only after the whole text is consumed.
        pattern = pattern + '\000';

        // Each position j in the pattern is a state; reaching state N means the whole pattern,
        // including its terminator, has been matched.
        int N = pattern.length(); // number of states
        boolean[] states = new boolean[N + 1];
        boolean[] old = new boolean[N + 1];
        // old holds the states reachable before the current character, and matching starts in
        // state 0.
        old[0] = true;

        // process the text left-to-right, advancing the set of reachable pattern states
        for (int i = 0; i < text.length(); i++)
        {
            // Example: pattern "ab" becomes "*ab*\0" and text "xaby" becomes "xaby\0". 'a' reaches
            // state 2 and 'b' reaches state 3. At 'y', the '*' at 3 reaches 4, and the final '\0'
            // moves 4 to 5 = N, so the result is true.
            char c = text.charAt(i);
            // A fresh array for each character means only states reached by consuming c are
            // carried forward.
            states = new boolean[N + 1]; // initialized to false
            // Setting old[j + 1] for a '*' before the loop reaches j + 1 lets that state also
            // consume c. This is how a star can match zero characters in the same step.
            for (int j = 0; j < N; j++)
            {
                char p = pattern.charAt(j);

                // epsilon transition: epsilon-closure
                if (old[j] && p == '*')
                    old[j + 1] = true;

                // match
                if (old[j] && p == c)
                    states[j + 1] = true;

                // A '.' in the search value matches any character, so a value such as "db.x" also
                // matches "dbax".
                if (old[j] && p == '.')
                    states[j + 1] = true; // wildcard

                // implements Kleene star
                if (old[j] && p == '*')
                    states[j] = true; // don't care, stay in same state
                // Leaving a '*' after consuming c lets it match exactly one more character.
                if (old[j] && p == '*')
                    states[j + 1] = true; // go to next state

            }
            // The states after this character become the starting set for the next one.
            old = states;
        }
        // The last character read is the text's terminator, so states holds the final set here;
        // text is never empty, so the loop always runs.
        return states[N]; // return M state
    }

}
