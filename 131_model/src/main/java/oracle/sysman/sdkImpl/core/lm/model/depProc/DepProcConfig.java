package oracle.sysman.sdkImpl.core.lm.model.depProc;

import java.util.Date;

import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;

/**
 * Class representing a deployment procedure configuration.
 * Mostly abstracts the PAF ProcedureConfigurationInfo class.
 *
 */
public class DepProcConfig extends DepProc
{
	private ProcedureConfigurationInfo m_procConfigInfo;
	
	public DepProcConfig(ProcedureConfigurationInfo procConfigInfo, DepProcType dpType)
	{
		// The procedure info comes from the configuration, so procConfigInfo must not be null.
		super(procConfigInfo.getProcedureInfo(), dpType);
		m_procConfigInfo = procConfigInfo;
	}
	
	/**
	 * @return the name of the deployment procedure configuration
	 */
	public String getConfigName()
	{
		return m_procConfigInfo.getName();
	}
	
	/**
	 * @return the description of the deployment procedure configuration,
	 * or the procedure's translated description if it has none
	 */
	public String getDisplayDesc()
	{
		// Not cached, unlike the base class; the configuration's own text takes priority and is
		// not translated.
		String desc = m_procConfigInfo.getDescription();
		if (desc == null)
		{
			desc = super.getDisplayDesc();
		}
		return desc;
	}
	
	/**
	 * @return the creator of the deployment procedure configuration
	 */
	public String getCreatedBy()
	{
		return m_procConfigInfo.getOwner();
	}
	
	/**
	 * @return the last modified date of the deployment procedure configuration
	 */
	public Date getLastUpdated()
	{
		return m_procConfigInfo.getLastUpdated();
	}
}
