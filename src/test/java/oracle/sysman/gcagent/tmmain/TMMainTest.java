package oracle.sysman.gcagent.tmmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TMMainTest {

    // An abort without restart ends the agent's signal loop with the don't-restart exit
    // code, which is not the OK code a restartable abort ends with
    @Test
    public void abortWithoutRestartExitsWithDontRestartCode() throws Exception {
        TMMain agent = TMMain.getInstance();
        agent.signalAbort(false);
        int exitCode = agent.waitForSignal();
        assertEquals(TMMain.AgentExitCodes.EXIT_DONT_RESTART.getExitCode(), exitCode);
        assertNotEquals(TMMain.AgentExitCodes.EXIT_OK.getExitCode(), exitCode);
    }
}
