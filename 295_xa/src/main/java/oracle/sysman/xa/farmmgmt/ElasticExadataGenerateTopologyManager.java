/*
 * Turns an elastic Exadata manage request into plan rows for one topology id. populateInputData
 * splits the request into add and delete sets, and for infras being added it compares their
 * current si servers and cells with the input. updateFarmTopology then walks those sets in a fixed
 * order, recording each link to add or remove through addOrUpdateAssoc, deleteAssoc and
 * insertSuggestDetails. Cluster and database rows come from repository queries that map si servers
 * to hosts, hosts to clusters and databases, and si servers to a physical or VM flag, all cached
 * in the shared supportingData. generateTopology writes a farm header row as Running, runs the
 * rest under the class lock, then marks that row Succeeded or Failed, which
 * getGenerateTopologyRunStatus reads back.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.SchedulingUtils;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataCommonDetail;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataManageDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataXaInfraDetail;

/**
 * Builds a proposed topology for an elastic Exadata farm. Nothing here creates associations. Each
 * planned association is written as a row in ELASTIC_XA_TOPOLOGY_DETAILS_E under one topology id.
 * The only calls that can change the target model directly are deleteTarget and deleteFarmInfraTarget,
 * which go through EntityManager.deleteEntity only when given an execution context.
 */
public class ElasticExadataGenerateTopologyManager implements ExadataFarmMgmtConstants {

	private static Logger mLogger = Logger
			.getLogger(ElasticExadataGenerateTopologyManager.class);

	/**
	 * These two fields are static, so every instance of this class shares them. generateTopology
	 * replaces both at the start of each run, and the instance methods read the fields, not their
	 * own parameters. generateTopology holds the class lock for the whole run, so a second run
	 * waits until this one ends.
	 */
	static ExadataFarmMgmtPreprocessedInputData preprocessedInputData = new ExadataFarmMgmtPreprocessedInputData();
	static ExadataFarmMgmtSupportingData supportingData = new ExadataFarmMgmtSupportingData();

	public void generateTopology(Connection repoConn,
			String name,
			int topologyId,
			ElasticExadataManageDetails elasticExadataManageDetails,
			Connection conn) throws Exception {

		// Header row: the farm name and type are written as both target and associated target,
		// with IS_NEW -1 and status Running. It is written before the lock is taken, so a run that
		// is still waiting already reports Running.
		insertSuggestDetails(repoConn, topologyId, name,
				"exa_private_cloud", name,
				"exa_private_cloud", -1, "Running", null);

		synchronized (ElasticExadataGenerateTopologyManager.class) {
		try {

			// Fresh objects for each run, so add and delete sets and cached physical flags from an
			// earlier run are not carried over.
			preprocessedInputData = new ExadataFarmMgmtPreprocessedInputData();
			supportingData = new ExadataFarmMgmtSupportingData();

			// Execution context and resource bundle are null for a generate run. The static
			// objects just created are passed in, so what is filled here is what
			// updateFarmTopology and its helpers later read back from the fields.
			populateInputData(elasticExadataManageDetails, null, repoConn,
					null, preprocessedInputData, supportingData);

			// The null execution context means every deleteTarget reached from this call only
			// logs, so the run produces plan rows and no target deletions.
			updateFarmTopology(topologyId, null, repoConn, null);
			// updateSuggestStatus matches only the header row, because it binds the farm name and
			// type to both the target and the associated target columns.
			updateSuggestStatus(repoConn, topologyId, name,
					"exa_private_cloud", "Succeeded");

		} catch (Exception e) {

			// The exception is dropped after this. updateSuggestStatus also swallows its own SQL
			// errors, so this method returns normally even when the status could not be written,
			// and callers learn the outcome only from the stored status.
			updateSuggestStatus(repoConn, topologyId, name,
					"exa_private_cloud", "Failed");

		}
		}

	}

	/**
	 * Records the rows for one infra being created or updated, in order: farm to infra, infra to
	 * grid, grid to cells, infra to si servers, then farm clusters and their databases. The si
	 * servers come from the static preprocessed data, not from a parameter. The infra must have a
	 * non-null entry in the to-add si server map, and cellList must be non-null, or the size and
	 * addAll calls below throw.
	 */
	public void createOrUpdateFarmInfraTarget(
			int topologyId,
			ExecutionContext execContext,
			Connection repoConn,
			ResourceBundle resourceBundle,
			String farmName,
			ManageableEntity farmMe,
			String farmInfraName,
			ArrayList<String> siServerList,
			ArrayList<String> cellList) throws Exception {

		ExadataFarmMgmtPreprocessedInputData processedInput = preprocessedInputData;

		// create farm to farminfra assoc.
		createFarmToFarmInfraAssoc(topologyId, execContext, repoConn,
				resourceBundle, farmInfraName, farmName);

		// create farm infra to grid assoc.
		// check if grid already exists
		String gridName = ExadataFarmMgmtTargetModelUtil
				.getExistingGridName(repoConn, farmInfraName);

		// No grid was found for the infra, so a name is derived: infra "inf1" gives "inf1 Grid".
		// That target may not exist yet, in which case the infra-to-grid row carries IS_NEW 1.
		if (gridName == null) {
			gridName = farmInfraName + " Grid";
		}
		createFarmInfraToGridAssocIfDoesnotExist(topologyId, execContext,
				repoConn, resourceBundle, gridName, farmInfraName);

		// add/update add grid to cell assocs

		addOrUpdateGridCellAssocs(topologyId, execContext, repoConn,
				resourceBundle, gridName, cellList, farmInfraName);

		// handle siserver

		HashMap<String, String> toDeleteSiServersMap = supportingData
				.getToImplicitDeleteFarmInfraInputSiServerData().get(
						farmInfraName);

		// Logging only. The map is the implicit-delete set for this infra, read from the shared
		// supportingData.
		if (toDeleteSiServersMap != null) {
			for (Map.Entry<String, String> ent : toDeleteSiServersMap
					.entrySet()) {

				mLogger.info("Output  toDeleteSiServersMap:" + ent.getKey(),
						new Object[0]);

			}
		}
		// A null map would make the lookup in addOrUpdateFarmClusterAndAssocs throw, so an empty
		// map is used when nothing is to be removed.
		if (toDeleteSiServersMap == null) {
			toDeleteSiServersMap = new HashMap<String, String>();
		}

		ManageableEntity farmInfraMe = new ManageableEntity(
				"exa_infra_private_cloud", farmInfraName);

		// Records an infra-to-si-server row for each server in the input list, then removal rows
		// for si servers that are attached now but no longer listed.
		addOrUpdateSiServerAssocs(topologyId, execContext, repoConn,
				resourceBundle, farmInfraName, farmInfraMe, processedInput
						.getToAddFarmInfraInputSiServerData().get(farmInfraName));

		// add/update farm infra to physical or vm cluster and database
		// assocs.

		// get old and new siserver list and populate cluster-hosts map
		ArrayList<String> fullSiServerList = new ArrayList<String>();
		// Removed si servers go into the list as well, so their clusters are still found below and
		// the hosts and databases behind them can be recorded for removal. For example, input [s1]
		// with s2 to delete gives [s1, s2].
		fullSiServerList.addAll((Collection<String>) processedInput
				.getToAddFarmInfraInputSiServerData().get(farmInfraName));

		if (toDeleteSiServersMap != null) {
			for (Map.Entry<String, String> entry : toDeleteSiServersMap
					.entrySet()) {
				String key = entry.getKey();
				fullSiServerList.add(key);

			}
		}

		// Rebuilds the cluster to si server to host map in supportingData from the repository.
		// addOrUpdateFarmClusterAndAssocs reads only that map, so this call must come first.
		populateAssociatedClusterData(repoConn, fullSiServerList);

		if (isExistingTarget(repoConn, farmInfraName,
				"exa_infra_private_cloud")) {
			farmInfraMe = new ManageableEntity("exa_infra_private_cloud",
					farmInfraName);
		}

		// Walks every cluster found above and records the farm cluster, cluster and database rows
		// for this infra, with the removal set deciding which hosts are kept.
		addOrUpdateFarmClusterAndAssocs(topologyId, execContext, repoConn,
				resourceBundle, farmInfraName, farmInfraMe, null,
				toDeleteSiServersMap, false);
	}

	/**
	 * Only builds an in-memory entity of the given type and name. It writes no row and does not
	 * touch the repository, so a farm cluster that does not exist yet appears in the plan only
	 * through the association rows recorded later.
	 */
	public ManageableEntity createOrUpdateFarmClusterTarget(int topologyId,
			String farmInfraName, ExecutionContext execContext,
			Connection repoConn, ResourceBundle resourceBundle,
			String clusterName, String emdUrl, String farmClusterType)
			throws Exception {

		ManageableEntity FarmClusterMe = null;
		FarmClusterMe = new ManageableEntity(farmClusterType, clusterName);
		return FarmClusterMe;
	}

	/**
	 * Writes a row with the farm as target and the infra as associated target. IS_NEW is 1 when
	 * the infra target is not yet in the repository.
	 */
	public void createFarmToFarmInfraAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmInfraName, String farmName)
			throws Exception {
		addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
				farmInfraName, "exa_infra_private_cloud", null, farmName,
				"exa_private_cloud", "app_composite_contains");

	}

	/**
	 * A row is written whether or not the grid exists, and IS_NEW tells the two cases apart. The
	 * log line is written either way.
	 */
	public void createFarmInfraToGridAssocIfDoesnotExist(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String gridName, String farmInfraName)
			throws Exception {

		addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
				gridName, "oracle_exadata_grid", null, farmInfraName,
				"exa_infra_private_cloud",
				"app_composite_contains");

		mLogger.info("Created farm infra association with gridName :"
				+ gridName, new Object[0]);

	}

	/**
	 * Records the farm cluster as source and the grid as associated target, with the same IS_NEW
	 * rule as the other add helpers.
	 */
	public void createFarmClusterToGridAssocIfDoesnotExist(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String gridName,
			ManageableEntity farmInfraMe, String farmInfraClusterName,
			String farmClusterType) throws Exception {

		addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
				gridName, "oracle_exadata_grid", farmInfraMe, farmInfraClusterName,
				farmClusterType, "app_composite_contains");

		mLogger.info("Created cluster association with gridName :" + gridName,
				new Object[0]);

	}

	/**
	 * Records one grid-to-cell row for each listed cell, then removal rows for the cells in this
	 * infra's implicit-delete map. An empty list returns before the removal step, so no cell
	 * removals are recorded for that infra either. A null list throws.
	 */
	public void addOrUpdateGridCellAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String gridName,
			ArrayList<String> cells, String farmInfraName) throws Exception {

		if (cells.size() == 0) {
			return;
		}

		for (int i = 0; i < cells.size(); i++) {

			addOrUpdateAssoc(topologyId, execContext, repoConn, null,
					cells.get(i), "oracle_exadata", null, gridName,
					"oracle_exadata_grid", null);

		}

		HashMap<String, String> toDeleteCells = supportingData
				.getToImplicitDeleteFarmInfraInputCellData().get(farmInfraName);

		if (toDeleteCells == null) {
			return;
		}

		ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid",
				gridName);
		for (Map.Entry<String, String> entry : toDeleteCells.entrySet()) {
			mLogger.info(
					"addOrUpdateGridCellAssocs deleting old cell assoc with:"
							+ entry.getKey(), new Object[0]);

			// scanHierarchy is true, so any application_contains association returned for the grid
			// that leads to this cell matches, even when its source is another target. The row
			// still names the grid as the source.
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					entry.getKey(), "oracle_exadata", gridMe,
					"application_contains",
					6, true);

		}

	}

	/**
	 * Follows the same pattern as the cell method: an infra-to-si-server row for each listed
	 * server, then removal rows for the implicit-delete set. Removal here checks the source name,
	 * so only si servers attached directly to the infra are recorded. An empty list returns before
	 * any removal rows.
	 */
	public void addOrUpdateSiServerAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmInfraName,
			ManageableEntity farmInfraMe, ArrayList<String> siServers)
			throws Exception {

		if (siServers.size() == 0) {
			return;
		}
		for (int i = 0; i < siServers.size(); i++) {
			addOrUpdateAssoc(topologyId, execContext, repoConn, null,
					siServers.get(i), "oracle_si_server_map", null,
					farmInfraName, "exa_infra_private_cloud", null);
		}

		HashMap<String, String> toDeleteSiServers = supportingData
				.getToImplicitDeleteFarmInfraInputSiServerData().get(
						farmInfraName);

		if (toDeleteSiServers == null) {
			return;
		}

		for (Map.Entry<String, String> entry : toDeleteSiServers.entrySet()) {
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					entry.getKey(), "oracle_si_server_map", farmInfraMe,
					"app_composite_contains",
					4);
		}

	}

	/**
	 * Nothing is recorded as a plan row. With a null execution context it only logs.
	 */
	public static void deleteFarmTarget(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmName)
			throws Exception {

		deleteTarget(topologyId, execContext, repoConn, resourceBundle,
				farmName, "exa_private_cloud",
				2);

	}

	/**
	 * With a non-null execContext this actually deletes the entity and commits at once; a generate
	 * run passes null and nothing is deleted. It is not recorded as a plan row.
	 * indentSize has no effect. On failure the exception is logged and rethrown.
	 */
	public static void deleteTarget(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String targetName,
			String targetType, int indentSize) throws Exception {

		TargetInstance tgt = null;

		mLogger.info("Entering deleteTarget, target :" + targetName,
				new Object[0]);

		ManageableEntity me = new ManageableEntity(targetType, targetName);
		me.setHostName(null);
		me.setAgent(null);

		String targetTypeDisplayName = ExadataFarmMgmtMsgUtil
				.getTargetTypeDisplayName(targetType);

		try {

			if (execContext != null) {
			EntityManager mgr = EntityManager.instance();
			mgr.deleteEntity(repoConn, me, false);
			// Commits right after the delete, so the removal holds even if a later step in the
			// same cascade throws.
			repoConn.commit();
			}

			mLogger.info("Exiting deleteTarget, deleted target :" + targetName,
					new Object[0]);

		} catch (Exception e) {
			mLogger.info("Exception from deleteTarget target :" + e.getMessage(),
					new Object[0]);

			throw e;
		}

	}

	/**
	 * Records removal rows for every cell the grid points to directly through
	 * application_contains. A null destName means no name filter. Errors are logged as severe and
	 * rethrown.
	 */
	public void deleteGridCellAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity gridMe,
			String gridName, int indentSize) throws Exception {

		mLogger.info("Entering deleteGridCellAssocs for gridName:" + gridName,
				new Object[0]);

		try {
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					null, "oracle_exadata", gridMe, "application_contains",
					indentSize);

		} catch (Exception e) {
			mLogger.severe("deleteGridCellAssocs Exception:" + e.getMessage(), new Object[0]);
			throw e;
		}

		mLogger.info("Exiting deleteGridCellAssocs for gridName:" + gridName,
				new Object[0]);

	}

	/**
	 * Records removal rows for every si server directly under the infra. It has no catch of its
	 * own, so failures come straight from deleteAssoc, which logs and rethrows.
	 */
	public void deleteSiServerAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
			String farmInfraName) throws Exception {

		mLogger.info(
				"Entering deleteSiServerAssocs for farmInfra:" + farmInfraName,
				new Object[0]);

		deleteAssoc(topologyId, execContext, repoConn, resourceBundle, null,
				"oracle_si_server_map", farmInfraMe,
				"app_composite_contains", 6);

		mLogger.info(
				"Exiting deleteSiServerAssocs for farmInfra:" + farmInfraName,
				new Object[0]);
	}

	/**
	 * Records a removal row for this grid's infra-to-grid link only. If the infra has no such live
	 * association, nothing is recorded.
	 */
	public void deleteFarmInfraToGridAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String gridName,
			ManageableEntity farmInfraMe, String farmInfraName) throws Exception {

		mLogger.info(
				"Entering deleteFarmInfraToGridAssoc for farmInfra:"
						+ farmInfraName, new Object[0]);
		deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
				gridName, "oracle_exadata_grid", farmInfraMe,
				"app_composite_contains", 6);

		mLogger.info(
				"Exiting deleteFarmInfraToGridAssoc for farmInfra:"
						+ farmInfraName, new Object[0]);
	}

	/**
	 * VM farm clusters are handled before physical ones. Each pass is independent and returns
	 * early if the infra has none of that type.
	 */
	public void deleteFarmInfraFarmClusterAndAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
			String farmInfraName) throws Exception {

		// vm
		deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(topologyId,
				execContext, repoConn, resourceBundle, farmInfraMe,
				farmInfraName, "exa_vm_cluster_private_cloud");

		// physical
		deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(topologyId,
				execContext, repoConn, resourceBundle, farmInfraMe,
				farmInfraName, "exa_phys_cluster_private_cloud");
	}

	public void deleteFarmInfraFarmClusterAndAssocsForFarmClusterType(
			int topologyId, ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
			String farmInfraName, String farmClusterType) throws Exception {

		mLogger.info(
				"Entering deleteFarmInfraFarmClusterAndAssocsForFarmClusterType for farmInfra:"
						+ farmInfraName + " for type:" + farmClusterType,
				new Object[0]);

		// This live association check lets an infra with no farm clusters of this type skip
		// deleteAssoc and the whole cascade.
		HashMap<String, String> currentAssocs = getAssocTargets(repoConn, null,
				farmClusterType, farmInfraMe,
				"app_composite_contains");

		if (currentAssocs == null || currentAssocs.size() == 0) {
			return;
		}

		// Returns the farm cluster names it recorded, and these drive the per-cluster cascade
		// below. An empty list skips the cascade.
		ArrayList<String> FarmClusters = deleteAssoc(topologyId, execContext,
				repoConn, resourceBundle, null, farmClusterType, farmInfraMe,
				"app_composite_contains", 6);

		if (FarmClusters != null && FarmClusters.size() > 0) {
			for (int i = 0; i < FarmClusters.size(); i++) {
				ManageableEntity vmMe = new ManageableEntity(farmClusterType,
						FarmClusters.get(i));
				// skipDerivedTargetCleanup is false, so the cascade also records removal of the
				// farm cluster's links to its cluster and database targets.
				deleteFarmClusterTargetAndAssocs(topologyId, execContext,
						repoConn, resourceBundle, FarmClusters.get(i),
						farmClusterType, vmMe, 6, false);

			}
		}

		mLogger.info(
				"Exiting deleteSiServerAssocs for farmInfra:" + farmInfraName,
				new Object[0]);
	}

	/**
	 * Convenience form that always keeps the cluster dissociation step, since
	 * skipClusterDissociation is false.
	 */
	public void deleteFarmClusterTargetAndAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmClusterName,
			String farmClusterType, ManageableEntity vmMe, int indentSize,
			boolean skipDerivedTargetCleanup) throws Exception {

		deleteFarmClusterTargetAndAssocs(topologyId, execContext, repoConn,
				resourceBundle, farmClusterName, farmClusterType, vmMe,
				indentSize, skipDerivedTargetCleanup, false);
	}

	/**
	 * Records removal of a farm cluster's grid links and, unless skipped, its cluster,
	 * single-instance and RAC database links, then calls deleteTarget for the farm cluster.
	 * skipDerivedTargetCleanup skips all three derived steps, and skipClusterDissociation skips
	 * only the cluster one. The grids map comes from getAssocTargets and is never null, so a farm
	 * cluster without grids just skips the loop.
	 */
	public void deleteFarmClusterTargetAndAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmClusterName,
			String farmClusterType, ManageableEntity vmMe, int indentSize,
			boolean skipDerivedTargetCleanup, boolean skipClusterDissociation)
			throws Exception {

		// get farm cluster to grid; if it was the only assoc of that grid,
		// delete that grid also.
		HashMap<String, String> grids = getAssocTargets(repoConn, null,
				"oracle_exadata_grid", vmMe, "app_composite_contains");

		for (Map.Entry<String, String> entry : grids.entrySet()) {
			String gridName = entry.getKey();
			ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid",
					gridName);

			// if last grid assoc, delete grid-cell and grid targets

			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					gridName, "oracle_exadata_grid", vmMe,
					"app_composite_contains", indentSize);

			// Removal of the grid's cells and of the grid target happens only when the live
			// repository shows no app_composite_contains association into the grid. A failed count
			// is treated as not last, so the grid is kept.
			if (isLastGridAssoc(repoConn, gridName)) {
				deleteGridCellAssocs(topologyId, execContext, repoConn,
						resourceBundle, gridMe, gridName, indentSize
								+ 4);

				deleteTarget(topologyId, execContext, repoConn, resourceBundle,
						gridName, "oracle_exadata_grid", indentSize
								+ 4);
			}
		}

		if (!skipDerivedTargetCleanup) {
			// cluster
			if (!skipClusterDissociation) {
				deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
						null, "cluster", vmMe,
						"app_composite_contains", indentSize);
			}

			// database
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					null, "oracle_database", vmMe,
					"deploys", indentSize);
			// rac
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					null, "rac_database", vmMe,
					"deploys", indentSize);

		}

		// The name comes from vmMe, not from farmClusterName. The callers in this class build vmMe
		// from that same name.
		deleteTarget(topologyId, execContext, repoConn, resourceBundle,
				vmMe.getName(), farmClusterType, 4);
	}

	/**
	 * Records removal of everything under one infra, in this order: si server links; then for each
	 * grid, its cells, the infra-to-grid link and the grid target; then VM and physical farm
	 * clusters with their cascades; then the farm-to-infra link; and last the infra target itself.
	 * With a null execution context only the rows are written.
	 */
	public void deleteFarmInfraTarget(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmName, String farmInfraName)
			throws Exception {

		mLogger.info("Entering deleteFarmInfraTarget for :" + farmInfraName,
				new Object[0]);

		ManageableEntity farmMe = new ManageableEntity(
				"exa_private_cloud", farmName);

		ManageableEntity farmInfraMe = new ManageableEntity(
				"exa_infra_private_cloud", farmInfraName);

		// delete all siservers
		deleteSiServerAssocs(topologyId, execContext, repoConn, resourceBundle,
				farmInfraMe, farmInfraName);

		// delete grid, assoc grid-cell and farm infra-grid assocs

		HashMap<String, String> grids = getAssocTargets(repoConn, null,
				"oracle_exadata_grid", farmInfraMe,
				"app_composite_contains");
		// The grids come from the infra's live associations. Unlike the farm cluster cascade, no
		// last-association check is made before each grid's cells and target are handled.
		for (Map.Entry<String, String> entry : grids.entrySet()) {
			String gridName = entry.getKey();

			mLogger.info(" deleteFarmInfraTarget grid assoc for  :"
					+ farmInfraName + ", grid:" + gridName,
					new Object[0]);

			ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid",
					gridName);
			deleteGridCellAssocs(topologyId, execContext, repoConn,
					resourceBundle, gridMe, gridName,
					4);

			deleteFarmInfraToGridAssoc(topologyId, execContext, repoConn,
					resourceBundle, gridName, farmInfraMe, farmInfraName);

			deleteTarget(topologyId, execContext, repoConn, resourceBundle,
					gridName, "oracle_exadata_grid", 4);
		}

		// delete the farm-infra to phys/vm cluster, database targets
		deleteFarmInfraFarmClusterAndAssocs(topologyId, execContext, repoConn,
				resourceBundle, farmInfraMe, farmInfraName);

		// disassociate from farm
		deleteFarmToFarmInfraAssoc(topologyId, execContext, repoConn,
				resourceBundle, farmInfraName, farmMe);

		deleteTarget(topologyId, execContext, repoConn, resourceBundle,
				farmInfraName, "exa_infra_private_cloud",
				2);

		mLogger.info("Exiting deleteFarmInfraTarget for :" + farmInfraName,
				new Object[0]);

	}

	/**
	 * Writes one plan row with the source as target and the destination as associated target.
	 * IS_NEW is 0 when the destination target already exists and 1 otherwise. A value of 1 leaves
	 * the column to its default, while 0 is written explicitly with no status. For example, a new
	 * grid "inf1 Grid" under infra inf1 gives (inf1, exa_infra_private_cloud, inf1 Grid,
	 * oracle_exadata_grid) with IS_NEW defaulted.
	 */
	public void addOrUpdateAssoc(int topologyId, ExecutionContext execContext,
			Connection repoConn, ResourceBundle resourceBundle,
			String destName, String destType, ManageableEntity sourceMe,
			String sourceName, String sourceType, String assocType)
			throws Exception {

		// The existence check reads the live repository, so an item that exists only as a planned
		// row counts as new.
		boolean exists = isExistingTarget(repoConn, destName, destType);

		int isNew = 1;
		if (exists) {
			isNew = 0;
		}

		insertSuggestDetails(repoConn, topologyId, sourceName, sourceType,
				destName, destType, isNew, null, null);

	}

	/**
	 * Looks up the live associations of sourceMe with assocType and keeps those whose destination
	 * type matches and, when destName is given, whose destination name matches. Without
	 * scanHierarchy, the source must also be sourceMe by name. Each kept destination gets a
	 * TO_DELETE row naming sourceMe as source, and nothing is removed from the repository. Returns
	 * the names in the order found, so a destination matched twice appears twice.
	 */
	public ArrayList<String> deleteAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String destName, String destType,
			ManageableEntity sourceMe, String assocType, int indentSize,
			boolean scanHierarchy) throws Exception {
		try {
			int index = 0;
			ArrayList<String> destList = new ArrayList<String>();

			AssociationManager mgra = AssociationManager.instance();

			EntityManager mgre = EntityManager.instance();
			List<AssocInstance> assocs = mgre.getAssociations(repoConn,
					sourceMe, assocType);

			for (AssocInstance i : assocs) {

				if ((scanHierarchy || i.getSource().getName()
						.equals(sourceMe.getName()))
						&& i.getDestination().getType().equals(destType)) {

					if (destName == null
							|| destName.equals(i.getDestination().getName()))

					{
						destList.add(i.getDestination().getName());
						mLogger.info("deleteAssoc to delete assocs name "
								+ i.getDestination().getName() + ", type:"
								+ i.getDestination().getType(), new Object[0]);

					}

				}
			}

			// record each matched association as to be deleted.
			for (int j = 0; j < destList.size(); j++) {
				// Status TO_DELETE selects the branch that writes both IS_NEW and STATUS. Each row
				// therefore binds seven values: id, source name and type, destination name and
				// type, 0, and TO_DELETE.
				insertSuggestDetails(repoConn, topologyId, sourceMe.getName(),
						sourceMe.getType(), destList.get(j), destType, 0,
						"TO_DELETE", null);
			}

			return destList;
		} catch (Exception e) {
			mLogger.info("Exception from deleteAssoc :" + e.getMessage(),
					new Object[0]);

			// Logged at info level and rethrown unchanged, so callers such as deleteGridCellAssocs
			// see the original exception.
			throw e;
		}
	}

	/**
	 * Replaces supportingData's cluster map with a fresh one, then fills it from the repository.
	 * It first finds the host members of each given si server map, then the cluster targets those
	 * hosts belong to. The result maps cluster name to si server name to a set of host names,
	 * where each host maps to itself. An empty list leaves the map empty, and
	 * addOrUpdateFarmClusterAndAssocs then does nothing. Query errors are logged rather than
	 * thrown, so the map can be partly filled.
	 */
	public static void populateAssociatedClusterData(Connection conn,
			ArrayList<String> siServers) {
		mLogger.info("Entering populateAssociatedClusterData", new Object[0]);

		supportingData
				.setClusterToSiServersToHostsMap(new HashMap<String, HashMap<String, HashMap<String, String>>>());
		HashMap<String, HashMap<String, HashMap<String, String>>> clusterToSiServersToHostsMap = supportingData
				.getClusterToSiServersToHostsMap();

		if (siServers.size() == 0) {
			return;
		}

		// The single bind is an Oracle collection of type MGMT_MEDIUM_STRING_ARRAY, and
		// TABLE(CAST(...)) lets the IN clause take the whole list at once. The ORDER BY affects
		// only the log order, since the nested maps are unordered.
		String sql = " WITH HOSTS AS ( \n"
				+ "            SELECT \n"
				+ "                fm.aggregate_target_name as si_server_name, fm.member_target_name as target_name,  fm.member_target_type as target_type,fm.member_target_guid as target_guid\n"
				+ "               FROM mgmt$target_flat_members fm\n\n"
				+ "            WHERE fm.aggregate_target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n"
				+ " and fm.aggregate_target_type='oracle_si_server_map' and fm.member_target_type='host'\n"
				+ "    \n"
				+ "             ) SELECT dest.si_server_name as si_server_name,  dest.target_name as host_name, src.aggregate_target_name as target_name,src.aggregate_target_type as target_type\n"
				+ "             FROM mgmt$target_flat_members src,\n"
				+ "                 HOSTS dest\n"
				+ "            WHERE \n"
				+ "                src.member_target_guid = dest.target_guid\n"
				+ "             AND dest.target_type ='host'\n"
				+ "             AND src.aggregate_target_type ='cluster' order by target_name, si_server_name,  host_name                ";

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetName = null;
		String siServerName = null;
		String targetType = null;
		String hostName = null;

		try {

			ArrayDescriptor aDesc = new ArrayDescriptor(
					"MGMT_MEDIUM_STRING_ARRAY", conn);

			ARRAY strArray = new ARRAY(aDesc, conn, siServers.toArray());

			stmt = conn.prepareStatement(sql);
			stmt.setArray(1, strArray);

			rs = stmt.executeQuery();

			while (rs.next()) {

				siServerName = rs.getString(1);
				hostName = rs.getString(2);
				targetName = rs.getString(3);
				targetType = rs.getString(4);

				// Example: rows (s1, h1, c1) and (s1, h2, c1) give {c1: {s1: {h1, h2}}}, and a
				// later row (s2, h3, c1) adds s2 under c1.
				if (clusterToSiServersToHostsMap.get(targetName) == null) {
					clusterToSiServersToHostsMap.put(targetName,
							new HashMap<String, HashMap<String, String>>());

				}

				HashMap<String, HashMap<String, String>> siServersToHostsMap = clusterToSiServersToHostsMap
						.get(targetName);

				if (siServersToHostsMap.get(siServerName) == null) {
					siServersToHostsMap.put(siServerName,
							new HashMap<String, String>());
				}

				HashMap<String, String> hostsMap = siServersToHostsMap
						.get(siServerName);
				hostsMap.put(hostName, hostName);

				mLogger.info("populateAssociatedClusterData targetName:"
						+ rs.getString(3) + " , targetType:" + rs.getString(4),
						new Object[0]);

			}

			// Physical flags are filled only after the cluster query succeeds. If that query
			// throws, this call is skipped and getFarmClusterTargetType falls back to VM.
			ElasticExadataGenerateTopologyManager.getPhysicalExadataSiServers(
					conn, siServers);

		} catch (Exception e) {
			mLogger.severe("populateAssociatedClusterData Exception:" + e.getMessage(), new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return;
	}

	/**
	 * For each cluster in supportingData's map, this works out the farm cluster target for this
	 * infra. It sorts the cluster's hosts and their databases into keep and remove sets, depending
	 * on whether each si server is being removed, and records the database diff. It then records
	 * either the cluster and infra links, when at least one si server stays, or the removal of the
	 * farm cluster and its links. toDeleteSiServersMap must be non-null.
	 */
	public void addOrUpdateFarmClusterAndAssocs(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmInfraName,
			ManageableEntity farmInfraMe, String emdUrl,
			HashMap<String, String> toDeleteSiServersMap, boolean isRefresh)
			throws Exception {

		HashMap<String, HashMap<String, HashMap<String, String>>> clusters = supportingData
				.getClusterToSiServersToHostsMap();

		if (clusters.size() == 0) {
			return;
		}

		HashMap<String, String> existingExadataCluterTargetNameMap = new HashMap<String, String>();
		HashMap<String, String> existingExadataCluterTargetTypeMap = new HashMap<String, String>();

		// Existing farm clusters linked to a cluster supply the name and type to reuse. Clusters
		// not found here get a derived name, and a type taken from their si servers.
		populateExistingClusterAssociationToExCluster(repoConn, farmInfraName,
				existingExadataCluterTargetNameMap,
				existingExadataCluterTargetTypeMap);

		AssociationManager mgr = AssociationManager.instance();

		ArrayList<String> destList = new ArrayList<String>();

		for (Map.Entry<String, HashMap<String, HashMap<String, String>>> entry : clusters
				.entrySet()) {
			String key = entry.getKey();

			// Names are copied into a list first, and index i then picks the cluster name in
			// several places below.
			destList.add(key);

			mLogger.info(
					"addOrUpdateClusterAssocs to add assocs for name: " + key,
					new Object[0]);
		}

		ManageableEntity FarmClusterMe = null;
		String siServer = null;
		String farmClusterType = null;

		for (int i = 0; i < destList.size(); i++) {

			String clusterName = destList.get(i);

			HashMap<String, String> oracleDatabasesList = new HashMap<String, String>();
			HashMap<String, String> oracleDatabasesToDeleteList = new HashMap<String, String>();
			HashMap<String, String> racDatabasesList = new HashMap<String, String>();
			HashMap<String, String> racDatabasesToDeleteList = new HashMap<String, String>();

			HashMap<String, String> hostsList = new HashMap<String, String>();
			HashMap<String, String> hostsToDeleteList = new HashMap<String, String>();

			boolean atLeastOneSiServerExists = false;
			siServer = null;

			farmClusterType = existingExadataCluterTargetTypeMap.get(clusterName);
			
			String FarmClusterName = existingExadataCluterTargetNameMap.get(clusterName);
			// Example: infra "inf1" and cluster "c1" with no existing farm cluster give "inf1 c1".
			if(FarmClusterName == null){
				FarmClusterName = farmInfraName + " " + clusterName;
			}
			
			HashMap<String, String> siServersForCluster = getAllSiServersForCluster(clusterName);

			if (siServersForCluster != null) {

				for (Map.Entry<String, String> siServerEntry : siServersForCluster
						.entrySet()) {

					boolean toDeleteSiServerAssocs = false;

					siServer = siServerEntry.getKey();
					
					// A si server in the implicit-delete set sends its hosts and databases to the
					// remove sets. Any other si server marks the cluster as still in use.
					if (toDeleteSiServersMap.get(siServer) != null) {

						toDeleteSiServerAssocs = true;

						mLogger.info(
								"Siserver assocs to delete for " + clusterName
										+ " :" + siServer, new Object[0]);
					} else {
						atLeastOneSiServerExists = true;

						mLogger.info(
								"Siserver assocs to add for " + clusterName
										+ " :" + siServer, new Object[0]);
					}

					HashMap<String, String> hosts = null;

					if (clusters.get(clusterName) != null) {
						hosts = clusters.get(clusterName).get(
								siServer);
					}

					mLogger.info(
							"hosts for " + siServer + " :" + hosts,
							new Object[0]);
					String hostsStr = "";
					ArrayList<String> assocHosts = new ArrayList<String>();

					int index = 0;

					// A si server with no recorded hosts adds nothing to either set, but it still
					// counts toward atLeastOneSiServerExists.
					if (hosts != null) {
						for (Map.Entry<String, String> hostsEntry : hosts
								.entrySet()) {
							String host = hostsEntry.getKey();
							if (index > 0) {
								hostsStr = hostsStr + ",";
							}
							assocHosts.add(host);

							hostsStr = hostsStr + "'" + host + "'";
							index++;

							if(toDeleteSiServerAssocs==false){
							hostsList
									.put(host,
											host);
							
							mLogger.info(
									"Adding to hostlist for " + siServer
											+ " :" + host, new Object[0]);
							} else{
								hostsToDeleteList.put(host, host); 
								
								mLogger.info(
										"Adding to hostDeletelist for " + siServer
												+ " :" + host, new Object[0]);
							}
						}

						// Databases are looked up per si server's hosts, so one database can end
						// up in both the keep and the remove maps. applyDiff resolves that by
						// keeping it.
						if (toDeleteSiServerAssocs == false) {
							populateAssociatedTargetData(repoConn, assocHosts,
									oracleDatabasesList, racDatabasesList);

						} else {
							populateAssociatedTargetData(repoConn, assocHosts,
									oracleDatabasesToDeleteList,
									racDatabasesToDeleteList);

						}

					}

				}
			}

			// siServer still holds the last key iterated above, so the fallback type is the one
			// derived for that si server. If the cluster had no si servers, the type stays null
			// and the cluster is skipped.
			if (farmClusterType == null && siServer != null) {
				// determine type from the supporting data
				farmClusterType = getFarmClusterTargetType(siServer);

			}

			if (farmClusterType == null) {
				continue;
			}

			FarmClusterMe = null;

			String actionNLSId = "UPDATING";
			// When some si server stays, an existing farm cluster gets a fresh entity of the same
			// name, and otherwise createOrUpdateFarmClusterTarget supplies one. Either way the
			// result is only an in-memory entity.
			if (atLeastOneSiServerExists) {
				// create new
				if (isExistingTarget(repoConn, FarmClusterName, farmClusterType)) {
					FarmClusterMe = new ManageableEntity(farmClusterType,
							FarmClusterName);
					if (isRefresh) {
						actionNLSId = "REFRESHING";
					}
				} else {

					FarmClusterMe = createOrUpdateFarmClusterTarget(topologyId,
							farmInfraName, execContext, repoConn,
							resourceBundle, FarmClusterName, emdUrl,
							farmClusterType);
				}
			} else {
				// Every si server is being removed, so the entity is built only to let its
				// associations be recorded for removal.
				FarmClusterMe = new ManageableEntity(farmClusterType,
						FarmClusterName);
			}

			// add/update diff

			applyDiff(topologyId, execContext, repoConn, resourceBundle, mgr,
					oracleDatabasesList, oracleDatabasesToDeleteList,
					"oracle_database", "deploys",
					FarmClusterMe, 6);

			// Single-instance and RAC databases are diffed separately, each against the farm
			// cluster's deploys association.
			applyDiff(topologyId, execContext, repoConn, resourceBundle, mgr,
					racDatabasesList, racDatabasesToDeleteList,
					"rac_database", "deploys",
					FarmClusterMe, 6);

			if (atLeastOneSiServerExists) {
				// add/update farm infra to phy/vm cluster assocs and phys
				// cluster to cluster assocs

				ManageableEntity[] clusterDests = new ManageableEntity[1];
				clusterDests[0] = new ManageableEntity("cluster", destList.get(i));
				mLogger.info("To create assoc from VM cluster "
						+ FarmClusterMe.getName() + " to cluster:" + destList.get(i),
						new Object[0]);

				// Writes a row from the farm cluster to the cluster, then one from the infra to
				// the farm cluster. IS_NEW for each depends on whether the cluster and the farm
				// cluster already exist.
				addOrUpdateAssoc(topologyId, execContext, repoConn,
						resourceBundle, destList.get(i),
						"cluster", null, FarmClusterMe.getName(),
						FarmClusterMe.getType(),
						"app_composite_contains");

				mLogger.info("Created assoc from VM cluster "
						+ FarmClusterMe.getName() + " to cluster:" + destList.get(i),
						new Object[0]);

				ManageableEntity[] toAddDest = new ManageableEntity[1];
				toAddDest[0] = FarmClusterMe;

				addOrUpdateAssoc(topologyId, execContext, repoConn,
						resourceBundle, FarmClusterMe.getName(),
						FarmClusterMe.getType(), null, farmInfraName,
						"exa_infra_private_cloud",
						"app_composite_contains");

				mLogger.info(
						"Created farm infra to cluster associations between farm infra target :"
								+ farmInfraName + "and farm clusters(physical or vm cluster ):"
								+ FarmClusterMe.getName(), new Object[0]);

			} else {
				// delete all targets when no si server exists

				// delete farm cluster to farm infra assoc

				ManageableEntity[] toDeleteDest = new ManageableEntity[1];
				toDeleteDest[0] = FarmClusterMe;

				// Removal rows are written only where the live repository already has the
				// association, so a farm cluster that never existed produces none of them.
				deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
						FarmClusterMe.getName(), FarmClusterMe.getType(),
						farmInfraMe, "app_composite_contains",
						6);

				mLogger.info(
						"Deleted farm infra to physical or vm cluster associations between  farm infra target :"
								+ farmInfraName + "and clusters:"
								+ FarmClusterMe.getName(), new Object[0]);

				deleteAssoc(
						topologyId,
						execContext,
						repoConn,
						resourceBundle,
						destList.get(i),
						"cluster",
						FarmClusterMe,
						"app_composite_contains",
						6);

				mLogger.info("Deleted assoc from VM cluster "
						+ FarmClusterMe.getName() + " to cluster:" + destList.get(i),
						new Object[0]);

				// skipDerivedTargetCleanup is true here, because the database removals were
				// already recorded by applyDiff and the cluster link just above. Only grid links
				// and the farm cluster target are handled.
				deleteFarmClusterTargetAndAssocs(topologyId, execContext,
						repoConn, resourceBundle, FarmClusterName,
						farmClusterType, FarmClusterMe, 6,
						true);

			}

		}
	}

	/**
	 * Same as the full form with scanHierarchy false, so only associations whose source is
	 * sourceMe by name are matched.
	 */
	public ArrayList<String> deleteAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String destName, String destType,
			ManageableEntity sourceMe, String assocType, int indentSize)
			throws Exception {

		return deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
				destName, destType, sourceMe, assocType, indentSize, false);

	}

	/**
	 * Read-only. Returns the names of destinations of the given type reached from sourceMe by
	 * assocType whose source name is sourceMe's, limited to destName when one is given. The map is
	 * keyed and valued by name, so duplicates collapse, and it is never null.
	 */
	public static HashMap<String, String> getAssocTargets(Connection repoConn,
			String destName, String destType, ManageableEntity sourceMe,
			String assocType) throws Exception {

		HashMap<String, String> destMap = new HashMap<String, String>();

		int index = 0;

		EntityManager mgre = EntityManager.instance();
		List<AssocInstance> assocs = mgre.getAssociations(repoConn, sourceMe,
				assocType);

		for (AssocInstance i : assocs) {

			if (i.getSource().getName().equals(sourceMe.getName())
					&& i.getDestination().getType().equals(destType)) {

				if (destName == null
						|| destName.equals(i.getDestination().getName())) {

					destMap.put(i.getDestination().getName(), i
							.getDestination().getName());
					mLogger.info(
							"getAssocTargets  assocs name "
									+ i.getDestination().getName() + ", type:"
									+ i.getDestination().getType(),
							new Object[0]);

				}
			}
		}

		return destMap;
	}

	/**
	 * Same as getAssocTargets without the source-name check, so destinations of any association
	 * returned for sourceMe count even when their source is another target.
	 */
	public static HashMap<String, String> getAssocTargetsInHierarchy(
			Connection repoConn, String destName, String destType,
			ManageableEntity sourceMe, String assocType) throws Exception {

		HashMap<String, String> destMap = new HashMap<String, String>();

		int index = 0;

		EntityManager mgre = EntityManager.instance();
		List<AssocInstance> assocs = mgre.getAssociations(repoConn, sourceMe,
				assocType);

		for (AssocInstance i : assocs) {

			if (i.getDestination().getType().equals(destType)) {

				if (destName == null
						|| destName.equals(i.getDestination().getName())) {

					destMap.put(i.getDestination().getName(), i
							.getDestination().getName());
					mLogger.info("getAssocTargetsInHierarchy  assocs name "
							+ i.getDestination().getName() + ", type:"
							+ i.getDestination().getType(), new Object[0]);

				}
			}
		}

		return destMap;
	}

	/**
	 * Existence is judged only by whether the lookup throws. Any exception, including a connection
	 * error, reads as not existing and makes addOrUpdateAssoc mark the destination as new.
	 */
	public boolean isExistingTarget(Connection conn, String targetName,
			String targetType) {
		try {

			TargetInstance tgt = TargetManager.getInstance()
					.getTargetInstance(targetName, targetType, conn);

			mLogger.info("isExistingTarget returning true", new Object[0]);

			return true;

		} catch (Exception e) {
			mLogger.info("isExistingTarget returning false", new Object[0]);
			return false;
		}

	}

	/**
	 * Counts every app_composite_contains association whose destination is a target with this grid
	 * name, from any source target. count starts at 1, so a failed query leaves it there and the
	 * grid reads as not last.
	 */
	public static boolean isLastGridAssoc(Connection repoConn, String gridName) {

		int count = 1;

		PreparedStatement stmt = null;
		ResultSet rs = null;

		String sql = "SELECT count(*)\n"
				+ "             FROM GC$assoc_instances a,\n"
				+ "                 MGMT$TARGET grid,\n"
				+ "                 MGMT$TARGET xacluster\n"
				+ "            WHERE\n"
				+ "            a.dest_me_guid=grid.target_guid\n"
				+ "            and a.source_me_guid=xacluster.target_guid\n"
				+ "            AND a.dest_me_guid = grid.target_guid\n"
				+ "            and grid.target_name=?\n"
				+ "            and a.assoc_type=?";

		try {

			stmt = repoConn.prepareStatement(sql);
			stmt.setString(1, gridName);
			stmt.setString(2, "app_composite_contains");
			rs = stmt.executeQuery();

			if (rs.next()) {

				count = rs.getInt(1);
				mLogger.info("isLastGridAssoc count:" + count, new Object[0]);
			}

		} catch (Exception e) {
			mLogger.severe("isLastGridAssoc Exception:" + e.getMessage(), new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return count == 0;
	}

	/**
	 * Records a removal row for this infra's link from the farm only, with the source name
	 * checked.
	 */
	public void deleteFarmToFarmInfraAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmInfraName,
			ManageableEntity farmMe) throws Exception {
		deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
				farmInfraName, "exa_infra_private_cloud", farmMe,
				"app_composite_contains", 6);

	}

	/**
	 * Removes one farm cluster with skipClusterDissociation true, so its grid links, database
	 * links and target are handled but its link to the cluster target is left out.
	 */
	public void deleteExadataCluster(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String farmInfraName,
			String exadataClusterName, String farmClusterType) throws Exception {

		mLogger.info("Entering deleteExadataCluster name:" + exadataClusterName
				+ " for type:" + farmClusterType, new Object[0]);
		ManageableEntity vmMe = new ManageableEntity(farmClusterType,
				exadataClusterName);
		// delete VM cluster
		deleteFarmClusterTargetAndAssocs(topologyId, execContext, repoConn,
				resourceBundle, exadataClusterName, farmClusterType, vmMe,
				6, false, true);

	}

	/**
	 * Keeps a per-name physical flag in supportingData. Names not yet cached are set to false
	 * first, so a failed query leaves them false and they are not queried again in this run. The
	 * query follows deployed_on associations from the host members of those si server maps, and
	 * any destination of type oracle_si_server_map is flagged true. An empty input leaves the
	 * cache untouched.
	 */
	public static void getPhysicalExadataSiServers(Connection conn,
			ArrayList<String> siServers) {
		mLogger.info("Entering getPhysicalExadataSiServers", new Object[0]);

		if (siServers.size() == 0) {
			return;
		}

		HashMap<String, Boolean> isPhysicalSiServerMap = supportingData
				.getIsPhysicalSiServerMap();

		ArrayList<String> siServersToProcess = new ArrayList<String>();

		// populate the supporting data to reduce number of calls.
		for (int i = 0; i < siServers.size(); i++) {

			if (isPhysicalSiServerMap.get(siServers.get(i)) == null) {
				siServersToProcess.add(siServers.get(i));
				isPhysicalSiServerMap.put(siServers.get(i), false);
			}
		}

		if (siServersToProcess.size() == 0) {
			return;
		}

		String sql = "WITH HOSTS AS (    \n"
				+ "            SELECT \n"
				+ "                fm.aggregate_target_name, fm.member_target_name as target_name,  fm.member_target_type as target_type,fm.member_target_guid as target_guid\n"
				+ "               FROM mgmt$target_flat_members fm\n\n"
				+ "            WHERE fm.aggregate_target_name IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n"
				+ "  and fm.aggregate_target_type='oracle_si_server_map' and fm.member_target_type='host'\n"
				+ "            \n" + "             )\n"
				+ "             SELECT   dest.target_name as target_name,dest.target_type as target_type\n"
				+ "             FROM GC$assoc_instances a,\n"
				+ "                 MGMT$TARGET dest,\n"
				+ "                 HOSTS src\n"
				+ "            WHERE a.assoc_type='deployed_on'\n"
				+ "            AND a.source_me_guid = src.target_guid\n"
				+ "                   AND a.dest_me_guid = dest.target_guid\n";

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			ArrayDescriptor aDesc = new ArrayDescriptor(
					"MGMT_MEDIUM_STRING_ARRAY", conn);

			ARRAY strArray = new ARRAY(aDesc, conn, siServersToProcess.toArray());

			stmt = conn.prepareStatement(sql);
			stmt.setArray(1, strArray);

			rs = stmt.executeQuery();

			while (rs.next()) {

				if (rs.getString(2).equals("oracle_si_server_map")) {
					isPhysicalSiServerMap.put(rs.getString(1), true);
					mLogger.info(
							"getPhysicalExadataSiServers is physical exadata member:"
									+ rs.getString(1), new Object[0]);
				} else {
					mLogger.info(
							"getPhysicalExadataSiServers is NOT physical exadata member:"
									+ rs.getString(1), new Object[0]);
				}
			}

		} catch (Exception e) {
			mLogger.severe(
					"getPhysicalExadataSiServers Exception:" + e.getMessage(),
					new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return;
	}

	/**
	 * Fills both caller maps, keyed by cluster name, with the physical or VM farm cluster that is
	 * a member of this infra and has an association to that cluster. The association type is not
	 * filtered. When one cluster has several farm clusters, the last row read wins. Errors are
	 * logged and leave the maps as filled so far.
	 */
	public static void populateExistingClusterAssociationToExCluster(
			Connection conn, String farmInfraName,
			HashMap<String, String> existingExadataCluterTargetNameMap,
			HashMap<String, String> existingExadataCluterTargetTypeMap) {
		mLogger.info("Entering populateExistingClusterAssociationToExCluster",
				new Object[0]);

		String sql = "select distinct tc.target_name, texac.target_name, texac.target_type  from GC$assoc_instances a, mgmt$target tc, mgmt$target texac, mgmt$target_flat_members t  where a.dest_me_guid=tc.target_guid \n"
				+ "and a.source_me_guid=texac.target_guid\n"
				+ "and tc.target_type='cluster'\n"
				+ "and texac.target_type in ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n"
				+ "and t.aggregate_target_type='exa_infra_private_cloud'\n"
				+ "and t.aggregate_target_name=?\n"
				+ "and t.member_target_name=texac.target_name\n"
				+ "and t.member_target_type=texac.target_type";

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetName = null;
		String targetType = null;
		String clusterName = null;

		try {

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, farmInfraName);

			rs = stmt.executeQuery();

			while (rs.next()) {

				clusterName = rs.getString(1);
				targetName = rs.getString(2);
				targetType = rs.getString(3);

				existingExadataCluterTargetNameMap.put(clusterName, targetName);
				existingExadataCluterTargetTypeMap.put(clusterName, targetType);
				mLogger.info(
						"populateExistingClusterAssociationToExCluster clusterName:"
								+ clusterName + " ,targetName:" + targetName
								+ " , targetType:" + targetType, new Object[0]);

			}

		} catch (Exception e) {
			mLogger.severe(
					"populateExistingClusterAssociationToExCluster Exception:"
							+ e.getMessage(), new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return;
	}

	/**
	 * Returns a new map of the si server names recorded under the cluster, keyed and valued by
	 * name. It is empty when the cluster is unknown and is never null.
	 */
	public static HashMap<String, String> getAllSiServersForCluster(
			String clusterName) {

		HashMap<String, String> siServersForCluster = new HashMap<String, String>();

		HashMap<String, HashMap<String, HashMap<String, String>>> clusters = supportingData
				.getClusterToSiServersToHostsMap();

		HashMap<String, HashMap<String, String>> clusterSiServersMap = clusters
				.get(clusterName);

		if (clusterSiServersMap == null) {
			return siServersForCluster;
		}

		for (Map.Entry<String, HashMap<String, String>> entry : clusterSiServersMap
				.entrySet()) {

			String siServerName = entry.getKey();

			siServersForCluster.put(siServerName, siServerName);

		}

		return siServersForCluster;

	}

	/**
	 * Adds to the two caller maps every database hosted_by one of the given hosts. A
	 * single-instance database is kept only if it is not a member of any RAC database, so RAC
	 * members are represented by the RAC target alone. Errors are logged and leave the maps partly
	 * filled.
	 */
	public static void populateAssociatedTargetData(Connection conn,
			ArrayList<String> hosts, HashMap<String, String> oracleDatabasesMap,
			HashMap<String, String> racDatabasesMap) {
		mLogger.info("Entering populateAssociatedTargetData", new Object[0]);

		String sql = " SELECT dest.target_name as host_name, src.target_name as target_name,src.target_type as target_type\n"
				+ "                                    FROM GC$assoc_instances a, MGMT$TARGET src,\n"
				+ "                            MGMT$TARGET dest "
				+ "        WHERE a.assoc_type='hosted_by'\n"
				+ "                       AND a.source_me_guid = src.target_guid\n"
				+ "                               AND a.dest_me_guid = dest.target_guid\n"
				+ "                         AND dest.target_type ='host'\n"
				+ "                                    AND src.target_type in ('rac_database','oracle_database')\n"
				+ "                         and dest.target_name  IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))";

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String targetName = null;
		String targetType = null;
		String hostName = null;

		try {

			stmt = conn.prepareStatement(sql);
			ArrayDescriptor aDesc = new ArrayDescriptor(
					"MGMT_MEDIUM_STRING_ARRAY", conn);

			ARRAY strArray = new ARRAY(aDesc, conn, hosts.toArray());

			stmt.setArray(1, strArray);

			rs = stmt.executeQuery();

			while (rs.next()) {

				hostName = rs.getString(1);
				targetName = rs.getString(2);
				targetType = rs.getString(3);

				if (targetType.equals("oracle_database")) {
					// This runs one extra query for each single-instance database row.
					if (isPartOfRacDatabase(conn, targetName, targetType) == false) {
						oracleDatabasesMap.put(targetName, targetName);
					}

				} else if (targetType.equals("rac_database")) {
					racDatabasesMap.put(targetName, targetName);
				}

				mLogger.info("populateAssociatedTargetData targetName:"
						+ targetName + " , targetType:" + targetType,
						new Object[0]);

			}

		} catch (Exception e) {
			mLogger.severe(
					"populateAssociatedTargetData Exception:" + e.getMessage(),
					new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return;
	}

	/**
	 * A missing or false flag means VM, and true means physical. Example: a si server that was
	 * never looked up, or was looked up before a failed query, yields
	 * exa_vm_cluster_private_cloud.
	 */
	public static String getFarmClusterTargetType(String siServer) {

		HashMap<String, Boolean> isPhysicalSiServerMap = supportingData
				.getIsPhysicalSiServerMap();

		Boolean isPhysical = isPhysicalSiServerMap.get(siServer);
		mLogger.info("getFarmClusterTargetType siServer" + siServer,
				new Object[0]);
		mLogger.info("getFarmClusterTargetType isPhysical" + isPhysical,
				new Object[0]);
		if (isPhysical == null || isPhysical.equals(false)) {
			return "exa_vm_cluster_private_cloud";
		}

		else {
			return "exa_phys_cluster_private_cloud";
		}

	}

	/**
	 * Records add rows for every name in toAddMap and removal rows for what remains in
	 * toDeleteMap, all against me with assocType. toDeleteMap is changed in place. Example: add
	 * {db1, db2} and delete {db2, db3} leave delete as {db3}. db1 and db2 get add rows, and db3
	 * gets a removal row if me has that association in the repository.
	 */
	public void applyDiff(int topologyId, ExecutionContext execContext,
			Connection repoConn, ResourceBundle resourceBundle,
			AssociationManager mgr, HashMap<String, String> toAddMap,
			HashMap<String, String> toDeleteMap, String targetType,
			String assocType, ManageableEntity me, int indentSize)
			throws Exception {
		mLogger.info("Entering  applyDiff", new Object[0]);
		// A name in both maps is kept, so a database also found on a staying host is not removed.
		for (Map.Entry<String, String> entry : toAddMap.entrySet()) {
			String key = entry.getKey();
			if (toDeleteMap.get(key) != null) {
				toDeleteMap.remove(key);

			}
		}

		ManageableEntity[] entitiesToAdd = new ManageableEntity[toAddMap.size()];
		int index = 0;
		for (Map.Entry<String, String> entry : toAddMap.entrySet()) {

			String key = entry.getKey();
			entitiesToAdd[index++] = new ManageableEntity(targetType,
					toAddMap.get(key));

			mLogger.info("applyDiff To add :" + toAddMap.get(key) + " type:"
					+ targetType, new Object[0]);
		}

		for (int i = 0; i < entitiesToAdd.length; i++) {

			// The source is me and the destination is the database, so IS_NEW reflects whether the
			// database target exists.
			addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
					entitiesToAdd[i].getName(), targetType, me, me.getName(),
					me.getType(), assocType);
		}

		ManageableEntity[] entitiesToDelete = new ManageableEntity[toDeleteMap
				.size()];
		index = 0;
		for (Map.Entry<String, String> entry : toDeleteMap.entrySet()) {
			String key = entry.getKey();
			entitiesToDelete[index++] = new ManageableEntity(targetType,
					toDeleteMap.get(key));
		}

		for (int i = 0; i < entitiesToDelete.length; i++) {
			deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
					entitiesToDelete[i].getName(), targetType, me, assocType, 0);
		}

		mLogger.info("Exiting  applyDiff", new Object[0]);
	}

	/**
	 * True if the flat-membership view shows the target as a member of any rac_database. A query
	 * error gives false.
	 */
	public static boolean isPartOfRacDatabase(Connection repoConn,
			String targetName, String targetType) {
		boolean isPartOfRacDb = false;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String siServerName = null;

		String sql = "SELECT member_target_name, aggregate_target_name from mgmt$target_flat_members  where member_target_name=? and member_target_type=? AND aggregate_target_type=?";

		try {

			stmt = repoConn.prepareStatement(sql);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, "rac_database");

			rs = stmt.executeQuery();

			while (rs.next()) {

				mLogger.info(
						"isPartOfRacDatabase targetName:" + rs.getString(1)
								+ " , RacTargetName:" + rs.getString(2),
						new Object[0]);

				isPartOfRacDb = true;
			}

		} catch (Exception e) {
			mLogger.severe("isPartOfRacDatabase Exception:" + e.getMessage(),
					new Object[0]);

		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (SQLException e) {

			}
		}

		return isPartOfRacDb;
	}

	/**
	 * Builds the column list from the arguments. A non-null status writes IS_NEW and STATUS, and
	 * the rationale goes in slot 8. Otherwise, an isNew other than 1 writes IS_NEW, and the
	 * rationale goes in slot 7. An isNew of 1 leaves IS_NEW to the column default, and the
	 * rationale goes in slot 6. For example, isNew 0 with a null status binds 6 values. Every row
	 * is committed on its own. SQL errors are logged and rethrown unchecked.
	 */
	public void insertSuggestDetails(Connection conn, int topologyId,
			String targetName, String targetType, String assocTargetName,
			String assocTargetType, int isNew, String status, String rationale) {
		PreparedStatement stmt = null;
		int rationaleIndex = 8;
		String insertSql = "INSERT INTO ELASTIC_XA_TOPOLOGY_DETAILS_E ( TOPOLOGY_ID,TARGET_NAME,TARGET_TYPE, ASSOC_TARGET_NAME,ASSOC_TARGET_TYPE";

		if (status != null) {
			insertSql = insertSql + ",IS_NEW,STATUS ";

		} else if (isNew != 1) {
			insertSql = insertSql + ",IS_NEW ";
			rationaleIndex = 7;

		} else {
			rationaleIndex = 6;
		}

		if (rationale != null) {
			insertSql = insertSql + ",RATIONALE ";
		}

		// Placeholders follow the same three branches as the column list, so their count matches
		// it. Example: the header row from generateTopology has status Running and isNew -1, which
		// gives seven columns and seven values.
		insertSql = insertSql + ")  VALUES(?,?,?,?,?";

		if (status != null) {
			insertSql = insertSql + ",?,?";
		} else if (isNew != 1) {
			insertSql = insertSql + ",?";
		}

		if (rationale != null) {
			insertSql = insertSql + ",?";
		}

		insertSql = insertSql + ")";

		try {
			stmt = conn.prepareStatement(insertSql);
			stmt.setInt(1, topologyId);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);
			stmt.setString(4, assocTargetName);
			stmt.setString(5, assocTargetType);

			if (status != null) {
				stmt.setInt(6, isNew);
				stmt.setString(7, status);
			} else if (isNew != 1) {
				stmt.setInt(6, isNew);
			}

			if (rationale != null) {
				stmt.setString(rationaleIndex, rationale);
			}

			stmt.execute();

			conn.commit();
		}

		catch (SQLException ex) {
			mLogger.severe("insertSuggestDetails exception:" + ex.getMessage(),
					new Object[0]);
			throw new RuntimeException(ex);
		} finally {

			JDBCUtil.close(stmt);
		}

	}

	/**
	 * Binds targetName and targetType to both the target and the associated target columns, so
	 * only a row whose target names itself matches, which is the header row. No match changes
	 * nothing. SQL errors are logged and not rethrown.
	 */
	public void updateSuggestStatus(Connection conn, int topologyId,
			String targetName, String targetType, String status) {
		PreparedStatement stmt = null;
		String insertSql = "update ELASTIC_XA_TOPOLOGY_DETAILS_E set status =? where topology_id=?  and target_name=? and target_type=? and  assoc_target_name=? and assoc_target_type=?";

		try {
			stmt = conn.prepareStatement(insertSql);
			stmt.setString(1, status);
			stmt.setInt(2, topologyId);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);
			stmt.setString(5, targetName);
			stmt.setString(6, targetType);

			stmt.execute();

			conn.commit();
		}

		catch (SQLException ex) {
			mLogger.severe(
					"updateSuggestStatus exception:" + ex.getMessage(),
					new Object[0]);
		} finally {

			JDBCUtil.close(stmt);
		}

	}

	/**
	 * Short form for a row with IS_NEW left to its default and no status or rationale.
	 */
	public void insertSuggestDetails(Connection conn, int topologyId,
			String targetName, String targetType, String assocTargetName,
			String assocTargetType) {
		insertSuggestDetails(conn, topologyId, targetName, targetType,
				assocTargetName, assocTargetType, 1, null, null);

	}

	/**
	 * Compares the si servers now attached to the infra with the input list, and the current ones
	 * missing from the list form the implicit-delete set. Each setter call replaces the whole map
	 * in supportingData with one keyed only by this infra. A setter is skipped when its set is
	 * empty, leaving the earlier value. Example: current {s1, s2} and input [s1, s3] give delete
	 * {s2}.
	 */
	public static void processExistingSiServerAssocs(
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
			String farmInfraName, ArrayList<String> siServerList,
			ExadataFarmMgmtSupportingData supportingData) throws Exception {

		mLogger.info(
				"Entering processExistingSiServerAssocs for farmInfra:"
						+ farmInfraName, new Object[0]);

		HashMap<String, String> currentSiServers = getAssocTargets(repoConn,
				null, "oracle_si_server_map", farmInfraMe,
				"app_composite_contains");

		if (currentSiServers == null) {
			return;
		}

		HashMap<String, String> siServersToDelete = new HashMap<String, String>();
		// populate the map
		for (Map.Entry<String, String> entry : currentSiServers.entrySet()) {
			siServersToDelete.put(entry.getKey(), entry.getKey());
			mLogger.info(
					"processExistingSiServerAssocs existing item added to deleteList:"
							+ entry.getKey(), new Object[0]);
		}

		for (int i = 0; i < siServerList.size(); i++) {
			mLogger.info("processExistingSiServerAssocs siServerList index:"
					+ i, new Object[0]);

			String siServerToAdd = siServerList.get(i);

			if (siServersToDelete.get(siServerToAdd) != null) {
				siServersToDelete.remove(siServerToAdd);
				mLogger.info(
						"processExistingSiServerAssocs removing from  deleteList:"
								+ siServerToAdd, new Object[0]);

			}
		}

		// update the supporting data.

		if (supportingData != null) {
			// set the existing topology data
			if (currentSiServers != null && currentSiServers.size() > 0) {
				HashMap<String, HashMap<String, String>> existingSiServers = new HashMap<String, HashMap<String, String>>();

				existingSiServers.put(farmInfraName, currentSiServers);

				supportingData
						.setExistingFarmInfraInputSiServerData(existingSiServers);

			}

			if (siServersToDelete != null && siServersToDelete.size() > 0) {
				HashMap<String, HashMap<String, String>> toImplicitDeleteSiServers = new HashMap<String, HashMap<String, String>>();

				toImplicitDeleteSiServers.put(farmInfraName, siServersToDelete);

				supportingData
						.setToImplicitDeleteFarmInfraInputSiServerData(toImplicitDeleteSiServers);

			}
		}

		mLogger.info(
				"Exiting processExistingSiServerAssocs for farmInfra:"
						+ farmInfraName + " identified existing list:"
						+ currentSiServers.toString(), new Object[0]);

		mLogger.info(
				"Exiting processExistingSiServerAssocs for farmInfra:"
						+ farmInfraName + " identified deleted list:"
						+ siServersToDelete.toString(), new Object[0]);

	}

	/**
	 * Same as the si server method but for cells. Cells are found with getAssocTargetsInHierarchy
	 * over application_contains, so cells reached through any source returned for the infra are
	 * counted.
	 */
	public static void processExistingCellAssocs(
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ManageableEntity farmInfraMe,
			String farmInfraName, ArrayList<String> cellList,
			ExadataFarmMgmtSupportingData supportingData) throws Exception {

		mLogger.info(
				"Entering processExistingCellAssocs for farmInfra:"
						+ farmInfraName, new Object[0]);

		HashMap<String, String> currentCells = getAssocTargetsInHierarchy(
				repoConn, null, "oracle_exadata", farmInfraMe,
				"application_contains");

		if (currentCells == null) {
			return;
		}

		HashMap<String, String> cellsToDelete = new HashMap<String, String>();

		// populate the map

		for (Map.Entry<String, String> entry : currentCells.entrySet()) {
			cellsToDelete.put(entry.getKey(), entry.getKey());
		}

		for (int i = 0; i < cellList.size(); i++) {
			String cellToAdd = cellList.get(i);
			// remove on an absent key does nothing, so input cells that are not attached yet are
			// simply ignored here.
			cellsToDelete.remove(cellToAdd);
		}

		// update the supporting data.

		if (supportingData != null) {
			// set the existing topology data
			if (currentCells != null && currentCells.size() > 0) {
				HashMap<String, HashMap<String, String>> existingCells = new HashMap<String, HashMap<String, String>>();

				existingCells.put(farmInfraName, currentCells);

				supportingData.setExistingFarmInfraInputCellData(existingCells);

			}

			if (cellsToDelete != null && cellsToDelete.size() > 0) {
				HashMap<String, HashMap<String, String>> toImplicitDeleteCells = new HashMap<String, HashMap<String, String>>();

				toImplicitDeleteCells.put(farmInfraName, cellsToDelete);

				supportingData
						.setToImplicitDeleteFarmInfraInputCellData(toImplicitDeleteCells);

			}
		}

		mLogger.info(
				"Exiting processExistingCellAssocs for farmInfra:"
						+ farmInfraName + " identified existing list:"
						+ currentCells.toString(), new Object[0]);

		mLogger.info("Exiting processExistingCellAssocs for farmInfra:"
				+ farmInfraName + " identified deleted list:"
				+ cellsToDelete.toString(), new Object[0]);

	}

	/**
	 * Copies the request into the raw input object: the trimmed farm name and action, and parallel
	 * name and action lists for db machines, spine switches and infras, in request order. It then
	 * classifies everything through generatePreprocessedInputData. A null name or action throws
	 * from trim.
	 */
	public void populateInputData(ElasticExadataManageDetails elasticExadataManageDetails,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData) throws Exception {

		ExadataFarmMgmtInputData inputData = preprocessedInputData
				.getDpInputData();
		
		String name = elasticExadataManageDetails.getName().trim();
		inputData.setName(name);
		
		String action = elasticExadataManageDetails.getAction().trim();
		inputData.setAction(action);
		
		
		ArrayList<String> dbMachineNames = new ArrayList<String>();
		
		for (int i = 0; i < elasticExadataManageDetails.getDbmachines().size(); i++) {
			dbMachineNames.add(elasticExadataManageDetails
					.getDbmachines().get(i).getName());
		}
		inputData.setDbmachineNames(dbMachineNames);
		
		
		ArrayList<String> dbMachineActions = new ArrayList<String>();
		
		for (int i = 0; i < elasticExadataManageDetails.getDbmachines().size(); i++) {
			dbMachineActions.add(elasticExadataManageDetails
					.getDbmachines().get(i).getAction());
		}
		inputData.setDbmachineActions(dbMachineActions);
		
		
		
		ArrayList<String> spineSwitchNames = new ArrayList<String>();
		
		for (int i = 0; i < elasticExadataManageDetails.getSpineSwitches().size(); i++) {
			spineSwitchNames.add(elasticExadataManageDetails
					.getSpineSwitches().get(i).getName());
		}
		inputData.setSpineSwitchNames(spineSwitchNames);
		
		ArrayList<String> spineSwitchActions = new ArrayList<String>();
		
		for (int i = 0; i < elasticExadataManageDetails.getSpineSwitches().size(); i++) {
			spineSwitchActions.add(elasticExadataManageDetails
					.getSpineSwitches().get(i).getAction());
		}
		inputData.setSpineSwitchActions(spineSwitchActions);
		
		
		
		
		
		ArrayList<String> farmInfraNames = new ArrayList<String>();
		ArrayList<String> farmInfraActions = new ArrayList<String>();
		
		for (int i = 0; i < elasticExadataManageDetails.getXaInfras().size(); i++) {
			
			ElasticExadataXaInfraDetail itemDetail = elasticExadataManageDetails.getXaInfras().get(i);
			
			String farmInfraAction = itemDetail.getAction();
			String farmInfraName = itemDetail.getName();
			farmInfraNames.add(farmInfraName);
			farmInfraActions.add(farmInfraAction);
			
		}
		// Infra names and actions share indexes, and generatePreprocessedInputData reads the
		// action list by request index, so both lists must come from the same request.
		inputData.setXaInfraNames(farmInfraNames);
		inputData.setXaInfraActions(farmInfraActions);
		
		generatePreprocessedInputData(elasticExadataManageDetails ,execContext,repoConn,resourceBundle,preprocessedInputData,supportingData );
		
		
		
	}

	
	/**
	 * Sorts each item into a to-add map (CREATE or UPDATE, any case) or a to-delete map (DELETE).
	 * Other actions are ignored. For infras to add, existing si servers and cells are compared
	 * with the input. Failures in that comparison are rethrown.
	 */
	public static void generatePreprocessedInputData(ElasticExadataManageDetails elasticExadataManageDetails , ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, ExadataFarmMgmtPreprocessedInputData exadataFarmMgmtPreprocessedInputData,ExadataFarmMgmtSupportingData supportingData ) throws Exception{
		
		// Without raw input, nothing is classified.
		if(exadataFarmMgmtPreprocessedInputData == null ||(exadataFarmMgmtPreprocessedInputData.getDpInputData() == null)){
			return; 
		}
		
		ExadataFarmMgmtInputData inputData = exadataFarmMgmtPreprocessedInputData
				.getDpInputData();
		
		for (int i = 0; i < elasticExadataManageDetails.getDbmachines().size(); i++) {
			
			ElasticExadataCommonDetail itemDetail = elasticExadataManageDetails.getDbmachines().get(i);

			String racAction = itemDetail.getAction();
			// A null action throws here. An action other than create, update or delete leaves the
			// item in neither set, so updateFarmTopology skips it.
			if (racAction.equalsIgnoreCase("CREATE") || racAction.equalsIgnoreCase("UPDATE")){
				String dbmachineName = itemDetail.getName();
				exadataFarmMgmtPreprocessedInputData.getToAddDbmachineNames().put(dbmachineName, dbmachineName);
			
			}else if (racAction.equalsIgnoreCase("DELETE")){
				String dbmachineName = itemDetail.getName();
				exadataFarmMgmtPreprocessedInputData.getToDeleteDbmachineNames().put(dbmachineName, dbmachineName);
			
			}
		}

		for (int i = 0; i < elasticExadataManageDetails.getSpineSwitches().size(); i++) {
			
			ElasticExadataCommonDetail itemDetail = elasticExadataManageDetails.getSpineSwitches().get(i);

			String racAction = itemDetail.getAction();
			if (racAction.equalsIgnoreCase("CREATE") || racAction.equalsIgnoreCase("UPDATE")){
				String spineSwitchName = itemDetail.getName();
				exadataFarmMgmtPreprocessedInputData.getToAddSpineSwitchNames().put(spineSwitchName, spineSwitchName);
			
			}else if (racAction.equalsIgnoreCase("DELETE")){
				String spineSwitchName = itemDetail.getName();
				exadataFarmMgmtPreprocessedInputData.getToDeleteSpineSwitchNames().put(spineSwitchName, spineSwitchName);
			
			}
		}

		for (int i = 0; i < elasticExadataManageDetails.getXaInfras().size(); i++) {
			
			ElasticExadataXaInfraDetail itemDetail = elasticExadataManageDetails.getXaInfras().get(i);
			
			String racAction = itemDetail.getAction();
			String farmInfraName  =  itemDetail.getName();
			ArrayList<String> siServers =  itemDetail.getSiServers();
			ArrayList<String> storageServers = itemDetail.getStorageServers();
			
			if (racAction.equalsIgnoreCase("CREATE") || racAction.equalsIgnoreCase("UPDATE")){
				exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraNames().put(farmInfraName, farmInfraName);
				// The si server and storage server lists are stored as returned, even if null.
				// createOrUpdateFarmInfraTarget later needs both to be non-null.
				exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraInputSiServerData().put(farmInfraName, siServers);
				exadataFarmMgmtPreprocessedInputData.getToAddFarmInfraInputCellData().put(farmInfraName, storageServers);
				
				ManageableEntity me=  new ManageableEntity(
						"exa_infra_private_cloud", farmInfraName);
				
				
				
				try{
				// These calls receive supportingData, whose implicit-delete maps
				// createOrUpdateFarmInfraTarget and its helpers read later. Their exceptions are
				// rethrown, which ends generateTopology with a Failed status.
				ExadataFarmMgmtTargetModelUtil.processExistingSiServerAssocs(execContext,repoConn,resourceBundle,me,farmInfraName,siServers,supportingData);

				ExadataFarmMgmtTargetModelUtil.processExistingCellAssocs(execContext,repoConn,resourceBundle,me,farmInfraName,storageServers,supportingData);
				
			}catch(Exception e){
				throw e;
			}
			
			}else if (inputData.getXaInfraActions().get(i).equalsIgnoreCase("delete")){
				exadataFarmMgmtPreprocessedInputData.getToDeleteFarmInfraNames().put(farmInfraName, farmInfraName);
				
			}
		}	
	}
		
	
	/**
	 * Walks the raw input lists in request order and records rows in this sequence: db machines to
	 * add, spine switches to add, infras to delete, infras to add or update, spine switches to
	 * delete, db machines to delete. Each item acts only if it is in the matching add or delete
	 * set, and each handled item bumps a counter in supportingData. The farm-level action does not
	 * change this sequence.
	 */
	public void updateFarmTopology(
			int topologyId,
			ExecutionContext execContext,
			Connection conn,
			ResourceBundle resourceBundle) throws Exception {
		
		String omsHost = SchedulingUtils.getOmsHostName();

		boolean farmCreateOrUpdate = false;
		boolean farmRefresh = false;
		boolean farmDelete = false;

		
		ExadataFarmMgmtPreprocessedInputData processedInput = preprocessedInputData;
		ExadataFarmMgmtInputData rawInput = processedInput.getDpInputData();

		String farmName = rawInput.getName();
		String action = rawInput.getAction();

		if (action.equalsIgnoreCase("refresh")) {
			farmRefresh = true;
		} else if (action.equalsIgnoreCase("delete")) {
			farmDelete = true;
		} else {
			farmCreateOrUpdate = true;
		}

		ManageableEntity farmMe = null;
			farmMe = new ManageableEntity("exa_private_cloud", farmName);

			for (int i = 0; i < rawInput.getDbmachineNames().size(); i++) {

				String dbmachineName = rawInput.getDbmachineNames()
						.get(i);

				if (processedInput.getToAddDbmachineNames().get(dbmachineName) != null) {

					addOrUpdateFarmToDbmachineAssoc(topologyId, execContext,
							conn, resourceBundle, dbmachineName, farmMe,
							farmName);

					supportingData.incrementSucRacCount();
				}
			}

			for (int i = 0; i < rawInput.getSpineSwitchNames().size(); i++) {

				String spineSwitchName = rawInput.getSpineSwitchNames()
						.get(i);

				if (processedInput.getToAddSpineSwitchNames().get(spineSwitchName) != null) {

					addOrUpdateFarmToSpineSwitchAssoc(topologyId, execContext,
							conn, resourceBundle, spineSwitchName, farmMe,
							farmName);

					supportingData.incrementSucSpineSwitchCount();
				}
			}

			for (int i = 0; i < rawInput.getXaInfraNames().size(); i++) {

				String xaInfraName = rawInput.getXaInfraNames().get(i);

				// Infra deletions are recorded before infra additions, so the removal rows of a
				// deleted infra come before the rows of new or updated ones.
				if (processedInput.getToDeleteFarmInfraNames().get(xaInfraName) != null) {

					deleteFarmInfraTarget(topologyId, execContext, conn,
							resourceBundle, farmName, xaInfraName);

					supportingData.incrementSucFarmInfraCount();
				}
			}

			
			
			for (int i = 0; i < rawInput.getXaInfraNames().size(); i++) {

				String xaInfraName = rawInput.getXaInfraNames().get(i);

				if (processedInput.getToAddFarmInfraNames().get(xaInfraName) != null) {

					ArrayList<String> siServersList = processedInput
							.getToAddFarmInfraInputSiServerData().get(
									xaInfraName);
					ArrayList<String> cells = processedInput
							.getToAddFarmInfraInputCellData().get(xaInfraName);

					
					// Called with a null execution context and resource bundle, whatever this
					// method itself received.
					createOrUpdateFarmInfraTarget(topologyId, null, conn,
							null, farmName, farmMe, xaInfraName,
							siServersList, cells);

					supportingData.incrementSucFarmInfraCount();
				}
			}

			
			
			for (int i = 0; i < rawInput.getSpineSwitchNames().size(); i++) {

				String spineSwitchName = rawInput.getSpineSwitchNames()
						.get(i);

				if (processedInput.getToDeleteSpineSwitchNames().get(spineSwitchName) != null) {


					deleteFarmToSpineSwitchAssoc(topologyId, execContext, conn,
							resourceBundle, spineSwitchName, farmMe,
							4);

					supportingData.incrementSucSpineSwitchCount();
				}
			}


			
			
			for (int i = 0; i < rawInput.getDbmachineNames().size(); i++) {

				String dbmachineName = rawInput.getDbmachineNames()
						.get(i);

				if (processedInput.getToDeleteDbmachineNames().get(dbmachineName) != null) {


					deleteFarmToDbmachineAssoc(topologyId, execContext, conn,
							resourceBundle, dbmachineName, farmMe,
							4);

					supportingData.incrementSucRacCount();
				}
			}
		

		// Every row was already committed by insertSuggestDetails, so this commit covers anything
		// else pending on the connection.
		supportingData.setCompleted();

		conn.commit();


	}


	/**
	 * Writes a farm to db machine row, with IS_NEW set by whether the db machine target exists.
	 */
	public void addOrUpdateFarmToDbmachineAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String dbmachineName,
			ManageableEntity farmMe, String farmName) throws Exception {
		addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
				dbmachineName, "oracle_dbmachine", farmMe, farmName,
				"exa_private_cloud", "app_composite_contains");

	}

	/**
	 * Writes a farm to spine switch row, with IS_NEW set by whether the switch target exists.
	 */
	public void addOrUpdateFarmToSpineSwitchAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String spineSwitchName,
			ManageableEntity farmMe, String farmName) throws Exception {
		addOrUpdateAssoc(topologyId, execContext, repoConn, resourceBundle,
				spineSwitchName, "oracle_si_netswitch", farmMe, farmName,
				"exa_private_cloud", "app_composite_contains");

	}

	/**
	 * Writes a removal row only where the farm has that db machine association in the live
	 * repository.
	 */
	public void deleteFarmToDbmachineAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String dbmachineName,
			ManageableEntity farmMe, int indentSize) throws Exception {
		deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
				dbmachineName, "oracle_dbmachine", farmMe,
				"app_composite_contains", indentSize);

	}

	/**
	 * Writes a removal row only where the farm has that spine switch association in the live
	 * repository.
	 */
	public void deleteFarmToSpineSwitchAssoc(int topologyId,
			ExecutionContext execContext, Connection repoConn,
			ResourceBundle resourceBundle, String spineSwitchName,
			ManageableEntity farmMe, int indentSize) throws Exception {
		deleteAssoc(topologyId, execContext, repoConn, resourceBundle,
				spineSwitchName, "oracle_si_netswitch", farmMe,
				"app_composite_contains", indentSize);

	}

	/**
	 * Reads the status of the header row for this topology. Returns "Not found" when there is no
	 * such row or the query fails before a row is read, and the last row's status if several
	 * match.
	 */
	public String getGenerateTopologyRunStatus(Connection repoConn,
			int topologyId) {
		PreparedStatement stmt = null;
		String status = "Not found";
		ResultSet rs = null;

		try {

			stmt = repoConn
					.prepareStatement("select status from ELASTIC_XA_TOPOLOGY_DETAILS_E where  target_type=? and  assoc_target_type=? and topology_id=?");

			stmt.setString(1, "exa_private_cloud");
			stmt.setString(2, "exa_private_cloud");
			stmt.setInt(3, topologyId);

			rs = stmt.executeQuery();
			while (rs.next()) {
				status = rs.getString(1);

			}

		} catch (SQLException e) {
			mLogger.severe("getGenerateTopologyRunStatus exception:"
					+ e.getMessage(), new Object[0]);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (stmt != null) {
					stmt.close();
				}

			} catch (Exception e) {
			}

		}
		return status;

	}
	

}
