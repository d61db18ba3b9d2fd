package oracle.sysman.ssa.taas.model.tdm.pojo;

import java.util.Date;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;

/**
 * A deployed test driver instance: its row's id, driver, name, status, deploy request, creator
 * and creation date (and the driver's GUID and name the row joins in); the rest are properties
 * of the inherited store, the root password among them under getPasswordPropName().
 */
public class TestDriverInstance extends PropertiesContainer
{
	private static final String PROPERTY_ROOT_PASSWORD = "ROOT_PASSWORD";
	private static final String PROPERTY_DESCRIPTION = "DESCRIPTION";
	private static final String PROPERTY_ACCESS_URL = "ACCESS_URL";
	private static final String PROPERTY_EXE_PROC_GUID = "EXE_PROC_GUID";
	private static final String PROPERTY_DEPLOY_DATE = "DEPLOY_DATE";
	private static final String PROPERTY_EXPIRY_DATE = "EXPIRY_DATE";
	private static final String PROPERTY_USAGE_ID = "USAGE_ID";
	private static final String PROPERTY_LAST_STATUS = "LAST_STATUS";

	private Long id = Long.valueOf(0);
	private long testDriverId;
	private String testDriverGuid;
	private String testDriverName;
	private String name;
	private InstanceStatus status;
	private int deployRequestId;
	private String createdBy;
	private Date creationDate;

	/** The property the root password is stored under. */
	public static String getPasswordPropName()
	{
		return PROPERTY_ROOT_PASSWORD;
	}

	public Long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getTestDriverId()
	{
		return testDriverId;
	}

	/** The driver's id, as the repository hands it (any number type). */
	public void setTestDriverId(Object testDriverId)
	{
		this.testDriverId = ((Number) testDriverId).longValue();
	}

	public String getTestDriverGuid()
	{
		return testDriverGuid;
	}

	public void setTestDriverGuid(String testDriverGuid)
	{
		this.testDriverGuid = testDriverGuid;
	}

	public String getTestDriverName()
	{
		return testDriverName;
	}

	public void setTestDriverName(String testDriverName)
	{
		this.testDriverName = testDriverName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public InstanceStatus getStatus()
	{
		return status;
	}

	public void setStatus(InstanceStatus status)
	{
		this.status = status;
	}

	public int getDeployRequestId()
	{
		return deployRequestId;
	}

	/** The deploy request's id, as the repository or the deployment hands it (any number type). */
	public void setDeployRequestId(Object deployRequestId)
	{
		this.deployRequestId = ((Number) deployRequestId).intValue();
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public Date getCreationDate()
	{
		return creationDate;
	}

	/** A Date, or the row's timestamp. */
	public void setCreationDate(Object creationDate)
	{
		this.creationDate = creationDate == null ? null : new Date(((Date) creationDate).getTime());
	}

	public String getRootPassword()
	{
		return getString(PROPERTY_ROOT_PASSWORD);
	}

	public void setRootPassword(String rootPassword)
	{
		setProperty(PROPERTY_ROOT_PASSWORD, rootPassword);
	}

	public void setDescription(String description)
	{
		setProperty(PROPERTY_DESCRIPTION, description);
	}

	public String getAccessUrl()
	{
		return getString(PROPERTY_ACCESS_URL);
	}

	public void setAccessUrl(String tdAccessUrl)
	{
		setProperty(PROPERTY_ACCESS_URL, tdAccessUrl);
	}

	public String getExeProcGuid()
	{
		return getString(PROPERTY_EXE_PROC_GUID);
	}

	public void setExeProcGuid(String guid)
	{
		setProperty(PROPERTY_EXE_PROC_GUID, guid);
	}

	public Date getDeployDate()
	{
		return getDate(PROPERTY_DEPLOY_DATE);
	}

	public void setDeployDate(Date startTime)
	{
		setProperty(PROPERTY_DEPLOY_DATE, startTime);
	}

	public Date getExpiryDate()
	{
		return getDate(PROPERTY_EXPIRY_DATE);
	}

	public void setExpiryDate(Date expiryDate)
	{
		setProperty(PROPERTY_EXPIRY_DATE, expiryDate);
	}

	/** The quota usage record of the instance; 0 when none. */
	public int getUsageId()
	{
		Long usageId = getLong(PROPERTY_USAGE_ID);
		return usageId == null ? 0 : usageId.intValue();
	}

	/** The usage record's id (any number type). */
	public void setUsageId(Object usageId)
	{
		setProperty(PROPERTY_USAGE_ID, usageId == null ? null : Long.valueOf(((Number) usageId).longValue()));
	}

	public InstanceStatus getLastStatus()
	{
		String value = getString(PROPERTY_LAST_STATUS);
		return value == null ? null : InstanceStatus.valueOf(value);
	}

	public void setLastStatus(InstanceStatus status)
	{
		setProperty(PROPERTY_LAST_STATUS, status == null ? null : status.name());
	}
}
