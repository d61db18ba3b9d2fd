package oracle.sysman.smf.smis.model.storage;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.HashMap;

import oracle.sysman.smf.smis.beans.Storage;
import oracle.sysman.smf.smis.model.SMISLogListener;

import org.junit.Test;

public class SMISStorageProviderTest
{
    private static SMISStorageProvider provider () throws Exception
    {
        SMISLogListener log = new SMISLogListener ()
        {
            public void logInfo (String line) { }
            public void logSevere (String line) { }
        };
        return new EMCVNX (new URL ("https://smis.example:5989"), "admin", "pw", log);
    }

    @Test
    public void storageContentsHoldTheArraysProject () throws Exception
    {
        Storage storage = provider ().getStorageContents ("array1");

        assertEquals (1, storage.getProjects ().size ());
        assertTrue (storage.getProjects ().get (0).getVolumes ().isEmpty ());
    }

    @Test
    public void thinClonesOfNoVolumesAreNone () throws Exception
    {
        HashMap params = new HashMap ();
        params.put ("ParentStorageVolumeUUIDs", new String[0]);
        params.put ("StorageVolumes", new String[0]);

        assertTrue (provider ().createThinClones ("array1", params).isEmpty ());
    }
}
