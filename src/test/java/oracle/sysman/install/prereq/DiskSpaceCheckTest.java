package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** J080.1: the temp-space check compares each TEMP_SIZE of the reference host with the free space of the temp dir. */
public class DiskSpaceCheckTest {

    private static int check(String... requiredMB) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element disk = doc.createElement("TEMPDISK");
        for (String value : requiredMB) {
            Element size = doc.createElement("TEMP_SIZE");
            size.setAttribute("VALUE", value);
            size.setAttribute("UNIT", "MB");
            disk.appendChild(size);
        }
        final OipchGenericRefHost refHost = new OipchGenericRefHost() {
            public Node getNode(String name) { return "TEMPDISK".equals(name) ? disk : null; }
        };
        return DiskSpaceCheck.checkTempDiskSpace(new OipcrIRulesEngine() {
            public Object getRefKnowledgeSource(String name, String refFile) { return refHost; }
        }, "ref.xml").getResult();
    }

    @Test
    public void failsWhenOneRequirementExceedsTheFreeSpace() throws Exception {
        long freeMB = oracle.sysman.oii.oiix.OiixFileOps.getVolumeFreeSpace(System.getProperty("java.io.tmpdir")) / 1024 / 1024;
        assertEquals(1, check("1"));                                          // a temp dir has a free megabyte
        assertEquals(7, check(String.valueOf(freeMB + 1000000)));             // failed
    }
}
