/*
 * Builds an admin job of type SuspendGvm that has a single target and adds no parameters.
 * populateParameters leaves the inherited list untouched, while setOJobTargets replaces the target
 * array with one Target made from the caller's name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.admin;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.xml.sax.SAXException;

public class SuspendGvmJob extends AbstractVTAdminJob {
    public static final String JOB_TYPE = "SuspendGvm";

    public SuspendGvmJob() {
        super();
        this.m_sJobType = JOB_TYPE;
    }

    @Override
    protected void populateParameters(Map _oParamsMap) {
    }
    
    public void setOJobTargets(String targetName, String targetType)
            throws VirtualizationException {

        // The new one-slot array is assigned before the Target is built, so if a SAXException is
        // raised the earlier targets are already discarded.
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
