package oracle.sysman.smf.smis.model.storage;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.SMISLogListener;

import org.junit.Test;

public class EMCVMAX3Test
{
    @Test
    public void thinClonesAreMarkedAsCreatedHere () throws Exception
    {
        SMISLogListener log = new SMISLogListener ()
        {
            public void logInfo (String line) { }
            public void logSevere (String line) { }
        };
        HashMap params = new HashMap ();
        params.put ("Snapshots", new String[] { "snap1" });
        params.put ("ParentStorageVolumeUUIDs", new String[] { "uuid1" });
        params.put ("StoragePools", new String[] { "pool1" });

        List<Volume> clones = new EMCVMAX3 (new URL ("https://smis.example:5989"), "admin", "pw", log).createThinClones ("array1", params);

        assertEquals (1, clones.size ());
        assertEquals (1, clones.get (0).getEmCreated ());
    }
}
