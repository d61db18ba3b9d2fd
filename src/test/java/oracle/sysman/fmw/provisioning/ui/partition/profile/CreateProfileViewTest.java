package oracle.sysman.fmw.provisioning.ui.partition.profile;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams;

import org.junit.After;
import org.junit.Test;

/** The partition profile page is made for the interview of the current request. */
public class CreateProfileViewTest {

    @After
    public void release() {
        FacesContext.getCurrentInstance().release();
    }

    @Test
    public void cancellingAPageOpenedFromTheConsoleReturnsToTheConsole() {
        // the platform's interview of the request, opened from the console (no target)
        final InterviewContext interview = new InterviewContext() {
            public Object getInterviewParams() { return new InterviewParams(); }
        };
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) && "intwCtx".equals(a[0]) ? interview : null);
        final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getSession".equals(m.getName()) ? session : null);
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            private final ExternalContext ec = new ExternalContextWrapper() {
                public ExternalContext getWrapped() { return null; }
                public Object getRequest() { return request; }
            };
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return ec; }
            public void release() { setCurrentInstance(null); }
        };

        CreateProfileView page = new CreateProfileView();
        page.cancel(null);

        assertEquals("exit_to_console", page.cancelAction());
    }
}
