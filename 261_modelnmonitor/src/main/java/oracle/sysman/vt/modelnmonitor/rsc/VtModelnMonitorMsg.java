/*
 * Supplies English display names and descriptions for the cloud, VM manager, VM zone and Exalogic
 * zone privileges as a Java resource bundle. Keys come from VtModelnMonitorMsgID, whose constants
 * equal their own names. ListResourceBundle reads the table through getContents to answer key
 * lookups.
 */
package oracle.sysman.vt.modelnmonitor.rsc;

import java.util.ListResourceBundle;

public class VtModelnMonitorMsg extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every call hands back the same
        // array.
        return contents;
    }

    /**
     * Each row is a {key, text} pair. A key absent here makes a getString lookup on this bundle
     * fail with MissingResourceException unless a parent bundle supplies it. The cloud pair and
     * the "any" VM manager pair use identical text for name and description.
     */
    static final Object[][] contents =
    {
        {VtModelnMonitorMsgID.VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DISP_NAME, "View any Infrastructure Cloud"}
      , {VtModelnMonitorMsgID.VIEW_ANY_ORACLE_VM_CLOUD_PRIV_DESC, "View any Infrastructure Cloud"}
      , {VtModelnMonitorMsgID.VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DISP_NAME, "View any Oracle VM Manager"}
      , {VtModelnMonitorMsgID.VIEW_ANY_ORACLE_VM_MANAGER_PRIV_DESC, "View any Oracle VM Manager"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME, "Grant View Zone Privilege"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_VM_ZONE_PRIV_DESC, "Ability to grant View Zone Privilege"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_VM_ZONE_PRIV_DISP_NAME, "View Oracle VM Zone"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_VM_ZONE_PRIV_DESC, "Ability to view Oracle VM Zone"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME, "Grant View Exalogic Zone Privilege"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_EXA_ZONE_PRIV_DESC, "Ability to grant View Exalogic Zone privilege"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_EXA_ZONE_PRIV_DISP_NAME, "View Oracle Exalogic Zone"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_EXA_ZONE_PRIV_DESC, "Ability to view Oracle Exalogic Zone"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME, "Grant View Oracle VM Manager Privilege"}
      , {VtModelnMonitorMsgID.GRANT_VIEW_ORACLE_VM_MANAGER_PRIV_DESC, "Ability to grant View Oracle VM Manager privilege"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_VM_MANAGER_PRIV_DISP_NAME, "View Oracle VM Manager"}
      , {VtModelnMonitorMsgID.VIEW_ORACLE_VM_MANAGER_PRIV_DESC, "Ability to view Oracle VM Manager"}
      , {VtModelnMonitorMsgID.ADMINISTER_ORACLE_VM_ZONE_PRIV_DISP_NAME, "Administer an Oracle VM Zone"}
      , {VtModelnMonitorMsgID.ADMINISTER_ORACLE_VM_ZONE_PRIV_DESC, "Ability to administer an Oracle VM Zone"}
      , {VtModelnMonitorMsgID.ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DISP_NAME, "Administer any Oracle VM Zone"}
      , {VtModelnMonitorMsgID.ADMINISTER_ANY_ORACLE_VM_ZONE_PRIV_DESC, "Ability to administer any Oracle VM Zone"}

      
    };

}
