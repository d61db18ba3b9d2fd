package oracle.sysman.sdkImpl.vt.service.target.jobs;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.vt.pcajobs.pojo.jobs.StartKubeClusterJob;

import org.junit.Test;

public class AbstractVTAdminJobTest {

    /** A container cluster admin job adds its target name, type and request id to its parameter list. */
    @Test
    public void clusterAdminJobPopulatesItsParameters() {
        Map<String, String> params = new HashMap<>();
        params.put("targetName", "kc1");
        params.put("targetType", "oracle_vt_kubernetes_cluster");
        params.put("request_id", "42");
        AbstractVTAdminJob job = new StartKubeClusterJob();

        job.populateParameters(params);

        assertEquals("StartKubeCluster", job.m_sJobType);
        assertEquals(3, job.m_oJobParameterList.size());
    }
}
