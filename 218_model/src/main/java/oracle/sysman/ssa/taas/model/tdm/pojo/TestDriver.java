package oracle.sysman.ssa.taas.model.tdm.pojo;

import java.util.Date;
import java.util.Set;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

/**
 * A test driver: its row's id, type, name, GUID, status, creator and creation date; its
 * description, version, deployment plan URN and the roles it is published to are properties
 * of the inherited store (the published roles as TestAsset keeps them). VERSION is the name
 * TaasReportDAO reads and PROP_PUBLISH_TO the one TaasPrivilege names; no file shows the
 * others, which follow the members.
 */
public class TestDriver extends PropertiesContainer
{
	public static final String PROPERTY_DESCRIPTION = "DESCRIPTION";
	public static final String PROPERTY_VERSION = "VERSION";
	public static final String PROPERTY_EXEC_URN = "EXEC_URN";

	private Long id;
	private long testDriverTypeId;
	private String testDriverTypeName;
	private String name;
	private String guid;
	private int status;
	private String createdBy;
	private Date creationDate;

	public Long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getTestDriverTypeId()
	{
		return testDriverTypeId;
	}

	public void setTestDriverTypeId(long testDriverTypeId)
	{
		this.testDriverTypeId = testDriverTypeId;
	}

	public String getTestDriverTypeName()
	{
		return testDriverTypeName;
	}

	public void setTestDriverTypeName(String testDriverTypeName)
	{
		this.testDriverTypeName = testDriverTypeName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getGUID()
	{
		return guid;
	}

	public void setGUID(String guid)
	{
		this.guid = guid;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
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

	public String getDescription()
	{
		return getString(PROPERTY_DESCRIPTION);
	}

	public void setDescription(String description)
	{
		setProperty(PROPERTY_DESCRIPTION, description);
	}

	public String getVersion()
	{
		return getString(PROPERTY_VERSION);
	}

	public void setVersion(String version)
	{
		setProperty(PROPERTY_VERSION, version);
	}

	public String getExecUrn()
	{
		return getString(PROPERTY_EXEC_URN);
	}

	public void setExecUrn(String deploymentPlanUrn)
	{
		setProperty(PROPERTY_EXEC_URN, deploymentPlanUrn);
	}

	/** The roles the driver is published to, split as TestAsset splits its own; an empty set when none. */
	public Set<String> getPublishedTo()
	{
		TestAsset roles = new TestAsset() {};
		roles.setProperty(TestAsset.PUBLISH_TO, getProperty(TestAsset.PUBLISH_TO));
		return roles.getPublishedRoles();
	}

	/** Keeps the roles joined as TestAsset joins its own. */
	public void setPublishedTo(Set<String> granteeSet)
	{
		TestAsset roles = new TestAsset() {};
		roles.setPublishedRoles(granteeSet);
		setProperty(TestAsset.PUBLISH_TO, roles.getProperty(TestAsset.PUBLISH_TO));
	}
}
