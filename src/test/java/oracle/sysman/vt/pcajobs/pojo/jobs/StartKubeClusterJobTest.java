package oracle.sysman.vt.pcajobs.pojo.jobs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.sdkImpl.vt.service.target.jobs.AbstractVTAdminJob;

import org.junit.Test;

/** The start job, of its own job type, carries the cluster's name, type and request id as its parameters, and the cluster as its target. */
public class StartKubeClusterJobTest {

    /** What the job hands to the job system (its base keeps it in protected fields). */
    private static Object handed(StartKubeClusterJob job, String field) throws Exception {
        Field f = AbstractVTAdminJob.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(job);
    }

    @Test
    public void parametersAndTargetNameTheCluster() throws Exception {
        Map<String, String> input = new HashMap<String, String>();
        input.put("targetName", "kc1");
        input.put("targetType", "oracle_pca_kube_cluster");
        input.put("request_id", "7");
        StartKubeClusterJob job = new StartKubeClusterJob();
        job.populateParameters(input);
        job.setOJobTargets("kc1", "oracle_pca_kube_cluster");

        assertEquals("StartKubeCluster", handed(job, "m_sJobType"));
        List<String> params = new ArrayList<String>();
        for (Object p : (List<?>) handed(job, "m_oJobParameterList")) {
            params.add(((Parameter) p).getName() + "=" + ((Parameter) p).getScalarValue());
        }
        assertEquals(Arrays.asList("targetName=kc1", "targetType=oracle_pca_kube_cluster", "request_id=7"), params);
        Target target = ((Target[]) handed(job, "m_oJobTargets"))[0];
        assertEquals("kc1", target.getName());
        assertEquals("oracle_pca_kube_cluster", target.getType());
    }
}
