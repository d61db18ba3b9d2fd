package oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;

import org.junit.After;
import org.junit.Test;

public class UpdateStorageMonitoringCredsTest {

    @After
    public void clearContext() {
        EMExecutionContext.clearExecutionContext();
    }

    /** The step loads its messages and then ends at its own check for a repository connection. */
    @Test
    public void stepWithoutRepositoryConnectionEndsAtItsConnectionCheck() throws Exception {
        EMExecutionContext emCtx = new EMExecutionContext();
        emCtx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(emCtx);
        final boolean[] asked = new boolean[1];
        ExecutionContext ctx = new ExecutionContext() {
            @Override
            public Connection getConnection() {
                asked[0] = true;
                return null;
            }
        };
        assertNull(new UpdateStorageMonitoringCreds().execute(ctx, new Object[0]));
        assertTrue(asked[0]);
    }
}
