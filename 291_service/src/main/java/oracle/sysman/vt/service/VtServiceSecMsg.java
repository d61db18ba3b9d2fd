/*
 * Supplies English display names and descriptions for software library view privileges, keyed by
 * the constants in VtServiceSecMsgID. ListResourceBundle finds each text by its key string.
 */
package oracle.sysman.vt.service;

import java.util.ListResourceBundle;

/**
 * To set the entries related to VT Service in the database when uploading of security metadata
 * file.
 */
public class VtServiceSecMsg extends ListResourceBundle {

  /**
   * Each row pairs a key with its text, and each privilege has two rows: a display name and a
   * description.
   */
  private static final String CONTENTS[][] = {
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DISP_NAME,
        "View any Template Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_TEMPLATE_ENTITY_PRIV_DESC,
        "Ability to view any Template Entity " },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DISP_NAME,
        "View any Assembly Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_ASSEMBLY_ENTITY_PRIV_DESC,
        "Ability to view any Assembly Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DISP_NAME,
        "View any Virtual Disk Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_VIRTUAL_DISK_ENTITY_PRIV_DESC,
        "Ability to view any Virtual Disk Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DISP_NAME,
        "View any ISO Entity" },
      { VtServiceSecMsgID.VIEW_ANY_SWLIB_ISO_ENTITY_PRIV_DESC,
          "Ability to view any ISO Entity" },
      {VtServiceSecMsgID.ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DISP_NAME,
          "View Software Library Entity (for Cloud users)"},
      {VtServiceSecMsgID.ENTITY_AVAILABLE_TO_CLOUD_USERS_PRIV_DESC,
          "Ability to view a Software Library entity. Additionally, enables " +
              "view access for Cloud users."}
    };

  /**
   * ListResourceBundle calls this when it first needs a lookup and copies the rows into its own
   * key map.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared array itself, not a copy.
    return CONTENTS;
  }
}
