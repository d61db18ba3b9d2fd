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
        { "AGENT_NOT_AVAIL", "Agent not avail: {0}" },
        { "AGENT_SEARCH_HEADER", "Agent search header" },
        { "AGENT_VERSION_ERROR", "Agent version error" },
        { "CHECK_DETAIL_ERROR_MSG", "Check detail error" },
        { "CISCO_ETHERNET_SWITCH", "Cisco ethernet switch" },
        { "CISCO_ETHERNET_SWITCH_CREDENTIALS", "Cisco ethernet switch credentials" },
        { "COMPUTE_NODE_NOT_TARGET_ERROR", "Compute node not target error" },
        { "CRED_REF_NULL", "Cred ref null" },
        { "DBM_COMPONENT_ERROR", "Dbm component error" },
        { "DBM_CONTAINS_EXP_RACK", "Dbm contains exp rack" },
        { "DBM_DISCOVERY_ERROR", "Dbm discovery error" },
        { "DBM_DISCOVERY_HEADER", "Dbm discovery header" },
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
        { "INVALID_HOSTNAME_CREDCHECK", "Invalid hostname credcheck: {0}" },
        { "MONITORING_AGENTS_SEARCH_HEADER", "Monitoring agents search header" },
        { "NOT_DEFINED", "Not defined" },
        { "OPERATION_COMPLETED", "Operation completed" },
        { "PROMOTING_TARGETS", "Promoting targets" },
        { "RESTAPI", "Restapi" },
        { "SCHEMATIC_FILE_NOT_DEFAULT", "Schematic file not default" },
        { "SUBMIT", "Submit" },
        { "TARGET_NAME_NOT_UNIQUE", "Target name not unique: {0}" },
        { "TARGET_PROMOTION_FAILED", "Target promotion failed" },
        { "TARGET_PROMOTION_SUCCEEDED", "Target promotion succeeded" },
        { "TEST_CREDS_SUCCESS", "Test creds success" },
      };
}
