/*
 * Supplies the default text for each assignment error key as a ListResourceBundle.
 * ResourceBundle.getBundle returns it under this base name when no more specific locale class
 * matches. For the German, Spanish and French classes here it becomes the parent bundle, so any
 * key they lack resolves to the text below. The English class reuses this table by extending this
 * class. Callers fetch a text by key through getString or getObject, and ListResourceBundle builds
 * its key-to-text map from the array on the first lookup.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * Class file for storing properties used by Assignment impl classes.
 */
public class AssignmentImplProperties extends ListResourceBundle
{

    /**
     * Each row pairs a key with its text, and ListResourceBundle throws NullPointerException if
     * either is null. A key can occur twice, as ERR_Invalid_State_For_Initiating_The_Provisioning
     * does; the later row then overwrites the earlier one in the map, so getString returns the
     * second text. ''{0}'' is MessageFormat syntax: formatting it with the argument abc gives
     * 'abc'. Leading spaces in some texts are returned as written. The trailing comma after the
     * last row is legal in Java.
     */
    private static final Object[][] CONTENTS =
    {
            { "ERR_Invalid_State_For_Cancel_Assignment", "You cannot cancel the Assignment as one or more Provisioning Targets are not in the valid state for this operation." },
            { "ERR_Invalid_State_For_Delete_Assignment","You cannot delete the Assignment as it is not in Cancelled or Error state." },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "One or More Provisioning Targets are not in the valid state for Assigning a new Image" },            
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "One or More Provisioning Targets are not in the valid state for updating the Assignment" },            
            { "ERR_NO_Provisioning_Target_FOUND", "A Provisioning Target was not found." },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "A Provisioning Target was not found for the given URN." },
            { "ERR_Target_Not_Found_For_New_Assignment", "A Provisioning Target was not found for the new Assignment." }, 
            { "ERR_Target_Not_Found_For_Update_Assignment", "A Provisioning Target was not found while updating the Assignment." },            
            { "ERR_Unable_To_Schedule_The_Stage_Job", "Unable to schedule the Stage Job for the given Assignment." }, 
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "The application could not initiate Provisioning. One or more Provisioning Targets are not in a valid state to initiate." },
            { "ERR_Invalid_State_While_Changing_State_To_Staging", "The application could not change the status. One or more Provisioning Targets are not in a valid state in order to change the status to Staging." },
            { "ERR_Invalid_State_While_Changing_State_To_Reset", "The application could not change the status. The provisioning target is not in a valid state in order to change the status to Reset." },
            { "ERR_Invalid_State_While_Changing_State_To_Error", "The application could not change the status. The provisioning target is not in a valid state in order to change the status to Error." },
            { "ERR_Invalid_State_While_Updating_Staging_Progress", "The Provisioning Target is not in a valid state to update the Staging Progress." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "One or more Targets are not in a valid state to initiate the Provisioning." },
            { "ERR_Invalid_Parameter", "An invalid Parameter was found: ''{0}'' Verify the value before proceeding." },
            { "ERR_ClassCastException", "Failed while Casting Class ''{0}'' to the Appropriate Derived Class" }, 
            { "ERR_No_Assignment_Found", "No Assignment was found." }, 
            { "ERR_No_Error_Message_Found", "No Error Message was found." },
            { "ERR_Assignment_Already_Modified_By_Other_User", "This Assignment has already been modified by another User." },
           { "ERR_InternalError", "An internal error was found." }, 
            { "ERR_InternalErrorWhileGettingHostName", "An internal error occurred while getting the Target Hostname." },
            { "ERR_No_Child_Assignment_Found_For_Suite", "No Image Assignment States are available for this Suite Assignment." }, 
            { "ERR_UnableTo_Schedule_Suite_Stage_Job", "Unable to schedule the Suite stage Job for the given Assignment." },                         
            { "ERR_StagingCredentialsNotSet", " Staging Username or Password not set." },
            { "ERR_InvalidAssignmentType", " An invalid Assignment type was found." },
            { "ERR_InvalidAssignmentSubtype", " An invalid Assignment subtype was found." },
            { "ERR_ImageReferenceFailure", " Failed to get Image reference." },
            { "ERR_NoComps", " Image should have at least one Component." },
            { "ERR_CompInactive", " One or more components or Image is in Inactive state." },
            { "ERR_NoRootPassword", " Root password should be set for OS component:" },
            { "ERR_InactiveComponents", " One or more components are in Inactive state." },
    };

    /**
     * @return The array of messages that contain the error mesages.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy. ListResourceBundle reads it once,
        // when it builds the lookup map for this bundle. The English subclass inherits this
        // method, so it serves the same array.
        return AssignmentImplProperties.CONTENTS;
    }
}
