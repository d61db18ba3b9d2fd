package oracle.sysman.vt.central.ui.target.OvmManager.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

import org.junit.After;
import org.junit.Test;

public class OvmManagerRegisterBeanTest
{
    /** The page's faces context; its external context has no servlet context here. */
    private static class Faces extends FacesContextWrapper
    {
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return null; }
        };

        Faces() { setCurrentInstance(this); }

        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        EMExecutionContext.setConnection(null);
        InterPageMessageBean.getCurrentInstance().getParams().remove("jobConfirmDataInput");
    }

    private OvmManagerRegisterBean bean(String mode)
    {
        new Faces();
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));
        OvmManagerRegisterBean bean = new OvmManagerRegisterBean();
        bean.setMode(mode);
        bean.setOvmMgrTgtName("manager1");
        return bean;
    }

    /** The page's submit validates, then registers a new manager by the RegisterOvmManager job, an edit by EditOvmManager. */
    @Test
    public void registerAndEditSubmitTheirJobs()
    {
        OvmManagerRegisterBean bean = bean("REGISTER_MODE");
        assertEquals("dialog:goto_vt-job-confirm", bean.proceed());
        assertEquals("RegisterOvmManager_", bean.getJobName().substring(0, 19));
        clear();
        bean = bean("EDIT_MODE");
        assertEquals("dialog:goto_vt-job-confirm", bean.proceed());
        assertEquals("EditOvmManager_", bean.getJobName().substring(0, 15));
    }
}
