package oracle.sysman.si.virtplatform.ui.region.zone;

import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.virt.model.threading.zone.ZoneState;

public enum AGGREGATED_ZONESTATE {
	/**
	 * No filter
	 */
	ANY,
	/**
	 * Zone running
	 */
	RUNNING,
	/**
	 * Zone is not running
	 */
	NOT_RUNNING,
	/**
	 * Zone have opened incidents
	 */
	WITH_INCIDENTS;

	// ROUTINES

	/**
	 * @param zone the zone supplied by the view
	 * @return true if the zone belongs to the aggregated state
	 */
	public boolean isInside(JsfBean zone) {
		boolean inside = false;
		switch (AGGREGATED_ZONESTATE.this) {
		case ANY:
			inside = true;
			break;
		case RUNNING:
			// A missing opState counts as not running.
			inside = ZoneState.RUNNING.equals(zone.get("opState"));
			break;
		case NOT_RUNNING:
			// Everything not RUNNING lands here, including zones with no opState, so RUNNING and
			// NOT_RUNNING together cover every zone.
			inside = !ZoneState.RUNNING.equals(zone.get("opState"));
			break;
		case WITH_INCIDENTS:
			// Only the highest-severity count is checked; a zone without an incidentCount is left
			// out.
			IncidentCount incidentCount = (IncidentCount) zone.get("incidentCount");
			inside = incidentCount != null && incidentCount.getHighestSeverityCount() > 0;
			break;
		default:
			break;
		}
		return inside;
	}
}
