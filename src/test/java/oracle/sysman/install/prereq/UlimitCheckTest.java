package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The open-files check runs "ulimit -n" in the shell and compares it with the reference host's ULIMIT_VALUE. */
public class UlimitCheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void shellLimitMeetsASmallRequirement() throws Exception {
        System.setProperty("oracle.installer.scratchPath", tmp.getRoot().getPath() + "/");
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element ulimit = doc.createElement("ULIMIT");
        Element value = doc.createElement("ULIMIT_VALUE");
        value.setAttribute("VALUE", "1");
        ulimit.appendChild(value);
        final OipchGenericRefHost refHost = new OipchGenericRefHost() {
            public Node getNode(String name) { return "ULIMIT".equals(name) ? ulimit : null; }
        };
        try {
            assertEquals(1, UlimitCheck.getUlimitResult(new OipcrIRulesEngine() {
                public Object getRefKnowledgeSource(String name, String refFile) { return refHost; }
            }, "ref.xml").getResult());
        } finally {
            System.clearProperty("oracle.installer.scratchPath");
        }
    }
}
