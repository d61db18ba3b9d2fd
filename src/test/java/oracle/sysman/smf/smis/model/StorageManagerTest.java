package oracle.sysman.smf.smis.model;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.smf.smis.beans.Volume;

import org.junit.Test;

public class StorageManagerTest {

    /** An EMC array registered without a model is driven through the provider the probe picks: its clones are made. */
    @Test
    public void thinClonesOfAnEmcArrayWithoutModelAreMade() throws Exception {
        SMISLogListener log = new SMISLogListener() {
            public void logInfo(String line) { }
            public void logSevere(String line) { }
        };
        HashMap params = new HashMap();
        params.put("Snapshots", new String[] { "snap1" });
        params.put("ParentStorageVolumeUUIDs", new String[] { "uuid1" });
        params.put("StoragePools", new String[] { "pool1" });

        List<Volume> clones = new StorageManager().createThinClones(new URL("https://smis.example:5989"), "admin", "pw", "array1", "EMC", null, log, params);

        assertEquals(1, clones.size());
        assertEquals(1, clones.get(0).getEmCreated());
    }
}
