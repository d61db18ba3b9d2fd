/*
 * Plain data holder that summarizes one test, with its id, GUID, name and description, plus the
 * GUID and display name of the asset, test driver and environment it uses and the id and name of
 * its test driver type; it has no logic beyond paired getters and setters.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

/** Test Summary */
public class TestSummary
{
	/**
	 * Primitive ids such as this one and testDriverTypeId read as 0 until a setter runs, so a
	 * summary built field by field can't tell "unset" apart from an id of 0.
	 */
	private long testId;
	private String testGuid;
	private String name;
	private String description;
	private long testDriverTypeId;
  // Test Driver Type
	private String testDriverTypeName;
  // Asset
	private String assetGuid;
	/**
	 * Each related object is carried as a GUID plus a name, filled in independently; nothing here
	 * keeps the two in step, so a caller that sets the GUID must also set the matching name.
	 */
	private String assetName;
  // Test Driver
	private String testDriverGuid;
	private String testDriverName;
  // Environment
	private String testEnvironmentGuid;
	/**
	 * Null until set, like every String field here.
	 */
	private String testEnvironmentName;

	public TestSummary()
	{
	}

	public void setTestId(long testId)
	{
		this.testId = testId;
	}

	public long getTestId()
	{
		return testId;
	}

	public void setTestGuid(String testGuid)
	{
		this.testGuid = testGuid;
	}

	public String getTestGuid()
	{
		return testGuid;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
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

	public void setAssetGuid(String assetGuid)
	{
		this.assetGuid = assetGuid;
	}

	public String getAssetGuid()
	{
		return assetGuid;
	}

	public void setAssetName(String assetName)
	{
		this.assetName = assetName;
	}

	public String getAssetName()
	{
		return assetName;
	}

	public void setTestDriverGuid(String testDriverGuid)
	{
		this.testDriverGuid = testDriverGuid;
	}

	public String getTestDriverGuid()
	{
		return testDriverGuid;
	}

	public void setTestDriverName(String testDriverName)
	{
		this.testDriverName = testDriverName;
	}

	public String getTestDriverName()
	{
		return testDriverName;
	}

	public void setTestEnvironmentGuid(String testEnvironmentGuid)
	{
		this.testEnvironmentGuid = testEnvironmentGuid;
	}

	public String getTestEnvironmentGuid()
	{
		return testEnvironmentGuid;
	}

	public void setTestEnvironmentName(String testEnvironmentName)
	{
		this.testEnvironmentName = testEnvironmentName;
	}

	public String getTestEnvironmentName()
	{
		return testEnvironmentName;
	}

}
