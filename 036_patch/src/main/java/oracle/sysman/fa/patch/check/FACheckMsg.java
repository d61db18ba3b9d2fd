/*
 * Supplies the FA checker's display strings as a list resource bundle keyed by FACheckMsgID
 * constants, including its name, description, failure and pass text and remedy. It also holds the
 * checker's class name and a PrereqType value, along with the messages for the OMS-side check
 * group. FACheckerGroupBuilder names this class as its resource bundle.
 */
package oracle.sysman.fa.patch.check;

import java.util.ListResourceBundle;

import oracle.sysman.emInternalSDK.core.patch.prereq.PrereqType;

public class FACheckMsg extends ListResourceBundle {
	
    public Object[][] getContents() {
            return contents;
        }

        /**
         * The {0} in the failure text is filled with the patch id list built by
         * CheckIfFAPatchSetExistingInPlan.
         */
        private static final Object[][] contents = {
                
        {FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_NAME,
        "GCCheckIfFAPatchSetExisting"
        },
        {FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_DESC,
        "Check if there are one or more patch sets present in the Fusion Applications patch plan."
        },
        {FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_TYPE,
                PrereqType.PATCH_STATE
        },  
        {FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_FAIL,
        "The {0} patch sets were found in the patch plan. Applying patch set to Fusion Applications target is not supported right now."
        },    
        { FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_PASS,
        "No patch sets were found."
        },
        { FACheckMsgID.CHECK_IF_PATCHSET_EXISTING_CLASS,
        "oracle.sysman.fa.patch.check.CheckIfFAPatchSetExistingInPlan"
        },

        {  FACheckMsgID.RECOM_REMOVE_PATCHSET,
        "Remove all patch sets from the patch plan."
        },


        //Group Names and Messages
        {  FACheckMsgID.FA_OMS_SIDE_CHECK_GROUP_NAME,
        "Relevant Fusion Applications prerequisite checks on the OMS side."
        },
        {  FACheckMsgID.FA_OMS_SIDE_CHECK_GROUP_PASS,
        "All the relevant Fusion Applications prerequisite checks succeeded."
        },
         {  FACheckMsgID.FA_OMS_SIDE_CHECK_GROUP_FAIL,
        "Some of the relevant Fusion Applications prerequisite checks failed."
        }
        
    };
}
