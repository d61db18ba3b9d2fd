/*
 * Supplies the English text for the backup configuration and backup status report security classes
 * and their privileges. It is a ListResourceBundle keyed by the HaSbrmUIMsgID constants, and
 * getContents hands the key/text table to ListResourceBundle, which builds its lookup from it.
 */
package oracle.sysman.ha.sbrm.ui;

import java.util.ListResourceBundle;

public class HaSbrmUIMsg extends ListResourceBundle
{

  /**
   * Each row is {key, text}, and the indented rows are the descriptions of the entry above them.
   * SBRM_BACKUP_MANAGEMENT_NAME is the only entry with no description. A key missing here makes
   * getString throw MissingResourceException unless a parent bundle has it.
   */
  static final Object[][] contents = {

      // Security Classes:
    { HaSbrmUIMsgID.SBRM_BACKUP_CONFIG_NAME, "Backup Configurations"},
      { HaSbrmUIMsgID.SBRM_BACKUP_CONFIG_DISPLAY_NAME, "Security Class for System Backup/Recovery Manager."},
    { HaSbrmUIMsgID.CREATE_BACKUP_CONFIG, "Create Backup Configuration"},
      { HaSbrmUIMsgID.CREATE_BACKUP_CONFIG_DESC, "Ability to create a backup configuration."},
    { HaSbrmUIMsgID.DELETE_BACKUP_CONFIG, "Delete Backup Configuration"},
      { HaSbrmUIMsgID.DELETE_BACKUP_CONFIG_DESC, "Ability to delete a backup configuration."},
    { HaSbrmUIMsgID.USE_BACKUP_CONFIG, "Use Backup Configuration"},
      { HaSbrmUIMsgID.USE_BACKUP_CONFIG_DESC, "Ability to use a backup configuration."},
    { HaSbrmUIMsgID.EDIT_BACKUP_CONFIG, "Edit Backup Configuration"},
      { HaSbrmUIMsgID.EDIT_BACKUP_CONFIG_DESC, "Ability to edit a backup configuration."},
    { HaSbrmUIMsgID.FULL_BACKUP_CONFIG, "Full Access"},
      { HaSbrmUIMsgID.FULL_BACKUP_CONFIG_DESC, "Full access to a backup configuration."},
    { HaSbrmUIMsgID.SBRM_BACKUP_MANAGEMENT_NAME, "Backup Management"},
    { HaSbrmUIMsgID.SBRM_BACKUP_REPORT_NAME, "Backup Status Report"},
      { HaSbrmUIMsgID.SBRM_BACKUP_REPORT_DISPLAY_NAME, "Security Class for System Backup/Recovery status report."},
    { HaSbrmUIMsgID.CREATE_BACKUP_REPORT, "Create Backup Status Report"},
      { HaSbrmUIMsgID.CREATE_BACKUP_REPORT_DESC, "Ability to create a backup status report."},
    { HaSbrmUIMsgID.VIEW_BACKUP_REPORT, "View Backup Status Report"},
      { HaSbrmUIMsgID.VIEW_BACKUP_REPORT_DESC, "Ability to view a backup report."},
    { HaSbrmUIMsgID.FULL_BACKUP_REPORT, "Full Access"},
      { HaSbrmUIMsgID.FULL_BACKUP_REPORT_DESC, "Full access to a backup report."}
    
      };

    /**
   * This public method is used by the internals of the ListResourceBundle, so
   * should not be called directly.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy. ListResourceBundle reads it when its
    // lookup table is first built.
    return contents;

  }
}
