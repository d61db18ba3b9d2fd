/*
 * Stores AHF upgrade settings from a REST payload on a job target, then runs them on the host with
 * ahfctl. setupTarget normalizes the auto-upgrade, installer-removal and filesystem-type flags
 * through regex patterns, with a default for each. It writes those values and the stage location,
 * frequency and temp location as scalar properties on the Target. When the job runs, execute
 * resolves the host identity and builds an AHFActionCommandHandler. executeActionCommands reads
 * the stored properties back through that handler's target to build one shell line, so setupTarget
 * has to run first.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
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
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;
import oracle.sysman.xa.provisioning.Util;

/*
 * 
 * This class Configures Upgrade setting like AutoUpgrage and Removal of the Installer Package  
 * after the upgrade completes
 * 
 *
 */

public class AHFConfigureUpgradeAction extends AHFAction implements Function {
	private static Logger logger = Logger.getLogger(AHFConfigureUpgradeAction.class);
	private final static String ACTION_NAME = "ConfigureUpgrade";


	/**
	 * No checks are made, and any payload yields an empty string.
	 */
	@Override
	public String validate(AHFPayload ahfPayload) throws AHFException {
		return "";
	}

	@Override
	public void setupTarget(Target target, AHFPayload ahfActionPayload) throws AHFException {
		// The cast sits outside the try block, so a payload of another subtype fails with
		// ClassCastException rather than AHFException.
		AHFUpgradeConfiguration ahfPayload = (AHFUpgradeConfiguration)ahfActionPayload;
		logger.info(String.format("Setting up target '%s'' for '%s'' action with data - %s ", target, ACTION_NAME,  ahfPayload), new Object[0]);

		// A null flag leaves setAutoupgrade false and writes no property, so no -autoupgrade
		// option is emitted later. A non-null value with no PATTERN_ON_OFF match still sets the
		// property, to "off".
		String autoupgrade = null;
		boolean setAutoupgrade = false;
		if (ahfPayload.getAutoUpgrade() != null) {
			Matcher matcher = AHFConstants.PATTERN_ON_OFF.matcher(ahfPayload.getAutoUpgrade());
			autoupgrade = matcher.find() ? matcher.group(1) : "off";
			setAutoupgrade = true;

		}

		String removeInstaller = null;
		boolean setRemoveInstaller = false;
		// Same scheme as auto-upgrade: null means leave unset, and an unmatched value becomes
		// "no".
		if (ahfPayload.getRemoveInstaller()!=null) {
			Matcher matcher = AHFConstants.PATTERN_YES_NO.matcher(ahfPayload.getRemoveInstaller());
			removeInstaller = matcher.find() ? matcher.group(1) : "no";
			setRemoveInstaller = true;

		}

		String fstype = null;
		boolean setFstype = false;
		// An unmatched filesystem type falls back to "local".
		if (ahfPayload.getFsType()!=null) {
			Matcher matcher = AHFConstants.PATTERN_FSTYPE.matcher(ahfPayload.getFsType());
			fstype = matcher.find() ? matcher.group(1) : "local";
			setFstype = true;
		}

		// Any failure while writing, including a null payload target at the next line, is rethrown
		// as a 400 AHFException with "target" as the message parameter and the original message as
		// detail.
		try {
			AHFUtil.writeScalar(target, "DATABASE_MACHINE", ahfPayload.getTarget().getDbm());
			AHFUtil.writeScalar(target, "STAGE_LOCATION", ahfPayload.getStageLocation());
			if (setAutoupgrade) {
				AHFUtil.writeScalar(target, "UPGRADE_AUTOUPGRADE", autoupgrade);
			}
			if (setRemoveInstaller) {
				AHFUtil.writeScalar(target, "UPGRADE_REMOVEINSTALLER", removeInstaller);
			}
			if (setFstype) {
				AHFUtil.writeScalar(target, "UPGRADE_FSTYPE", fstype);
			}
			// Only 1 to 30 is stored. A frequency of 0 or 31 writes nothing, and setupgrade then
			// gets no -frequency option.
			if(ahfPayload.getFrequency() >= 1 && ahfPayload.getFrequency() <= 30 )
			{
				AHFUtil.writeScalar(target, "UPGRADE_FREQUENCY", ahfPayload.getFrequency()   + "" );
			}
			AHFUtil.writeScalar(target, "UPGRADE_TMPLOC", ahfPayload.getTempLocation());


		} catch (Exception e) {
			throw new AHFException(AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR, e.getMessage(), 400, new String [] {"target"});
		}

	}

	@Override
	public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
		Connection repConn = null;

		try {

			// With no context connection or no procedure manager, execute returns null without
			// running any command.
			repConn = execContext.getContextConnection();
			if (repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				if (procManager != null) {

					execContext.getExecutionData();
					Target target = execContext.getCurrentTarget();
					String targetName = target.getName();
					String targetType = target.getType();
					execContext.writeOutput("\nTarget: " + targetName);
					execContext.writeOutput("\nTarget Type: " + targetType);

					// The auth scheme comes from the job's own target, before any switch to the
					// access point's name and type.
					TMAuthScheme authScheme = getAuthScheme(target);
					// For this type, the entity found through getAccessPoint supplies the name and
					// type for the command handler.
					if (target.getType().equals("oracle_si_host_remote")) {
						// this is the case where target is created using compute remote type 
						// this target represent access point and we need to get managed cluster 
						// target  through relation table
						ManageableEntity apTarget = getAccessPoint(repConn, target);
						targetName= apTarget.getName();
						targetType = apTarget.getType();
					} 

					AHFActionCommandHandler commandHandler = new AHFActionCommandHandler(targetName, targetType, authScheme, execContext);
					executeActionCommands(commandHandler);
				}
			}
			return null;
		} catch (Throwable ex) {
			// Every Throwable is logged and reported through Util.reportError, then rethrown as
			// ProcedureException. If reporting itself fails, that second error is the one thrown,
			// and the first survives only in the log.
			logger.severe(ex.getMessage(), ex);
			try {
				Util.reportError(execContext, ex);
			} catch (Throwable ex1){
				logger.severe(ex1.toString(),new Object[0]);
				throw new ProcedureException(ex1.getMessage(), ex1); 
			}
			throw new ProcedureException(ex.getMessage(), ex);
		}

	}

	/**
	 * Builds one line joined by "; ", so the shell runs each step whether or not the previous one
	 * succeeded. With stage /s, auto-upgrade on and frequency 7, the line is: mkdir -p '/s';
	 * ahfctl getupgrade -all ; ahfctl setupgrade -swstage '/s' -autoupgrade on -frequency 7;
	 * ahfctl getupgrade -all.
	 */
	private void executeActionCommands(AHFActionCommandHandler commandHandler) throws ProcedureException {
		List<String> ahfCommands = new ArrayList<String>();
		Target target = commandHandler.getTarget();
		// A missing property reads as null, and empty strings below are skipped the same way as
		// null.
		String stageLocation = ((target.getProperty("STAGE_LOCATION")!=null)? ((ScalarValue)target.getProperty("STAGE_LOCATION")).getActualValue():null);
		String autoUpgradeFlag = ((target.getProperty("UPGRADE_AUTOUPGRADE")!=null)? ((ScalarValue)target.getProperty("UPGRADE_AUTOUPGRADE")).getActualValue():null);
		String frequency = ((target.getProperty("UPGRADE_FREQUENCY")!=null)? ((ScalarValue)target.getProperty("UPGRADE_FREQUENCY")).getActualValue():null);
		String removeInstaller = ((target.getProperty("UPGRADE_REMOVEINSTALLER")!=null)? ((ScalarValue)target.getProperty("UPGRADE_REMOVEINSTALLER")).getActualValue():null);

		// Only the stage location is shell-quoted here; the flag values are passed as stored.
		String quotedStageLocation = (stageLocation != null) ? shellQuote(stageLocation) : null;
		StringBuilder upgradeSettings = new StringBuilder() ;
		if (stageLocation != null && !stageLocation.isEmpty()) {
			ahfCommands.add(String.format("mkdir -p %s", quotedStageLocation));
		}
		// Running getupgrade before and after setupgrade puts both the old and the new settings
		// into the job output.
		ahfCommands.add("/opt/oracle.ahf/bin/ahfctl getupgrade -all ");
		upgradeSettings  = ((stageLocation!=null && !stageLocation.isEmpty()) ? upgradeSettings.append(" -swstage " ).append(quotedStageLocation) : upgradeSettings);
		upgradeSettings  = ((autoUpgradeFlag!=null && !autoUpgradeFlag.isEmpty()) ? upgradeSettings.append(" -autoupgrade ").append( autoUpgradeFlag) : upgradeSettings);
		upgradeSettings  = ((frequency!=null && !frequency.isEmpty()) ? upgradeSettings.append(" -frequency ").append(frequency) : upgradeSettings);
		upgradeSettings  = ((removeInstaller!=null && !removeInstaller.isEmpty()) ? upgradeSettings.append(" -remove_installer ").append(removeInstaller) : upgradeSettings);
		// If no option applies, setupgrade runs with nothing after it.
		ahfCommands.add(String.format("%s  %s","/opt/oracle.ahf/bin/ahfctl setupgrade", upgradeSettings.toString()));
		ahfCommands.add("/opt/oracle.ahf/bin/ahfctl getupgrade -all ");
		commandHandler.execute(String.join("; ", ahfCommands), true);


	}

	/**
	 * Wraps the value in single quotes and replaces each inner quote with '\'' (close the quote,
	 * add an escaped quote, reopen), so a'b becomes 'a'\''b'.
	 */
	private static String shellQuote(String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}
}
