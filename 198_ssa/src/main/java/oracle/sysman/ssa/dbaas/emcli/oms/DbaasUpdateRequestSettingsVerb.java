/*
 * Implements an EM CLI verb that updates the DBaaS request settings from three string options:
 * future reservation length, maximum archive duration and default retirement period. Control runs
 * through base-class checks, option validation, an admin-role check and then
 * RequestSettingsOperation.updateRequestSettings, returning 0 on success and 254 on the failures
 * it detects.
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

/**
 * A verb that is used to update the request settings.
 */
public class DbaasUpdateRequestSettingsVerb extends SsaDbaasVerb
{
  private static final String   KEY_FUTURE_RESERVATION_LENGTH  = "future_reservation_length";
  private static final String   KEY_MAXIMUM_ARCHIVE_DURATION   = "maximum_archive_duration";
  private static final String   KEY_DEFAULT_RETIREMENT_PERIOD  = "default_retirement_period";

  /**
   * Method to execute the verb.
   * This method extracts the various options from the verb and updates the request settings with them.
   */
  @Override
  public int execute(
    Command   command,
    PrintStream out,
    PrintStream err)
  {
    try {
     int retCode = super.execute(command, out, err);
     if (retCode != 0) {
          return retCode;
     }

     // All three options use '=s', giving
     // "future_reservation_length=s,maximum_archive_duration=s,default_retirement_period=s"; the
     // values stay strings and are not parsed as numbers in this verb.
     String optionSpec = KEY_FUTURE_RESERVATION_LENGTH +"=s,"+KEY_MAXIMUM_ARCHIVE_DURATION+"=s,"+KEY_DEFAULT_RETIREMENT_PERIOD+"=s";

     CommandOptions opt = new CommandOptions(optionSpec);
     
     // The verb stops when the options have a problem.
     retCode = valOptions(command, opt, err);
     // A validation failure returns 254 rather than the code valOptions gave.
     if (retCode != 0) {
          return 254;
     }
     
     String futureReservationLength = opt.getStringArg(KEY_FUTURE_RESERVATION_LENGTH);
     String maximumArchiveDuration  = opt.getStringArg(KEY_MAXIMUM_ARCHIVE_DURATION);
     String defaultRetirementPeriod = opt.getStringArg(KEY_DEFAULT_RETIREMENT_PERIOD);


     // The map holds only the three String values, each under the same key as its option name.
     HashMap<String, Object> inputParams = new HashMap<String, Object>();
     inputParams.put(KEY_FUTURE_RESERVATION_LENGTH, futureReservationLength);
     inputParams.put(KEY_MAXIMUM_ARCHIVE_DURATION, maximumArchiveDuration);
     inputParams.put(KEY_DEFAULT_RETIREMENT_PERIOD, defaultRetirementPeriod);

     if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser())) {
     printErrorMsg("DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION");
     return 254;
     }

     RequestSettingsOperation requestSettingsOp = new RequestSettingsOperation();
     
     try {
       requestSettingsOp.updateRequestSettings(inputParams);
     } catch(SsaDbaasRequestSettingsException ssaDbaasRequestSettingsException) {
       printErrorMsg("DBAAS_REQ_SETTINGS_UPDATE_FAILURE");
       // A settings exception prints a fixed failure message followed by the exception's own text
       // on err.
       err.println(ssaDbaasRequestSettingsException.getMessage());
       return 254;
     }
     
     printInfoMsg("DBAAS_REQ_SETTINGS_UPDATE_SUCCESS");
     return 0;

    } catch (Exception e) {
     // Any other exception is logged with its stack and reported to the user only as CLI-20001.
     s_log.severe("Error occured while updating the Request Settings : ", e);
     printInternalErrorMsg("CLI-20001");
     return 254;
    }
  }
}
