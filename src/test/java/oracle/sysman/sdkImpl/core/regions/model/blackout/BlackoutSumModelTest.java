package oracle.sysman.sdkImpl.core.regions.model.blackout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.SQLException;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

public class BlackoutSumModelTest
{
    @After
    public void clear()
    {
        EMExecutionContext.setConnection(null);
        FacesContext.getCurrentInstance().release();
    }

    /** When the repository cannot give a target's blackout summary, the region shows no blackout (in the page's language) instead of failing. */
    @Test
    public void failedSummaryShowsNoBlackout()
    {
        final ExternalContext external = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getRequest() { return null; }
        };
        new FacesContextWrapper() {
            { setCurrentInstance(this); }
            public FacesContext getWrapped() { return null; }
            public ExternalContext getExternalContext() { return external; }
            public void release() { setCurrentInstance(null); }
        };
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { OracleConnection.class }, (p, m, a) -> {
                if (m.getName().startsWith("prepare"))
                    throw new SQLException("repository down");
                return null;
            }));
        BlackoutSumModel model = new BlackoutSumModel();
        model.setTargetName("host1");
        model.setTargetType("host");

        model.initializeData();
        assertFalse(model.isUnderBlackout());
        assertTrue(model.getBlackoutDetails().isEmpty());
    }
}
