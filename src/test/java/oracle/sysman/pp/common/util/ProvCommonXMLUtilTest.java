package oracle.sysman.pp.common.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.pp.common.ui.fsstorage.beans.DiskBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.WinPartitionBean;
import org.junit.Test;
import org.w3c.dom.Document;

public class ProvCommonXMLUtilTest {

    private static Document host(String name, String letters, String disks) throws Exception {
        String xml = "<host><hostName name='" + name + "'/><driveLetters usedLetters='C:' availableLetters='"
            + letters + "'/><interface name='eth0' ipAddress='192.0.2.1' subnet='192.0.2.0'/>"
            + "<interface name='eth1' ipAddress='10.0.0.1'/><disks>" + disks + "</disks></host>";
        // the job's own parse (through the file temp.xml in the working directory)
        List docs = ProvCommonXMLUtil.parseXMLFiles(new String[] {xml});
        new File("temp.xml").delete();
        return (Document) docs.get(0);
    }

    private final String shared = "<disk id='SHARED1' number='1' freeSpace='500'>"
        + "<partition number='1' size='100' formatType='RAW' driveLetter='E:'/></disk>";

    @Test
    public void keepsOnlyDisksSeenOnEveryHost() throws Exception {
        List docs = Arrays.asList(
            host("node1.example.com", "A:,E:,F:,G:", shared + "<disk id='LOCAL0' number='0' freeSpace='9'/>"),
            host("node2.example.com", "E:,G:", "<disk id='SHARED1' number='3' freeSpace='1'/>"));

        List disks = ProvCommonXMLUtil.populateDiskList(docs);
        assertEquals(1, disks.size());
        DiskBean disk = (DiskBean) disks.get(0);
        assertEquals("SHARED1", disk.getId());
        assertEquals("1", disk.getDiskNumber());
        assertEquals("500", disk.getFreeSpace());
        WinPartitionBean part = (WinPartitionBean) disk.getPartitionList().get(0);
        assertEquals("100", part.getSize());
        assertEquals("E:", part.getDriveLetter());

        assertEquals(Arrays.asList("E:", "G:"), ProvCommonXMLUtil.populateAvailableDriveLetters(docs));
        assertEquals(Arrays.asList("eth0#192.0.2.0#PUBLIC"), ProvCommonXMLUtil.getInterfaceList("node2", docs));
    }

    @Test
    public void hostWithoutDisksDoesNotRejectAndFloppyLettersAreDropped() throws Exception {
        List docs = Arrays.asList(host("n1", "A:,B:,D:", shared), host("n2", "A:,D:", ""));
        assertEquals(1, ProvCommonXMLUtil.populateDiskList(docs).size());
        assertEquals(Arrays.asList("D:"), ProvCommonXMLUtil.populateAvailableDriveLetters(docs));
    }

    @Test
    public void lettersFreeOnNoCommonHostStayEmpty() throws Exception {
        List docs = Arrays.asList(host("n1", "D:,E:", ""), host("n2", "F:", ""), host("n3", "G:", ""));
        assertTrue(ProvCommonXMLUtil.populateAvailableDriveLetters(docs).isEmpty());
    }

    @Test
    public void fullyQualifiedNameMustMatchExactly() throws Exception {
        List docs = Arrays.asList(host("node1.example.com", "D:", shared));
        assertTrue(ProvCommonXMLUtil.getInterfaceList("node1.other.com", docs).isEmpty());
        assertEquals(1, ProvCommonXMLUtil.getInterfaceList("node1.example.com", docs).size());
    }
}
