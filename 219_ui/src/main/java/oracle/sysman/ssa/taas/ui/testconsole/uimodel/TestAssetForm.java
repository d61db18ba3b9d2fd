package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Common fields for the asset forms of all test types. Ids are primitive longs that default to 0,
 * while the driver type id is a Long that may be null.
 */
public class TestAssetForm
{
	private static Logger m_log = Logger.getLogger(TestAssetForm.class);

	private long m_id;
	private String m_Name;
	/**
	 * Kept apart from m_Name so the name as first loaded can be compared after the user edits it.
	 */
	private String m_Original_Name;
	private String m_Description;
	private long m_AppId;
	private String m_Tag;
	private String m_AssetUrn;
	private boolean m_AssetPublished;
	private String assettype;
	private String assetdisplayname;
	private Long m_tdTypeId;
	
	public TestAssetForm()
	{
		super();
	}
	
	/**
	 * @param id The id to set.
	 */
	public void setId(long id)
	{
		m_id = id;
	}
	
	/**
	 * @return Returns the id.
	 */
	public long getId()
	{
		return m_id;
	}
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name)
	{
		m_Name = name;
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName()
	{
		return m_Name;
	}

	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description)
	{
		m_Description = description;
	}
	
	/**
	 * @return Returns the description.
	 */
	public String getDescription()
	{
		return m_Description;
	}

	/**
	 * @param urn The assetUrn to set.
	 */
	public void setAssetUrn(String urn)
	{
		m_AssetUrn = urn;
	}
	
	/**
	 * @return Returns the assetUrn.
	 */
	public String getAssetUrn()
	{
		return m_AssetUrn;
	}
	
	/**
	 * @param value The m_Tag to set.
	 */
	public void setTag(String value)
	{
		m_Tag = value;
	}
	
	/**
	 * @return Returns the m_Tag.
	 */
	public String getTag()
	{
		return m_Tag;
	}

	/**
	 * @param value The assettype to set.
	 */
	public void setAssetType(String value)
	{
		assettype = value;
	}
	
	public String getAssetType()
	{
		return assettype;
	}
	/**
	 * @param value The assetdisplayname to set.
	 */
	public void setAssetDisplayName(String value)
	{
		assetdisplayname = value;
	}
	
	public String getAssetDisplayName()
	{
		return assetdisplayname;
	}
	
	/**
	 * @param appId The appId to set.
	 */
	public void setAppId(long appId)
	{
		m_AppId = appId;
	}
	
	/**
	 * @return Returns the appId.
	 */
	public long getAppId()
	{
		return m_AppId;
	}
	/**
	 * @param isAssetPublished The isAssetPublished to set.
	 */
	public void setAssetPublished(boolean isAssetPublished)
	{
		this.m_AssetPublished = isAssetPublished;
	}
	
	/**
	 * @return Returns the isAssetPublished.
	 */
	public boolean isAssetPublished()
	{
		return m_AssetPublished;
	}
	
	/**
	 * @param m_Original_Name The originalname to set.
	 */
	public void setOriginalName(String m_Original_Name)
	{
		this.m_Original_Name = m_Original_Name;
	}
	
	/**
	 * @return Returns the originalname.
	 */
	public String getOriginalName()
	{
		return m_Original_Name;
	}
	
	/**
	 * @return Returns test driver type id.
	 */
	public Long getTestDriverTypeId()
	{
	    return m_tdTypeId;
	}
	
	/**
	 * @param value The test driver type id to set.
	 */
	public void setTestDriverTypeId(Long value)
	{
		m_tdTypeId = value;
	}
	
}
