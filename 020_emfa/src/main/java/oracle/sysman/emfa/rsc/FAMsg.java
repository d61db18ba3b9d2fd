/*
 * Supplies the English text for this module's UI messages as a ListResourceBundle. getContents
 * hands the static contents table to the ResourceBundle machinery, which builds its key-to-text
 * lookup from it. The keys are the string values held in FAMsgID, so a key changed here must also
 * change there, or lookups through that constant fail with MissingResourceException. Values
 * containing {0}, {1} and so on are MessageFormat patterns: the bundle returns them unformatted,
 * and the caller fills in the arguments.
 */
package oracle.sysman.emfa.rsc;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its fully qualified name, so renaming or moving it
 * changes the base name every caller must pass.
 */
public class FAMsg extends ListResourceBundle {
   /**
    * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to build
    * its lookup, so later edits to the array are not seen through an already loaded bundle.
    */
   public Object[][] getContents() {

      return contents;
   }

   /**
    * Each row is a {key, text} pair. For example, TARGET_DELETED formatted with "HR" and "Fusion
    * Instance" gives "Target HR (Fusion Instance) has been deleted". Several confirmation
    * fragments end in a space, so joining them keeps the sentences apart. A null key or text makes
    * the bundle throw NullPointerException when it loads this table.
    */
   static final Object[][] contents = {
		{ "Fusion Applications", "Fusion Applications" },
		{ "StartingServer", "Start Server {0} ..." },
		{ "NO_LABEL", "No" },
		{ "YES_LABEL", "Yes" },
		{ "METRIC_FETCH_ERROR", "Error collecting Fusion Applications metrics." },
		{ "DURATION_FORMAT_WITH_MILLIS", "{0}:{1}:{2}.{3}" },
                { "DURATION_FORMAT", "{0}:{1}:{2}"},
                { "ADD_USER_ERROR_MSG", "Following error encountered while adding Log configuration to the user: " },
                { "EDIT_USER_ERROR_MSG", "Following error encountered while editing Log configuration of the user: " },
                { "GENERIC_ERROR_MSG", "Following error encountered: " },
                { "DELETE_USER_ERROR_MSG", "Following error encountered while deleting Log configuration of the user: " },
                { "DELETE_CONFIRMATION", "You have chosen to remove {0} ({1}). Do you want to proceed?" },
                { "DELETE_FI_CONFIRMATION", "When Fusion Instance is removed from Cloud Control, then Oracle Fusion Middleware Farms and all targets associated with this Fusion Instance will also be removed. " },
                { "DELETE_FP_CONFIRMATION_1", "When Fusion Product Family is removed from Cloud Control, then all member targets associated with this Fusion Product Family will also be removed. " },
                { "DELETE_FP_CONFIRMATION_2", "This operation will also remove Fusion Middleware Farm associated with Fusion Product Family. " },
                { "DELETE_FP_CONFIRMATION_3", "This operation will also remove Fusion Middleware Farm and Fusion Instance associated with Fusion Product Family. " },
                { "DELETE_FIS_CONFIRMATION", "When Fusion Instance Service is removed from Cloud Control, then all member targets associated with this Fusion Instance Service will also be removed. " },
                { "DELETE_FPFS_CONFIRMATION_1", "When Fusion Product Family Service is removed from Cloud Control, then all member targets associated with this Fusion Product Family Service will also be removed. " },
                { "DELETE_FPFS_CONFIRMATION_2", "This operation will also remove Fusion Instance Service associated with this Fusion Product Family Service. " },
                { "DELETE_FPS_CONFIRMATION_1", "This operation will also remove Fusion Product Family Service associated with this Fusion Product Service. " },
                { "DELETE_FPS_CONFIRMATION_2", "This operation will also remove Fusion Product Family Service and Fusion Instance Services associated with this Fusion Product Service. " },
                { "DELETE_FCA_CONFIRMATION_1", "When Fusion Cluster Application is removed from Cloud Control, then Fusion J2EE Application targets associated with this Fusion Cluster Application will also be removed. " },
                { "DELETE_FCA_CONFIRMATION_2", "This operation will remove Fusion Products which use only this Fusion Cluster Application. " },
                { "DELETE_FCA_CONFIRMATION_3", "This operation will remove Fusion Product Family associated with this Fusion Cluster Application. " },
                { "CANNOT_DELETE_FA_DR_SYSTEM", "This FA DR system target cannot be deleted because it is referenced by Site Guard. Please use Site Guard to remove the DR association and FA DR system target." },
                { "CANNOT_DELETE_FA_DR_SYSTEM_HAS_FA_INSTANCE", "This FA DR system target cannot be deleted because it has Fusion Instances associated with it. Please remove the association with Fusion Instances before deleting FA DR system." },
                { "CANNOT_DELETE_DR_FA_INSTANCE", "This Fusion Instance cannot be deleted because it is participating in Disaster Recovery. Use Site Guard to delete this Fusion Instance from DR association and then you can delete this Fusion Instance target." },
                { "REMOVE_TARGET", "Remove Target" },
                { "TARGET_DELETED", "Target {0} ({1}) has been deleted" },
                { "DELETE_PROGRESS", "To track progress of target removal, refer to the Pending Deleted Targets accessible from the Setup > Manage Cloud Control > Health Overview." },
                { "DELETE_EXCEPTION", "Error while deleting Target {0} ({1}): {2}." },
                { "DELETING_TARGET", "Deleting Target {0} ({1})" },
                { "CLICK_CLOSE_TO_CONTINUE", "Click Close to Continue" },
		{ "TREE_FOLDER_PRODUCTFAMILIES", "Product Families"}
	};

}
