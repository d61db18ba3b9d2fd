/*
 * Holds the message keys for FAMsg as string constants, so callers look up text through a constant
 * rather than a typed literal. Each value must match a key in FAMsg's contents exactly. A mismatch
 * shows up only at lookup time, as a MissingResourceException from ResourceBundle.getString.
 */
package oracle.sysman.emfa.rsc;

/**
 * Final, with a private constructor, so it only carries constants. These are compile-time
 * constants, which Java inlines into the calling classes, so those classes must be recompiled
 * after a value changes.
 */
public final class FAMsgID {
   
   /**
    * Unlike the other constants, its value is the display phrase itself, because FAMsg uses that
    * phrase as the key.
    */
   public static final String F_FUSION_APPLICATIONS = "Fusion Applications";
   /**
    * Named in mixed case, but its value still matches the key of the "Start Server {0} ..."
    * pattern.
    */
   public static final String StartingServer = "StartingServer";
   public static final String NO_LABEL = "NO_LABEL";
   public static final String YES_LABEL = "YES_LABEL";
   public static final String METRIC_FETCH_ERROR = "METRIC_FETCH_ERROR";
   public static final String ADD_USER_ERROR_MSG = "ADD_USER_ERROR_MSG";
   public static final String EDIT_USER_ERROR_MSG = "EDIT_USER_ERROR_MSG";
   public static final String GENERIC_ERROR_MSG = "GENERIC_ERROR_MSG";
   public static final String DELETE_USER_ERROR_MSG = "DELETE_USER_ERROR_MSG";
   public static final String DELETE_CONFIRMATION = "DELETE_CONFIRMATION";
   public static final String DELETE_FI_CONFIRMATION = "DELETE_FI_CONFIRMATION";
   public static final String DELETE_FP_CONFIRMATION_1 = "DELETE_FP_CONFIRMATION_1";
   public static final String DELETE_FP_CONFIRMATION_2 = "DELETE_FP_CONFIRMATION_2";
   public static final String DELETE_FP_CONFIRMATION_3 = "DELETE_FP_CONFIRMATION_3";
   public static final String DELETE_FIS_CONFIRMATION = "DELETE_FIS_CONFIRMATION";
   public static final String DELETE_FPFS_CONFIRMATION_1 = "DELETE_FPFS_CONFIRMATION_1";
   public static final String DELETE_FPFS_CONFIRMATION_2 = "DELETE_FPFS_CONFIRMATION_2";
   public static final String DELETE_FPS_CONFIRMATION_1 = "DELETE_FPS_CONFIRMATION_1";
   public static final String DELETE_FPS_CONFIRMATION_2 = "DELETE_FPS_CONFIRMATION_2";
   public static final String DELETE_FCA_CONFIRMATION_1 = "DELETE_FCA_CONFIRMATION_1";
   public static final String DELETE_FCA_CONFIRMATION_2 = "DELETE_FCA_CONFIRMATION_2";
   public static final String DELETE_FCA_CONFIRMATION_3 = "DELETE_FCA_CONFIRMATION_3";
   public static final String CANNOT_DELETE_FA_DR_SYSTEM = "CANNOT_DELETE_FA_DR_SYSTEM";
   public static final String CANNOT_DELETE_FA_DR_SYSTEM_HAS_FA_INSTANCE = "CANNOT_DELETE_FA_DR_SYSTEM_HAS_FA_INSTANCE";
   public static final String CANNOT_DELETE_DR_FA_INSTANCE = "CANNOT_DELETE_DR_FA_INSTANCE";
   public static final String DELETE_EXCEPTION = "DELETE_EXCEPTION";
   public static final String DELETE_PROGRESS = "DELETE_PROGRESS";
   public static final String REMOVE_TARGET = "REMOVE_TARGET";
   public static final String TARGET_DELETED = "TARGET_DELETED";
   public static final String DELETING_TARGET = "DELETING_TARGET";
   public static final String CLICK_CLOSE_TO_CONTINUE = "CLICK_CLOSE_TO_CONTINUE";
   public static final String TREE_FOLDER_PRODUCTFAMILIES = "TREE_FOLDER_PRODUCTFAMILIES";

   /**
    * Private and empty, so no instance can be created.
    */
   private FAMsgID() {
   }
}
