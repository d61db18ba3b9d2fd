package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import static org.junit.Assert.assertTrue;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.SwlibRefValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

import org.junit.After;
import org.junit.Test;

public class PreparePrePostScriptDataStepTest {

    private static final ManageableEntity ZONE = new ManageableEntity("mwaas_zone", "zone1");
    private String zoneCred;

    @After
    public void clear() throws Exception {
        new EMCredentialService().deleteCredential(null, zoneCred);
        EntityManager.instance().deleteEntity(null, ZONE, false);
    }

    /** A pre script run on the admin server host needs no external host list and no named credential for one. */
    @Test
    public void aPreScriptWithoutExternalHostsNeedsNoNamedCredential() throws Exception {
        // the zone's host credential, which the admin server host's script target uses
        EMCredentialInfo info = new EMCredentialInfo();
        info.setCredName("ZONE1_HOST");
        zoneCred = new EMCredentialService().createCredential(null, info, null);
        ZONE.setProperties(new TargetProperty[] {new TargetProperty("normal_credential_guid", zoneCred)});
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {ZONE});
        ExecutionContext ctx = new ExecutionContext();
        set(ctx, "zoneTargetName", scalar("zone1"));
        set(ctx, "zoneTargetType", scalar("mwaas_zone"));
        SwlibRefValue pre = new SwlibRefValue();
        pre.setURNString("oracle:defaultService:em:provisioning:1:cmp:COMP_Directives:none:1A2B:0.1");
        set(ctx, "preScriptForInstance", pre);
        set(ctx, "postScriptForInstance", new SwlibRefValue());
        set(ctx, "targetServers", scalar("/Farm_d1/d1/ms2"));
        set(ctx, "adminServerHost", scalar("h1"));
        set(ctx, "isScriptExecuteOnAdminServer", scalar("1"));
        set(ctx, "isScriptExecuteOnManagedServer", scalar("0"));
        set(ctx, "inputString", scalar(""));

        ((Function) new PreparePrePostScriptDataStep()).execute(ctx, new Object[0]);

        String input = ((ScalarValue) ctx.getExecutionData().getVar("inputString").getValue()).getActualValue();
        assertTrue(input, input.contains("EXECUTE_SCRIPTS_ON_ADMIN_SERVER_HOST= Yes"));
    }

    private static ScalarValue scalar(String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        return v;
    }

    private static void set(ExecutionContext ctx, final String name, ValueObject value) {
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, value);
    }
}
