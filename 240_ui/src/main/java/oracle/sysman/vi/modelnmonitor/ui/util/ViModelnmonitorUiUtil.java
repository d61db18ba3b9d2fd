package oracle.sysman.vi.modelnmonitor.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class ViModelnmonitorUiUtil {

	// properties file used for storing locale specific strings
	private static final String EMVI_UI_MSG_FILE = "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";
	private static final String MONITORMODE_DIRECT = "Direct";
	private static final String MONITORMODE_NIMBULA = "Nimbula";
	private static final Logger LOGGER = Logger
			.getLogger(ViModelnmonitorUiUtil.class);

	/**
	 * Gets the EM connection for the current user
	 * 
	 * @return Connection
	 * @throws SQLException
	 */
	public static Connection getConnection() throws SQLException {
		// The result is discarded; the call is made before fetching the connection.
		EMSecurityContext.getSecurityContext();
		// The caller owns the returned connection and must close it.
		Connection conn = EMSecurityContext.getConnection();
		return conn;
	}

	public static String getTargetGuid(Connection conn, String targetName,
			String targetType) throws SQLException {
		String targetGuid = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Returns null when no row matches; only the first row is read.
		try {
			String query = "select target_guid from mgmt_targets where target_name = ? and target_type = ?";

			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			if (rs.next()) {
				targetGuid = rs.getString(1);
			}
		} catch (SQLException sqe) {
			// SQL errors reach the caller; any other error is logged and null is returned.
			throw sqe;
		} catch (Exception ex) {
			LOGGER.warning("getTargetGuid() failed!", ex);
			return targetGuid;
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return targetGuid;
	}

	/**
	 * Method either returns true if target is being monitored by Nimbula Else,
	 * it returns false
	 * 
	 * @return boolean
	 * @throws SQLException
	 */
	public static boolean isNimbulaMonitoring(Connection conn,
			String targetName, String targetType) throws SQLException {
		// Defaults to Direct, so a missing target is reported as not Nimbula monitored.
		String monitormode = MONITORMODE_DIRECT;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String query = "select trim(CATEGORY_PROP_1) from MGMT_TARGETS where target_name=? and target_type=?";

			stmt = conn.prepareStatement(query);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			if (rs.next()) {
				monitormode = rs.getString(1);
			}
		} catch (SQLException sqe) {
			throw sqe;
		} catch (Exception ex) {
			LOGGER.warning("isNimbulaMonitoring() failed!", ex);
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		// Any value other than Direct, including a null column, counts as Nimbula monitoring.
		if (MONITORMODE_DIRECT.equalsIgnoreCase(monitormode)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Retrieves the localized message for the given message key
	 * 
	 * @param messageKey
	 * @return
	 */
	public static String getLocalizedMsg(String messageKey) {
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		return getRscMsg(locale, EMVI_UI_MSG_FILE, messageKey);
	}
	
	/**
	 * Retrieves the localized message for the given message key
	 * with parameters
	 * 
	 * @param messageKey
	 * @param messageArgs
	 * @return
	 */
	public static String getLocalizedMsg(String messageKey,Object[] messageArgs) {
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		return getRscMsg(locale, EMVI_UI_MSG_FILE, messageKey,messageArgs);
	}

	public static boolean isEmptyString(String str) {
		return ((str == null) || (str.trim().length() == 0));

	}

	/**
	 * This method returns a message string for a given key, argument list and
	 * locale.
	 * 
	 * @param aLocale
	 * @param resourceFilePath
	 * @param messageKey
	 * @param messageArgs
	 * @return String message.
	 */
	public static String getRscMsg(Locale aLocale, String resourceFilePath,
			String messageKey, Object[] messageArgs) {
		String msgVal = null;
		try {
			// Every failure, including a missing bundle or key, yields null rather than an
			// exception.
			if (aLocale == null) {
				return null;
			}

			if (isEmptyString(messageKey)) {
				return null;
			}

			ResourceBundle rb = ResourceBundle.getBundle(resourceFilePath,
					aLocale);
			String msg = rb.getString(messageKey);
			// Arguments are applied only when present, so a message containing braces is returned
			// unformatted when no arguments are given.
			if (messageArgs != null && messageArgs.length != 0) {
				msgVal = MessageFormat.format(msg, messageArgs);
			} else {
				msgVal = msg;
			}
		} catch (Exception ex) {
			msgVal = null;
		}

		return msgVal;
	}

	public static String getRscMsg(Locale aLocale, String resourceFilePath,
			String messageKey) {
		String msgVal = null;
		try {
			if (aLocale == null) {
				return null;
			}

			if (isEmptyString(messageKey)) {
				return null;
			}

			ResourceBundle rb = ResourceBundle.getBundle(resourceFilePath,
					aLocale);
			msgVal = rb.getString(messageKey);
		} catch (Exception ex) {
			msgVal = null;
		}

		return msgVal;
	}

	public static Timestamp getTimestamp(Date date) {
		if (date == null) {
			return null;
		}
		return new Timestamp(date.getTime());
	}

	/**
	 * Returns the quotas that are not nested and not the default quota.
	 * 
	 * @param quotaList
	 * @return
	 */
	public static List<Quota> getTopLevelQuota(List<Quota> quotaList) {
		List<Quota> topLevelQuota = new ArrayList<Quota>();
		// Names with two or more slashes, such as "/a/b", are nested; "/a" is top level.
		String pattern = "/.*/.*";
		String defaultQuota = "/default";
		for (Quota quota : quotaList) {
			// Excludes "/default" in any letter case; a null quota name would throw.
			if (!Pattern.matches(pattern, quota.getName())
					&& !defaultQuota.equalsIgnoreCase(quota.getName()))
				topLevelQuota.add(quota);
		}
		return topLevelQuota;
	}
	
    /**
     * Utility method to show error messages in an error dialog
     * @param e exception whose root cause message is appended, if any
     * @param rBKey resource bundle key
     * @param params parameters for resource bundle string
     */
	public static void showErrorMessage(Exception e, String rBKey,
			Object... params) {
		String errorMessage = getLocalizedMsg(rBKey, params);
		StringBuilder message = new StringBuilder();
		message.append(errorMessage);

		// The root cause text is appended after the localized message, e.g. "Failed. Timeout."
		if (e instanceof ViServiceException && null != ((ViServiceException) e).getRootCauseMessage()) {
			message.append(" " + ((ViServiceException) e).getRootCauseMessage() + ".");
		}

		String finalMessage = message.toString();
		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, finalMessage,
				finalMessage, false);
	}
	
	/**
	 * Utility method to show different types of messages for a key
	 * @param messageType type of message to display
	 * @param resourceBundleKey resource bundle key for the message
	 * @param params parameters for resource bundle string
	 * @param inlineMsg whether the message is shown inline
	 */
	public static void showMessage(AdfUtil.MESSAGE_TYPE messageType, String resourceBundleKey, Object[] params, boolean inlineMsg) {
		String localizedMessage = getLocalizedMsg(resourceBundleKey, params);
		AdfUtil.showMessageDialog(messageType, localizedMessage, localizedMessage, inlineMsg);
	}
	
	/**
	 * Get the error message from exception
	 * @param e Exception having root cause message
	 * @return message to be shown to user
	 */
	public static String getExceptionMessage(Exception e) {
		String exceptionMsg = null;
		if (e instanceof ViServiceException) {
			ViServiceException ve = (ViServiceException)e;
			exceptionMsg = ve.getRootCauseMessage();
		}
		if (exceptionMsg == null) {
			// Falls back to the generic localized message when there is no root cause.
			exceptionMsg = getLocalizedMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
		}
		
		return exceptionMsg;
	}
	
	/**
	 * Get VirtualizationContext object required to connect to Nimbula with the
	 * specified target.
	 * 
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	public static VirtualizationContext getVirtualizationContext(
			String targetName, String targetType) {
		Connection conn = null;
		try {
			// A failure to get the connection is only logged, so the context may be built with a
			// null connection.
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();

		} catch (Exception e) {
			LOGGER.severe("Error occurred while getting connection", e);
		}

		ViCredential credential = null;
		try {
			credential = ViServiceUtil
					.getCredentialsFromTargetConnectionPool(targetName,
							targetType);
		} catch (Exception e) {
			LOGGER.info(
					"Cannot get Nimbula Credentials from target connection pool.",
					new Object[] { e });
			// Reports the credential failure to the user inline and returns null, which callers
			// must handle.
			ViModelnmonitorUiUtil.showMessage(AdfUtil.MESSAGE_TYPE.ERROR,
					"CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR", null, true);
			return null;
		}

		EMTarget nimbulaTarget = new EMTarget(targetName, targetType);

		VirtualizationContext context = new VirtualizationContext(conn,
				nimbulaTarget, credential);

		return context;
	}
}
