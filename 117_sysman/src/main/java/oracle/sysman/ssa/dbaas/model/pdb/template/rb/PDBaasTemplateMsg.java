package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by PDBaasTemplateConfigState, PDBaasTemplateGeneralState and PDBaasCustomizationValidator.
 */
public class PDBaasTemplateMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CRED_ERROR_FOR_VALIDATION", "Cred error for validation" },
        { "EMPTY_DUMP_FILE_LIST", "Empty dump file list" },
        { "EMPTY_PAYLOAD", "Empty payload" },
        { "EMPTY_SRV_TEMPLATE_NAME", "Empty srv template name" },
        { "EMPTY_WORKLOADS", "Empty workloads" },
        { "NO_PROFILE", "No profile" },
        { "PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", "Pdbaas edit profile incompatible profiles" },
        { "PDBAAS_INCOMPATIBLE_PROFILE", "Pdbaas incompatible profile" },
        { "PDB_DEHYDRATE_BOTH_TYPE", "PDB dehydrate both type" },
        { "PDB_DEHYDRATE_EXPORT_TYPE", "PDB dehydrate export type" },
        { "PDB_DEHYDRATE_UNPLUG_TYPE", "PDB dehydrate unplug type" },
        { "PROFILE_DOES_NOT_EXISTS", "Profile does not exists: {0}" },
        { "PROFILE_DOES_NOT_EXISTS_EDIT_FLOW", "Profile does not exists edit flow" },
        { "SCHAAS_CREATE_WORKLOAD_ERROR", "Schaas create workload error: {0}" },
        { "SCHAAS_WORKLOAD_DUPLICATE_ERROR", "Schaas workload duplicate error" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "Schema template creation tblspc encryption 3 des 168" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "Schema template creation tblspc encryption aes 128" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "Schema template creation tblspc encryption aes 192" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "Schema template creation tblspc encryption aes 256" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "Schema template creation tblspc encryption none" },
        { "SRV_TEMPLATE_ERR_INVALID_INIT_SIZE", "Srv template err invalid init size: {0}, {1}" },
        { "SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "Srv template err template name exists: {0}" },
        { "SWLIB_TEMP_LOCATION_MISSING", "Swlib temp location missing" },
        { "TARGET_PROPERTY_VAL_EMPTY", "The target property {0} is selected  as mandatory property and is empty and locked. Either enter the value or unlock the property." },
        { "WALLET_TRANSPORT_SECRET_MISSING", "Wallet transport secret missing" },
        { "WORKLOAD_ATTR_EMPTY", "Workload attr empty" },
        { "WORKLOAD_ATTR_VAL_EMPTY", "Workload attr val empty: {0}" },
        { "WORKLOAD_NAME_EMPTY", "Workload name empty" },
      };
}
