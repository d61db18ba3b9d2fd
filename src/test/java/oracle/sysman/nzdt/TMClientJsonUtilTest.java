package oracle.sysman.nzdt;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Status file and process log of an add-OMS patching run, under a made-up OMS home. */
public class TMClientJsonUtilTest {

    private static File omsHome(boolean withStorage) throws Exception {
        File home = Files.createTempDirectory("omshome").toFile();
        if (withStorage) assertTrue(new File(home, ".omspatcher_storage").mkdir());
        return home;
    }

    @Test
    public void agentStatusesAreRecordedPerRestCallAndProcessLogIsAppended() throws Exception {
        File home = omsHome(true);
        TMClientJsonUtil.setOracleHome(home.getPath());
        TMClientJsonUtil.writeJson("Multi_OMS_Patching_1", "host2.example.com", "Patching Additional OMS#InProgress#t#");
        TMClientJsonUtil.writeJson("Multi_OMS_Patching_1", "host3.example.com", "Patching Additional OMS#Failed as the agent is down# # ");
        TMClientJsonUtil.writeJson("Multi_OMS_Patching_1", "host2.example.com", "SUCCESS");
        TMClientJsonUtil.writeJson("Multi_OMS_Patching_2", "host2.example.com", "InProgress");

        assertEquals(new File(home, ".omspatcher_storage/add_oms_patching.json").getPath(), TMClientJsonUtil.getJsonFileLoc());
        LinkedHashMap<String, Map<String, String>> json = TMClientJsonUtil.readJson();
        assertEquals(2, json.size());
        assertEquals("SUCCESS", json.get("Multi_OMS_Patching_1").get("host2.example.com"));
        assertTrue(json.get("Multi_OMS_Patching_1").get("host3.example.com").contains("agent is down"));
        assertEquals("InProgress", json.get("Multi_OMS_Patching_2").get("host2.example.com"));

        assertTrue(TMClientLogger.createProcessLog("Multi_OMS_Patching_1"));
        TMClientLogger.writeMsgToLog("first");
        TMClientLogger.writeMsgToLog("second");
        File log = new File(home, "cfgtoollogs/omspatcher/addomslogs/tm_client_rest_Multi_OMS_Patching_1.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains(" :: first\n") && text.indexOf("first") < text.indexOf(" :: second\n"));
    }

    @Test
    public void missingOrEmptyStatusFileReadsAsNullAndIsNotWritten() throws Exception {
        File home = omsHome(false);
        TMClientJsonUtil.setOracleHome(home.getPath());
        assertNull(TMClientJsonUtil.readJson());
        try { TMClientJsonUtil.writeJson("r", "a", "s"); fail(); } catch (java.io.IOException expected) { }   // no storage folder: reported, nothing written
        assertFalse(new File(TMClientJsonUtil.getJsonFileLoc()).exists());

        home = omsHome(true);
        TMClientJsonUtil.setOracleHome(home.getPath());
        new File(TMClientJsonUtil.getJsonFileLoc()).createNewFile();
        assertNull(TMClientJsonUtil.readJson());
    }

    @Test
    public void statusIsRecordedOverAnEmptyStatusFile() throws Exception {
        TMClientJsonUtil.setOracleHome(omsHome(true).getPath());
        new File(TMClientJsonUtil.getJsonFileLoc()).createNewFile();
        TMClientJsonUtil.writeJson("Multi_OMS_Patching_1", "host2.example.com", "InProgress");
        assertEquals("InProgress", TMClientJsonUtil.readJson().get("Multi_OMS_Patching_1").get("host2.example.com"));
    }
}
