package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TestTableRow;

/**
 * Form backing the create and edit pages for a test. envInstance, oldenvInstance and noenvInstance
 * are int flags exposed as booleans.
 */
public class TaasTestForm
{
	private static Logger m_log = Logger.getLogger(TaasTestForm.class);
	
	private long id;
	private String name;
	private String description;
	private int envID;
	private long tdID;
	private String system_name;
	private String system_type;
	private String system_guid;
	private String assetName;
	private int envInstance;
	private int oldenvInstance;
	private int noenvInstance;
	private String existingsystem_name;
	private String envsystem_name;
	private String existingsystem_type;
	private String sUrl;
	private String server_guid;
	private String dvrTypName;
	private Long m_tdTypeId;
	/**
	 * Starts from the cleared state, so tdID is -1 and envInstance is 1 until the form is
	 * populated.
	 */
	public TaasTestForm()
	{
		super();
		clearProperties();
	}

	/**
	 * Copies only the environment id and the system name, type and GUID; every other field stays
	 * as it was.
	 */
	public void copyProperties(TaasTestForm testProperties)
	{
		setEnvID(testProperties.getEnvID());
		setSystemName(testProperties.getSystemName());
		setSystemType(testProperties.getSystemType());
		setSystemGuid(testProperties.getSystemGuid());
	}

	/**
	 * Resets the fields for a new test; id, assetName and the GUID and URL fields other than
	 * system_guid are kept.
	 */
	public void clearProperties()
	{
		name = null;
		description = null;
		tdID = -1;
		system_name = null;
		system_type = null;
		system_guid = null;
		envInstance= 1;
	}

	/**
	 * Fills the form from a stored test. An environment id of 0 is mapped to -1, which selects the
	 * existing-system branch. The DRIVER_ID row property is required: if it is null, longValue
	 * throws NullPointerException.
	 */
	public void populateProperties(Test test)
	{
		populateAttributes(test);

		// TestTableRow is used to access individual properties of the underlying row.
		TestTableRow testRow = new TestTableRow();

		// Load all attribute in row from given test object.
		testRow.load(test);

		// Determine the asset name from the loaded row.
		assetName = testRow.getAssetName();

		// Determine the environment id from the loaded row; 0 means no environment.
		envID = (int) (testRow.getEnvironmentId() == 0 ? -1 : testRow.getEnvironmentId());

		system_name = testRow.getEnvironmentName();
		if (envID == -1)
		{
		}

		oracle.jbo.domain.Number tdriverid = (oracle.jbo.domain.Number) testRow.getWrappedObject()
		.getProperty("DRIVER_ID");
		tdID = tdriverid.longValue();

		// Exactly one of oldenvInstance and envInstance is set to 1. For example, an environment
		// id of 0 gives envID -1, oldenvInstance 1 and envInstance 0, and the GUIDs are read from
		// the test.
		if(envID == -1)
		{
			existingsystem_name = system_name;
			oldenvInstance = 1;
			envInstance =0;
			system_guid = test.getString("SYSTEM_GUID");
			server_guid =test.getString("SERVER_GUID");
		}
		else
		{
			oldenvInstance = 0;
			envInstance = 1;
			envsystem_name = system_name;
		}
		sUrl = (String) testRow.getWrappedObject()
				.getProperty("OLT_REPLACE_URL");
	}

	private void populateAttributes(Test test)
	{
		id = test.getTestId();
		name = test.getName();
		description = test.getDescription();
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * @return Returns the id.
	 */
	public long getId()
	{
		return id;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * @param value
	 *            The envID to set.
	 */
	public void setEnvID(int value)
	{
		envID = value;
	}

	/**
	 * @return Returns the envID.
	 */
	public int getEnvID()
	{
		return envID;
	}
	
	/**
	 * @param value
	 *            The tdID to set.
	 */
	public void setTestDriverID(long value)
	{
		tdID = value;
	}

	/**
	 * @return Returns the tdID.
	 */
	public long getTestDriverID()
	{
		return tdID;
	}

	/**
	 * @param system_name
	 *            The system_name to set.
	 */
	public void setSystemName(String system_name)
	{
		this.system_name = system_name;
	}

	/**
	 * @return Returns the system_name.
	 */
	public String getSystemName()
	{
		return system_name;
	}

	/**
	 * @param system_name
	 *            The environment system name to set.
	 */
	public void setEnvName(String system_name)
	{
		this.envsystem_name = system_name;
	}

	/**
	 * @return Returns the environment system name.
	 */
	public String getEnvName()
	{
		return envsystem_name;
	}

	/**
	 * @param system_name
	 *            The existing system name to set.
	 */
	public void setEmsystemName(String system_name)
	{
		this.existingsystem_name = system_name;
	}

	public String getEmsystemName()
	{
		return existingsystem_name;
	}

	/**
	 * @param system_name
	 *            The existing system type to set.
	 */
	public void setEmsystemType(String system_name)
	{
		this.existingsystem_type = system_name;
	}

	public String getEmsystemType()
	{
		return existingsystem_type;
	}

	/**
	 * @param system_type
	 *            The system type to set.
	 */
	public void setSystemType(String system_type)
	{
		this.system_type = system_type;
	}

	/**
	 * @return Returns the system type.
	 */
	public String getSystemType()
	{
		return system_type;
	}

	/**
	 * @param sGuid
	 *            The system GUID to set.
	 */
	public void setSystemGuid(String sGuid)
	{
		this.system_guid = sGuid;
	}

	/**
	 * @return Returns the GUID.
	 */
	public String getSystemGuid()
	{
		return system_guid;
	}

	/**
	 * @param assetName
	 *            The assetName to set.
	 */
	public void setAssetName(String assetName)
	{
		this.assetName = assetName;
	}

	/**
	 * @return Returns the assetName.
	 */
	public String getAssetName()
	{
		return assetName;
	}

	/**
	 * Stored as 1 for true and 0 for false; any other stored value reads as false.
	 */
	public void setEnvInstance(boolean value)
	{
		envInstance = (value == true) ? 1 : 0;
	}
	public boolean getEnvInstance()
	{
		return (envInstance == 1) ? true : false;
	}
	public void setOldEnvInstance(boolean value)
	{
		oldenvInstance = (value == true) ? 1 : 0;
	}
	public boolean getOldEnvInstance()
	{
		return (oldenvInstance == 1) ? true : false;
	}
	public void setNoEnvInstance(boolean value)
	{
		noenvInstance = (value == true) ? 1 : 0;
	}
	public boolean getNoEnvInstance()
	{
		return (noenvInstance == 1) ? true : false;
	}
	
	public void setUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public String getUrl()
	{
		return sUrl;
	}
	public void setServerGuid(String server_guid)
	{
		this.server_guid = server_guid;
	}
	public String getServerGuid()
	{
		return server_guid;
	}

	/**
	 * @param dvrTypName The test driver type name to set.
	 */
	public void setDvrTypName(String dvrTypName)
	{
		this.dvrTypName = dvrTypName;
	}
	/**
	 * @return Returns the test driver type name.
	 */
	public String getDvrTypName()
	{
		return dvrTypName;
	}
	
	public Long getTestDriverTypeId()
	{
		return m_tdTypeId;
	}

	public void setTestDriverTypeId(Long value)
	{
		m_tdTypeId = value;
	}
}
