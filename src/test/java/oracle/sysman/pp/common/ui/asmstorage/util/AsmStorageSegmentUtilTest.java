package oracle.sysman.pp.common.ui.asmstorage.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AsmStorageSegmentUtilTest {

    /** parseXMLFiles goes through the file temp.xml in the working directory. */
    @After
    public void dropTempFile() {
        new File("temp.xml").delete();
    }

    @Test
    public void listsCandidateDisksOfTheFirstHostWithBlanksForMissingAttributes() throws Exception {
        List docs = AsmStorageSegmentUtil.parseXMLFiles(new String[] {
            "<disks><disk name='/dev/sdb1' size='2048' stamp='DATA1'/><disk name='/dev/sdc1' size='1024'/></disks>",
            "<disks><disk name='/dev/sdz9' size='1'/></disks>"});
        assertEquals(2, docs.size());

        List rows = AsmStorageSegmentUtil.getAsmDiskList(docs);
        assertEquals(2, rows.size());
        assertArrayEquals(new String[] {"/dev/sdb1", "2048", "DATA1"}, (String[]) rows.get(0));
        assertArrayEquals(new String[] {"/dev/sdc1", "1024", ""}, (String[]) rows.get(1));
    }

    @Test
    public void blankInputGivesNoDisks() {
        assertTrue(AsmStorageSegmentUtil.parseDiskXml("  ").isEmpty());
    }
}
