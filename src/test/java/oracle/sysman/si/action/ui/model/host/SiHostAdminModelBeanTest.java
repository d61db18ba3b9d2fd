package oracle.sysman.si.action.ui.model.host;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.action.ui.data.IBAdminCommand;
import oracle.sysman.si.action.ui.data.ScheduleData;
import oracle.sysman.si.action.ui.model.IBAdminCredentialBean;

import org.junit.After;
import org.junit.Test;

public class SiHostAdminModelBeanTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); EMSecurityContext.setConnection(null); }

    /** J156.2: the host admin job is submitted with the chosen command and its arguments, the chosen port put in, as its variables. */
    @Test
    public void theAdminJobCarriesItsCommandAsVariables() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        SiHostAdminModelBean model = new SiHostAdminModelBean();
        model.setTargetName("host1");
        IBAdminCommand command = new IBAdminCommand("/usr/sbin/perfquery", Arrays.asList("-R", "-G $USER_PARAM$ 0x0fff"), true, "Clear error counters");
        command.setCustomParameterCount(1);
        model.setSelectedCommand(command);
        model.getSelectedParameters().setParam1("0x10e0 1");
        IBAdminCredentialBean credBean = new IBAdminCredentialBean("MULTI_ADMIN_CREDS", "host1", "host");
        credBean.getEmCredsSegmentBean().setCredentialReference(EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred("SYSMAN", "HOST_CREDS", null, null),
            EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        model.setCredBean(credBean);
        model.setAdminSchedule(new ScheduleData().getSchedule());

        Job job = model.submitJob();
        assertEquals("/usr/sbin/perfquery", job.getVariable("exa_admin_command").getValue().getString());
        List<String> args = new ArrayList<String>();
        for (Object arg : job.getVariable("admin_command_args").getValue().getElements()) args.add(((ScalarObject) arg).getString());
        assertEquals(Arrays.asList("-R", "-G 0x10e0 1 0x0fff"), args);
    }
}
