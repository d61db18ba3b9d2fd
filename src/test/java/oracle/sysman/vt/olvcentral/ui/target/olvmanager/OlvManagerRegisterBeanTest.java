package oracle.sysman.vt.olvcentral.ui.target.olvmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

public class OlvManagerRegisterBeanTest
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
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    private String submitIn(String mode, OlvManagerRegisterBean bean)
    {
        new Faces();
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));
        bean.setMode(mode);
        bean.setOlvMgrTgtName("manager1");
        assertEquals("dialog:goto_vt-olv-job-confirm", bean.proceed());
        assertNotNull(bean.getJobExecutionId());
        return bean.getJobName();
    }

    /** The page's submit validates, then registers a new manager by the RegisterOlvManager job, an edit by EditOlvManager, and keeps the submitted job's execution id (its job results link). */
    @Test
    public void registerAndEditSubmitTheirJobs()
    {
        assertEquals("RegisterOlvManager_", submitIn("REGISTER_MODE", new OlvManagerRegisterBean()).substring(0, 19));
        clear();
        assertEquals("EditOlvManager_", submitIn("EDIT_MODE", new OlvManagerRegisterBean()).substring(0, 15));
    }

    /** Cancel on the register page, with no return id given, leaves for the cloud home. */
    @Test
    public void cancelWithoutReturnIdGoesToCloudHome()
    {
        new Faces();
        OlvManagerRegisterBean bean = new OlvManagerRegisterBean();
        bean.setMode("REGISTER_MODE");
        assertEquals("goto_vt-olv-cloud-home", bean.cancel());
    }
}
