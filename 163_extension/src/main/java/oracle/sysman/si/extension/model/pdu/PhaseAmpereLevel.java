package oracle.sysman.si.extension.model.pdu;

import java.io.Serializable;
import java.util.Objects;

/**
 * This object represents Ampere level on a particular power phase in PDU hardware.
 * @see #getAmpereLevel()
 * @see #getPhaseNumber()
 *
 */
public class PhaseAmpereLevel implements Serializable
{
	private static final long serialVersionUID = -537614470083985124L;
	private final double ampereLevel;
	private final int phaseNumber;

	public PhaseAmpereLevel(double ampereLevel, int phaseNumber)
	{
		this.ampereLevel = ampereLevel;
		this.phaseNumber = phaseNumber;
	}

	/**
	 * @return The Ampere level on a particular phase
	 */
	public double getAmpereLevel()
	{
		return ampereLevel;
	}

	/**
	 * @return The number of this phase.
	 */
	public int getPhaseNumber()
	{
		return phaseNumber;
	}

	@Override
	public boolean equals(Object object)
	{
		if(this == object)
			return true;
		if(!(object instanceof PhaseAmpereLevel))
			return false;
		PhaseAmpereLevel other = (PhaseAmpereLevel) object;
		// Objects.equals on the boxed double compares through Double.equals, so NaN equals NaN and
		// 0.0 differs from -0.0, matching hashCode.
		return Objects.equals(ampereLevel, other.ampereLevel) && Objects.equals(phaseNumber, other.phaseNumber);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(ampereLevel, phaseNumber);
	}

	@Override
	public String toString()
	{
		return "PhaseAmpereLevel [ampereLevel: " + ampereLevel + ", phaseNumber: " + phaseNumber + "]";
	}
}
