package oracle.sysman.emfa.model.scaleOut;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ResourceBundle;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

/** The scale-out page's model. */
public class ScaleOutModelTest {

    /** A faces context whose request carries no parameters but the scale-out product, if one is set. */
    private static class Faces extends FacesContextWrapper {
        String product;
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() {
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
                    (p, m, a) -> m.getName().equals("getParameter") && "scaleOutProduct".equals(a[0]) ? product : null);
            }
        };
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void release() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        oracle.adf.share.ADFContext.scope("viewScope").clear();
    }

    /** For the whole family the page titles its list with the bundle's clusters text and names no component. */
    @Test
    public void familyPageTitlesItsClusterList() {
        new Faces();
        ScaleOutModel model = new ScaleOutModel();
        oracle.adf.share.ADFContext.scope("viewScope").put("emfa_model_scaleOut_ScaleOutModel", model);
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg").getString("CLUSTERS"), model.getClusterText());
        assertEquals("", model.getSelectedComponentText());
    }

    /** Choosing the whole family after one product lists the family's clusters again. */
    @Test
    public void familyAfterAProductListsTheFamilyClusters() {
        Faces faces = new Faces();
        ScaleOutModel model = new ScaleOutModel();
        oracle.adf.share.ADFContext.scope("viewScope").put("emfa_model_scaleOut_ScaleOutModel", model);
        faces.product = "GL";
        model.getClusters();
        faces.product = "Family";
        assertEquals(ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg").getString("CLUSTERS"), model.getClusterText());
    }
}
