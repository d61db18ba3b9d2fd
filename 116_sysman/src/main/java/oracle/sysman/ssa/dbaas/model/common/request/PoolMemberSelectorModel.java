/*
 * Backs the selection of database home targets for placement within a zone of a service template.
 * For RAC it loads a map from cluster name to node data for the zone's pool and offers the cluster
 * names as select items. Choosing a cluster rebuilds the home list from that cluster's nodes. For
 * single instance it lists the zone's targets directly. zoneGuid, serviceTemplateGuid and isRac
 * should be set before initialize, because both update methods read them. dbHomeTargets is reused
 * and cleared in place, and a sole entry is preselected.
 */
package oracle.sysman.ssa.dbaas.model.common.request;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;

public class PoolMemberSelectorModel
{
   private String zoneGuid;
   // service template ID (guid)
   private String serviceTemplateGuid;
   private String poolName;
   private String selectedCluster;
   /**
    * Maps cluster name to its node data; null until updateClusters succeeds for a RAC zone.
    */
   private Map<String, List<TargetNodeData>> clusterHomeMap;
   private List<DatabaseTargetBean> dbHomeTargets;

   /**
    * Decides which source updateDbHomeTargets reads, so it must be set before initialize.
    */
   private boolean isRac;
   private int numRacNodes;

   private static final Logger logger = Logger.getLogger(PoolMemberSelectorModel.class);

   public void setZoneGuid(String zoneGuid) {
      this.zoneGuid = zoneGuid;
   }

   public String getZoneGuid() {
      return zoneGuid;
   }

   public void setServiceTemplateGuid(String serviceTemplateGuid) {
      this.serviceTemplateGuid = serviceTemplateGuid;
   }

   public String getServiceTemplateGuid() {
      return serviceTemplateGuid;
   }

   public void setPoolName(String poolName) {
      this.poolName = poolName;
   }

   public String getPoolName() {
      return poolName;
   }

   public void setSelectedCluster(String selectedCluster) {
      this.selectedCluster = selectedCluster;
      // Rebuilds the home list at once so that it matches the chosen cluster.
      updateDbHomeTargets();
   }

   public String getSelectedCluster() {
      return selectedCluster;
   }

   public void setIsRac(boolean isRac) {
      this.isRac = isRac;
   }

   public boolean isIsRac() {
      return isRac;
   }

   public void setNumRacNodes(int numRacNodes) {
      this.numRacNodes = numRacNodes;
   }

   public int getNumRacNodes() {
      return numRacNodes;
   }

   public void initialize()
   {
      updateClusters();
      updateDbHomeTargets();
   }

   public void updateClusters()
   {
      // A non-RAC model or a missing zone leaves clusterHomeMap as it was, possibly from an
      // earlier call.
      if (!(isRac && zoneGuid != null)) {
          return;
      }
         
      	try 
      	{
      		TargetSelectorTarget pool = ServiceRequestHelper.getPoolTargetOfZoneInTemplate(serviceTemplateGuid, zoneGuid);
      		clusterHomeMap = ServiceRequestHelper.getClusterHomesFromPool(pool.getTargetName());
      	} catch (SQLException e)
      	{
      		// On failure the map keeps its previous value, so getClusters may show old clusters or
      		// none.
      		logger.severe("Failed to get cluster names for DB placement in zone id " + zoneGuid, e);
      	}
   }

   public List<SelectItem> getClusters()
   {
      List<SelectItem> targetItems = new ArrayList<SelectItem>();

      if (clusterHomeMap == null || clusterHomeMap.isEmpty())
         return targetItems;

      for (String clusterName: clusterHomeMap.keySet())
      {
         // The cluster name serves as both the value and the label.
         SelectItem item = new SelectItem(clusterName, clusterName);
         targetItems.add(item);
      }
      // if cluster is null and there is only one cluster available,
      // use that by default.
      if ((getSelectedCluster() == null) && (targetItems.size() == 1))
      {
         // This setter also rebuilds dbHomeTargets, so reading the clusters can change the home
         // list.
         setSelectedCluster((String)targetItems.get(0).getValue());
      }
      return targetItems;
   }
   
   /**
    * Returns a List of DatabaseTargetBeans. The selection of the target will be saved on the
    * dbHomeTargets, with the set isSelected method.
    */
   public List<DatabaseTargetBean> getDbHomeTargets()
   {
      return dbHomeTargets;
   }

   public void setDbHomeTargets(List<DatabaseTargetBean> dbHomeTargets) {
      this.dbHomeTargets = dbHomeTargets;
   }

   /**
    * Sets the dbHomeTargets with the new targets that are retrieved from the pool selection. It also preselects the 
    * target when it is the only one in the list.
    */
   public void updateDbHomeTargets()
   {
      if (null == dbHomeTargets)
         dbHomeTargets = new ArrayList<DatabaseTargetBean>();
      else
         dbHomeTargets.clear();
      
      List<String> targetNames = null;
      if (isRac && null != clusterHomeMap)
      {
         // A null or unknown selectedCluster yields no homes, leaving the list empty.
         List<TargetNodeData> dbHomes = clusterHomeMap.get(selectedCluster);
         if (null != dbHomes)
         {
            targetNames = new ArrayList<String>(dbHomes.size());
            for (TargetNodeData dbHome: dbHomes)
            {
               targetNames.add(dbHome.getTargetName());
            }
         }
      }
      
      // The two branches exclude each other on isRac, so at most one of them fills targetNames.
      if (!isRac && null != zoneGuid)
      {
    	  List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfZoneInTemplate(serviceTemplateGuid, zoneGuid);
    	  
    	  if (null != targetNodes) {
    		  targetNames = new ArrayList<String>(targetNodes.size());
    		  for (TargetSelectorTarget target: targetNodes) {
                 targetNames.add(target.getTargetName());
    		  }
    	  }
      }
      

      // Null or empty names leave dbHomeTargets empty and skip the helper lookup.
      if (null != targetNames && !targetNames.isEmpty())
      {
         dbHomeTargets.addAll(
               ServiceRequestHelper.getOracleHomeTargetInfo(targetNames));

         // Preselect the oracle database target if it is the only one
         if ((null != dbHomeTargets) && (dbHomeTargets.size() == 1))
         {
            // For example, a zone with a single home returns a one-entry list that is already
            // selected.
            dbHomeTargets.get(0).setSelected(true); 
         }
      }
   }

}
