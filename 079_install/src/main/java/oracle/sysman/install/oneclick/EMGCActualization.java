/*
 * Runs the repository utility in-process, in silent applyRepositoryPatch mode, for the
 * EM_ACTUALIZATION component, reading its component and storage XML from the actualization folder
 * of the given home. main copies the command-line arguments, passwords included, into static
 * fields and then calls constructRCUCommand. That method builds the arguments, a short -variables
 * string and system properties from those fields. After the run, the exit status read from
 * SingletonRCUModel decides whether it throws or writes actualization.txt into the home.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.sysman.assistants.rcu.Rcu;
import oracle.sysman.assistants.rcu.SingletonRCUModel;
import oracle.sysman.assistants.rcu.backend.RCUCanceledException;
import oracle.sysman.assistants.rcu.backend.RCUExecutionException;

public class EMGCActualization {

  public static String propFilePath = "";
  public static String host = "";
  public static String port = "";
  public static String sid = "";
  public static String connStr = "";
  public static String sysPassword = "";
  public static String dbUser = "";
  public static String dbPassword = " ";
  public static String sysUser = "SYS";
  public static Properties prop = null;
  public static String protocal = "TCP";
  public static String TRUSTSTORE_LOCATION = "";
  public static String TRUSTSTORE_PASSWORD = "";
  public static String TRUSTSTORE_TYPE = "PKCS12";
  public static String KEYSTORE_LOCATION = "";
  public static String KEYSTORE_PASSWORD = "";
  public static String KEYSTORE_TYPE = "PKCS12";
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

  private static final Logger LOGGER = Logger.getLogger(EMGCActualization.class.getName());
  private static String logFilePath = "";
  private static String logLocationMsg = "";
  private static Connection con = null;
  private static String install_type = "";
  /**
   * Fixed edition passed as the EDITION variable; no argument changes it.
   */
  private static String EDITION = "EM241RPU1";

  public static void main(String[] args) {

    try {
     
      // Arguments are read by fixed index. When two-way SSL is TRUE, eleven values are needed even
      // if one-way is FALSE, because the key store sits at index 9 and its password at 10. A short
      // array throws ArrayIndexOutOfBoundsException, which the catch turns into exit code 1.
      install_type = args[0];
      connStr = args[1];
      dbUser = args[2];
      dbPassword = args[3];

      s_path = args[4];

      IS_ONEWAYSSL = args[5]; 
      IS_TWOWAYSSL = args[6];
      if (IS_ONEWAYSSL.equalsIgnoreCase("TRUE")){
    	  TRUSTSTORE_LOCATION = args[7];
    	  TRUSTSTORE_PASSWORD = args[8];
      }
      if (IS_TWOWAYSSL.equalsIgnoreCase("TRUE")) {
    	  KEYSTORE_LOCATION = args[9];
    	  KEYSTORE_PASSWORD = args[10];
      }
      constructRCUCommand();
    }

    catch (Exception e) {
      System.out.println("Failed"+e.getMessage());
      System.exit(1);
    }

  }


  /**
   * Throws RuntimeException on a nonzero status; main's catch prints that message and exits with
   * code 1.
   */
  public static void constructRCUCommand() throws RuntimeException{
    System.out.println("Start constructRCUCommand...");
    int retCode = -1;
    StringBuffer rcuLogFilePath = new StringBuffer();
    String lineSep = System.getProperty("line.separator");
    String METADATA_LOC = s_path + File.separator + "actualization";
    List<String> argumentList = new ArrayList<String>();
    argumentList.add("-silent");
    argumentList.add("-applyRepositoryPatch");
    argumentList.add("-connectString");
    argumentList.add(connStr);
    argumentList.add("-databaseType");
    argumentList.add("ORACLE");
    argumentList.add("-dbuser");
    argumentList.add(dbUser);

    // The sysdba role is added only when the user is SYS, compared case-insensitively; any other
    // user connects without a role.
    if(dbUser.equalsIgnoreCase("SYS")) {
      argumentList.add("-dbrole");
      argumentList.add("sysdba");
    }

    argumentList.add("-useDBPasswordAsSchemaPassword");
    argumentList.add("true");

    argumentList.add("-compInfoXMLLocation");
    argumentList.add(METADATA_LOC + "/emActualizationComponentInfo.xml");
    argumentList.add("-storageXMLLocation");
    argumentList.add(METADATA_LOC + "/emActualizationStorage.xml");
    // Only four variables are passed and none of them is an ssl_* name, so store details reach Rcu
    // only through sslParam.
    String commonVariables =
        "EDITION=" + EDITION + ","
        		+ "LCM_ADMIN_USER=" + dbUser+ ","
        		+ "EM_ECHO_SQL=OFF"+" ,"
        		+ "METADATA_LOC=" +   METADATA_LOC;
    
    String sslParam =""; 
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
    argumentList.add("EM_ACTUALIZATION");
    // Paths hang directly off s_path: for example, /u01/base gives RCU_HOME
    // /u01/base/RepMigrate/oracle_common and ORACLE_HOME /u01/base/RepMigrate, and logs go under
    // /u01/base.
    String rcuHome =s_path + File.separator + "RepMigrate"+ File.separator +"oracle_common";
    System.setProperty("RCU_OPERATION1_NAME", "ApplyRepositoryPatch");
    System.setProperty("RCU_OPERATION1_CMDLINE", "applyRepositoryPatch");
    // As with the component info, SSL mode and -useSSL follow the trust store alone; a key store
    // by itself does not enable them.
    if (!TRUSTSTORE_LOCATION.isEmpty()) {
      System.setProperty("RCU_SSL_MODE", "true");
      argumentList.add("-useSSL");
    } else {
      System.setProperty("RCU_SSL_MODE", "false");
    }
    System.setProperty("RCU_HOME", rcuHome);
    System.setProperty("CHECKPOINTING", "true");
    System.setProperty("canContinueIfLogLevelIsPerformance", "false");
    System.setProperty("ORACLE_HOME", s_path+ File.separator +"RepMigrate");
    System.setProperty("UTILITY_PATH",s_path);

    System.setProperty("RCU_LOG_LEVEL","NOTIFICATION");
    System.setProperty("LOG_LEVEL","NOTIFICATION");
    System.setProperty("RCU_LOG_LOCATION",s_path);

    try{
      Rcu rcu = new Rcu();
      // The given user's password is the only secret set on the Rcu object.
      rcu.setDBPasswordStr(dbPassword);
      if (!TRUSTSTORE_LOCATION.isEmpty()) {
        rcu.setSSLConnProperties(sslParam);
      }
      System.out.println("Reached RCU execute command");
      rcu.execute(argumentList.toArray(new String[argumentList.size()]));
    }
    catch (RCUExecutionException rcuExecutionException)
    {
      // Errors from execute are printed but not rethrown, so control always falls through to the
      // status check below.
      System.out.print("rcuExecutionException" +rcuExecutionException);
      rcuExecutionException.printStackTrace();
    }
    catch (RCUCanceledException rcuCanceledException)
    {
      System.out.print("rcuCanceledException" +rcuCanceledException);
      rcuCanceledException.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Even when execute threw, the status currently held by the model singleton decides between
    // failure and success.
    int status =SingletonRCUModel.getModel().getExitStatus();
    System.out.println("Status code:::" + status);
    if(status!=0) {
      System.out.println("Please refer to README for recovery from failure.");
      throw new RuntimeException("Actualization failed with status " + status);
    }		
    else
    {
      System.out.println("Actualization done successfully. Please refer log file "+s_path + File.separator + "logs" + File.separator + "rcu.log for details");
      
      // On status 0 writes an empty marker into the home, for example /u01/base/actualization.txt.
      createSuccessFile(s_path);
      System.out.println("Please copy the logs folder from baseHome to a safe location if you plan to delete the baseHome folder where baseHome is the location where the RepMigrate Utility is unzipped.");
    }
    System.out.println("End constructRCUCommand...");
  }
  
  /**
   * Deletes any existing marker and then creates a new empty file; both failures are only printed,
   * and a failed delete makes the following create report failure too.
   */
  public static void createSuccessFile(String directoryPath) {
	  String markerFileName = "actualization.txt";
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
	  
}
