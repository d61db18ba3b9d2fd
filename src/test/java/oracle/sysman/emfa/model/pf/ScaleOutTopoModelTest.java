package oracle.sysman.emfa.model.pf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.ViewHandler;
import javax.faces.application.ViewHandlerWrapper;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.adf.share.ADFContext;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emfa.model.scaleOut.ScaleOutModel;

import org.junit.After;
import org.junit.Test;

public class ScaleOutTopoModelTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("viewScope").remove("emfa_model_scaleOut_ScaleOutModel");
    }

    /** The scale-out topology is as tall as its taller column (group node plus members, 27 units each). */
    @Test
    public void heightCountsTheTallerColumn()
    {
        pageContext();
        TargetInstance app1 = new TargetInstance("fusion_apps_cluster_app", "app1", "App1", null, null);
        app1.addProperty(new TargetProperty("Products", "product1,product2"));
        TargetInstance app2 = new TargetInstance("fusion_apps_cluster_app", "app2", "App2", null, null);
        app2.addProperty(new TargetProperty("Products", "product2"));
        ScaleOutModel.getMemberCache().put(TargetControlsStandards.generateTargetID("pf_type", "pf1"), Arrays.asList(app1, app2));
        EMASObject pf = new EMASObject();
        pf.setTargetName("pf1");
        pf.setTargetType("pf_type");

        // products: group + product1 + product2; apps: group + App1 + App2
        assertEquals(3 * 27, ScaleOutTopoModel.getTopoHeight(ScaleOutTopoModel.createTopoViewScaleOut(pf, null)));
    }

    /** An app that lists no products does not stop the topology: the apps after it still show with their products. */
    @Test
    public void appWithoutProductsKeepsTheOthers()
    {
        pageContext();
        TargetInstance app1 = new TargetInstance("fusion_apps_cluster_app", "app1", "App1", null, null);
        TargetInstance app2 = new TargetInstance("fusion_apps_cluster_app", "app2", "App2", null, null);
        app2.addProperty(new TargetProperty("Products", "product2"));
        ScaleOutModel.getMemberCache().put(TargetControlsStandards.generateTargetID("pf_type", "pf2"), Arrays.asList(app1, app2));
        EMASObject pf = new EMASObject();
        pf.setTargetName("pf2");
        pf.setTargetType("pf_type");

        // products: group + product2; apps: group + App2
        assertEquals(2 * 27, ScaleOutTopoModel.getTopoHeight(ScaleOutTopoModel.createTopoViewScaleOut(pf, null)));
    }

    /** A faces context that returns action URLs as given, and the scale-out page's model in view scope. */
    private static void pageContext()
    {
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public String encodeActionURL(String url) { return url; }
        };
        final ViewHandler handler = new ViewHandlerWrapper() {
            public ViewHandler getWrapped() { return null; }
            public String getActionURL(FacesContext context, String viewId) { return viewId; }
        };
        final Application application = new ApplicationWrapper() {
            public Application getWrapped() { return null; }
            public ViewHandler getViewHandler() { return handler; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public Application getApplication() { return application; }
            public void release() { setCurrentInstance(null); }
        };
        ScaleOutModel model = new ScaleOutModel() {
            public Locale getLocale() { return Locale.getDefault(); }
        };
        ADFContext.scope("viewScope").put("emfa_model_scaleOut_ScaleOutModel", model);
    }
}
