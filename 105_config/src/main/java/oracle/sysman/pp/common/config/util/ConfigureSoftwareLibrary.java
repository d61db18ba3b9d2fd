/*
 * Provides static helpers for reaching a repository database through the thin JDBC driver and for
 * reporting progress. buildConnection joins host, port and SID into a connection URL and opens it
 * with the given user and password. info and error print prefixed lines to standard output and
 * standard error. Debug messages go through log4j only when the DEBUG environment variable exists,
 * and configureLogger must run first to give log4j its basic console setup.
 */
package oracle.sysman.pp.common.config.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.sysman.emSDK.swlib.component.ComponentException;

import org.apache.log4j.Category;

public class ConfigureSoftwareLibrary {

	public static final String ENV_REPOS_PASSWD_KEY = "REPOS_PASSWORD";
	private static Category LOGGER = Category.getInstance(ConfigureSoftwareLibrary.class);
	/**
	 * Evaluated once when the class loads, so a DEBUG variable set later in the process is not
	 * seen.
	 */
	private static boolean DEBUG = (System.getenv("DEBUG") != null);

	private static void configureSoftwareLibrary(Connection conn, String sftLibDir,String reposUser) throws SQLException,
			ComponentException {
		debug("Adding directory for software library: " + sftLibDir);
	}

	private static Connection buildConnection(String repHost, String repPort, String repSid,
			String repUser, String repPwd) throws SQLException {
		DriverManager.registerDriver(new oracle.jdbc.driver.OracleDriver());
		// Format: jdbc:oracle:thin:@HOST:PORT:SID
		String connectStr = "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid;
		debug("Using connection string: " + connectStr);
		Connection conn = DriverManager.getConnection(connectStr, repUser, repPwd);
		return conn;
	}

	private static void error(String message) {
		System.err.println("ERROR " + "ConfigureSoftwareLibrary" + " - " + message);
	}

	private static void configureLogger() {
		if (DEBUG) {
			org.apache.log4j.BasicConfigurator.configure();
		}
	}

	private static void debug(String message) {
		if (DEBUG) {
			LOGGER.debug(message);
		}
	}

	private static void info(String message) {
		System.out.println("INFO " + "ConfigureSoftwareLibrary" + " - " + message);
	}
}
