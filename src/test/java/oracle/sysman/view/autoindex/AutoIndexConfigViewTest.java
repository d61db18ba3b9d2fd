package oracle.sysman.view.autoindex;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Test;

public class AutoIndexConfigViewTest
{
    /** A faces context whose external context hands over the request of the page. */
    private static class Faces extends FacesContextWrapper
    {
        private final ExternalContext ec;

        Faces(final HttpServletRequest request)
        {
            ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public String getRequestServletPath() { return "/faces/db/autoIndex"; }
                public Map<String, Object> getRequestMap() { return new HashMap<String, Object>(); }
                public Map<String, String> getRequestParameterMap() { return new HashMap<String, String>(); }
                public Object getContext() { return null; }
                public Object getRequest() { return request; }
                public Object getResponse() { return null; }
            };
            setCurrentInstance(this);
        }

        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear()
    {
        if (FacesContext.getCurrentInstance() != null)
            FacesContext.getCurrentInstance().release();
    }

    /** The page's URL carries the request's target and type, encoded. */
    @Test
    public void pageUrlCarriesTheRequestTarget()
    {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("target", "cdb1 & pdb/2");
        params.put("type", "oracle_database");
        new Faces((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
            (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0]) : null));

        assertEquals("/db/app/schema/html/autoIndexConfig-emcc.html?module=configsettings&target=cdb1+%26+pdb%2F2&type=oracle_database",
            new AutoIndexConfigView().getJetUrl());
    }
}
