package oracle.sysman.vi.modelnmonitor.ui.comm.targetdelete.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.ServletContext;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeQueryManager;

import org.junit.After;
import org.junit.Test;

public class TargetDeleteViewBeanTest {

    /** A faces context of the console's servlet. */
    private static class Faces extends FacesContextWrapper {
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ServletContext.class}, (p, m, a) -> null); }
        };
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear() {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("viewScope").clear();
        EMExecutionContext.clearExecutionContext();
    }

    /** Removing a site submits the remove job on the agent the repository finds monitoring it (238's monitoring agent query, bound with the site's name). */
    @Test
    public void theRemoveJobRunsOnTheSitesMonitoringAgent() throws Exception {
        final List<Object> binds = new ArrayList<Object>();
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> a == null || !ViHomeQueryManager.getMonitoringAgent().equals(a[0]) ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                (q, n, b) -> "setString".equals(n.getName()) ? (Object) binds.add(b[1]) : !"executeQuery".equals(n.getName()) ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) binds.contains("site1") : "agenthost1.example.com:3872")));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        new Faces();
        Map<String, String> keyAttrs = new HashMap<String, String>();
        keyAttrs.put("target", "site1");
        keyAttrs.put("type", "oracle_nimbula_site");
        ADFContext.scope("viewScope").put("keyAttrs", keyAttrs);
        assertEquals("dialog:goto_vi-job-confirm", new TargetDeleteViewBean().targetDelete());

        // the job the platform keeps (no member answers its targets)
        Field jobs = JobManager.class.getDeclaredField("JOBS");
        jobs.setAccessible(true);
        Job job = null;
        for (Object kept : ((Map<?, ?>) jobs.get(null)).values()) if ("ViRemoveNimbulaTarget".equals(((Job) kept).getJobType())) job = (Job) kept;
        Field targets = Job.class.getDeclaredField("targets");
        targets.setAccessible(true);
        JobTarget agent = (JobTarget) ((List<?>) targets.get(job)).get(0);
        assertEquals("ViRemoveNimbulaTarget agenthost1.example.com:3872 oracle_emd", job.getJobType() + " " + agent.getName() + " " + agent.getType());
    }
}
