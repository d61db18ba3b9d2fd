package oracle.sysman.si.action.ui.model.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import oracle.adf.share.ADFContext;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.model.target.TargetProperty;
import oracle.sysman.emInternalSDK.si.target.host.metrics.HcaPortConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.si.extension.model.host.XHost;

import org.junit.After;
import org.junit.Test;

public class SiHostAdminModelBeanTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); EMSecurityContext.setConnection(null); PersistenceManager.clearEntityManager(); ADFContext.scope("pageFlowScope").remove("ibAdminBean"); }

    /** The host admin page of host1, initialized, the repository holding host1 as the host given. */
    private static SiHostAdminModelBean adminPageOf(final XHost host1) {
        final Map<String, Object> bound = new HashMap<String, Object>();
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class}, (p, m, a) -> {
            if (m.getName().equals("setParameter")) { bound.put((String) a[0], a[1]); return p; }
            if (!m.getName().equals("getSingleResult")) return null;
            if ("host1".equals(bound.get("targetName")) && "host".equals(bound.get("targetType"))) return host1;
            throw new NoResultException();
        });
        PersistenceManager.setEntityManager((EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(), new Class<?>[] {EntityManager.class},
            (p, m, a) -> m.getName().equals("createNamedQuery") && "Target.findByTypeAndName".equals(a[0]) ? query : null));
        SiHostAdminModelBean model = new SiHostAdminModelBean();
        model.setTargetName("host1");
        assertEquals("init_model", model.initialize());
        return model;
    }

    private static HcaPortConfig port(String ca, long number, String guid) {
        HcaPortConfig port = new HcaPortConfig();
        port.setCaDisplayName(ca);
        port.setPortGuid(guid);
        port.setPortNumber(number);
        return port;
    }

    /** The host admin page offers each port of the host's HCAs, by port number ("Port 2" before "Port 10"), each with its own GUID. */
    @Test
    public void thePortChoicesAreEachPortOfTheHostInNumberOrder() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        XHost host1 = new XHost();
        host1.load("HcaPortConfigList", Arrays.asList(port("mlx4_0", 10, "0x10e10"), port("mlx4_0", 2, "0x10e02"), port("mlx4_0", 1, "0x10e01"))); // as the entity manager loads the host
        SiHostAdminModelBean model = adminPageOf(host1);
        Map<String, String> choices = model.getSelectedCommand().getParameterOptions();
        assertEquals(Arrays.asList("mlx4_0 Port 1", "mlx4_0 Port 2", "mlx4_0 Port 10"), new ArrayList<String>(choices.keySet()));
        assertEquals(Arrays.asList("0x10e01 1", "0x10e02 2", "0x10e10 10"), new ArrayList<String>(choices.values()));
    }

    /** The host admin job, from initialize, is submitted with the host's IP address and the chosen command and its arguments, the chosen port put in, as its variables; the page submitting it keeps its execution id. */
    @Test
    public void theAdminJobCarriesItsCommandAsVariables() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null));
        final XHost host1 = new XHost();
        TargetProperty ip = new TargetProperty();
        ip.setPropertyName("IP_address");
        ip.setPropertyValue("192.0.2.10");
        host1.load("TargetProperties", Collections.singletonList(ip)); // as the entity manager loads the host
        SiHostAdminModelBean model = adminPageOf(host1);
        model.getSelectedParameters().setParam1("0x10e0 1");
        model.getCredBean().getEmCredsSegmentBean().setCredentialReference(EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred("SYSMAN", "HOST_CREDS", null, null),
            EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);

        Job job = model.submitJob();
        assertEquals("192.0.2.10", ((ScalarObject) job.getVariable("job_hostTarget_mgmtIPAddrs").getValue().getElements().get(0)).getString());
        assertEquals("/usr/sbin/perfquery", job.getVariable("exa_admin_command").getValue().getString());
        List<String> args = new ArrayList<String>();
        for (Object arg : job.getVariable("admin_command_args").getValue().getElements()) args.add(((ScalarObject) arg).getString());
        assertEquals(Arrays.asList("-R", "-G 0x10e0 1 0x0fff"), args);

        ADFContext.scope("pageFlowScope").put("ibAdminBean", model);
        SiHostAdminTrainViewBean page = new SiHostAdminTrainViewBean();
        page.onJobProgessStart();
        final String jobName = model.getJobName();
        assertNotNull(page.getJobId());
        assertEquals(new CommandManager() { public String getJobName() { return jobName; } }.getExecutionId(), page.getJobId());
    }
}
