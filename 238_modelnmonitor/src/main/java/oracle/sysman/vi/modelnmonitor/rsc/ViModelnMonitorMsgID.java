/*
 * Names the ten message keys of the privilege bundle as string constants, each equal to its own
 * name. Callers can then pass a compiler-checked constant to ResourceBundle.getString instead of
 * typing the literal key.
 */
package oracle.sysman.vi.modelnmonitor.rsc;

/**
 *  ViModelnMonitorMsgID.java
 *
 *  Interface to hold all privilege delegation specific messages.
 */
public interface ViModelnMonitorMsgID
{
   /**
    * Keys come in pairs per privilege. Adding a privilege means adding both constants here and
    * both entries to the bundle's contents array.
    */
   public static final String MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME ="MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME";
   public static final String MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DESC ="MANAGE_INFRASTRUCTURE_ORACLE_NIMBULA_SITE_PRIV_DESC";
   public static final String MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME ="MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME";
   public static final String MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DESC ="MANAGE_INSTANCE_ORACLE_NIMBULA_SITE_PRIV_DESC";
   public static final String MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME ="MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME";
   public static final String MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DESC ="MANAGE_IMAGE_ORACLE_NIMBULA_SITE_PRIV_DESC";
   public static final String MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME ="MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME";
   public static final String MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DESC ="MANAGE_USER_ORACLE_NIMBULA_SITE_PRIV_DESC";
   /**
    * Interface fields are compile-time constants and are inlined into calling classes, so changing
    * a value requires recompiling those callers.
    */
   public static final String MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME ="MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DISP_NAME";
   public static final String MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DESC ="MANAGE_QUOTA_ORACLE_NIMBULA_SITE_PRIV_DESC";
}
