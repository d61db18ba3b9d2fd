package oracle.sysman.sdkImpl.cfw.service.ui.view;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.application.ProjectStage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.faces.event.SystemEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.data.RichListView;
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

    /** J124.2: in a user's context the instances are shown as a list view, and an empty one under the "all" filter is reported empty. */
    @Test
    public void usersEmptyListViewIsReportedEmpty()
    {
        final ServletContext app = proxy(ServletContext.class, (p, m, a) -> null);
        ServiceUtil.initService(app, "oracle.sysman.emSDK.svc.cache.CacheManager", "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("getServletContext") ? app : null);
        final HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? session : null);
        final UIViewRoot root = new UIViewRoot();
        final Application application = new ApplicationWrapper() {
            public Application getWrapped() { return null; }
            public ProjectStage getProjectStage() { return ProjectStage.UnitTest; }
            public void publishEvent(FacesContext context, Class<? extends SystemEvent> type, Class<?> source, Object event) { }
        };
        new FacesContextWrapper() {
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
            public Application getApplication() { return application; }
            public void release() { setCurrentInstance(null); }
        };
        CfwServiceInstancesModelBean model = new CfwServiceInstancesModelBean();
        model.getCfwServiceInstanceFilterParam().setUserContext(true);
        model.setFilterItemValue(1);
        AdfUtil.pageFlowScope().put("cfwServiceInstancesModel", model);

        RichListView list = new RichListView();
        root.getChildren().add(list);
        CfwServiceInstancesViewBean view = new CfwServiceInstancesViewBean();
        view.setListViewUI(list);

        assertTrue(view.isEmptyInstances());
    }
}
