/*
 * Names the lookup keys used by the HaSbrmUIMsg bundle. Every value is spelled exactly like its
 * constant's name, and the bundle refers to these constants rather than to literals.
 */
package oracle.sysman.ha.sbrm.ui;

public class HaSbrmUIMsgID {

  /**
   * Backup configuration group: a class name and display name, then one name and _DESC pair for
   * each of the create, delete, use, edit and full access privileges.
   */
  public final static String SBRM_BACKUP_CONFIG_NAME               = "SBRM_BACKUP_CONFIG_NAME";
  public final static String SBRM_BACKUP_CONFIG_DISPLAY_NAME       = "SBRM_BACKUP_CONFIG_DISPLAY_NAME";
  public final static String CREATE_BACKUP_CONFIG                  = "CREATE_BACKUP_CONFIG";
  public final static String CREATE_BACKUP_CONFIG_DESC             = "CREATE_BACKUP_CONFIG_DESC";
  public final static String DELETE_BACKUP_CONFIG                  = "DELETE_BACKUP_CONFIG";
  public final static String DELETE_BACKUP_CONFIG_DESC             = "DELETE_BACKUP_CONFIG_DESC";
  public final static String USE_BACKUP_CONFIG                     = "USE_BACKUP_CONFIG";
  public final static String USE_BACKUP_CONFIG_DESC                = "USE_BACKUP_CONFIG_DESC";
  public final static String EDIT_BACKUP_CONFIG                    = "EDIT_BACKUP_CONFIG";
  public final static String EDIT_BACKUP_CONFIG_DESC               = "EDIT_BACKUP_CONFIG_DESC";
  public final static String FULL_BACKUP_CONFIG                    = "FULL_BACKUP_CONFIG";
  public final static String FULL_BACKUP_CONFIG_DESC               = "FULL_BACKUP_CONFIG_DESC";
  
  /**
   * Stands alone, with no _DESC key and no privileges of its own.
   */
  public final static String SBRM_BACKUP_MANAGEMENT_NAME           = "SBRM_BACKUP_MANAGEMENT_NAME";

  /**
   * Backup status report group, laid out like the configuration group but with only create, view
   * and full access privileges.
   */
  public final static String SBRM_BACKUP_REPORT_NAME               = "SBRM_BACKUP_REPORT_NAME";
  public final static String SBRM_BACKUP_REPORT_DISPLAY_NAME       = "SBRM_BACKUP_REPORT_DISPLAY_NAME";
  public final static String CREATE_BACKUP_REPORT                  = "CREATE_BACKUP_REPORT";
  public final static String CREATE_BACKUP_REPORT_DESC             = "CREATE_BACKUP_REPORT_DESC";
  public final static String VIEW_BACKUP_REPORT                    = "VIEW_BACKUP_REPORT";
  public final static String VIEW_BACKUP_REPORT_DESC               = "VIEW_BACKUP_REPORT_DESC";
  public final static String FULL_BACKUP_REPORT                    = "FULL_BACKUP_REPORT";
  public final static String FULL_BACKUP_REPORT_DESC               = "FULL_BACKUP_REPORT_DESC";



}
