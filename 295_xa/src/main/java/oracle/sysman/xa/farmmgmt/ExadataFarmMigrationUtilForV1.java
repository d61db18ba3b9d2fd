/*
 * Builds the farm topology for a V1 farm from the shared supporting data. It creates or updates
 * the farm target on the OMS host's agent and links it to each dbmachine. Then, for every cluster
 * in every logical cluster, it picks agent URLs, creates the farm infra target, and on the first
 * cluster of each logical cluster links the farm to the infra and sets up the grid and its cell
 * links. After that it links SI servers, creates the physical or virtual farm cluster target,
 * links it to the infra and to the cluster, and adds RAC and non-RAC databases. The completed flag
 * is set only if the whole walk ends without an exception.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.SchedulingUtils;

public class ExadataFarmMigrationUtilForV1 extends ExadataFarmMigrationUtil
{
	private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationUtilForV1.class);
	/**
	 * Requires the pre-processor to have filled the supporting data; V1LogicalClusterStorageMap
	 * needs an entry for every logical cluster name, otherwise the cell loop throws a
	 * NullPointerException, and any exception leaves the completed flag false.
	 */
	public static void migrateV1FarmTopology(String farmGroupName,ExecutionContext execContext,Connection conn,ResourceBundle resourceBundle)
		throws Exception
	{
		ManageableEntity xaInfraMe=null;
		// The OMS host's agent URL hosts the farm target and is the last fallback agent for the
		// infra and cluster targets.
		TargetInstance omsHost =SchedulingUtils.getOmsHost();
		String emdUrl = omsHost.getEmdUrl();
		ManageableEntity farmMe = null;
		String cellEmdUrl = null;
		AssociationManager mgr=AssociationManager.instance();
		ExadataFarmMigrationSupportingData supportingData=ExadataFarmMigrationPreProcessor.supportingData;
		String farmName = ExadataFarmMigrationUtil.getFarmTargetName(conn,farmGroupName);
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, "PROCESSING_CREATE_UPDATE", new String[]{farmName,ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud")});
		boolean isNew=false;
		// Existence is checked before the create call, because afterwards the target always exists
		// and a new target could no longer be told apart for counting.
		if(!ExadataFarmMigrationUtil.isExistingTarget(conn, farmName, "exa_private_cloud"))
		{
			isNew = true;
		}
		farmMe =createOrUpdateFarmTarget(execContext,conn, resourceBundle, farmName, emdUrl) ;  //creates Exadata Farm target
		if((farmMe!=null) && isNew)
		{
			supportingData.incrementNewFarmCount();	
		}
		mLogger.info("migrateV1FarmTopology Start topology...");

		HashMap<String,String>dbms=supportingData.getDBMsMap();
		mLogger.info("dbms:"+dbms.toString());
		for (Map.Entry<String, String> ent2 : dbms.entrySet()) 
		{
			String dbmachineName = ent2.getKey();
			addOrUpdateFarmToDbmachineAssoc(execContext,conn, resourceBundle,dbmachineName, farmMe, farmName);  //create Farm to Dbmachine association
		}
		
		// Reset for each logical cluster, so the farm-to-infra link and the grid setup run once
		// per logical cluster, for whichever cluster the HashMap yields first.
		boolean   xaInfraCreated = false; //flag to indicate if xa infra has been created and associated to Farm target
		HashMap<String,HashMap<String,String>>logicalClusterInfo = supportingData.getLogicalClusterMap();
		for (Map.Entry<String, HashMap<String, String>> ent : logicalClusterInfo.entrySet()) 
		{
			String logicalClusterName = ent.getKey();
			xaInfraCreated = false;
			mLogger.info("logicalClusterName:"+logicalClusterName);
			HashMap<String,String>clusterMap = ent.getValue();
			// Decides naming and grid linking further down: with one cluster, no extra name part
			// is passed and the farm cluster is linked to the grid; with two or more, each
			// cluster's name is passed into its farm cluster name.
			int clusterCount = clusterMap.size();
			for (Map.Entry<String, String> ent2 : clusterMap.entrySet()) 
			{
				String cluster = ent2.getKey();
				mLogger.info("    cluster:"+cluster);
				// Virtual is the default; the type changes only when isPhysicalCluster returns
				// true.
				String farmClusterType = "exa_vm_cluster_private_cloud";
				boolean isPhysicalCluster = ExadataFarmMigrationUtil.isPhysicalCluster(conn,cluster);
				if(isPhysicalCluster)
				{
					farmClusterType = "exa_phys_cluster_private_cloud";
				}
				HashMap<String,String> clusterSiServers = supportingData.getClusterSiServersMap().get(cluster);
				String siServerAgentUrl = null;
				// Reset for each cluster, because the cell list and its agent URL are rebuilt on
				// every pass.
				cellEmdUrl = null;
				java.util.ArrayList<String> cells=new java.util.ArrayList<String> ();
				HashMap<String,HashMap<String,String>> storageInfo=supportingData.getV1LogicalClusterStorageMap();//keyed by logical cluster name, then by cell name
				// Keyed by logical cluster, so every cluster of the same logical cluster gets the
				// same cell list.
				HashMap<String,String> cellsMap = storageInfo.get(logicalClusterName);
				for (Map.Entry<String, String> entl2 : cellsMap.entrySet()) 
				{
					String cell = entl2.getKey();
					mLogger.info("    cellName:"+cell);
					TargetInstance tgt = TargetManager.getInstance().getTargetInstance(cell, "oracle_exadata", conn);
					// Only the first cell's agent URL is kept; later cells are only added to the
					// list.
					if(cellEmdUrl==null)
					{
						cellEmdUrl=tgt.getEmdUrl();
						mLogger.info("Cell agent url:"+tgt.getEmdUrl());
					}
					cells.add(cell);
				}
				if (clusterSiServers != null)
				for (Map.Entry<String, String> entSiServer : clusterSiServers.entrySet()) 
				{
					// Stops after the first SI server that gives a URL, so iteration order picks
					// which server's agent is used.
					if(siServerAgentUrl !=null)
						break;
					TargetInstance tgt = TargetManager.getInstance().getTargetInstance(entSiServer.getKey(), "oracle_si_server_map", conn);
					siServerAgentUrl=tgt.getEmdUrl();
					mLogger.info("Si server agent url:"+tgt.getEmdUrl());
				}
				// Fallback chain: the SI server's agent, then the first cell's agent, then the OMS
				// host agent; for example, with no SI servers and no cells both URLs end up as the
				// OMS host agent URL.
				if(siServerAgentUrl==null)
					siServerAgentUrl=cellEmdUrl;
				if(siServerAgentUrl==null)
					siServerAgentUrl=emdUrl;
				if(cellEmdUrl==null)
					cellEmdUrl=siServerAgentUrl;
				// Built from the farm and logical cluster names only, so all clusters of one
				// logical cluster resolve to the same infra name and createTarget runs again for
				// each of them.
				String farmInfraName = ExadataFarmMigrationUtil.getV1FarmInfraTargetName(conn,farmName, logicalClusterName);
				ManageableEntity[] me = new ManageableEntity[1];
				isNew=false;
				if(!ExadataFarmMigrationUtil.isExistingTarget(conn, farmInfraName, "exa_infra_private_cloud"))
				{
					isNew=true;
				}
				me[0] = createTarget(execContext,conn, resourceBundle, farmInfraName, "exa_infra_private_cloud", siServerAgentUrl,2);  //creates Exadata Farm Infra target
				if((me[0]!=null) && isNew)
				{
					supportingData.incrementNewFarmInfraCount();	
				}
				// Overwritten for each cluster; used below for the SI server links and for the
				// infra-to-farm-cluster association.
				xaInfraMe=me[0];
				// Entered only for the first cluster of each logical cluster, because the flag is
				// set inside the block and cleared only when the next logical cluster starts.
				if(!xaInfraCreated)
				{
					
				createFarmToFarmInfraAssoc(execContext,conn, resourceBundle, farmInfraName, farmMe, farmName);  //create Farm to Farm Infra association
				xaInfraCreated=true;
				
				// The grid name is derived from the infra name, so one grid is shared by all
				// clusters of the logical cluster.
				String gridName = ExadataFarmMigrationUtil.getV2FarmInfraGridTargetName(conn,farmInfraName);
				isNew=false;
				if(!ExadataFarmMigrationUtil.isExistingTarget(conn, gridName, "oracle_exadata_grid"))
				{
					isNew=true;
				}
				ManageableEntity gridMe = createGridTargetIfDoesnotExist(execContext,conn, resourceBundle, gridName, cellEmdUrl);  //creates Grid target  
				if((gridMe!=null) && isNew)
				{
					supportingData.incrementNewGridCount();	
				}
				// The infra-to-grid link and the grid-to-cell links are made only when a grid
				// entity was obtained.
				if(gridMe!=null)
				{
					createFarmInfraToGridAssocIfDoesnotExist(execContext,conn,resourceBundle,gridName,me[0],farmInfraName);  //create farm Infra to grid association
					addOrUpdateMigGridCellAssocs(execContext,conn,resourceBundle,gridMe,gridName,cells,6);  //create grid to cell associations
				}
				}
		
				// Rebuilt from the same per-cluster map as above; an absent entry gives an empty
				// list.
				ArrayList<String>siServersList=new ArrayList<String> ();
				HashMap<String,String> clusterSiServersMap = supportingData.getClusterSiServersMap().get(cluster);
				if (clusterSiServersMap != null)
				for (Map.Entry<String, String> siServers : clusterSiServersMap.entrySet()) 
				{
					siServersList.add(siServers.getKey());
				}					
				migAddOrUpdateSiServerAssocs(execContext,conn, resourceBundle, farmInfraName, xaInfraMe, siServersList, 4);  //create farmInfra to siservers associations

				
				ManageableEntity farmClusterMe=null;
				String additionalParam = null;
				// For example, a logical cluster holding clusters A and B yields two farm cluster
				// names that include A and B; a lone cluster gets null as the extra part.
				if(clusterCount>1)
				{
					additionalParam=cluster;
				}
				String FarmClusterName = ExadataFarmMigrationUtil.getV1ExadataClusterTargetName(farmInfraName,additionalParam);
				isNew=false;
				if(!ExadataFarmMigrationUtil.isExistingTarget(conn, FarmClusterName, farmClusterType))
				{
					isNew=true;
				}
				farmClusterMe = createOrUpdateFarmClusterTarget(execContext,conn, resourceBundle, FarmClusterName, siServerAgentUrl, farmClusterType);  //create farm physical/virtual cluster target
				if((farmClusterMe!=null)&&isNew)
				{
					if(isPhysicalCluster)
					{
						supportingData.incrementNewExaPhysicalClusterCount();	
					}
					else
					{
						supportingData.incrementNewExaVirtualClusterCount();	
					}
				}
				ManageableEntity[] toAddDest = new ManageableEntity[1];
				toAddDest[0] = farmClusterMe;
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6,"ADDING_ASSOC_TO", new String[]{xaInfraMe.getName(),ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")});
				// Links the infra target to the farm cluster target with the
				// app_composite_contains relation.
				mgr.saveAssocInstances(conn,"app_composite_contains", xaInfraMe, toAddDest, null);  //create farm infra to  farm physical/virtual cluster association
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE", new String[0]);	
				mLogger.info("Created farm infra to cluster associations between  farm infra target :" + farmInfraName + "amd clusters:"+farmClusterMe.getName());
				
				
				toAddDest = new ManageableEntity[1];
				// The cluster entity is built directly from the type "cluster" and its name, with
				// no lookup.
				toAddDest[0] = new ManageableEntity("cluster",cluster);
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6,"ADDING_ASSOC_TO", new String[]{cluster,ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("cluster")});
				mgr.saveAssocInstances(conn,"app_composite_contains", farmClusterMe, toAddDest, null); //create farm physical/virtual cluster to cluster association
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE", new String[0]);	
				mLogger.info("Created exadata cluster to cluster associations between  target :" + FarmClusterName + "amd cluster:"+cluster);

				// Only a logical cluster with a single cluster links its farm cluster to the grid;
				// the grid is created first if it is missing, and its cell links are refreshed.
				if(clusterCount==1)
				{
					String gridName = ExadataFarmMigrationUtil.getV2FarmInfraGridTargetName(conn,farmInfraName);
					ManageableEntity gridMe = createMigGridTargetIfDoesnotExist(execContext,conn, resourceBundle, gridName, cellEmdUrl,6);	
					if(gridMe!=null)
					{
						addOrUpdateMigGridCellAssocs(execContext,conn,resourceBundle,gridMe,gridName,cells,8); //create grid to cell associations
					}
					migCreateFarmClusterToGridAssocIfDoesnotExist(execContext,conn,resourceBundle,gridName, farmClusterMe,FarmClusterName, farmClusterType);  //create physical/virtual farm cluster to grid  association
				}
						
				HashMap<String,String> clusterRacDatabasesMap = supportingData.getClusterRacDatabasesMap().get(cluster);
				if(clusterRacDatabasesMap!=null)
				{
					// An empty HashMap is passed as the second map argument.
					addFarmClusterAssocs(execContext,conn,resourceBundle,mgr,clusterRacDatabasesMap,new HashMap<String,String>(),"rac_database","deploys",farmClusterMe,6);   //create farm cluster to rac databases associations
				}
				
				
				HashMap<String,String> clusterOracleDatabasesMap = supportingData.getClusterOracleDatabasesMap().get(cluster);
				if(clusterOracleDatabasesMap!=null)
				{
					// Keeps only oracle_database targets for which isPartOfRacDatabase returns
					// false; RAC members are left to the RAC step above.
					HashMap<String,String>filteredOracleDatabasesMap=new HashMap<String,String>();
					
					for (Map.Entry<String, String> entOracleDb : clusterOracleDatabasesMap.entrySet()) 
					{
						String dbTargetName = entOracleDb.getKey();
						if(!ExadataFarmMigrationUtil.isPartOfRacDatabase(conn,dbTargetName,"oracle_database"))
						{
							filteredOracleDatabasesMap.put(dbTargetName, dbTargetName);
						}
						if(filteredOracleDatabasesMap.size()>0)
						{
							addFarmClusterAssocs(execContext,conn,resourceBundle,mgr,filteredOracleDatabasesMap,new HashMap<String,String>(),"oracle_database","deploys",farmClusterMe,6);   //create farm cluster to other database associations
						}
					}	
				}
			}	
		}
		// Reached only when no step above threw; the summary step reports success based on this
		// flag.
		supportingData.setCompleted();
		mLogger.info("New farmInfraCount:"+supportingData.getNewFarmInfraCount());
		mLogger.info("New  gridCount:"+supportingData.getNewGridCount());
		mLogger.info("New  exaPhysicalClusterCount:"+supportingData.getNewExaPhysicalClusterCount());
		mLogger.info("New  exaVirtualClusterCount:"+supportingData.getNewExaVirtualClusterCount());
		mLogger.info("End topology...");
		
	}	
}
