package oracle.sysman.ssa.taas.model.tdm.pojo;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

/**
 * A test driver type (OLT, CUSTOM or OFT): its row's id, name, status and test type, and its
 * other properties in the inherited property store.
 */
public class TestDriverType extends PropertiesContainer
{
	private Long id;
	private String name;
	private int status;
	private long testTypeId;
	private String testTypeName;

	public Long getId()
	{
		return id;
	}

	/** The row's id, as the repository hands it (any number type). */
	public void setId(Object id)
	{
		this.id = id == null ? null : Long.valueOf(((Number) id).longValue());
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public long getTestTypeId()
	{
		return testTypeId;
	}

	public void setTestTypeId(long testTypeId)
	{
		this.testTypeId = testTypeId;
	}

	public String getTestTypeName()
	{
		return testTypeName;
	}

	public void setTestTypeName(String testTypeName)
	{
		this.testTypeName = testTypeName;
	}
}
