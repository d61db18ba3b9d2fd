package oracle.sysman.xa.provisioning.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by CellPrereqCheck, ComputeNodeServerAddTargetHelper and DiscoverComputeExpansionRack.
 */
public class DbmProvMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CD_FREE_SPACE", "Cd free space: {0}, {1}" },
        { "CD_SPACE_CHECK", "Cd space check: {0}" },
        { "CD_SPACE_CHECK_FAILED", "Cd space check failed" },
        { "CD_TYPE_AND_NUM", "Cd type and num: {0}, {1}" },
        { "CELL_DISK_CREATION_SKIPPED", "Cell disk creation skipped" },
        { "CELL_IB_CHECK", "Cell ib check: {0}" },
        { "CELL_IB_CHECK_FAILED", "Cell ib check failed" },
        { "CELL_IB_CHECK_IP_FAILED", "Cell ib check IP failed: {0}" },
        { "CELL_IB_CHECK_IP_PASSED", "Cell ib check IP passed: {0}" },
        { "CELL_NO_DG_SPECIFIED", "Cell no DG specified" },
        { "CELL_NO_GRID_DISK_QUALIFIED_ERR", "Cell no grid disk qualified err" },
        { "CELL_PREREQ_CHECK", "Cell prereq check: {0}" },
        { "CELL_PRIVATEIP_NOT_DEFINED_INSTR", "Cell privateip not defined instr: {0}" },
        { "COMPUTE_EXP_RACK_DISC_FAILED", "Compute exp rack disc failed" },
        { "COMPUTE_RACK_SLOT_SUPPORTED_VALUE", "Compute rack slot supported value: {0}" },
        { "CPU_CHECK", "CPU check" },
        { "CRED_NOT_AVAIL", "Cred not avail" },
        { "CRED_NOT_EXIST_ERROR", "Cred not exist error" },
        { "DB_SERVER_ILOM_NAME_DETAILS_NOT_PROVIDED", "DB server ILOM name details not provided: {0}" },
        { "DB_SERVER_NAME_DETAILS_NOT_PROVIDED", "DB server name details not provided: {0}" },
        { "DONE", "Done" },
        { "DP_STEP_GENERIC_ERR", "DP step generic err" },
        { "EXA_ADMIN_CRED_MISSING_ERROR", "Exa admin cred missing error" },
        { "EXA_EXP_RACK_DISC_FAILED", "Exa exp rack disc failed" },
        { "EXA_MON_NAMED_CRED_MISSING_ERROR", "Exa mon named cred missing error" },
        { "EXA_MON_REST_SUPPORT_SELF_SIGN_CERT_ERROR", "Exa mon REST support self sign cert error" },
        { "EXA_MON_SUPPORT_ERROR", "Exa mon support error" },
        { "EXA_RACK_SLOT_SUPPORTED_VALUE", "Exa rack slot supported value: {0}" },
        { "EXA_SERVER_FQDN_NOT_PROVIDED", "Exa server fqdn not provided: {0}" },
        { "EXA_SERVER_MGMT_IPADDR_NOT_PROVIDED", "Exa server mgmt ipaddr not provided: {0}" },
        { "EXA_SERVER_NAME_NOT_PROVIDED", "Exa server name not provided: {0}" },
        { "EXA_SERVER_RACK_NOT_EXIST_ERROR", "Exa server rack not exist error" },
        { "EXA_SERVER_RACK_SLOT_ERROR", "Exa server rack slot error" },
        { "EXA_SNMP_NAMED_CRED_MISSING_ERROR", "Exa SNMP named cred missing error" },
        { "EXA_SSH_SETUP", "Exa SSH setup" },
        { "EXP_RACK_ALREADY_EXISTS", "Exp rack already exists: {0}" },
        { "EXP_RACK_CHECK_LOGS", "Exp rack check logs" },
        { "EXP_RACK_CREATED", "Exp rack created: {0}" },
        { "EXP_RACK_DB_SERVERS_ALREADY_EXISTS", "Exp rack DB servers already exists: {0}" },
        { "EXP_RACK_DB_SERVERS_CREATED", "Exp rack DB servers created: {0}" },
        { "EXP_RACK_DB_SERVERS_CREATION", "Exp rack DB servers creation" },
        { "EXP_RACK_DISC_FAIL_VALIDATE_INPUTS", "Exp rack disc fail validate inputs" },
        { "EXP_RACK_DISC_INPUT_FILE_CONTENTS", "Exp rack disc input file contents" },
        { "EXP_RACK_EXA_SERVERS_CREATION", "Exp rack exa servers creation" },
        { "EXP_RACK_FAILED_PLACING_CREDS", "Exp rack failed placing creds" },
        { "EXP_RACK_FETCH_SNMP_ID_FAIL", "Exp rack fetch SNMP ID fail" },
        { "EXP_RACK_PREP_ME_FAIL", "Exp rack prep me fail: {0}" },
        { "EXP_RACK_TGT_CREATED", "Exp rack tgt created" },
        { "EXP_RACK_TGT_FAIL_WITH_ERROR", "Exp rack tgt fail with error: {0}" },
        { "FAIL", "Fail" },
        { "FAILED", "Failed" },
        { "GD_NAME_CHECK", "Gd name check: {0}" },
        { "GD_NAME_CHECK_FAILED", "Gd name check failed: {0}" },
        { "GD_SIZE", "Gd size: {0}, {1}, {2}" },
        { "HOSTNAME_CHECK", "Hostname check: {0}" },
        { "HOSTNAME_IN_USE", "Hostname in use: {0}" },
        { "INVALID_HOSTNAME", "Invalid hostname: {0}, {1}" },
        { "INVALID_IP", "Invalid IP: {0}, {1}, {2}" },
        { "INVALID_SNMP_VAL_ERROR", "Invalid SNMP val error" },
        { "IP_CHECK", "IP check: {0}, {1}" },
        { "IP_IN_USE", "IP in use: {0}, {1}" },
        { "MANDATORY_PROP_VAL_MISSING_ERROR", "Mandatory prop val missing error" },
        { "MEM_CHECK", "Mem check" },
        { "MGMT_IP_ADDRESS_NOT_VALID_ERROR", "Mgmt IP address not valid error" },
        { "PASSED", "Passed" },
        { "PREREQ_CHECK_FAILED", "Prereq check failed" },
        { "RACK_SLOTS_COLLISSION_DB_SERVERS", "Rack slots collission DB servers" },
        { "RACK_SLOTS_COLLISSION_EXA_SERVERS", "Rack slots collission exa servers" },
        { "RACK_SLOT_INFORMATION_MISSING", "Rack slot information missing: {0}" },
        { "RACK_SLOT_INFORMATION_NOT_PROVIDED", "Rack slot information not provided: {0}" },
        { "RACK_TGT_CREATION_FAIL", "Rack tgt creation fail" },
        { "SERVER_PLACE_IN_RACK_AT_LOC", "Server place in rack at loc" },
        { "SNMP_SUB_SETUP", "SNMP sub setup" },
        { "USE_EXA_SNMP_CRED_TYPE_ERROR", "Use exa SNMP cred type error" },
        { "VALIDATE_PASSWORD", "Validate password: {0}, {1}" },
        { "VM_CPU_AND_FREE_CPU", "VM CPU and free CPU: {0}, {1}" },
        { "VM_MEM_AND_FREE_MEM", "VM mem and free mem: {0}, {1}" },
        { "VM_PREREQ_CHECK", "VM prereq check: {0}, {1}" },
        { "WAIT_FOR_VM", "Wait for VM" },
      };
}
