/*
 * Holds the state of one scaling operation on a tier instance: its name and type, the chosen VMs,
 * the request name and start and end schedules. initializeData sets the virtualization and
 * provisioning contexts, fills the current and startable VM lists and the parent request through
 * ScaleUpRequestManagerImpl, and then puts the previous contexts back. So setTarget and setType
 * must be called before it. submitRequest gets a request from the subclass's createRequest, works
 * out start and end timestamps from the two schedules, attaches them as the request lifetime and
 * hands it to RequestManager, restoring the virtualization context afterwards.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextRuntimeException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.util.SWLibProvisionContextImpl;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.ScaleUpRequestManagerImpl;

public abstract class ScalingModel {
	private static final Logger LOGGER = Logger.getLogger(ScalingModel.class);

	// target tier instance name for which scaling tab was invoked
	protected String target;
	// type of target tier instance for which scaling tab was invoked
	private String type;

	/**
	 * Request name typed by the user; ScaleDownView checks it against the name pattern and length
	 * before submitting.
	 */
	private String requestName;

	/**
	 * VM targets chosen for the operation; getVMNamesToProcess passes on only the names of those
	 * whose type is oracle_vm_guest.
	 */
	protected List<EMTarget> vms = new ArrayList<EMTarget>();

	// scheduling info for the request
	private Schedule requestStartSchedule;
	/**
	 * Both schedules are created empty in the constructor, so submitRequest can read them without
	 * a null check unless a setter passes null.
	 */
	private Schedule requestEndSchedule;

	/**
	 * These list objects are passed into populateCurrentAndStartableTierVMLists, which fills them
	 * in place, and the getters return these same instances.
	 */
	private List<EMTarget> currentVMs = new ArrayList<EMTarget>();
	private List<EMTarget> startableVMs = new ArrayList<EMTarget>();

	/**
	 * Stays null until initializeData gets it from retrieveParentRequestForTier.
	 */
	protected AssemblyDeploymentRequest parentRequest;

	protected ConfigurationNode requestConfigurationRootNode;

	protected AbstractAssemblyTreeNode rootNode;
	protected AbstractAssemblyTreeNode currentTierNode;

	public ScalingModel() {
		this.requestStartSchedule = new Schedule();
		this.requestEndSchedule = new Schedule();
	}

	public void initializeData() {
		// The contexts in force before this call are saved so the finally block can put them back
		// for the rest of the thread's work.
		final VirtualizationContext oldVtContext = VirtualizationContext
				.getContext();
		ProvisionContext oldProvContext = null;
		try {
			// If the old provisioning context can't be read, this is only logged; oldProvContext
			// stays null, and the finally block then sets a null provisioning context.
			oldProvContext = ProvisioningRequest.getContext();
		} catch (ProvisionContextRuntimeException pcre) {
			LOGGER.fine(
					"Unable to get old context " + "from ProvisioningRequest",
					pcre);
		}
		try {
			// set the provisioning and virtualization context before invoking
			// any
			// compliance and request services
			setProvisioningAndVirtualizationContext();
			ScaleUpRequestManagerImpl scaleReqManager = new ScaleUpRequestManagerImpl();
			// Uses this.target and this.type, so both must be set first.
			scaleReqManager.populateCurrentAndStartableTierVMLists(
					this.currentVMs, this.startableVMs, this.target, this.type);
			this.parentRequest = scaleReqManager
					.retrieveParentRequestForTier(target);
		} catch (SQLException sqle) {
			// Both handlers log at warning level and do not rethrow, so callers get no error and
			// parentRequest is not assigned by this call.
			LOGGER.warning(
					"Unable to get connection object from EMExecutionContext."
							+ " Hence, unable to initialize data for "
							+ "tier instance " + this.getTarget(), sqle);
		} catch (Exception e) {
			LOGGER.warning(
					"Unable to get connection object from EMExecutionContext."
							+ " Hence, unable to initialize data for "
							+ "tier instance " + this.getTarget(), e);
		} finally {
			// The previous virtualization context is rebuilt from its connection, invoking
			// application and locale; if there was none, the context is cleared with nulls.
			if (oldVtContext != null) {
				VirtualizationContext.setContext(oldVtContext.getConnection(),
						oldVtContext.getInvokingApplication(),
						oldVtContext.getLocale());
			} else {
				VirtualizationContext.setContext(null, null, null);
			}
			ProvisioningRequest.setContext(oldProvContext);
		}
	}

	/**
	 * Reads the connection, user and locale from EMExecutionContext, sets the virtualization
	 * context under the application name "VT" and then installs an SWLib provisioning context for
	 * the same connection and user; a SQLException is passed to the caller.
	 */
	public void setProvisioningAndVirtualizationContext() throws SQLException {
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		String user = EMExecutionContext.getExecutionContext().getEMUser();
                                 Locale locale = EMExecutionContext.getExecutionContext().getLocale();

                                 VirtualizationContext.setContext(conn, "VT", locale);
                                 ProvisionContext context = new SWLibProvisionContextImpl(conn, user);
                                 ProvisioningRequest.setContext(context);
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTarget() {
		return this.target;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return this.requestName;
	}

	/**
	 * Returns a new list, which is empty when vms is null or empty.
	 */
	protected List<String> getVMNamesToProcess() {
		List<String> names = new ArrayList<String>();
		if (vms != null && vms.size() > 0) {
			Iterator<EMTarget> vmsIter = vms.iterator();
			while (vmsIter.hasNext()) {
				EMTarget target = vmsIter.next();
				if (target.getType().equals("oracle_vm_guest")) {
					names.add(target.getName());
				}
			}
		}
		return names;
	}

	public List<EMTarget> getCurrentVMs() {
		return this.currentVMs;
	}

	public List<EMTarget> getStartableVMs() {
		return this.startableVMs;
	}

	public AssemblyDeploymentRequest getParentRequest() {
		return this.parentRequest;
	}

	/**
	 * Method to create {@link Request} object for this scaling model and submit
	 * it to the {@link RequestManager}
	 * 
	 * @throws SQLException
	 * @throws RequestMgmtException
	 */
	public RequestSummary submitRequest() throws SQLException,
			RequestMgmtException {
		// Stays null when createRequest returns null, and in that case nothing is submitted.
		RequestSummary summary = null;
		EMSecurityContext emSecurityContext = EMSecurityContext
				.getSecurityContext();
		String user = emSecurityContext.getEMUser();
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		Connection conn = EMSecurityContext.getConnection();

		// Saved so the finally block can restore the caller's virtualization context whether or
		// not submission throws.
		VirtualizationContext oldCtx = VirtualizationContext.getContext();

		try {
			// Set Virtualization request manager context
			VirtualizationContext.setContext(conn, "VT", locale);
			// request creation logic - this method will be provided by child
			// classes
			Request req = this.createRequest(user);
			if (req != null) {
				Timestamp startDate = null;
				Timestamp endDate = null;
				// startDate stays null when the start schedule has no start time.
				if (this.getRequestStartSchedule().getStartTime() != null) {
					startDate = new Timestamp(this.getRequestStartSchedule()
							.getStartTime().getTime());
				}
				// An end_date_duration end uses the explicit end time; an interval_duration end
				// adds hours and minutes to the start time, or to the current time when there is
				// no start. With any other duration type, endDate stays null.
				if ("end_date_duration"
						.equals(this.getRequestEndSchedule()
								.getDurationType())) {
					endDate = new Timestamp(this.getRequestEndSchedule()
							.getDurationEndTime().getTime());
				} else if ("interval_duration"
						.equals(this.getRequestEndSchedule()
								.getDurationType())) {
					// Example: 2 hours 30 minutes adds 2*3,600,000 + 30*60,000 = 9,000,000 ms to
					// the current time.
					if (startDate == null) {
						endDate = new Timestamp(
								System.currentTimeMillis()
										+ this.getRequestEndSchedule()
												.getDurationIntervalHours()
										* 60L
										* 60
										* 1000
										+ this.getRequestEndSchedule()
												.getDurationIntervalMinutes()
										* 60L * 1000);
					} else {
						endDate = new Timestamp(this.getRequestStartSchedule()
								.getStartTime().getTime()
								+ this.getRequestEndSchedule()
										.getDurationIntervalHours()
								* 60L * 60 * 1000
								+ this.getRequestEndSchedule()
										.getDurationIntervalMinutes()
								* 60L * 1000);
					}
				}
				// Provide a default time zone from scheduler
				String timezone = this.getRequestStartSchedule()
						.getTimeZoneInfo().getTimezoneRegion();

				// The start and end passed here may be null; the time zone always comes from the
				// start schedule.
				Request.RequestLifeTime lifttime = VtServiceUtil.createLifeTime(
						startDate, endDate, timezone);
				req.setLifeTime(lifttime);
				summary = RequestManager.getInstance().processRequest(req);
			}
		} finally {
			if (oldCtx != null) {
				VirtualizationContext.setContext(oldCtx.getConnection(),
						oldCtx.getInvokingApplication(), oldCtx.getLocale());
			} else {
				VirtualizationContext.setContext(null, null, null);
			}
		}
		return summary;
	}

	/**
	 * Subclasses build the operation's request for the given user; a null return makes
	 * submitRequest return null without contacting RequestManager.
	 */
	protected abstract Request createRequest(String user)
			throws RequestMgmtException;

	public void setRequestStartSchedule(Schedule requestStartSchedule) {
		this.requestStartSchedule = requestStartSchedule;
	}

	public Schedule getRequestStartSchedule() {
		return this.requestStartSchedule;
	}

	public void setRequestEndSchedule(Schedule requestEndSchedule) {
		this.requestEndSchedule = requestEndSchedule;
	}

	public Schedule getRequestEndSchedule() {
		return this.requestEndSchedule;
	}

	/**
	 * Formatting of both schedules for display is delegated to DeploymentUtil.
	 */
	public String getRequestStartScheduleString() {
		return DeploymentUtil
				.getRequestStartScheduleString(this.requestStartSchedule);
	}

	public String getRequestEndScheduleString() {
		return DeploymentUtil
				.getRequestEndScheduleString(this.requestEndSchedule);
	}

}
