/*
 * Builds and submits an EditOvmManager job for one target. The constructor passes a connection and
 * an id to the parent and keeps the caller's parameter map. submitJob first copies every map entry
 * into a new string parameter list through createJobParameters, then defers to the parent's
 * submitJob. setOJobTargets fills the one-slot target array.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.AbstractVTJob;
import oracle.sysman.vt.commonjob.pojo.jobs.JobExecution;

import org.xml.sax.SAXException;

public class EditOvmManagerJob extends AbstractVTJob {

    /**
     * Held by reference, so changes the caller makes to the map before submitJob are included in
     * the parameters.
     */
    Map<String, String> m_oJobParamsMap                           = null;
    String              JOB_TYPE                                  = "EditOvmManager";

    public EditOvmManagerJob(Connection conn, String opID, Map<String, String> oParamsMap) {
        super(conn,opID);
        this.m_sJobType = JOB_TYPE;
        m_oJobParamsMap = oParamsMap;
    }

    @Override
    public JobExecution submitJob() throws Exception {
        JobExecution jExec = null;
        createJobParameters();
        try {
            // Any exception from the parent is printed to standard error and rethrown unchanged,
            // so callers still receive it.
            jExec = super.submitJob();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            throw ex;
        }
        return jExec;
    }

    protected void createJobParameters() {
        // A fresh list is made on each call, so submitting twice does not duplicate parameters. A
        // null map makes entrySet throw NullPointerException.
        m_oJobParameterList = new ArrayList<Parameter>();
        Set<java.util.Map.Entry<String, String>> keySet = m_oJobParamsMap.entrySet();
        for (Iterator<java.util.Map.Entry<String, String>> iterator = keySet.iterator(); iterator
                .hasNext();) {
            java.util.Map.Entry<String, String> entry = iterator
                    .next();
            m_oJobParameterList.add(new Parameter(entry.getKey(), entry.getValue()));
        }
    }

    public void setOJobTargets(String targetName, String targetType) throws VirtualizationException {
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
