/*
 * Builds the top level of a metric palette tree from a map of target type to (target name to
 * instance), with one folder for each of "fusion_apps_cluster_app", "weblogic_cluster" and "host"
 * that is present in the map. Each root folder claims metrics of its cluster type and that
 * cluster's member type. Cluster nodes share a child query that, when expanded, asks either the
 * repository-less or the repository target model for members, then keeps only nodes of the
 * matching member type. The root list is built on the first getTargetNodes call and cached, so
 * later changes to the map are not reflected.
 */
package oracle.sysman.emfa.model.pf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metricPalette.WLMetricPaletteTargetModel;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.metricPalette.v2.AbstractMetricPaletteMasterTreeModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteNode;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteTargetModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteUtil;
import oracle.sysman.emSDK.model.metricPalette.v2.ReposMetricPaletteTargetModel;
import oracle.sysman.emSDK.model.metricPalette.v2.TargetId;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * The master tree model used by the Fusion Apps metric palette in PF.
 */
class InfraMetricPaletteMasterTreeModel extends AbstractMetricPaletteMasterTreeModel {
	/**
	 * Used only to log, at fine level, a failed member lookup in the child query.
	 */
	private static final Logger s_log = Logger.getLogger(InfraMetricPaletteMasterTreeModel.class);

	/**
	 * Keyed by target type, then by target name; only three type keys are read here, and the
	 * caller's map is held by reference.
	 */
	private Map<String, Map<String, TargetInstance>> m_targets;
	/**
	 * Null until the first getTargetNodes call, then the cached result returned by every later
	 * call.
	 */
	private List<MetricPaletteNode> m_rootNodes;

	InfraMetricPaletteMasterTreeModel(Map<String, Map<String, TargetInstance>> targets) {
		m_targets = targets;
	}

	@SuppressWarnings("serial")
	public List<MetricPaletteNode> getTargetNodes() {
		// A type that was absent on the first call never gets a folder afterwards, because the
		// list is not rebuilt.
		if (m_rootNodes != null) {
			return m_rootNodes;
		}

		// Folder labels come from the client-locale bundle; a missing key makes
		// ResourceBundle.getString throw MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());

		List<MetricPaletteNode> rootNodes = new ArrayList<MetricPaletteNode>();

		// Fusion apps cluster
		Map<String, TargetInstance> appTargets = m_targets.get("fusion_apps_cluster_app");
		if (appTargets != null) {
			// Root node
			MetricPaletteNode appsNode = new MetricPaletteNode(bundle.getString("FUSION_APPLICATIONS"), true, null) {
				public ContainsResult containsMetric(MetricId metricId) {
					return ("fusion_apps_cluster_app".equals(metricId.getTargetType()) ||
								"fusion_apps_j2ee_app".equals(metricId.getTargetType()))?
							ContainsResult.YES : ContainsResult.NO;
				}
			};
			rootNodes.add(appsNode);
			// Cluster nodes
			for (TargetInstance target : appTargets.values()) {
				// Each cluster becomes a folder whose children are loaded only when the child
				// query runs.
				MetricPaletteNode targetNode =
					MetricPaletteUtil.createTargetNode("fusion_apps_cluster_app", target.getName(), target.getDisplayName());
				// A new query object per node, but every instance compares equal to every other
				// through equals and hashCode below.
				targetNode.setChildQuery(new InfraTargetNodeChildQuery());
				appsNode.getChildren().add(targetNode);
			}
			// Children are ordered by MetricPaletteUtil.sort after all of them are added.
			MetricPaletteUtil.sort(appsNode.getChildren());
		}

		// WLS cluster middleware
		Map<String, TargetInstance> clusterTargets = m_targets.get("weblogic_cluster");
		if (clusterTargets != null) {
			// Root node
			MetricPaletteNode clustersNode = new MetricPaletteNode(bundle.getString("FUSION_MIDDLEWARE"), true, null) {
				public ContainsResult containsMetric(MetricId metricId) {
					return ("weblogic_cluster".equals(metricId.getTargetType()) ||
								"weblogic_j2eeserver".equals(metricId.getTargetType()))?
							ContainsResult.YES : ContainsResult.NO;
				}
			};
			rootNodes.add(clustersNode);
			// Cluster nodes
			for (TargetInstance target : clusterTargets.values()) {
				MetricPaletteNode targetNode =
					MetricPaletteUtil.createTargetNode("weblogic_cluster", target.getName(), target.getDisplayName());
				targetNode.setChildQuery(new InfraTargetNodeChildQuery());
				clustersNode.getChildren().add(targetNode);
			}
			MetricPaletteUtil.sort(clustersNode.getChildren());
		}

		// Hosts
		Map<String, TargetInstance> hostTargets = m_targets.get("host");
		if (hostTargets != null) {
			// Root node
			MetricPaletteNode hostsNode = new MetricPaletteNode(bundle.getString("HOSTS"), true, null) {
				public ContainsResult containsMetric(MetricId metricId) {
					return "host".equals(metricId.getTargetType())? ContainsResult.YES : ContainsResult.NO;
				}
			};
			rootNodes.add(hostsNode);
			// Host nodes
			for (TargetInstance target : hostTargets.values()) {
				MetricPaletteNode targetNode =
					MetricPaletteUtil.createTargetNode("host", target.getName(), target.getDisplayName());
				// Hosts are leaves: they get no child query and are marked as non-folders.
				targetNode.setFolder(false);
				hostsNode.getChildren().add(targetNode);
			}
			MetricPaletteUtil.sort(hostsNode.getChildren());
		}

		// Caches the result, even if it is empty because none of the three types was present.
		m_rootNodes = rootNodes;

		return m_rootNodes;
	}

	/**
	 * A metric palette tree model target node child query.
	 */
	private static class InfraTargetNodeChildQuery implements MetricPaletteNode.ChildQuery {
		/**
		 * Handles all given nodes in one batch. Each node's children are reset to an empty list
		 * first, so a failed or partial lookup leaves nodes empty rather than stale. The target
		 * IDs go into a set, so duplicate targets are requested only once.
		 */
		public void queryChildren(Collection<MetricPaletteNode> targetNodes) {
			// Get all the targets
			Set<TargetId> targets = new HashSet<TargetId>();
			for (MetricPaletteNode targetNode : targetNodes) {
				targetNode.setChildren(new ArrayList<MetricPaletteNode>());
				TargetId targetId = targetNode.getTargetId();
				targets.add(targetId);
			}

			// Now query child targets
			MetricPaletteTargetModel targetModel;
			// The member source depends on whether the server runs without a repository.
			if (EMServletUtil.isEMRepositoryless()) {
				targetModel = new RepolessInfraMetricPaletteTargetModel();
			} else {
				targetModel = new ReposInfraMetricPaletteTargetModel();
			}
			Map<TargetId, List<MetricPaletteNode>> results = null;
			// Any exception is swallowed and logged; results stays null and every node keeps its
			// empty child list.
			try {
				results = targetModel.getTargetMemberNodes(targets);
			} catch (Exception e) {
				if (s_log.isFineEnabled()) {
					s_log.fine("Metric palette target model failed", e);
				}
			}
			if (results != null) {
				List<MetricPaletteNode> allMemberNodes = new ArrayList<MetricPaletteNode>();
				for (MetricPaletteNode targetNode : targetNodes) {
					TargetId targetId = targetNode.getTargetId();
					// A target missing from the result map keeps an empty child list.
					List<MetricPaletteNode> targetMemberNodes = results.get(targetId);
					if (targetMemberNodes != null) {
						targetNode.getChildren().addAll(targetMemberNodes);
						allMemberNodes.addAll(targetMemberNodes);
					}
				}

				// Query target info
				MetricPaletteUtil.queryTargetInfo(allMemberNodes, false);
			}
		}

		@Override
		public boolean equals(Object obj) {
			// Every instance is equal to every other one, and hashCode is consistent with this
			// because it depends only on the class.
			return (obj != null && getClass().equals(obj.getClass()));
		}

		@Override
		public int hashCode() {
			return getClass().hashCode();
		}
	}

	/**
	 * SDK based WebLogic metric palette target model.
	 */
	private static class RepolessInfraMetricPaletteTargetModel extends WLMetricPaletteTargetModel {
		@Override
		public Map<TargetId, List<MetricPaletteNode>> getTargetMemberNodes(Set<TargetId> targets) {
			// Filters the superclass result in place. "weblogic_cluster" keeps only
			// "weblogic_j2eeserver" members, "fusion_apps_cluster_app" keeps only
			// "fusion_apps_j2ee_app" members, and any other target type has its list cleared. For
			// example, a cluster whose members are a server and an application keeps just the
			// server. Kept nodes are marked as leaves.
			Map<TargetId, List<MetricPaletteNode>> results = super.getTargetMemberNodes(targets);

			for (TargetId target : targets) {
				String memberTargetType;
				if ("weblogic_cluster".equals(target.getTargetType())) {
					memberTargetType = "weblogic_j2eeserver";
				} else if ("fusion_apps_cluster_app".equals(target.getTargetType())) {
					memberTargetType = "fusion_apps_j2ee_app";
				} else {
					memberTargetType = null;
				}

				List<MetricPaletteNode> nodes = results.get(target);
				if (nodes == null) {
					// Nothing to filter for this target
				} else if (memberTargetType == null) {
					nodes.clear();
				} else {
					// Removal goes through the iterator so the list can be changed while it is
					// traversed without a ConcurrentModificationException.
					for (Iterator<MetricPaletteNode> iter = nodes.iterator(); iter.hasNext(); ) {
						MetricPaletteNode node = iter.next();
						MetricId metricId = node.getMetricId();
						if (!memberTargetType.equals(metricId.getTargetType())) {
							iter.remove();
						} else {
							node.setFolder(false);
						}
					}
				}
			}

			return results;
		}
	}

	/**
	 * Repository based WebLogic metric palette target model.
	 */
	private static class ReposInfraMetricPaletteTargetModel extends ReposMetricPaletteTargetModel {
		@Override
		public Map<TargetId, List<MetricPaletteNode>> getTargetMemberNodes(Set<TargetId> targets) {
			// Applies the same member-type filtering as the repository-less model, but to the
			// repository-based result.
			Map<TargetId, List<MetricPaletteNode>> results = super.getTargetMemberNodes(targets);

			for (TargetId target : targets) {
				String memberTargetType;
				if ("weblogic_cluster".equals(target.getTargetType())) {
					memberTargetType = "weblogic_j2eeserver";
				} else if ("fusion_apps_cluster_app".equals(target.getTargetType())) {
					memberTargetType = "fusion_apps_j2ee_app";
				} else {
					memberTargetType = null;
				}

				List<MetricPaletteNode> nodes = results.get(target);
				if (nodes == null) {
					// Nothing to filter for this target
				} else if (memberTargetType == null) {
					nodes.clear();
				} else {
					for (Iterator<MetricPaletteNode> iter = nodes.iterator(); iter.hasNext(); ) {
						MetricPaletteNode node = iter.next();
						MetricId metricId = node.getMetricId();
						if (!memberTargetType.equals(metricId.getTargetType())) {
							iter.remove();
						} else {
							node.setFolder(false);
						}
					}
				}
			}

			return results;
		}
	}
}
