/*
 * Supplies the display names and descriptions for five site privileges (infrastructure, instance,
 * image, user and quota management) as a Java ListResourceBundle. A ResourceBundle lookup by key
 * returns these strings.
 */
package oracle.sysman.vi.modelnmonitor.rsc;

import java.util.ListResourceBundle;

/**
 *  Class to hold all messages used for model and monitor.
 */
 public  class ViModelnMonitorMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key-to-message table. Because it returns the one
   * static array, every instance serves the same pairs.
   */
  public Object[][] getContents()
  {
     return contents;
  }

  /**
   * Each inner pair is a key followed by its message, and each privilege has a _DISP_NAME entry
   * and a _DESC entry. The keys mirror the constants in ViModelnMonitorMsgID. A lookup on a key
   * that is absent here throws MissingResourceException.
   */
  static final Object[][] contents = { { "MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME" ,  "Infrastructure Management" }, 
                                       { "MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DESC" ,  "Ability to manage infrastructure operations on Oracle Compute Site target." }, 
                                       { "MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME" ,  "Instance Management" }, 
                                       { "MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DESC" ,  "Ability to manage instance operations on Oracle Compute Site target." }, 
                                       { "MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME" ,  "Image Management" }, 
                                       { "MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DESC" ,  "Ability to manage image operations on Oracle Compute Site target." }, 
                                       { "MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME" ,  "User Management" }, 
                                       { "MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DESC" ,  "Ability to manage user operations on Oracle Compute Site target." },
                                       { "MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME" ,  "Quota Management" }, 
                                       { "MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DESC" ,  "Ability to manage quota operations on Oracle Compute Site target." } };
}
