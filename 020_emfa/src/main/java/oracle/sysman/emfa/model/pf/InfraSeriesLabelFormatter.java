/*
 * Rewrites the "target" label of a chart series whose target name is a slash path with at least
 * two segments, then hands off to the default formatter. Application types use the last segment,
 * cut at "(", together with the parent segment. A server is paired with its host taken from the
 * targets map. A cluster is qualified by the sorted hosts of servers that share its parent path
 * and are listed in its "ServerNames" property. Other types and non-path names keep their default
 * labels.
 */
package oracle.sysman.emfa.model.pf;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.corrChart.DefaultMetricSeriesLabelFormatter;
import oracle.sysman.emSDK.model.metricPalette.MetricId;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Series label formatter for PF charts.
 */
class InfraSeriesLabelFormatter extends DefaultMetricSeriesLabelFormatter {

	private Map<String, Map<String, TargetInstance>> m_targets;

	InfraSeriesLabelFormatter(Map<String, Map<String, TargetInstance>> targets) {
		m_targets = targets;
	}

	@Override
	protected String formatSeries(String seriesId, Map<String, String> labels) {
		MetricId metricId = MetricId.parseMetricId(seriesId);

		// "/a/b" passes; "/a" fails because its last slash is at index 0; "a/b" fails because it
		// does not start with "/".
		if (metricId.getTarget().startsWith("/") && metricId.getTarget().lastIndexOf('/') > 0) {
			// Convert path-like target names into qualified labels
			String[] nameParts = metricId.getTarget().split("/");
			
			ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg", NLSUtil.getClientLocale());
			// The format is filled with two arguments in each branch below: the item name and its
			// qualifier.
			String qualifyLabelFormat = bundle.getString("INST_PERF_CHART_LABEL_FORMAT");

			if ("fusion_apps_j2ee_app".equals(metricId.getTargetType())) {
				// Use <application name> for <server name>
				String appName = nameParts[nameParts.length - 1];
				// Text from the first "(" onward is dropped: "App (1.0)" becomes "App".
				int n = appName.indexOf('(');
				if (n >= 0) {
					appName = appName.substring(0, n).trim();
				}
				String serverName = nameParts[nameParts.length - 2];
				labels.put("target", MessageFormat.format(qualifyLabelFormat, appName, serverName));
			} else if ("fusion_apps_cluster_app".equals(metricId.getTargetType())) {
				// Use <application name> for <cluster name>
				String appName = nameParts[nameParts.length - 1];
				int n = appName.indexOf('(');
				if (n >= 0) {
					appName = appName.substring(0, n).trim();
				}
				String clusterName = nameParts[nameParts.length - 2];
				labels.put("target", MessageFormat.format(qualifyLabelFormat, appName, clusterName));
			} else if ("weblogic_j2eeserver".equals(metricId.getTargetType())) {
				// Use <server name> on <host name>
				String serverName = nameParts[nameParts.length - 1];
				// Looks up the server's full name under "weblogic_j2eeserver" in the targets map;
				// the default label stays when it is absent.
				Map<String, TargetInstance> serverTargets = m_targets.get("weblogic_j2eeserver");
				TargetInstance serverTarget = serverTargets != null ? serverTargets.get(metricId.getTarget()) : null;
				if (serverTarget != null) {
					String hostName = serverTarget.getHost();
					labels.put("target", MessageFormat.format(qualifyLabelFormat, serverName, hostName));
				}
			} else if ("weblogic_cluster".equals(metricId.getTargetType())) {
				// Use <cluster name>, qualified by its hosts if known
				String clusterName = nameParts[nameParts.length - 1];
				// Find hosts
				TargetInstance clusterTarget = m_targets.get("weblogic_cluster").get(metricId.getTarget());
				// The property is split on commas with no trimming, and each piece must match a
				// server display name exactly.
				String serverNamesStr = clusterTarget.getProperty("ServerNames");
				if (serverNamesStr != null) {
					Set<String> serverNames = new HashSet<String>(Arrays.asList(serverNamesStr.split(",")));
					Map<String, TargetInstance> serverTargets = m_targets.get("weblogic_j2eeserver");
					if (serverTargets != null) {
						// TreeSet keeps host names sorted and free of duplicates, so the joined
						// label is stable.
						Set<String> hosts = new TreeSet<String>();
						for (TargetInstance server : serverTargets.values()) {
							String[] serverNameParts = server.getName().split("/");
							// A server counts when it has a host, when its path minus the last
							// segment equals the cluster's path minus the last segment (for
							// example "/d/farm/c1" and "/d/farm/s1" both give ["", "d", "farm"]),
							// and when its display name is listed in ServerNames.
							if (server.getHost() != null &&
									Arrays.asList(nameParts).subList(0, nameParts.length - 1).equals(
											Arrays.asList(serverNameParts).subList(0, serverNameParts.length - 1)) &&
									serverNames.contains(server.getDisplayName())) {
								hosts.add(server.getHost());
							}
						}
						if (!hosts.isEmpty()) {
							// When no host qualifies, the label is just the bare cluster name.
							clusterName = MessageFormat.format(qualifyLabelFormat, clusterName, join(hosts, ", "));
						}
					}
				}
				labels.put("target", clusterName);
			}
		}

		// The labels map was changed in place above, so the default formatter sees the rewritten
		// "target" entry.
		return super.formatSeries(seriesId, labels);
	}

	/**
	 * Puts the delimiter only between elements; an empty collection gives an empty string.
	 */
	private static String join(Collection<String> elems, String delim) {
		StringBuilder buf = new StringBuilder();
		for (Iterator<String> iter = elems.iterator(); iter.hasNext(); ) {
			String elem = iter.next();
			buf.append(elem);
			if (iter.hasNext()) {
				buf.append(delim);
			}
		}
		return buf.toString();
	}
}
