package oracle.sysman.ssa.dbaas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

import org.junit.After;
import org.junit.Test;

public class DbaasModelUtilTest {

    @After
    public void clear() {
        CfwContext.removeContext();
    }

    /** A template holding no standby details ends in the code's own not-found path: no standby pool. */
    @Test
    public void aTemplateWithoutStandbyDetailsHasNoStandbyPool() {
        assertNull(DbaasModelUtil.getStandbyPoolName("0A1B2C3D4E5F", null));
    }

    /** The standby pool is read from the deployment procedure's configuration of the template. */
    @Test
    public void aTemplateHoldingStandbyDetailsAnswersItsPool() throws Exception {
        ServiceTemplateManager templates = new ServiceTemplateManager();
        ServiceTemplateContext ctx = templates.getTemplateContext(new Executable(ExecutableType.DP));
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
        SsaDbProvCommonProcedureUtil.setListValue(((ProcedureConfiguration) ctx.getCurrentTemplate().getConfiguration()
            .getConfigDataObject()).getConfigData(), "STANDBY_DB_DETAILS", Arrays.asList("pool=pool1;databaseType=oracle_database"), false, conn);
        templates.createTemplate(ctx);

        assertEquals("pool1", DbaasModelUtil.getStandbyPoolName(ctx.getCurrentTemplate().getSummary().getGuid(), null));
    }

    /** A platform id that is only the tail of a listed Windows id is not Windows; a listed id is. */
    @Test
    public void onlyAWholeListedPlatformIdIsWindows() {
        assertFalse("the tail of the Windows id 912 is taken as Windows", DbaasModelUtil.isWindows("12"));
        assertTrue(DbaasModelUtil.isWindows("912"));
    }
}
