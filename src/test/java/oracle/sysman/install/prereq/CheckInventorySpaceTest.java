package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The inventory-space check compares each INV_SIZE of the reference host with the free space of the inventory's volume. */
public class CheckInventorySpaceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyRequirementThatFitsPasses() throws Exception {
        long freeMB = OiixFileOps.getVolumeFreeSpace(tmp.getRoot().getPath()) / 1024 / 1024;
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element disk = doc.createElement("INVDISK");
        for (String value : new String[] {"1", String.valueOf(freeMB / 2)}) {
            Element size = doc.createElement("INV_SIZE");
            size.setAttribute("VALUE", value);
            size.setAttribute("UNIT", "MB");
            disk.appendChild(size);
        }
        final OipchGenericRefHost refHost = new OipchGenericRefHost() {
            public Node getNode(String name) { return "INVDISK".equals(name) ? disk : null; }
        };
        System.setProperty("oracle.installer.custom_inventory", tmp.getRoot().getPath());
        try {
            assertEquals(1, CheckInventorySpace.checkTempDiskSpace(new OipcrIRulesEngine() {
                public Object getRefKnowledgeSource(String name, String refFile) { return refHost; }
            }, "ref.xml").getResult());
        } finally {
            System.clearProperty("oracle.installer.custom_inventory");
        }
    }
}
