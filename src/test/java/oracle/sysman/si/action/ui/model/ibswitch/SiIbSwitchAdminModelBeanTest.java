package oracle.sysman.si.action.ui.model.ibswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.ScheduleData;
import oracle.sysman.si.action.ui.model.IBAdminCredentialBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** An InfiniBand switch admin command is submitted with the parameters chosen for it. */
public class SiIbSwitchAdminModelBeanTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); EMSecurityContext.setConnection(null); }

    private String saved;

    @After
    public void clearCredential() {
        EMSecurityContext.getCredentialService().deleteCredential(null, saved);
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "ib01", "oracle_si_netswitch", "ilom_admin_creds_set");
    }

    @Test
    public void theSnmpSubscriptionCommandTakesItsFiveParametersInOrder() {
        SiIbSwitchAdminModelBean model = snmpSubscription();

        assertEquals("spsh set /SP/alertmgmt/rules/1 destination=192.0.2.10 destination_port=162"
            + " community_or_username=public level=minor snmp_version=2c", model.getAdminCmd());
    }

    /** A community typed with "$" or a backslash goes into the shown command and the job's arguments as typed. */
    @Test
    public void aCommunityWithDollarOrBackslashIsUsedAsTyped() throws Exception {
        SiIbSwitchAdminModelBean model = snmpSubscription();
        model.getSelectedParameters().setParam4("pub$1\\x");
        assertEquals("spsh set /SP/alertmgmt/rules/1 destination=192.0.2.10 destination_port=162"
            + " community_or_username=pub$1\\x level=minor snmp_version=2c", model.getAdminCmd());
        IBAdminCredentialBean credBean = new IBAdminCredentialBean("MULTI_ADMIN_CREDS", "ib01", "oracle_si_netswitch",
            new String[] {"ilom_creds"}, new String[] {"ilom_admin_creds_set"}, "ilom_creds");
        credBean.getEmCredsSegmentBean().setCredentialReference(EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred("SYSMAN", "SWITCH_CREDS", null, null),
            EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        model.setCredBean(credBean);
        model.setAdminSchedule(new ScheduleData().getSchedule());
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (proxy, method, args) -> null));

        Job job = model.submitJob();
        assertEquals("community_or_username=pub$1\\x",
            ((ScalarObject) job.getVariable("admin_command_args").getValue().getElements().get(3)).getString());
    }

    /** A credential set (the switch's preferred one), a named credential or a new credential chosen in the segment: the job is submitted and committed. */
    @Test
    public void theAdminJobIsSubmittedWithEachKindOfCredentialChosen() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("ib01cred");
        saved = cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_si_netswitch", "ilom_creds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("username", "ilom-admin"), EMCredentialObjectFactory.createCredentialAttribute("password", "pw1"))));
        cs.setPreferredCredential(null, "ib01", "oracle_si_netswitch", "ilom_admin_creds_set", info.getCredOwner(), "ib01cred");
        EMCredentialReference[] chosen = {
            EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_si_netswitch", "ilom_admin_creds_set", null, null),
            EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred("SYSMAN", "SWITCH_CREDS", null, null),
            EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(null, null, null, null) };
        for (EMCredentialReference ref : chosen) {
            SiIbSwitchAdminModelBean model = snmpSubscription();
            IBAdminCredentialBean credBean = new IBAdminCredentialBean("MULTI_ADMIN_CREDS", "ib01", "oracle_si_netswitch",
                new String[] {"ilom_creds"}, new String[] {"ilom_admin_creds_set"}, "ilom_creds");
            credBean.getEmCredsSegmentBean().setCredentialReference(ref, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
            model.setCredBean(credBean);
            model.setAdminSchedule(new ScheduleData().getSchedule());
            final List<String> calls = new ArrayList<>();
            EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (proxy, method, args) -> { calls.add(method.getName()); return null; }));

            assertNotNull(ref.getClass().getSimpleName(), model.submitJob());
            assertEquals(ref.getClass().getSimpleName(), Arrays.asList("commit", "close"), calls);
        }
    }

    private static SiIbSwitchAdminModelBean snmpSubscription() {
        SiIbSwitchAdminModelBean model = new SiIbSwitchAdminModelBean();
        model.setTargetName("ib01");
        IBAdminCommand command = new IBAdminCommand("spsh",
            Arrays.asList("set $USER_PARAM$", "destination=$USER_PARAM$", "destination_port=$USER_PARAM$",
                          "community_or_username=$USER_PARAM$", "level=minor snmp_version=$USER_PARAM$"),
            false, "Setup SNMP subscription");
        command.setCustomParameterCount(5);
        model.setSelectedCommand(command);
        model.getSelectedParameters().setParam1("/SP/alertmgmt/rules/1");
        model.getSelectedParameters().setParam2("192.0.2.10");
        model.getSelectedParameters().setParam3("162");
        model.getSelectedParameters().setParam4("public");
        model.getSelectedParameters().setParam5("2c");
        return model;
    }
}
