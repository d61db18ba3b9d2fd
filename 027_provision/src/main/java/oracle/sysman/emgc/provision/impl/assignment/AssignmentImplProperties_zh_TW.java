/*
 * Supplies the Chinese (Taiwan) text for the assignment error messages as a ListResourceBundle,
 * using the same keys in the same order as the zh_CN bundle in this package.
 * ResourceBundle.getBundle picks this class by its _zh_TW suffix when that locale is requested and
 * falls back to parent bundles of the same base name for any key it lacks. The base class reads
 * getContents once, on the first lookup, copies the pairs into a map and serves every later
 * request from that map. The static CONTENTS table is therefore the single source of these texts
 * for all instances, and a key renamed here will no longer match what callers ask for.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * This class has all the messages that are required by the assignment impl bundle.
 */
public class AssignmentImplProperties_zh_TW extends ListResourceBundle {

    /**
     * Must stay public with no parameters because ResourceBundle.getBundle instantiates bundle
     * classes reflectively through this constructor; without it getBundle cannot create the zh_TW
     * bundle.
     */
    public AssignmentImplProperties_zh_TW () {
        // Just calls the ListResourceBundle constructor; nothing else is initialised, because all
        // message text is held in the static CONTENTS array rather than in instance fields.
        super();
    }

    //  Contents of this resource bundle.
    private static final Object[][] CONTENTS = {

            // LOCALIZE THE FOLLOWING
            { "ERR_Invalid_State_For_Cancel_Assignment",
           "\u9019\u9805\u4f5c\u696d\u7684\u4e00\u6216\u591a\u500b\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u56e0\u6b64\u7121\u6cd5\u53d6\u6d88\u6b64\u6307\u5b9a\u9805\u76ee." },
            { "ERR_Invalid_State_For_Delete_Assignment",
           "\u60a8\u7121\u6cd5\u522a\u9664\u6b64\u6307\u5b9a\u9805\u76ee, \u56e0\u70ba\u5176\u72c0\u614b\u4e0d\u662f\u300c\u5df2\u53d6\u6d88\u300d\u6216\u300c\u932f\u8aa4\u300d." },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment",
           "\u4e00\u6216\u591a\u500b\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u6307\u5b9a\u65b0\u7684\u6620\u50cf\u6a94." },
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment",
           "\u4e00\u6216\u591a\u500b\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u66f4\u65b0\u6307\u5b9a\u9805\u76ee." },
            { "ERR_NO_Provisioning_Target_FOUND",
           "\u627e\u4e0d\u5230\u300c\u4f48\u5efa\u76ee\u6a19\u300d." },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN",
           "\u627e\u4e0d\u5230\u6307\u5b9a\u4e4b URN \u7684\u300c\u4f48\u5efa\u76ee\u6a19\u300d." },
            { "ERR_Target_Not_Found_For_New_Assignment",
           "\u627e\u4e0d\u5230\u6b64\u65b0\u6307\u5b9a\u9805\u76ee\u7684\u300c\u4f48\u5efa\u76ee\u6a19\u300d." },
            { "ERR_Target_Not_Found_For_Update_Assignment",
           "\u66f4\u65b0\u6307\u5b9a\u9805\u76ee\u6642\u627e\u4e0d\u5230\u300c\u4f48\u5efa\u76ee\u6a19\u300d." },
            { "ERR_Unable_To_Schedule_The_Stage_Job",
           "\u7121\u6cd5\u70ba\u6307\u5b9a\u4e4b\u300c\u6307\u5b9a\u9805\u76ee\u300d\u6392\u5b9a\u300c\u5b58\u653e\u5de5\u4f5c\u300d." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning",
           "\u61c9\u7528\u7a0b\u5f0f\u7121\u6cd5\u8d77\u59cb\u300c\u4f48\u5efa\u300d. \u4e00\u6216\u591a\u500b\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u8d77\u59cb." },
            { "ERR_Invalid_State_While_Changing_State_To_Staging",
           "\u61c9\u7528\u7a0b\u5f0f\u7121\u6cd5\u8b8a\u66f4\u72c0\u614b. \u4e00\u6216\u591a\u500b\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u5c07\u72c0\u614b\u8b8a\u66f4\u70ba\u300c\u66ab\u5b58\u4e2d\u300d." },
            { "ERR_Invalid_State_While_Changing_State_To_Reset",
           "\u61c9\u7528\u7a0b\u5f0f\u7121\u6cd5\u8b8a\u66f4\u72c0\u614b. \u6b64\u4f48\u5efa\u76ee\u6a19\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u5c07\u72c0\u614b\u8b8a\u66f4\u70ba\u300c\u91cd\u8a2d\u300d." },
            { "ERR_Invalid_State_While_Changing_State_To_Error",
           "\u61c9\u7528\u7a0b\u5f0f\u7121\u6cd5\u8b8a\u66f4\u72c0\u614b. \u6b64\u4f48\u5efa\u76ee\u6a19\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u5c07\u72c0\u614b\u8b8a\u66f4\u70ba\u300c\u932f\u8aa4\u300d." },
            { "ERR_Invalid_State_While_Updating_Staging_Progress",
           "\u6b64\u300c\u4f48\u5efa\u76ee\u6a19\u300d\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u66f4\u65b0\u300c\u66ab\u5b58\u9032\u5ea6\u300d." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning",
           "\u4e00\u6216\u591a\u500b\u76ee\u6a19\u7684\u72c0\u614b\u7121\u6548, \u7121\u6cd5\u8d77\u59cb\u300c\u4f48\u5efa\u300d." },
            { "ERR_Invalid_Parameter",
           "\u767c\u73fe\u7121\u6548\u7684\u53c3\u6578: ''{0}'' \u8acb\u5148\u9a57\u8b49\u503c, \u518d\u7e7c\u7e8c." },
            { "ERR_ClassCastException",
           "\u5c07\u985e\u5225 ''{0}'' \u8f49\u63db\u6210\u9069\u7576\u7684\u884d\u751f\u985e\u5225\u6642\u5931\u6557" },
            { "ERR_No_Assignment_Found",
           "\u627e\u4e0d\u5230\u300c\u6307\u5b9a\u9805\u76ee\u300d." },
            { "ERR_No_Error_Message_Found",
           "\u627e\u4e0d\u5230\u300c\u932f\u8aa4\u8a0a\u606f\u300d." },
            { "ERR_Assignment_Already_Modified_By_Other_User",
           "\u5176\u4ed6\u4f7f\u7528\u8005\u5df2\u7d93\u4fee\u6539\u6b64\u6307\u5b9a\u9805\u76ee." },
            { "ERR_InternalError",
           "\u767c\u73fe\u5167\u90e8\u932f\u8aa4." },
            { "ERR_InternalErrorWhileGettingHostName",
           "\u53d6\u5f97\u300c\u76ee\u6a19\u4e3b\u6a5f\u540d\u7a31\u300d\u6642\u767c\u751f\u5167\u90e8\u932f\u8aa4." },
            { "ERR_No_Child_Assignment_Found_For_Suite",
           "\u6b64\u7d44\u4ef6\u6307\u5b9a\u9805\u76ee\u6c92\u6709\u300c\u6620\u50cf\u6a94\u6307\u5b9a\u9805\u76ee\u72c0\u614b\u300d." },
            { "ERR_UnableTo_Schedule_Suite_Stage_Job",
           "\u7121\u6cd5\u70ba\u6307\u5b9a\u7684\u6307\u5b9a\u9805\u76ee\u6392\u5b9a\u300c\u7d44\u4ef6\u66ab\u5b58\u5de5\u4f5c\u300d." },
            { "ERR_StagingCredentialsNotSet",
           " \u672a\u8a2d\u5b9a\u300c\u66ab\u5b58\u4f7f\u7528\u8005\u540d\u7a31\u300d\u6216\u300c\u5bc6\u78bc\u300d." },
            { "ERR_InvalidAssignmentType",
           " \u767c\u73fe\u7121\u6548\u7684\u6307\u5b9a\u9805\u76ee\u985e\u578b." },
            { "ERR_InvalidAssignmentSubtype",
           " \u767c\u73fe\u7121\u6548\u7684\u6307\u5b9a\u9805\u76ee\u5b50\u985e\u578b." },
            { "ERR_ImageReferenceFailure",
           " \u7121\u6cd5\u53d6\u5f97\u6620\u50cf\u6a94\u53c3\u7167." },
            { "ERR_NoComps",
           " \u6620\u50cf\u6a94\u81f3\u5c11\u8981\u6709\u4e00\u500b\u5143\u4ef6." },
            { "ERR_CompInactive",
           " \u4e00\u6216\u591a\u500b\u5143\u4ef6\u6216\u6620\u50cf\u6a94\u76ee\u524d\u8655\u65bc\u300c\u975e\u4f5c\u7528\u4e2d\u300d\u72c0\u614b." },
            { "ERR_NoRootPassword",
           " \u5fc5\u9808\u8a2d\u5b9a\u53f3\u5217\u4f5c\u696d\u7cfb\u7d71\u5143\u4ef6\u7684 Root \u5bc6\u78bc:" },
            { "ERR_InactiveComponents",
           " \u4e00\u6216\u591a\u500b\u5143\u4ef6\u76ee\u524d\u70ba\u300c\u975e\u4f5c\u7528\u4e2d\u300d\u72c0\u614b." },

        };

    /**
     * This method retrieves the contents of this resource bundle.
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents () {
        // Returns the one shared CONTENTS array rather than a copy, so a caller that changed an
        // element would change the text seen by every instance that has not yet built its lookup
        // map. Each row pairs a String key with its message, and a null key or message makes
        // ListResourceBundle throw NullPointerException during that first load. Of the 32 rows,
        // ERR_Invalid_State_For_Initiating_The_Provisioning appears twice; the rows are stored in
        // order, so the second text overwrites the first and is the only one returned for that
        // key. Messages come back unchanged: some start with a space and ERR_NoRootPassword ends
        // with a colon. If the {0} messages are formatted with java.text.MessageFormat, each
        // doubled single quote turns into one literal quote around the substituted argument.
        return CONTENTS;
    }
}
