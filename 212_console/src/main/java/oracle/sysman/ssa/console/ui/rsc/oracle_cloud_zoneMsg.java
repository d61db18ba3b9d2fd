/*
 * English resource bundle of labels for cloud zone (database pool) properties. getContents returns
 * a static key-to-label table whose keys are the constants in oracle_cloud_zoneMsgID, so a lookup
 * by one of those constants yields display text such as "Standby Pools".
 */
package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_cloud_zoneMsg extends ListResourceBundle 
{ 
  public Object[][] getContents() 
  { 
    return contents; 
  }

  /**
   * Each row is a key-label pair, and ListResourceBundle throws NullPointerException when it loads
   * a null key or value. The trailing comma after the last row is legal array syntax.
   */
  static final Object[][] contents = {
                 {oracle_cloud_zoneMsgID.oracle_cloud_zone , "Database Pool"},
                 {oracle_cloud_zoneMsgID.service_type , "Service Type"},
                 {oracle_cloud_zoneMsgID.target_type , "Target Type"},
                 {oracle_cloud_zoneMsgID.config_search_name , "Configuration Search Name"},
                 {oracle_cloud_zoneMsgID.credential_guid , "Named Credential GUID"},
                 {oracle_cloud_zoneMsgID.ROOT_CREDENTIAL_GUID, "Root Credential GUID"},
                 {oracle_cloud_zoneMsgID.ROOT_CREDENTIAL_OWNER, "Root Credential Owner"},
                 {oracle_cloud_zoneMsgID.HOST_CREDENTIAL_GUID, "Host Credential GUID"},
                 {oracle_cloud_zoneMsgID.HOST_CREDENTIAL_OWNER, "Host Credential Owner"},
                 {oracle_cloud_zoneMsgID.ASM_CREDENTIAL_GUID, "ASM Credential GUID"},
                 {oracle_cloud_zoneMsgID.GI_CREDENTIAL_GUID, "Grid Infrastructure Credential Guid"},
                 {oracle_cloud_zoneMsgID.STANDBY_POOLS , "Standby Pools"},

   };}
