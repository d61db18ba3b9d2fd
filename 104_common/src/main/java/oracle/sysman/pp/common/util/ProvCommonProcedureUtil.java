package oracle.sysman.pp.common.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.logging.Logger;

public class ProvCommonProcedureUtil {

	private static Logger s_log = Logger.getLogger(ProvCommonProcedureUtil.class);

	private static final String PATH_SEP = "/";
	/**
	 * SimpleDateFormat is not thread-safe, and this shared instance is used by every generated
	 * name.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat( "MM_dd_yyyy_hh_mm_aaa" );
	private static final String DPNAME_SEP = "_";


	/**
	 *  Deployment procedure names used as prefixes of generated instance names
	 */
	private static final String DPNAME_CRSRAC = "Provision Oracle RAC Database";
	private static final String DPNAME_EC = "Scale up RAC Database";
	private static final String DPNAME_DN = "Scale down Cluster";
	private static final String DPNAME_DN_TOTAL = "Delete Cluster";
	private static final String DPNAME_DBCLIENT = "Provision Oracle Client";

	/**
	 * Get Execution tracking URL from PageInfo
	 *
	 * @param instanceGuid
	 * @param pageInfo
	 * @return
	 */
	public static String getExecutionTrackingURL(final String instanceGuid, final PageInfo pageInfo) {
		// A null pageInfo throws NullPointerException here.
		return getExecutionTrackingURL(instanceGuid, pageInfo.getServletContext());
	}

	/**
	 * Get Execution tracking URL from PageInfo
	 *
	 * @param pageInfo
	 * @param instanceGuid
	 * @param classicExecutionTrackingURL
	 * @return
	 */
	public static String getExecutionTrackingURL(final String instanceGuid, final PageInfo pageInfo, final String classicExecutionTrackingURL) {
		return getExecutionTrackingURL(instanceGuid, pageInfo.getServletContext(), classicExecutionTrackingURL);
	}

	/**
	 * Get Execution tracking URL from ServletContext
	 *
	 * @param context
	 * @param instanceGuid
	 * @see #getExecutionTrackingURL(String,ServletContext,String)
	 * @return
	 */
	public static String getExecutionTrackingURL(final String instanceGuid, final ServletContext context) {
		// An empty classic URL makes the main overload ask the procedure UI manager for an
		// activity URL.
		String executionTrackingURL = "";
		return getExecutionTrackingURL(instanceGuid, context, executionTrackingURL);
	}

	/**
	 * Get Execution tracking URL
	 *
	 * @param context
	 *            ( if it is not available in Managed bean custome code, it can be retrieved via ExternalContext.getContext() )
	 * @param instanceGuid
	 */
	public static String getExecutionTrackingURL(final String instanceGuid,
			final ServletContext context, final String classicExecutionTrackingURL) {
		// if classicExecutionTrackingURL is valid, use it first
		String executionTrackingURL = classicExecutionTrackingURL;

		// With a null or empty GUID, or no context, the classic URL is returned unchanged and no
		// connection is opened.
		if ((instanceGuid != null) && (!instanceGuid.isEmpty()) && (context != null)) {
			Connection conn = null;
			try {
				conn = ProvCommonConnectionUtil.getInstance().getPrivateConnection();
				final ProcedureManagerFactory procedureManagerFactory = ProcedureManagerFactory.instance(conn);
				final ProcedureManager procedureManager = procedureManagerFactory.getManager();
				// we did not find a valid one,so let the procedure UI manager get one
				if ((executionTrackingURL == null) || (executionTrackingURL.trim().isEmpty())) {
					executionTrackingURL = procedureManagerFactory.getUIManager().getProcedureActivityURL(context);
				}
				// now we have a submission GUID, but we might have a valid Execution GUID as well so let us try to get one to help us see
				// deeper step "issues"
				try {
					final List<ProcedureExecutionInfo> execs = procedureManager
							.getExecutionInfosBySubmissionID(instanceGuid);
					if ((execs != null) && (!execs.isEmpty())) {
						// Only the first execution of the submission is used to build the
						// step-level URL.
						final String execGuid = execs.get(0).getGUID();
						final String url = procedureManager.getExecutionTrackingURL(
								execGuid, context);
						if ((url != null) && (!url.isEmpty())) {
							executionTrackingURL = appendEMIfNeeded(url);
						}
					}
				} catch (final PAFException e) {
					s_log.severe("PAFException occurs while getting execution infos", e);
				}
			} catch (final SQLException e) {
				s_log.severe("SQLException occurs while getting execution tracking URL", e);
			} finally {
				// Closes the connection on every path, including after a SQLException from
				// getPrivateConnection.
				JDBCUtil.close(conn);
			}
		}
		return executionTrackingURL;
	}

	/**
	 * check to see if the ULR has EM at beginning, we assume the context root is "em"
	 *
	 * @param pageName
	 * @return
	 */
	private static boolean startWithEMPrefix(final String pageName) {
		boolean retval = false;
		if (pageName != null) {
			// Split into parts. Normal parsing when leading slash exists
			final String[] cont = pageName.split(PATH_SEP);
			// Got tokenized parts. Check if first one is context root.
			if ((cont != null) && (cont.length > 1)) {
				String val = cont[0];
				// if leading / exists ignore first one and consider second one
				if (pageName.startsWith(PATH_SEP)) {
					val = cont[1];
				}
				// Check context root
				if (val.equalsIgnoreCase("em")) {
					retval = true;
				}
			}
		}
		return retval;
	}

	/**
	 * just checking for starts with EM context root and appending as needed
	 *
	 * @param url
	 * @return
	 */
	private static String appendEMIfNeeded(final String url) {
		String returl = url;
		if ((url != null) && (!startWithEMPrefix(url))) {
			if (url.startsWith(PATH_SEP)) {
				// Example: "/console/page" becomes "/em/console/page" and "console/page" becomes
				// "/em/console/page".
				returl = "/em" + url;
			} else {
				returl = "/em/" + url;
			}
		}
		return returl;
	}

	/**
	 * Return a unique name that can be given to a submitted DP using the DPSUI
	 *
	 * format is [PP_SUPPLIED_NAME]_[USERNAME]_[Date time]
	 *
	 * @param dpName
	 *            - the DP name
	 * @return - A unique name string
	 */
	private static String generateDPInstanceName( final String dpName)
	{

		// The stamp has minute precision, so the same user submitting the same procedure twice in
		// one minute gets the same name.
		String dateStamp;
		synchronized (sdf) {
			dateStamp = sdf.format(new Date());
		}
		String instanceName = dpName
		+ DPNAME_SEP
		+ EMExecutionContext.getExecutionContext().getEMUser()
		+ DPNAME_SEP
		+ dateStamp;

		return instanceName;
	}

	/**
	 * Return a unique name that can be given to CRS RAC DP
	 *
	 * @return - A unique name string
	 */
	public static String generateDPInstanceNameForCRSRAC()
	{
		return generateDPInstanceName(DPNAME_CRSRAC);
	}

	/**
	 * Return a unique name that can be given to Expansion Cluster DP
	 *
	 * @return - A unique name string
	 */
	public static String generateDPInstanceNameForEC()
	{
		return generateDPInstanceName(DPNAME_EC);
	}

	/**
	 * Return a unique name that can be given to De-provision DP
	 *
	 * @return - A unique name string
	 */
	public static String generateDPInstanceNameForDN(boolean partlyDelete)
	{
		// true gives the scale-down name; false gives the full cluster delete name.
		return partlyDelete ? generateDPInstanceName(DPNAME_DN) : generateDPInstanceName(DPNAME_DN_TOTAL);
	}

	/**
	 * Return a unique name that can be given to DB Client DP
	 *
	 * @return - A unique name string
	 */
	public static String generateDPInstanceNameForDBClient()
	{
		return generateDPInstanceName(DPNAME_DBCLIENT);
	}
}
