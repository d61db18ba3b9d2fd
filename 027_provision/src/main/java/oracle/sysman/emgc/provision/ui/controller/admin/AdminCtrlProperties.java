/*
 * Holds the default-locale text for the admin controller's messages as a table of key and text
 * pairs, which the standard resource bundle lookup reads through getContents. The keys are the
 * strings carried by the key constants in AdminCtrlRsrc, so a message is found only when a
 * constant's string and a row's first column match exactly, including case. Rows starting ERR_ are
 * error texts, rows starting MSG_ are status, confirmation or result texts, and the LBL_ row is a
 * page label. Texts with {0}, {1} or {2} are patterns that take numbered arguments, and the
 * doubled single quotes around Import follow the pattern convention in which two single quotes
 * print as one.
 */
package oracle.sysman.emgc.provision.ui.controller.admin;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle with no locale suffix in its name, this class is the bundle that
 * ResourceBundle.getBundle loads by class name for this base name. It is also the parent that
 * locale variants such as the _en class fall back to for any key they lack.
 */
public class AdminCtrlProperties extends ListResourceBundle {
    /**
     * Each inner array is one row: index 0 is the String key and index 1 is the text returned for
     * it, and the base class requires every key to be a non-null String. To add a message, add a
     * row here and a matching key constant in AdminCtrlRsrc, because a key object whose string has
     * no row here finds no text in this bundle.
     */
    private static final Object[][] CONTENTS = new Object[][] {
            {"ERR_NullAdminManager", "An error has occurred while accessing data."},
            {"ERR_AdminException", "An error has occurred while processing data."},
            {"ERR_NullComponentManager", "An error has occurred while accessing data."},
            {"ERR_ComponentException", "An error has occurred while processing data."},
            {"ERR_AssignmentException", "Error in processing data. The operation could not be completed."},
            {"ERR_NoSelection", "You have not made any selections in the table."},
            {"ERR_UnknownButton", "The selection button clicked could not be identified."},
            {"ERR_DataUnavailable", "The process has failed, as the data is not available."},
            {"ERR_NoImageSelection", "You have not selected a Default Image."},
            {"LBL_addStageServerPage", "Add Staging Server"},
            {"ERR_VALIDATE_LOC_ADMIN_EXP_KEY", "An error occurred while retrieving hosts information running Oracle Management Service. Try again."},
            {"ERR_VALIDATE_LOC_COMP_EXP_KEY", "An error occurred while retrieving all Software Library locations from repository. Try again."},
            {"ERR_SPACE_COMP_KEY", "Space computation failed with errors for location {0}. Error details:{1}"},
            {"ERR_WARNING_SPACE_COMP_KEY", "Space computation completed with warnings for location {0}. New space usage details may not be accurate. Warning details:{1}"},
            //NLS_ALLOW ERR_EDIT_DEFAULT_IMAGE_KEY
            {"ERR_editDefualtImage", "Cannot edit the default image when the status is Staging/Staged/Staging Failed. "},
            {"ERR_FETCHING_SOFT_LIB_LOCS_KEY", "An error occurred while fetching Software Library locations from the repository. Try again in a few minutes. If error persists, see log files for more details."},
            {"ERR_FETCHING_REPO_CONN_KEY", "An error occurred while fetching repository connection. Try again in a few minutes. If error persists, see log files for more details."},
            {"ERR_COMP_SPACE_USAGE_KEY", "Following errors/warnings occurred during the space computation process:"},
            {"MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY", "Directory paths of Software Library are accessible from all Oracle Management Servers."},
            {"MSG_SUCCESS_SOFT_LIB_LOC_CHECK_KEY_2", "Directory paths of Software Library are accessible from all Oracle Management Servers (OMS) that are up and running. However, directory paths accessibility could not be verified on following OMS that are currently down: {0}. Recheck the directory paths accessibility on all OMS when they are up and running."},
            {"MSG_SOFT_LIB_STEP_KEY", "\"{0}\" has been processed."},
            {"MSG_SPACE_USAGE_SOFT_LOC_KEY", "Space Usage on Software Library Locations"},
            {"MSG_SPACE_USAGE_SOFT_LOC_PRIMARY_KEY", "Space usage on each Software Library location is being calculated. Please wait until the process completes."},
            {"MSG_CANT_COMPUTE_SPACE_ON_LOCS_KEY", "An error occurred while computing space usage on following locations: {0}. Try again or see log files for more details."},
            {"MSG_ERR_SOFT_LIB_LOC_CHECK_KEY", "Following errors occurred while validating Software Library locations on hosts running Oracle Management Service: " },
            {"MSG_REFRESH_SPACE_COMP_SUCCESS_KEY","Space computation completed for all Software Library locations."},
            {"MSG_SOFTWARE_LIB_NOT_CONF_KEY", "Software Library is not configured with any location."},
            {"MSG_PURGE_LIB_LOC_CONFIRMATION_KEY", "You have chosen to purge all deleted entities in the Software Library. The binary files associated with these entities will be deleted from the file system during purge. Are you sure you want to continue?"},
            {"MSG_PURGE_LIB_LOC_CONFIRMATION_KEY_2", "You have chosen to purge all deleted entities in the Software Library. The binary files associated with these entities will be deleted from the file system during purge. Are you sure you want to continue?"},
            {"MSG_PURGE_LIB_LOCS_NOT_ALL_VERIFIED_KEY", "Before purging the entities, the accessibility of all directory paths of Software Library is verified from the Oracle Management Servers (OMS) that are up and running. However, the accessibility from the following OMS could not be verified as they are currently down: {0}. This may cause failure in the purging of some files. It is advisable to get these OMS up and running and perform this verification again before proceeding with the purge."},
            {"ERR_PURGE_LIB_LOCS_VERIFICATION_FAILED_KEY", "Before purging the entities, the accessibility of all directory paths of Software Library is verified from the Oracle Management Servers (OMS) that are up and running. Following errors occurred during this verification. It is advisable to resolve these errors before proceeding with the purge. "},
            {"MSG_ERR_SOFT_LIB_LOC_CHECK_KEY", "Following errors occurred while validating Software Library locations on hosts running Oracle Management Service: " },
            {"MSG_SuccessSoftwareLibAddParSuccess2", "Successfully added Software Library directory {0}. There were no PAR files in $OMS_ORACLE_HOME/sysman/prov/paf directory to be uploaded."},
            {"MSG_WarningSoftwareLibAddParSuccess2", "Successfully added Software Library directory {0}. However, Oracle Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory location is accessible from the host when respective OMS is up. There were no PAR files in $OMS_ORACLE_HOME/sysman/prov/paf directory to be uploaded."},
            {"MSG_SuccessSoftwareLibAddParSuccess", "Successfully added Software Library directory {0} and uploaded PAR files."},
            {"MSG_WarningSoftwareLibAddParSuccess", "Successfully added Software Library directory {0} and uploaded PAR files. However, Oracle Management Service (OMS) running on the following host(s) is down: {1}. Ensure that the new directory location is accessible from the host when respective OMS is up."},
            {"MSG_SuccessSoftwareLibAddParFailure", "Successfully added Software Library directory {0}. There were errors while uploading the following PAR file(s): {1}. Check Oracle Management Server log files for error details. You can upload the failed PAR file(s) using the ''Import'' functionality under Software Library Configuration."},
            {"MSG_WarningSoftwareLibAddParFailure", "Successfully added Software Library directory {0}, however, Oracle Management Service (OMS) running on following host(s) is down: {1}. Ensure that the new directory location is accessible from the host when the respective OMS is up. Also, PAR files upload failed. "},
            {"MSG_WarningSoftwareLibAddParFailure", "Successfully added Software Library directory {0}, however, Oracle Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory location is accessible from the host when respective OMS is up. There were errors while uploading the following PAR file(s): {2}. Check Oracle Management Server log files for error details. You can upload the failed PAR file(s) using the ''Import'' functionality under Software Library Configuration."}};

    /**
     * The ListResourceBundle base class calls this and copies the rows into its own key lookup the
     * first time a key or the key set is requested. After that, this array is not read again for
     * that bundle instance.
     */
    @Override
    public Object[][] getContents() {
      // Returns the shared static array itself rather than a copy, so the same rows back every
      // instance of this bundle and of its _en subclass.
      return CONTENTS;
    }

}
