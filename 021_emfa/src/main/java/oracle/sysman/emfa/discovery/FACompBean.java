package oracle.sysman.emfa.discovery;

import java.util.Locale;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Holds the naming and parent details of one FA component. It has no logic beyond its getters and
 * setters.
 */
public class FACompBean
{
	private static Logger	m_log	= Logger.getLogger(FACompBean.class);

	private Locale  m_locale;

	private String	m_compTypeKey;
	private String	m_compType;
	private String	m_compFullTName;
	private String	m_compDisplayName;
	/**
	 * Filled in only through setCompTargetType. It stays null until that setter is called.
	 */
	private String	m_compTargetType;
	/**
	 * Together with m_parentTargetType, this names the target that contains the component. Both
	 * stay null until they are set.
	 */
	private String m_parentTargetName;
	private String m_parentTargetType;

	private String	m_remark;

	/**
	 * Constructor.
	 */
	public FACompBean(String pKey, String pCompType)
	{
		m_compTypeKey = pKey;
		m_compType = pCompType;
	}


	/**
	 * @param plocale the m_locale to set
	 */
	public void setLocale(Locale plocale)
	{
		this.m_locale = plocale;
	}

	/**
	 * @return the m_locale
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	/**
	 * @param pCompType the m_compType to set
	 */
	public void setCompType(String pCompType)
	{
		this.m_compType = pCompType;
	}

	/**
	 * @return the m_compType
	 */
	public String getCompType()
	{
		return m_compType;
	}

	/**
	 * @param pCompFullTName the m_compFullTName to set
	 */
	public void setCompFullTName(String pCompFullTName)
	{
		this.m_compFullTName = pCompFullTName;
	}

	/**
	 * @return the m_compFullTName
	 */
	public String getCompFullTName()
	{
		return m_compFullTName;
	}

	/**
	 * @param pCompDisplayName the m_compDisplayName to set
	 */
	public void setCompDisplayName(String pCompDisplayName)
	{
		this.m_compDisplayName = pCompDisplayName;
	}

	/**
	 * @return the m_compDisplayName
	 */
	public String getCompDisplayName()
	{
		return m_compDisplayName;
	}

	/**
	 * @param pCompTargetType the m_compTargetType to set
	 */
	public void setCompTargetType(String pCompTargetType)
	{
		this.m_compTargetType = pCompTargetType;
	}

	/**
	 * @return the m_compTargetType
	 */
	public String getCompTargetType()
	{
		return m_compTargetType;
	}

	/**
	 * @param pRemark the m_remark to set
	 */
	public void setRemark(String pRemark)
	{
		this.m_remark = pRemark;
	}

	/**
	 * @return the m_remark
	 */
	public String getRemark()
	{
		return m_remark;
	}

	/**
	 * @return the m_compTypeKey
	 */
	public String getCompTypeKey()
	{
		return m_compTypeKey;
	}


	/**
	 * @param m_parentTargetName the m_parentTargetName to set
	 */
	public void setParentTargetName(String m_parentTargetName)
	{
		this.m_parentTargetName = m_parentTargetName;
	}


	/**
	 * @return the m_parentTargetName
	 */
	public String getParentTargetName()
	{
		return m_parentTargetName;
	}


	/**
	 * @param m_parentTargetType the m_parentTargetType to set
	 */
	public void setParentTargetType(String m_parentTargetType)
	{
		this.m_parentTargetType = m_parentTargetType;
	}


	/**
	 * @return the m_parentTargetType
	 */
	public String getParentTargetType()
	{
		return m_parentTargetType;
	}


}
