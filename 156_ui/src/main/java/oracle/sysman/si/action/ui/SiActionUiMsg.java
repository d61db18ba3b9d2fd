package oracle.sysman.si.action.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiHostAdminModelBean, SiHostAdminTrainViewBean and SiIbSwitchAdminModelBean.
 */
public class SiActionUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ADMIN_NOT_APPLICABLE", "Admin not applicable" },
        { "ADMIN_NOT_APPLICABLE_DETAIL", "Admin not applicable detail" },
        { "BAD_CREDENTIAL_ERROR_LABEL", "Bad credential error" },
        { "CLEAR_ERROR_CNTRS_LABEL", "Clear error cntrs" },
        { "CLEAR_PERF_CNTRS_LABEL", "Clear perf cntrs" },
        { "CREDS_INSTRUCTION_LABEL", "Creds instruction" },
        { "CRED_VALIDATION_EXCEPTION", "Cred validation exception" },
        { "DISABLE_SWITCH_PORT_LABEL", "Disable switch port" },
        { "ENABLE_SWITCH_PORT_LABEL", "Enable switch port" },
        { "ENTER_CREDENTIALS_LABEL", "Enter credentials" },
        { "FAILED_GETTING_UNUSED_ALERTRULE_LABEL", "Failed getting unused alertrule" },
        { "HOST_PROCESS_NAME", "Host process name" },
        { "IBSWITCH_PROCESS_NAME", "Ibswitch process name" },
        { "IB_ADMIN_JOB_DESC", "Ib admin job desc" },
        { "JOB_SUBMITTING_LABEL", "Job submitting" },
        { "JOB_SUBMIT_FAILED_LABEL", "Job submit failed" },
        { "JOB_SUBMIT_PASSED_LABEL", "Job submit passed" },
        { "NO_AGENT_SELECTED_LABEL", "No agent selected" },
        { "NO_COMMAND_PARAMETERS_SELECTED_LABEL", "No command parameters selected" },
        { "NO_COMMAND_SELECTED_LABEL", "No command selected" },
        { "NO_COMMUNITY_SELECTED_LABEL", "No community selected" },
        { "NO_VERSION_SELECTED_LABEL", "No version selected" },
        { "OPERATION_COMPLETED_LABEL", "Operation completed" },
        { "PORT_LABEL", "Port" },
        { "SETUP_SNMP_SUBSCRIPTION_LABEL", "Setup SNMP subscription" },
        { "SNMP_COMM_USER_STRING", "SNMP comm user" },
        { "SNMP_TRAP_VERSION", "SNMP trap version" },
        { "SNMP_VERSION_2C", "SNMP version 2 c" },
        { "SNMP_VERSION_3", "SNMP version 3" },
        { "SWITCH_CONFIGURATION_NOT_FETCHED_YET", "Switch configuration not fetched yet" },
        { "SWITCH_LED_OFF_LABEL", "Switch led off" },
        { "SWITCH_LED_ON_LABEL", "Switch led on" },
        { "TARGET_PREF_CREDS_UNAVAIL_LABEL", "Target pref creds unavail" },
      };
}
