package oracle.sysman.vt.commonjob.pojo.jobs.ovm.provision;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.commonjob.pojo.jobs.AbstractVTJob;
import oracle.sysman.vt.commonjob.pojo.jobs.JobExecution;

/**
 * Registers (or promotes) a virtual-machine manager: its steps are InitRegisterOvmManagerCmd and
 * CreateOvmManagerCmd. Built like EditOvmManagerJob, with a connection and operation id, and copies
 * its whole map into parameters at submit time. The type follows the manager jobs' names
 * (EditOvmManager, SyncOvmManager, DeregisterOvmManager) and the other manager's RegisterOlvManager.
 */
public class RegisterOvmManagerJob extends AbstractVTJob {

    Map<String, String> m_oJobParamsMap = null;
    String              JOB_TYPE        = "RegisterOvmManager";

    public RegisterOvmManagerJob(Connection conn, String opID, Map<String, String> oParamsMap) {
        super(conn, opID);
        this.m_sJobType = JOB_TYPE;
        m_oJobParamsMap = oParamsMap;
    }

    @Override
    public JobExecution submitJob() throws Exception {
        createJobParameters();
        return super.submitJob();
    }

    protected void createJobParameters() {
        m_oJobParameterList = new ArrayList<Parameter>();
        for (Map.Entry<String, String> entry : m_oJobParamsMap.entrySet()) {
            m_oJobParameterList.add(new Parameter(entry.getKey(), entry.getValue()));
        }
    }
}
