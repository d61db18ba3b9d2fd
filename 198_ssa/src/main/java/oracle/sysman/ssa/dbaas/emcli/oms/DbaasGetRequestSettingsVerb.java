/*
 * Shows the global request settings: future reservation length, maximum archive duration and
 * default retirement period. After the base verb's checks, an empty option spec and an SSA admin
 * role check, it reads the settings map and prints the three values, each looked up under its key.
 * A failure to read the settings prints its own message and the exception text. Anything else is
 * logged and reported as an internal error. Both of these paths return 254.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.setup.RequestSettingsOperation;
import oracle.sysman.ssa.dbaas.model.setup.exception.SsaDbaasRequestSettingsException;

public class DbaasGetRequestSettingsVerb extends SsaDbaasVerb
{

  /**
   * These are the keys into the map returned by getRequestSettings. A missing key prints as
   * "null", because the value is concatenated into the output line.
   */
  private static final String KEY_FUTURE_RESERVATION_LENGTH = "future_reservation_length";
  private static final String KEY_MAXIMUM_ARCHIVE_DURATION = "maximum_archive_duration";
  private static final String KEY_DEFAULT_RETIREMENT_PERIOD = "default_retirement_period";


  @Override
  public int execute(Command command, PrintStream out, PrintStream err)
  {
    try
    {
      int retCode = super.execute(command, out, err);
      if (retCode != 0)
      {
        return retCode;
      }
      String optionSpec = "";
      CommandOptions opt = new CommandOptions(optionSpec);
      retCode = opt.readOptions(command.getOptions(), m_locale);
      if (retCode != 0)
      {
        return retCode;
      }
      //check for SSA ADMIN role
      if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser()))
      {
        printErrorMsg("DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION");
        return 254;
      }
      HashMap<String, String> requestSettingsMap;
      // This inner try separates a settings-read failure, reported with its own message, from the
      // generic handler below.
      try
      {
        RequestSettingsOperation requestSettingsOp = new RequestSettingsOperation();
        requestSettingsMap = requestSettingsOp.getRequestSettings();
      }
      catch (SsaDbaasRequestSettingsException ssaDbaasRequestSettingsException)
      {
        printErrorMsg("DBAAS_REQ_SETTINGS_GET_FAILURE");
        err.println(ssaDbaasRequestSettingsException.getMessage());
        return 254;
      }
      m_out.println("\t Future Reservation Length  : " + requestSettingsMap.get(KEY_FUTURE_RESERVATION_LENGTH));
      m_out.println("\t Maximum Archive Duration : " + requestSettingsMap.get(KEY_MAXIMUM_ARCHIVE_DURATION));
      m_out.println("\t Default Retirement Period : " + requestSettingsMap.get(KEY_DEFAULT_RETIREMENT_PERIOD));

      printInfoMsg("DBAAS_REQ_SETTINGS_GET_SUCCESS");
      return 0;
    }
    catch (Exception e)
    {
      //catch most exceptions here
      s_log.severe("Error occured while retrieving the request settings : ", e);
      printInternalErrorMsg("CLI-20001");
      return 254;
    }
  }
}
