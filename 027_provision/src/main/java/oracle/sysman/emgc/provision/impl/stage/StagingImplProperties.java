/*
 * Supplies the English text for staging errors as a `ListResourceBundle`. Each row pairs a string
 * key with its message, and the standard bundle lookups such as `getString` return the message for
 * a key. None of the messages contains `{0}`-style placeholders, so each is fixed text that needs
 * no argument formatting.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

/**
 * As a `ListResourceBundle`, the class name serves as the bundle base name. Locale-specific
 * subclasses named with a locale suffix would be searched first, with this class as the fallback.
 */
public class StagingImplProperties extends ListResourceBundle
{
	/**
	 * Each row is `{key, message}`. Keys are case-sensitive. Many operations have a pair of keys
	 * that differ only by an `ERR_sql_` or `ERR_gen_` prefix, whose texts begin with "SQLError:"
	 * or "Error:" respectively. The last three entries describe a stage, boot or DHCP server
	 * deletion that is refused while assignments still refer to it. Asking the bundle for a key
	 * that is absent here and in any parent bundle throws `MissingResourceException`.
	 */
	private static final Object[][] CONTENTS=
	{
		{"ERR_Failed_to_load_class","An error occurred while loading the class."},
		{"ERR_Failed_to_set_context","An error occurred while setting the context. The Context is invalid or unable to create DAO from this context."},
		{"ERR_Stale_data_error","An error occurred as the data is not current. This data has already updated by another user."},
		{"ERR_Failed_to_fetch_stageService","An error occurred while fetching the stage service. "},
		{"ERR_Failed_to_create_stageService_instance","An error occurred while creating the stage service instance."},
		{"ERR_Failed_to_create_stageService_record","An error occurred while creating a new stage service record."},
		{"ERR_Failed_to_fetch_stageStorage","An error occurred while fetching the stage storage."},
		{"ERR_Failed_to_add_stageStorage","An error occurred while adding a stage storage to the staging service."},
		{"ERR_Failed_to_update_stageStorage","An error occurred while updating the stage storage in the staging service."},
		{"ERR_Failed_to_remove_stagedComponents","An error occurred while removing the staged components from the staging service."},
		{"ERR_Failed_to_remove_stageStorage","An error occurred while removing the stage storage from the staging service."},
		{"ERR_Failed_to_reload_stageService","An error occurred while reloading the staging service."},
		{"ERR_Failed_to_fetch_stagedComponents","An error occurred while fetching the staged components from the staging service."},
		{"ERR_Failed_to_construct_urn_from_string","An error occurred while constructing the URN from the string value."},
		{"ERR_Failed_to_fetch_binary_data_path","An error occurred while fetching the Binary Data path."},
		{"ERR_Failed_to_fetch_binary_data_url","An error occurred while fetching the Binary Data URL."},
		{"ERR_Failed_to_fetch_image_dir_path","An error occurred while fetching the image directory path."},
		{"ERR_Failed_to_fetch_image_dir_path_for_HW","An error occurred while fetching the image directory for a particular hardware."},
		{"ERR_Failed_to_fetch_image_dir_url","An error occurred while fetching the image directory URL."},
		{"ERR_Failed_to_create_binary_data_path","An error occurred while creating the Binary Data path."},
		{"ERR_Failed_to_create_image_dir_path","An error occurred while creating the Image Directory path."},
		{"ERR_Failed_to_fetch_components","An error occurred while fetching the staged components."},
		{"ERR_Context_null","An error occurred as the Context is null."},
		{"ERR_Failed_to_get_con_from_context","An error occurred while getting the connection from the context."},
		{"ERR_sql_failed_to_fetch_service","SQLError:SQL Query Execution failed;Unable to fetch the stage service data from Stage Table."},
		{"ERR_gen_failed_to_fetch_service","Error:SQL Query Execution failed;Unable to fetch the stage service data from Stage Table."},
		{"ERR_sql_failed_to_creat_service","SQLError:SQL Query Execution failed;Unable to create the stage service."},
		{"ERR_gen_failed_to_creat_service","Error:SQL Query Execution failed;Unable to create the stage service."},
		{"ERR_sql_failed_to_add_storage","SQLError:SQL Query Execution failed;Unable to add stage storage."},
		{"ERR_gen_failed_to_add_storage","Error:Unable to add stage storage."},
		{"ERR_sql_failed_to_update_storage","SQLError:SQL Query Execution failed;Unable to add stage storage."},
		{"ERR_gen_failed_to_update_storage","Error:Unable to add stage storage."},
		{"ERR_sql_failed_to_delete_storage","SQLError:SQL Query Execution failed;Unable to add stage storage."},
		{"ERR_gen_failed_to_delete_storage","Error:Unable to add stage storage."},
		{"ERR_gen_multiple_stage_service_for_a_host","Error: Multiple Stage service returned for a host."},
		{"ERR_sql_failed_to_fetch_components","SQLError:SQL Query Execution failed;Unable to fetch components data from the Stage Table."},
		{"ERR_gen_failed_to_fetch_components","Error:SQL Query Execution failed;Unable to fetch components data from the Stage Table."},
		{"ERR_sql_failed_to_fetch_directories","SQLError:SQL Query Execution failed;Unable to fetch directories data from the Stage Table."},
		{"ERR_gen_failed_to_fetch_directories","Error:SQL Query Execution failed;Unable to fetch directories data from the Stage Table."},
		{"ERR_sql_failed_to_insert_directories","SQLError:SQL Query Execution failed;Unable to insert directories data into the Stage Table."},
		{"ERR_gen_failed_to_insert_directories","Error:SQL Query Execution failed;Unable to insert directories data into Stage Table."},
		{"ERR_sql_failed_to_delete_directories","SQLError:SQL Query Execution failed;Unable to delete directories data from the Stage Table."},
		{"ERR_gen_failed_to_delete_directories","Error:SQL Query Execution failed;Unable to delete directories data from the Stage Table."},
		{"ERR_Failed_to_remove_stagedComponents","Error:SQL Query Execution failed;Unable to remove components data from the Stage Table."},
		{"ERR_remove_stage_del_assignments","Error: The Stage Server cannot be deleted. Please delete all the Assignments associated with this Stage Server before deleting it."},
		{"ERR_Error_delete_boot_delete_asn","The Boot Server cannot be deleted. Please delete all the Assignments associated with this Boot Server before deleting it."},
		{"ERR_Error_delete_dhcp_delete_assignment","The DHCP Server cannot be deleted. Please delete all the Assignments associated with this DHCP Server before deleting it."}
		
	};
	
	/**
	 * `ListResourceBundle` calls this on the first lookup and loads the rows into its own key map.
	 * The static array itself is returned, not a copy.
	 */
	@Override
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
