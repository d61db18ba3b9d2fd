package oracle.sysman.pa.siebel.ui.siebelhome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.sysman.pa.siebel.uimodel.siebelhome.SiebelHomeUiModel;
import oracle.sysman.siebel.intg.SiebelIntegration;

import org.junit.After;
import org.junit.Test;

/** The add button of 092's home page, with the handlers 191's integration registers. */
public class SiebeHomeUiTest {

    private static final ClassLoader CL = SiebeHomeUiTest.class.getClassLoader();

    private final ServletContext ctx = (ServletContext) Proxy.newProxyInstance(CL, new Class<?>[] {ServletContext.class},
        (p, m, a) -> m.getName().equals("hashCode") ? 1 : m.getName().equals("equals") ? p == a[0] : null);

    private final HttpSession session = (HttpSession) Proxy.newProxyInstance(CL, new Class<?>[] {HttpSession.class},
        (p, m, a) -> m.getName().equals("getServletContext") ? ctx : null);

    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(CL, new Class<?>[] {HttpServletRequest.class},
        (p, m, a) -> m.getName().equals("getSession") ? session : m.getName().equals("getContextPath") ? "/em" : null);

    /** The page's faces context: this request, and a view holding the page's tab panel pt1. */
    private final FacesContext faces = new FacesContextWrapper() {
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return request; }
        };
        private final UIViewRoot root = new UIViewRoot();
        {
            RichPanelTabbed tabs = new RichPanelTabbed();
            tabs.setId("pt1");
            root.getChildren().add(tabs);
            setCurrentInstance(this);
        }
        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public UIViewRoot getViewRoot() { return root; }
        public void release() { setCurrentInstance(null); }
    };

    @After
    public void clear() {
        faces.release();
        ADFContext.scope("viewScope").remove("pa_siebel_sblHomeUiModel");
    }

    /** Adding an aggregate service goes to the console's service creation page that its registered handler names. */
    @Test
    public void addAggregateServiceAnswersItsHandlersCreationPage() {
        new SiebelIntegration().init(ctx);
        SiebelHomeUiModel model = new SiebelHomeUiModel();
        model.setSelectedServiceType("siebel_asvc");
        model.setSelectedEnterprise("ent1");
        ADFContext.scope("viewScope").put("pa_siebel_sblHomeUiModel", model);
        assertEquals("/em/console/siebel/discovery/svcFirst", new SiebeHomeUi().handleAdd());
    }
}
