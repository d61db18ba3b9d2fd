package oracle.sysman.xa.dbmdiscovery.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ComponentsPageModel, CredentialsPageModel and DbmConversionCredentialsViewBean.
 */
public class XaDbmDiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_CREDENTIALS", "Agent credentials" },
        { "AGENT_NOT_ALLOCATED", "Agent not allocated" },
        { "AGENT_NOT_AVAIL", "Agent not avail: {0}" },
        { "AGENT_SEARCH_HEADER", "Agent search header" },
        { "AGENT_VERSION_ERROR", "Agent version error" },
        { "ARISTA_SWITCH_CREDENTIALS", "Arista switch credentials" },
        { "ARISTA_SWITCH_MON_CREDS", "Arista switch mon creds" },
        { "ARISTA_SWITCH_SNMP_CREDS", "Arista switch SNMP creds" },
        { "CELL_ADMIN_CREDS_HEADER", "Cell admin creds header" },
        { "CELL_MON_CREDS_HEADER", "Cell mon creds header" },
        { "CELL_ROOT_CREDS_HEADER", "Cell root creds header" },
        { "CELL_SNMP_CREDENTIALS", "Cell SNMP credentials" },
        { "CHECK_DETAIL_ERROR_MSG", "Check detail error" },
        { "CISCO_ETHERNET_SWITCH", "Cisco ethernet switch" },
        { "CISCO_ETHERNET_SWITCH_CREDENTIALS", "Cisco ethernet switch credentials" },
        { "CISCO_SWITCH_MON_CREDS", "Cisco switch mon creds" },
        { "CISCO_SWITCH_SNMP_CREDS", "Cisco switch SNMP creds" },
        { "COMPUTENODE_ADMIN_CREDS_HEADER", "Computenode admin creds header" },
        { "COMPUTENODE_SNMP_MON_CRED", "Computenode SNMP mon cred" },
        { "COMPUTE_NODE_NOT_TARGET_ERROR", "Compute node not target error" },
        { "COMPUTE_NODE_SERVER_ILOM_REST_CREDS", "Compute node server ILOM REST creds" },
        { "CRED_REF_NULL", "Cred ref null" },
        { "DBM_COMPONENT_ERROR", "Dbm component error" },
        { "DBM_CONTAINS_EXP_RACK", "Dbm contains exp rack" },
        { "DBM_DISCOVERY_ERROR", "Dbm discovery error" },
        { "DBM_DISCOVERY_HEADER", "Dbm discovery header" },
        { "DBM_DISCOVERY_RESULT_HEADER", "Dbm discovery result header: {0}" },
        { "DBM_DISCOVERY_SUMMARY2", "Dbm discovery summary 2" },
        { "DBM_DISCOVERY_SUMMARY3", "Dbm discovery summary 3" },
        { "DBM_DISCOVERY_TRAIN_HEADER", "Dbm discovery train header" },
        { "DBM_NO_COMPONENT_ERROR", "Dbm no component error" },
        { "DBM_PROMOTE_ERROR", "Dbm promote error" },
        { "DBM_REDISCOVERY_ERROR", "Dbm rediscovery error" },
        { "DBM_REDISCOVERY_ERROR2", "Dbm rediscovery error 2" },
        { "ERROR", "Error" },
        { "ETHERNET_CREDENTIALS", "Ethernet credentials" },
        { "ETHERNET_SWITCH", "Ethernet switch" },
        { "EXA_SCALE_ALREADY_DISC_INSTR", "Exa scale already disc instr" },
        { "EXA_SCALE_ALREADY_DISC_NOT_ASSOC", "Exa scale already disc not assoc: {0}" },
        { "EXA_SCALE_STEP_NOT_CONFIG_INSTR", "Exa scale step not config instr" },
        { "EXA_SCALE_STEP_NOT_SUPPORT_EXA_SCALE_INSTR", "Exa scale step not support exa scale instr" },
        { "HOST_SEARCH_HEADER", "Host search header" },
        { "HW_COMP_MULTIPLE_SCHEMATIC_FILES", "Hw comp multiple schematic files" },
        { "IBSWITCH_ILOM_ADMIN_CREDS", "Ibswitch ILOM admin creds" },
        { "IBSWITCH_SNMP_CREDS", "Ibswitch SNMP creds" },
        { "IB_SWITCH_CREDS", "Ib switch creds" },
        { "INVALID_HOSTNAME_CREDCHECK", "Invalid hostname credcheck: {0}" },
        { "MONITORING_AGENTS_SEARCH_HEADER", "Monitoring agents search header" },
        { "NOT_DEFINED", "Not defined" },
        { "OPERATION_COMPLETED", "Operation completed" },
        { "PDU_CREDENTIALS", "PDU credentials" },
        { "PDU_HTTP_CREDS", "PDU HTTP creds" },
        { "PDU_SNMP_CREDS", "PDU SNMP creds" },
        { "PROMOTING_TARGETS", "Promoting targets" },
        { "RESTAPI", "Restapi" },
        { "RESTAPI_VALIDATION_ERROR_INSTR", "Restapi validation error instr" },
        { "SCHEMATIC_FILE_NOT_DEFAULT", "Schematic file not default" },
        { "SERVER_ILOM_CREDS", "Server ILOM creds" },
        { "SNMPV1_CUMMUNITY_STRING_WARN", "Snmpv 1 cummunity string warn" },
        { "SUBMIT", "Submit" },
        { "SUPPLY_CELL_ADMIN_CRED", "Supply cell admin cred" },
        { "SUPPLY_EXACLI_MON_CRED", "Supply exacli mon cred" },
        { "SUPPLY_RESTAPI_MON_CRED", "Supply restapi mon cred" },
        { "SUPPLY_ROOT_CRED", "Supply root cred" },
        { "TARGET_NAME_NOT_UNIQUE", "Target name not unique: {0}" },
        { "TARGET_PROMOTION_FAILED", "Target promotion failed" },
        { "TARGET_PROMOTION_SUCCEEDED", "Target promotion succeeded" },
        { "TEST_CREDS_SUCCESS", "Test creds success" },
      };
}
