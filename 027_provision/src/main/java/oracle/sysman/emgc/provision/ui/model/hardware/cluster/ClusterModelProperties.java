/*
 * Supplies the default text for the cluster model's messages, labels and button captions as
 * key/value pairs, which ListResourceBundle looks up by key. Entries with {0} or {1} are patterns
 * that take arguments at format time. For example, ERR_Internal receives the name of the button
 * that failed.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains all the resource strings for the Cluster Model package.
 */
public class ClusterModelProperties extends ListResourceBundle
{
	/**
	 * Each inner array is one key and its text, and keys must stay unique within the bundle. When
	 * formatted with java.text.MessageFormat, a doubled single quote prints as one quote, so
	 * MSG_OperationSuccess with argument Delete yields: Operation 'Delete' completed successfully.
	 */
	private static final String[][] CONTENTS =
	{
		{ "MSG_EditSuccess",        "Cluster edited successfully" },
		{ "MSG_ClusterNodesTable", "Cluster Nodes Table" },
		{ "MSG_OperationSuccess",   "Operation ''{0}'' completed successfully" },
		{ "MSG_OperationFail",      "Operation ''{0}'' failed. Failure message: {1}" },
		{ "MSG_RemNodeNoHWSelected",      "Remove Node: No node selected to remove" },
		{ "MSG_SelectCluster",      "{0}: Please select a cluster to perform this operation"},

		{ "LBL_Name",               "Name"},
		{ "LBL_Desc",               "Description"},
		{ "LBL_ClusterImage",       "Cluster Image"},
		{ "LBL_Status",             "Status"},
		{ "LBL_SuiteInst",          "Suite Instance"},
		{ "LBL_Assignment",         "Assignment"},
		{ "LBL_AsnImage",         "Assigned Image"},
		{ "LBL_ProvImage",          "Provisioned Image"}, 
		{ "LBL_NA",                 "N/A"},
		{ "LBL_NodeCount",          "Nodes"},
        { "LBL_HaWLabel",           "Hardware Label"},
        { "LBL_HostName",           "Hostname"},
        { "LBL_NodeStatus",         "Node Status"},
		{ "LBL_View",               "View"},
		{ "LBL_ViewDesc",           "View Details of the cluster"},
		{ "LBL_Edit",               "Edit"},
		{ "LBL_EditDesc",           "Edit the selected cluster"},
		{ "LBL_AddNode",            "Add Node"},
		{ "LBL_AddNodeDesc",        "Add Node to the cluster"},
		{ "LBL_RemoveNode",         "Remove Node"},
		{ "LBL_RemoveNodeDesc",     "Remove Node from the selected cluster"},
		{ "LBL_Upgrade",            "Upgrade"},
		{ "LBL_UpgradeDesc",        "Upgrade the cluster"},
		{ "LBL_Delete",             "Delete"},
		{ "LBL_DeleteDesc",         "Delete the cluster"},
		{ "LBL_History",            "History"},
		{ "LBL_HistoryDesc",        "See history of this cluster"},
		{ "LBL_Ok",                 "OK"},
		{ "LBL_OkDesc",             "OK"},
		{ "LBL_Cancel",             "Cancel"},
		{ "LBL_CancelDesc",         "Cancel"},
        { "LBL_AllAvailable",   "All Available"},
        { "LBL_AddNodeTitle",   "Add Node : Create New Assignment"},
        { "LBL_RemNodeTitle",   "Remove Node : Create New Assignment"},
        { "LBL_RemSelectHW",    "Select Hardware Servers to remove"},
        { "LBL_Cluster",         "Cluster"},
        { "LBL_NodeDetails",   "Node Details"},

		{ "ERR_Internal",             "{0}: An error has occurred while performing the operation." }
	};

	/**
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy.
		return CONTENTS;
	}
}
