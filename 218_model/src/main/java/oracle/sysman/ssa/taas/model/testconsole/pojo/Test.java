/*
 * Abstract model of a test that keeps its identity and descriptive data in plain fields, while its
 * deletion marker, driver id, environment id and last-used and last-modified dates live as keyed
 * entries in the inherited property container. Getters for keyed values read them back through the
 * inherited typed accessors. The numeric ones turn a missing entry into -1, so callers always get
 * a primitive long.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.Date;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

/**
 * Representation of a Test within the TCM application
 * 
 * 
 */
public  abstract class Test extends PropertiesContainer
{

	/**
	 * Each constant below is the key under which a value is stored in the inherited container, so
	 * renaming one leaves values already stored under the old key unread.
	 */
	public static final String TEST_DELETED = "TEST_DELETED";

	public static final String TEST_DRIVER_ID = "DRIVER_ID";
	public static final String ENVIRONMENT_ID = "ENVIRONMENT_ID";
	public static final String LAST_USED = "LAST_USED";
	public static final String LAST_MODIFIED = "LAST_MODIFIED";
	public static final String PROPERTY_ASSET_IDS = "PROPERTY_ASSET_IDS";

	private long testId;
	private String testGuid;
	private String name;
	private long assetId;
	private String description;
	private String owner;
	private Date creationDate;
	private int status;
	/**
	 * Plain field, separate from the DRIVER_ID property that getTestDriverId reads.
	 */
	private long testDriverTypeId;
	private String TestAssetName;

	public final void setTestId(long testId)
	{
		this.testId = testId;
	}

	public final long getTestId()
	{
		return testId;
	}

	public final void setTestGuid(String testGuid)
	{
		this.testGuid = testGuid;
	}

	public final String getTestGuid()
	{
		return testGuid;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	public final void setAssetId(long assetId)
	{
		this.assetId = assetId;
	}

	public final long getAssetId()
	{
		return assetId;
	}

	public final void setDescription(String description)
	{
		this.description = description;
	}

	public final String getDescription()
	{
		return description;
	}

	public final void setOwner(String owner)
	{
		this.owner = owner;
	}

	public final String getOwner()
	{
		return owner;
	}

	public final void setCreationDate(Date creationDate)
	{
		this.creationDate = creationDate;
	}

	public final Date getCreationDate()
	{
		return creationDate;
	}

	public final void setStatus(int status)
	{
		this.status = status;
	}

	public final int getStatus()
	{
		return status;
	}

	public final void setTestDriverTypeId(long testDriverTypeId)
	{
		this.testDriverTypeId = testDriverTypeId;

	}

	/**
	 * 
	 * @return TestDriverTypeId
	 */
	public final long getTestDriverTypeId()
	{
		return testDriverTypeId;
	}

	public long getDeletedProp()
	{
		// A test whose marker was never set reports -1. Otherwise the stored Long is unboxed, so a
		// stored 0 comes back as 0.
		return getLong(TEST_DELETED) == null ? -1 : getLong(TEST_DELETED);
	}

	public void setDeletedProp(long value)
	{
		setProperty(TEST_DELETED, value);
	}

	public void setTestAssetName(String assetName)
	{
		this.TestAssetName = assetName;
	}

	public String getTestAssetName()
	{
		return TestAssetName;
	}

	public Date getLastUsed() {
		return getDate(LAST_USED);
	}
	
	public void setLastUsed(Date value)   {
		setProperty(LAST_USED, value);
	}
	
	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return getDate(LAST_MODIFIED);
	}

	/**
	 * @param value the lastModified to set
	 */
	public void setLastModified(Date value) {
		setProperty(LAST_MODIFIED, value);
	}
	
	public void setEnvironmentId(long envId)   {
		// The long is passed to setProperty and read back through getLong by getEnvironmentId.
		setProperty(ENVIRONMENT_ID, envId);
	}

	public long getEnvironmentId()   {
		// With no ENVIRONMENT_ID entry the result is -1. A test with environment 42 stored returns
		// 42.
		return (Long) (getLong(ENVIRONMENT_ID) == null ? -1 : getLong(ENVIRONMENT_ID));
	}
	
	public void setTestDriverId(long testDrvId)   {
		setProperty(TEST_DRIVER_ID, testDrvId);
	}
	
	public long getTestDriverId()   {
		// Same -1 default as getEnvironmentId, applied to the DRIVER_ID entry.
		return (Long) (getLong(TEST_DRIVER_ID) == null ? -1 : getLong(TEST_DRIVER_ID));
	}
	
}
