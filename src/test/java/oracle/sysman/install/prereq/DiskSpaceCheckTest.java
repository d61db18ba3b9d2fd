package oracle.sysman.install.prereq;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.install.oneclick.EMGCInstaller;
import oracle.sysman.install.oneclick.EMGCPrereqExecuteonNext;
import oracle.sysman.oip.oipc.oipch.OipchGenericRefHost;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The temp-space check compares each TEMP_SIZE of the reference host with the free space of the temp dir; the home-space check sums the homes of one volume. */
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

    @Test
    public void laterRequirementThatFitsPasses() throws Exception {
        long freeMB = oracle.sysman.oii.oiix.OiixFileOps.getVolumeFreeSpace(System.getProperty("java.io.tmpdir")) / 1024 / 1024;
        assertEquals(1, check("1", String.valueOf(freeMB / 2)));            // both fit the temp dir's volume
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * SpaceCheck as the installer runs it on two homes of one volume (one not made yet), needing the MB given each: the
     * installer's command line names the homes, the prereq page starts its session, the check reads the session context.
     */
    private int homes(String requiredMB) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final Element disk = doc.createElement("DISK");
        for (String home : new String[] {"ORACLE_MIDDLEWARE_HOME_LOCATION", "AGENT_BASE_DIR"}) {
            Element el = doc.createElement("HOME");
            el.setAttribute("LOC", home);
            el.setAttribute("SIZE", requiredMB);
            disk.appendChild(el);
        }
        EMGCInstaller.CmdLineOptionsHashMap.put("ORACLE_MIDDLEWARE_HOME_LOCATION", tmp.getRoot().getPath());
        EMGCInstaller.CmdLineOptionsHashMap.put("AGENT_BASE_DIR", tmp.getRoot().getPath() + "/not-made-yet/agent");
        System.setProperty("oracle.installer.oui_loc", tmp.getRoot().getPath());
        System.setProperty("oracle.installer.library_loc", tmp.getRoot().getPath());
        System.setProperty("oracle.installer.invPtrLoc", tmp.newFile().getPath());
        try {
            final EMGCPrereqExecuteonNext session = EMGCPrereqExecuteonNext.getInstance();
            session.initializePrereqSession();
            final OipchGenericRefHost refHost = new OipchGenericRefHost() {
                public Node getNode(String name) { return "DISK".equals(name) ? disk : null; }
            };
            return SpaceCheck.getFreeSpaceCheckResult(new OipcrIRulesEngine() {
                public Object getRefKnowledgeSource(String name, String refFile) { return refHost; }
                public Object getKnowledgeSource(String name) { return "sessioncontext".equals(name) ? session.getContext() : null; }
            }, "ref.xml").getResult();
        } finally {
            EMGCInstaller.CmdLineOptionsHashMap.clear();
            for (String key : new String[] {"oui_loc", "library_loc", "invPtrLoc"})
                System.clearProperty("oracle.installer." + key);
        }
    }

    @Test
    public void homesOnOneVolumeAreCheckedAgainstItsFreeSpaceTogether() throws Exception {
        long freeMB = oracle.sysman.oii.oiix.OiixFileOps.getVolumeFreeSpace(tmp.getRoot().getPath()) / 1024 / 1024;
        assertEquals(1, homes("1"));
        assertEquals(7, homes(String.valueOf(freeMB / 2 + 10)));              // each fits, both together do not
        assertEquals(3, homes("lots"));                                       // a size that is no number is skipped: not executed
    }
}
