package oracle.sysman.emfa.view.scaleOut;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.adf.share.ADFContext;
import oracle.sysman.emfa.model.scaleOut.ScaleOutClusterModel;
import oracle.sysman.emfa.model.scaleOut.ServerInfo;

import org.junit.After;
import org.junit.Test;

public class ScaleOutClusterViewTest
{
    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        ADFContext.scope("viewScope").remove("emfa_model_scaleOut_ScaleOutClusterModel");
    }

    /** OK on the server detail dialog whose stored row number is now past the end of the new server list (a row was removed) leaves the list as it is. */
    @Test
    public void okWithRowPastTheListEndsQuietly() throws Exception
    {
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? (Object) Integer.valueOf(1) : null);
        final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> m.getName().equals("getSession") ? session : null);
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return request; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public void release() { setCurrentInstance(null); }
        };
        ScaleOutClusterModel model = new ScaleOutClusterModel();
        List<ServerInfo> servers = new ArrayList<ServerInfo>();
        servers.add(new ServerInfo());
        model.setNewServers(servers);
        ADFContext.scope("viewScope").put("emfa_model_scaleOut_ScaleOutClusterModel", model);

        assertEquals("", new ScaleOutClusterView().configDetail_OK(null));
    }
}
