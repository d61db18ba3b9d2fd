/*
 * Runs the repository creation utility in-process, in silent applyRepositoryPatch mode, to apply
 * the EM_PATCH_APPLY component as SYS with the sysdba role, reading metadata from the
 * install/createLcmUserUtl folder of the given home. main reads positional arguments and the
 * passwords into static fields and then calls constructRCUCommand. That method turns the fields
 * into command arguments, a comma-separated -variables string, system properties and secret
 * variables set on the Rcu object. After the run, the exit status of the shared SingletonRCUModel
 * decides whether it throws or writes the lcmuser.txt marker into the home. constructRCUCommand
 * takes no parameters and reads all its input from the static fields, so they must be filled
 * first.
 */
package oracle.sysman.install.oneclick;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.sysman.assistants.rcu.Rcu;
import oracle.sysman.assistants.rcu.SingletonRCUModel;
import oracle.sysman.assistants.rcu.backend.RCUCanceledException;
import oracle.sysman.assistants.rcu.backend.RCUExecutionException;

public class CreateLCMUser {

	public static String propFilePath = "";
	public static String host = "";
	public static String port = "";
	public static String sid = "";
	public static String connStr = "";
	public static String sysPassword = "";
	public static String dbUser = "";
	public static String dbPassword = " ";
	/**
	 * Fixed as the -dbuser of the run and as the dbUser variable; the admin user read into dbUser
	 * reaches the utility only through the ADMIN_USER variable.
	 */
	public static String sysUser = "SYS";
	public static Properties prop = null;
	public static String protocal = "TCP";
	public static String TRUSTSTORE_LOCATION = "";
	public static String TRUSTSTORE_PASSWORD = "";
	/**
	 * Sent as the ssl_trustStoreType variable and as javax.net.ssl.trustStoreType only when a
	 * trust store location is set; the key store type below is used the same way.
	 */
	public static String TRUSTSTORE_TYPE = "PKCS12";
	public static String KEYSTORE_LOCATION = "";
	public static String KEYSTORE_PASSWORD = "";
	public static String KEYSTORE_TYPE = "PKCS12";
	/**
	 * Compared case-insensitively with TRUE in main; any other value leaves the trust store
	 * location empty, and an empty trust store turns SSL off for the whole run.
	 */
	public static String IS_ONEWAYSSL = "";
	public static String IS_TWOWAYSSL = "";
	public static Boolean isConfiguredHome = false;
	public static Boolean isSilent = false;
	public static Boolean isTCPS = false;
	public static String instanceHomePath = "";
	public static String s_path ="";
	public static String utlPath="";
	public static String utlLogPath="";
	public static Properties info = new Properties();
	public static int connectionType = 0;
	public static Properties jdbcProperties = null;

	private static final Logger LOGGER = Logger.getLogger(CreateLCMUser.class.getName());
	private static String logFilePath = "";
	private static String logLocationMsg = "";
	private static Connection con = null;
	/**
	 * Comes from the first argument; any value other than 0 also hands the SYS password and the
	 * store passwords to the Rcu object as variables.
	 */
	private static String IS_SYNONYMS_EXIST= "";
	private static String EDITION_NAME="";
	private static String JOBS_COUNT="";
	private static String EM_INSTALL_TYPE="";
	private static String OLD_OMS_HOME="";

	public static void main(String[] args) {

		try {
			int i = 0;
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

			// Arguments are positional and read in this fixed order, and the passwords come in the
			// same order from standard input, one a line; a missing argument throws
			// ArrayIndexOutOfBoundsException and a missing password NullPointerException, which the
			// catch below turns into exit code 1.
			IS_SYNONYMS_EXIST = args[i]; ++i;
			connStr = args[i]; ++i;
			sysPassword = Objects.requireNonNull(in.readLine());
			dbUser = args[i]; ++i;
			dbPassword = Objects.requireNonNull(in.readLine());
			s_path = args[i]; ++i;
			EDITION_NAME = args[i]; ++i;
			JOBS_COUNT = args[i]; ++i;
			EM_INSTALL_TYPE = args[i]; ++i;
			OLD_OMS_HOME= args[i]; ++i;

			IS_ONEWAYSSL = args[i]; ++i;
			IS_TWOWAYSSL = args[i];
			// Store paths follow the two SSL flags and are read with pre-increment, so when
			// one-way SSL is off the key store path shifts down into the trust store slot.
			if (IS_ONEWAYSSL.equalsIgnoreCase("TRUE")){
				// Example: with both flags TRUE the args hold 13 values, with the trust store at
				// index 11 and the key store at 12; with only two-way TRUE the key store is read
				// from index 11.
				TRUSTSTORE_LOCATION = args[++i];
				TRUSTSTORE_PASSWORD = Objects.requireNonNull(in.readLine());
			}
			if (IS_TWOWAYSSL.equalsIgnoreCase("TRUE")) {
				KEYSTORE_LOCATION = args[++i];
				KEYSTORE_PASSWORD = Objects.requireNonNull(in.readLine());
			}
			constructRCUCommand();
		}
		catch (Exception e) {
			System.out.println("Failed"+e.getMessage());
			System.exit(1);
		}
	}


	/**
	 * Builds and runs the patch command from the static fields and throws RuntimeException on a
	 * nonzero status; main's catch prints that message and exits with code 1.
	 */
	public static void constructRCUCommand() throws RuntimeException{
		System.out.println("Start constructRCUCommand...");
		int retCode = -1;
		StringBuffer rcuLogFilePath = new StringBuffer();
		String lineSep = System.getProperty("line.separator");
		// Example: s_path /u01/oms gives /u01/oms/install/createLcmUserUtl on Unix; this folder
		// also serves as the METADATA_LOC variable.
		String METADATA_LOC = s_path + File.separator + "install"+ File.separator +"createLcmUserUtl";
		List<String> argumentList = new ArrayList<String>();
		argumentList.add("-silent");
		argumentList.add("-applyRepositoryPatch");
		argumentList.add("-connectString");
		argumentList.add(connStr);
		argumentList.add("-databaseType");
		argumentList.add("ORACLE");
		argumentList.add("-dbuser");
		argumentList.add(sysUser);

		argumentList.add("-dbrole");
		argumentList.add("sysdba");

		argumentList.add("-useDBPasswordAsSchemaPassword");
		argumentList.add("true");

		argumentList.add("-compInfoXMLLocation");
		argumentList.add(METADATA_LOC + "/emLcmComponentInfo.xml");
		argumentList.add("-storageXMLLocation");
		argumentList.add(METADATA_LOC + "/emLcmStorage.xml");
		// Name=value pairs are joined with commas, and each value is inserted as given, without
		// escaping.
		String commonVariables = "ADMIN_USER=" + dbUser + ","
				+ "EM_ECHO_SQL=OFF" + ","		       
				+ "METADATA_LOC="+ METADATA_LOC;
		commonVariables+= ",IS_SYNONYMS_EXIST="+IS_SYNONYMS_EXIST;
		commonVariables += ",oms_home="+ s_path ;				
		commonVariables += ",dbUser="+ sysUser ;				
		// Resolves to the folder holding the worker SQL, which may be METADATA_LOC itself when the
		// script is not found (see getWorkerSqlLoc).
		commonVariables += "," + "WORKER_FILE_LOC="+ getWorkerSqlLoc(s_path);						
		commonVariables += "," +"JDBC_CONNECT_STRING="+ connStr;
		commonVariables += ",EM_EDITION_NAME=" + EDITION_NAME;
		commonVariables += ",JOBS_COUNT=" + JOBS_COUNT;
		commonVariables += ",EM_INSTALL_TYPE=" + EM_INSTALL_TYPE;
		commonVariables += ",OLD_OMS_HOME=" + OLD_OMS_HOME;
		// When no store is set, the variables are still sent with the SSL_CONFIG_NOVAL marker as
		// value, so every run passes the same set of names.
		if(!KEYSTORE_LOCATION.isEmpty()) {
			commonVariables = commonVariables + ","  + "ssl_keyStore="+KEYSTORE_LOCATION;
			commonVariables = commonVariables + ","  + "ssl_keyStoreType="+KEYSTORE_TYPE;
		}
		else {
			commonVariables = commonVariables + ","  + "ssl_keyStore=SSL_CONFIG_NOVAL";
			commonVariables = commonVariables + ","  + "ssl_keyStoreType=SSL_CONFIG_NOVAL";
		}
		if(!TRUSTSTORE_LOCATION.isEmpty()) {
			commonVariables = commonVariables + ","  + "ssl_trustStore="+TRUSTSTORE_LOCATION;
			commonVariables = commonVariables + ","  + "ssl_trustStoreType="+TRUSTSTORE_TYPE;
		}
		else {
			commonVariables = commonVariables + ","  + "ssl_trustStore=SSL_CONFIG_NOVAL";
			commonVariables = commonVariables + ","  + "ssl_trustStoreType=SSL_CONFIG_NOVAL";
		}
		// The key store part is appended after a comma to the trust store part; the whole string
		// reaches Rcu only when a trust store is set.
		String sslParam = ""; 
		if(!TRUSTSTORE_LOCATION.isEmpty()) {
			sslParam = "javax.net.ssl.trustStore=" + TRUSTSTORE_LOCATION + "," +
					"javax.net.ssl.trustStorePassword=" + TRUSTSTORE_PASSWORD + "," +
					"javax.net.ssl.trustStoreType=" + TRUSTSTORE_TYPE + "," +
					"oracle.net.ssl_version=1.2";
		}
		if(!KEYSTORE_LOCATION.isEmpty()) {
			sslParam = sslParam + "," +
					"javax.net.ssl.keyStore=" + KEYSTORE_LOCATION + "," +
					"javax.net.ssl.keyStorePassword=" + KEYSTORE_PASSWORD + "," +
					"javax.net.ssl.keyStoreType=" + KEYSTORE_TYPE;
		}
		argumentList.add("-variables");
		argumentList.add(commonVariables);
		argumentList.add("-component");
		argumentList.add("EM_PATCH_APPLY");
		// Example: s_path /u01/oms gives RCU_HOME /u01/oms/install/RepMigrate/oracle_common and
		// ORACLE_HOME /u01/oms/install/RepMigrate, and logs go under /u01/oms/install.
		String rcuHome = s_path + File.separator + "install" + File.separator + "RepMigrate"+ File.separator +"oracle_common";
		System.setProperty("RCU_OPERATION1_NAME", "ApplyRepositoryPatch");
		System.setProperty("RCU_OPERATION1_CMDLINE", "applyRepositoryPatch");
		// Both -useSSL and RCU_SSL_MODE depend only on the trust store, so a key store without a
		// trust store runs without SSL.
		if (!TRUSTSTORE_LOCATION.isEmpty()) {
			System.setProperty("RCU_SSL_MODE", "true");
			argumentList.add("-useSSL");
		} else {
			System.setProperty("RCU_SSL_MODE", "false");
		}
		System.setProperty("RCU_HOME", rcuHome);
		System.setProperty("CHECKPOINTING", "true");
		System.setProperty("canContinueIfLogLevelIsPerformance", "false");

		System.setProperty("ORACLE_HOME", s_path + File.separator + "install" + File.separator + "RepMigrate");
		System.setProperty("UTILITY_PATH",s_path+ File.separator + "install");

		System.setProperty("RCU_LOG_LEVEL","NOTIFICATION");
		System.setProperty("LOG_LEVEL","NOTIFICATION");
		System.setProperty("RCU_LOG_LOCATION",s_path+ File.separator + "install");

		try{
			Rcu rcu = new Rcu();

			// ADMIN_PWD carries the admin user's password, while setDBPasswordStr carries the SYS
			// password used with -dbuser SYS.
			rcu.setVariable("ADMIN_PWD", dbPassword);
			rcu.setDBPasswordStr(sysPassword);
			// With IS_SYNONYMS_EXIST of 0 only the two passwords above are given; any other value,
			// such as 1, also sets dbPassword and the password of each store that has a location.
			if(!IS_SYNONYMS_EXIST.equalsIgnoreCase("0")){
				rcu.setVariable("dbPassword", sysPassword);
				if (!KEYSTORE_LOCATION.isEmpty()) {
					rcu.setVariable("ssl_keyStorePassword", KEYSTORE_PASSWORD);
				}
				if (!TRUSTSTORE_LOCATION.isEmpty()) {
					rcu.setVariable("ssl_trustStorePassword", TRUSTSTORE_PASSWORD);
				}
			}
			System.out.println("argument list for now");
			argumentList.forEach(s -> System.out.println(s));	
			if (!TRUSTSTORE_LOCATION.isEmpty()) {
				rcu.setSSLConnProperties(sslParam);
			}	
			rcu.execute(argumentList.toArray(new String[argumentList.size()]));
		}
		catch (RCUExecutionException rcuExecutionException)
		{
			// Each catch ends the JVM with exit code 0, so the status check below runs only when
			// execute returns without throwing.
			System.out.print("rcuExecutionException" +rcuExecutionException);
			rcuExecutionException.printStackTrace();
			System.exit(0);
		}
		catch (RCUCanceledException rcuCanceledException)
		{
			System.out.print("rcuCanceledException" +rcuCanceledException);
			rcuCanceledException.printStackTrace();
			System.exit(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.exit(0);
		}
		// The outcome is read from the model singleton filled by the run, not from a return value
		// of execute.
		int status =SingletonRCUModel.getModel().getExitStatus();
		System.out.println("Status code:::" + status);
		if(status!=0) {
			System.out.println("Please refer to README for recovery from failure.");
			throw new RuntimeException("User creation failed with status " + status);
		}		
		else
		{
			System.out.println("User creation done successfully.Please refer log file "+s_path+ File.separator + "logs" + File.separator + "rcu.log for details");
			// The marker is written only on status 0, directly into the home, for example
			// /u01/oms/lcmuser.txt.
			createSuccessFile(s_path);
			System.out.println("Please copy the logs folder from baseHome to a safe location if you plan to delete the baseHome folder where baseHome is the location where the RepMigrate Utility is unzipped.");
		}
		System.out.println("End constructRCUCommand...");
	}

	/**
	 * Replaces any existing marker with a new empty file; delete and create failures are only
	 * printed, never thrown. If the delete fails, createNewFile finds the file still present and
	 * reports a failed creation.
	 */
	public static void createSuccessFile(String directoryPath) {
		String markerFileName = "lcmuser.txt";
		File markerFile = new File(directoryPath, markerFileName);
		try {
			if (markerFile.exists()) {
				if (markerFile.delete()) {
					System.out.println("Existing marker file deleted successfully.");
				} else {
					System.out.println("Failed to delete existing marker file.");
				}
			}

			if (markerFile.createNewFile()) {
				System.out.println("New marker file created successfully.");
			} else {
				System.out.println("Failed to create new marker file.");
			}
		} catch (IOException e) {
			System.err.println("Error creating marker file: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Returns a folder, not a script: the core/latest/admin SQL folder when the per-edition
	 * privilege script exists there, otherwise the install/createLcmUserUtl folder. Only the
	 * presence of that one file is checked.
	 */
	public static String getWorkerSqlLoc(String OMS_HOME) {
		String workerSqlLoc = OMS_HOME
				+ File.separator + "sysman"
				+ File.separator + "admin"
				+ File.separator + "emdrep"
				+ File.separator + "sql"
				+ File.separator + "core"
				+ File.separator + "latest"
				+ File.separator + "admin";
		String workerSqlPath=workerSqlLoc + File.separator+ "admin_transfer_privs_for_ne_cutover_per_edition.sql"; 
		File workerFile = new File(workerSqlPath);
		if(!workerFile.exists())
			workerSqlLoc = OMS_HOME
			+ File.separator + "install"
			+ File.separator + "createLcmUserUtl";
		System.out.println("worker sql file location is : " + workerSqlLoc);
		return workerSqlLoc;
	}
}
