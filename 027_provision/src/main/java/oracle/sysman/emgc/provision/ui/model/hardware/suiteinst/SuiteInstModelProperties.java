/*
 * Default English text for the suite instance UI, provided as a ListResourceBundle whose key/value
 * pairs SuiteInstModelRsrc looks up through its MessageLocalizer. Placeholders such as {0} and {1}
 * are filled from the arguments passed when a key is localized, as SuiteInstMembersTable does for
 * the member details header.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.suiteinst;

import java.util.ListResourceBundle;

public class SuiteInstModelProperties extends ListResourceBundle
{

    /**
     * Public no-argument constructor, which standard ResourceBundle loading needs in order to
     * instantiate the bundle class; the _en subclass calls it.
     */
    public SuiteInstModelProperties()
    {

    }

    /**
     * Each key must match a _KEY constant in SuiteInstModelRsrc character for character, or that
     * constant has no text to resolve to. Keys need not echo the constant names:
     * LBL_HW_SERVERS_KEY, for example, resolves to LBL_NodeCount, labelled Hardware Servers.
     */
    private static final String[][] CONTENTS = {
        { "MSG_EditSuccess",            "Suite Instance edited successfully."},
	{ "MSG_OperationSuccess",      "Operation ''{0}'' completed successfully."},
	{ "MSG_OperationFail",         "Operation ''{0}'' failed. Failure message: {1}."},
	{ "MSG_RemHWNoHWSelected",     "Remove Hardware: No Hardware selected to remove."},
        { "MSG_SelectSuiteInst",       "{0}: Please select a suite instance to perform this operation."},
	{ "LBL_Name",                  "Name"},
        { "LBL_Desc",                  "Description"},
	{ "LBL_SuiteImage",            "Suite Image"},
	{ "LBL_Status",                "Status"},
	{ "LBL_Assignment",            "Current Assignment"},
	{ "LBL_AsnImage",              "Assigned Image"},
	{ "LBL_ProvImage",             "Provisioned Image"},
	{ "LBL_NA",                    "N/A"},
	{ "LBL_NodeCount",             "Hardware Servers"},
	{ "LBL_View",                  "View"},
	{ "LBL_ViewDesc",              "View detailed properties"},
	{ "LBL_Edit",                  "Edit"},
	{ "LBL_EditDesc",              "Edit properties"},
	{ "LBL_AddHW",                 "Add Hardware"},
	{ "LBL_AddHWDesc",             "Add more Hardware Server to the selected Suite Instance"},
	{ "LBL_RemoveHW",              "Remove Hardware"},
	{ "LBL_RemoveHWDesc",          "Remove Hardware Servers from selected Suite Instance"},
	{ "LBL_Delete",                "Delete"},
	{ "LBL_DeleteDesc",            "Delete"},
	{ "LBL_History",               "History"},
	{ "LBL_HistoryDesc",           "See history"},
	{ "LBL_Ok",                    "OK"},
	{ "LBL_OkDesc",                "OK"},
	{ "LBL_Cancel",                "Cancel"},
	{ "LBL_CancelDesc",            "Cancel"},
	{ "LBL_SuiteInst",             "Suite Instance"},
	{ "LBL_Suite",                 "Suite"},
	{ "LBL_SuiteInstMembers",      "Suite Instance Members"},
	{ "LBL_Select",                "Select"},
	{ "MSG_SuiteInstMembersTable", "Suite Instance Members Table"},
	{ "MSG_HardwareServerTable",   "Hardware Server Table"},
	{ "LBL_MemberDetails",         "Member Hardware Details: {0} "},
	{ "LBL_Image",                 "Image"},
	{ "LBL_Type",                  "Type"},
	{ "LBL_Target",                "Target"},
	{ "LBL_RootNode",              "Suite Instances"},
        { "ERR_Internal",               "{0}: An error has occurred while performing the operation."}
    };

    /**
     * Returns the shared array itself; ListResourceBundle reads it once to build its lookup table.
     */
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
