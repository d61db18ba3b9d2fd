package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** J080.1: the temp-space check compares each TEMP_SIZE of the reference host with the free space of the temp dir; the home-space check sums the homes of one volume. */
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

    /** SpaceCheck on two homes of the temp dir's volume (one not made yet), needing the MB given each. */
    private static int homes(String requiredMB) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element disk = doc.createElement("DISK");
        for (String home : new String[] {"OH1", "OH2"}) {
            Element el = doc.createElement("HOME");
            el.setAttribute("LOC", home);
            el.setAttribute("SIZE", requiredMB);
            disk.appendChild(el);
        }
        final String tmp = System.getProperty("java.io.tmpdir");
        final OiisVariableOwner context = new OiisVariableOwner() {
            public OiisVariable getVariable(final String name) {
                return !name.startsWith("OH") ? null : new OiisVariable() {
                    public Object getValue() { return "OH1".equals(name) ? tmp : tmp + "/not-made-yet/oms"; }
                };
            }
        };
        final OipchGenericRefHost refHost = new OipchGenericRefHost() {
            public Node getNode(String name) { return "DISK".equals(name) ? disk : null; }
        };
        return SpaceCheck.getFreeSpaceCheckResult(new OipcrIRulesEngine() {
            public Object getRefKnowledgeSource(String name, String refFile) { return refHost; }
            public Object getKnowledgeSource(String name) { return context; }
        }, "ref.xml").getResult();
    }

    @Test
    public void homesOnOneVolumeAreCheckedAgainstItsFreeSpaceTogether() throws Exception {
        long freeMB = oracle.sysman.oii.oiix.OiixFileOps.getVolumeFreeSpace(System.getProperty("java.io.tmpdir")) / 1024 / 1024;
        assertEquals(1, homes("1"));
        assertEquals(7, homes(String.valueOf(freeMB / 2 + 10)));              // each fits, both together do not
        assertEquals(3, homes("lots"));                                       // a size that is no number is skipped: not executed
    }
}
