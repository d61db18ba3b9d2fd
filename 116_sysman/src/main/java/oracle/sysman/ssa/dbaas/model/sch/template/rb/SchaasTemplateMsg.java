/*
 * Holds the English text for the schema template flow's validation messages and labels as a
 * ListResourceBundle keyed by the string constants in SchaasTemplateMsgID. The state classes load
 * it with ResourceBundle.getBundle, using this class's name and a locale, and hand it to their
 * validators. Lookups go through getContents, which exposes the static contents table. Texts
 * containing {0} are MessageFormat patterns that the caller fills in. The doubled single quotes
 * around {0} in the name-exists message print as one literal quote in that format.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
* This class contains the static storage of localizable messages
 */
public class SchaasTemplateMsg extends ListResourceBundle
{
	/**
	 * Public no-argument constructor, which ResourceBundle.getBundle needs so it can instantiate
	 * the bundle reflectively from its class name.
	 */
	public SchaasTemplateMsg()
	{
		super();
	}

	/**
	 * ListResourceBundle calls this on the first key lookup and builds its own key-to-text map
	 * from the returned rows, where each row is a key followed by its value.
	 */
	protected Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy.
		return contents;
	}
	
	/**
	 * Key and text pairs in which every key is a String. The regex-error and empty-name rows use
	 * literal keys instead of SchaasTemplateMsgID constants. They borrow their text by creating
	 * ServiceTemplateMsg instances and calling getString while this class initializes. A key
	 * missing from that bundle therefore raises MissingResourceException during this class's
	 * initialization, and this bundle then fails to load. The final row is a display label rather
	 * than an error message.
	 */
	static final Object[][] contents = {

		    { SchaasTemplateMsgID.SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE,					"Do not Encrypt Tablespace" },
		    { SchaasTemplateMsgID.NO_PROFILE,                         			                  	"Select a valid database profile from the software library by clicking on the search icon."},
		    { SchaasTemplateMsgID.INVALID_PROFILE,                         			                "Select a profile which has export type as selected schema."},
		    { SchaasTemplateMsgID.NO_MASTER,                         			                    "Select a master."},
		    { SchaasTemplateMsgID.EMPTY_WORKLOADS,                      			                "Create at least one workload size in order to complete this service template."},
		    { SchaasTemplateMsgID.NO_INITIAL,                         			                    "Specify initial size."},
		    { SchaasTemplateMsgID.NO_INCREMENTAL,                         			                "Specify a valid incremental size."},
		    { SchaasTemplateMsgID.NO_MAX_SIZE_PERCENTAGE,                         			        "Specify maximum size percentage."},
		    { SchaasTemplateMsgID.NO_AUTO_EXTEND,                         			                "Specify auto extend size."},
		    { SchaasTemplateMsgID.INIT_SIZE_MORE_THAN_MAX,                         			        "Initial size for tablespace storage can not be larger than the minimum value specified in the workloads."},
		    { SchaasTemplateMsgID.INIT_SIZE_SUM_MORE_THAN_MAX,                         			    "Initial size sum for the tablespace storage can not be larger than the minimum value specified in the workloads."},
		    { SchaasTemplateMsgID.INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX,                         		    "Initial size can not be larger than its maximum size {0} calculated based on minimum storage value specified in the workloads."},
		    { SchaasTemplateMsgID.MAX_SIZE_PERCENTAGE_TOTAL_ERR,                         			    "Maximum size percentage sum for tablespace storage should be 100."},
		    { SchaasTemplateMsgID.AUTO_EXTEND_SIZE_MORE_THAN_MAX,                         			    "Auto extend size for tablespace storage can not be larger than the minimum value specified in the workloads."},
		    { SchaasTemplateMsgID.AUTO_EXTEND_INCREMENT_MORE_THAN_MAX,             			            "Total Size after Auto Extend for tablespace storage can not be larger than the minimum value specified in workloads."},
		    { SchaasTemplateMsgID.SCHAAS_CREATE_WORKLOAD_ERROR,                         			    "A workload by name {0} is already defined. Specify a unique workload name for this service template."},
		    { SchaasTemplateMsgID.SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS,                             "The Service Template ''{0}'' already exists. Supply a unique template name."},
		    { SchaasTemplateMsgID.EMPTY_SHARED_LOC,                         			                "Dump file location is empty."},
		    { SchaasTemplateMsgID.SCHAAS_ROLE_PRIV_EMPTY_ERROR,                         		        "Specify a privilege for the given role."},
			{ SchaasTemplateMsgID.SCHAAS_ROLES_EMPTY_ERROR,                         		    		"Database roles to assign to schemas are not selected. Select at least one role."},
			{ SchaasTemplateMsgID.INVALID_DUMP_FILE,                         		        			"The dump file {0} is invalid."},
			{ SchaasTemplateMsgID.EMTPY_DUMP_FILE,                         		                        "The dump file location is not specified."},
			{ SchaasTemplateMsgID.EMPTY_DUMP_FILE_LIST,                         		                "Unable to retrieve dump file names from the profile."},
			{ SchaasTemplateMsgID.CROSS_DEPENDENCIES_EXISTS,                         		            "The schema(s) exported in the selected profile have dependencies on other schema(s) not selected for export. Do you wish to proceed?"},
			{ SchaasTemplateMsgID.SCHAAS_WORKLOAD_DUPLICATE_ERROR,                         		        "Duplicate workload attributes specified"},
			{ SchaasTemplateMsgID.CRED_ERROR_FOR_VALIDATION,                                            " Current user does not have VIEW_CREDENTIAL privileges to the credential specified in the selected pool."},
			{ SchaasTemplateMsgID.SCHAAS_PROFILE_EDIT_MASTER_ABSENT,                         		        "The master account {0} is not available in the newly selected profile."},
			{ SchaasTemplateMsgID.SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET,                         		    "The newly selected profile belongs to a different database than the one originally used to create the service template."},
			{ SchaasTemplateMsgID.TARGET_PROPERTY_VAL_EMPTY,				                            "The target property {0} is selected  as mandatory property and is empty and locked. Either enter the value or unlock the property."},
	        { SchaasTemplateMsgID.TARGET_PROPERTY_IS_LOCK_VAL_EMPTY,				                    "The target property {0} is  empty and cannot be locked. Enter the value or unlock the property"},
	        { "SRV_TEMPLATE_REGEX_ERROR", new oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg().getString("SRV_TEMPLATE_REGEX_ERROR")},
	        { "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY", new oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg().getString("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY")},
	        { SchaasTemplateMsgID.POST_SQL_DISPLAY_LABEL,  "Post SQL Script"}

	};
}
