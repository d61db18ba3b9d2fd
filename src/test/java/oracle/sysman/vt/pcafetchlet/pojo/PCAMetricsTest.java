package oracle.sysman.vt.pcafetchlet.pojo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Kubernetes events of an appliance: each collection compares the clusters with those the last one kept. */
public class PCAMetricsTest {

    @Rule
    public TemporaryFolder stateDir = new TemporaryFolder();

    @After
    public void clearContext() {
        EMPCAIntegrationContext.removeContext();
    }

    @Test
    public void aClusterGoneSinceTheLastCollectionIsReportedOnce() throws Exception {
        // the last collection, in an earlier agent run, saw cluster c1; its next event id is 7
        Map<String, Map<String, String>> last = new HashMap<String, Map<String, String>>();
        Map<String, String> c1 = new HashMap<String, String>();
        c1.put("name", "c1");
        last.put("uuid-c1", c1);
        Map<String, String> eventId = new HashMap<String, String>();
        eventId.put("eventId", "7");
        last.put("eventId", eventId);
        new PCALiveSyncDataFile(new File(stateDir.getRoot(), "T1_PcaKubeEvents")).writeData(last);

        Properties request = new Properties();
        request.setProperty("PCATargetName", "Private Cloud Appliance rack1");
        request.setProperty("PCAUuid", "uuid-rack1");
        request.setProperty("FETCHLET_STATE_DIR", stateDir.getRoot().getPath());
        request.setProperty("REFERING_TARGET_ID", "T1");
        request.setProperty("METRIC_NAME", "PcaKubeEvents");

        // the appliance lists no cluster now
        assertArrayEquals(new String[][] {{"7", "DELETE_CLUSTER", "4", "c1", null, null}},
                PCAMetrics.getPcaKubeEventsData(request));
        assertNull(PCAMetrics.getPcaKubeEventsData(request));
    }
}
