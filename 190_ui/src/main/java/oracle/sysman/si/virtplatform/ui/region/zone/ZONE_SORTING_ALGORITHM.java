/*
 * Orders zone beans by a weighted incident score, highest first, so a sort puts the zones with the
 * most severe incidents at the top.
 */
package oracle.sysman.si.virtplatform.ui.region.zone;

import java.util.Comparator;

import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.JsfBean;

public enum ZONE_SORTING_ALGORITHM implements Comparator<JsfBean> {
	/**
	 * Place zone which the highest level of incidents first
	 */
	HIGHTEST_INCIDENTS;

	@Override
	public int compare(JsfBean zone1, JsfBean zone2) {
		int compare = 0;
		switch (ZONE_SORTING_ALGORITHM.this) {
		case HIGHTEST_INCIDENTS:
			IncidentCount i1 = (IncidentCount) zone1.get("incidentCount");
			// Fatal incidents weigh 1000, critical 10 and warning 1, so 1 fatal and 3 warnings
			// score 1003; a zone with no count scores -1 and sorts after zones with zero
			// incidents.
			int o1Count = i1 != null
					? (i1.getFatalCount() * 1000 + i1.getCriticalCount() * 10 + i1.getWarningCount())
							: -1;
			IncidentCount i2 = (IncidentCount) zone2.get("incidentCount");
			int o2Count = i2 != null
					? (i2.getFatalCount() * 1000 + i2.getCriticalCount() * 10 + i2.getWarningCount())
							: -1;
			// Passing the arguments swapped gives descending order.
			compare = Integer.compare(o2Count, o1Count);
			break;
		default:
			break;
		}
		return compare;
	}
}
