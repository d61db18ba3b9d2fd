package oracle.sysman.ha.dbru.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

import org.junit.Test;

/** The job engine runs the bystander validation step with the database target the wizard filled and the procedure's variables. */
public class BystanderRconfigValidationsFunctionTest {

    private static Target database(boolean sysdbaCreds) {
        Target t = new TargetList().createTarget("db1", "oracle_database");
        for (String[] p : new String[][] {{"IS_RAC", "NO"}, {"USING_BROKER", "YES"}, {"NEW_OH", "/u01/new"}, {"HOST", "host1"},
                {"IS_ASM_STORAGE", "NO"}, {"IS_REGISTERED_WITH_HA", "NO"}, {"IS_REGISTERED_WITH_GI_LSNR", "NO"},
                {"IS_TARGET_IMAGE_SUBSCRIBED", "NO"}, {"OLD_OH", "/u01/old"}}) {
            ((ScalarValue) t.getProperty(p[0])).setActualValue(p[1]);
        }
        if (sysdbaCreds) {
            t.addCredential("sysdbacreds", new EMCredentialReference());
        }
        return t;
    }

    private static Object run(Target target) throws ProcedureException {
        return run(target, "PRIMARY_DATABASE", new ExecutionContext());
    }

    private static Object run(Target target, String role, ExecutionContext context) throws ProcedureException {
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "IS_CREATE_COMMON_LSNR", "N");
        return new BystanderRconfigValidationsFunction().execute(context, new Object[] {target, role});
    }

    @Test
    public void primaryWithCredentialsPassesAndOneWithoutIsRefused() throws Exception {
        assertNull(run(database(true)));
        try {
            run(database(false));
            fail();
        } catch (ProcedureException e) {
            assertEquals(ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg").getString("DBRU_DP_INVALID_CREDS"), e.getMessage());
        }
    }

    /** A standby is checked against the primary database the procedure's primaryTarget list names. */
    @Test
    public void standbyIsCheckedWithItsPrimary() throws Exception {
        ExecutionContext context = new ExecutionContext();
        context.getExecutionData().getTargetList("primaryTarget").createTarget("db0", "oracle_database");
        assertNull(run(database(true), "PHYSICAL_STANDBY", context));
    }
}
