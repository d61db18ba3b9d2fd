/*
 * Starts or stops a blackout on one or more targets as a job procedure step. execute checks the
 * step arguments (a Target or a List of Targets, then an operation string) and hands each target
 * to operateBlackout. That method looks up the target's GUID and its existing blackouts, and then
 * branches on the operation. START refuses to run if a blackout already exists; otherwise it
 * creates one named after the GUID and a timestamp, scheduled by getBlackoutSchedule to start now
 * in UTC. STOP stops the existing blackout, waits for it to reach the Stopped state and then polls
 * the target's availability.
 */
package oracle.sysman.ha.dbru.model.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.emSDK.core.blackout.EMBlackoutService;
import oracle.sysman.emSDK.core.blackout.model.EMBlackout;
import oracle.sysman.emSDK.core.blackout.model.EMBlackoutReason;
import oracle.sysman.emSDK.core.blackout.model.EMBlackoutSelectedEntity;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.util.EMLogger;

public class BlackoutTargetOptions  extends DbProvCommonComputeStep {
	private static final EMLogger m_logger = new EMLogger("oracle.sysman.ha.dbru.ui.BlackoutTargetOptions");
	Locale locale;
	/**
	 * Loaded in the constructor for the client locale; every error and job-log message in this
	 * class is looked up here and formatted with the target name as its argument.
	 */
	ResourceBundle m_resourceBundle;
	
	public BlackoutTargetOptions(){
		locale = NLSUtil.getClientLocale();
		m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg", locale);
	}

	/**
	 * Returns null whether or not any work was done; when the step has no arguments at all,
	 * nothing is checked or changed.
	 */
	public Object execute() throws ProcedureException {

		Object[] args = getArguments();

		if (args != null) {
			// The operation string must come second and the target or target list first; any other
			// shape fails before any blackout is touched.
			if (!((args[1] instanceof String) && ((args[0] instanceof Target) || (args[0] instanceof List)))) {
				m_logger.error("BrokerFilesHandler.execute(): Insufficient number of arguments or invalid arguments passed. Source and Destination target list size is not 2.");
				throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
			}
			if (args[0] instanceof Target) {
				operateBlackout(getExecutionContext(), (Target) args[0], (String) args[1]);
			}else if (args[0] instanceof List) {
				// The list's elements are cast to Target as they are read. Targets are processed
				// in list order, and the first target that throws a ProcedureException stops the
				// loop, so any later targets are left as they were.
				List<Target> targetList = (List<Target>) args[0];  
				for(Target t: targetList){
					operateBlackout(getExecutionContext(), t, (String) args[1]);
				}
			}
		}
		
		return null;
	}

	public void operateBlackout(ExecutionContext execContext, Target target, String operation) throws ProcedureException {
		Connection repConn = null;
		try {
			// A failure to get the repository connection is only printed here; stopping a blackout
			// then ends with an error below, since its state wait and availability polling use it.
			repConn = execContext.getConnection();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		execContext.getExecutionData();
		String targetName = target.getName();
		String targetType = target.getType();
		String blackoutJobNameBase = null;
		String targetGuid = null;
		String runningBlackoutsGuid = null;

		try {
			targetGuid = EntityManager.instance().getEntityGuid(execContext.getJobOwnerConnection(),
					new ManageableEntity(targetType, targetName));
			m_logger.debug("BlackoutTargetOptions.operateBlackout(): Entity guid is " + targetGuid);
			// An empty GUID is treated like a missing one, since it would produce a meaningless
			// blackout name prefix.
			if (targetGuid == null || targetGuid.length() == 0) {
				m_logger.error("BlackoutTargetOptions.operateBlackout(): Null entity guid");
				throw new ProcedureException(
						MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ERROR_BLACKOUT_OP"), targetName));
			}
		} catch (InvalidEntityException i) {
			m_logger.error(
					"BlackoutTargetOptions.operateBlackout(): Unable to obtain entity Guid, encountered exception "
							+ i.getMessage());
			throw new ProcedureException(
					MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ERROR_BLACKOUT_OP"), targetName));
		} catch (SQLException s) {
			m_logger.error(
					"BlackoutTargetOptions.operateBlackout(): Unable to obtain entity Guid, encountered exception "
							+ s.getMessage());
			throw new ProcedureException(
					MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ERROR_BLACKOUT_OP"), targetName));
		}
		// The GUID prefix makes blackout names unique per target; the START branch appends a
		// timestamp to tell repeated runs apart.
		blackoutJobNameBase = "DBUPGRADE_" + targetGuid;

		// Check if a blackout exists on the target.
		try {
			runningBlackoutsGuid = ConfigUtil.getExistingBlackoutGuids(execContext.getJobOwnerConnection(), targetName,targetType);
			// Only START fails on an existing blackout. For STOP, the value found here is the
			// blackout that the later branch stops.
			if (null != runningBlackoutsGuid && !runningBlackoutsGuid.isEmpty() && operation.equals("START")) {
				m_logger.error("BlackoutTargetOptions.operateBlackout(): Existing blackouts detected on target "+ targetName);
				throw new ProcedureException(MessageFormat.format(
						m_resourceBundle.getString("DBRU_DP_EXISTING_BLACKOUT"), targetName));
			}
		} catch (ProcedureException pe) {
			throw pe;
		} catch (Exception e1) {
			m_logger.error(
					"BlackoutTargetOptions.operateBlackout(): Unable to obtain the list of blackout guids on this target. Failed with exception "
							+ e1.getMessage());
			throw new ProcedureException(
					MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ERROR_BLACKOUT_OP"), targetName));
		}
		// Check operation
		if (operation.equals("START")) {
			execContext.getJobId();
			execContext.getExecutionId();

			String blackoutDesc = new StringBuilder().append("Blackout of ").append(targetType).append(" target ")
					.append(targetName).append(" for Rolling Upgrade").toString();
			m_logger.debug("BlackoutTargetOptions.operateBlackout(): Blackout Description: " + blackoutDesc);

			String blackoutReason = "DB: Database Upgrade";

			String blackoutJobName = new StringBuilder().append(blackoutJobNameBase).append("_").append(
					new Timestamp(new Date().getTime()).toString().replaceAll("[^0-9]", "")).toString();
			m_logger.debug("BlackoutTargetOptions.operateBlackout(): Blackout Job Name: " + blackoutJobName);
			try {
				// this will use the job owner connection.
				Connection conn = execContext.getJobOwnerConnection();
				EMBlackoutService blackoutService = EMBlackoutService.getInstance();
				EMBlackout blackout = blackoutService.createBlackoutInstance();

				Set<EMBlackoutSelectedEntity> selectedTargetList = new HashSet<EMBlackoutSelectedEntity>();
				EMBlackoutSelectedEntity tgt1 = blackoutService.createSelectedEntityInstance();
				tgt1.setTargetName(targetName);
				tgt1.setTargetType(targetType);
				// The blackout is set to include the target's members as well as the target
				// itself.
				tgt1.setIncludeMembers(true);
				selectedTargetList.add(tgt1);

				Schedule blackoutSchedule = getBlackoutSchedule();
				blackout.setBlackoutName(blackoutJobName);
				blackout.setBlackoutDescription(blackoutDesc);
				blackout.setJobsAllowed(true);
				blackout.setCreatingEmdUrl(null);
				blackout.setFullBlackoutOnAllHosts(false);
				blackout.setPatchingBlackout(true); 
				blackout.setSLARequired(false);
				// The reason is looked up by its text on the job-owner connection, and its id is
				// stored on the blackout.
				EMBlackoutReason emBlackoutReason = blackoutService.getBlackoutReason(conn, blackoutReason);
				blackout.setReasonId(emBlackoutReason.getReasonId());
				blackout.setSelectedTargetList(selectedTargetList);
				blackout.setBlackoutSchedule(blackoutSchedule);
				blackoutService.createBlackout(conn, blackout);
				// The blackout is created on the job-owner connection and committed there, so it
				// persists after the step ends.
				conn.commit();
			} catch (Exception sqle) {
				m_logger.error(
						"BlackoutTargetOptions.operateBlackout(): Unable to create a blackout on target " + targetName
								+ ". Failed with exception " + sqle.getMessage());
				throw new ProcedureException(MessageFormat.format(
						m_resourceBundle.getString("DBRU_DP_START_BLACKOUT_ERROR"), targetName));
			}
			this.writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_START_BLACKOUT_SUCCESS"),
					targetName));
			return;
		} else if (!operation.equals("STOP")) {
			m_logger.debug("Invalid operation.");
			throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
		}
		//If control reaches this point, then we are trying to STOP the blackout.
		if (runningBlackoutsGuid == null || runningBlackoutsGuid.isEmpty() ) {
			m_logger.debug("BlackoutTargetOptions.operateBlackout(): No blackouts found on target " + targetName);
			return;
		}
		String blackoutGuid = runningBlackoutsGuid;
		m_logger.debug("BlackoutTargetOptions.operateBlackout(): Attempting to stop blackout guid " + blackoutGuid);
		if (blackoutGuid != null) {

			// this will use the job owner connection.
			try {
				Connection conn = execContext.getJobOwnerConnection();
				// The name and owner-related fields needed by stopBlackout come from a separate
				// details lookup, not from the GUID string found earlier.
				String blackoutDetails[] = ConfigUtil.getExistingBlackoutDetails(conn,targetName,targetType);
				EMBlackoutService blackoutService = EMBlackoutService.getInstance();
				blackoutService.stopBlackout(conn, blackoutDetails[0],blackoutDetails[1], "");
				conn.commit();
				m_logger.debug("BlackoutTargetOptions.operateBlackout(): Stopped the blackout.");
			} catch (Exception sqle) {
				m_logger.error(
						"BlackoutTargetOptions.operateBlackout(): Unable to stop the blackout on target " + targetName
								+ ". Failed with exception " + sqle.getMessage());
				throw new ProcedureException(
						MessageFormat.format(m_resourceBundle.getString("DBRU_DP_STOP_BLACKOUT_ERROR"), targetName));

			}
			if (repConn == null) {
				throw new ProcedureException(
						MessageFormat.format(m_resourceBundle.getString("DBRU_DP_ERROR_BLACKOUT_OP"), targetName));
			}
			// The availability polling below starts only after the blackout reports Stopped, so a
			// target still under blackout isn't polled.
			StandbyUtil.waitForBlackoutForState(repConn, blackoutGuid,targetName, targetType,"Stopped");
			List<String> targetNames = new ArrayList<String>();
			targetNames.add(targetName);
			List<String> targetTypes = new ArrayList<String>();
			targetTypes.add(targetType);

			// Up to 17 checks are made. Each failed check sleeps 60000 ms, including the last one,
			// so a target that never reports "1" delays the step by about 17 minutes.
			int count = 17;
			List<String> availabilityStatus;
			m_logger.debug(
					"BlackoutTargetOptions.operateBlackout(): checking availability Status of target after stopping the blackout on target "
							+ targetName);
			try {
				for (; count != 0; count--) {
					availabilityStatus = StandbyUtil.getAvailabilityForDBTargets(repConn, targetNames, targetTypes);
					// Only a non-empty status list whose first entry equals "1" ends the wait
					// early; a null or empty list counts as not yet available.
					if ((availabilityStatus != null) && (availabilityStatus.size() > 0)
							&& availabilityStatus.get(0).equals("1")) {
						m_logger.debug("BlackoutTargetOptions.operateBlackout(): The target " + targetName
								+ " is available Now. availabilityStatus: " + availabilityStatus.get(0));
						break;
					}
					m_logger.debug("BlackoutTargetOptions.operateBlackout(): The target " + targetName
							+ " is still not available yet. So waiting for 5sec to recheck. current availabilityStatus: "
							+ (((availabilityStatus != null) && (availabilityStatus.size() > 0)) ? availabilityStatus.get(0) : null));
					Thread.sleep(60000L);
				}
			} catch (Exception e) {
				m_logger.error(
						"BlackoutTargetOptions.operateBlackout(): Exception caught while checking the availability status of the target "
								+ targetName + ". Failed with exception " + e.getMessage(), e);
			}
		} else {
			return;
		}
		this.writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("DBRU_DP_STOP_BLACKOUT_SUCCESS"),
				targetName));
	}

	private static Schedule getBlackoutSchedule() {
		Schedule blackoutSchedule = new Schedule();
		TimeZone thisTZ = TimeZone.getDefault();
		Date date = new Date();
		// Subtracting the default zone's offset makes the timestamp's local rendering show the
		// current UTC wall-clock time. For example, at UTC+2 (7200000 ms), a local time of 14:00
		// gives 12:00, which matches the UTC zone set below.
		Timestamp curTime = new Timestamp((date.getTime() - thisTZ.getOffset(date.getTime())));
		blackoutSchedule.setStart_time(curTime);
		blackoutSchedule.setFrequencyCode(1);

		// since we are providing start time as UTC, the DST will not apply
		String id = TimeZone.getTimeZone("UTC").getID();
		TimeZoneInfo timeZoneInfo = new TimeZoneInfo();
		timeZoneInfo.setTimezoneRegion(id);
		blackoutSchedule.setTimeZoneInfo(timeZoneInfo);
		return blackoutSchedule;
	}
}
