/*
 * Running tally of server availability states for one zone, built row by row in SSAZoneVOImpl.
 * Counters start at zero and only grow through the add methods. Each getter wraps the current
 * count in a new Number, so later additions are not reflected in a value already returned.
 */
package oracle.sysman.ssa.cloud.model.admin.zone;

public class SsaZoneServerStatusData {

	private String targetGuid;
	private int downCount = 0;
	private int upCount = 0;
	private int blackoutCount = 0;
	private int pendingCount = 0;

	public SsaZoneServerStatusData(String targetGuid) {
		this.targetGuid = targetGuid;
	}
	
	public String getTargetGuid() {
		return targetGuid;
	}

	public void addDownCount() {
		downCount++;
	}

	public oracle.jbo.domain.Number getDownCount() {
		return new oracle.jbo.domain.Number(downCount);
	}

	public void addUpCount() {
		upCount++;
	}

	public oracle.jbo.domain.Number getUpCount() {
		return new oracle.jbo.domain.Number(upCount);
	}

	public void addBlackoutCount() {
		blackoutCount++;
	}

	public oracle.jbo.domain.Number getBlackoutCount() {
		return new oracle.jbo.domain.Number(blackoutCount);
	}

	public void addPendingCount() {
		pendingCount++;
	}

	public oracle.jbo.domain.Number getPendingCount() {
		return new oracle.jbo.domain.Number(pendingCount);
	}
}
