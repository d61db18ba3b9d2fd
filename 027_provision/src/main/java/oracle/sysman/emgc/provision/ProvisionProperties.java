/*
 * Base English resource bundle for the provisioning messages. ResourceBundle.getBundle with this
 * class's base name uses it as the last fallback and as the parent of the locale bundles, and
 * ProvisionProperties_en inherits it unchanged. Keys are grouped by prefix into field labels,
 * error texts, messages, operation-type names and state names, plus a few unprefixed target-kind
 * labels.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties
	extends ListResourceBundle
{
	/**
	 * Key strings must match the callers' keys exactly, case included. Entries with {0}-style
	 * placeholders read as java.text.MessageFormat patterns, where '' yields one quote, so
	 * ERR_InvalidUrn with argument abc reads The URN 'abc' is not properly formatted.
	 */
	private static final Object [][] CONTENTS =
	{
		{ "FLD_CorpName", "Corporation Name" },
		{ "FLD_ServiceId", "Service Identifier" },
		{ "FLD_ProductName", "Product Name" },
		{ "FLD_SubProductName", "Sub-Product Name" },
		{ "FLD_UrnVersion", "URN Version" },
		{ "FLD_UrnType", "URN Type" },
		{ "FLD_Guid", "Repository GUID" },

		{ "ERR_LoadingClass", "There was an error loading class ''{0}''" },
		{ "ERR_UnexpectedType", "Expected type ''{0}'' but received instead type ''{1}''" },
		{ "ERR_InavlidKey", "The message key ''{0}'' is not present in resource bundle ''{1}''" },
		{ "ERR_InvalidFieldCount", "Expected ''{0}'' fields, but received instead ''{1}'' fields" },
		{ "ERR_InvalidFieldValue", "The field ''{0}'' should contain the value ''{1}'' but instead has ''{2}''" },
		{ "ERR_NullFieldValue", "The required field ''{0}'' does not have value" },
		{ "ERR_InvalidUrn", "The URN ''{0}'' is not properly formatted" },
		{ "ERR_InvalidOperation", "The Operation ''{0}'' is not supported on ''{1}''" },
		{ "ERR_NoContextSet", "The API client must set a Provision Context before invoking other operations." },
		{ "ERR_NullUrnString", "Null URN" },

		{ "MSG_UrnVersion", "1" },
		{
			"MSG_NoDatabaseConnection",
			"No database connection is available in the provision context.  "
			+ "This will happen if a provision context is used after it has expired." },

		{ "TYPE_Assign", "Assign" },
		{ "TYPE_Configure", "Configure" },
		{ "TYPE_Schedule", "Schedule" },
		{ "TYPE_Stage", "Stage" },
		{ "TYPE_Reset", "Reset" },
		{ "TYPE_Install", "Install" },
		{ "TYPE_Provision", "Provision" },
		{ "TYPE_Cancel", "Cancel" },
		{ "TYPE_Error", "Error" },
		{ "TYPE_Initial", "Initial" },
		{ "TYPE_InProgress", "In Progress" },

		{ "STATE_Assigned", "Assigned" },
		{ "STATE_Ready", "Ready" },
		{ "STATE_Scheduled", "Scheduled" },
		{ "STATE_Staging", "Staging" },
		{ "STATE_Reset", "Reset" },
		{ "STATE_Installing", "Installing" },
		{ "STATE_Provisioned", "Provisioned" },
		{ "STATE_Error", "Error" },
		{ "STATE_Cancelled", "Cancelled" },
		{ "STATE_Staged", "Staged" },
		{ "hw", "Hardware Server" },
		{ "defaultImg", "Default Image" },
		{ "cluster", "Cluster" },
		{ "suiteInstance", "Suite Instance" }
	};

	/**
	 * ListResourceBundle calls this when it first builds its lookup table, and the shared array is
	 * returned as is.
	 */
	@Override
	public Object [][] getContents ()
	{
		return CONTENTS;
	}

}
