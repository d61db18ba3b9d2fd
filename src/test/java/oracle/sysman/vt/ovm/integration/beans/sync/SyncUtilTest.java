package oracle.sysman.vt.ovm.integration.beans.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/** Virtual-machine manager sync name escaping: platform target names (":" prefix) and the manager's object names must never be confused. */
public class SyncUtilTest {

    @Test
    public void platformAndManagerNamesStayApartAndDecodeBack() {
        for (String name : new String[] { "vm1", ":vm1", "\\vm1", "\\:vm1" }) {
            String em = SyncUtil.encodeEmTargetName(name);
            String ovm = SyncUtil.encodeOvmObjectName(name);
            assertTrue(SyncUtil.isEmTargetName(em));
            assertFalse(name, SyncUtil.isEmTargetName(ovm));
            assertEquals(name, SyncUtil.decodeName(em));
            assertEquals(name, SyncUtil.decodeName(ovm));
        }
        assertNull(SyncUtil.encodeOvmObjectName(""));
        assertNull(SyncUtil.decodeName(null));
    }

    @Test
    public void syncTimestampsRoundTrip() throws Exception {
        Date d = new Date(1700000000123L);
        assertEquals(d, SyncUtil.stringToDate(SyncUtil.dateToString(d)));
    }
}
