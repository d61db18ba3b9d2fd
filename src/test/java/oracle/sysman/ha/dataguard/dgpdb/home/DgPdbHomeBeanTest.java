package oracle.sysman.ha.dataguard.dgpdb.home;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;

import org.junit.After;
import org.junit.Test;

public class DgPdbHomeBeanTest {

    private final ManageableEntity pdb = new ManageableEntity("oracle_pdb", "pdb1_cdb1");

    @After
    public void release() throws Exception {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EntityManager.instance().deleteEntity(null, pdb, false);
    }

    /** The Data Guard app URL carries the GUID of the pluggable database the request names. */
    @Test
    public void jetUrlCarriesTheTargetsGuid() {
        pdb.setEntityGuid("A1B2C3");
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {pdb});
        final Map<String, String> params = new HashMap<String, String>();
        params.put("target", "pdb1_cdb1");
        params.put("type", "oracle_pdb");
        final Object request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> m.getName().equals("getParameter") ? params.get(a[0]) : null);
        final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return request; }
            public Object getResponse() { return null; }
            public Object getContext() { return null; }
            public String getRequestServletPath() { return "/faces/dg"; }
            public Map<String, Object> getRequestMap() { return new HashMap<String, Object>(); }
            public Map<String, String> getRequestParameterMap() { return params; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public void release() { setCurrentInstance(null); }
        };

        assertEquals("/em/db/dg/app/index.html?dgMode=pdbdg&dbid=A1B2C3&dbguid=A1B2C3&username=", new DgPdbHomeBean().getJetUrl());
    }
}
