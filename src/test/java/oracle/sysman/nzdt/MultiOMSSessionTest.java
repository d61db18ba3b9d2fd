package oracle.sysman.nzdt;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

/** Local commands run while patching an additional OMS, logged under a made-up OMS home. */
public class MultiOMSSessionTest {

    @Test
    public void commandExitingNonzeroCountsAsFailed() throws Exception {
        TMClientJsonUtil.setOracleHome(Files.createTempDirectory("omshome").toString());
        assertTrue(TMClientLogger.createProcessLog("Multi_OMS_Patching_1"));
        assertTrue(MultiOMSSession.executeCommand("true"));
        assertFalse(MultiOMSSession.executeCommand("false"));
    }
}
