/*
 * Static helpers that read data from sites of target type oracle_nimbula_site and summarize
 * request history kept in the repository tables. The resource methods look up the preferred
 * credential by provider name. They then either build a NimbulaResourceManager from a
 * ManageableEntity plus user name and password, or build a VirtualizationContext from the
 * execution context's connection, an EMTarget and the credential and pass it to a manager obtained
 * from a factory. The reporting methods query GP_CFW_REQUESTS, GP_CFW_REQUEST_PROPS and
 * GP_CFW_SVC_INSTANCES on that same connection and bucket rows by day, hour and request size for
 * charts. Error handling differs per method: some log and rethrow, while others log and return
 * null, an empty list or whatever was gathered so far. The class keeps no mutable fields; the CFW
 * methods set CfwContext before asking for a provider manager.
 */
package oracle.sysman.vi.iaas.pojo.service;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.snapshot.api.Snapshot;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.sshkey.api.VmSshKey;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.imagelist.api.ImageListDeploymentManager;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.Correlations;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.data.LifeSpan;
import oracle.sysman.vi.iaas.pojo.data.Pipeline;
import oracle.sysman.vi.iaas.pojo.data.RequestSize;
import oracle.sysman.vi.iaas.pojo.data.RequestSummary;
import oracle.sysman.vi.iaas.pojo.data.RequestTime;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ResourceProviderService {

	private static final Logger logger = Logger.getLogger(ResourceProviderService.class);

	/**
	 * Length of a day in milliseconds (24 * 60 * 60 * 1000). The day-bucketing code divides
	 * elapsed time by this and truncates, so it treats every day as exactly this long.
	 */
	private static final long millisInDay = 86400000;

	/**
	 * Vertical spacing between points that share the same memory and CPU cell in getCorrelations.
	 * With n statuses in a cell, the first point sits (n - 1) * 0.15 / 2 above the CPU value and
	 * each later one is 0.15 lower, so the points are centred on the CPU value.
	 */
	private static final float JITTER = 0.15f;

	private static final String FETCH_VOLUMES_ERROR = "Failed trying to fetch storage volume(s).";

	/**
	 * Every member is static and there are no instance fields, so an instance carries no state.
	 */
	public ResourceProviderService() {
	}

	/**
	 * Lists every Shape the site exposes. All three filter arguments are null, and
	 * NimbulaResourceManager fills lstShapes in place. Any failure in the credential lookup or the
	 * listing reaches the caller unchanged.
	 */
	public static List<Shape> getShapes(IaaSResourceProvider rp)
			throws Exception {
		try {
			// The provider name doubles as the target name of the oracle_nimbula_site entity, and
			// that name is also the key for the preferred credential lookup below.
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			List<Shape> lstShapes = new ArrayList<Shape>();
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			// listResources returns nothing and adds its results to the list passed in, so the
			// list has to exist before this call.
			nimbulaRM.listResources(null, null, null,
					Shape.class, lstShapes);
			return lstShapes;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Fetches a single Shape. shapeName is parsed as a URI relative to the site. A malformed name
	 * makes new URI throw URISyntaxException, which is rethrown to the caller.
	 */
	public static Shape getShape(IaaSResourceProvider rp,
			String shapeName) throws Exception {
		try {
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			List<Shape> lstShapes = new ArrayList<Shape>();
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			// getResource is typed by the class argument, so the same call pattern serves shapes,
			// orchestrations, volumes and SSH keys in the methods below.
			Shape shape = nimbulaRM.getResource(null, new URI(shapeName),
					null, Shape.class);
			return shape;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Fetches one Orchestration by its name, which is used as a relative URI. The setup is the
	 * same as in getShape, and any exception is passed to the caller.
	 */
	public static Orchestration getOrchestration(
			IaaSResourceProvider rp,
			String orhcesName) throws Exception {
		try {
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			List<Shape> lstShapes = new ArrayList<Shape>();
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			Orchestration orchestration = nimbulaRM.getResource(null, new URI(orhcesName),
					null, Orchestration.class);
			return orchestration;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Fetches one StorageVolume by name through NimbulaResourceManager, not through StorageManager
	 * as getStorageVolumes does. All failures propagate.
	 */
	public static StorageVolume getStorageVolume(
			IaaSResourceProvider rp,
			String volName) throws Exception {
		try {
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			List<Shape> lstShapes = new ArrayList<Shape>();
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			StorageVolume volume = nimbulaRM.getResource(null,
					new URI(volName), null, StorageVolume.class);
			return volume;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Lists image lists through the archive ImageListManager using a VirtualizationContext. Each
	 * kind of failure is logged with its own message and then rethrown, so the caller sees the
	 * original exception.
	 */
	public static List<ImageList> getImageLists(
			IaaSResourceProvider rp)
					throws ViServiceException, SQLException, Exception {
		List<ImageList> imgList = null;
		try {
			ViCredential viCred = Util.getPrefCredentials(rp.getName(),
					"oracle_nimbula_site");
			EMTarget nimbulaTarget = new EMTarget(rp.getName(), "oracle_nimbula_site");
			VirtualizationContext context = new VirtualizationContext(
					EMExecutionContext.getExecutionContext().getConnection(), nimbulaTarget, viCred);
			ImageListManager mgr = ArchiveManagerFactory.getInstance().getImageListManager();
			imgList = mgr.listAllImageListForUser(context);
		} catch (ViServiceException vie) {
			// The catch order matters: ViServiceException and SQLException are caught before the
			// general Exception, so each gets its specific log message.
			logger.severe("Failed to get the Oracle Compute templates.", vie);
			throw vie;
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
			throw sqle;
		} catch (Exception e) {
			logger.severe("Unknow exception.", e);
			throw e;
		}
		return imgList;
	}

	/**
	 * Lists machine images visible to the site's credential user. A null rp returns an empty list,
	 * but any failure after that is only logged and the method returns null, so callers must
	 * handle both empty and null.
	 */
	public static List<MachineImage> getMachineImages(
			IaaSResourceProvider rp) {
		List<MachineImage> imgList = null;
		// This check runs before the try, so a null provider never reaches the credential lookup.
		if (rp == null)
			return new ArrayList<MachineImage>();
		try {
			ViCredential viCred = Util.getPrefCredentials(rp.getName(),
					"oracle_nimbula_site");
			EMTarget nimbulaTarget = new EMTarget(rp.getName(), "oracle_nimbula_site");
			VirtualizationContext context = new VirtualizationContext(
					EMExecutionContext.getExecutionContext().getConnection(), nimbulaTarget, viCred);
			ImageManager mgr = ArchiveManagerFactory.getInstance().getImageManager();
			imgList = mgr.listAllMachineImagesForUser(context);
		} catch (ViServiceException vie) {
			logger.severe("Faild to get MachineImages.", vie);
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
		} catch (Exception e) {
			logger.severe("Unknown exception.", e);
		}
		// imgList is still null here if any of the catch blocks ran.
		return imgList;
	}

	/**
	 * Lists storage volumes owned by the credential's user name through StorageManager.
	 * rp.getName() is called inside the try, so a null rp raises a NullPointerException that the
	 * general catch logs, and the method returns null, as it does for any other failure.
	 */
	public static List<StorageVolume> getStorageVolumes(
			IaaSResourceProvider rp) {
		// Stays null unless listVolumes returns normally.
		List<StorageVolume> volumes = null;
		try {
			ViCredential viCred = Util.getPrefCredentials(rp.getName(),
					"oracle_nimbula_site");
			EMTarget nimbulaTarget = new EMTarget(rp.getName(), "oracle_nimbula_site");
			VirtualizationContext context = new VirtualizationContext(
					EMExecutionContext.getExecutionContext().getConnection(), nimbulaTarget, viCred);
			StorageManager sMgr = StorageManagerFactory.instance().newStorageManager();
			volumes = sMgr.listVolumes(context, viCred.getUserName());
		} catch (ViServiceException vie) {
			logger.severe("Faild to get storage volumes.", vie);
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
		} catch (Exception e) {
			logger.severe("Unknow expection.", e);
		}
		return volumes;
	}

	/**
	 * Lists the quotas for the credential's user through the tenancy QuotaManager. Every
	 * exception, including a null rp, is logged under one message, and the method then returns
	 * null.
	 */
	public static List<Quota> getQuotas(IaaSResourceProvider rp) {
		List<Quota> quotas = null;
		try {
			ViCredential viCred = Util.getPrefCredentials(rp.getName(),
					"oracle_nimbula_site");
			TenancyManagerFactory tmf = TenancyManagerFactory.getInstance();
			QuotaManager qm = tmf.getQuotaManager();
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			EMTarget emTarget = new EMTarget(rp.getName(), "oracle_nimbula_site");
			VirtualizationContext vc = new VirtualizationContext(conn, emTarget, viCred);

			quotas = qm.listAllQuotasForUser(vc);
		} catch (Exception e) {
			logger.severe("Faild to get quota.", e);
		}
		return quotas;
	}

	/**
	 * Lists snapshots under the path named by svcInstName. The credential is resolved in two
	 * steps: first the preferred credential info, then the credential loaded by its GUID.
	 * rp.getName() runs outside any try, so a null rp throws to the caller.
	 */
	public static List<Snapshot> getSnapshotsForInstance(
			IaaSResourceProvider rp,
			String svcInstName) {
		ViCredential viCredential = null;
		// The entity is built before the try, and its name is used both for the credential info
		// lookup and for the GUID lookup.
		ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
		EMCredentialInfo emCredInfo = ViServiceUtil.getPreferredCredentialInfo(me.getName(),
				"oracle_nimbula_site", ResourceManager.Type.Nimbula);
		try {
			// If this lookup fails, the error is logged and an empty list is returned.
			viCredential = ViServiceUtil.getCredentialsFromGuid(me.getName(),
					"oracle_nimbula_site", emCredInfo.getCredentialGuid());
		} catch (Exception e) {
			logger.severe("Faild to get Nimbula Site credential from guid.", e);
			return new ArrayList<Snapshot>();
		}
		// Listing failures below are logged and this list is returned as it stands, so a bad path
		// or a site error can yield an empty result.
		List<Snapshot> lstSnapshots = new ArrayList<Snapshot>();
		NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
				viCredential.getPassword());

		try {
			URI relativeUri = new URI(svcInstName);
			// svcInstName acts as the parent path, so only snapshots under that relative URI are
			// listed.
			nimbulaRM.listResources(null, relativeUri, null,
					Snapshot.class, lstSnapshots);
		} catch (ResourceHandlingException e) {
			logger.severe("Faild to get resources.", e);
		} catch (URISyntaxException e) {
			logger.severe("Faild to get URI for given snapshot.", e);
		}
		return lstSnapshots;
	}

	/**
	 * Builds one RequestSummary per day for the last `days` days, oldest first and ending today,
	 * and then counts CREATE and DELETE requests into them. The query has no WHERE clause: every
	 * request row is read, and rows outside the window are skipped in Java. On a SQLException the
	 * summaries gathered so far are returned.
	 */
	public static List<RequestSummary> getRequestSummarys(
			int days) {
		String query = "select request_scheduled_date, request_sch_tz, action_internal_name, "
				+ "request_status, svc_internal_name, request_id  from GP_CFW_REQUESTS";
		// Index 0 is the oldest day and index days - 1 is today. The row loop relies on this order
		// when it maps a request date to an index.
		List<RequestSummary> requestSummarys = new ArrayList<RequestSummary>();

		// today
		Locale locale = NLSUtil.getClientLocale();
		Calendar calDay = Calendar.getInstance(locale);
		// start tomorrow
		Calendar today = Calendar.getInstance(locale);
		today.set(calDay.get(Calendar.YEAR), calDay.get(Calendar.MONTH), calDay.get(Calendar.DATE), 0, 0, 0);
		// Midnight at the start of tomorrow in the client's default zone. Request days are
		// measured backwards from this point.
		long tomorrow = today.getTimeInMillis() + millisInDay;

		// start schDate days in past
		calDay.roll(Calendar.DAY_OF_YEAR, (1 - days));
		// Each label is the locale's short month name followed by the day of the month, for
		// example "Mar" + 5 giving "Mar5". The loop starts at the oldest day and steps forward one
		// day at a time.
		for (int i = 0; i < days; ++i) {
			RequestSummary summary = new RequestSummary();
			summary.setDate(calDay.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale) + calDay.get(Calendar.DATE));
			calDay.roll(Calendar.DAY_OF_YEAR, 1);
			requestSummarys.add(summary);
		}

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(query);
			rs = stmt.executeQuery();
			// A request row's scheduled date is read in the time zone stored with that row, so a
			// request is filed under the calendar day on which it was scheduled in its own zone.
			while (rs.next()) {
				String tz = rs.getString(2);
				// Get all requests for graph over current date range
				Calendar requestDay = new GregorianCalendar(TimeZone.getTimeZone(tz), locale);
				// Get time in the request's time zone
				java.sql.Date requestDate = rs.getDate(1, requestDay);
				requestDay.setTime(requestDate);
				// Worked example with days = 7 and a request zone equal to the local zone: a
				// request today gives tomorrow - midnight = 1 day, so index 6; yesterday gives 2,
				// so index 5; six days ago gives 7, so index 0; seven days ago gives 8, so index
				// -1, which is dropped.
				int day = days - (int) ((tomorrow - requestDay.getTimeInMillis()) / millisInDay);
				if (day > -1 && day < days) {
					String actionName = rs.getString(3);
					RequestStatus reqStatus = RequestStatus.getRequestStatusFromString(rs.getString(4));
					RequestSummary summary = requestSummarys.get(day);
					summary.setDateTime(requestDate);
					String serviceType = rs.getString(5);
					String requestId = rs.getString(6);
					// CREATE requests that have not finished are skipped entirely, so they add
					// neither to the VM counts nor to the success or fail counts.
					if (OperationContext.OPERATION_TYPE.CREATE.toString().equals(actionName)) {
						if (RequestStatus.EXECUTING.equals(reqStatus) || RequestStatus.IN_PROGRESS.equals(reqStatus)
								|| RequestStatus.SCHEDULED.equals(reqStatus)
								|| RequestStatus.SCHEDULING.equals(reqStatus)) {
							continue;
						}
						// The VM count comes from the request's orch_vm property and is 0 when the
						// property is absent or the query fails.
						summary.createCountPlus(vmCount(conn, requestId));
						if (RequestStatus.SUCCESS.equals(reqStatus)) {
							summary.successPlusOne(actionName, serviceType);
							// Only successful requests for these two service types add to the
							// added count. Other service types still count as a success or a
							// failure.
							if ("ORACLE_NIMBULA_VIRTUAL_MACHINE_SERVICE".equals(serviceType)
									|| "ORACLE_NIMBULA_ORCHESTRATION_SERVICE".equals(serviceType))
								summary.addCountPlusOne();
						} else {
							summary.failPlusOne(actionName, serviceType);
						}
					} else if (OperationContext.OPERATION_TYPE.DELETE.toString().equals(actionName)) {
						// DELETE rows are not filtered by status. Any status other than SUCCESS,
						// including in-flight ones, goes to the fail count.
						summary.deleteCountPlus(vmCount(conn, requestId));
						if (RequestStatus.SUCCESS.equals(reqStatus)) {
							summary.successPlusOne(actionName, serviceType);
							if ("ORACLE_NIMBULA_VIRTUAL_MACHINE_SERVICE".equals(serviceType)
									|| "ORACLE_NIMBULA_ORCHESTRATION_SERVICE".equals(serviceType))
								summary.removedCountPlusOne();
						} else {
							summary.failPlusOne(actionName, serviceType);
						}
					}
				}
			}
		} catch (SQLException sqle) {
			// A failure part way through the scan leaves the counts that were already applied in
			// place.
			logger.severe("Connection failed.", sqle);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return requestSummarys;
	}

	/**
	 * Returns the orch_vm property value of a request. The property name is bound as the second
	 * parameter, so the query returns at most the rows for that one property, and only the first
	 * row is read. The result is 0 when no row exists or when any error is logged.
	 */
	private static int vmCount(Connection conn, String requestId) {
		String query = "SELECT request_id, property_name, property_value FROM GP_CFW_REQUEST_PROPS WHERE request_id=?"
				+ " AND property_name=?"; // orch_vm
		PreparedStatement stmt = null;
		ResultSet rs = null;
		int vmCount = 0;
		try {
			stmt = conn.prepareStatement(query);
			stmt.setString(1, requestId);
			stmt.setString(2, "orch_vm");
			rs = stmt.executeQuery();
			// If no row comes back, vmCount keeps its initial 0.
			if (rs.next()) {
				vmCount = rs.getInt(3);
			}
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
		} catch (Exception e) {
			logger.severe("error getting LifeSpans", e);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}

		return vmCount;
	}

	/**
	 * Returns one LifeSpan per orchestration instance, newest first, holding the time elapsed
	 * since the instance began plus the VM count from its create request. On any error, the spans
	 * built so far are returned.
	 */
	public static List<LifeSpan> getVMLifeSpans() {
		String query = "select inst_begin_date_utc, instance_type, create_req_id from GP_CFW_SVC_INSTANCES "
				+ "where instance_type = 'oracle_nimbula_orchestration' order by inst_begin_date_utc DESC";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<LifeSpan> spans = new ArrayList<LifeSpan>();

		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(query);
			rs = stmt.executeQuery();

			Locale locale = NLSUtil.getClientLocale();
			Calendar calUTC = new GregorianCalendar(TimeZone.getTimeZone("UTC"), locale);
			// The begin date is stored in UTC, so it is read through a UTC calendar. That makes
			// getTime() an absolute instant that can be compared with System.currentTimeMillis().
			while (rs.next()) {
				Timestamp ts = rs.getTimestamp(1, calUTC);
				long createTime = ts.getTime();
				long currentTime = System.currentTimeMillis();
				// For example, an instance that began 36 hours ago gets a span of 129600000 ms.
				// The current time is read anew for each row, so later rows are measured against a
				// slightly later instant.
				LifeSpan span = new LifeSpan(currentTime - createTime);
				span.setVmCount(vmCount(conn, rs.getString(3)));
				spans.add(span);
			}
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
		} catch (Exception e) {
			logger.severe("error getting LifeSpans", e);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return spans;
	}

	@SuppressWarnings("deprecation")
	public static List<Pipeline> getPipeline(String targetName) {
		String query = "SELECT request_scheduled_date, request_sch_tz, "
				+ "action_internal_name, request_status, svc_internal_name, request_id, req_lib_guid FROM GP_CFW_REQUESTS "
				+ "WHERE action_internal_name=? AND request_scheduled_date>=?" + "ORDER by request_scheduled_date ASC";
		List<Pipeline> pipeline = new ArrayList<Pipeline>();

		// today
		Locale locale = NLSUtil.getClientLocale();
		Calendar cToday = Calendar.getInstance(locale);
		// Truncates to local midnight. The call does not clear milliseconds, so the next line does
		// that, which makes tToday an exact midnight.
		cToday.set(cToday.get(Calendar.YEAR), cToday.get(Calendar.MONTH), cToday.get(Calendar.DATE), 0, 0, 0);
		cToday.set(Calendar.MILLISECOND, 0);
		long tToday = cToday.getTimeInMillis();
		java.sql.Date dToday = new java.sql.Date(tToday);

		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(query);
			stmt.setString(1, "CREATE");
			// The bound date uses the local-midnight calendar, so the query returns rows scheduled
			// on or after the start of today in the client's zone.
			stmt.setDate(2, dToday, cToday);
			rs = stmt.executeQuery();
			while (rs.next()) {
				Calendar schedTime = new GregorianCalendar(TimeZone.getTimeZone("UTC"), locale);
				Timestamp tSched = rs.getTimestamp(1, schedTime);
				// Whole days from today's midnight to the scheduled instant, truncated. For
				// example, 2 days and 3 hours ahead gives 2. Anything scheduled later today gives
				// 0.
				long millisecs = tSched.getTime() - tToday;
				int days = (int) (millisecs / millisInDay);

				String req_lib_guid = rs.getString(7);

				JobManager jobMgr = JobManager.instance();
				try {
					Job libJob = jobMgr.getUserJob(conn, req_lib_guid);

					// A job counts as pending only if it is not in the past and its requestId
					// variable is still unset. Jobs that already carry a requestId are left out.
					boolean futureJob = (days >= 0 && libJob.getVariable("requestId") == null);

					if (futureJob) {
						String request_id = rs.getString(6);
						add_capacity_data(conn, days, request_id, pipeline);
					}
				} catch (CredentialException re) {
					// Job lookup failures are handled per row, so one unreadable job does not stop
					// the scan of the remaining requests.
					logger.severe("Error getting user job.", re);
				} catch (SQLException sqle) {
					logger.info("Could not find vServer create job.", sqle);
				}
			}
		} catch (SQLException sqle) {
			logger.severe("Connection failed.", sqle);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return pipeline;
	}

	/**
	 * Reads every property of one request and appends a single Pipeline entry for it. Only
	 * orch_cpu, orch_memory and orch_vm are used, and any of them that is missing keeps the
	 * Pipeline default.
	 */
	private static void add_capacity_data(Connection conn, int days, String request_id, List<Pipeline> pipeline) {
		String query = "SELECT request_id, property_name, property_value FROM GP_CFW_REQUEST_PROPS WHERE request_id=?";
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {
			stmt = conn.prepareStatement(query);
			stmt.setString(1, request_id);
			rs = stmt.executeQuery();
			// The entry is created before the rows are read, so a request without properties still
			// adds an entry that carries only its day offset.
			Pipeline capacity = new Pipeline();
			capacity.setDays(days);
			while (rs.next()) {
				String propName = rs.getString(2);
				if ("orch_cpu".equals(propName)) {
					capacity.setCpu(rs.getInt(3));
				} else if ("orch_memory".equals(propName)) {
					capacity.setMemoryMB(rs.getInt(3));
				} else if ("orch_vm".equals(propName)) {
					capacity.setVMCount(rs.getInt(3));
				}
			}
			// This runs only when the property scan finishes without a SQLException. A failed
			// query appends nothing.
			pipeline.add(capacity);
		} catch (SQLException sqle) {
			logger.severe("capacity query failed.", sqle);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}

	}

	/**
	 * Collects two chart data sets from requests scheduled since `days` days before today's local
	 * midnight: request sizes grouped by memory, CPU and status, and request times grouped by day
	 * and hour with pass and fail counts. On a SQLException the partly filled Correlations object
	 * is returned, and its lists stay empty because they are filled only after the scan.
	 */
	public static Correlations getCorrelations(int days) {
		String query = "SELECT action_internal_name, request_status, svc_internal_name, "
				+ "request_id, request_scheduled_date, request_sch_tz FROM GP_CFW_REQUESTS " + "WHERE "
				+ "request_scheduled_date>=?";
		Correlations correlations = new Correlations();
		List<RequestTime> times = correlations.getTimes();
		List<RequestSize> sizes = correlations.getSizes();
		Locale locale = NLSUtil.getClientLocale();
		Calendar cToday = Calendar.getInstance(locale);
		cToday.set(cToday.get(Calendar.YEAR), cToday.get(Calendar.MONTH), cToday.get(Calendar.DATE), 0, 0, 0);
		cToday.set(Calendar.MILLISECOND, 0);
		long tToday = cToday.getTimeInMillis();
		long tTomorrow = tToday + millisInDay;
		// The start of the window. days is widened to long before the multiplication, so a large
		// value does not overflow int.
		long qTime = tToday - (days * millisInDay);
		correlations.setStartTime(qTime);
		java.sql.Date queryDate = new java.sql.Date(qTime);
		// Incremented so the day index covers days + 1 calendar days. With days = 7, today maps to
		// index 7 and the window's first day maps to index 0.
		++days;

		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {
			Map<Integer, Map<Integer, RequestTime[]>> requestTimes = new LinkedHashMap<Integer, Map<Integer, RequestTime[]>>();
			Map<Integer, Map<Integer, Map<RequestStatus, RequestSize>>> requestSizes = new LinkedHashMap<Integer, Map<Integer, Map<RequestStatus, RequestSize>>>();

			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.prepareStatement(query);
			stmt.setDate(1, queryDate, cToday);
			rs = stmt.executeQuery();
			while (rs.next()) {
				String action = rs.getString(1);
				RequestStatus reqStatus = RequestStatus.getRequestStatusFromString(rs.getString(2));
				String request_id = rs.getString(4);
				Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), locale);
				// Read as a date in UTC and then overwritten with the full timestamp's
				// milliseconds, so requestDateTime carries the time of day even though its type is
				// java.sql.Date.
				java.sql.Date requestDateTime = rs.getDate(5, cal);
				Timestamp time = rs.getTimestamp(5, cal);
				requestDateTime.setTime(time.getTime());

				// Get time in the request's time zone
				String tz = rs.getString(6);
				// A second read uses the request's own zone to get midnight of its local day. The
				// day index uses the same formula as getRequestSummarys, measured from tTomorrow.
				Calendar requestDay = new GregorianCalendar(TimeZone.getTimeZone(tz), locale);
				java.sql.Date date = rs.getDate(5, requestDay);
				requestDay.setTime(date);
				int day = days - (int) ((tTomorrow - requestDay.getTimeInMillis()) / millisInDay);
				// The same calendar is reused with the full time, so the hour of day is taken in
				// the request's zone. For example, 14:30 in that zone gives hour 14.
				requestDay.setTime(requestDateTime);
				int hour = requestDay.get(Calendar.HOUR_OF_DAY);

				// Both helpers skip in-flight requests on their own, and the size helper runs one
				// property query per CREATE row it keeps.
				add_size_correlation_data(conn, action, reqStatus, requestSizes, request_id);
				add_time_correlation_data(action, reqStatus, requestDateTime, requestTimes, day, hour);
			}

			Set<Map.Entry<Integer, Map<Integer, Map<RequestStatus, RequestSize>>>> memMaps = requestSizes.entrySet();
			// Flattens the memory → CPU → status tree into the sizes list. Each status entry in a
			// cell becomes one point whose Y value is its CPU count plus a jitter.
			for (Map.Entry<Integer, Map<Integer, Map<RequestStatus, RequestSize>>> memMapEntry : memMaps) {
				Map<Integer, Map<RequestStatus, RequestSize>> memMap = memMapEntry.getValue();
				Set<Map.Entry<Integer, Map<RequestStatus, RequestSize>>> cpuMaps = memMap.entrySet();
				for (Map.Entry<Integer, Map<RequestStatus, RequestSize>> cpuEntry : cpuMaps) {
					Map<RequestStatus, RequestSize> reqMaps = cpuEntry.getValue();
					Set<Map.Entry<RequestStatus, RequestSize>> statusSet = reqMaps.entrySet();
					// Example with two statuses at CPU 4: jitter starts at (2 - 1) * 0.15 / 2 =
					// 0.075, giving Y values 4.075 and 3.925.
					float jitter = ((statusSet.size() - 1) * JITTER) / 2.0f;
					for (Map.Entry<RequestStatus, RequestSize> statusEntry : statusSet) {
						RequestSize reqSize = statusEntry.getValue();
						int cpu = reqSize.getCpu();
						// Requests with no orch_cpu property are grouped under CPU 0 and are not
						// plotted. The jitter steps only for plotted points.
						if (cpu > 0) {
							reqSize.setYplot(cpu + jitter);
							if (RequestStatus.SUCCESS.toString().equals(reqSize.getStatus()))
								sizes.add(0, reqSize); // draw on top of fails
							else
								sizes.add(reqSize);
							jitter -= JITTER;
						}
					}
				}
			}

			// Each day/hour cell holds a CREATE slot and a DELETE slot. A slot that received no
			// requests has both counts at zero and is left out.
			Set<Map.Entry<Integer, Map<Integer, RequestTime[]>>> dayMaps = requestTimes.entrySet();
			for (Map.Entry<Integer, Map<Integer, RequestTime[]>> dayMapsEntry : dayMaps) {
				Map<Integer, RequestTime[]> dayMap = dayMapsEntry.getValue();
				Set<Map.Entry<Integer, RequestTime[]>> dayMapEntry = dayMap.entrySet();
				for (Map.Entry<Integer, RequestTime[]> requestsEntry : dayMapEntry) {

					RequestTime[] requests = requestsEntry.getValue();
					for (RequestTime request : requests) {
						if (request.getFail() > 0 || request.getPass() > 0) {
							times.add(request);
						}
					}
				}
			}
		} catch (SQLException sqle) {
			logger.severe("correlation query failed.", sqle);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return correlations;
	}

	/**
	 * Adds one finished CREATE request to the memory → CPU → status tree. Requests whose status is
	 * EXECUTING, IN_PROGRESS or SCHEDULING, and requests for any other action, return without a
	 * query.
	 */
	private static void add_size_correlation_data(Connection conn, String action, RequestStatus reqStatus,
			Map<Integer, Map<Integer, Map<RequestStatus, RequestSize>>> requestMap, String request_id) {
		// The early return runs before the database is touched, so excluded requests cost no
		// query.
		if (RequestStatus.EXECUTING.equals(reqStatus) || RequestStatus.IN_PROGRESS.equals(reqStatus)
				|| RequestStatus.SCHEDULING.equals(reqStatus)
				|| !OperationContext.OPERATION_TYPE.CREATE.toString().equals(action))
			return;

		String query = "SELECT request_id, property_name, property_value FROM GP_CFW_REQUEST_PROPS WHERE request_id=?";
		ResultSet rs = null;
		PreparedStatement stmt = null;
		final String CREATE = OperationContext.OPERATION_TYPE.CREATE.toString();
		try {
			stmt = conn.prepareStatement(query);
			stmt.setString(1, request_id);
			rs = stmt.executeQuery();
			RequestSize newReqSize = new RequestSize();
			int mem = 0;
			int cpu = 0;
			int vm = 0;
			while (rs.next()) {
				String propName = rs.getString(2);
				if ("orch_cpu".equals(propName)) {
					cpu = rs.getInt(3);
					newReqSize.setCpu(cpu);
				} else if ("orch_memory".equals(propName)) {
					mem = rs.getInt(3);
					newReqSize.setMemoryMB(mem);
				} else if ("orch_vm".equals(propName)) {
					vm = rs.getInt(3);
					newReqSize.setVmCount(vm);
				}
			}

			// Missing properties leave mem and cpu at 0, so requests without them share the 0/0
			// cell.
			Map<Integer, Map<RequestStatus, RequestSize>> memMap = requestMap.get(mem);
			if (memMap == null) {
				memMap = new LinkedHashMap<Integer, Map<RequestStatus, RequestSize>>();
				requestMap.put(mem, memMap);
			}

			Map<RequestStatus, RequestSize> requests = memMap.get(cpu);
			if (requests == null) {
				requests = new LinkedHashMap<RequestStatus, RequestSize>();
				memMap.put(cpu, requests);
			}

			// The first request for a status supplies the stored RequestSize and its count starts
			// at 1. Later requests in the same cell only raise that count and add their VM count,
			// so their own RequestSize objects are discarded.
			RequestSize existingReq = requests.get(reqStatus);
			if (existingReq == null) {
				requests.put(reqStatus, newReqSize);
				newReqSize.setStatus(reqStatus.toString());
				newReqSize.plusOne();
			} else {
				existingReq.plusOne(); // count
				existingReq.plusVmCount(newReqSize.getVmCount()); // vm count
			}
		} catch (SQLException sqle) {
			logger.severe("capacity query failed.", sqle);
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
	}

	/**
	 * Counts one finished CREATE or DELETE request into the slot for its day and hour. Requests
	 * whose status is EXECUTING, IN_PROGRESS, SCHEDULED or SCHEDULING, and requests for other
	 * actions, are ignored.
	 */
	private static void add_time_correlation_data(String action, RequestStatus reqStatus, java.sql.Date requestDate,
			Map<Integer, Map<Integer, RequestTime[]>> requestMap, int day, int hour) {

		// Requests still waiting or running have no outcome yet, so they would otherwise be
		// counted as failures by the else branch at the end.
		if (RequestStatus.EXECUTING.equals(reqStatus) || RequestStatus.IN_PROGRESS.equals(reqStatus)
				|| RequestStatus.SCHEDULED.equals(reqStatus) || RequestStatus.SCHEDULING.equals(reqStatus)) {
			return;
		}

		final String CREATE = OperationContext.OPERATION_TYPE.CREATE.toString();
		final String DELETE = OperationContext.OPERATION_TYPE.DELETE.toString();

		if (CREATE.equals(action) || DELETE.equals(action)) {
			Map<Integer, RequestTime[]> dayMap = requestMap.get(day);
			if (dayMap == null) {
				dayMap = new LinkedHashMap<Integer, RequestTime[]>();
				requestMap.put(day, dayMap);
			}

			// Cells are created lazily. Both slots are made together and stamped with the date of
			// the first request that lands in the cell.
			RequestTime requests[] = dayMap.get(hour);
			if (requests == null) {
				requests = new RequestTime[2];
				requests[0] = new RequestTime(CREATE, requestDate, day, hour);
				requests[1] = new RequestTime(DELETE, requestDate, day, hour);
				dayMap.put(hour, requests);
			}

			// Slot 0 holds CREATE and slot 1 holds DELETE. Any status other than SUCCESS that gets
			// this far counts as a failure.
			RequestTime reqTime = requests[CREATE.equals(action) ? 0 : 1];
			if (RequestStatus.SUCCESS.equals(reqStatus))
				reqTime.passPlusOne();
			else
				reqTime.failPlusOne();
		}
	}

	/**
	 * Asks the factory for the image-list deployment manager and casts it. If the factory returns
	 * another type, the cast throws ClassCastException.
	 */
	public static ImageListDeploymentManager getImageListDeploymentManager() throws ViServiceException {
		return (ImageListDeploymentManager) DeploymentManagerFactory.getInstance()
				.getDeploymentManager(DeploymentType.IMAGELIST_DEPLOYMENT);
	}

	//CFW

	public static List<IaaSResourceProvider> getResourceProviders() throws SQLException, CfwException {
		// Lists every resource provider of type oracle_nimbula_site known to CFW and copies the
		// name, GUID and description of each into an IaaSResourceProvider.
		List<IaaSResourceProvider> allIaasProviders = new ArrayList<IaaSResourceProvider>();

		// CfwContext has to be set before the manager is requested, because the factory builds the
		// manager from CfwContext.getContext().
		CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
				EMExecutionContext.getExecutionContext().getLocale(),
				EMExecutionContext.getExecutionContext().getEMUser());
		ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
		ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
		List<CfwManagedEntityInfo> resourceProviders = rpmMgr
				.getResourceProviders("oracle_nimbula_site");
		// The result keeps the order returned by the manager. If no providers exist, an empty list
		// is returned.
		for (CfwManagedEntityInfo resourceProvider : resourceProviders) {
			IaaSResourceProvider irp = new IaaSResourceProvider();
			irp.setName(resourceProvider.getTargetName());
			irp.setGuid(resourceProvider.getTargetGuid());
			irp.setDescription(resourceProvider.getDescription());
			allIaasProviders.add(irp);
		}
		return allIaasProviders;
	}

	/**
	 * Registers a new oracle_nimbula_site provider through a CFW ADD operation that carries the
	 * given name and description. The method returns true only when addResourceProvider completes.
	 * Every failure reaches the caller as one of the declared exceptions.
	 */
	public static boolean addNimbulaResourceProvider(IaaSResourceProvider rp)
			throws SQLException, CfwException, InvalidEntityException, InvalidPropertyException,
			InsufficientPrivilegesException, EntityException {
		String resourceProviderName = rp.getName();
		String resourceProviderDescription = rp.getDescription();
		// The context is set inside the try, so the finally block clears it even when setting up
		// or adding the provider fails.
		try {
			CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
					EMExecutionContext.getExecutionContext().getLocale(),
					EMExecutionContext.getExecutionContext().getEMUser());
			ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
			ResourceProviderManager rpmMgr = rpmFactory.getResourceProviderManager(CfwContext.getContext());
			ResourceProviderOperation addOperation = new ResourceProviderOperation(
					"oracle_nimbula_site", resourceProviderName,
					new OperationContext(OperationContext.OPERATION_TYPE.ADD));
			addOperation.setDescription(resourceProviderDescription);
			rpmMgr.addResourceProvider(addOperation);
		} finally {
			CfwContext.removeContext();
		}
		return true;
	}

	/**
	 * Lists all Vnets under the root path "/". Each setup step (credentials, connection, network
	 * manager, query) logs its own message and rethrows, so the log shows which step failed.
	 */
	public static List<Vnet> getAvailableVnets(String resourceProvider) throws Exception {
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		try {
			// The "/" argument is passed as the path, so the listing is not limited to one
			// container.
			List<Vnet> vnets = mgr.getVnets(m_ctx, "/");
			return vnets;
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of Vnets.", e);
			throw e;
		}
	}

	/**
	 * Fetches one Vnet by name with the same setup steps as getAvailableVnets. A failed lookup
	 * logs the list message and rethrows.
	 */
	public static Vnet getVnet(String resourceProvider, String name) throws Exception {
		Vnet vnet = null;
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		try {
			vnet = mgr.getVnet(m_ctx, name);
			return vnet;
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of Vnets.", e);
			throw e;
		}
	}

	/**
	 * Lists all vEthernets under "/" through the NetworkManager. Setup and listing failures are
	 * logged and rethrown.
	 */
	public static List<VEthernet> getAvailableVEthernets(String resourceProvider) throws Exception {
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		try {
			List<VEthernet> vEthernets = mgr.getvEthernets(m_ctx, "/");
			return vEthernets;
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of vEthernets.", e);
			throw e;
		}
	}

	/**
	 * Fetches one vEthernet by name. The setup matches the other network methods, and every
	 * failure propagates.
	 */
	public static VEthernet getVEthernet(String resourceProvider, String name) throws Exception {
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		try {
			VEthernet vEthernet = mgr.getvEthernet(m_ctx, name);
			return vEthernet;
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of vEthernets.", e);
			throw e;
		}
	}

	/**
	 * Lists Vnet reservations under "/". Setup failures are rethrown, but a ViServiceException
	 * from the listing is logged and turned into an empty list.
	 */
	public static List<VnetReservation> getVnetReservations(String resourceProvider) throws Exception {
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		// If the manager call fails, the empty list assigned in the catch replaces this null, so
		// the method never returns null from this step.
		List<VnetReservation> vnetReservations = null;
		try {
			vnetReservations = mgr.getVnetReservations(m_ctx, "/");
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of Vnet reservations!", e);
			vnetReservations = new ArrayList<VnetReservation>();
		}
		return vnetReservations;
	}

	/**
	 * Lists Vnet access entries under "/". As with reservations, a failed listing yields an empty
	 * list, while the setup steps still throw.
	 */
	public static List<VnetAccess> getVnetAccessList(String resourceProvider) throws Exception {
		EMTarget m_nimbulaTarget = new EMTarget(resourceProvider, "oracle_nimbula_site");
		ViCredential m_credential;
		try {
			m_credential = Util.getPrefCredentials(resourceProvider, "oracle_nimbula_site");
		} catch (Exception e) {
			logger.severe("Failed trying to get the preferred credentials.", e);
			throw e;
		}

		Connection m_conn;
		try {
			m_conn = EMExecutionContext.getExecutionContext().getConnection();
		} catch (Exception e) {
			logger.severe("Failed trying to get database connection.", e);
			throw e;
		}

		VirtualizationContext m_ctx = new VirtualizationContext(m_conn, m_nimbulaTarget, m_credential);

		NetworkManager mgr;
		try {
			mgr = NetworkManagerFactory.getInstance().getNetworkManager();
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the Network Manager.", e);
			throw e;
		}
		// If the manager call fails, the catch replaces this null with an empty list.
		List<VnetAccess> vnetAccessList = null;
		try {
			vnetAccessList = mgr.getVnetAccessList(m_ctx, "/");
		} catch (ViServiceException e) {
			logger.severe("Failed trying to get the list of VnetAccess objects!", e);
			vnetAccessList = new ArrayList<VnetAccess>();
		}
		return vnetAccessList;
	}

	/**
	 * Lists the SSH keys stored under the public path of the credential user's account. The
	 * account is the second "/"-separated segment of the user name. Any exception reaches the
	 * caller.
	 */
	public static List<VmSshKey> getVmSshKeys(
			IaaSResourceProvider rp)
					throws Exception {
		try {
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			List<VmSshKey> lstSshKeys = new ArrayList<VmSshKey>();
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			String userName = viCredential.getUserName();
			// For a user name such as "/tenant/admin", split gives ["", "tenant", "admin"], so
			// acc[1] is "tenant". A name without a "/" gives a single element, and acc[1] throws
			// ArrayIndexOutOfBoundsException.
			String[] acc = userName.split("/");
			// With the example above this becomes "/tenant/public", which is passed as the parent
			// URI for the listing.
			URI relativeUri = new URI("/" + acc[1] + "/public");
			nimbulaRM.listResources(null, relativeUri, null,
					VmSshKey.class, lstSshKeys);
			return lstSshKeys;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Fetches one SSH key by name through NimbulaResourceManager, using the name as the relative
	 * URI. Every failure propagates.
	 */
	public static VmSshKey getVmSshKey(IaaSResourceProvider rp,
			String sshKeyName) throws Exception {
		try {
			ManageableEntity me = new ManageableEntity("oracle_nimbula_site", rp.getName());
			ViCredential viCredential = Util.getPrefCredentials(me.getName(),
					"oracle_nimbula_site");
			NimbulaResourceManager nimbulaRM = new NimbulaResourceManager(me, viCredential.getUserName(),
					viCredential.getPassword());
			// A name that is not a valid URI throws URISyntaxException here, before any remote
			// call is made.
			URI relativeUri = new URI(sshKeyName);
			VmSshKey sshKey = nimbulaRM.getResource(null, relativeUri,
					null, VmSshKey.class);
			return sshKey;
		} catch (Exception e) {
			throw e;
		}
	}
}
