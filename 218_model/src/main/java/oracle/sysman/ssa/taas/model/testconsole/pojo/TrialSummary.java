/*
 * Flat data holder listing one trial with its id, GUID, name, description, owner and status, the
 * GUID and name of its test, and its test driver type id, name and stop script; it only stores and
 * returns values.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

/** Trial Summary */
public class TrialSummary
{
	private long trialId;
	private String trialGuid;
	private String description;
	private String trialName;
	private String owner;
	/**
	 * Stored as long here, while Trial keeps its status as int, so copying between them needs a
	 * cast in one direction.
	 */
	private long status;
	private String testGuid;
	private String testName;
	/**
	 * Defaults to 0 until set, like trialId; the String fields start as null.
	 */
	private long testDriverTypeId;
	private String testDriverTypeName;
	/**
	 * Carries the stop script text alongside the type so a list of trials holds it without a
	 * further lookup of the test driver type.
	 */
	private String testDriverStopScript;

	public TrialSummary()
	{
	}

	public void setTrialId(long trialId)
	{
		this.trialId = trialId;
	}

	public long getTrialId()
	{
		return trialId;
	}

	public void setTrialGuid(String trialGuid)
	{
		this.trialGuid = trialGuid;
	}

	public String getTrialGuid()
	{
		return trialGuid;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setTrialName(String trialName)
	{
		this.trialName = trialName;
	}

	public String getTrialName()
	{
		return trialName;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setStatus(long status)
	{
		this.status = status;
	}

	public long getStatus()
	{
		return status;
	}

	public void setTestGuid(String testGuid)
	{
		this.testGuid = testGuid;
	}

	public String getTestGuid()
	{
		return testGuid;
	}

	public void setTestName(String testName)
	{
		this.testName = testName;
	}

	public String getTestName()
	{
		return testName;
	}

	public void setTestDriverTypeId(long testDriverTypeId)
	{
		this.testDriverTypeId = testDriverTypeId;
	}

	public long getTestDriverTypeId()
	{
		return testDriverTypeId;
	}

	public void setTestDriverTypeName(String testDriverTypeName)
	{
		this.testDriverTypeName = testDriverTypeName;
	}

	public String getTestDriverTypeName()
	{
		return testDriverTypeName;
	}

	public void setTestDriverStopScript(String testDriverStopScript)
	{
		this.testDriverStopScript = testDriverStopScript;
	}

	public String getTestDriverStopScript()
	{
		return testDriverStopScript;
	}
}
