package oracle.sysman.vt.olvfetchlet.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Live-sync polling of a virtualization manager: request checks and the per-target last-event-id state file. */
public class OlvMgrLiveSyncTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Properties request(File stateDir) {
        Properties p = new Properties();
        p.setProperty("OLVM_Url", "https://localhost:1/ovirt-engine/api");
        p.setProperty("OLVUsername", "admin@internal");
        p.setProperty("OLVPassword", "pw");
        p.setProperty("OLVTargetName", "manager1");
        p.setProperty("OLVUuid", "uuid-1");
        p.setProperty("FETCHLET_STATE_DIR", stateDir.getPath());
        p.setProperty("REFERING_TARGET_ID", "T1");
        p.setProperty("METRIC_NAME", "Events");
        p.setProperty("SyncDataFetchEventId", "100");
        return p;
    }

    @Test
    public void noPollWhileLiveSyncIsOffOrASyncRuns() throws Exception {
        File dir = tmp.getRoot();
        Properties p = request(dir);
        assertNull(OlvMgrLiveSync.getOlvMgrEvents(p));           // LiveSyncEnabled missing = off
        p.setProperty("LiveSyncEnabled", "true");
        p.setProperty("SyncStatus", "SYNCING");
        assertNull(OlvMgrLiveSync.getOlvMgrEvents(p));
        assertEquals(0, dir.list().length);                       // state file left alone
    }

    @Test
    public void everyConnectionPropertyIsRequired() {
        for (String key : new String[] { "OLVM_Url", "OLVUsername", "OLVPassword", "OLVTargetName", "OLVUuid" }) {
            Properties p = request(tmp.getRoot());
            p.setProperty(key, "");
            try {
                OlvMgrLiveSync.getOlvMgrEvents(p);
                fail(key);
            } catch (FetchletException expected) {
            } catch (Exception e) {
                fail(key + ": " + e);
            }
        }
    }

    @Test
    public void stateFileKeepsTheLastEventIdAndReadsZeroWhenMissingOrGarbled() throws Exception {
        File f = new File(tmp.getRoot(), "T1_Events");
        LiveSyncDataFile data = new LiveSyncDataFile(tmp.getRoot().getPath(), "T1_Events");
        assertEquals(0, data.getLastEventId());
        data.writeLastEventId(4711);
        assertEquals(4711, new LiveSyncDataFile(f).getLastEventId());
        Files.write(f.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals(0, data.getLastEventId());
    }

    @Test
    public void stateFileIsKeptWhenItsDirectoryIsMissing() throws Exception {
        File dir = new File(tmp.getRoot(), "state");
        new LiveSyncDataFile(dir.getPath(), "T1_Events").writeLastEventId(4711);
        assertEquals(4711, new LiveSyncDataFile(dir.getPath(), "T1_Events").getLastEventId());
    }
}
