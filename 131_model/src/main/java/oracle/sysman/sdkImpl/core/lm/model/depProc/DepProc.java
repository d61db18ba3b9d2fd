package oracle.sysman.sdkImpl.core.lm.model.depProc;

import java.util.Date;

import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Class representing a deployment procedure.
 * Mostly abstracts the PAF ProcedureInfo class.
 *
 */
public class DepProc
{
	private ProcedureInfo m_procInfo;
	private DepProcType m_dpType;
	private String m_displayName;
	private String m_desc;
	
	public DepProc(ProcedureInfo procInfo, DepProcType dpType)
	{
		m_procInfo = procInfo;
		m_dpType = dpType;
	}

    /**
     * @return the name of the deployment procedure
     */
	public String getName()
	{
		return m_procInfo.getName();
	}
	
	/**
	 * @return the translated display name of the deployment procedure
	 */
	public String getDisplayName()
	{
		// Resolved once and cached; later changes to the locale or procedure info are not seen.
		if (m_displayName == null)
		{
			// see if the DP has a NLS display name and use it
			// if not use the name
			
			NLSedString nlsName = m_procInfo.getDisplayName();
			if (nlsName != null)
			{
				// Any failure to translate is swallowed and the display name falls back to the
				// procedure name.
				try
				{
					m_displayName = nlsName.getString(NLSUtil.getClientLocale());
				}
				catch (Exception e)
				{
					m_displayName = null;
				}
			}
			if (m_displayName == null)
			{
				m_displayName = getName();
				if (m_displayName == null)
				{
					// Never returns null: with no translated name and no procedure name the result
					// is an empty string.
					m_displayName = "";
				}
			}
		}
		return m_displayName;
	}
	
	/**
	 * @return the translated description
	 */
	public String getDisplayDesc()
	{
		// Cached after the first call, so an empty description is also remembered and not looked
		// up again.
		if (m_desc == null)
		{
			NLSedString nlsDesc = m_procInfo.getDescription();
			if (nlsDesc != null)
			{
				try
				{
					m_desc = nlsDesc.getString(NLSUtil.getClientLocale());
				}
				catch (Exception e)
				{
					m_desc = null;
				}
			}
			if (m_desc == null)
			{
				m_desc = "";
			}
		}
		return m_desc;
	}
	
	/**
	 * @return the GUID of the deployment procedure
	 */
	public String getGuid()
	{
		return m_procInfo.getGUID();
	}
	
	/**
	 * @return the creator of the deployment procedure
	 */
	public String getCreatedBy()
	{
		return m_procInfo.getCreatedBy();
	}
	
	/**
	 * @return the last modified date of the deployment procedure
	 */
	public Date getLastUpdated()
	{
		return m_procInfo.getLastUpdated();
	}
	
	/**
	 * @return the version of the deployment procedure
	 */
	public String getVersion()
	{
		return m_procInfo.getVersion();
	}

    /**
     * Gets the name of the type of deployment procedure.
     * @return string containing the type
     */
	public String getTypeName()
	{
		return m_dpType.getDisplayName();
	}
	
	/**
	 * @return the configuration name of the deployment procedure
	 */
	public String getConfigName()
	{
		// The base class has no configuration; DepProcConfig overrides this to return its name.
		return null;
	}
}
