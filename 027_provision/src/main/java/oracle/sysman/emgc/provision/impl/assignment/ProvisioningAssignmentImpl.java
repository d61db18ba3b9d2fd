/*
 * Wraps one stored provisioning assignment and passes most getters through to its
 * ProvisioningAssignmentState, with concrete subclasses supplying startProvisioning and
 * getEditableAssignment. The constructor builds five DAOs on the shared ProvisionContext, and
 * every later step uses them. The DAOs record operations, history rows, target status and
 * credentials. Starting with a password first stores a converted form of it against the staging
 * host, then runs the subclass start. Stage jobs run on that staging host at the assignment's
 * start time, and cancel and delete move the assignment through SCHEDULED, CANCELLED and ERROR.
 * Secret component properties are found by name and then refilled from the credential store.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionAssignmentDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionCredentialDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionHistoryDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionOperationDAO;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionStatusDAO;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public abstract class ProvisioningAssignmentImpl implements
		ProvisioningAssignment {
	/**
	 * Target type used for the single stage-job target and for every credential-store lookup and
	 * write.
	 */
	protected final static String TARGETTYPE = "host";
	/**
	 * Fixed key name passed to the credential DAO when secret component property values are read
	 * back.
	 */
	private static final String SECURE_KEY = "COMP_SECRET_PROPERTY";
	/**
	 * Job parameter name under which the assignment URN string is handed to the stage job.
	 */
	private final static String ASSIGNMENTURN_PARAM = "assignment_urn";

	/**
	 * Description attached to every stage job that submitStageJob schedules.
	 */
	protected final static String STAGEJOBDESCRIPTION = "Stage Job, executed from  Linux Provisioning Application";
	/**
	 * Cached staging host name: null until the first successful getStageHostname call, then reused
	 * by job submission and credential access.
	 */
	private String _stageHostname = null;
	/**
	 * Factories are shared by all instances and fetched once when the class loads.
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory
			.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
			.getInstance();

	protected ProvisionContext _context = null;

	/**
	 * Backing state that the pass-through getters read; it is set only in the constructor.
	 */
	protected oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState _assignmentState = null;
	protected URN _assignmentUrn = null;
	protected String _assignmentGuid = null;
	protected final static Category s_log = Category
			.getInstance("em.linux_provision");
	/**
	 * Each DAO below is created in the constructor against the same context, so all
	 * control-database work of one instance shares that context.
	 */
	protected ProvisionStatusDAO _statusdao = null;
	protected ProvisionOperationDAO _operationdao = null;
	protected ProvisionHistoryDAO _historydao = null;
	protected ProvisionAssignmentDAO _assignmentdao = null;
	protected ProvisionCredentialDAO _credentialdao = null;

	private String SUBTYPE_COMPONENT_ORACLE_DB_KEY = "SUB_OracleDB";
	private String SUBTYPE_COMPONENT_ORACLE_AS_KEY = "SUB_OracleAS";
	private String SUBTYPE_COMPONENT_ORACLE_CRS_KEY = "SUB_OracleCRS";

	/**
	 * Basic constructor
	 * 
	 * @param assignment
	 * @param context
	 */
	protected ProvisioningAssignmentImpl(ProvisioningAssignmentState assignment,
			ProvisionContext context) {
		if (s_log.isInfoEnabled()) {
			s_log.info("inside ProvisioningAssignmentImpl:CONST");
		}

		// Both arguments must be non-null, otherwise a NullPointerException is thrown before any
		// DAO exists; the assignment's URN must also be non-null because its guid is read here.
		if (null != assignment && null != context) {
			_assignmentState = assignment;
			_assignmentUrn = assignment.getUrn();
			_context = context;
			_assignmentGuid = assignment.getUrn().getGuid();
		} else {
			throw new NullPointerException("AssignmentManagerImpl");
		}

		if (null == _context) {
			throw new NullPointerException(
					"ProvisioningAssignmentImpl: Context is NULL");
		}

		// The DAOs are built only after validation, so an instance that constructs without error
		// always has all five DAOs.
		_statusdao = new ProvisionStatusDAO(_context);
		_operationdao = new ProvisionOperationDAO(_context);
		_historydao = new ProvisionHistoryDAO(_context);
		_assignmentdao = new ProvisionAssignmentDAO(_context);
		_credentialdao = new ProvisionCredentialDAO(context);
	}

	/**
	 * Gets the URN which identifies this assignment
	 * 
	 * @return URN
	 */

	public URN getUrn() {
		return _assignmentUrn;
	}

	/**
	 * Returns the guid cached by the constructor, re-reading it from the URN only when the cached
	 * value is null.
	 */
	String getAssignmentGuid() {
		if (_assignmentGuid == null)
			_assignmentGuid = getUrn().getGuid();
		return _assignmentGuid;
	}

	/**
	 * Gets the label of the assignment.
	 * 
	 * @return String
	 */
	public String getLabel() {
		// This getter and the similar ones below return the backing state's value directly;
		// nothing is cached or checked in this class.
		return _assignmentState.getLabel();
	}

	/**
	 * Gets the description of the assignment
	 * 
	 * @return String
	 */
	public String getDescription() {
		return _assignmentState.getDescription();
	}

	/**
	 * Gets NFS whether true or false.
	 * 
	 * @return String
	 */
	public String getNFS() {
		return _assignmentState.getNFS();
	}

	/**
	 * Gets SELINUX whether true or false.
	 * 
	 * @return String
	 */
	public String getSELINUX() {
		return _assignmentState.getSELINUX();
	}

	/**
	 * Gets INITTAB whether true or false.
	 * 
	 * @return String
	 */
	public String getINITTAB() {
		return _assignmentState.getINITTAB();
	}

	/**
	 * Gets Bootdisk,Systemdisk,Tempdisk.
	 * 
	 * @return String
	 */
	public String getDisk() {
		return _assignmentState.getDisk();
	}

	/**
	 * Gets Postsection Command.
	 * 
	 * @return String
	 */
	public String getPOSTSECTION() {
		return _assignmentState.getPOSTSECTION();
	}

	/**
	 * Gets Oracle_Home Path.
	 * 
	 * @return String
	 */
	public String getOracleHomePath() {
		return _assignmentState.getOracleHomePath();
	}

	/**
	 * Gets FIREWALL whether true or false.
	 * 
	 * @return String
	 */
	public String getFIREWALL() {
		return _assignmentState.getFIREWALL();
	}

	/**
	 * Gets SYSCTL.
	 * 
	 * @return String
	 */
	public String getSYSCTL() {
		return _assignmentState.getSYSCTL();
	}

	/**
	 * Gets NTP whether true or false.
	 * 
	 * @return String
	 */
	public String getNTP() {
		return _assignmentState.getNTP();
	}

	/**
	 * Gets NIS whether true or false.
	 * 
	 * @return String
	 */
	public String getNIS() {
		return _assignmentState.getNIS();
	}

	/**
	 * Gets Enable to sudo.
	 * 
	 * @return String
	 */
	public String getEnableSudo() {
		return _assignmentState.getEnableSudo();
	}

	/**
	 * Gets the Agenet Install Username.
	 * 
	 * @return String
	 */
	public String getAgentInstallUser() {
		return _assignmentState.getAgentInstallUser();
	}

	/**
	 * Gets the Agenet Install Group.
	 * 
	 * @return String
	 */
	public String getAgentInstallGroup() {
		return _assignmentState.getAgentInstallGroup();
	}

	/**
	 * Gets the Agenet Install Location.
	 * 
	 * @return String
	 */
	public String getAgentInstallLoc() {
		return _assignmentState.getAgentInstallLoc();
	}

	/**
	 * Gets the Agenet Install full Path for RPM.
	 * 
	 * @return String
	 */
	public String getAgentInstallRPMPath() {
		return _assignmentState.getAgentInstallRPMPath();
	}

	/**
	 * Gets the No. of NIC cards.
	 * 
	 * @return int
	 */
	public int getNumNICs() {
		return _assignmentState.getNumNICs();
	}

	/**
	 * Gets the Bootstrap Properties.
	 * 
	 * @return String
	 */
	public String getBootProp() {
		return _assignmentState.getBootProp();
	}

	/**
	 * Gets the URN which identifies staging storage for this assignment
	 * 
	 * @return URN
	 */
	public URN getStagingStorageUrn() {
		return _assignmentState.getStagingStorageUrn();
	}

	/**
	 * Gets the current status of the assignment
	 * 
	 * @return ProvisionStatusType
	 */
	public ProvisionStatusType getStatus() {
		return _assignmentState.getStatus();
	}

	/**
	 * Returns an array of the operations performed against the assignment that
	 * have completed.
	 * 
	 * @return OperationStatus[]
	 * @throws AssignmentException
	 */
	public OperationStatus[] getOperationHistory() throws AssignmentException {

		if (s_log.isInfoEnabled()) {
			s_log.info("ProvisioningAssignmentImpl:inside getOperationHistory");
		}

		// Operations are looked up by assignment guid, so operations for every target of this
		// assignment come back together.
		OperationStatus[] oStatus = _operationdao
				.findAllOperations(getAssignmentGuid());
		return oStatus;
	}

	/**
	 * Returns the username which was used by the user to access the assignment
	 * 
	 * @return String
	 */
	public String getUsername() {
		return _assignmentState.getUsername();
	}

	/**
	 * Returns the scheduled start time.
	 * 
	 * @return Date
	 */
	public Date getStartTime() {
		return _assignmentState.getStartTime();
	}

	/**
	 * Gets the name of the staging username that was used for validation in the
	 * assignment.
	 * 
	 * @return String
	 */
	public String getStagingUsername() {
		return _assignmentState.getStagingUsername();
	}

	/**
	 * Gets the name of the staging password that was used for validation in the
	 * assignment.
	 * 
	 * @return String
	 */
	public String getStagingPassword() {
		return _assignmentState.getStagingPassword();
	}

	/**
	 * Returns the configuration property dictionary.
	 * 
	 * @return PropertyDictionary
	 * @throws AssignmentException
	 */

	public PropertyDictionary getConfigurationPropertiesTypes()
			throws AssignmentException {
		return _assignmentState.getConfigurationPropertiesTypes();
	}

	/**
	 * Get the property values that correspond to the property dictionary
	 * defined in this assignment.
	 * 
	 * @return PropertyGetter
	 * @throws AssignmentException
	 */

	public PropertyGetter getConfigurationProperties()
			throws AssignmentException {
		return _assignmentState.getConfigurationProperties();
	}

	/**
	 * Builds a state object from the assignment guid and the backing state, and collects the
	 * secret property names of each referenced component. Each of those properties is then
	 * overwritten with its value from the credential store. The setter returned is the one
	 * obtained from that state object, and any failure on the way is logged and rethrown as an
	 * AssignmentException.
	 */
	public PropertyGetter getSecureConfigurationProperties()
			throws AssignmentException {

		PropertySetter propSetter = null;

		String asnGuid = _assignmentState.getUrn().getGuid();
		ProvisioningAssignmentStateImpl stateImpl = new ProvisioningAssignmentStateImpl(
				asnGuid, _assignmentState);

		try {
			// The same stateImpl feeds both steps, so names found in its properties are refilled
			// into the setter obtained from it.
			HashMap propsDataStructureMap = constructSecureCompDataStructure(stateImpl);

			propSetter = getCredentialEntries(propsDataStructureMap, asnGuid,
					stateImpl);

			return propSetter;
		} catch (Exception e) {
			s_log
					.error(
							"Exception in  getSecureConfigurationProperties is ",
							e);
			throw new AssignmentException(e);
		}
	}

	/**
	 * Gets an editable state of this assignment.
	 * 
	 * @return ProvisioningAssignmentState
	 * @throws AssignmentException
	 */

	public abstract ProvisioningAssignmentState getEditableAssignment()
			throws AssignmentException;

	/**
	 * Returns Date
	 * 
	 * @return Date
	 */
	public Date getLastModifiedTime() {
		return _assignmentState.getLastModifiedTime();
	}

	/**
	 * Get the assignment type
	 * 
	 * @return ProvisioningAssignmentType
	 */
	public ProvisioningAssignmentType getAssignmentType() {

		return _assignmentState.getAssignmentType();
	}

	/**
	 * Gets the assignment sub type when assignment type is
	 * PROVISION_ASSIGNMENT_SUBTYPE
	 * 
	 * @return ProvisioningAssignmentSubtype
	 */

	public ProvisioningAssignmentSubtype getAssignmentSubtype() {

		return _assignmentState.getAssignmentSubtype();
	}

	/**
	 * Gets the host name of the staging service, cached after the first
	 * lookup.
	 * 
	 * @return String
	 * @throws AssignmentException
	 */

	protected String getStageHostname() throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("ProvisioningAssignmentImpl:inside getStageHostname");
		}

		// The staging service is looked up only while no host name is cached; after one success,
		// later calls return the cached name without a lookup.
		if (null == _stageHostname) {
			StagingStorage stageStorage = null;

			try {
				StagingManager stageManager = STAGE_FACTORY.getStagingManager();
				stageStorage = stageManager
						.getStorage(getStagingStorageUrn());
			} catch (StagingException e) {
				s_log.error("ProvisioningAssignment: getHostname: stageException is ", e);
				throw new AssignmentException(e);
			}

			// A manager that returns no storage for the staging URN is reported as a hostname
			// error instead of failing later with a null dereference.
			if (null == stageStorage) {
				throw new AssignmentException(
						AssignmentImplRsrc.ERROR_WHILE_GETTING_HOSTNAME);
			}
			_stageHostname = stageStorage.getStagingService().getHostname();
		}
		return _stageHostname;
	}

	/**
	 * Called to start assignment processing
	 * 
	 * @return String
	 * @throws AssignmentException
	 */

	public String initiateProvisioning(String omsRegistrationPassword)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside initiateProvisioning:omsRegistrationPassword Method");
		}

		setOmsCredentials(omsRegistrationPassword);
		return startProvisioning();
	}

	/**
	 * Subclass hook that performs the actual start; its result is what the password-taking
	 * initiateProvisioning returns.
	 */
	protected abstract String startProvisioning() throws AssignmentException;

	/**
	 * Skips the credential step entirely and discards the string returned by startProvisioning.
	 */
	public void initiateProvisioning() throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside initiateProvisioning void Method");
		}
		startProvisioning();
	}

	/**
	 * Does nothing in this implementation.
	 * 
	 * @throws AssignmentException
	 */

	public void updateStatusOnSuccess() throws AssignmentException {
	}

	/**
	 * Records the schedule operation with its stage job id, and a history entry
	 * for each target.
	 * 
	 * @param targetUrns
	 * @throws AssignmentException
	 */
	protected void updateStatusWhenScheduled(URN[] targetUrns, String stageJobId)
			throws AssignmentException {

		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside updateStatusWhenScheduled Method");
		}

		if (null == targetUrns) {
			throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
		}

		try {

			// Store this data in ControlDB
			String op_guid = _operationdao.createOperation(
					OperationType.SCHEDULE, stageJobId, null);

			for (int i = 0; i < targetUrns.length; i++) {
				String target_guid = targetUrns[i].getGuid();
				_historydao.createHistory(target_guid, op_guid,
						getAssignmentGuid());
			}

			targetUrns[0].getUrnType();

		} catch (Exception e) {
			s_log.error("Exception in  updateStatusWhenScheduled is ", e);
			throw new AssignmentException(e);
		}
	}

	/**
	 * Schedules one job on the staging host, whose name comes from getStageHostname before the try
	 * block, so its AssignmentException passes through unchanged. The schedule uses the assignment
	 * start time in the JVM's default time zone. Any scheduling failure is logged and replaced by
	 * UNABLE_TO_SCHEDULE_STAGE_JOB without the original cause.
	 */
	protected String submitStageJob(String jobName, String jobType, Parameter[] params)
			throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("ProvisioningAssignmentImpl:inside submitStageJob Method");
		}
		Target[] targets = new Target[1];
		targets[0] = new Target(getStageHostname(), TARGETTYPE);
		// The start time must be set; a null start time raises a NullPointerException here,
		// outside the try block.
		Timestamp ts = new Timestamp(getStartTime().getTime());
		TimeZone systz = TimeZone.getDefault();
		TimeZoneInfo tzInfo = new TimeZoneInfo(systz.getID());
		Schedule schedule = new Schedule(ts, tzInfo);
		String stageJobId = null;

		try {

			JobManager jobManager = JobManager.instance();
			String[] job_execId = jobManager.scheduleJob(_context
					.getRepositoryConnection(), jobName, jobType,
					STAGEJOBDESCRIPTION, targets, params, schedule);
			// scheduleJob returns an array, and its second element is kept as the stage job id
			// that callers later store with the SCHEDULE operation.
			stageJobId = job_execId[1];

			return stageJobId;
		} catch (Exception e) {
			s_log.error("ProvisioningAssignmentImpl: submitStageJob: Job-Exception=> ",
					e);
			throw new AssignmentException(
					AssignmentImplRsrc.UNABLE_TO_SCHEDULE_STAGE_JOB);
		}

	}

	/**
	 * Convenience form that passes exactly one parameter, assignment_urn, set to this assignment's
	 * URN string.
	 */
	protected String submitStageJob(String jobName, String jobType) throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log.info("ProvisioningAssignmentImpl:inside submitStageJob Method");
		}
		Parameter[] params = new Parameter[1];
		params[0] = new Parameter(ASSIGNMENTURN_PARAM, getUrn().toString());
		return submitStageJob(jobName, jobType, params);
	}

	/**
	 * Gets the URN that identifies the assignment's network profile. The
	 * network profile defines the required connection between the provisioning
	 * target and external services such as DHCP and OMS.
	 * 
	 * @return URN
	 */

	public URN getNetworkProfileUrn() {
		return _assignmentState.getNetworkProfileUrn();
	}

	/**
	 * Cancels an assignment
	 * 
	 * @throws AssignmentException
	 */
	public void cancelAssignment() throws AssignmentException {
		// Collects the targets and the job ids to stop, removes those jobs, and then records the
		// cancellation. Lookup failures abort the whole cancel, while job-removal failures are
		// only logged.
		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside cancelAssignment Method");
		}

		URN[] targetUrns = getProvisioningTargets();
		// With no targets there is nothing to cancel, and NO_TARGET_FOUND is thrown before any job
		// is touched.
		if (null == targetUrns || 0 == targetUrns.length) {
			throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
		}

		ArrayList targetUrnsList = new ArrayList();

		boolean allow_to_cancel = true;
		String stageJobId = null;
		String resetJobId = null;

		// For each target the status lookup must succeed, or the cancel aborts with an
		// AssignmentException before any job is stopped; every target that passes is kept for the
		// history rows.
		for (int i = 0; i < targetUrns.length; i++) {
			try {
				String targetType = targetUrns[0].getUrnType();
				_statusdao.findTargetStatus(targetUrns[i].getGuid(), targetType);
				targetUrnsList.add(targetUrns[i]);
				// Only the first SCHEDULE job id found is kept: once one target yields a non-null
				// id, later targets are not queried for it.
				if (null == stageJobId) {
					stageJobId = getJobId(targetUrns[i],
							OperationType.SCHEDULE);

					if (s_log.isInfoEnabled()) {
						s_log
								.info("ProvisioningImageAssignmentImpl:CancelAssignment: StageJobId=>"
										+ stageJobId);
					}
				}
			} catch (Exception e) {
				s_log
						.error(
								"CancelAssignment: while getting stagejob and status=> ",
								e);
				throw new AssignmentException(e);
			}

			try {
				ProvisionStatusType status = _statusdao
						.findProvisionStatus(targetUrns[i].getGuid());

				// A RESET job id is looked up for each target whose provision status is RESET; if
				// several targets are in RESET, the last one's id wins.
				if (ProvisionStatusType.RESET.equals(status)) {
					resetJobId = getJobId(targetUrns[i], OperationType.RESET);

					if (s_log.isInfoEnabled()) {
						s_log
								.info("ProvisioningImageAssignmentImpl:CancelAssignment: ResetJobId=>"
										+ resetJobId);
					}
				}
			} catch (Exception e) {
				s_log.error("CancelAssignment: while getting resetjob and status=> ",
						e);
				throw new AssignmentException(e);
			}
		}

		if (allow_to_cancel) {
			// remove the scheduled job
			if (stageJobId != null) {
				if (s_log.isInfoEnabled()) {
					s_log
							.info("ProvisioningImageAssignmentImpl:CancelAssignment: To caqncel the following StageJobExecId=>"
									+ stageJobId);
				}

				/* 1. cancel assignment if in scheduled state */
				ProvisionStatusType asnStatus = getStatus();
				// The stage job is stopped and deleted only while the assignment itself is
				// SCHEDULED; in any other state it is left alone.
				if (asnStatus.equals(ProvisionStatusType.SCHEDULED)) {
					try {
						JobManager jobManager = JobManager.instance();
						jobManager.stopJobExecution(_context
								.getRepositoryConnection(), stageJobId);
						jobManager.deleteJobExecution(_context
								.getRepositoryConnection(), stageJobId);
					} catch (Exception e) {
						s_log.error("CancelAssignment: JobRemove-Exception=> ",
								e);
					}
				}
			}

			// Unlike the stage job, a found reset job is removed whatever the assignment status
			// is.
			if (resetJobId != null) {
				try {
					JobManager jobManager = JobManager.instance();
					jobManager.stopJobExecution(_context
							.getRepositoryConnection(), resetJobId);
					jobManager.deleteJobExecution(_context
							.getRepositoryConnection(), resetJobId);
				} catch (Exception e) {
					s_log.error("CancelAssignment: JobRemove-Exception=> ", e);
				}
			}

			try {
				// 3. Mark targets state in ControlDB. Don't delete anything
				// from ControlDB
				if (targetUrnsList.size() > 0) {
					// One CANCEL operation is shared by all history rows, one row per target, and
					// then the assignment's targets are marked cancelled.
					String op_guid = _operationdao.createOperation(
							OperationType.CANCEL, null, null);

					for (int i = 0; i < targetUrnsList.size(); i++) {
						String target_guid = ((URN) targetUrnsList.get(i))
								.getGuid();
						_historydao.createHistory(target_guid, op_guid,
								getAssignmentGuid());
					}

					_statusdao.updateTargetWhenCancelled(getAssignmentGuid());

					// update status of assignment
					ProvisioningAssignmentStateImpl assignState = new ProvisioningAssignmentStateImpl(
							this);
					assignState.setStatus(ProvisionStatusType.CANCELLED);
					_assignmentdao.updateAssignment(assignState);
				}
			} catch (Exception e) {
				s_log.error("Exception in ProvisioningAssignment:cancelAssignment is ", e);
				throw new AssignmentException(e);
			}
		} else {
			throw new AssignmentException(
					AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT);
		}
	}

	/**
	 * Deletes an assignment
	 * 
	 * @throws AssignmentException
	 */
	public void deleteAssignment() throws AssignmentException {

		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside cancelAssignment Method");
		}

		URN[] targetUrns = getProvisioningTargets();
		if (null == targetUrns || 0 == targetUrns.length) {
			throw new AssignmentException(AssignmentImplRsrc.NO_TARGET_FOUND);
		}

		ProvisionStatusType asnStatus = getStatus();
		// Any other status, such as SCHEDULED, is refused with
		// TARGETS_NOT_IN_VALID_STATE_FOR_DELETE_ASSIGNMENT before any data is removed.
		if (!asnStatus.equals(ProvisionStatusType.CANCELLED)
				&& !asnStatus.equals(ProvisionStatusType.ERROR)) {
			throw new AssignmentException(
					AssignmentImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_DELETE_ASSIGNMENT);
		}
		// cancel assignment
		if (asnStatus.equals(ProvisionStatusType.ERROR)) {
			cancelAssignment();
		}

		ArrayList targetUrnsList = new ArrayList();

		for (int i = 0; i < targetUrns.length; i++) {
			targetUrnsList.add(targetUrns[i]);
		}

		try {
			// The list holds every target and is non-empty after the check above, so this branch
			// runs whenever the status check passes.
			if (targetUrnsList.size() > 0) {

				// Deletion works on the subclass's editable state so that child assignment states,
				// used for image composition, can be reached and cleaned up too.
				ProvisioningAssignmentState parent = getEditableAssignment();

				// Delete from control database
				_operationdao.deleteOperation(parent);
				_historydao.deleteHistory(parent.getUrn().getGuid());

				// If image composition
				ProvisioningAssignmentState children[] = parent
						.getChildAssignmentStates();
				if (null != children && children.length > 0) {
					for (int i = 0; i < children.length; i++) {
						_operationdao.deleteOperation(children[i]);
						_historydao.deleteHistory(children[i].getUrn()
								.getGuid());
					}
				}
			}
		} catch (Exception e) {
			s_log.error("Exception in ProvisioningAssignment:deleteAssignment is ", e);
			throw new AssignmentException(e);
		}
	}

	/**
	 * Returns the job id of the target's operation of the given type, or null when the DAO finds
	 * no such operation.
	 */
	private String getJobId(URN targetUrn, OperationType opType)
			throws AssignmentException {

		if (s_log.isInfoEnabled()) {
			s_log.info("ProvisioningAssignmentImpl:inside getJobId");
		}

		String target_guid = targetUrn.getGuid();
		OperationStatus oStatus = _operationdao.findOperation(target_guid,
				opType);

		String jobId = null;

		if (null != oStatus) {
			jobId = oStatus.getJobId();
		}

		return jobId;
	}

	/**
	 * Get the URN of the boot server identified by this assignment.
	 * 
	 * @return
	 */
	public URN getBootServerUrn() {
		return _assignmentState.getBootServerUrn();
	}

	/**
	 * Get the URN of the DHCP server identified by this assignment.
	 * 
	 * @return
	 */
	public URN getDhcpServerUrn() {
		return _assignmentState.getDhcpServerUrn();
	}

	/**
	 * Returns value of whether or not Re-Imaging is allowed on Provisioning
	 * Target. If it returns true, then re-Imaging is allowed on the target
	 * 
	 * @return boolean
	 */
	public boolean getPreventReImageChoice() {
		return _assignmentState.getPreventReImageChoice();
	}

	public String getPatchGroupName() {
		return _assignmentState.getPatchGroupName();
	}

	public String getMonitoringTemplateName() {
		return _assignmentState.getMonitoringTemplateName();
	}

	public URN getDependentOnAssignmentUrn() {
		return _assignmentState.getDependentOnAssignmentUrn();
	}

	/**
	 * Converts the password with Formatter.normalStringToHexStringMD5 using the UTF8 charset name.
	 * Any failure is logged and replaced by INTERNAL_ERROR, so callers never see the original
	 * exception.
	 */
	private String encryptPasswd(String passwd) throws AssignmentException {
		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside encryptPasswd Method");
		}

		try {
			return Formatter.normalStringToHexStringMD5(passwd, "UTF8");
		} catch (Exception e) {
			s_log.error("ProvisioningAssignmentImpl: encryptPasswd: Exception=> ",
					e);
			throw new AssignmentException(AssignmentImplRsrc.INTERNAL_ERROR);
		}
	}

	/**
	 * Stores only the converted password, keyed by staging host name, the host target type, the
	 * assignment username and the assignment guid; the plain password passed in is not written.
	 */
	protected void setOmsCredentials(String omsRegistrationPassword)
			throws AssignmentException {

		if (s_log.isInfoEnabled()) {
			s_log
					.info("ProvisioningAssignmentImpl:inside setOmsCredentials Method");
		}

		String omsRegistrationEncrPassword = encryptPasswd(omsRegistrationPassword);

		String targetName = getStageHostname();

		// store the omsreg credentials in ControlDB
		_credentialdao.setOMSRegistrationPassword(targetName, TARGETTYPE,
				getUsername(), omsRegistrationEncrPassword,
				getAssignmentGuid());
	}

	/**
	 * Builds a map from each component Reference of the image to an inner map holding only its
	 * secret properties, property name to current string value. References whose referenced-item
	 * URN is null are skipped. Every other reference gets an entry even when it has no secret
	 * properties, and any failure is wrapped in an AssignmentException.
	 */
	protected HashMap constructSecureCompDataStructure(
			ProvisioningAssignmentStateImpl passignmentState)
			throws AssignmentException {

		PropertySetter properties = passignmentState
				.getConfigurationProperties();

		HashMap propsDataStructureMap = new HashMap();

		debug("AssignmentManager: securing properties");

		try {

			// The image component comes from the state's image URN, and only its references of
			// type COMPONENT are examined.
			URN imageUrn = passignmentState.getImageUrn();
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			Component imgComponent = compManager.getComponent(imageUrn);

			Reference[] compReferences = imgComponent
					.getReferences(ComponentType.COMPONENT);

			Reference reference;

			for (int j = 0; j < compReferences.length; j++) {

				HashMap innerPropsKeyValueMap = new HashMap();

				if (compReferences[j].getReferencedItemUrn() != null) {
					reference = compReferences[j];
					URN compUrn = reference.getReferencedItem().getUrn();

					Component refComp = compManager.getComponent(compUrn);

					refComp.getSubtype().getKey().toString();

					debug("AssignmentManager: Inside the secure Properties condition");
					String refId = reference.getReferenceId();
					// Property paths are "NAME_Image.<refId>.<name>". For example, with refId
					// "db1" and map elements "pwd" and "port" where only "pwd" is secret, the
					// inner map for that reference becomes {pwd=<value>}.
					String keyPrefix = "NAME_Image." + refId;
					String mapElems[] = properties.getMapElementNames(keyPrefix);

					// collect the secret properties of this referenced component
					for (int i = 0; i < mapElems.length; i++) {
						String secureKey = keyPrefix + "." + mapElems[i];
						PropertyType propType = properties.getType(secureKey);

						// Non-secret properties are left out, so only secret names are later
						// refilled from the credential store.
						if (propType.isSecret()) {

							String value = properties
									.getAsString(secureKey);

							innerPropsKeyValueMap.put(mapElems[i], value);
						}
					}
					propsDataStructureMap.put(reference,
							innerPropsKeyValueMap);

				}
			}

			return propsDataStructureMap;

		} catch (ComponentException e) {
			s_log
					.error(
							"AssignmentManager: ComponetException while Getting the Component properties",
							e);
			throw new AssignmentException(e);
		} catch (Exception e) {
			s_log
					.error(
							"AssignmentManager: getComponent: Exception while securing the Component properties",
							e);
			throw new AssignmentException(e);
		}

	}

	/**
	 * For every reference and every secret property name in the map, reads the stored value from
	 * the credential store and writes it into the state's configuration properties at the matching
	 * "NAME_Image" path. Values held in the inner maps are ignored; only their keys are used. Null
	 * references, maps and keys are skipped.
	 */
	protected PropertySetter getCredentialEntries(HashMap propDs,
			String asnGuid, ProvisioningAssignmentState passignmentState)
			throws AssignmentException {

		PropertySetter propSetter = passignmentState
				.getConfigurationProperties();

		try {

			Set refUrns = propDs.keySet();
			debug("ProvisioningAssignmentImpl: getCredentialEntries: refUrns:"
					+ refUrns);
			Iterator it = refUrns.iterator();

			String value;
			String key;
			while (it.hasNext()) {
				Object obj = it.next();

				if (obj != null) {

					Reference reference = (Reference) obj;
					Object innerObjMap = propDs.get(reference);

					if (innerObjMap != null) {

						HashMap innerMap = (HashMap) innerObjMap;
						Set securePropKeys = innerMap.keySet();

						Iterator iterator = securePropKeys.iterator();

						while (iterator.hasNext()) {
							Object propKey = iterator.next();

							if (propKey != null) {

								key = (String) propKey;
								debug("ProvisioningAssignmentImpl: getCredentialEntries:Key:"
										+ key);

								passignmentState.getStagingStorageUrn();
								// The host name is fetched for each key, but after the first
								// lookup it comes from the cache without contacting staging again.
								String targetName = getStageHostname();
								String targetType = TARGETTYPE;
								String userName = passignmentState
										.getUsername();
								URN compUrn = reference.getReferencedItem()
										.getUrn();

								// The container id joins the assignment guid, component guid and
								// property name with underscores. For example, assignment "A1",
								// component "C9" and key "pwd" give "A1_C9_pwd".
								String containerId = asnGuid + "_"
										+ compUrn.getGuid() + "_" + key;
								String secureKey = SECURE_KEY;

								value = _credentialdao
										.getSecureProperties(targetName,
												targetType, userName,
												containerId, secureKey);

								String refId = reference.getReferenceId();
								// The write-back path is rebuilt exactly as
								// constructSecureCompDataStructure built it, so the stored value
								// replaces the property that was read there.
								String fullKeyPath = "NAME_Image." + refId
										+ "." + key;

								propSetter
										.setFromString(fullKeyPath, value);

							}
						}

					}

				}
			}
		} catch (Exception e) {
			s_log
					.error(
							"AssignmentManager: filterSecureCompProps: Exception while securing the Component properties",
							e);
			// Any failure, including a failed host lookup or credential read, is logged and
			// rethrown as an AssignmentException, and the properties set before the failure are
			// not returned.
			throw new AssignmentException(e);
		}
		return propSetter;

	}

	/*
	 * Internal method for logging.
	 */
	protected void debug(String message) {

		if (s_log.isInfoEnabled()) {
			s_log.info(message);
		}

	}

}
