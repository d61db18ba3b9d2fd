package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.request.InitializeDPTest;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.Test;

/** The first step of a PDB registration loads the request's property file into its variables. */
public class RegisterPDBInitDpTest {

    @Test
    public void theAdminPasswordOfThePropertyFileIsNotWrittenToTheJobLog() throws Exception {
        Connection repo = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null);
        StringWriter log = new StringWriter();
        ExecutionContext ctx = InitializeDPTest.loggingTo(repo, log);
        ProvCommonProcedureUtil.setConfigDataStr(ctx.getExecutionData(), "PROPERTY_FILE_DETAILS",
            "PDB_ADMIN_PASSWORD=welcome1\nDEST_PDB_NAME=sales");
        try {
            new RegisterPDBInitDp().execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // the checks after loading the file need a registered destination
        } catch (RuntimeException e) {
            // the later steps need more of the platform
        }
        assertTrue(log.toString(), log.toString().contains("PDB_ADMIN_PASSWORD"));
        assertFalse(log.toString(), log.toString().contains("welcome1"));
    }
}
