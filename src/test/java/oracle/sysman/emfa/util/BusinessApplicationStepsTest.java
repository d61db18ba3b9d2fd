package oracle.sysman.emfa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

import org.junit.After;
import org.junit.Test;

/** The provisioning steps that create the suite instance's business application and remove it. */
public class BusinessApplicationStepsTest {

    private static final ManageableEntity INSTANCE1 = new ManageableEntity("fusion_apps_instance", "instance1");

    @After
    public void removeApplication() throws Exception {
        new BusinessApplicationProxy().delete("ba1");
        EntityManager.instance().deleteEntity(null, INSTANCE1, true);
    }

    @Test
    public void theApplicationIsCreatedWithTheGuidItIsGivenAndRemoved() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {INSTANCE1});
        ExecutionContext create = new ExecutionContext();
        set(create, "TARGET_NAME", "instance1");
        set(create, "TARGET_TYPE", "fusion_apps_instance");
        set(create, "BIZ_APP_NAME", "ba1");
        ((Function) new CreateBusinessApplication()).execute(create, new Object[0]);

        assertNull(value(create, "registerRUEI"));
        assertEquals(guid(), value(create, "EM_GUID"));

        ExecutionContext remove = new ExecutionContext();
        set(remove, "BIZ_APP_NAME", "ba1");
        ((Function) new RemoveRUEIBA()).execute(remove, new Object[0]);
        assertNull(value(remove, "removeRUEIBA"));
        assertNotEquals(value(create, "EM_GUID"), guid());
    }

    /** The GUID of the application ba1: the one kept, else that of one created anew. */
    private static String guid() throws Exception {
        return new BusinessApplicationProxy().createOrUpdate("ba1", new TargetInstance(), new HashMap<String, String>());
    }

    private static String value(ExecutionContext ctx, String name) {
        return ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), name);
    }

    private static void set(ExecutionContext ctx, final String name, String value) {
        ScalarValue v = new ScalarValue();
        v.setActualValue(value);
        ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
            public String getName() { return name; }
        }, v);
    }
}
