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
        { "PDB_DEHYDRATE_BOTH_TYPE", "PDB dehydrate both type" },
        { "PDB_DEHYDRATE_EXPORT_TYPE", "PDB dehydrate export type" },
        { "PDB_DEHYDRATE_UNPLUG_TYPE", "PDB dehydrate unplug type" },
        { "SCHAAS_CREATE_WORKLOAD_ERROR", "Schaas create workload error: {0}" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "Schema template creation tblspc encryption 3 des 168" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "Schema template creation tblspc encryption aes 128" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "Schema template creation tblspc encryption aes 192" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "Schema template creation tblspc encryption aes 256" },
        { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "Schema template creation tblspc encryption none" },
        { "TARGET_PROPERTY_VAL_EMPTY", "The target property {0} is selected  as mandatory property and is empty and locked. Either enter the value or unlock the property." },
      };
}
