package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.event.ActionEvent;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.ScalarObject;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSModel;

import org.junit.After;
import org.junit.Test;

/** Registering virtual servers from the register page. */
public class ViRegisterVSViewTest {

    private final ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces() {
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return null; }
        };
        public ExternalContext getExternalContext() { return ec; }
    };

    @After
    public void clear() {
        faces.release();
        AdfUtil.pageFlowScope().remove("vi_modelnmonitor_viRegisterVSModel");
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /** The values of that variable of the register job submitted since the time given, none if no job was submitted. */
    private static List<String> jobVariable(long since, String name) throws Exception {
        List<String> values = new ArrayList<String>();
        for (long t = since; values.isEmpty() && t <= System.currentTimeMillis(); t++) {
            final String job = "ViDmRegisterMultipleHypervisor_sysman_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date(t));
            Variable v = new CommandManager() { public String getJobName() { return job; } }.getVariable(name);
            for (Object e : v.getValue().getElements()) values.add(((ScalarObject) e).getString());
        }
        return values;
    }

    /** The properties filled on the page reach the register job; a missing credential names the missing fields and submits nothing. */
    @Test
    public void registerSendsThePropertiesAndNamesMissingFields() throws Exception {
        // a repository in which agent1 is up
        final ClassLoader loader = getClass().getClassLoader();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class}, (p, m, a) ->
            !m.getName().startsWith("prepare") ? null : Proxy.newProxyInstance(loader, new Class<?>[] {OracleCallableStatement.class}, (s, n, b) -> {
                if (!"executeQuery".equals(n.getName())) return null;
                final boolean[] row = {true};
                return Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> "next".equals(o.getName()) ? row[0] && !(row[0] = false)
                    : "getInt".equals(o.getName()) ? (Object) 1 : "getString".equals(o.getName()) ? "https://agent1.example.com:3872/emd/main/" : null);
            })));
        EMSecurityContext.setSecurityContext(new EMSecurityContext() { public String getEMUser() { return "sysman"; } });
        ViRegisterVSModel model = new ViRegisterVSModel();
        model.initialize(null);
        AdfUtil.pageFlowScope().put("vi_modelnmonitor_viRegisterVSModel", model);
        ViRegisterVSView page = new ViRegisterVSView();
        model.setServerList("vs1.example.com");
        page.addVSListener(null);
        ViRegisterVSCredentialData cred = model.getDefaultCredentialData();
        cred.setMonitoringAgentName("agent1.example.com:3872");
        cred.setCredentialType(ViRegisterVSCredentialData.REG_VS_HOST_CREDS_CRED_TYPE_VALUE);
        cred.setPdpType(ViRegisterVSCredentialData.REG_VS_NONE_PDP_TYPE_VALUE);
        model.getTgtProperties().setComment("web tier");
        model.getTgtProperties().setLifecycleStatus(model.getLifecycleStatusList().get(1).getValue());
        model.getTgtProperties().setLocation("Austin");

        long since = System.currentTimeMillis();
        page.registerVSListener(new ActionEvent(new UIViewRoot()));
        assertEquals("Dm vs errmsg username,Dm vs errmsg password", cred.getErrorParams());
        assertEquals(new ArrayList<String>(), jobVariable(since, "server_names"));

        cred.setUserName("root");
        cred.setHostPassword("pw1");
        page.registerVSListener(new ActionEvent(new UIViewRoot()));
        assertNull(cred.getErrorParams());
        assertEquals("[web tier]", jobVariable(since, "prop_comment").toString());
        assertEquals("[Production]", jobVariable(since, "prop_lifecyclestatus").toString());
        assertEquals("[Austin]", jobVariable(since, "prop_location").toString());
        assertEquals("[null]", jobVariable(since, "prop_contact").toString());
    }
}
