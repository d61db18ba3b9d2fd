/*
 * Handles the EXAchk autorun scheduling action in two phases. setupTarget() validates each command
 * string of an AHFCommand payload, keys it by its AUTORUN_ID, and stores the joined set on the
 * target as the AUTORUNS scalar. execute() later runs as the job step on that target, resolving a
 * remote host to its access point. executeActionCommands() then stops autoruns, applies or unsets
 * each stored autorun with exachk, and restarts autoruns on the local host. Validation errors are
 * raised as AHFException with HTTP 400, and command failures as ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.net.HttpURLConnection;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.provisioning.Util;

/** Handles AHF schedule autorun actions
 *
 */
public class AHFScheduleAutorunAction extends AHFAction implements Function {
    private static Logger logger = Logger.getLogger(AHFScheduleAutorunAction.class);
    private final static String ACTION_NAME = "ScheduleAutorun";

    @Override
    public String validate(AHFPayload ahfPayload) throws AHFException {
        // The payload-level check always passes; the real checks run per command in the private
        // validate(String) called from setupTarget().
        return "";
    }

    /**
     * Checks one autorun option string and returns it normalised. Several rules may fail, but each
     * overwrites errorMsg, so only the last failing rule is reported.
     */
    private String validate(String autorunOptions) throws AHFException {
        String errorMsg = null;

        Matcher matcher = AHFConstants.PATTERN_OPERATION.matcher(autorunOptions);
        String operation = ";OPERATION=C";
        // When no OPERATION is present, ";OPERATION=C" is appended so the stored string always
        // carries an operation.
        if (matcher.find()) {
            operation = matcher.group(1);
        } else {
            autorunOptions = autorunOptions + operation;
        }

        logger.info("ScheduleAutorun: No OPERATION attribute provided, setting it to 'C' (Create) -  " + autorunOptions);

        matcher = AHFConstants.PATTERN_AUTORUN_SCHEDULE.matcher(autorunOptions);
        String schedule = matcher.find() ? matcher.group(1) : "";

        matcher = AHFConstants.PATTERN_AUTORUN_PROFILE.matcher(autorunOptions);
        String profile = matcher.find() ? matcher.group(1) : "";

        matcher = AHFConstants.PATTERN_AUTORUN_INCLUDECHK.matcher(autorunOptions);
        String includeChecks = matcher.find() ? matcher.group(1) : "";

        matcher = AHFConstants.PATTERN_AUTORUN_EXCLUDECHK.matcher(autorunOptions);
        String excludeChecks = matcher.find() ? matcher.group(1) : "";

        matcher = AHFConstants.PATTERN_AUTORUN_INCLUDEPROFILE.matcher(autorunOptions);
        String includeProfiles = matcher.find() ? matcher.group(1) : "";

        matcher = AHFConstants.PATTERN_AUTORUN_EXCLUDEPROFILE.matcher(autorunOptions);
        String excludeProfiles = matcher.find() ? matcher.group(1) : "";

        String tag = "";
        String retention = "";
        // operation is either the matched group or the whole default ";OPERATION=C", so both "C"
        // and a value ending in "=C" mean create, which needs a schedule.
        if ((operation.equals("C") || operation.endsWith("=C")) && schedule.isEmpty()) {
            errorMsg = "No AUTORUN_SCHEDULE attribute provided for the new autorun -  "  + autorunOptions;
        }


        if (autorunOptions.contains("-profile ") && autorunOptions.contains("-includeprofile ")) {
            errorMsg = "Can't use -includeprofile and -profile options together -  "  + autorunOptions;
        }

        if (autorunOptions.contains("-excludeprofile ") && autorunOptions.contains("-includeprofile ")) {
            errorMsg = "Can't use -includeprofile and -excludeprofile options together -  "  + autorunOptions;
        }

        if (autorunOptions.contains("-tag ")) {
            matcher = AHFConstants.PATTERN_AUTORUN_TAG.matcher(autorunOptions);
            tag = matcher.find() ? matcher.group(1) : "";
            if (tag.isEmpty()) {
                errorMsg = "Invalid -tag attribute -  "  + autorunOptions;
            }
        }

        if (autorunOptions.contains("collection_retention")) {
            matcher = AHFConstants.PATTERN_AUTORUN_RETENTION.matcher(autorunOptions);
            retention = matcher.find() ? matcher.group(1) : "";
            if (retention.isEmpty()) {
                errorMsg = "Invalid collection_retention attribute -  "  + autorunOptions;
            } else if (Integer.valueOf(retention) <= 0) {
                errorMsg = "Invalid collection_retention value -  "  + autorunOptions;
            }
        }

        if (errorMsg != null) {
            throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, errorMsg, HttpURLConnection.HTTP_BAD_REQUEST, new String[]{"commands"});
        } else {
            // Drops a trailing semicolon, then removes spaces around the remaining ones, e.g.
            // "AUTORUN_SCHEDULE=3 ; OPERATION=C ;" becomes "AUTORUN_SCHEDULE=3;OPERATION=C".
            autorunOptions = autorunOptions.replaceAll("\\s*;\\s*$", "");
            autorunOptions = autorunOptions.replaceAll("\\s*;\\s*", ";");
            return autorunOptions;
        }
    }

    /**
     * Validates the autorun commands of the payload and stores them on the target.
     */
    @Override
    public void setupTarget(Target target,AHFPayload ahfActionPayload) throws AHFException {
            AHFCommand ahfPayload = (AHFCommand) ahfActionPayload;
            logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME, ahfPayload));

            Map<String, String> autoruns = new HashMap<String, String>();
            autoruns.clear();

            if (ahfPayload.getCommands() == null || ahfPayload.getCommands().length == 0) {
                logger.warning("No EXAchk schedule command(s) provided for target : " + ahfPayload.getTarget().getHost());
            }

            if (ahfPayload.getCommands() != null) {
            for (String autorunOptions : ahfPayload.getCommands()) {
                logger.info("ScheduleAutorun autorunOptions: " + autorunOptions);

                // Each command needs an AUTORUN_ID, which also keys the map, so a later command
                // with the same ID replaces an earlier one.
                Matcher matcher = AHFConstants.PATTERN_AUTORUN_ID.matcher(autorunOptions);
                String autorunId = matcher.find() ? matcher.group(1) : "";
                if (autorunId.isEmpty()) {
                    String errorMsg = "No AUTORUN_ID provided - "  + autorunOptions;
                    throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, errorMsg, HttpURLConnection.HTTP_BAD_REQUEST, new String[]{"commands"});
                }

                String validAutorun = validate(autorunOptions);
                autoruns.put(autorunId, validAutorun);
            }
            }

            // Reached with an empty map when commands are null or empty, so the earlier warning is
            // always followed by this error.
            if (autoruns.isEmpty()) {
                String errorMsg = "No valid autorun provided";
                throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, errorMsg, HttpURLConnection.HTTP_BAD_REQUEST, new String[]{"commands"});
             }

            // Autoruns are joined with "~" in HashMap order, so the stored order is not the order
            // given; executeActionCommands() splits on the same separator.
            String allAutoruns = String.join("~", new ArrayList<String>(autoruns.values()));
                        logger.info("ScheduleAutorun Autoruns:" + allAutoruns);

            // Any tool other than exachk is only logged; AHF_TOOL below is always written as
            // "exachk".
            if (ahfPayload.getTool() == null || !ahfPayload.getTool().equalsIgnoreCase("exachk")) {
                logger.warning("ScheduleAutorun: Unsupported tool, only 'exachk' supported -  " + ahfPayload.getTool());
            }

            try {
                        AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
                        AHFUtil.writeScalar(target, "AUTORUNS", "\"" + allAutoruns + "\"");
                        AHFUtil.writeScalar(target, "AHF_TOOL", "exachk");
                } catch (Exception e) {
                        logger.warning("Target setup failed");
                        throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, "Target setup failed - " + e.getMessage(), HttpURLConnection.HTTP_INTERNAL_ERROR, new String[]{"commands"});
                }
        }

  @Override
  public java.lang.Object execute(ExecutionContext ctx, java.lang.Object[] args) throws ProcedureException {
    Connection repConn = null;
    try {
      repConn = ctx.getContextConnection();

      if (repConn != null) {
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if (procManager != null) {

          ctx.getExecutionData();

          Target target = ctx.getCurrentTarget();
          String targetName = target.getName();
          String targetType = target.getType();
          ctx.writeOutput("\nTarget: " + targetName);
          ctx.writeOutput("\nTarget Type: " + targetType);

          TMAuthScheme authScheme = getAuthScheme(target);
          // For a remote host the commands run on its access point, while the auth scheme stays
          // the one taken from the original target.
          if (target.getType().equals("oracle_si_host_remote"))  {
              ManageableEntity apTarget = getAccessPoint(repConn, target);
              targetName = apTarget.getName();
              targetType = apTarget.getType();
          }

          AHFActionCommandHandler commandHandler = new AHFActionCommandHandler(
                                                        targetName, targetType, authScheme, ctx);
          executeActionCommands(commandHandler);
        }
      }
    } catch (final Throwable ex) {
      logger.severe(ex.getMessage(), ex);
      try {
            // If reporting the error itself fails, that second error is thrown instead of the
            // original one.
            Util.reportError(ctx, ex);
          } catch (Throwable ex1) {
            logger.severe(ex1.toString());
            throw new ProcedureException(ex1.getMessage(), ex1);
           }
       throw new ProcedureException(ex.getMessage(), ex);
    }
    return null;
  }

  private void executeActionCommands(AHFActionCommandHandler commandHandler) throws ProcedureException {
      Target target = commandHandler.getTarget();
      // Just stop all autostarted autoruns
      commandHandler.execute("/opt/oracle.ahf/bin/exachk -autostop", true);

      String autorunsParam = ((ScalarValue) target.getProperty("AUTORUNS")).getActualValue();
      String[] autoruns = autorunsParam.split("~");

      String operation = null;
      boolean failed = false;
      for (String autorun : autoruns) {
          Matcher matcher = AHFConstants.PATTERN_AUTORUN_ID.matcher(autorun);
          String autorunId = matcher.find() ? matcher.group(1) : "";
          matcher = AHFConstants.PATTERN_OPERATION.matcher(autorun);
          operation = matcher.find() ? matcher.group(1) : "";
          // Everything from ";AUTORUN_ID=" onward is cut off, so options placed after the ID, such
          // as OPERATION, are not passed on; e.g. "AUTORUN_SCHEDULE=3;AUTORUN_ID=x;OPERATION=C"
          // gives "AUTORUN_SCHEDULE=3".
          String options = autorun.replaceAll(";\\s*AUTORUN_ID=.*", "");

          String ahfCommand = null;
          // Operation "D" clears all settings of that ID; any other operation sets the options for
          // the local node only.
          if (operation.equalsIgnoreCase("D")) {
              ahfCommand = String.format("/opt/oracle.ahf/bin/exachk -id %s -unset all", autorunId);
          } else {
              ahfCommand = String.format("/opt/oracle.ahf/bin/exachk -id %s -set \"%s\" -localonly", autorunId, options);
              // Collapses doubled quotes left when the options already begin or end with a quote
              // inside the quoted -set argument.
              ahfCommand = ahfCommand.replaceAll("\"\"", "\"");
          }

          try {
              logger.info("AHF Command: " + ahfCommand);
              AHFCTLCommand result = commandHandler.execute(ahfCommand);
              // A positive exit code is recorded but does not stop the loop, so the remaining
              // autoruns are still applied.
              if (result.getExitCode() > 0) {
                  failed = true;
              }
          } catch (ProcedureException pe) {
              // restart the autoruns on the local host
              commandHandler.execute("/opt/oracle.ahf/bin/exachk -autostart -localonly");
              throw new ProcedureException("\nWARNING: EXAchk command with -localonly option failed, check the output.");
          }
      }

      // restart the autoruns on the local host
      commandHandler.execute("/opt/oracle.ahf/bin/exachk -autostart -localonly");

      // Raised only after the restart, so a command error still leaves the autoruns running.
      if (failed) {
          throw new ProcedureException("\nWARNING: EXAchk command failed, check the output.");
      }
  }
}
