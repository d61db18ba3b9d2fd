package oracle.sysman.sdkImpl.cfw.service.ui.view;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;

import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cfw.service.ui.model.CfwServiceInstancesModelBean;

import org.junit.After;
import org.junit.Test;

public class CfwServiceInstancesViewBeanTest
{
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h));
    }

    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        AdfUtil.pageFlowScope().clear();
    }

    /** J124: a user's list view of instances, before any filter is chosen, is not reported empty. */
    @Test
    public void listViewBeforeAnyFilterChangeIsNotEmpty()
    {
        final ServletContext app = proxy(ServletContext.class, (p, m, a) -> null);
        ServiceUtil.initService(app, "oracle.sysman.emSDK.svc.cache.CacheManager", "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? app : null);
        final HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? session : null);
        new FacesContextWrapper() {
            private final UIViewRoot root = new UIViewRoot();
            private final java.util.Map<String, Object> requestMap = new java.util.HashMap<String, Object>();
            private final ExternalContext ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public Object getRequest() { return request; }
                public java.util.Map<String, Object> getRequestMap() { return requestMap; }
            };
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public UIViewRoot getViewRoot() { return root; }
            public void release() { setCurrentInstance(null); }
        };
        final CfwFilterParam userFilter = new CfwFilterParam();
        userFilter.setUserContext(true);
        AdfUtil.pageFlowScope().put("cfwServiceInstancesModel", new CfwServiceInstancesModelBean() {
            public CfwFilterParam getCfwServiceInstanceFilterParam() { return userFilter; }
        });

        CfwServiceInstancesViewBean view = new CfwServiceInstancesViewBean();
        view.setListViewUI(new RichListView());

        assertFalse(view.isEmptyInstances());
    }
}
