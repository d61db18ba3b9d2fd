package oracle.sysman.fa.processcontrol.job.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.job.validation.JobValidationException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;

import org.junit.Test;

public class ProcessControlJobParamsPreparerTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(ProcessControlJobParamsPreparerTest.class.getClassLoader(),
            new Class<?>[] { type }, h));
    }

    // The pod a process-control job names is looked up in the repository (and refused when
    // unknown there)
    @Test
    public void podNameLookedUp() throws Exception {
        final List<Object> asked = new ArrayList<Object>();
        final ResultSet none = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final PreparedStatement query = proxy(PreparedStatement.class, (p, m, a) -> {
            if (m.getName().equals("setString")) {
                asked.add(a[1]);
            }
            return m.getName().equals("executeQuery") ? none : null;
        });
        Connection repo = proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? query : null);
        Job job = new Job();
        job.setJobType("FAProcessControl");
        job.addVariable(new JobVariable("pod_name", "pod1"));
        try {
            new ProcessControlJobParamsPreparer().validateJob(repo, job, null);
            fail("job accepted");
        } catch (JobValidationException e) {
            assertEquals(Arrays.asList("pod1"), asked);
        }
    }
}
