/*
 * Builds a provisioning job of type OVMEditZone for one target whose parameters mirror the
 * caller's map. populateParameters walks every key, turning String values into single-value
 * parameters and List values into string-array parameters. setOJobTargets sets the one Target.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTProvisionJob;

import org.xml.sax.SAXException;

public class EditOVMZoneJob extends AbstractVTProvisionJob {
    public final static String JOB_TYPE = "OVMEditZone";

    public EditOVMZoneJob() {
        super();
        this.m_sJobType = JOB_TYPE;
    }

    @Override
    protected void populateParameters(Map oParamsMap) {
        // Parameters follow the map's iteration order. Values of other types, and null values, are
        // skipped: {zone_name="z1", added_vsp_name_list=["p1"], count=3} yields two parameters.
        Set<String> keySet = oParamsMap.keySet();
        Iterator<String> keySetItr = keySet.iterator();
        while(keySetItr.hasNext()){
            String key = keySetItr.next();
            Object value = oParamsMap.get(key);
            if(value instanceof String){
                m_oJobParameterList.add(new Parameter(key, (String)value));
            } else if(value instanceof List){
                // An element that is not a String makes toArray throw ArrayStoreException.
                m_oJobParameterList.add(new Parameter(key,((List<String>)value).toArray(new String[0])));
            }
        }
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
