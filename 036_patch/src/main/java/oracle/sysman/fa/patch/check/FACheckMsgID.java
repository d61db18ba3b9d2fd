/*
 * Defines the keys of the FACheckMsg bundle; each constant's value equals its own name, so a key
 * can be looked up by that literal string.
 */
package oracle.sysman.fa.patch.check;

public class FACheckMsgID
{

    /**
     * Holds only constants, so the empty constructor is never needed to reach them.
     */
    public FACheckMsgID()
    {

    }

    public static final String CHECK_IF_PATCHSET_EXISTING_NAME = "CHECK_IF_PATCHSET_EXISTING_NAME";
    public static final String CHECK_IF_PATCHSET_EXISTING_DESC = "CHECK_IF_PATCHSET_EXISTING_DESC";
    public static final String CHECK_IF_PATCHSET_EXISTING_TYPE = "CHECK_IF_PATCHSET_EXISTING_TYPE";
    public static final String CHECK_IF_PATCHSET_EXISTING_FAIL = "CHECK_IF_PATCHSET_EXISTING_FAIL";
    public static final String CHECK_IF_PATCHSET_EXISTING_PASS = "CHECK_IF_PATCHSET_EXISTING_PASS";
    public static final String CHECK_IF_PATCHSET_EXISTING_CLASS = "CHECK_IF_PATCHSET_EXISTING_CLASS";


    public static final String RECOM_REMOVE_PATCHSET = "RECOM_REMOVE_PATCHSET";

    //Group Names and Messages
    public static final String FA_OMS_SIDE_CHECK_GROUP_NAME = "FA_OMS_SIDE_CHECK_GROUP_NAME";
    public static final String FA_OMS_SIDE_CHECK_GROUP_PASS = "FA_OMS_SIDE_CHECK_GROUP_PASS";
    public static final String FA_OMS_SIDE_CHECK_GROUP_FAIL = "FA_OMS_SIDE_CHECK_GROUP_FAIL";
}
