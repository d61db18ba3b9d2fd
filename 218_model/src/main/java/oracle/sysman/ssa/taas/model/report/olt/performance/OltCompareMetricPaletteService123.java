/*
 * Records a map from each encoded OLT instance name to the label of its category node while the
 * counter tree is built; the chart data source reads this map to label its categories, and the
 * tree keeps its build order unsorted. buildOLTMetricsInstTree recurses over the node rows. A row
 * whose type is not 9 is a counter set: it becomes a category node, and each child id it lists is
 * looked up in nodeMap and built beneath it. A row of type 9 is a counter: it adds a leaf under
 * its parent and attaches that parent to the grandparent.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sysman.ssa.taas.model.report.common.TaasMetricNode;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.util.OltCounterI18nUtil;

public class OltCompareMetricPaletteService123 extends OltCompareMetricPaletteService {
	private Map<String, String> m_niceNameMap = new HashMap<String, String>();
	
	public Map<String, String> getNiceNameMap() {
		return m_niceNameMap;
	}

	
	@Override
	protected void buildOLTMetricsInstTree(final String target, final OltSession session,
            final String scriptName, final Datum[] node, final Datum[] parentNode,
            final TaasMetricNode parentMetricNode, final TaasMetricNode grandParentMetricNode,
            final Map<Integer, Datum[]> nodeMap, final List<String> whiteList) throws Exception {

		int mtype = -1;
		String mname = null;
		String instName = null;
		String instLabel = null;

		node[0].intValue();
		node[1].intValue();
		mtype = node[3].intValue();
		mname = node[2].stringValue();

		if (mtype == 9) {
		// counter
			final String encodedInstName = parentNode[2].stringValue();
			String metricName = mname + ": " + scriptName;
			if (parentNode[3].intValue() != 1) {
				// multi instance
				metricName = mname + ": " + encodedInstName;
				if (!m_niceNameMap.containsKey(encodedInstName)) {
					// Entries are only added here, and the first label seen for an instance name
					// is kept.
					m_niceNameMap.put(encodedInstName, parentMetricNode.getLabel());
				}
			}
			// A counter outside the white list returns before its parent is attached, so a
			// category whose counters are all filtered out never enters the tree.
			if (!isInOltMetricWhiteList(mname, scriptName, encodedInstName, whiteList)) {
				return;
			}
			final String localizedCounterName = OltCounterI18nUtil.getLocalizedMessageByCounterName(mname);
			final String[] fakeKeys = getOltMetricKeys(target);
			final TaasMetricNode instMetricNode =
				new TaasMetricNode(localizedCounterName, false, getOltMetricId(target,  session.getSessionName(),metricName, fakeKeys));
			parentMetricNode.addChild(instMetricNode);
			if (grandParentMetricNode != null) {
				grandParentMetricNode.addChild(parentMetricNode);
			}
			
		} else {
			  // counter set
			  final ARRAY strarr = (ARRAY)node[4];
			  String mnicename = null;
			  if (strarr != null) {
			      // A nice name is taken only when the array has exactly one element; otherwise
			      // the category label stays null.
			      if (strarr.length() == 1) {
			          final Datum[] strs = strarr.getOracleArray();
			          mnicename = (strs[0] == null) ? null : strs[0].stringValue();
			      }
			  }
			  //counter with inst
			  instName = mname;
			  instLabel = mnicename;
			  final TaasMetricNode subParentMetricNode =
			      new TaasMetricNode(instLabel, true, getCatetoryMetricId(instName, parentMetricNode));
			  // counter
			  if (node[5] != null) {
			      final ARRAY idarr = (ARRAY)node[5];
			      final Datum[] oraidarr = idarr.getOracleArray();
			      for (int j = 0; j < oraidarr.length; j++) {
			          final int childmid = oraidarr[j].intValue();
			          final Datum[] node2 = nodeMap.get(childmid);
			          // The set's own row is passed as parentNode and its name as scriptName, so a
			          // child counter C under set X gets the metric name "C: X".
			          buildOLTMetricsInstTree(target, session, mname, node2, node, subParentMetricNode, parentMetricNode, nodeMap, whiteList);
			      }
			  }
		}
	}
	
	/**
	 * Keeps children in the order they were added instead of applying the inherited sort.
	 */
	@Override
	protected void sortOltMetricsTree(final TaasMetricNode oltRoot) {
		// do not sort
		return;
	}

}
