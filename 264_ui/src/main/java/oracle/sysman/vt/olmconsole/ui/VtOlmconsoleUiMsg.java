package oracle.sysman.vt.olmconsole.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by VtOlmconsoleUiUtils.
 */
public class VtOlmconsoleUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "VT_LINUX_KSPLICE_HOSTS_NO_ROWS_SELECTED_ERROR", "Vt linux ksplice hosts no rows selected error" },
        { "VT_LINUX_KSPLICE_JOB_ERROR_MSG_COMMAND_NOT_FOUND", "Vt linux ksplice job error msg command not found" },
        { "VT_LINUX_KSPLICE_JOB_ERROR_MSG_EMDURL_NOT_FOUND", "Vt linux ksplice job error msg emdurl not found: {0}, {1}" },
        { "VT_LINUX_KSPLICE_JOB_ERROR_MSG_INVALID_UNAME_MSG", "Vt linux ksplice job error msg invalid uname: {0}" },
        { "VT_LINUX_KSPLICE_JOB_ERROR_MSG_USER_DOESNOTHAVE_PRIVILEGES", "Vt linux ksplice job error msg user doesnothave privileges" },
        { "VT_LINUX_KSPLICE_JOB_MSG_PATCHING_COMMAND_STATUS", "Vt linux ksplice job msg patching command status: {0}, {1}, {2}" },
        { "VT_LINUX_KSPLICE_JOB_MSG_RUN_REFRESH_COLLECTION", "Vt linux ksplice job msg run refresh collection" },
        { "VT_LINUX_KSPLICE_PATCHING", "Vt linux ksplice patching" },
        { "VT_LINUX_KSPLICE_PATCHING_FAILURE_SUMMARY", "Vt linux ksplice patching failure summary" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_CONF_PASSWD_NOT_ENTERED_ERROR", "Vt linux ksplice patching host conf passwd not entered error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NAME_NOT_ENTERED_ERROR", "Vt linux ksplice patching host cred name not entered error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NOT_ENTERED_ERROR", "Vt linux ksplice patching host cred not entered error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_CRED_NOT_SELECTED_ERROR", "Vt linux ksplice patching host cred not selected error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_KERNEL_UPDATES", "Vt linux ksplice patching host details install kernel updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_KERNEL_UPDATES_MSG", "Vt linux ksplice patching host details install kernel updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_USER_SPACE_UPDATES", "Vt linux ksplice patching host details install user space updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_INSTALL_USER_SPACE_UPDATES_MSG", "Vt linux ksplice patching host details install user space updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REFRESH_DIA_MSG", "Vt linux ksplice patching host details refresh dia: {0}" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_KERNEL_UPDATES", "Vt linux ksplice patching host details remove kernel updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_KERNEL_UPDATES_MSG", "Vt linux ksplice patching host details remove kernel updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_USER_SPACE_UPDATES", "Vt linux ksplice patching host details remove user space updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_REMOVE_USER_SPACE_UPDATES_MSG", "Vt linux ksplice patching host details remove user space updates" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_DETAILS_USER_DOES_NOT_ACESS_KSPLICE_MSG", "Vt linux ksplice patching host details user does not acess ksplice: {0}" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_PASSWD_NOT_ENTERED_ERROR", "Vt linux ksplice patching host passwd not entered error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_PWD_MISMATCH_ERROR", "Vt linux ksplice patching host pwd mismatch error" },
        { "VT_LINUX_KSPLICE_PATCHING_HOST_UNAME_NOT_ENTERED_ERROR", "Vt linux ksplice patching host uname not entered error" },
        { "VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_ERROR", "Vt linux ksplice remove kernel patches no rows selected error" },
        { "VT_LINUX_KSPLICE_REMOVE_KERNEL_PATCHES_NO_ROWS_SELECTED_FAILURE_SUMMARY", "Vt linux ksplice remove kernel patches no rows selected failure summary" },
        { "VT_OLMCONSOLE_HOME_NEW_TARGET_FLUX", "Vt olmconsole home new target flux" },
        { "VT_OLMCONSOLE_HOME_RETIRED_TARGET_FLUX", "Vt olmconsole home retired target flux" },
        { "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_DELETED", "Vt olmconsole host flux tooltip deleted: {0}, {1}" },
        { "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_NEW", "Vt olmconsole host flux tooltip new: {0}, {1}" },
        { "VT_OLMCONSOLE_KSPLICE_DISABLED_LINUX_HOSTS", "Vt olmconsole ksplice disabled linux hosts" },
        { "VT_OLMCONSOLE_KSPLICE_ENABLED_LINUX_HOSTS", "Vt olmconsole ksplice enabled linux hosts" },
        { "VT_OLMCONSOLE_TARGET_HOME_CPU_BAR", "Vt olmconsole target home CPU bar" },
        { "VT_OLMCONSOLE_TARGET_HOME_CPU_X_AXIS", "Vt olmconsole target home CPU x axis" },
        { "VT_OLMCONSOLE_TARGET_HOME_HOST_LIST", "Vt olmconsole target home host list: {0}, {1}" },
        { "VT_OLMCONSOLE_TARGET_HOME_MEMORY_BAR", "Vt olmconsole target home memory bar" },
        { "VT_OLMCONSOLE_TARGET_HOME_MEMORY_X_AXIS", "Vt olmconsole target home memory x axis" },
        { "VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_1", "Vt olmconsole target home perc util column 1" },
        { "VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_2", "Vt olmconsole target home perc util column 2" },
        { "VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_3", "Vt olmconsole target home perc util column 3" },
        { "VT_OLMCONSOLE_TARGET_HOME_PERC_UTIL_COLUMN_4", "Vt olmconsole target home perc util column 4" },
        { "VT_OLMCONSOLE_TARGET_HOME_PERF_TOOLTIP", "Vt olmconsole target home perf tooltip: {0}, {1}, {2}, {3}" },
      };
}
