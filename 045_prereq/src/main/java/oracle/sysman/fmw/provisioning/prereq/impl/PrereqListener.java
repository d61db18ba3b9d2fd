package oracle.sysman.fmw.provisioning.prereq.impl;

import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqChecker;
import oracle.sysman.oip.oipc.oipcp.OipcpIPrereqListener;
import oracle.sysman.oip.oipc.oipcp.OipcpPrereqEvent;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteCheck;
import oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult;

/**
 * 
 * This class is used for listening the events and shall be used for displaying the message on the console.
 *   
 *
 */

public class PrereqListener implements OipcpIPrereqListener {

	private void logText(String msg) {
		System.out.println(msg);
	}

	public void registerChecker(OipcpIPrereqChecker oipcpiprereqchecker) {
	}

	public void onPrereqEvent(OipcpPrereqEvent oEvent) {

		String sMsg = null;
		OipcpPrerequisiteCheck oCheck = null;

		// Only events 2 and 3 are printed; all others are ignored.
		switch (oEvent.getID()) {
		case 2: // check starting
			// For events 2 and 3 the event info is expected to be the check itself; any other type
			// throws ClassCastException.
			oCheck = (OipcpPrerequisiteCheck) oEvent.getEventInfo();

			String[] args = new String[2];
			args[0] = oCheck.getName();
			args[1] = oCheck.getDescription();
			logText("");
			sMsg = "Check Name: " + args[0] + "\nCheck Description: " + args[1];
			logText(sMsg);
			break;

		case 3: // check completed
			oCheck = (OipcpPrerequisiteCheck) oEvent.getEventInfo();
			// getResult is expected to be set once the check completes; a null result would throw
			// here.
			OipcpPrerequisiteResult oResult = oCheck.getResult();

			// Actual Result String
			// Expected Result String
			// Result
			// ResultText
			logText("Actual Result String: " + oResult.getActualResultString());
			logText("Expected Result String: " + oResult.getExpectedResultString());
			logText("Result: " + oResult.getResult());
			logText("ResultText: " + oResult.getResultText());
			break;
		default:
			break;
		}
	}
}
