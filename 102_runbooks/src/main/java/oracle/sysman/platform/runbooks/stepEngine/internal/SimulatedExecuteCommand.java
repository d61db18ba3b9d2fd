package oracle.sysman.platform.runbooks.stepEngine.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.runbooks.stepEngine.model.OSCommandInput;

/**
 * Simulated OS command execution for testing.
 *
 */
public class SimulatedExecuteCommand {
  
  // The SIMULATE_xxx strings in the input select a simulated result
  private static final String SIMULATE_TIMEOUT = "SIMULATE_TIMEOUT";
  private static final String SIMULATE_MISSING_CRED = "SIMULATE_MISSING_CRED";
  private static final String SIMULATE_EXCEPTION = "SIMULATE_EXCEPTION";
  
  /**
   * Execute an OS command. For testing, just generate a fake result depending
   * on the "SIMULATE" string.
   */
  public static Map<String, Object> execute(OSCommandInput osCommandInput, long maxTimeAllowedMillis,
      int maxOutputSize) throws Exception {
    
    final Map<String, Object> simulatedResult = new HashMap<>();

    // A null input throws NullPointerException here, since no null check precedes contains.
    String input = osCommandInput.getInput();
    // Order decides precedence: an input holding several markers yields the exception first, then
    // missing credential, then timeout.
    if (input.contains(SIMULATE_EXCEPTION)) {
      // simulate an exception
      throw new Exception("Simulated Exception from OS Command Step");
    } else if (input.contains(SIMULATE_MISSING_CRED)) {
      // simulate a missing credential
      simulatedResult.put("credentialMissing", true);
    } else if (input.contains(SIMULATE_TIMEOUT)) {
      // simulate a timeout
      simulatedResult.put("maxTimeExceeded", true);
    } else {
      // simulate output
      final List<String> simulatedOutput = new ArrayList<>();
      // Only this branch puts an "output" key; the other branches return a single flag key
      // instead, so callers must handle either shape.
      simulatedOutput.add("Simulated OS Command Output");
      // toString masks credentialName, so the simulated output never shows it.
      simulatedOutput.add("OS Command Step Parameters: " + osCommandInput.toString());
      simulatedOutput.add("Current time: " + DateUtil.format(System.currentTimeMillis()));
      simulatedResult.put("output", simulatedOutput);
    }
    
    return simulatedResult;
  }
}
