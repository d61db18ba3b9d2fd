package oracle.sysman.pp.common.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * The convenient util class for execute perl script on remote machine via RemoteCtrl.
 * 
 */
public class ProvCommonRemoteCMDUtil {

	private static Logger s_log = Logger.getLogger(ProvCommonRemoteCMDUtil.class);

	/**
	 * Execute the Perl script on remote machine.
	 * 
	 * @param connection
	 *            DB connection
	 * @param hostName
	 *            host name
	 * @param perlScript
	 *            perl script to be executed.
	 * @return <code>RemoteOperationResult</code> returned by remote perl script execution.
	 * @see RemoteCtrl
	 */
	@Deprecated
	public static RemoteOperationResult executePerlScriptOnHost(Connection connection, String hostName, String perlScript) {
		RemoteOperationResult result = null;

		//1. get perl bin to be executed.
		String command = getPerlBin(hostName, connection);
		// An empty or missing PerlBin property skips both credential attempts, so the method
		// returns null without contacting the host.
		if ((command != null) && (command.length() > 0)) {

			//2. get credential reference
			RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");

			// The preferred credential is tried first; any exception from the remote call is only
			// logged and leaves result null, which triggers the named-credential attempt below.
			EMCredentialReference ec = ProvCommonCredUtil.getHostNormalPerferedCredentialReference(hostName);

			//3. execute perl script
			if (ec != null) {
				try {
					// The argument "-" makes perl read the program from standard input, and
					// perlScript is supplied as that input, so no script file is placed on the
					// host.
					result = remoteCtrl.remoteOperation(ec, command, new String[] { "-" }, perlScript, false);
				} catch (RemoteOperationException roe) {
					s_log.severe(roe.getMessage(), roe);
				} catch (CommException ce) {
					s_log.severe(ce.getMessage(), ce);
				} catch (EMCredentialException ec2) {
					s_log.severe(ec2.getMessage(), ec2);
				} catch (Exception e) {
					s_log.severe(e.getMessage(), e);
				}
			}

			//4. fall back to the named credential if the preferred credential gave no result
			if (result == null) {

				// The named credential runs the same command and script, so the fallback differs
				// only in which credential is used.
				ec = ProvCommonCredUtil.getHostNormalNamedCredentialReference(hostName);

				if (ec != null) {
					try {
						result = remoteCtrl.remoteOperation(ec, command, new String[] { "-" }, perlScript, false);

					} catch (RemoteOperationException roe) {
						s_log.severe(roe.getMessage(), roe);
					} catch (CommException ce) {
						s_log.severe(ce.getMessage(), ce);
					} catch (EMCredentialException ec2) {
						s_log.severe(ec2.getMessage(), ec2);
					} catch (Exception e) {
						s_log.severe(e.getMessage(), e);
					}

				}

			}//result==null
		}//end if cmd!=null
		// Null means no PerlBin was found, no credential was available, or both attempts failed;
		// callers must check for it.
		return result;
	}

	/**
	 * Execute the Perl script on remote machine without connection object as the parameter.
	 * 
	 * @param String
	 *            hostName host name
	 * @param String
	 *            perlScript perl script to be executed.
	 * @return <code>RemoteOperationResult</code> returned by remote perl script execution.
	 * @see RemoteCtrl
	 */
	public static RemoteOperationResult executePerlScriptOnHost(String hostName, String perlScript) {
		Connection connection = null;
		try {
			// This connection is closed right after the PerlBin lookup, so it is used only for that
			// single lookup.
			connection = ProvCommonConnectionUtil.getInstance().getPrivateConnection();
		} catch (SQLException se) {
			s_log.severe(se.getMessage(), se);

		}
		if (connection == null) {
			// Without a connection the PerlBin lookup cannot run, so null is returned as for any
			// other failure.
			return null;
		}

		RemoteOperationResult result = null;

		//1. get perl bin to be executed.
		String command = getPerlBin(hostName, connection);
		JDBCUtil.close(connection);
		if ((command != null) && (command.length() > 0)) {

			//2. get credential reference
			RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");

			EMCredentialReference ec = ProvCommonCredUtil.getHostNormalPerferedCredentialReference(hostName);

			//3. execute perl script
			if (ec != null) {
				try {
					result = remoteCtrl.remoteOperation(ec, command, new String[] { "-" }, perlScript, false);
				} catch (RemoteOperationException roe) {
					s_log.severe(roe.getMessage(), roe);
				} catch (CommException ce) {
					s_log.severe(ce.getMessage(), ce);
				} catch (EMCredentialException ec2) {
					s_log.severe(ec2.getMessage(), ec2);
				} catch (Exception e) {
					s_log.severe(e.getMessage(), e);
				}
			}

			//4. fall back to the named credential if the preferred credential gave no result
			if (result == null) {

				ec = ProvCommonCredUtil.getHostNormalNamedCredentialReference(hostName);

				if (ec != null) {
					try {
						result = remoteCtrl.remoteOperation(ec, command, new String[] { "-" }, perlScript, false);

					} catch (RemoteOperationException roe) {
						s_log.severe(roe.getMessage(), roe);
					} catch (CommException ce) {
						s_log.severe(ce.getMessage(), ce);
					} catch (EMCredentialException ec2) {
						s_log.severe(ec2.getMessage(), ec2);
					} catch (Exception e) {
						s_log.severe(e.getMessage(), e);
					}

				}

			}//result==null
		}//end if cmd!=null
		return result;
	}

	/**
	 * Get <code>PerlBin</code> from the target property table to choose the correct Perl on remote machine.
	 * 
	 * @param hostName
	 * @param conn
	 * @return String perl bin
	 */
	private static String getPerlBin(String hostName, Connection conn) {
		String retVal = null;

		PreparedStatement pStmt = null;
		ResultSet rs = null;

		// Only the agent target ('oracle_emd', compared without case) on the host holds PerlBin;
		// if several rows match, the first returned is used.
		String sqlString = "select p.PROPERTY_VALUE from mgmt_targets t, mgmt_target_properties p "
				+ "where t.target_guid = p.TARGET_GUID and t.HOST_NAME = ? and lower(t.TARGET_TYPE) = lower('oracle_emd') " + "and p.PROPERTY_NAME = 'PerlBin'";

		try {
			pStmt = conn.prepareStatement(sqlString);
			pStmt.setString(1, hostName);
			rs = pStmt.executeQuery();

			if ((rs != null) && (rs.next())) {
				retVal = rs.getString(1);
			}
			/*perl is supposed to be installed in PerlBin + perl, and just download the perl script and execute
			  add <code>perl</code> at the very tail */

			if (retVal != null) {
				// The value is treated as a directory: "D:\\perl\\bin" becomes "D:/perl/bin/perl".
				retVal = refineDirectoryString(retVal.trim()) + "perl";
			}
		} catch (SQLException se) {
			s_log.severe("DBProvDebug: Error Occurred: SQLException. Exceptio n attached:" + se.getMessage(), se);
			// logging done. return....
			return retVal;
		} catch (Exception e) {
			s_log.severe("DBProvDebug: Error Occurred: Exception. Exception a ttached:" + e.getMessage(), e);
			return retVal;
		} finally {
			// the connection belongs to the caller and stays open
			JDBCUtil.close(pStmt, rs);
		}

		return retVal;
	}

	/**
	 * Transfer directory string which has mixed slash to single slash: //,\,/ -->/ tail with /
	 * 
	 * @param directory
	 * @return string type
	 */
	private static String refineDirectoryString(String directory) {
		// A placeholder token is used so that "//" and "\" both collapse to a single "/" in the
		// final replace.
		String interval = "@SpecialInterval@";
		String intervalShouldBe = "/";

		if (directory == null || directory.isEmpty()) {
			return directory;
		}

		// "//" is replaced before backslashes, so each "\" becomes one "/"; "\\\\" still yields
		// "//".
		directory = directory.replace("//", interval); // every // in the directory becomes the @special interval
		directory = directory.replace("\\", interval); // every \ in the directory becomes the @special interval
		directory = directory.replace(interval, intervalShouldBe); //@special interval->/

		// A trailing "/" is always present on return, so callers can append a file name directly.
		if (directory.lastIndexOf("/") != (directory.length() - 1)) {
			directory += "/";
		}

		return directory;
	}

	public static void main(String[] args) {
		// With this input the output is "D:/ab/cd/ef/op/".
		String directory = "D:\\ab//cd/ef\\op";
		System.out.println(refineDirectoryString(directory));

	}

}
