package oracle.sysman.ha.restfulapi.configbackup.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.rec.RecUtils;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;

/**
 * Static helpers for configuring backup: remote host lookups and queries on the target database.
 */
public class HaConfigureBackupUtil {
	private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaConfigureBackupUtil.class);

	/**
	 * Fetches the pfile location on the remote host of the provided database target.
	 * 
	 * @param targetConn database target
	 * @return location of pfile for the database.(can be <code>null</code>, if it is not set)
	 * @throws Exception if repository operation fails or incorrect information in MMV
	 */
	public static String getPfileLocationForTarget(Connection targetConn) throws Exception {

		// Any failure is logged and rethrown unchanged.
		try {
			// get mmv channel.
			String channel = RecUtils.getMMVParameter(targetConn);

			LOGGER.debug("HaConfigureBackupUtil.getPfileLocation: Channel: " + channel);

			// Without a channel the pfile location cannot be looked up, so a blank channel is an
			// error and not a null result.
			if (StringUtil.isBlank(channel)) {
				throw new Exception(HaRestUtil.getMessageForKey("NO_MMV_FOUND"));
			}

			// fetch pfile location from mmv.
			String pfileLocation = RecUtils.fetchPfileLocationFromMMV(channel);

			// If pfile not set, then return null.
			if (StringUtil.isBlank(pfileLocation)) {
				// A blank location is reported as null so callers can tell "not set" apart from a
				// failure.
				return null;
			}

			LOGGER.debug("HaConfigureBackupUtil.getPfileLocation: PFILE Location: " + pfileLocation);

			return pfileLocation;
		} catch (Exception e) {
			LOGGER.error("HaConfigureBackupUtil.getPfileLocation: Exception raised -> ", e);

			throw e;
		}
	}

	/**
	 * Fetches the non-default RMAN configuration set on the provided database target.
	 * 
	 * @param targetConn database target.
	 * @return map containing rman configuration prameters and their values.
	 * @throws SQLException in case of any database operation failure.
	 */
	public static Map<String, List<String>> getNonDefaultRmanConfigurationForTarget(Connection targetConn)
			throws SQLException {
		// Fails before any statement is prepared.
		if (targetConn == null) {
			LOGGER.error("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget(): "
					+ "Target connection is null.");
			throw new IllegalArgumentException(HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE"));
		}

		// Database operation variables.
		PreparedStatement stmt = null;
		ResultSet rs = null;

		Map<String, List<String>> rmanConfigurations = new HashMap<String, List<String>>();
		try {
			// Execute query to fetch non-default configuration.
			// TODO: Fetching all the parameters for now. But should restrict it to non-default parameters.
			stmt = targetConn.prepareStatement("SELECT name, value FROM v$rman_configuration");

			rs = stmt.executeQuery();
			// A name may occur on several rows, so each name maps to every value in row order. For
			// example, two rows for the same name give a list with two entries.
			while (rs.next()) {
				LOGGER.debug("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget: " + "Key: " + rs.getString(1) + " value: " + rs.getString(2));

				// Populate the configurations.
				if (rmanConfigurations.containsKey(rs.getString(1))) {
					rmanConfigurations.get(rs.getString(1)).add(rs.getString(2));
				} else {
					rmanConfigurations.put(rs.getString(1),
							new ArrayList<String>(Arrays.asList(rs.getString(2))));
				}
			}
		} catch (SQLException e) {
			LOGGER.error("HaConfigureBackupUtil.getNonDefaultRmanConfigurationForTarget: " + "SQLException :", e);

			throw e;
		} finally {
			// Runs on success and on failure, so the statement and result set are always released.
			JDBCUtil.close(stmt, rs);
		}

		return rmanConfigurations;
	}

	/**
	 * Retrieves status and location of block change tracking file.
	 * 
	 * @param targetConn Database target
	 * @return List containing status and location of block change tracking file.
	 * @throws SQLException in case of any database operation failure.
	 */
	public static List<String> getBlockChangeTracking(Connection targetConn) throws SQLException {
		// Fails before any statement is prepared.
		if (targetConn == null) {
			LOGGER.error("HaConfigureBackupUtil.getBlockChangeTracking(): Target connection is null.");
			throw new IllegalArgumentException(HaRestUtil.getMessageForKey("CONNECTION_NOT_MADE"));
		}

		// Database operation variables.
		PreparedStatement stmt = null;
		ResultSet rs = null;

		List<String> blockChangeTracking = null;
		try {
			// Execute query to fetch block change tracking status and location.
			stmt = targetConn.prepareStatement("SELECT status, filename FROM v$block_change_tracking");

			rs = stmt.executeQuery();
			// The list is created only after the query runs; with no rows it stays empty and is
			// not null.
			blockChangeTracking = new ArrayList<String>();
			// Every row adds two entries: status, then file name. Entries 0 and 1 belong to the
			// first row.
			while (rs.next()) {
				LOGGER.debug("HaConfigureBackupUtil.getBlockChangeTracking: Query result: Status: " + rs.getString(1) + " Location: " + rs.getString(2));

				// Populate the configurations.
				blockChangeTracking.add(rs.getString(1));
				blockChangeTracking.add(rs.getString(2));
			}
		} catch (SQLException e) {
			LOGGER.error("HaConfigureBackupUtil.getBlockChangeTracking: SQLException: ", e);
			throw e;
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return blockChangeTracking;
	}
	
	/**
	 * Runs a perl file test on the target's host and returns true only if it printed "0". Every
	 * failure, including a bad permission type, is logged and gives false, so false can mean
	 * "check failed" as well as "test not met".
	 */
	public static Boolean checkWalletLocation(Connection repConn, String targetName, String targetType, EMCredentialReference hostCredRef, String walletLocation, String permissionType) throws Exception
	{
		try
		{
			// The permission type is a single-letter perl file test operator.
			if (permissionType == null || !permissionType.matches("[A-Za-z]")) {
				throw new IllegalArgumentException("Invalid permission type: " + permissionType);
			}
			RemoteCtrl remoteCtrl = DBVerifyRemoteOp.createRemoteEMDClient(repConn, targetName, targetType);
			// Escape the location for use inside a perl single-quoted string.
			String quotedLocation = walletLocation == null ? null
					: walletLocation.replace("\\", "\\\\").replace("'", "\\'");
			RemoteOperationResult result = DBVerifyRemoteOp.remoteOp(remoteCtrl, hostCredRef,
		        "%perlbin%/perl", (new String[]{""}), "if(-" + permissionType + " '" + quotedLocation + "'){print '0';}else{print '1';}", null,true);
			String output = result.getOutput();
			LOGGER.debug("HaConfigureBackupUtil.checkWalletLocation: Wallet location: " + walletLocation + " \nOutput: " + output);
	        // The output must be exactly "0"; trailing whitespace or any other text counts as
	        // false.
	        if("0".equals(output)){
	            return true;
	        }
	        return false;
		}
		catch(Exception e)
		{
			LOGGER.error("Error checking "+permissionType+" permission for walletLocation :"+walletLocation+" for the target "+targetName+":"+targetType, e);
			return false;
		}
	}
	
	/**
	 * Fetches the host name of the provided target.
	 * 
	 * @param repConn corresponding repository connection.
	 * @param targetName target name.
	 * @param targetType target type.
	 * @return host name of provided target.
	 * @throws SQLException at time of repository connection failure.
	 */
	public static String getTargetHostName(Connection repConn, String targetName, String targetType)
			throws SQLException {
		// Blank names or a missing connection throw before the repository is queried.
		if (StringUtil.isBlank(targetName) || StringUtil.isBlank(targetType) || repConn == null) {
			String message = "HaConfigureBackupUtil.getTargetHostName: Invalid Arguments provided.\n " + "Target Name: " + targetName + "\nTarget Type: " + targetType;
			LOGGER.error(message);
			throw new IllegalArgumentException(message);
		}

		return RecUtils.getTargetHostName(repConn, targetName, targetType);
	}

	/**
	 * Reads the file contents of the remote file.
	 * 
	 * @param servletRequest corresponding request for context root and logging
	 * @param hostName name of the host where file is placed
	 * @param fileLocation path of the file on the specified host
	 * @param hostCredsRef credentials to access the remote file
	 * @return list of content items
	 * @throws ContextException when creation of context fails
	 * @throws IOException when reading file contents fails
	 */
	public static List<String> readPfileContents(HttpServletRequest servletRequest, String hostName,
			String fileLocation, EMCredentialReference hostCredsRef) throws ContextException, IOException {
		// Every argument is checked first; the message records only whether the credential and
		// request are null, not what they contain.
		if (StringUtil.isBlank(hostName) || StringUtil.isBlank(fileLocation) || hostCredsRef == null
				|| servletRequest == null) {
			String message = "HaConfigureBackupUtil.readPfileContents: Invalid Arguments.\n" + " Host Name: "
					+ hostName + "\n File location: " + fileLocation + "\n Host credentials: "
					+ (hostCredsRef == null ? "NULL" : "Not NULL") + "\n HTTP Servlet Request: "
					+ (servletRequest == null ? "NULL" : "Not NULL");
			LOGGER.error(message);
			throw new IllegalArgumentException(message);
		}

		List<String> pfileContentItems = new ArrayList<String>();
		InputStream pfileInputStream = null;

		try {
			// 1. Fetch the remote file contents of pfile.
			pfileInputStream = RecUtils.getRemoteFileInputStream(servletRequest, hostName,
					fileLocation, hostCredsRef);

			// 2. Read the contents of the remote file.
			BufferedReader pfileReader = new BufferedReader(new InputStreamReader(pfileInputStream, "UTF-8"));

			String line;
			// readLine removes line terminators, and a file with no lines gives an empty list.
			while ((line = pfileReader.readLine()) != null) {
				pfileContentItems.add(line);
			}

		} catch (Exception e) {
			LOGGER.error("HaConfigureBackupUtil.readPfileContents: Exception raised.\n", e);
			throw e;
		} finally {
			// Close stream object.
			if (pfileInputStream != null) {
				pfileInputStream.close();
			}
		}

		return pfileContentItems;
	}	
}
