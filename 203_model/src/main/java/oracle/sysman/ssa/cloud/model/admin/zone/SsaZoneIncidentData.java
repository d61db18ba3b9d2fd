/*
 * Per-target incident counts in four severities (fatal, critical, warning and escalated), kept as
 * oracle.jbo.domain.Number so the view object's count getters can return them directly. The
 * constructor converts plain int counts, and the setters replace a count wholesale. SSAZoneVOImpl
 * stores these in a map keyed by zone guid and returns a stored count, or a fresh zero when no
 * entry exists.
 */
package oracle.sysman.ssa.cloud.model.admin.zone;

public class SsaZoneIncidentData {

	private String targetGuid;
	private oracle.jbo.domain.Number fatalCount;
	private oracle.jbo.domain.Number criticalCount;
	private oracle.jbo.domain.Number warningCount;
	private oracle.jbo.domain.Number escalatedCount;

	/**
	 * Each int is wrapped once here; the getters then return that same Number object.
	 */
	public SsaZoneIncidentData(String tgtGuid, int fatalCnt, int cricCnt,
			int wrnCnt, int escCnt) {
		this.targetGuid = tgtGuid;
		this.fatalCount = new oracle.jbo.domain.Number(fatalCnt);
		this.criticalCount = new oracle.jbo.domain.Number(cricCnt);
		this.warningCount = new oracle.jbo.domain.Number(wrnCnt);
		this.escalatedCount = new oracle.jbo.domain.Number(escCnt);
	}
	
	public void setTargetGuid(String targetGuid) {
		this.targetGuid = targetGuid;
	}

	public String getTargetGuid() {
		return targetGuid;
	}

	public void setFatalCount(oracle.jbo.domain.Number fatalCount) {
		this.fatalCount = fatalCount;
	}

	public oracle.jbo.domain.Number getFatalCount() {
		return fatalCount;
	}

	public void setCriticalCount(oracle.jbo.domain.Number criticalCount) {
		this.criticalCount = criticalCount;
	}

	public oracle.jbo.domain.Number getCriticalCount() {
		return criticalCount;
	}

	public void setWarningCount(oracle.jbo.domain.Number warningCount) {
		this.warningCount = warningCount;
	}

	public oracle.jbo.domain.Number getWarningCount() {
		return warningCount;
	}

	public void setEscalatedCount(oracle.jbo.domain.Number escalatedCount) {
		this.escalatedCount = escalatedCount;
	}

	public oracle.jbo.domain.Number getEscalatedCount() {
		return escalatedCount;
	}
}
