package oracle.sysman.sdkImpl.core.lm.model.applicationModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jbo.domain.Number;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sch.Schedule;

import org.junit.After;
import org.junit.Test;

public class SdkLmAMImplTest {

    @After
    public void clear() { EMExecutionContext.setConnection(null); }

    /** Activating a project submits its job and records the job's id on the project; activating it again edits that job and records the same id. */
    @Test
    public void anActivatedProjectRecordsItsJobIdAlsoWhenItsJobIsEdited() {
        final List<List<Object>> updates = new ArrayList<List<Object>>();
        EMExecutionContext.setConnection((OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OracleConnection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement") || !a[0].toString().contains("ACTIVATION_JOB_ID")) return null;
            final Object[] binds = new Object[2];
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (q, n, b) -> {
                if (n.getName().startsWith("set")) binds[(Integer) b[0] - 1] = b[1];
                if (n.getName().equals("executeUpdate")) updates.add(Arrays.asList(binds));
                return n.getReturnType() == int.class ? 0 : null;
            });
        }));
        SdkLmAMImpl am = new SdkLmAMImpl();
        am.setActivateProjectData("project1", new Number(42), "owner1", new Schedule(), null, 0);
        String jobId = new CommandManager() { public String getJobName() { return "project1"; } }.getJobId();
        assertNotNull(jobId);
        am.setActivateProjectData("project1", new Number(42), "owner1", new Schedule(), jobId, 0);
        assertEquals(Arrays.asList(Arrays.<Object>asList(jobId, 42L), Arrays.<Object>asList(jobId, 42L)), updates);
    }
}
