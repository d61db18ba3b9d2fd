package oracle.sysman.pp.common.ui.asmstorage.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class AsmStorageSegmentUtilTest {

    private static Document doc(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    @Test
    public void listsCandidateDisksOfTheFirstHostWithBlanksForMissingAttributes() throws Exception {
        List docs = Arrays.asList(
            doc("<disks><disk name='/dev/sdb1' size='2048' stamp='DATA1'/><disk name='/dev/sdc1' size='1024'/></disks>"),
            doc("<disks><disk name='/dev/sdz9' size='1'/></disks>"));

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
