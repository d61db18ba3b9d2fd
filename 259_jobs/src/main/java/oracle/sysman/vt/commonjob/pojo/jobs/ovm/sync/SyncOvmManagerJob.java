/*
 * Builds a job of type "SyncOvmManager" from a caller-supplied map of string parameters and
 * submits it through the inherited submission path. submitJob turns the map into job parameters
 * just before delegating to the superclass, while setOJobTargets separately replaces the job's
 * targets with a single named, typed target.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.ovm.sync;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.AbstractVTJob;
import oracle.sysman.vt.commonjob.pojo.jobs.JobExecution;

import org.xml.sax.SAXException;

public class SyncOvmManagerJob extends AbstractVTJob{

    Map<String, String> m_oJobParamsMap;
    String JOB_TYPE= "SyncOvmManager";
            
    
    public SyncOvmManagerJob(Connection conn,String user, Map<String, String> jobParams) {
        super(conn,user);
        m_sJobType =JOB_TYPE;
        // The map is kept by reference, so entries the caller changes before submitJob appear in
        // the submitted parameters.
        m_oJobParamsMap = jobParams;
    }
    

    
    @Override
    public JobExecution submitJob() throws Exception {
        JobExecution jExec = null;
        //Create job specific params on the subclass 
        createJobParameters();
        
        // Parameters are rebuilt before this call, so each submission reflects the map's current
        // contents.
        try {
          /* Submit Job */
          jExec = super.submitJob();
        } catch (Exception ex) {
          // The trace is printed and the same exception rethrown, so callers still see the
          // failure.
          ex.printStackTrace(System.err);
          throw ex;
        }
       
        return jExec;
    }
    
    protected void createJobParameters() {
        // A fresh list on each call keeps repeated submissions from accumulating duplicate
        // parameters; an empty map yields an empty list.
        m_oJobParameterList = new ArrayList<Parameter>();
        for (Map.Entry<String, String> entry : m_oJobParamsMap.entrySet()) {
             m_oJobParameterList.add(new Parameter( entry.getKey(), entry.getValue()));
        }
    }
    
    public void setOJobTargets(String targetName, String targetType)
            throws VirtualizationException {
        // Exactly one target is kept, discarding any previously set targets.
        m_oJobTargets = new Target[1];
        try {
            m_oJobTargets[0] = new Target();
            m_oJobTargets[0].setType(targetType);
            m_oJobTargets[0].setName(targetName);
        } catch (SAXException saxe) {
            throw new VirtualizationException("Error setting Job target info.");
        }
    }
}
