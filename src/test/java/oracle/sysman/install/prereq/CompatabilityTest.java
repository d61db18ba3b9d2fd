package oracle.sysman.install.prereq;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;

import org.junit.After;
import org.junit.Test;

/** Ship-home / machine-type prerequisite, run as the installer's prereq engine runs it, on a made-up stage. */
public class CompatabilityTest {

    @After
    public void clear() {
        System.clearProperty("oracle.installer.startup_location");
    }

    private static void stage(String aruId) throws Exception {
        File root = Files.createTempDirectory("shiphome").toFile();
        File stage = new File(root, "stage");
        assertTrue(stage.mkdir());
        Files.write(new File(stage, "shiphomeproperties.xml").toPath(),
                ("<PROPERTIES>\n<ARU_ID_DESCRIPTION>Linux</ARU_ID_DESCRIPTION>\n<ARU_ID>" + aruId + "</ARU_ID>\n</PROPERTIES>\n").getBytes("UTF-8"));
        System.setProperty("oracle.installer.startup_location", new File(root, "install/linux64").getPath());
    }

    @Test
    public void shipHomeMustMatchMachineType() throws Exception {
        String machine = Compatability.getPlatform();
        stage("226");                               // x86_64 ship home
        assertSame("x86_64".equals(machine) ? OipcrResult.PASSED_RESULT : OipcrResult.FAILED_RESULT,
                Compatability.CompatabilityCheckEMseed(new OipcrIRulesEngine(), "ref.xml"));
        stage("46");                                // 32-bit Linux ship home
        assertSame("i686".equals(machine) ? OipcrResult.PASSED_RESULT : OipcrResult.FAILED_RESULT,
                Compatability.CompatabilityCheckEMseed(new OipcrIRulesEngine(), "ref.xml"));
        stage("999");                               // not tied to a machine type
        assertSame(OipcrResult.PASSED_RESULT, Compatability.CompatabilityCheckEMseed(new OipcrIRulesEngine(), "ref.xml"));
    }

    @Test
    public void aruIdIsReadFromTheStageFile() throws Exception {
        assertEquals("46", Compatability.getValue("<ARU_ID>46</ARU_ID>"));
        assertEquals(-1, Compatability.getAruID("/nonexistent/shiphomeproperties.xml"));
    }
}
