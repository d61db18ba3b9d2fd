package oracle.sysman.fa.processcontrol.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;

import org.junit.Test;

public class ProcessControlJobSubmitterTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(ProcessControlJobSubmitterTest.class.getClassLoader(),
            new Class<?>[] { type }, h));
    }

    // A start job for the FA tier is checked before it is submitted: its pod is looked up
    // in the repository, and a pod the repository does not know is refused with the validation's error
    @Test
    public void startJobPodLookedUp() throws Exception {
        Field check = ProcessControlSQLUtil.class.getDeclaredField("CHECK_FA_EXISTNANCE");
        check.setAccessible(true);
        final String checkSql = (String) check.get(null);
        final List<Object> looked = new ArrayList<Object>();
        final ResultSet none = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        Connection repo = proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (ps, pm, pa) -> {
                if (pm.getName().equals("setString") && checkSql.equals(a[0])) {
                    looked.add(pa[1]);
                }
                return pm.getName().equals("executeQuery") ? none : null;
            }));
        FusionInstanceProcessControlInput input = new FusionInstanceProcessControlInput();
        input.setTargetName("pod9");
        input.setStartOperation(true);
        input.setFaTier(true);
        input.setFullFATier(true);
        input.setSelectedFaTargetsPerHostMap(Collections.singletonMap("host1", Collections.<String, String>emptyMap()));
        input.setSelectedIdmTargetsPerHostMap(Collections.<String, Map<String, String>>emptyMap());
        input.setSelectedOsnTargetsPerHostMap(Collections.<String, Map<String, String>>emptyMap());
        EMCredsSegmentBean creds = new EMCredsSegmentBean();
        creds.setCredentialReference(new EMCredentialReferenceForCredName(), null);
        input.setHostCredsBean(creds);
        try {
            new ProcessControlJobSubmitter(input, repo).submitFAProcessControlJob();
            fail("job submitted");
        } catch (EMApplicationException e) {
            assertEquals(Arrays.asList("pod9"), looked);
            assertEquals("Invalid pod_name pod9.", e.getMessage());
        }
    }
}
