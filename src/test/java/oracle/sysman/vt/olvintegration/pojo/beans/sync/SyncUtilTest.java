package oracle.sysman.vt.olvintegration.pojo.beans.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SyncUtilTest {

    @Test
    public void emAndManagerNamesStayApartAndDecodeBack() {
        String em = SyncUtil.encodeEmTargetName("vm1");
        String olv = SyncUtil.encodeOvmObjectName(":vm1");
        assertTrue(SyncUtil.isEmTargetName(em));
        assertFalse(SyncUtil.isEmTargetName(olv));
        assertEquals("vm1", SyncUtil.decodeName(em));
        assertEquals(":vm1", SyncUtil.decodeName(olv));
        assertEquals("\\x", SyncUtil.decodeName(SyncUtil.encodeOvmObjectName("\\x")));
        assertNull(SyncUtil.encodeEmTargetName(""));
    }

    @Test
    public void pollingOnlyWhenLiveSyncIsOnAndNotSyncing() {
        assertTrue(SyncUtil.isPollingEnabled(true, null));
        assertFalse(SyncUtil.isPollingEnabled(true, SyncUtil.SYNC_STATUS_SYNCING));
        assertFalse(SyncUtil.isPollingEnabled(false, SyncUtil.SYNC_STATUS_NONE));
    }
}
