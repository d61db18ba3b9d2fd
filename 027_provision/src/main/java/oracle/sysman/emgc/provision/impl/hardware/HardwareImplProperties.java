/*
 * Supplies the default table of hardware provisioning error messages, keyed by the same names in
 * every locale bundle. Java's ResourceBundle lookup uses this class when no bundle matches the
 * requested or default locale, and as the parent for keys that a locale bundle lacks. The English
 * bundle subclasses it and adds nothing, so English lookups get these texts.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

/**
 * This class is the default resource bundle.
 * 
 */
public class HardwareImplProperties extends ListResourceBundle
{
	/**
	 * Each row pairs one key with its message. Rows holding {0} are java.text.MessageFormat
	 * patterns, where a doubled apostrophe prints as one, so ''{0}'' with argument eth9 gives
	 * 'eth9'. A null key or value makes ListResourceBundle throw NullPointerException when it
	 * builds its lookup map.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ERR_Invalid_State_For_Cancel_Assignment", "One or More Hardware Servers are not in a valid state to cancel the Assignment." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND", "No Hardware Server was found." },
			{ "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "No child Image found for given Suite Image." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "No Hardware Server was found for the given URN." },
			{ "ERR_Invalid_State_For_Initiating_The_Provisioning", "One or more Hardware Servers are not in a valid state to initiate Provisioning." },
			{ "ERR_Invalid_State_While_Changing_State_To_Reset", "Target Hardware Server is not in a valid state to change the status to Reset." },
			{ "ERR_Invalid_State_While_Changing_State_To_Install", "Target Hardware Server is not in a valid state to change the status to Install." },
			{ "ERR_Invalid_State_While_Changing_State_To_Provisioned", "Target Hardware Server is not in a valid state to change the status to Provisioned." },
			{ "ERR_Invalid_State_While_Updating_Staging_Progress", "Target Hardware Server is not in a valid state to update the Staging Progress." },
			{ "ERR_Invalid_State_While_Updating_Install_Progress", "Target Hardware Server is not in a valid state to update the Install Progress." },
			{ "ERR_Invalid_State_While_Getting_Error_Mesg", "Target Hardware Server is not in a valid state to return an error." },
			{ "ERR_Error_while_Getting_Status_Message", "An error occurred while retrieving the status message." },
			{ "ERR_Invalid_Parameter", "An invalid parameter was found: ''{0}''. Verify the Value." },
			{ "ERR_Target_Not_Created", "Creation of the Hardware Server entry into the Database has failed." },
			{ "ERR_No_Assignment_Found_to_Update_Success", "No Assignment was found for the target Hardware Server." },
			{ "ERR_No_Error_Message_Found", "No error messages were found." }, 
			{ "ERR_Device_Details_Not_Available", "Device details were not found for host ''{0}'' \n Please refresh the Host configuration and retry the Job execution " }, 
			{ "ERR_InternalError", "An internal error was found." },
			{ "ERR_InternalErrorWhileGettingHostName", "An internal error occurred while getting the target Hostname." },
			{"ERR_Invalid_Connection_Or_Context" , "An error occurred while getting a valid Connection/Provision context."},
			{"ERR_Invalid_Target_Type" , "Unknown target type specified in the state."}
	};

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into a map. If
	 * a key appears twice, the later row wins.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, so every instance reads the same rows.
		return CONTENTS;
	}
}
