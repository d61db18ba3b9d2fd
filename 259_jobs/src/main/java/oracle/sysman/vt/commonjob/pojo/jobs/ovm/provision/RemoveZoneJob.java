/*
 * Builds a provisioning job of type RemoveZone for a single target. populateParameters adds
 * targetName and targetType from the supplied map, in that order, and setOJobTargets replaces the
 * target array with one Target built from a name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTProvisionJob;

import org.xml.sax.SAXException;

public class RemoveZoneJob extends AbstractVTProvisionJob {

    public final static String JOB_TYPE = "RemoveZone";

    public RemoveZoneJob() {
        super();
        this.m_sJobType = JOB_TYPE;
    }

    @Override
    protected void populateParameters(Map _oParamsMap) {
        // A key absent from the map becomes a parameter with a null value, not an error.
        m_oJobParameterList.add(new Parameter("targetName", (String)_oParamsMap
                .get("targetName")));
        m_oJobParameterList.add(new Parameter("targetType", (String)_oParamsMap
                .get("targetType")));
    }

    public void setOJobTargets(String targetName, String targetType)
            throws VirtualizationException {

        // Any SAXException is rethrown as a VirtualizationException carrying a fixed message.
        m_oJobTargets = new Target[1];
        try {
            m_oJobTargets[0] = new Target();
            m_oJobTargets[0].setType(targetType);
            m_oJobTargets[0].setName(targetName);

        } catch (SAXException e) {
            throw new VirtualizationException("Error setting Job target info.");
        }
    }
}
