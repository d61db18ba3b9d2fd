package oracle.sysman.si.virtplatform.ui.region.zone;

import oracle.sysman.si.uiutils.JsfBean;
import oracle.sysman.si.virt.model.ZoneAdminState;

public enum AGGREGATED_ZONETYPE {
	/**
	 * No filter
	 */
	ANY,
	/**
	 * Kernel zone type
	 */
	KERNEL,
	/**
	 * Not kernel zone
	 */
	NOT_KERNEL;

	// ROUTINES

	/**
	 * @param zone
	 * @return true if the zone belongs to the aggregated type
	 */
	public boolean isInside(JsfBean zone) {
		boolean inside = false;
		switch (AGGREGATED_ZONETYPE.this) {
		case ANY:
			inside = true;
			break;
		case KERNEL:
			// A zone with no zoneType counts as NOT_KERNEL, so KERNEL and NOT_KERNEL together
			// cover every zone.
			inside = ZoneAdminState.TYPE.ZONE_KERNEL.equals(zone.get("zoneType"));
			break;
		case NOT_KERNEL:
			inside = !ZoneAdminState.TYPE.ZONE_KERNEL.equals(zone.get("zoneType"));
			break;
		default:
			break;
		}
		return inside;
	}
}
