/*
 * Kinds of PDU power issue, each bound at declaration to a fixed Severity that callers read
 * through getIssueSeverity.
 */
package oracle.sysman.si.extension.model.pdu;

public enum PowerIssueType
{
	PHASES_OUT_OF_BALANCE_PDU_ISSUE(Severity.ALARM),
	PHASE_AMPERE_ALARM_THRESHOLD_OVERRUN_PDU_ISSUE(Severity.ALARM),
	PHASE_AMPERE_WARNING_THRESHOLD_OVERRUN_PDU_ISSUE(Severity.WARNING),
	PHASE_AMPERE_INFOLOW_THRESHOLD_UNDERRUN_PDU_ISSUE(Severity.INFO_LOW);

	public enum Severity
	{
		ALARM, WARNING, INFO_LOW;
	}

	private final Severity issueSeverity;

	private PowerIssueType(Severity issueSeverity)
	{
		this.issueSeverity = issueSeverity;
	}

	public Severity getIssueSeverity()
	{
		return issueSeverity;
	}

}
