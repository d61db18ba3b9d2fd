/*
 * Builds a provisioning job of type DeleteGvm for one target. populateParameters copies targetName
 * and targetType from the map and adds vmDeletionCallback only when it is present. setOJobTargets
 * fills the single-entry target array from a name and type.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTProvisionJob;

import org.xml.sax.SAXException;

public class DeleteGvmJob extends AbstractVTProvisionJob {
    
    public static final String JOB_TYPE = "DeleteGvm";

    public DeleteGvmJob() {
        super();
        this.m_sJobType = JOB_TYPE;
    }

    @Override
    protected void populateParameters(Map _oParamsMap) {
        m_oJobParameterList.add(new Parameter("targetName", (String)_oParamsMap
                .get("targetName")));
        m_oJobParameterList.add(new Parameter("targetType", (String)_oParamsMap
                .get("targetType")));
        // The callback is optional: a null value, whether the key is absent or mapped to null,
        // adds no parameter, so the list gets two or three entries. A non-String value fails the
        // cast.
        Object vmDeletionCallback = _oParamsMap.get("vmDeletionCallback");
        if(vmDeletionCallback != null) {
            m_oJobParameterList.add(new Parameter("vmDeletionCallback", (String)vmDeletionCallback));
        }
    }

    public void setOJobTargets(String targetName, String targetType)
            throws VirtualizationException {

        // Any earlier targets are dropped here, before construction of the new Target can fail.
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
