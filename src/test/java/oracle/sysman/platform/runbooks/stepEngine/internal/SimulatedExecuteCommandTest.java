package oracle.sysman.platform.runbooks.stepEngine.internal;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import oracle.sysman.platform.runbooks.stepEngine.model.OSCommandInput;

import org.junit.Test;

public class SimulatedExecuteCommandTest {
    private static OSCommandInput input(String text) {
        OSCommandInput in = new OSCommandInput();
        in.setInput(text);
        return in;
    }

    @Test
    public void simulatedRunGivesOutputLines() throws Exception {
        Map<String, Object> r = SimulatedExecuteCommand.execute(input("uptime"), 1000L, 1024);
        List<String> out = (List<String>) r.get("output");
        assertEquals("Simulated OS Command Output", out.get(0));
        assertTrue(out.get(2).matches("Current time: \\d{4}-\\d\\d-\\d\\dT.*Z"));
    }

    @Test
    public void markersSelectFailureShapesInOrder() throws Exception {
        assertEquals(Boolean.TRUE, SimulatedExecuteCommand.execute(input("x SIMULATE_TIMEOUT"), 1, 1).get("maxTimeExceeded"));
        Map<String, Object> r = SimulatedExecuteCommand.execute(input("SIMULATE_TIMEOUT SIMULATE_MISSING_CRED"), 1, 1);
        assertEquals(Boolean.TRUE, r.get("credentialMissing"));
        assertFalse(r.containsKey("output"));
        try {
            SimulatedExecuteCommand.execute(input("SIMULATE_MISSING_CRED SIMULATE_EXCEPTION"), 1, 1);
            fail();
        } catch (Exception e) {
            assertEquals("Simulated Exception from OS Command Step", e.getMessage());
        }
    }
}
