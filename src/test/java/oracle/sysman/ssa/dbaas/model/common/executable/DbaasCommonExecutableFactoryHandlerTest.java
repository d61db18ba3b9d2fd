package oracle.sysman.ssa.dbaas.model.common.executable;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler;
import oracle.sysman.emInternalSDK.cfw.core.executable.ServiceType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.ssa.dbaas.model.dbprov.executable.DbaasDPServiceExecutableHandler;

import org.junit.Test;

public class DbaasCommonExecutableFactoryHandlerTest {

    /** A template whose executable is a job is handled as a job, not as a deployment procedure. */
    @Test
    public void aJobTemplateGetsTheJobHandler() {
        Executable job = new ServiceTemplateManager().getTemplateContext(new Executable(ExecutableType.JOB)).getCurrentTemplate()
            .getConfiguration().getDefinition().getExecutable();
        assertTrue(new DbaasCommonExecutableFactoryHandler().getExecutableHandler(job) instanceof JobExecutableHandler);
    }

    /** A deployment procedure template of the DB service type gets the database-provisioning handler. */
    @Test
    public void aDbTemplateGetsTheDbProvisioningHandler() {
        Executable db = new ServiceTemplateManager().getTemplateContext(new Executable(ExecutableType.DP, new ServiceType("DB"))).getCurrentTemplate()
            .getConfiguration().getDefinition().getExecutable();
        assertTrue(new DbaasCommonExecutableFactoryHandler().getExecutableHandler(db) instanceof DbaasDPServiceExecutableHandler);
    }
}
