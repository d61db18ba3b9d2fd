/*
 * Turns job action names into localized text for the confirmation page. A fixed table maps each
 * action name to the message key of its button label. getConfirmationMessage joins the names of
 * submitted jobs into one localized sentence. Both methods go through
 * VtCentralUiUtil.getVtCentralUIMsg for the final lookup.
 */
package oracle.sysman.vt.central.ui.target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class JobConfirmMessageUtil
{
	/**
	 * Filled once in the static block. Keys are action names and values are message keys, not
	 * display text, and an action missing from the table yields a null key.
	 */
	private static Map<String, String> actionButtonNLSIDMap = new HashMap<String, String>();
	
	static
	{
		actionButtonNLSIDMap.put("STOP_GUEST_VM",        "LBL_STOP_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("START_GUEST_VM",       "LBL_START_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("POWER_OFF_GUEST_VM",   "LBL_POWER_OFF_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("REBOOT_GUEST_VM",      "LBL_REBOOT_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("STOP_AND_START_GUEST_VM", "LBL_STOP_AND_START_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("SUSPEND_GUEST_VM", "LBL_SUSPEND_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("RESUME_GUEST_VM", "LBL_RESUME_GUEST_VM_ACT");
		actionButtonNLSIDMap.put("START_VIRTUAL_SERVER", "LBL_START_VIRTUAL_SERVER_ACT");
		actionButtonNLSIDMap.put("STOP_VIRTUAL_SERVER", "LBL_STOP_VIRTUAL_SERVER_ACT");
		actionButtonNLSIDMap.put("REBOOT_VIRTUAL_SERVER", "LBL_REBOOT_VIRTUAL_SERVER_ACT");
                actionButtonNLSIDMap.put("START_ASSEMBLY_INSTANCE", "LBL_START_ASSEMBLY_INSTANCE_ACT");
                actionButtonNLSIDMap.put("STOP_ASSEMBLY_INSTANCE", "LBL_STOP_ASSEMBLY_INSTANCE_ACT");
                actionButtonNLSIDMap.put("START_TIER_INSTANCE", "LBL_START_TIER_INSTANCE_ACT");
                actionButtonNLSIDMap.put("STOP_TIER_INSTANCE", "LBL_STOP_TIER_INSTANCE_ACT");
                actionButtonNLSIDMap.put("DELETE_TIER_INSTANCE", "LBL_DELETE_TIER_INSTANCE_ACT");
                actionButtonNLSIDMap.put("DELETE_ASSEMBLY_INSTANCE", "LBL_DELETE_ASSEMBLY_INSTANCE_ACT");
                actionButtonNLSIDMap.put("START_MAINTENANCE_VIRTUAL_SERVER", "LBL_START_MAINTENANCE_VIRTUAL_SERVER_ACT");
                actionButtonNLSIDMap.put("STOP_MAINTENANCE_VIRTUAL_SERVER", "LBL_STOP_MAINTENANCE_VIRTUAL_SERVER_ACT");
	}
	//
	// This method return the button label based on the given action name
	//
	public static String getCommandButtonLabel(String action)
	{
		String nlsKey = actionButtonNLSIDMap.get(action);
		String buttonLabel = VtCentralUiUtil.getVtCentralUIMsg(nlsKey);
		return buttonLabel;
	}
	
	//
	//This function build thr confirmation message for successfully submitted jobs
	//
	public static String getConfirmationMessage(List<JobExecutionData> jobExeData, String action)
	{
		// Stays empty when the list has no entries, since neither the single nor the plural branch
		// below applies.
		String message  = "";
		String jobDetails = "";
		boolean first = true;
		// Names are joined with a comma and a space, so jobs A and B give "A, B"; the first flag
		// keeps a separator from leading the string.
		for (JobExecutionData jei : jobExeData)
		{
			if (first == true)
			{
				jobDetails = jobDetails + jei.getJobName();
				first = false;
			}
		    else
		    	jobDetails = jobDetails + ", " + jei.getJobName();

		}// for

		//
		// Get the number of jobExeData
		//
		int length = jobExeData.size();

		// The singular and plural message keys take the same two arguments, the localized action
		// text and the joined names. The action itself is used as a message key here; it is not
		// looked up in actionButtonNLSIDMap.
		if (length == 1)
		{
			message = VtCentralUiUtil.getVtCentralUIMsg("JOB_SUBMISSION_INFORMATION", new String[]{ VtCentralUiUtil.getVtCentralUIMsg(action), jobDetails });
		}
		else if (length > 1)
		{
			message = VtCentralUiUtil.getVtCentralUIMsg("JOBS_SUBMISSION_INFORMATION", new String[]{ VtCentralUiUtil.getVtCentralUIMsg(action), jobDetails});
		}// else if

		return message;

	}// getConfirmationMessage
}// end of class
