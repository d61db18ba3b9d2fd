/*
 * Builds a provisioning job of type OVMCreateZone for one target. populateParameters copies six
 * fixed keys from the caller's map into the inherited parameter list: five as single strings and
 * the pool name list as a string array. setOJobTargets sets the one Target the job runs against.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTProvisionJob;

import org.xml.sax.SAXException;

public class CreateOVMZoneJob extends AbstractVTProvisionJob {
    public final static String JOB_TYPE = "OVMCreateZone";

    public CreateOVMZoneJob() {
        super();
        this.m_sJobType = JOB_TYPE;
    }

    @Override
    protected void populateParameters(Map oParamsMap) {
        // A missing key yields null, which is passed to Parameter as is. A value that is not a
        // String fails the cast with ClassCastException.
        m_oJobParameterList.add(new Parameter("zone_name",(String)oParamsMap.get("zone_name")));
        m_oJobParameterList.add(new Parameter("zone_type",(String)oParamsMap.get("zone_type")));
        m_oJobParameterList.add(new Parameter("orcl_gtp_comment",(String)oParamsMap.get("orcl_gtp_comment")));
        m_oJobParameterList.add(new Parameter("ssa_zone",(String)oParamsMap.get("ssa_zone")));
        // This list must be present, because a missing key makes the toArray call throw
        // NullPointerException. Order is kept, so ["poolA","poolB"] becomes a two-element array
        // and an empty list becomes a zero-length one.
        m_oJobParameterList.add(new Parameter("added_vsp_name_list",((List<String>)oParamsMap.get("added_vsp_name_list")).toArray(new String[0])));
        m_oJobParameterList.add(new Parameter("vsp_type",(String)oParamsMap.get("vsp_type")));
    }
    
    public void setOJobTargets(String targetName, String targetType)
            throws VirtualizationException {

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
