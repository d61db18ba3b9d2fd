package oracle.sysman.vt.service;

/**
 * To have the names of entries related to VT Service in database,the entries to be set in database
 * while uploading security metadata.
 */
public class VtServiceSecMsgID {
  
  //Display name and Description of ViewAnyTemplateEntity privilege
  public static final String VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DISP_NAME = "VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DISP_NAME";
  /**
   * The key string equals the constant name. The bundle looks entries up by this value, so
   * renaming the value without changing the bundle row loses the text.
   */
  public static final String VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DESC";
  
  //Display name and Description of ViewAnyAssemblyEntity privilege
  public static final String VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DISP_NAME = "VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DISP_NAME";
  public static final String VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DESC";
  
  //Display name and Description of ViewAnyVirtualDiskEntity privilege
  public static final String VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DISP_NAME = "VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DISP_NAME";
  public static final String VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DESC";
  
  //Display name and Description of ViewAnyISOEntity privilege
  public static final String VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DISP_NAME = "VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DISP_NAME";
  /**
   * DISP_NAME and DESC constants come in pairs, one pair per privilege, and each pair is matched
   * by two rows in VtServiceSecMsg.
   */
  public static final String VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DESC";

  //View software library entity privilege
  public static final String ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DISP_NAME =
      "ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DISP_NAME";
  /**
   * Unlike the VIEW_ANY_ keys, this pair is not named after one entity type.
   */
  public static final String ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DESC =
      "ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DESC";

}
