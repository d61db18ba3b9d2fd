/*
 * Builds and shows a text preview of the target hierarchy for migrating a V1 farm, reading the
 * maps in ExadataFarmMigrationPreProcessor's static supportingData and asking the repository about
 * each target so absent ones get a [NEW] tag. It makes three passes over the logical cluster map:
 * the first gathers SI servers per logical cluster, the second writes the farm, database machine,
 * farm infra, cluster, database, grid and SI server lines, and the third lists cells under each
 * grid. Each text block is logged and then sent to the job output after its NLS heading.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * mResourceBundle and getTargetTypeDisplayName are used unqualified and resolve through the
 * superclass hierarchy.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class ExadataFarmMigrationPreProcessorUtilForV1 extends ExadataFarmMigrationPreProcessor
{
    private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationPreProcessorUtilForV1.class);

	// Depth is shown by two spaces per level in front of "-" for targets and "+" for cluster and
	// grid lines; the farm sits at depth 0, farm infra and database machines at depth 1, farm
	// clusters, the farm infra grid and SI servers at depth 2, and cluster members at depth 3.
	public static void printPreviewV1Topology(Connection repConn, ExecutionContext execContext, String name)
	{
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATE_PREVIEW_TOPOLOGY");
			ArrayList<String> siServersList = new ArrayList<String>();
		    StringBuffer sb = new StringBuffer();
		    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

		    String newTargetQualifier = "";
		    //display the farm group
		    if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, name, "exa_private_cloud") ){
		    	newTargetQualifier = "[NEW]";
		    }
		    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("-" + name +  getTargetTypeDisplayName("exa_private_cloud") + " " + newTargetQualifier));

		    //display all existing dbmachines
		    ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		    HashMap<String,String> dbms = supportingData.getDBMsMap();
		    // HashMap iteration order is unspecified, so the order of lines within a level can
		    // differ between runs.
		    for(Map.Entry<String, String> dbmsEntry: dbms.entrySet()){
		    	String dbmachineName = dbmsEntry.getKey();
		    	sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" + dbmachineName + getTargetTypeDisplayName("oracle_dbmachine")));
		    }

		    //display all existing farm members
		    HashMap<String,HashMap<String,String>> farmInfraSiServersList = new HashMap<String,HashMap<String,String>>();

		    //create the list of SI Servers that need to be assoc with specific xa_infra targets.
		    String logicalClusterName;
		    String cluster1;
		    HashMap<String,String> siServersMap;

		    HashMap<String,HashMap<String,String>> logicalClusterInfos = supportingData.getLogicalClusterMap();
		    for(Map.Entry<String, HashMap<String, String>> logicalClusterInfosEntry: logicalClusterInfos.entrySet()){
		    	logicalClusterName = logicalClusterInfosEntry.getKey();
		    	HashMap<String,String> clusterMap1 = logicalClusterInfosEntry.getValue();

		    	for(Map.Entry<String, String> clusterMap1Entry: clusterMap1.entrySet()){
		    		cluster1 = clusterMap1Entry.getKey();
		    		// A cluster with no SI servers has no entry in the cluster SI servers map and
		    		// adds nothing here.
		    		HashMap<String,String> clusterSiServersMap1 = (HashMap) supportingData.getClusterSiServersMap().get(cluster1);
		    		if(clusterSiServersMap1 == null){
		    			continue;
		    		}
		    		for(Map.Entry<String,String> siServerEntry: clusterSiServersMap1.entrySet()){
			    		siServersMap = farmInfraSiServersList.get(logicalClusterName);
			    		if(siServersMap == null){
			    			siServersMap = new HashMap<String,String>();
			    			farmInfraSiServersList.put(logicalClusterName, siServersMap);
			    		}

			    		// Key and value are the same name, so the map serves as a set and a
			    		// repeated server just overwrites itself.
			    		siServersMap.put(siServerEntry.getKey(), siServerEntry.getKey());
		    		}
		    	}
		    }


		    String additionalParam;
		    String FarmClusterName;
		    String farmInfraName;
		    String cluster;
		    String farmClusterType;
		    String gridName;
			boolean isPhysicalCluster;
			int i;

			HashMap<String,HashMap<String,String>> logicalClusterInfo = supportingData.getLogicalClusterMap();
		    for(Map.Entry<String, HashMap<String, String>> logicalClusterEntry: logicalClusterInfo.entrySet()){
		    	// Reset per logical cluster: with one cluster it stays null and the cluster target
		    	// name comes from the farm infra name alone; with more, each cluster's own name is
		    	// added, e.g. clusters A and B give names from (infra, A) and (infra, B).
		    	additionalParam = null;
		    	logicalClusterName = logicalClusterEntry.getKey();
		    	HashMap<String,String> clusterMap = logicalClusterEntry.getValue();

		    	int clusterCount= clusterMap.size();

		    	farmInfraName = ExadataFarmMigrationUtil.getV1FarmInfraTargetName(repConn, name, logicalClusterName);
			    newTargetQualifier = "";
			    if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, farmInfraName, "exa_infra_private_cloud") ){
			    	newTargetQualifier = "[NEW]";
			    }
			    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" + farmInfraName + getTargetTypeDisplayName("exa_infra_private_cloud") + " " + newTargetQualifier));
		    	for(Map.Entry<String, String> clusterEntry: clusterMap.entrySet()){
		    		cluster = clusterEntry.getKey();

		    		//Craft the type based up on whether it is virtual/physical cluster
		    		farmClusterType = "exa_vm_cluster_private_cloud";		//by default consider it as virtual
		    		isPhysicalCluster = ExadataFarmMigrationUtil.isPhysicalCluster(repConn, cluster);
		    		if(isPhysicalCluster){
		    			farmClusterType = "exa_phys_cluster_private_cloud";
					}

		    		if(clusterCount > 1){
		    			additionalParam = cluster;
		    		}
		    		FarmClusterName = ExadataFarmMigrationUtil.getV1ExadataClusterTargetName(farmInfraName, additionalParam);

		    		newTargetQualifier = "";
		    		if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, FarmClusterName, farmClusterType) ){
		    			newTargetQualifier = "[NEW]";
		    		}
		    		sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("    -" + FarmClusterName + getTargetTypeDisplayName(farmClusterType) + " " + newTargetQualifier));
		    		//get the rac_database list and display it
		    		sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + cluster + getTargetTypeDisplayName("cluster")));
		    		// A cluster with no entry in the RAC or Oracle database maps lists no
		    		// databases of that kind.
		    		HashMap<String,String> clusterRacDatabasesMap = (HashMap) supportingData.getClusterRacDatabasesMap().get(cluster);
		    		if(clusterRacDatabasesMap != null){
			    		for(Map.Entry<String,String> entry: clusterRacDatabasesMap.entrySet()){
			    			String key = entry.getKey();
			    			sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      -" + key + getTargetTypeDisplayName("rac_database")));
			    		}
		    		}

		        	//get the oracle_database list and display it
		    		HashMap<String,String> clusterOracleDatabasesMap = (HashMap) supportingData.getClusterOracleDatabasesMap().get(cluster);
		    		if(clusterOracleDatabasesMap != null){
		        		// Oracle databases that isPartOfRacDatabase reports as part of a RAC
		        		// database are left out, so only standalone ones are listed here.
		        		HashMap<String,String> filteredOracleDatabasesMap = new HashMap<String,String>();
		    			for(Map.Entry<String,String> oracleDbEntry: clusterOracleDatabasesMap.entrySet()){
		    				String dbTargetName = oracleDbEntry.getKey();
		    				if( !ExadataFarmMgmtTargetModelUtil.isPartOfRacDatabase(repConn, dbTargetName, "oracle_database") ){
		    					filteredOracleDatabasesMap.put(dbTargetName, dbTargetName);
		    				}
		    			}

			    		if(filteredOracleDatabasesMap != null){
				    		for(Map.Entry<String,String> entry: filteredOracleDatabasesMap.entrySet()){
				    			String key = entry.getKey();
				    			sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      -" + key + getTargetTypeDisplayName("oracle_database")));
				    		}
			    		}
		    		}
				    	//Display the associated grid name
			    	if(clusterCount == 1){
					    newTargetQualifier = "";
					    gridName = ExadataFarmMigrationUtil.getV2FarmInfraGridTargetName(repConn, farmInfraName);
					    if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid") ){
					    	newTargetQualifier = "[NEW]";
					    }
					    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("      +" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));
	    			}

		    	}
		    		// After all clusters, the farm infra target name itself is used as the grid
		    		// name at the farm infra level, once per logical cluster.
		    		gridName = farmInfraName;
				    newTargetQualifier = "";
				    if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid") ){
				    	newTargetQualifier = "[NEW]";
				    }
				    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("    +" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));
			    	//Display all the si servers associated with the logical cluster
			    	siServersList = new ArrayList<String>();
			    	// The first pass has an entry only for logical clusters that have at least
			    	// one SI server. With none, no SI server lines are listed.
			    	siServersMap = farmInfraSiServersList.get(logicalClusterName);
			    	if(siServersMap != null){
			    	for(Map.Entry<String,String> siServerEntry: siServersMap.entrySet()){
			    		siServersList.add(siServerEntry.getKey());
			    	}
			    	}
			    	for( i=0; i < siServersList.size() ; i++){
			    		sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("    -" + siServersList.get(i) + getTargetTypeDisplayName("oracle_si_server_map")));
			    	}
		    }
		    sb.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));

			// The whole block is logged between markers and then displayed unchanged.
			mLogger.info("Start preview topology...");
			mLogger.info(sb.toString());
			mLogger.info("End preview topology...");
			ExadataFarmMgmtMsgUtil.displayMessage(execContext, sb.toString());

		    //show the association between grid and cell objects
		    StringBuffer sbg = new StringBuffer();
		    sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage(""));
			mLogger.info("Start grid details...");

		    HashMap<String,HashMap<String,String>> storageInfo;
		    HashMap<String,String> cellsMap;
		    String cell;
		    logicalClusterInfo = supportingData.getLogicalClusterMap();
		    for(Map.Entry<String, HashMap<String, String>> logicalClusterEntry: logicalClusterInfo.entrySet()){
		    	logicalClusterName = logicalClusterEntry.getKey();
		    	farmInfraName = ExadataFarmMigrationUtil.getV1FarmInfraTargetName(repConn, name, logicalClusterName);
			    gridName = farmInfraName;
			    newTargetQualifier = "";
			    if( !ExadataFarmMigrationUtil.isExistingTarget(repConn, gridName, "oracle_exadata_grid") ){
			    	newTargetQualifier = "[NEW]";
			    }
			    sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("+" + gridName + getTargetTypeDisplayName("oracle_exadata_grid") + " " + newTargetQualifier));

			    storageInfo = supportingData.getV1LogicalClusterStorageMap();
		    	cellsMap = storageInfo.get(logicalClusterName);
		    	for(Map.Entry<String, String> cellEntry: cellsMap.entrySet()){
		    		cell = cellEntry.getKey();
		    		mLogger.info("    cellName:" + cell);
		    		sbg.append(ExadataFarmMgmtMsgUtil.buildDisplayMessage("  -" +cell + getTargetTypeDisplayName("oracle_exadata")));
			    }
		    }

			mLogger.info(sbg.toString());
			// The heading is displayed before the block so the job output reads heading then
			// cells, while the log holds only the block.
			ExadataFarmMgmtMsgUtil.displayNLSMessage(mResourceBundle, execContext, "MIGRATE_PREVIEW_TOPOLOGY_GRID_DETAILS");
			ExadataFarmMgmtMsgUtil.displayMessage(execContext, sbg.toString());
			mLogger.info("End grid details...");
	}

}
