package oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.share.ADFContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model.DiscoveryNimbulalModelBean;
import oracle.sysman.sdkImpl.vi.regions.ui.discoverynimbula.model.DiscoveryReviewModelBean;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.discovery.model.DiscoveryNimbulaNYM;
import oracle.sysman.vi.modelnmonitor.ui.job.ViJobConfirmationData;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.junit.After;
import org.junit.Test;

/** Submitting the Nimbula site discovery review checks each cluster's monitoring agent in the repository. */
public class DiscoveryReviewViewBeanTest {

    private final ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();

    @After
    public void clear() {
        faces.release();
        EMExecutionContext.setConnection(null);
        ADFContext.scope("pageFlowScope").remove("discoveryReviewModelBean");
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** A repository holding the agent agent1: 240's agent query answers a row for that name bound, none for another. */
    private static Connection agents() {
        final ClassLoader loader = DiscoveryReviewViewBeanTest.class.getClassLoader();
        return (Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!"prepareCall".equals(m.getName())) return null;
            final List<Object> binds = new ArrayList<Object>();
            return Proxy.newProxyInstance(loader, new Class<?>[] {OracleCallableStatement.class}, (s, n, b) -> {
                if ("setString".equals(n.getName())) binds.add(b[1]);
                if (!"executeQuery".equals(n.getName())) return null;
                final boolean[] row = {ViDiscoveryUtil.QUERY_IS_VALID_AGENT.equals(a[0]) && binds.equals(Arrays.asList("agent1"))};
                return Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> {
                    if (!"next".equals(o.getName())) return "getString".equals(o.getName()) ? "agent1" : null;
                    boolean has = row[0];
                    row[0] = false;
                    return has;
                });
            });
        });
    }

    /** The review of site1 whose cluster cl1 is monitored by the agent given, submitted. */
    private static String submit(String agent) {
        DiscoveryNimbulaNYM site = new DiscoveryNimbulaNYM();
        site.setTargetType("oracle_nimbula_site");
        DiscoveryNimbulaNYM cluster = new DiscoveryNimbulaNYM();
        cluster.setTargetName("cl1");
        cluster.setTargetType("oracle_nimbula_cluster");
        cluster.setEmAgentTargetName(agent);
        site.setChildren(new ArrayList<DiscoveryNimbulaNYM>(Arrays.asList(cluster)));
        DiscoveryNimbulalModelBean siteBean = new DiscoveryNimbulalModelBean();
        siteBean.setSiteTarget(site);
        DiscoveryReviewModelBean review = new DiscoveryReviewModelBean();
        review.setDiscoveryNimbulalModelBean(siteBean);
        ADFContext.scope("pageFlowScope").put("discoveryReviewModelBean", review);
        return new DiscoveryReviewViewBean().submitAndExecuteJob();
    }

    @Test
    public void theSubmitPassesAnAgentTheRepositoryHoldsAndRefusesOneItDoesNot() {
        EMExecutionContext.setConnection(agents());

        assertNull(submit("ghost"));
        assertEquals(1, faces.messages.size());
        assertEquals("Agent ghost doesn't exist", faces.messages.get(0).getDetail());

        faces.messages.clear();
        submit("agent1");
        // agent1 passes on to the site's save (this review holds no site to save)
        assertEquals(1, faces.messages.size());
        assertFalse(faces.messages.get(0).getDetail().contains("doesn't exist"));
    }

    /** After a submit the confirmation dialog is given the message, outcome, page parameters and job URL; closing it goes to the outcome. */
    @Test
    public void closingTheConfirmationGoesToTheOutcome() {
        final List<String> outcomes = new ArrayList<String>();
        final Application app = new ApplicationWrapper() {
            public Application getWrapped() { return null; }
            public NavigationHandler getNavigationHandler() {
                return new NavigationHandler() { public void handleNavigation(FacesContext c, String a, String outcome) { outcomes.add(outcome); } };
            }
        };
        ViInfrastructurePagesTest.Faces dialog = new ViInfrastructurePagesTest.Faces() { public Application getApplication() { return app; } };
        DiscoveryNimbulalModelBean siteBean = new DiscoveryNimbulalModelBean();
        siteBean.setSiteTarget(new DiscoveryNimbulaNYM());
        siteBean.getSiteTarget().setChildren(new ArrayList<DiscoveryNimbulaNYM>());
        siteBean.setReturnId("goto_site1-home");
        DiscoveryReviewModelBean review = new DiscoveryReviewModelBean();
        review.setDiscoveryNimbulalModelBean(siteBean);
        ADFContext.scope("pageFlowScope").put("discoveryReviewModelBean", review);
        DiscoveryReviewViewBean page = new DiscoveryReviewViewBean();

        page.setupViJobConfirmation("/em/console/jobs/job1");
        Map params = InterPageMessageBean.getCurrentInstance().getParams();
        ViJobConfirmationData data = (ViJobConfirmationData) params.get("jobConfirmDataInput");
        assertEquals("Job submission successful", data.getJobConfirmationMessage());
        assertEquals("goto_site1-home", data.getReturnOutcome());
        assertSame(params, data.getIpmBeanParams());
        assertEquals("/em/console/jobs/job1", data.getJobPageUrl());

        page.jobConfirmationDialogListener(new ReturnEvent(new UIViewRoot(), data));
        assertEquals(Arrays.asList("goto_site1-home"), outcomes);
        assertTrue(dialog.messages.isEmpty());
    }
}
