package oracle.sysman.vt.central.ui.target.OvmManager.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emSDK.app.EMExecutionContext;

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
    }

    /** Editing a registered manager submits the EditOvmManager job and goes on to its confirmation. */
    @Test
    public void editSubmitsTheEditJob()
    {
        new Faces();
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> null));
        OvmManagerRegisterBean bean = new OvmManagerRegisterBean();
        bean.setMode("EDIT_MODE");
        bean.setOvmMgrTgtName("ovmm1");

        assertEquals("dialog:goto_vt-job-confirm", bean.submit(bean.getOvmManagerTargetData()));
        assertEquals("EditOvmManager_", bean.getJobName().substring(0, 15));
    }
}
