/*
 * Suggests a grid topology for one Exadata infrastructure target and stores it as rows of the
 * topology details table, keyed by a topology id. The entry point writes a Running header row and
 * copies the existing Exadata clusters, infra cells, cluster-to-grid links and grid-to-cell
 * membership as rows with IS_NEW 0. It also keeps those links in maps that later steps share.
 * Exascale storage pools, then ASM disk groups shared by clusters, are turned into grids that
 * reuse existing grids where cells overlap or get new names. Reads use one connection, each insert
 * is committed on the other, and failures become error rows.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Keeps no instance state besides the shared logger. Every map that links the steps is created in
 * suggestInfraGrids and passed down by reference, so helpers that fill a map (such as
 * allClustersWithGrids) must run before the helpers that read it.
 */
public class ElasticExadataGridTopologyManager implements ExadataFarmMgmtConstants {
	static private Logger mLogger = Logger.getLogger(ElasticExadataGridTopologyManager.class);

	public ElasticExadataGridTopologyManager() {
	}

	/**
	 * Runs one suggestion pass. The header row carries IS_NEW -1 and status Running.
	 * suggestInfraASMGrids later sets it to Succeeded or Failed, and the catch below sets Failed
	 * when a step throws. conn is queried for targets, associations and metrics, while repoConn
	 * receives the rows.
	 */
	public void suggestInfraGrids(Connection repoConn, String infraName, int topologyId, Connection conn) {
		HashMap<String, HashSet<String>> allClustersWithGrids = new HashMap<String, HashSet<String>>();

		try {

			// Target and associated target are both the infra here. updateSuggestStatus and
			// getSuggestGridTopologyRunStatus find the run by this self-pair, so it must be
			// written before any status change.
			insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", infraName,
					"exa_infra_private_cloud", -1, "Running", null);
			// Collect details for clusters
			populateExadataClusterTargets(conn, repoConn, infraName, topologyId);
			// Clusters whose databases use exascale vaults. It stays empty when no such cluster is
			// found, which skips the whole exascale branch below.
			HashSet<String> exascaleClusters = new HashSet<String>();

			// Suggested exascale grids keyed by storage pool name, each holding the pool's cells;
			// filled by buildExascaleGridDetails.
			HashMap<String, HashSet<String>> exascaleSuggestPools = new HashMap<String, HashSet<String>>();
			// pool to media type
			HashMap<String, String> exasclaePoolToMediaType = new HashMap<String, String>();
			// Cells in infra
			HashSet<String> infraCells = new HashSet<String>();
			// infraCells is read by every suggestion step, so an infra-to-cell row is only added
			// for a cell that is not already in the infra.
			getInfraCells(conn, repoConn, topologyId, infraName, infraCells);

			// Populate cluster to Exadata vm cluster / phys cluster map
			HashMap<String, HashMap<String, String>> clusterToExaCluster = populateClusterToToExaClusterMapping(conn,
					infraName);

			// Do this first so its available when running suggestion of pools and cells
			// populate existing cluster to grid mapping
			populateExistingClusterGridDetails(conn, repoConn, topologyId, clusterToExaCluster, infraName,
					allClustersWithGrids);
			// existingPoolsWithCells maps each existing grid to its cells, and existingCellToPools
			// is the reverse, cell to grids. The reverse index drives the best-fit votes in the
			// ASM steps.
			HashMap<String, HashSet<String>> existingPoolsWithCells = new HashMap<String, HashSet<String>>();
			HashMap<String, HashSet<String>> existingCellToPools = new HashMap<String, HashSet<String>>();
			// Populate full picture of cells and grids
			getExistingPoolsWithCells(conn, repoConn, topologyId, infraName, existingPoolsWithCells, existingCellToPools);
			// Populate clusters using exascale
			String associatedExascaleTarget = getAssociatedExascaleTarget(conn, infraName);
			// With an associated exascale target, only clusters using that target are collected.
			// Without one, the first exascale target by name found in the metrics is used and its
			// name is returned, or null when no cluster uses any.
			if (associatedExascaleTarget != null) {
				getClustersUsingExascale(conn, infraName, associatedExascaleTarget, exascaleClusters);
			} else {

				associatedExascaleTarget = getClustersUsingExascale(conn, infraName, exascaleClusters);

			}

			// buildExascaleGridDetails must run first, because suggestInfraExascaleGrids only
			// reads the pools, media types and cell sets it fills.
			if (exascaleClusters.size() > 0) {

				// Populate all exascale suggested pools
				buildExascaleGridDetails(repoConn, infraName, associatedExascaleTarget, exascaleClusters,
						exascaleSuggestPools, clusterToExaCluster, exasclaePoolToMediaType, topologyId, conn);
				// Suggest infra exascale grids, reusing existing grids whose cells match the pools
				suggestInfraExascaleGrids(repoConn, infraName, exascaleClusters, exascaleSuggestPools,
						clusterToExaCluster, exasclaePoolToMediaType, allClustersWithGrids, existingPoolsWithCells,
						existingCellToPools, topologyId, conn, infraCells);
			}

			// Build pools for ASM clusters

			suggestInfraASMGrids(repoConn, infraName, clusterToExaCluster, allClustersWithGrids, existingPoolsWithCells,
					existingCellToPools, topologyId, conn, infraCells);

		} catch (Exception e) {
			// Helpers catch their own SQL errors and continue with partial maps. What reaches here
			// are other exceptions, for example from suggestInfraExascaleGrids, which has no
			// catch. The error row keeps at most 3999 characters of the message through
			// truncMessage.
			mLogger.severe("suggestInfraGrids exception:" + e.getMessage());
			updateSuggestStatus(repoConn, topologyId, infraName, "exa_infra_private_cloud", "Failed");

			insertSuggestErrorDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", infraName,
					"exa_infra_private_cloud", -1, "ERROR", 0, truncMessage(e.getMessage(), 4000));

		}

	}

	/**
	 * Groups cells into numbered candidate pools by the ASM disk groups that clusters keep on
	 * them, then attaches those pools to existing grids by cell overlap or suggests new grids. A
	 * cell joins an earlier pool when the cluster and disk group of its first row already belong
	 * to that pool; otherwise it starts a new pool. Every cluster and disk group pair seen on a
	 * pool's cells is recorded for that pool. It ends the run by setting the header status to
	 * Succeeded, or to Failed on an exception.
	 */
	public void suggestInfraASMGrids(Connection repoConn, String infraName,
			HashMap<String, HashMap<String, String>> clusterToExaCluster,
			HashMap<String, HashSet<String>> allClustersWithGrids,
			HashMap<String, HashSet<String>> existingPoolsWithCells,
			HashMap<String, HashSet<String>> existingCellToPools, int topologyId, Connection conn,
			HashSet<String> infraCells) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String clusterName = null;
		String cellName = null;
		String diskGroup = "";

		String lastCellName = null;

		// new pool names are numbers
		HashMap<String, HashSet<String>> ASMPoolsWithCells = new HashMap<String, HashSet<String>>();
		// note: new pools with common clusters, common DGs get merged
		HashMap<String, String> cellsMissingFromPools = new HashMap<String, String>();

		// stores common clusters for each pool, with their disk groups
		HashMap<String, HashMap<String, HashSet<String>>> commonASMClusters = new HashMap<String, HashMap<String, HashSet<String>>>();

		// Pools are named by this counter as the strings "1", "2" and so on. The same names key
		// commonASMClusters and ASMPoolsWithCells and are the values of cellsMissingFromPools,
		// which maps each cell in no existing grid to the numbered pool it joined.
		int lastGriPoolIndex = 0;
		// ASM clusters with no link to an existing grid; whether this set is empty decides if
		// createPoolsForMissingClusters runs.
		HashSet<String> ASMClustersWithNoGrids = new HashSet<String>();

		try {
			// The query sorts by cell, then cluster, then disk group. The loop relies on all rows
			// of one cell arriving together and detects a new cell by comparing it with
			// lastCellName.
			stmt = prepareASMTopologyStatement(conn, infraName);
			rs = stmt.executeQuery();
			String poolName = null;
			while (rs.next()) {
				clusterName = rs.getString(1);
				cellName = rs.getString(2);
				diskGroup = rs.getString(3);
				// Example: rows (cl1, cellA, DG1), (cl2, cellA, DG2), (cl1, cellB, DG1), (cl3,
				// cellC, DG3). Row 1 opens pool "1" holding cellA and cl1/DG1. Row 2 has the same
				// cell, so cl2/DG2 joins pool 1. Row 3 starts cellB, whose cl1/DG1 is already in
				// pool 1, so cellB joins it. Row 4 finds no pool with cl3/DG3 and opens pool "2".
				if (lastCellName != null && lastCellName.equals(cellName)) {
					// since we are grouping by cells, check if other cluster in the same pool
					// check if this cluster is already in a pool, else add it to the pool
					boolean exists = checkInSharedClusterPoolForPool(commonASMClusters, poolName, clusterName,
							diskGroup);
					if (!exists) {
						addToCommonClusters(commonASMClusters, poolName, clusterName, diskGroup);
						if (allClustersWithGrids.get(clusterName) == null) {
							// Does not have a grid, add to list
							ASMClustersWithNoGrids.add(clusterName);
						}
					}
				} else {
					// A new cell is placed by its first row only: the first pool, in map order,
					// that already holds this cluster and disk group pair takes it.
					String sharedPoolName = checkInSharedClusterPool(commonASMClusters, clusterName, diskGroup);
					if (sharedPoolName != null) {
						// Piggyback on this pool by adding the cell to it
						lastCellName = cellName;
						ASMPoolsWithCells.get(sharedPoolName).add(cellName);
						poolName = sharedPoolName;
						// Cell to pool
						if (existingCellToPools.get(cellName) == null) {
							// A cell still missing from pools
							cellsMissingFromPools.put(cellName, poolName);

						}

						continue;
					} else {
						// create new ASM grid entry

						poolName = "" + (++lastGriPoolIndex);

						// No pool holds this pair yet, so a new numbered pool opens with this cell
						// and this pair.
						addToCommonClusters(commonASMClusters, poolName, clusterName, diskGroup);
						if (allClustersWithGrids.get(clusterName) == null) {
							// Does not have a grid
							ASMClustersWithNoGrids.add(clusterName);
						}

						ASMPoolsWithCells.put(poolName, new HashSet<String>());

						ASMPoolsWithCells.get(poolName).add(cellName);

						// Cell to pool
						if (existingCellToPools.get(cellName) == null) {
							// A cell still missing from pools
							cellsMissingFromPools.put(cellName, poolName);

						}

					}
				}

				lastCellName = cellName;
			}
			// Names of newly created grids start after the count of existing grids. With 3
			// existing grids, the first new grid is infra_POOL_4, and each helper returns the next
			// free index.
			int poolIndex = existingPoolsWithCells.size() + 1;

			// Link ASM clusters without grids to a matching existing pool or a new pool
			if (allClustersWithGrids.size() > 0 && ASMClustersWithNoGrids.size() > 0) {

				for (String missingASMClusters : ASMClustersWithNoGrids) {
					mLogger.info("Missing ASM cluster:" + missingASMClusters);
				}

				// Runs only when the infra has some existing cluster-to-grid link and some ASM
				// cluster has none. It links those clusters and removes the cells it places from
				// cellsMissingFromPools, which changes what the next block sees.
				poolIndex = createPoolsForMissingClusters(repoConn, commonASMClusters, clusterToExaCluster,
						cellsMissingFromPools, ASMPoolsWithCells, existingCellToPools, ASMClustersWithNoGrids,
						infraName, topologyId, poolIndex);

			}

			// Assign cells still missing from pools to the best fitting existing pool
			if (allClustersWithGrids.size() > 0) {

				// Numbered pools that will still become new grids. Keys and values are both the
				// pool name, so each pool is created once however many of its cells lead here.
				HashMap<String, String> toCreatePool = new HashMap<String, String>();

				// Each remaining cell goes to the existing grid that holds the most cells of its
				// numbered pool. Example: pool 1 holds cellA, cellB and cellC; cellA is in grid
				// G1, cellC is in G1 and G2, and cellB is in none. The votes are G1 2 and G2 1, so
				// cellB is suggested for G1.
				for (Entry<String, String> ent : cellsMissingFromPools.entrySet()) {
					mLogger.info("STILL missing cell:" + ent.getKey());
					HashSet<String> cellMembers = ASMPoolsWithCells.get(ent.getValue());
					HashMap<String, Integer> matchingPoolWithCounts = new HashMap<String, Integer>();

					for (String cellMember : cellMembers) {
						HashSet<String> existingPoolDetails = existingCellToPools.get(cellMember);
						// A pool cell that belongs to no existing grid casts no vote and queues
						// its pool in toCreatePool.
						if (existingPoolDetails == null) {
							toCreatePool.put(ent.getValue(), ent.getValue());
							continue;
						}
						for (String entPd : existingPoolDetails) {
							Integer count = matchingPoolWithCounts.get(entPd);
							if (count == null) {
								count = new Integer(1);
							} else {
								count++;
							}
							matchingPoolWithCounts.put(entPd, count);
							mLogger.info("matching pool :" + entPd + ", running count:" + count);

						}
					}

					// Find max
					String bestFitPoolName = null;
					Integer bestFitCount = null;
					for (Entry<String, Integer> entPC : matchingPoolWithCounts.entrySet()) {
						String candidatePoolName = entPC.getKey();
						Integer caldidateCount = entPC.getValue();
						// Strict greater-than keeps the first candidate met on a tie, and HashMap
						// iteration order decides which candidate that is.
						if (bestFitCount == null || caldidateCount > bestFitCount) {
							bestFitPoolName = candidatePoolName;
							bestFitCount = caldidateCount;
						}
					}

					// With no votes at all, the cell gets no grid row here and is covered only
					// through its pool in toCreatePool.
					if (bestFitPoolName != null) {
						mLogger.info("bestFitPoolName :" + bestFitPoolName + " for cell:" + ent.getKey());
						insertSuggestDetails(repoConn, topologyId, bestFitPoolName, "oracle_exadata_grid",
								ent.getKey(), "oracle_exadata", 1, null, null);
						// Cells in infra
						if (!infraCells.contains(ent.getKey())) {
							insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud",
									ent.getKey(), "oracle_exadata", 1, null, null);
						}
					} else {
						mLogger.info("No  existing pool detected for " + ent.getKey());
					}
				}
				// For each pool with cells in no existing pool, suggest a new grid
				for (Entry<String, String> entNewPools : toCreatePool.entrySet()) {
					// New grids continue the shared poolIndex, so generated names do not repeat
					// within the run.
					poolIndex = suggestNewASMGridPool(repoConn, conn, topologyId, entNewPools.getKey(),
							commonASMClusters, ASMPoolsWithCells, infraName, clusterToExaCluster, infraCells,
							poolIndex);
				}

			}
			// No existing grids: suggest new grids for all pools
			if (allClustersWithGrids.size() == 0) {
				// With no existing grid links at all, every numbered pool becomes a new grid named
				// after its own number; for example, pool "2" becomes infra_POOL_2.
				suggestNewASMGridPools(repoConn, conn, topologyId, commonASMClusters, ASMPoolsWithCells, infraName,
						clusterToExaCluster, infraCells);
			}

			// The run is marked Succeeded only here, after both the exascale and the ASM steps.
			updateSuggestStatus(repoConn, topologyId, infraName, "exa_infra_private_cloud", "Succeeded");
		} catch (Exception e) {
			mLogger.severe("suggestInfraGrids exception:" + e.getMessage());
			updateSuggestStatus(repoConn, topologyId, infraName, "exa_infra_private_cloud", "Failed");

			insertSuggestErrorDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", infraName,
					"exa_infra_private_cloud", -1, "ERROR", 0, e.getMessage());
		} finally {
			// Errors while closing are swallowed, because the status row has already been written
			// by then.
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

	}

	/**
	 * Appends clusterName unless an equal entry is already in the list, so the order of first
	 * arrival is kept. The duplicate check is a linear scan.
	 */
	public void addToExistingCommonClusterList(ArrayList<String> existingList, String clusterName) {
		// no dups
		for (int i = 0; i < existingList.size(); i++) {
			if (existingList.get(i).equals(clusterName)) {
				return;
			}
		}
		existingList.add(clusterName);

	}

	/**
	 * Searches every numbered pool for this cluster holding diskGroup and returns that pool's
	 * name, or null. When several pools match, HashMap iteration order picks the one returned.
	 */
	public String checkInSharedClusterPool(HashMap<String, HashMap<String, HashSet<String>>> commonClusters,
			String clusterName, String diskGroup) {
		for (Entry<String, HashMap<String, HashSet<String>>> entM : commonClusters.entrySet()) {
			String poolName = entM.getKey();
			HashSet<String> commonClusterDGs = entM.getValue().get(clusterName);
			if (commonClusterDGs == null) {
				continue;
			}
			for (String entryDG : commonClusterDGs) {
				if (entryDG.equals(diskGroup)) {
					return poolName;
				}
			}
		}
		return null;
	}

	/**
	 * Same test as checkInSharedClusterPool but limited to one pool. Returns false when the pool,
	 * the cluster within it or the disk group is absent.
	 */
	public boolean checkInSharedClusterPoolForPool(HashMap<String, HashMap<String, HashSet<String>>> commonClusters,
			String poolName, String clusterName, String diskGroup) {
		HashMap<String, HashSet<String>> poolData = commonClusters.get(poolName);
		if (poolData == null) {
			return false;
		}
		HashSet<String> commonClusterDGs = poolData.get(clusterName);
		if (commonClusterDGs == null) {
			return false;
		}
		for (String entryDG : commonClusterDGs) {
			if (entryDG.equals(diskGroup)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Creates the pool map and the cluster's disk-group set on first use, then adds diskGroup.
	 * Adding a pair twice changes nothing, because the set ignores duplicates.
	 */
	public void addToCommonClusters(HashMap<String, HashMap<String, HashSet<String>>> commonClusters, String poolName,
			String clusterName, String diskGroup) {
		if (commonClusters.get(poolName) == null) {
			commonClusters.put(poolName, new HashMap<String, HashSet<String>>());
		}
		HashMap<String, HashSet<String>> commonClustersListOfPool = commonClusters.get(poolName);
		if (commonClustersListOfPool.get(clusterName) == null) {
			commonClustersListOfPool.put(clusterName, new HashSet<String>());
		}

		commonClustersListOfPool = commonClusters.get(poolName);
		HashSet<String> diskGroups = commonClustersListOfPool.get(clusterName);
		diskGroups.add(diskGroup);
	}

	/**
	 * Suggests a new grid for every numbered pool. Each call passes index -1, so names come from
	 * the pool numbers and the returned next index is not needed.
	 */
	public void suggestNewASMGridPools(Connection repoConn, Connection conn, int topologyId,
			HashMap<String, HashMap<String, HashSet<String>>> commonClustersM,
			HashMap<String, HashSet<String>> ASMPoolsWithCells, String infraName,
			HashMap<String, HashMap<String, String>> clusterToExaCluster, HashSet<String> infraCells) {
		for (Entry<String, HashMap<String, HashSet<String>>> entM : commonClustersM.entrySet()) {
			suggestNewASMGridPool(repoConn, conn, topologyId, entM.getKey(), commonClustersM, ASMPoolsWithCells,
					infraName, clusterToExaCluster, infraCells);

		}
	}

	/**
	 * Overload for naming by pool number: index -1 tells the full method to use poolId as the
	 * index.
	 */
	public int suggestNewASMGridPool(Connection repoConn, Connection conn, int topologyId, String poolId,
			HashMap<String, HashMap<String, HashSet<String>>> commonClustersM,
			HashMap<String, HashSet<String>> ASMPoolsWithCells, String infraName,
			HashMap<String, HashMap<String, String>> clusterToExaCluster, HashSet<String> infraCells) {
		return suggestNewASMGridPool(repoConn, conn, topologyId, poolId, commonClustersM, ASMPoolsWithCells,
				infraName, clusterToExaCluster, infraCells, -1);
	}

	/**
	 * Writes one new grid: its name, a row per cell, an infra row for each cell outside the infra,
	 * then links each cluster of the pool and its Exadata cluster to the grid. Returns poolIndex
	 * plus one. Example: infra INF, poolId "2" and index -1 give INF_POOL_2, or INF_POOL_5_2 when
	 * that grid already exists and the topology id is 5; the return value is 3.
	 */
	public int suggestNewASMGridPool(Connection repoConn, Connection conn, int topologyId, String poolId,
			HashMap<String, HashMap<String, HashSet<String>>> commonClustersM,
			HashMap<String, HashSet<String>> ASMPoolsWithCells, String infraName,
			HashMap<String, HashMap<String, String>> clusterToExaCluster, HashSet<String> infraCells, int poolIndex) {
		String rationale = null;

		if (poolIndex == -1) {
			poolIndex = Integer.valueOf(poolId);
		}

		String poolName = infraName + "_POOL_" + poolIndex;
		// The topology id is inserted when the plain name already names an existing grid, so the
		// suggestion does not reuse that grid's name.
		if (isExistingTarget(conn, poolName, "oracle_exadata_grid")) {
			// this pool name is already used by an existing grid
			poolName = infraName + "_POOL_" + topologyId + "_" + poolIndex;

		}

		mLogger.info("suggestNewASMGridPool NEW poolName:" + poolName);
		poolIndex++;

		HashSet<String> cells = ASMPoolsWithCells.get(poolId);
		for (String cellName : cells) {
			mLogger.info("  suggestNewASMGridPool cells for " + poolName + " :" + cellName);
			insertSuggestDetails(repoConn, topologyId, poolName, "oracle_exadata_grid", cellName,
					"oracle_exadata", 1, null, rationale);

			// Cells in infra
			if (!infraCells.contains(cellName)) {
				insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", cellName,
						"oracle_exadata", 1, null, null);
			}

		}

		// And then add the clusters that go with it
		HashMap<String, HashSet<String>> commonClusters = commonClustersM.get(poolId);
		for (Entry<String, HashSet<String>> ent : commonClusters.entrySet()) {
			insertSuggestDetails(repoConn, topologyId, ent.getKey(), "cluster", poolName,
					"oracle_exadata_grid");
			mLogger.info("  suggestNewASMGridPool linking  cluster name:" + ent.getKey());
			// Clusters with no reported Exadata VM or physical cluster get only the
			// cluster-to-grid row.
			if (clusterToExaCluster != null && clusterToExaCluster.get(ent.getKey()) != null) {
				// it may be null in cases where exadata cluster wasnt reported
				HashMap<String, String> exaClusterDetails = clusterToExaCluster.get(ent.getKey());
				// The map built by populateClusterToToExaClusterMapping holds one entry per
				// cluster, so the loop below takes that first entry and stops.
				String exaClusterName = null;
				String exaClusterType = null;

				// Only one item
				for (Entry<String, String> entec : exaClusterDetails.entrySet()) {
					exaClusterName = entec.getKey();
					exaClusterType = entec.getValue();
					break;
				}

				insertSuggestDetails(repoConn, topologyId, exaClusterName, exaClusterType, poolName,
						"oracle_exadata_grid");
				mLogger.info("  suggestNewASMGridPool linking Exadata cluster name:" + exaClusterName + ", type:"
						+ exaClusterType);
			}
		}
		return poolIndex;
	}

	// Populate cluster to Exadata vm / phys cluster map
	public HashMap<String, HashMap<String, String>> populateClusterToToExaClusterMapping(Connection conn,
			String infraName) {
		// Maps each cluster to a one-entry map of its Exadata VM or physical cluster name and
		// type, found through the infra's associations. On a SQL error, the returned map holds
		// whatever rows were read before the failure.
		HashMap<String, HashMap<String, String>> clusterToExaCluster = new HashMap<String, HashMap<String, String>>();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = conn.prepareStatement(
					"select distinct ecc.assoc_target_name,ecc.source_target_name,ecc.source_target_type from mgmt$target_associations ecc, mgmt$target_associations a where \n"
							+ "a.source_target_name=? and a.source_target_type='exa_infra_private_cloud'\n" +
							"and a.assoc_target_name=ecc.source_target_name\n" +
							"and a.assoc_target_type=ecc.source_target_type\n" +
							"and ecc.source_target_type IN ('exa_vm_cluster_private_cloud', 'exa_phys_cluster_private_cloud')  \n" +
							"and ecc.assoc_target_type ='cluster'");
			stmt.setString(1, infraName);
			rs = stmt.executeQuery();

			while (rs.next()) {
				// A fresh map replaces any earlier one, so a cluster listed under two Exadata
				// clusters keeps only the last row read.
				clusterToExaCluster.put(rs.getString(1), new HashMap<String, String>());
				HashMap<String, String> clusterData = clusterToExaCluster.get(rs.getString(1));
				// Only one
				clusterData.put(rs.getString(2), rs.getString(3));

			}
		} catch (SQLException e) {
			mLogger.severe("populateClusterToToExaClusterMapping exception:" + e.getMessage());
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
		return clusterToExaCluster;
	}

	// ASM clusters of the infra with their cells and disk groups, ordered by cell
	PreparedStatement prepareASMTopologyStatement(Connection conn, String infraName) throws SQLException {
		PreparedStatement stmt = null;
		// The caller executes and closes the statement. The ORDER BY with cell first is what the
		// grouping loop in suggestInfraASMGrids depends on.
		stmt = conn.prepareStatement(
				"SELECT  distinct asm_db_assoc.assoc_target_name, cell.target_name, dg.entity_name\n" +
						"FROM mgmt$manageable_entities dg,\n" +
						"mgmt_targets asm,\n" +
						"mgmt_targets cell,\n" +
						"gc_assoc_instances dg_cell_assoc,\n" +
						"mgmt$target_associations asm_db_assoc\n" +
						"WHERE dg.entity_type ='casm_diskgroup_component'\n" +
						"AND dg.parent_me_guid=asm.target_guid\n" +
						"and dg_cell_assoc.source_me_guid = dg.entity_guid\n" +
						"and dg_cell_assoc.dest_me_guid = cell.target_guid\n" +
						"and dg_cell_assoc.assoc_type='stores_on'\n" +
						"\n" +
						"and asm_db_assoc.source_target_type in ('osm_cluster')\n" +
						"and asm_db_assoc.source_target_name = asm.target_name\n" +
						"and asm_db_assoc.assoc_target_type = 'cluster'\n" +
						"and  asm_db_assoc.assoc_target_name IN (select member_target_name from mgmt$target_flat_members where aggregate_target_type='exa_infra_private_cloud' and \n" +
						"                        aggregate_target_name=? \n" +
						"                        AND member_target_type ='cluster')\n" +
						"order by cell.target_name,asm_db_assoc.assoc_target_name,dg.entity_name ");

		stmt.setString(1, infraName);

		return stmt;
	}

	/**
	 * Any exception from the lookup, not only a missing target, is read as the target being
	 * absent.
	 */
	public boolean isExistingTarget(Connection conn, String targetName, String targetType) {
		try {
			TargetManager.getInstance().getTargetInstance(targetName, targetType, conn);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Short form for new rows: with isNew 1 and no status, the IS_NEW and STATUS columns are left
	 * out of the insert.
	 */
	public void insertSuggestDetails(Connection conn, int topologyId, String targetName, String targetType,
			String assocTargetName, String assocTargetType) {
		insertSuggestDetails(conn, topologyId, targetName, targetType, assocTargetName, assocTargetType, 1, null, null);
	}

	/**
	 * Builds the column list from what is supplied. STATUS brings IS_NEW with it, IS_NEW alone is
	 * written when isNew is not 1, and RATIONALE only when it is non-null. The rationale
	 * placeholder index follows: 8 after IS_NEW and STATUS, 7 after IS_NEW only, 6 otherwise.
	 * Example: isNew 0, status null and rationale r give the five base columns, IS_NEW at 6 and
	 * RATIONALE at 7.
	 */
	public void insertSuggestDetails(Connection conn, int topologyId, String targetName, String targetType,
			String assocTargetName, String assocTargetType, int isNew, String status, String rationale) {

		PreparedStatement stmt = null;

		int rationaleIndex = 8;
		String insertSql = "INSERT INTO ELASTIC_XA_TOPOLOGY_DETAILS_E ( TOPOLOGY_ID,TARGET_NAME,TARGET_TYPE, ASSOC_TARGET_NAME,ASSOC_TARGET_TYPE";
		if (status != null) {
			insertSql += ",IS_NEW,STATUS ";
		} else if (isNew != 1) {
			insertSql += ",IS_NEW ";
			rationaleIndex = 7;
		} else {
			rationaleIndex = 6;
		}
		if (rationale != null) {
			insertSql += ",RATIONALE ";
		}

		insertSql += ")  VALUES(?,?,?,?,?";

		if (status != null) {
			insertSql += ",?,?";
		} else if (isNew != 1) {
			insertSql += ",?";
		}
		if (rationale != null) {
			insertSql += ",?";
		}

		insertSql += ")";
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
			// Each row is committed at once, so rows written before a later failure stay in the
			// table.
			conn.commit();
		} catch (SQLException ex) {
			mLogger.severe("insertSuggestDetails exception:" + ex.getMessage());
			// A failed insert becomes an error row with error code 1 instead of an exception, so
			// the caller's loop continues.
			insertSuggestErrorDetails(conn, topologyId, targetName, targetType, assocTargetName, assocTargetType, 1,
					"ERROR", 1, truncMessage(ex.getMessage(), 4000));
		} finally {
			JDBCUtil.close(stmt);
		}

	}

	/**
	 * Changes the status of the header row whose target and associated target are both the given
	 * name and type. A failure is recorded as an error row with code 2.
	 */
	public void updateSuggestStatus(Connection conn, int topologyId, String targetName, String targetType,
			String status) {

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
		} catch (SQLException ex) {
			mLogger.severe("updateSuggestStatus exception:" + ex.getMessage());
			insertSuggestErrorDetails(conn, topologyId, targetName, targetType, targetName, targetType, 1, "ERROR", 2,
					truncMessage(ex.getMessage(), 4000));
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Writes one error row. A failure here is only logged, so error handling cannot call back into
	 * this method.
	 */
	public void insertSuggestErrorDetails(Connection conn, int topologyId, String targetName, String targetType,
			String assocTargetName, String assocTargetType, int isNew, String errorType, int errorCode,
			String errorMessage) {

		PreparedStatement stmt = null;

		int algoConfidenceIndex = 8;
		String insertSql = "INSERT INTO ELASTIC_XA_TOPOLOGY_ERRORS_E ( TOPOLOGY_ID,TARGET_NAME,TARGET_TYPE, ASSOC_TARGET_NAME,ASSOC_TARGET_TYPE,IS_NEW,ERROR_TYPE, ERROR_CODE,ERROR_MESSAGE)  VALUES(?,?,?,?,?,?,?,?,?)";
		try {
			stmt = conn.prepareStatement(insertSql);
			stmt.setInt(1, topologyId);
			stmt.setString(2, targetName);
			stmt.setString(3, targetType);
			stmt.setString(4, assocTargetName);
			stmt.setString(5, assocTargetType);
			stmt.setInt(6, isNew);
			stmt.setString(7, errorType);
			stmt.setInt(8, errorCode);
			stmt.setString(9, errorMessage);

			stmt.execute();
			conn.commit();
		} catch (SQLException ex) {
			mLogger.severe("insertSuggestErrorDetails exception:" + ex.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Returns the status of the run's infra header row, or "Not found" when no row matches or the
	 * query fails. If several rows match, the last one read wins.
	 */
	public String getSuggestGridTopologyRunStatus(Connection repoConn, int topologyId) {
		PreparedStatement stmt = null;
		String status = "Not found";
		ResultSet rs = null;
		try {

			stmt = repoConn.prepareStatement(
					"select status from ELASTIC_XA_TOPOLOGY_DETAILS_E where  target_type=? and  assoc_target_type=? and topology_id=?");
			stmt.setString(1, "exa_infra_private_cloud");
			stmt.setString(2, "exa_infra_private_cloud");
			stmt.setInt(3, topologyId);
			rs = stmt.executeQuery();
			while (rs.next()) {
				status = rs.getString(1);
			}
		} catch (SQLException e) {
			mLogger.severe("getSuggestGridTopologyRunStatus exception:" + e.getMessage());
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

	/*
	 * Collect clusters using exascale; returns the exascale target
	 */
	public String getClustersUsingExascale(Connection conn, String infraName, HashSet<String> exascaleClusters) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String lastExascale = null;
		String exascale = null;

		try {
			stmt = prepareGetExascaleClustersStatement(conn, infraName);
			rs = stmt.executeQuery();
			// Rows come sorted by exascale target name, so the loop collects the clusters of the
			// first target and stops at the first row naming another. Example: (c1, X1), (c2, X1),
			// (c3, X2) adds c1 and c2 and returns X1; with no rows, it returns null.
			while (rs.next()) {

				// Get exascale target
				exascale = rs.getString(2);
				// check for multiple exascale targets - not supported
				if (lastExascale != null && !exascale.equals(lastExascale)) {
					// break out
					break;
				}
				lastExascale = exascale;
				exascaleClusters.add(rs.getString(1));

				mLogger.severe("getClustersUsingExascale adding to exascaleClusters:" + rs.getString(1));
			}
		} catch (SQLException e) {
			mLogger.severe("getClustersUsingExascale exception:" + e.getMessage());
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
		return lastExascale;
	}

	/*
	 * Group the cells of each exascale storage pool into a suggested grid, keyed by pool name
	 */
	public void buildExascaleGridDetails(Connection repoConn, String infraName, String exascaleTarget,
			HashSet<String> exascaleClusters, HashMap<String, HashSet<String>> exascaleSuggestPools,
			HashMap<String, HashMap<String, String>> clusterToExaCluster,
			HashMap<String, String> exasclaePoolToMediaType, int topologyId, Connection conn) {
		// Groups the query rows into exascaleSuggestPools by storage pool name and records each
		// pool's media type for naming new grids.
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String cellName = null;
		String poolName = null;
		String mediaType = null;

		String lastPoolName = null;
		String suggestGridName = null;

		try {
			stmt = prepareGetExascaleCellDetailsStatement(conn, infraName, exascaleTarget);
			rs = stmt.executeQuery();

			while (rs.next()) {
				cellName = rs.getString(1);
				poolName = rs.getString(2);
				mediaType = rs.getString(3);
				// Rows are sorted by pool, media type and cell, so all rows of one pool are
				// consecutive. A new pool name opens a fresh cell set, and the media type of the
				// pool's first row is the one kept.
				if (lastPoolName != null && lastPoolName.equals(poolName)) {
					// Add cell to existing pool
					HashSet<String> suggestGridCells = exascaleSuggestPools.get(suggestGridName);
					suggestGridCells.add(cellName);

				} else {
					suggestGridName = poolName;
					exascaleSuggestPools.put(suggestGridName, new HashSet<String>());
					HashSet<String> suggestGridCells = exascaleSuggestPools.get(suggestGridName);
					suggestGridCells.add(cellName);

					// pool to media type for naming grid, if needed
					exasclaePoolToMediaType.put(poolName, mediaType);
				}

				lastPoolName = poolName;

			}

		} catch (SQLException e) {
			mLogger.severe("buildExascaleGridDetails exception:" + e.getMessage());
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

	}

	/*
	 * Suggest exascale grids: reuse an existing grid whose cells contain or overlap a pool's cells,
	 * otherwise suggest a new grid named after the pool and its media type
	 */
	public void suggestInfraExascaleGrids(Connection repoConn, String infraName, HashSet<String> exascaleClusters,
			HashMap<String, HashSet<String>> exascaleSuggestPools,
			HashMap<String, HashMap<String, String>> clusterToExaCluster,
			HashMap<String, String> exasclaePoolToMediaType, HashMap<String, HashSet<String>> allClustersWithGrids,
			HashMap<String, HashSet<String>> existingPoolsWithCells,
			HashMap<String, HashSet<String>> existingCellToPools, int topologyId, Connection conn,
			HashSet<String> infraCells) {

		// Existing grids linked to any exascale cluster; only these grids are compared with the
		// exascale pools.
		HashSet<String> existingExascaleGrids = new HashSet<String>();

		HashMap<String, String> equivalentGrids = new HashMap<String, String>();

		HashMap<String, HashSet<String>> existingGridMapping = new HashMap<String, HashSet<String>>();
		HashSet<String> clustersNoGrids = new HashSet<String>();

		HashMap<String, String> processedGrids = new HashMap<String, String>();
		for (String cluster : exascaleClusters) {
			HashSet<String> existingGridsForCluster = allClustersWithGrids.get(cluster);
			if (existingGridsForCluster == null) {
				clustersNoGrids.add(cluster);
				continue;
			}
			for (String clusterGrids : existingGridsForCluster) {
				existingExascaleGrids.add(clusterGrids);
			}

		}

		// First pass: a pool maps to an existing grid whose cells include all of the pool's cells.
		// When several grids qualify, the grid visited last in set order wins, and
		// existingGridMapping records the pools each grid took.
		for (String existingGrids : existingExascaleGrids) {
			// if this grid contains all cells of a pool then it will be the grid name to use
			for (Entry<String, HashSet<String>> ent : exascaleSuggestPools.entrySet()) {
				String poolName = ent.getKey();

				if (existingPoolsWithCells.get(existingGrids).containsAll(ent.getValue())) {
					// Equivalent exascale grid for pool
					equivalentGrids.put(poolName, existingGrids);
					// an existing grid can match to multiple pools
					HashSet<String> mappedPools = existingGridMapping.get(existingGrids);
					if (mappedPools == null) {
						existingGridMapping.put(existingGrids, new HashSet<String>());
					}
					mappedPools = existingGridMapping.get(existingGrids);
					mappedPools.add(poolName);

				}
			}
		}

		// pools still without an equivalent grid use an existing grid containing any of their cells
		for (String existingGrids : existingExascaleGrids) {
			// Second pass, for pools still unmapped: each grid takes the first unmapped pool, in
			// map order, that shares at least one cell with it, and the break limits it to one
			// pool. Pool cells that the grid lacks are suggested as new members.
			for (Entry<String, HashSet<String>> ent : exascaleSuggestPools.entrySet()) {
				String poolName = ent.getKey();
				//Note: equivalentGrids might have earlier matches in same round
				String equivGridName = equivalentGrids.get(poolName);
				if (equivGridName != null) {
					continue;
				}
				int matchCount = 0;
				for (String poolMember : ent.getValue()) {
					if (existingPoolsWithCells.get(existingGrids).contains(poolMember)) {
						matchCount++;
					}
				}
				if (matchCount > 0) {
					// Equivalent exascale grid for pool
					equivalentGrids.put(poolName, existingGrids);
					// add the pool cells missing from the grid
					for (String poolMember : ent.getValue()) {

						if (!existingPoolsWithCells.get(existingGrids).contains(poolMember)) {
							insertSuggestDetails(repoConn, topologyId, existingGrids, "oracle_exadata_grid", poolMember,
									"oracle_exadata");
							// Cells in infra
							if (!infraCells.contains(poolMember)) {
								insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud",
										poolMember, "oracle_exadata", 1, null, null);
							}
						}
					}

					break;
				}
			}
		}

		// Final pass: unmapped pools become new grids linked to every exascale cluster, and mapped
		// pools link their grid to each exascale cluster not already using it.
		for (Entry<String, HashSet<String>> ent : exascaleSuggestPools.entrySet()) {
			String poolName = ent.getKey();

			String equivGridName = equivalentGrids.get(poolName);

			String gridPoolName;
			// New grid names join infra, pool and media type; for example, INF, pool1 and m1 give
			// INF_pool1_m1, or INF_pool1_m1_7 for topology 7 when that name is taken.
			if (equivGridName == null) {
				// no matching grid, suggest a new one
				gridPoolName = infraName + "_" + poolName + "_" + exasclaePoolToMediaType.get(poolName);
				if (isExistingTarget(conn, gridPoolName, "oracle_exadata_grid")) {
					// this grid name is already used by an existing grid
					gridPoolName = gridPoolName + "_" + topologyId;
				}
				for (String cell : ent.getValue()) {
					mLogger.info("  buildExascaleGridDetails cells for " + gridPoolName + " :" + cell);
					insertSuggestDetails(repoConn, topologyId, gridPoolName, "oracle_exadata_grid", cell,
							"oracle_exadata");
					// Cells in infra
					if (!infraCells.contains(cell)) {
						insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", cell,
								"oracle_exadata", 1, null, null);
					}
				}

				// And then add the clusters that go with it
				for (String cluster : exascaleClusters) {
					// Every exascale cluster is linked to the new grid, because the cluster set is
					// not split by pool.
					insertSuggestDetails(repoConn, topologyId, cluster, "cluster",
							gridPoolName, "oracle_exadata_grid");
					mLogger.info("  suggestNewASMGridPools linking  cluster name:" + cluster);
					if (clusterToExaCluster != null && clusterToExaCluster.get(cluster) != null) {
						// it may be null in cases where exadata cluster wasnt reported
						HashMap<String, String> exaClusterDetails = clusterToExaCluster.get(cluster);
						String exaClusterName = null;
						String exaClusterType = null;

						// Only one item
						for (Entry<String, String> entec : exaClusterDetails.entrySet()) {
							exaClusterName = entec.getKey();
							exaClusterType = entec.getValue();
							break;
						}

						insertSuggestDetails(repoConn, topologyId, exaClusterName, exaClusterType, gridPoolName,
								"oracle_exadata_grid");
						mLogger.info("  suggestInfraExascaleGrids linking Exadata cluster name:" + exaClusterName
								+ ", type:" + exaClusterType);
					}
				}
				continue;

			}

			gridPoolName = equivGridName;
			// Several pools can map to one existing grid, and processedGrids makes sure that
			// grid's cluster links are written once.
			if (processedGrids.get(equivGridName) != null) {
				// already processed
				continue;
			}
			// And then add the clusters that go with it
			for (String cluster : exascaleClusters) {
				// dont add cluster already using the grid
				HashSet<String> existingGridsForCluster = allClustersWithGrids.get(cluster);

				// Clusters already linked to this grid are skipped, so the existing link is not
				// written a second time.
				if (existingGridsForCluster != null && existingGridsForCluster.contains(gridPoolName)) {
					//skip
					continue;
				}
				insertSuggestDetails(repoConn, topologyId, cluster, "cluster",
						gridPoolName, "oracle_exadata_grid");
				mLogger.info("  suggestNewASMGridPools linking  cluster name:" + cluster);
				if (clusterToExaCluster != null && clusterToExaCluster.get(cluster) != null) {
					// it may be null in cases where exadata cluster wasnt reported
					HashMap<String, String> exaClusterDetails = clusterToExaCluster.get(cluster);
					String exaClusterName = null;
					String exaClusterType = null;

					// Only one item
					for (Entry<String, String> entec : exaClusterDetails.entrySet()) {
						exaClusterName = entec.getKey();
						exaClusterType = entec.getValue();
						break;
					}

					insertSuggestDetails(repoConn, topologyId, exaClusterName, exaClusterType, gridPoolName,
							"oracle_exadata_grid");
					mLogger.info("  suggestInfraExascaleGrids linking Exadata cluster name:" + exaClusterName
							+ ", type:" + exaClusterType);
				}
			}
			processedGrids.put(equivGridName, equivGridName);

		}

	}

	// Record the Exadata VM and physical clusters of the infra
	public void populateExadataClusterTargets(Connection conn, Connection repoConn, String infraName, int topologyId) {

		// Writes an IS_NEW 0 row from the infra to each Exadata VM or physical cluster it
		// contains, skipping other associated types. Errors are only logged.
		EntityManager entityManager = EntityManager.instance();
		ManageableEntity farmInfraMe = new ManageableEntity("exa_infra_private_cloud", infraName);
		List<? super AssocInstance> assocs = null;

		try {
			assocs = entityManager.getAssociations(conn, farmInfraMe, "app_composite_contains");

			for (Iterator i = assocs.iterator(); i.hasNext();) {
				AssocInstance aa = (AssocInstance) i.next();

				if (!(aa.getDestination().getType().equals("exa_vm_cluster_private_cloud")
						|| aa.getDestination().getType().equals("exa_phys_cluster_private_cloud"))) {
					continue;
				}

				insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud",
						aa.getDestination().getName(), aa.getDestination().getType(), 0, null, null);

				mLogger.info("populateExadataClusterTargets name:" + aa.getDestination().getName() + ",type:"
						+ aa.getDestination().getType());
			}
		} catch (Exception e) {
			mLogger.severe("populateExadataClusterTargets exceptiont:" + e.getMessage());
		}

	}

	/**
	 * Lists each cluster whose databases use an exascale vault, paired with the exascale target,
	 * across all exascale targets. Sorting by target name lets getClustersUsingExascale stop at
	 * the second target. The caller closes the statement.
	 */
	public PreparedStatement prepareGetExascaleClustersStatement(Connection conn, String infraName) throws SQLException {
		PreparedStatement stmt = null;

		stmt = conn.prepareStatement("WITH vault_data AS\n" +
				"         (SELECT entity_name, key_part_1 ,usedby,sum(value) dbsize FROM\n" +
				"         (SELECT entity_name, key_part_1 , SUBSTR(key_part_2,INSTR(key_part_2,':')+1) usedby, value from gc_metric_latest\n"
				+
				"         WHERE  entity_type = 'oracle_exascale'\n" +
				"         AND metric_group_name = 'database_vault_usage'\n" +
				"         AND key_part_1 NOT LIKE '$%')\n" +
				"         WHERE usedby IS NOT NULL\n" +
				"         GROUP BY entity_name, key_part_1,usedby)\n" +
				"         SELECT DISTINCT xctoc.member_target_name, em.entity_name\n" +
				"         FROM mgmt$target_properties tp, vault_data em,  mgmt$target_flat_members m,  mgmt$target_flat_members itoxc, mgmt$target_flat_members xctoc\n"
				+
				"         WHERE tp.target_type in ('rac_database' ,'oracle_database')\n" +
				"         AND tp.property_name  = 'DBName'\n" +
				"         AND tp.property_value = em.usedby\n" +
				"         and tp.target_name=m.member_target_name\n" +
				"         and tp.target_type=m.member_target_type\n" +
				"         and itoxc.aggregate_target_name=?  \n" +
				"         and itoxc.aggregate_target_type='exa_infra_private_cloud'  \n" +
				"                     \n" +
				"                        AND itoxc.member_target_type IN ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n" +
				"                        and m.aggregate_target_name=itoxc.member_target_name\n" +
				"                        and m.aggregate_target_type=itoxc.member_target_type\n" +
				"                        and xctoc.aggregate_target_name = itoxc.member_target_name\n" +
				"                        and xctoc.aggregate_target_type=itoxc.member_target_type\n" +
				"                        and xctoc.member_target_type='cluster' order by em.entity_name asc");
		// Only the infra name is bound; the exascale target comes back in the rows.
		stmt.setString(1, infraName);
		return stmt;
	}

	public PreparedStatement prepareGetExascaleCellDetailsStatement(Connection conn, String infraName,
			String exascaleTarget) throws SQLException {
		PreparedStatement stmt = null;

		// Returns cell, storage pool, media type and the suffix after the last underscore of the
		// pool's metric key. A cell matches when its name contains that suffix. Rows are sorted by
		// pool, media type and cell, as buildExascaleGridDetails requires.
		stmt = conn.prepareStatement(
				"SELECT   distinct t.target_name, c.value, m.value, SUBSTR(c.key_part_1, \n" +
						"           INSTR(c.key_part_1, '_', -1) + 1) \n" +
						"               FROM gc_metric_str_values_latest c,gc_metric_str_values_latest m,mgmt$target t\n"
						+
						"              WHERE c.entity_name = ?\n" +
						"AND c.entity_type = 'oracle_exascale'\n" +
						"and c.metric_column_name='storage_pool'\n" +
						"                AND c.metric_group_name = 'pool_disk_health'\n" +
						"                and c.entity_name=m.entity_name \n" +
						"                 and c.entity_type=m.entity_type \n" +
						"                  AND m.metric_group_name = 'storage_pool_resource_allocation'\n" +
						"                and m.metric_column_name='media_type' \n" +
						"                and c.value=m.key_part_1\n" +
						"                and t.target_type='oracle_exadata'\n" +
						"                and t.target_name like concat('%', concat(SUBSTR(c.key_part_1, \n" +
						"           INSTR(c.key_part_1, '_', -1) + 1), '%')) order by c.value, m.value, t.target_name");

		// Binds the exascale target whose pool metrics are read.
		stmt.setString(1, exascaleTarget);
		return stmt;
	}

	// Populate existing cluster to grid mapping
	public void populateExistingClusterGridDetails(Connection conn, Connection repoConn, int topologyId,
			HashMap<String, HashMap<String, String>> clusterToExaCluster, String infraName,
			HashMap<String, HashSet<String>> allClustersWithGrids) {
		// Copies existing cluster-to-grid links, and the matching Exadata cluster-to-grid links,
		// as IS_NEW 0 rows, and collects each cluster's grids into allClustersWithGrids.
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String poolName = null;
		String clusterName = null;
		try {
			stmt = prepareGetExistingClusterGridDetailsStatement(conn, infraName);
			rs = stmt.executeQuery();

			while (rs.next()) {
				clusterName = rs.getString(1);
				poolName = rs.getString(2);
				mLogger.info("populateExistingClusterGridDetails clusterName:" + clusterName + " , gridNAme:"
						+ poolName);
				insertSuggestDetails(repoConn, topologyId, clusterName, "cluster",
						poolName, "oracle_exadata_grid", 0, null, null);

				if (clusterToExaCluster != null && clusterToExaCluster.get(clusterName) != null) {
					// it may be null in cases where exadata cluster wasnt reported
					HashMap<String, String> exaClusterDetails = clusterToExaCluster.get(clusterName);
					String exaClusterName = null;
					String exaClusterType = null;

					// Only one item
					for (Entry<String, String> entec : exaClusterDetails.entrySet()) {
						exaClusterName = entec.getKey();
						exaClusterType = entec.getValue();
						break;
					}

					insertSuggestDetails(repoConn, topologyId, exaClusterName, exaClusterType, poolName,
							"oracle_exadata_grid", 0, null, null);
					mLogger.info("  createPoolsForMissingCluster linking Exadata cluster name:" + exaClusterName
							+ ", type:" + exaClusterType);
				}

				// A cluster in several grids gathers all of them in one set, keyed by cluster
				// name.
				HashSet<String> gridsForCluster = allClustersWithGrids.get(clusterName);

				if (gridsForCluster == null) {
					allClustersWithGrids.put(clusterName, new HashSet<String>());
				}
				gridsForCluster = allClustersWithGrids.get(clusterName);
				gridsForCluster.add(poolName);
			}
		} catch (SQLException e) {
			mLogger.severe("populateExistingClusterGridDetails exception:" + e.getMessage());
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
	}

	/**
	 * For each numbered pool with clusters lacking grids, picks the existing grid holding the most
	 * of the pool's cells, or else suggests a new grid named infra_POOL_index, with the topology
	 * id added when that name is taken. The pool's still-missing cells go to that grid, those
	 * clusters are linked to it, and the next free index is returned.
	 */
	public int createPoolsForMissingClusters(Connection repoConn,
			HashMap<String, HashMap<String, HashSet<String>>> commonClustersM,
			HashMap<String, HashMap<String, String>> clusterToExaCluster,
			HashMap<String, String> cellsMissingFromPools, HashMap<String, HashSet<String>> poolsWithCells,
			HashMap<String, HashSet<String>> existingCellToPools, HashSet<String> clusterNoGrids, String infraName,
			int topologyId, int poolIndex) {
		String rationale = null;
		// Link clusters without grids to the best fitting existing pool, or to a new pool
		for (Entry<String, HashMap<String, HashSet<String>>> entM : commonClustersM.entrySet()) {

			mLogger.severe("createPoolsForMissingCluster poolNAme:" + entM.getKey());
			HashMap<String, HashSet<String>> commonClusters = commonClustersM.get(entM.getKey());
			HashSet<String> clustersToLinkPool = new HashSet<String>();

			String existingPoolName = null;
			String poolName = null;
			Set<Entry<String, HashSet<String>>> ents = commonClusters.entrySet();
			int clusterCountInPool = 0;
			// Counts the pool's clusters and gathers those that have no existing grid.
			for (Entry<String, HashSet<String>> ent : ents) {
				clusterCountInPool++;
				if (clusterNoGrids.contains(ent.getKey())) {
					clustersToLinkPool.add(ent.getKey());
				}

			}

			if (clustersToLinkPool.size() > 0 && clustersToLinkPool.size() <= clusterCountInPool) {
				existingPoolName = detectBestFitExistingPool(entM.getKey(), poolsWithCells, existingCellToPools);
				if (existingPoolName == null) {
					// Create new pool
					mLogger.severe(
							"createPoolsForMissingCluster Will create pool NO matching pools found for missing clusters corr to pool :"
									+ entM.getKey());

					// Only the new-grid path writes all of the pool's cells; reusing an existing
					// grid adds just the cells still listed as missing, below.
					poolName = infraName + "_POOL_" + poolIndex;
					if (isExistingTarget(repoConn, poolName, "oracle_exadata_grid")) {
						// this pool name is already used by an existing grid
						poolName = infraName + "_POOL_" + topologyId + "_" + poolIndex;

					}
					poolIndex++;
					mLogger.info("createPoolsForMissingCluster NEW poolName:" + poolName);

					HashSet<String> cells = poolsWithCells.get(entM.getKey());
					for (String cellName : cells) {
						mLogger.info("  suggestNewASMGridPools cells for " + poolName + " :" + cellName);
						insertSuggestDetails(repoConn, topologyId, poolName, "oracle_exadata_grid",
								cellName, "oracle_exadata", 1, null, rationale);
					}
				} else {
					mLogger.severe("createPoolsForMissingCluster will use existing pool :" + existingPoolName
							+ " for pool :" + entM.getKey());
					poolName = existingPoolName;
				}

				// Cells of this pool no longer count as missing
				for (String cellMember : poolsWithCells.get(entM.getKey())) {

					// Removing the cell here keeps the best-fit pass in suggestInfraASMGrids from
					// placing it a second time.
					if (cellsMissingFromPools.get(cellMember) != null) {
						cellsMissingFromPools.remove(cellMember);
						mLogger.severe("createPoolsForMissingCluster removing cell member from missing cells:"
								+ cellMember);
						insertSuggestDetails(repoConn, topologyId, poolName, "oracle_exadata_grid",
								cellMember, "oracle_exadata", 1, null, rationale);
					}

				}

				// Only clusters without grids are linked; clusters of the pool that already have a
				// grid keep their current links.
				for (String cluster : clustersToLinkPool) {
					insertSuggestDetails(repoConn, topologyId, cluster, "cluster",
							poolName, "oracle_exadata_grid");
					mLogger.info("  createPoolsForMissingCluster linking  cluster name:" + cluster);
					if (clusterToExaCluster != null && clusterToExaCluster.get(cluster) != null) {
						// it may be null in cases where exadata cluster wasnt reported
						HashMap<String, String> exaClusterDetails = clusterToExaCluster.get(cluster);
						String exaClusterName = null;
						String exaClusterType = null;

						// Only one item
						for (Entry<String, String> entec : exaClusterDetails.entrySet()) {
							exaClusterName = entec.getKey();
							exaClusterType = entec.getValue();
							break;
						}

						insertSuggestDetails(repoConn, topologyId, exaClusterName, exaClusterType, poolName,
								"oracle_exadata_grid");
						mLogger.info("  createPoolsForMissingCluster linking Exadata cluster name:" + exaClusterName
								+ ", type:" + exaClusterType);
					}
				}
			}
		}
		return poolIndex;

	}

	/*
	 * Detect best fit pool
	 */
	public String detectBestFitExistingPool(String poolName, HashMap<String, HashSet<String>> poolsWithCells,
			HashMap<String, HashSet<String>> existingCellToPools) {
		// Each cell of the numbered pool votes for every existing grid that contains it, and the
		// grid with the most votes is returned, or null when no cell is in any grid. Example:
		// cells found in {G1}, {G1, G2} and in none give G1 2 and G2 1, so G1 is returned.
		HashSet<String> cellMembers = poolsWithCells.get(poolName);
		String bestFitPoolName = null;
		Integer bestFitCount = null;
		HashMap<String, Integer> matchingPoolWithCounts = new HashMap<String, Integer>();

		for (String cellMember : cellMembers) {
			// existingCellToPools: cell to pool
			HashSet<String> existingPoolDetails = existingCellToPools.get(cellMember);
			if (existingPoolDetails == null) {
				//Try next cell
				continue;
			}
			for (String entPd : existingPoolDetails) {
				Integer count = matchingPoolWithCounts.get(entPd);
				if (count == null) {
					count = new Integer(1);
				} else {
					count++;
				}
				matchingPoolWithCounts.put(entPd, count);
				mLogger.info("matching pool :" + entPd + ", running count:" + count);
			}
		}

		// choose the one with most matching cells
		for (Entry<String, Integer> entPC : matchingPoolWithCounts.entrySet()) {
			String candidatePoolName = entPC.getKey();
			Integer caldidateCount = entPC.getValue();

			// Strict greater-than keeps the first grid met on a tie, in HashMap iteration order.
			if (bestFitCount == null || caldidateCount > bestFitCount) {
				bestFitPoolName = candidatePoolName;
				bestFitCount = caldidateCount;
			}
		}

		if (bestFitPoolName != null) {
			mLogger.info("bestFitPoolName :" + bestFitPoolName);
		} else {
			mLogger.info("No  pool detected");
		}
		return bestFitPoolName;
	}

	/*
	 * Populate existing pool with cells
	 */
	public void getExistingPoolsWithCells(Connection conn, Connection repoConn, int topologyId, String infraName,
			HashMap<String, HashSet<String>> existingPoolsWithCells,
			HashMap<String, HashSet<String>> existingCellToPools) {
		// Reads existing grids and their cells sorted by grid and writes each pair as an IS_NEW 0
		// row. It fills both the grid-to-cells map and the reverse cell-to-grids map.
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String poolName = null;
		String cellName = null;

		String lastPoolName = null;

		try {

			stmt = prepareGetExistingPoolsWithCellsStatement(conn, infraName);

			rs = stmt.executeQuery();

			while (rs.next()) {
				poolName = rs.getString(1);
				cellName = rs.getString(2);
				insertSuggestDetails(repoConn, topologyId, poolName, "oracle_exadata_grid", cellName,
						"oracle_exadata", 0, null, null);

				mLogger.info("getExistingPoolsWithCells poolName:" + poolName + ", cellName:" + cellName);
				// A grid name that differs from the previous row starts a new set. The ORDER BY
				// keeps each grid's rows together, so a set is never replaced while it is still
				// being filled.
				if (lastPoolName != null && poolName.equals(lastPoolName)) {
					// rows are ordered by pool, add cell to the current pool
					HashSet<String> currentPoolCells = existingPoolsWithCells.get(poolName);
					currentPoolCells.add(cellName);

				} else {
					existingPoolsWithCells.put(poolName, new HashSet<String>());
					HashSet<String> currentPoolCells = existingPoolsWithCells.get(poolName);
					currentPoolCells.add(cellName);
				}

				// cell to pool
				HashSet<String> poolsMap = existingCellToPools.get(cellName);
				if (poolsMap == null) {
					existingCellToPools.put(cellName, new HashSet<String>());
				}
				poolsMap = existingCellToPools.get(cellName);
				poolsMap.add(poolName);

				lastPoolName = poolName;

			}

		} catch (SQLException e) {
			mLogger.severe("getExistingPoolsWithCells exception:" + e.getMessage());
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

	}

	/*
	 * Prepare statement for getting existing clusters grid details
	 */
	public PreparedStatement prepareGetExistingClusterGridDetailsStatement(Connection conn, String infraName)
			throws SQLException {
		PreparedStatement stmt = null;
		// Rows pair each cluster of the infra's Exadata clusters with each grid of the same
		// Exadata cluster; only the first two columns are read.
		stmt = conn.prepareStatement(
				"select xctoc.member_target_name, xctog.member_target_name , itoxc.member_target_name,itoxc.member_target_type  from mgmt$target_flat_members xctog, mgmt$target_flat_members itoxc,mgmt$target_flat_members xctoc where \n" +
						"                        itoxc.aggregate_target_type='exa_infra_private_cloud' and \n" +
						"                        itoxc.aggregate_target_name=? \n" +
						"                        AND itoxc.member_target_type IN ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n"
						+
						"                        and xctog.aggregate_target_name=itoxc.member_target_name\n" +
						"                        and xctog.aggregate_target_type=itoxc.member_target_type\n" +
						"                        and xctog.member_target_type='oracle_exadata_grid'\n" +
						"                        and xctoc.aggregate_target_name = itoxc.member_target_name\n" +
						"                        and xctoc.aggregate_target_type=itoxc.member_target_type\n" +
						"                        and xctoc.member_target_type='cluster'\n" +
						"                        order by  xctog.member_target_name ,itoxc.member_target_name");
		stmt.setString(1, infraName);
		return stmt;

	}

	/*
	 * Prepare existing grid /pool and cells statement
	 */
	public PreparedStatement prepareGetExistingPoolsWithCellsStatement(Connection conn, String infraName)
			throws SQLException {
		PreparedStatement stmt = null;
		// Selects the members of every grid that belongs to an Exadata cluster of the infra,
		// sorted by grid and then member.
		stmt = conn.prepareStatement(
				"select distinct aggregate_target_name, member_target_name from mgmt$target_flat_members  where aggregate_target_type='oracle_exadata_grid'\n"
						+
						"and aggregate_target_name in \n" +
						"(\n" +
						"select xctog.member_target_name  from mgmt$target_flat_members xctog, mgmt$target_flat_members itoxc where \n"
						+
						"                        itoxc.aggregate_target_type='exa_infra_private_cloud' and \n" +
						"                        itoxc.aggregate_target_name=? \n" +
						"                        AND itoxc.member_target_type IN ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n"
						+
						"                        and xctog.aggregate_target_name=itoxc.member_target_name\n" +
						"                        and xctog.aggregate_target_type=itoxc.member_target_type\n" +
						"                        and xctog.member_target_type='oracle_exadata_grid'\n" +
						")\n" +
						"order by aggregate_target_name, member_target_name\n");

		stmt.setString(1, infraName);
		return stmt;

	}

	/*
	 * Truncate message for size
	 */
	public String truncMessage(String message, int maxSize) {
		// Null stays null, and messages of at most maxSize characters are returned unchanged.
		if (message == null) {
			return null;
		}
		int length = message.length();
		if (length <= maxSize) {
			return message;
		}
		// Longer messages keep maxSize minus one characters; for example, 4500 characters with
		// maxSize 4000 become 3999.
		String trunc = message.substring(0, maxSize - 1);

		return trunc;

	}

	// Cells in infra
	public void getInfraCells(Connection conn, Connection repoConn, int topologyId, String infraName,
			HashSet<String> infraCells) {
		// Records every Exadata cell member of the infra as an IS_NEW 0 row and adds it to
		// infraCells, which the suggestion steps consult.
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String cellName = null;

		try {

			stmt = prepareGetInfraCellsStatement(conn, infraName);

			rs = stmt.executeQuery();

			while (rs.next()) {
				cellName = rs.getString(1);

				infraCells.add(cellName);
				insertSuggestDetails(repoConn, topologyId, infraName, "exa_infra_private_cloud", cellName,
						"oracle_exadata", 0, null, null);

				mLogger.info("getInfraCells  cellName:" + cellName);

			}

		} catch (SQLException e) {
			mLogger.severe("getInfraCells exception:" + e.getMessage());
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

	}

	/*
	 * Prepare infra cells statement
	 */
	public PreparedStatement prepareGetInfraCellsStatement(Connection conn, String infraName) throws SQLException {
		PreparedStatement stmt = null;
		stmt = conn.prepareStatement(
				"select  member_target_name from mgmt$target_flat_members where member_target_type='oracle_exadata' AND aggregate_target_name=? and aggregate_target_type='exa_infra_private_cloud' order by aggregate_target_name");
		stmt.setString(1, infraName);
		return stmt;

	}

	// Get associated exascale target
	public String getAssociatedExascaleTarget(Connection conn, String infraName) {

		// Scans the infra's contains associations for an exascale target. With several, the last
		// one iterated is returned, and null when there is none or on error.
		String associatedExascaleTarget = null;

		EntityManager entityManager = EntityManager.instance();
		ManageableEntity farmInfraMe = new ManageableEntity("exa_infra_private_cloud", infraName);
		List<? super AssocInstance> assocs = null;

		try {

			assocs = entityManager.getAssociations(conn, farmInfraMe, "app_composite_contains");
			for (Iterator i = assocs.iterator(); i.hasNext();) {
				AssocInstance aa = (AssocInstance) i.next();
				if (aa.getDestination().getType().equals("oracle_exascale")) {
					associatedExascaleTarget = aa.getDestination().getName();
					mLogger.info("getAssociatedExascaleTarget associatedExascaleTarget:" + associatedExascaleTarget);
				}
			}

		} catch (Exception e) {
			mLogger.severe(
					"getAssociatedExascaleTarget exception retrieving exascle target:" + e.getMessage());
		}
		return associatedExascaleTarget;

	}

	/**
	 * Adds the clusters whose databases use vaults of the given exascale target. Unlike the
	 * three-argument form, it needs no ordering and returns nothing. A SQL error leaves the set
	 * with the rows read so far.
	 */
	public void getClustersUsingExascale(Connection conn, String infraName, String exascaleTarget,
			HashSet<String> exascaleClusters) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(
					"WITH vault_data AS\n" +
							"         (SELECT key_part_1 ,usedby,sum(value) dbsize FROM\n" +
							"         (SELECT key_part_1 , SUBSTR(key_part_2,INSTR(key_part_2,':')+1) usedby, value from gc_metric_latest\n"
							+
							"         WHERE  entity_name = ?\n" +
							"         AND entity_type = 'oracle_exascale'\n" +
							"         AND metric_group_name = 'database_vault_usage'\n" +
							"         AND key_part_1 NOT LIKE '$%')\n" +
							"         WHERE usedby IS NOT NULL\n" +
							"         GROUP BY key_part_1,usedby)\n" +
							"         SELECT distinct xctoc.member_target_name, em.key_part_1 vault\n" +
							"         FROM mgmt$target_properties tp, vault_data em,  mgmt$target_flat_members m,  mgmt$target_flat_members itoxc, mgmt$target_flat_members xctoc\n"
							+
							"         WHERE tp.target_type in ('rac_database' ,'oracle_database')\n" +
							"         AND tp.property_name  = 'DBName'\n" +
							"         AND tp.property_value = em.usedby\n" +
							"         and tp.target_name=m.member_target_name\n" +
							"         and tp.target_type=m.member_target_type\n" +
							"         and itoxc.aggregate_target_type='exa_infra_private_cloud'  \n" +
							"                  and      itoxc.aggregate_target_name=? \n"
							+ "                        AND itoxc.member_target_type IN"
							+ " ('exa_phys_cluster_private_cloud','exa_vm_cluster_private_cloud')\n" +
							"                        and m.aggregate_target_name=itoxc.member_target_name\n" +
							"                        and m.aggregate_target_type=itoxc.member_target_type\n" +
							"                        and xctoc.aggregate_target_name = itoxc.member_target_name\n" +
							"                        and xctoc.aggregate_target_type=itoxc.member_target_type\n" +
							"                        and xctoc.member_target_type='cluster'");
			// Placeholder 1 is the exascale target in the vault subquery, and placeholder 2 is the
			// infra name.
			stmt.setString(1, exascaleTarget);
			stmt.setString(2, infraName);
			rs = stmt.executeQuery();
			while (rs.next()) {

				exascaleClusters.add(rs.getString(1));

				mLogger.severe("getClustersUsingExascale adding to exascaleClusters:" + rs.getString(1));
			}
		} catch (SQLException e) {
			mLogger.severe("getClustersUsingExascale exception:" + e.getMessage());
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

	}

}
