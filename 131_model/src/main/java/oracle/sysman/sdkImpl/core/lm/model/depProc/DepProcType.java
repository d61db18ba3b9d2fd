/*
 * Wraps a ProcedureType and supplies its translated display name and description. It looks up the
 * type's own name and description keys in the type's resource bundle for the client locale. The
 * bundle and both strings are fetched lazily and cached on this instance, so they reflect the
 * locale in effect at the first call that needs each one.
 */
package oracle.sysman.sdkImpl.core.lm.model.depProc;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.ecm.model.util.EcmModelNLSUtil;

/**
 * Class that abstracts the PAF ProcedureType class.
 *
 */
public class DepProcType
{
	private ProcedureType m_procType;
	private ResourceBundle m_rb;
	private String m_displayName;
	private String m_displayDesc;
	
	
	public DepProcType(ProcedureType procType)
	{
		m_procType = procType;
	}
	
	/**
	 * @return the translated DP display name
	 */
	public String getDisplayName()
	{
		// Computed only while the cached value is null. If the lookup yields null, it is simply
		// repeated on the next call.
		if (m_displayName == null)
		{
			String msgKey = m_procType.getName();
			ResourceBundle rb = getRB();
			m_displayName = EcmModelNLSUtil.getString(rb, msgKey);
		}
		return m_displayName;
	}
	
	/**
	 * @return the translated DP description
	 */
	public String getDisplayDesc()
	{
		if (m_displayDesc == null)
		{
			String msgKey = m_procType.getDescription();
			// A type with no description key gets an empty string, which is cached so the type is
			// not asked again.
			if (msgKey != null)
			{
				ResourceBundle rb = getRB();
				m_displayDesc = EcmModelNLSUtil.getString(rb, msgKey);
			}
			else
			{
				m_displayDesc = "";
			}
		}
		return m_displayDesc;
	}
	
	/**
	 * Shared by both getters, so the bundle is fetched at most once per instance once a non-null
	 * bundle has been obtained.
	 */
	private ResourceBundle getRB()
	{
		if (m_rb == null)
		{
			m_rb = m_procType.getResourceBundle(NLSUtil.getClientLocale());
		}
		return m_rb;
	}
}
