package oracle.sysman.xa.csdiscovery.declarative.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.validation.ValidationContext;
import oracle.sysman.xa.csdiscovery.validation.ValidationService;

import org.junit.After;
import org.junit.Test;

/** The target check: the new service's name must be free and each database host known to the platform; its checks append their values to plain texts. */
public class TargetValidatorTest {

    private static final ManageableEntity HOST = new ManageableEntity("host", "db1");
    private static final ManageableEntity SERVICE = new ManageableEntity("oracle_exadata_cloud_service", "svc1");

    @After
    public void clear() throws Exception {
        EMExecutionContext.clearExecutionContext();
        EntityManager.instance().deleteEntity(null, HOST, true);
        EntityManager.instance().deleteEntity(null, SERVICE, true);
    }

    private static boolean validate() throws Exception {
        // the repository finds the hosts in no other service
        final Connection conn = (Connection) Proxy.newProxyInstance(TargetValidatorTest.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(TargetValidatorTest.class.getClassLoader(),
                new Class<?>[] {OraclePreparedStatement.class}, (q, n, b) -> !"executeQuery".equals(n.getName()) ? null
                    : Proxy.newProxyInstance(TargetValidatorTest.class.getClassLoader(), new Class<?>[] {java.sql.ResultSet.class},
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) false : null)));
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        ProcInputData input = new ProcInputData();
        input.setTargetName("svc1");
        input.setAgents(Collections.<String>emptyList());
        input.setDbHosts(Arrays.asList("db1"));
        ValidationContext vc = new ValidationContext() { };
        vc.addCustomData("CSProcedureInputDataObj", input);
        return new TargetValidator().validate(vc);
    }

    @Test
    public void aNewServiceOnAKnownHostPassesAndAnExistingServiceNameIsRefused() throws Exception {
        assertFalse("host db1 is not known", validate());
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {HOST});
        assertTrue(validate());
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {SERVICE});
        assertFalse("svc1 already exists", validate());
    }

    @Test
    public void theCheckedValuesFollowTheTextsWithoutPlaceholders() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        ProcInputData input = new ProcInputData();
        input.setTargetName("cs1");
        input.setAgents(new ArrayList<String>());
        input.setDbHosts(new ArrayList<String>());
        ValidationService service = ValidationService.newInstance(Collections.singletonList(new TargetValidator()));
        service.getValidationContext().addCustomData("CSProcedureInputDataObj", input);

        try {
            service.validate();
        } catch (Exception hostMappingNeedsTheRepository) {
            // what was checked before the repository query is reported all the same
        }

        String output = service.getValidationsMessages() + service.getValidationErrors();
        assertTrue(output, output.contains(" : "));
        assertFalse(output, output.contains("{"));
    }
}
