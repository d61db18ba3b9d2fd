/*
 * Builds a job of type DeregisterOlvManager for a single target: populateParameters copies
 * targetName and targetType from a raw map, and setOJobTargets makes that target the job's only
 * one.
 */
package oracle.sysman.vt.olvjob.pojo.jobs.olvmanager.provision;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.olvservice.common.api.exception.OlvVirtualizationException;
import oracle.sysman.sdkImpl.vt.olvservice.target.jobs.AbstractVTOlvProvisionJob;

import org.xml.sax.SAXException;

/**
 * Provisioning job that deregisters an OLV manager target.
 */
public class DeregisterOlvMgrJob extends AbstractVTOlvProvisionJob
{
	public static final String JOB_TYPE = "DeregisterOlvManager";
	
	public DeregisterOlvMgrJob()
	{
		m_sJobType = JOB_TYPE;
	}
	
	@Override
	protected void populateParameters(Map oParamsMap)
	{
		// Appends to the inherited list, which this class never creates; an absent key adds a null
		// value, and a non-String value throws ClassCastException.
		m_oJobParameterList.add(new Parameter("targetName", (String)oParamsMap.get("targetName")));
		m_oJobParameterList.add(new Parameter("targetType", (String)oParamsMap.get("targetType")));
	}

	@Override
	public void setOJobTargets(String targetName, String targetType) throws OlvVirtualizationException {
		m_oJobTargets = new Target[1];
		try {
			m_oJobTargets[0] = new Target();
			m_oJobTargets[0].setType(targetType);
			m_oJobTargets[0].setName(targetName);
		} catch (SAXException e) {
			// The Target setters can throw SAXException, which is turned into this checked
			// exception with a fixed message.
			throw new OlvVirtualizationException("Error setting Job target info.");
		}
	}
}
