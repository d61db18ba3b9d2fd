package oracle.sysman.pp.ec.dp;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.TargetList;
import org.junit.Test;

public class ExtendClusterIsStepEnabledTest {

    private static TargetList targets(final Object... t) {
        return new TargetList() { public Iterator targets() { return Arrays.asList(t).iterator(); } };
    }

    private static Object enabled(final Map<String, Object> rt, Object... args) throws Exception {
        return new ExtendClusterIsStepEnabled().execute(new ExecutionContext() {
            public RuntimeData getRuntimeData() {
                return new RuntimeData() { public Object get(String k) { return rt.get(k); } };
            }
        }, args);
    }

    @Test
    public void stepRunsOnlyWhenEveryNamedEntryPasses() throws Exception {
        Map<String, Object> rt = new HashMap<String, Object>();
        rt.put("NEW_NODES", targets("node3"));
        rt.put("IS_LINUX", Boolean.TRUE);
        rt.put("IS_OCFS2_APPLICABLE", "TRUE");
        rt.put("NO_NODES", targets());
        rt.put("FLAG", "yes");
        assertEquals(Boolean.TRUE, enabled(rt, "NEW_NODES", "IS_LINUX", "IS_OCFS2_APPLICABLE"));
        assertEquals(Boolean.FALSE, enabled(rt, "NEW_NODES", "NO_NODES"));
        assertEquals(Boolean.FALSE, enabled(rt, "FLAG"));
        assertEquals(Boolean.FALSE, enabled(rt, "IS_LINUX", "UNSET"));
    }

    @Test(expected = ProcedureException.class)
    public void stepWithoutArgumentsFails() throws Exception {
        enabled(new HashMap<String, Object>());
    }

    @Test
    public void ngStepNeedsNonEmptyTargetLists() throws Exception {
        final oracle.sysman.emSDK.core.job.procedure.configuration.TargetList full =
            new oracle.sysman.emSDK.core.job.procedure.configuration.TargetList() {
                public List getValues() { return Arrays.asList(new Object()); }
            };
        oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext ctx =
            new oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext() {
                public ExecutionData getExecutionData() {
                    return new ExecutionData() {
                        public oracle.sysman.emSDK.core.job.procedure.configuration.TargetList getTargetList(String n) {
                            return "NEW_NODES".equals(n) ? full : null;
                        }
                    };
                }
            };
        assertEquals(Boolean.TRUE, new ExtendClusterIsStepEnabledNG().execute(ctx, new Object[] {"NEW_NODES"}));
        assertEquals(Boolean.FALSE, new ExtendClusterIsStepEnabledNG().execute(ctx, new Object[] {"NEW_NODES", "OTHER"}));
    }
}
