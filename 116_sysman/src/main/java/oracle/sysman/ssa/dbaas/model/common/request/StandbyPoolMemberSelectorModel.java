/*
 * Backs the selection of database home targets for a standby placement, drawing from a named
 * standby pool rather than from a zone. For RAC, updateClusters loads cluster-to-node data for the
 * standby pool and getClusters offers the cluster names. Choosing a cluster rebuilds
 * standbydbHomeTargets from that cluster's nodes. For single instance the pool's targets are
 * listed directly. standbyPoolName and isRac should be set before initialize. standbyConfigList is
 * held alongside for the standby configuration details.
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
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;

public class StandbyPoolMemberSelectorModel
{
	private String zoneGuid;
	// service template ID (guid)
	private String serviceTemplateGuid;
	private String selectedCluster;
	private Map<String, List<TargetNodeData>> clusterHomeMap;
	private List<DatabaseTargetBean> standbydbHomeTargets;
	/**
	 * Starts empty rather than null, so callers can read it before any set.
	 */
	private List<StandbyDetailsBean> standbyConfigList = new ArrayList<StandbyDetailsBean>();
	private String standbyPoolName;
	/**
	 * Not read by updateDbHomeTargets, which uses standbyPoolName instead.
	 */
	private String poolName;
	
	private boolean isRac;
	/**
	 * Held for callers; no logic in this class reads it.
	 */
	private int standbyracCount;


	private static final Logger logger = Logger.getLogger(StandbyPoolMemberSelectorModel.class);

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
		// Rebuilds the home list immediately for the new cluster.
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

	public void initialize()
	{
		updateClusters();
		updateDbHomeTargets();
	}

	public void updateClusters()
	{
		// Unlike the zone-based model, no zone is required here; only the standby pool name drives
		// the lookup.
		if (!isRac)
			return;

		try
		{
			clusterHomeMap = ServiceRequestHelper.getClusterHomesFromPool(getStandbyPoolName());
		}
		catch (SQLException e)
		{
			// zoneGuid appears only in the log text; on failure clusterHomeMap keeps its earlier
			// value.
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
			SelectItem item = new SelectItem(clusterName, clusterName);
			targetItems.add(item);
		}
		// if cluster is null and there is only one cluster available,
		// use that by default.
		if ((getSelectedCluster() == null) && (targetItems.size() == 1))
		{
			// Calling the setter also rebuilds standbydbHomeTargets.
			setSelectedCluster((String)targetItems.get(0).getValue());
		}
		return targetItems;
	}

	/**
	 * Sets the list of standby configuration details
	 */
	public void setStandbyConfigList(List<StandbyDetailsBean> standbyConfigList) {
		this.standbyConfigList = standbyConfigList;
	}

	/**
	 * Gets the list of standby configuration details
	 */
	public List<StandbyDetailsBean> getStandbyConfigList() {
		return standbyConfigList;
	}
	
	public void updateDbHomeTargets()
	{
		// This local shadows the poolName field and holds the standby pool name.
		String poolName = getStandbyPoolName();
      
		if (null == standbydbHomeTargets)
			standbydbHomeTargets = new ArrayList<DatabaseTargetBean>();
		else
			standbydbHomeTargets.clear();
		
		List<String> targetNames = null;
		if (isRac && null != clusterHomeMap)
		{
			// An unset or unknown cluster gives no homes and leaves the list empty.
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
		
		// There is no zone check here, so the standby pool name goes to the helper as it is, even
		// when null.
		if (!isRac)
      {
			List<TargetSelectorTarget> targetNodes = ServiceRequestHelper.getTargetsOfPoolInTemplate(poolName);
    	  
			if (null != targetNodes) {
				targetNames = new ArrayList<String>(targetNodes.size());
				for (TargetSelectorTarget target: targetNodes) {
					targetNames.add(target.getTargetName());
				}
			}
		}

		// Only a non-empty name list triggers the home lookup.
		if (null != targetNames && !targetNames.isEmpty())
		{
		    standbydbHomeTargets.addAll(
			ServiceRequestHelper.getOracleHomeTargetInfo(targetNames));
	
		    // Preselect the oracle database target if it is the only one
		    
		    if ((null != standbydbHomeTargets) && (standbydbHomeTargets.size() == 1))
		    {
				// For example, a standby pool with one target comes back with that home already
				// selected.
				standbydbHomeTargets.get(0).setSelected(true); 
			}
		}
	}

	public void setStandbyPoolName(String standbyPoolName) {
		this.standbyPoolName = standbyPoolName;
	}

	public String getStandbyPoolName() {
		return standbyPoolName;
	}

	public void setStandbydbHomeTargets(List<DatabaseTargetBean> standbydbHomeTargets) {
		this.standbydbHomeTargets = standbydbHomeTargets;
	}

	public List<DatabaseTargetBean> getStandbydbHomeTargets() {
		return standbydbHomeTargets;
	}

	public void setStandbyracCount(int standbyracCount) {
		this.standbyracCount = standbyracCount;
	}

	public int getStandbyracCount() {
		return standbyracCount;
	}

}
