/*
 * Immutable, serializable value for one power issue on a PDU target: the target name, the issue
 * type, and the module and phase numbers it concerns. Equality and hashing use all four fields, so
 * two issues match only when every field matches.
 */
package oracle.sysman.si.extension.model.pdu;

import java.io.Serializable;
import java.util.Objects;

public class PduPowerIssue implements Serializable
{
	private static final long serialVersionUID = 269617361400667038L;

	private final String targetName;
	private final PowerIssueType issueType;
	private final int moduleNumber;
	private final int phaseNumber;

	public PduPowerIssue(String targetName, PowerIssueType issueType, int moduleNumber, int phaseNumber)
	{
		this.targetName = targetName;
		this.issueType = issueType;
		this.moduleNumber = moduleNumber;
		this.phaseNumber = phaseNumber;
	}

	/**
	 * Used for issues that concern a whole module rather than one phase. The phase number becomes
	 * 0, so an out-of-balance issue on module 2 is stored as (name, type, 2, 0).
	 */
	public PduPowerIssue(String targetName, PowerIssueType issueType, int moduleNumber)
	{
		this(targetName, issueType, moduleNumber, 0);
	}

	public PowerIssueType getIssueType()
	{
		return issueType;
	}

	public int getModuleNumber()
	{
		return moduleNumber;
	}

	public int getPhaseNumber()
	{
		return phaseNumber;
	}

	public String getTargetName()
	{
		return targetName;
	}

	@Override
	public boolean equals(Object object)
	{
		if(this == object)
			return true;
		if(!(object instanceof PduPowerIssue))
			return false;
		PduPowerIssue other = (PduPowerIssue) object;
		// Enum constants are compared by identity. Objects.equals lets a null target name equal
		// only another null name.
		return issueType == other.issueType && moduleNumber == other.moduleNumber
				&& phaseNumber == other.phaseNumber && Objects.equals(targetName, other.targetName);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(issueType, moduleNumber, phaseNumber, targetName);
	}

	@Override
	public String toString()
	{
		return "PduPowerIssue [issueType: " + issueType + ", moduleNumber: " + moduleNumber + ", phaseNumber: "
				+ phaseNumber + ", targetName: " + targetName + "]";
	}
}
