/*
 * Declares the String keys used to look up privilege texts in VtModelnMonitorMsg. Each constant's
 * value is its own field name, and as interface fields they are implicitly public, static and
 * final. The keys come in DISP_NAME and DESC pairs for each privilege.
 */
package oracle.sysman.vt.modelnmonitor.rsc;

public interface VtModelnMonitorMsgID {

    /* cloud model related*/
    public static final String VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DISP_NAME =
        "VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DISP_NAME";
    /**
     * The bundle is searched for the value string, not the field name, so changing the value
     * changes the key every lookup must use.
     */
    public static final String VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DESC =
        "VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DESC";
    

    public static final String VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DISP_NAME =
        "VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DISP_NAME";
    public static final String VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DESC =
        "VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DESC";
    

    /* Oracle VM related*/
    
    public static final String  GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME = 
    "GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME";
    public static final String  GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DESC = 
    "GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DESC";
    
    public static final String  VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME = 
    "VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME";
    public static final String  VIEW_ORACLE_VM_ZONE_PRIV_DESC = 
    "VIEW_ORACLE_VM_ZONE_PRIV_DESC";

    /**
     * The Exalogic zone keys parallel the Oracle VM zone keys above, with one grant pair and one
     * view pair.
     */
    public static final String  GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME =
    "GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME";
    public static final String  GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DESC = 
    "GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DESC";
    
    public static final String  VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME = 
    "VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME";
    public static final String  VIEW_ORACLE_EXA_ZONE_PRIV_DESC = 
    "VIEW_ORACLE_EXA_ZONE_PRIV_DESC";

    public static final String  GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME =
    "GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME";
    public static final String  GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DESC =
    "GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DESC";
    
    /**
     * DESC is declared before DISP_NAME here; declaration order has no effect on lookup.
     */
    public static final String  VIEW_ORACLE_VM_MANAGER_PRIV_DESC = 
    "VIEW_ORACLE_VM_MANAGER_PRIV_DESC";
    public static final String  VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME = 
    "VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME";

    /**
     * The administer keys come as a single-zone pair and an any-zone pair.
     */
    public static final String ADMINISTER_ORACLE_VM_ZONE_PRIV_DESC = "ADMINISTER_ORACLE_VM_ZONE_PRIV_DESC";
    public static final String ADMINISTER_ORACLE_VM_ZONE_PRIV_DISP_NAME = "ADMINISTER_ORACLE_VM_ZONE_PRIV_DISP_NAME";

    public static final String ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DESC = "ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DESC";
    public static final String ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DISP_NAME = "ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DISP_NAME";
}
