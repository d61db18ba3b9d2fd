package oracle.sysman.ssa.dbaas.model.dbprov.executable;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.ssa.xaas.model.executable.JobServiceExecutable;

import org.junit.Test;

public class DbaasJobServiceExecutableHandlerTest {

    /** Restoring a job-backed executable from its reference gives the job it names, with its owner. */
    @Test
    public void aReferenceRestoresTheJobItNames() throws Exception {
        JobServiceExecutable executable = (JobServiceExecutable) new DbaasJobServiceExecutableHandler()
            .restoreServiceExecutable(new Context(), JobServiceExecutable.class.getName(), "(SSA_ADMIN)^^^CREATE_DB_JOB");

        assertEquals("CREATE_DB_JOB", executable.getData().getJobName());
        assertEquals("SSA_ADMIN", executable.getData().getJobOwner());
    }
}
