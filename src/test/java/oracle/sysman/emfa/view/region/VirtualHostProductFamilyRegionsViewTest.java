package oracle.sysman.emfa.view.region;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpSession;

import oracle.adf.share.ADFContext;
import oracle.sysman.emfa.model.region.VirtualHostProductFamilyInfo;
import oracle.sysman.emfa.model.region.VirtualHostProductFamilyRegionsModel;

import org.junit.After;
import org.junit.Test;

/** Without a target the virtual host region shows the rows the session kept. */
public class VirtualHostProductFamilyRegionsViewTest {

    @After
    public void release() {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("pageFlowScope").clear();
    }

    @Test
    public void theSessionsRowsAreShownWithoutATarget() {
        final Map<String, Object> attributes = new HashMap<String, Object>();
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? attributes.get(a[0]) : m.getName().equals("setAttribute") ? attributes.put((String) a[0], a[1]) : null);
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            private final ExternalContext ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public Object getSession(boolean create) { return session; }
            };
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public UIViewRoot getViewRoot() { return null; }
            public void release() { setCurrentInstance(null); }
        };
        VirtualHostProductFamilyInfo row = new VirtualHostProductFamilyInfo();
        row.setVirtualHost("vhost1");
        attributes.put("vhTableInfo", Arrays.asList(row));
        ADFContext.scope("pageFlowScope").put("VirtualHostProductFamilyRegionsModel", new VirtualHostProductFamilyRegionsModel());

        VirtualHostProductFamilyRegionsView view = new VirtualHostProductFamilyRegionsView();
        view.initializeData();

        view.getTreeModel().setRowIndex(0);
        assertEquals("vhost1", ((VirtualHostProductFamilyInfo) view.getTreeModel().getRowData()).getVirtualHost());
    }
}
