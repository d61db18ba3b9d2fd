/*
 * Supplies the Chinese (China) text for the assignment error messages as a ListResourceBundle
 * keyed by fixed message names. ResourceBundle.getBundle selects this class by its _zh_CN suffix
 * when that locale is requested, and any key missing here is looked up in the parent bundles of
 * the same base name instead. On the first lookup the base class calls getContents once, copies
 * every key and text pair into its own map and answers each later getString or getObject call from
 * that map. CONTENTS therefore acts as a read-only table shared by all instances, and its keys
 * have to match the names that callers pass in, or the lookup falls through to a parent bundle or
 * fails with MissingResourceException.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * This class has all the messages that are required by the assignment impl bundle.
 */
public class AssignmentImplProperties_zh_CN extends ListResourceBundle {

    /**
     * Public and without parameters because ResourceBundle.getBundle creates bundle classes
     * reflectively through such a constructor; if it were hidden or given required arguments,
     * getBundle could not create this bundle for the zh_CN locale.
     */
    public AssignmentImplProperties_zh_CN () {
        // Only delegates to ListResourceBundle; no per-instance state is set up, since the
        // messages live in the static CONTENTS table.
        super();
    }

    //  Contents of this resource bundle.
    private static final Object[][] CONTENTS = {

            // LOCALIZE THE FOLLOWING

            { "ERR_Invalid_State_For_Cancel_Assignment",
                     "\u7531\u4e8e\u4e00\u4e2a\u6216\u591a\u4e2a\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u6267\u884c\u6b64\u64cd\u4f5c, \u56e0\u6b64\u65e0\u6cd5\u53d6\u6d88\u5206\u914d\u3002" },
            { "ERR_Invalid_State_For_Delete_Assignment",
                "\u65e0\u6cd5\u5220\u9664\u5206\u914d, \u56e0\u4e3a\u5b83\u672a\u5904\u4e8e\u201c\u5df2\u53d6\u6d88\u201d\u6216\u201c\u9519\u8bef\u201d\u72b6\u6001\u3002" },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment",
                "\u4e00\u4e2a\u6216\u591a\u4e2a\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u5206\u914d\u65b0\u6620\u50cf" },
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment",
                "\u4e00\u4e2a\u6216\u591a\u4e2a\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u66f4\u65b0\u5206\u914d" },
            { "ERR_NO_Provisioning_Target_FOUND",
                "\u672a\u627e\u5230\u9884\u914d\u76ee\u6807\u3002" },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN",
                "\u672a\u627e\u5230\u7528\u4e8e\u6307\u5b9a URN \u7684\u9884\u914d\u76ee\u6807\u3002" },
            { "ERR_Target_Not_Found_For_New_Assignment",
                "\u672a\u627e\u5230\u7528\u4e8e\u65b0\u5206\u914d\u7684\u9884\u914d\u76ee\u6807\u3002" },
            { "ERR_Target_Not_Found_For_Update_Assignment",
                "\u66f4\u65b0\u5206\u914d\u65f6\u672a\u627e\u5230\u9884\u914d\u76ee\u6807\u3002" },
            { "ERR_Unable_To_Schedule_The_Stage_Job",
                "\u65e0\u6cd5\u4e3a\u6307\u5b9a\u5206\u914d\u8c03\u5ea6\u5b58\u653e\u4f5c\u4e1a\u3002" },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning",
                "\u5e94\u7528\u7a0b\u5e8f\u65e0\u6cd5\u542f\u52a8\u9884\u914d\u64cd\u4f5c\u3002\u4e00\u4e2a\u6216\u591a\u4e2a\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u542f\u52a8\u3002" },
            { "ERR_Invalid_State_While_Changing_State_To_Staging",
                "\u5e94\u7528\u7a0b\u5e8f\u65e0\u6cd5\u66f4\u6539\u72b6\u6001\u3002\u4e00\u4e2a\u6216\u591a\u4e2a\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u5c06\u72b6\u6001\u66f4\u6539\u4e3a\u201c\u6682\u5b58\u201d\u3002" },
            { "ERR_Invalid_State_While_Changing_State_To_Reset",
                "\u5e94\u7528\u7a0b\u5e8f\u65e0\u6cd5\u66f4\u6539\u72b6\u6001\u3002\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u5c06\u72b6\u6001\u66f4\u6539\u4e3a\u201c\u91cd\u7f6e\u201d\u3002" },
            { "ERR_Invalid_State_While_Changing_State_To_Error",
                "\u5e94\u7528\u7a0b\u5e8f\u65e0\u6cd5\u66f4\u6539\u72b6\u6001\u3002\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u5c06\u72b6\u6001\u66f4\u6539\u4e3a\u201c\u9519\u8bef\u201d\u3002" },
            { "ERR_Invalid_State_While_Updating_Staging_Progress",
                "\u9884\u914d\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u66f4\u65b0\u6682\u5b58\u8fdb\u5ea6\u3002" },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning",
                "\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u672a\u5904\u4e8e\u6709\u6548\u72b6\u6001, \u65e0\u6cd5\u542f\u52a8\u9884\u914d\u64cd\u4f5c\u3002" },
            { "ERR_Invalid_Parameter",
                "\u53d1\u73b0\u65e0\u6548\u53c2\u6570: ''{0}''\u3002\u5fc5\u987b\u9a8c\u8bc1\u8be5\u503c\u540e\u624d\u80fd\u7ee7\u7eed\u3002" },
            { "ERR_ClassCastException",
                "\u5c06\u7c7b ''{0}'' \u8f6c\u6362\u4e3a\u9002\u5f53\u7684\u6d3e\u751f\u7c7b\u65f6\u5931\u8d25" },
            { "ERR_No_Assignment_Found",
                "\u672a\u627e\u5230\u5206\u914d\u3002" },
            { "ERR_No_Error_Message_Found",
                "\u672a\u627e\u5230\u9519\u8bef\u6d88\u606f\u3002" },
            { "ERR_Assignment_Already_Modified_By_Other_User",
                "\u6b64\u5206\u914d\u5df2\u88ab\u5176\u4ed6\u7528\u6237\u4fee\u6539\u3002" },
            { "ERR_InternalError",
                "\u53d1\u73b0\u5185\u90e8\u9519\u8bef\u3002" },
            { "ERR_InternalErrorWhileGettingHostName",
                "\u83b7\u53d6\u76ee\u6807\u4e3b\u673a\u540d\u65f6\u51fa\u73b0\u5185\u90e8\u9519\u8bef\u3002" },
            { "ERR_No_Child_Assignment_Found_For_Suite",
                "\u6ca1\u6709\u53ef\u7528\u4e8e\u6b64\u5957\u4ef6\u5206\u914d\u7684\u6620\u50cf\u5206\u914d\u72b6\u6001\u3002" },
            { "ERR_UnableTo_Schedule_Suite_Stage_Job",
                "\u65e0\u6cd5\u8c03\u5ea6\u7528\u4e8e\u6307\u5b9a\u5206\u914d\u7684\u5957\u4ef6\u6682\u5b58\u4f5c\u4e1a\u3002" },
            { "ERR_StagingCredentialsNotSet",
                " \u672a\u8bbe\u7f6e\u6682\u5b58\u7528\u6237\u540d\u6216\u53e3\u4ee4\u3002" },
            { "ERR_InvalidAssignmentType",
                " \u53d1\u73b0\u65e0\u6548\u7684\u5206\u914d\u7c7b\u578b\u3002" },
            { "ERR_InvalidAssignmentSubtype",
                " \u53d1\u73b0\u65e0\u6548\u7684\u5206\u914d\u5b50\u7c7b\u578b\u3002" },
            { "ERR_ImageReferenceFailure",
                " \u65e0\u6cd5\u83b7\u53d6\u6620\u50cf\u5f15\u7528\u3002" },
            { "ERR_NoComps",
                " \u6620\u50cf\u5e94\u81f3\u5c11\u6709\u4e00\u4e2a\u7ec4\u4ef6\u3002" },
            { "ERR_CompInactive",
                " \u4e00\u4e2a\u6216\u591a\u4e2a\u7ec4\u4ef6\u6216\u6620\u50cf\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002" },
            { "ERR_NoRootPassword",
                " \u5e94\u4e3a OS \u7ec4\u4ef6\u8bbe\u7f6e\u6839\u53e3\u4ee4:" },
            { "ERR_InactiveComponents",
                    " \u4e00\u4e2a\u6216\u591a\u4e2a\u7ec4\u4ef6\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002" },

        };

    /**
     * This method retrieves the contents of this resource bundle.
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents () {
        // Hands back the shared CONTENTS array itself rather than a copy, so writing into the
        // returned array would alter the text for every instance that has not yet built its map.
        // Each row is a String key followed by its text, and ListResourceBundle throws
        // NullPointerException while loading if either is null. The table has 32 rows but only 31
        // distinct keys: ERR_Invalid_State_For_Initiating_The_Provisioning occurs twice, and
        // because the loader stores the rows in order, the later row replaces the earlier one, so
        // only the second text is ever returned. Texts are returned exactly as written: several
        // begin with a space and ERR_NoRootPassword ends with a colon. If the
        // ERR_Invalid_Parameter or ERR_ClassCastException text is formatted with
        // java.text.MessageFormat, each doubled single quote becomes one literal quote around the
        // value inserted for {0}.
        return CONTENTS;
    }
}
