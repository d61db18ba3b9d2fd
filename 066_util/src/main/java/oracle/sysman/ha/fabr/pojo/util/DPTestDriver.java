/*
 * Command-line driver that submits a backup or restore job procedure to a job repository. main
 * checks for exactly seven arguments, and getArgs must run before run. getArgs reads the worklist
 * XML file into memory and opens a repository connection with autocommit off. run uses both to
 * look up the latest SystemBackup or SystemRestore procedure, fill its configuration variables and
 * submit it under a timestamped name. Progress and the resulting submission and execution IDs are
 * written to standard output.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import oracle.jdbc.driver.OracleDriver;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;

public class DPTestDriver
{
  /**
   * Whole text of the input file, set unchanged as the worklist_xml variable of the submitted
   * configuration.
   */
  private String m_inputXMLContent;
  public static String USAGE = "Usage: DPTestDriver <inputXML> <backup|recovery> " +
                               "<repHost> <repPort> <repSID> <repUsername> <repPassword>";
  /**
   * Raw second argument; run trims it and compares it case-insensitively against "backup" and
   * "recovery".
   */
  private String m_operationType;
  /**
   * Stays null until getArgs connects; run does nothing while it is null.
   */
  private Connection m_repConn = null;
  /**
   * run sets the config_id variable only when this is non-null and non-empty.
   */
  private String m_configID = null;

  public DPTestDriver()
  {
  }

  /**
   * Reads seven positional arguments in this order: input file, operation, host, port, SID, user
   * name, password. The indexing relies on main having checked the count, because fewer arguments
   * would throw ArrayIndexOutOfBoundsException.
   */
  public void getArgs(String args[]) throws Exception 
  {
    // Get XML file name
    int n = 0;                                    // argument index
    String inputFile = args[n++]; 
    m_inputXMLContent = readContentFromFile(inputFile);

    // Get operation - backup or recover
    m_operationType = args[n++];
     
    // Get repository info, and create a repository connection
    String repHost = args[n++];
    String repPort = args[n++];
    String repSid = args[n++];
    System.out.println("DPTestDriver:getArgs() repHost="+repHost+" repPort="+repPort+" repSid="+repSid);
    String repUsername = args[n++];
    String repPassword = args[n++];
    DriverManager.registerDriver(new OracleDriver());
    // Thin-driver URL in host:port:SID form, e.g. host h, port 1521 and SID s give
    // jdbc:oracle:thin:@h:1521:s.
    String connStr = "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid;
    m_repConn = DriverManager.getConnection(connStr, repUsername, repPassword);
    m_repConn.setAutoCommit(false);
    System.out.println("DPTestDriver:getArgs() got repository connection");
  }

  /**
   * Sizes the buffer from available(), fills it with a single read and decodes the bytes with the
   * platform default charset.
   */
  private String readContentFromFile(String fileName) throws IOException
  {
    FileInputStream fis = new FileInputStream(fileName);
    int x = fis.available();
    byte b[] = new byte[x];
    fis.read(b);
    String data = new String(b);
    fis.close();
    return data;
  }


  public void run() throws Exception
  {
    if (m_repConn != null)
    {
      // Gives twelve digits of month, day, two-digit year, 24-hour hour, minute and second with no
      // separators, appended to BACKUP_FA_ or RESTORE_FA_.
      SimpleDateFormat formatter = new SimpleDateFormat("MMddyyHHmmss");
      String dateString = formatter.format(new Date());

      String submissionName = null;
      String submissionDescription = null;

      // Get the latest SystemBackup/Restore procedure from the job repository
      ProcedureManager pm = ProcedureManagerFactory.instance(m_repConn).getManager();
      // p stays null for any operation other than backup or recovery, which leads to the not-found
      // message at the end, so nothing is submitted.
      Procedure p = null;
      // Only "backup" and "recovery" are matched (trimmed, case-insensitive).
      if (m_operationType.trim().equalsIgnoreCase("backup"))
      {
        System.out.println("DPTestDriver:run() get the SystemBackup procedure");
        p = pm.getLatestProcedureByName("SystemBackup");
        submissionName = "BACKUP_FA_"+dateString;
        submissionDescription = "Backup of " + submissionName;
      }
      else if (m_operationType.trim().equalsIgnoreCase("recovery"))
      {
        System.out.println("DPTestDriver:run() get the SystemRestore procedure");
        p = pm.getLatestProcedureByName("SystemRestore");
        submissionName = "RESTORE_FA_"+dateString;
        submissionDescription = "Restore of " + submissionName;
      }

      // p is also null when the repository has no procedure of the looked-up name, which takes the
      // same not-found path.
      if (p != null)
      {
        // Create a procedure configuration from the procedure
        System.out.println("DPTestDriver:run() create the procedure configuration");
        ProcedureConfiguration pc = pm.createProcedureConfiguration(p);
        ConfigData cd = pc.getConfigData();

        // Set the value of the worklist xml variable in the procedure configuration
        Variable<ScalarValue> v1 = cd.getVariable("worklist_xml");
        ScalarValue value1 = v1.getValue();
        value1.setActualValue(m_inputXMLContent);

        // Set the value of the config id variable in the procedure configuration
        if (m_configID != null && m_configID.length() > 0)
        {
          Variable<ScalarValue> v2 = cd.getVariable("config_id");
          ScalarValue value2 = v2.getValue();
          value2.setActualValue(m_configID);
          System.out.println("DPTestDriver:run() configID="+m_configID);
        }

        // Set the value of the locale language variable in the procedure configuration
        Locale locale = Locale.getDefault();
        // Language and country come from the JVM default locale, e.g. "en" and "US" for a US
        // English locale.
        Variable<ScalarValue> v3 = cd.getVariable("locale_language");
        ScalarValue value3 = v3.getValue();
        value3.setActualValue(locale.getLanguage());

        // Set the value of the locale country variable in the procedure configuration
        Variable<ScalarValue> v4 = cd.getVariable("locale_country");
        ScalarValue value4 = v4.getValue();
        value4.setActualValue(locale.getCountry());

        // Name and description follow the operation, e.g. BACKUP_FA_ plus the timestamp, described
        // as "Backup of " plus that name.
        if (submissionName != null)
        {
          pc.setName(submissionName);
          pc.setDescription(submissionDescription);
        }

        // Submit the configuration to kick off a SystemBackup/Recover procedure
        System.out.println("DPTestDriver:run() submit the SystemBackup/Recovery Procedure");
        String submissionID = null;
        if (submissionName != null)
        {
          // The submission name is passed to the manager as well as being set on the
          // configuration.
          submissionID = pm.submitProcedure(pc, submissionName);
        }
        else
        {
          submissionID = pm.submitProcedure(pc);
        }

        if (submissionID != null)
        {
          @SuppressWarnings("unchecked")
          ArrayList<ProcedureExecutionInfo> execInfo =
            (ArrayList<ProcedureExecutionInfo>) pm.getExecutionInfosBySubmissionID(submissionID);
          // Only the first execution info is reported; a null or empty list leaves the IDs
          // unprinted.
          if ((execInfo != null) && (execInfo.size() > 0))
          {
            String executionID = execInfo.get(0).getGUID();
            System.out.println("DPTestDriver:run() procedure submitted with submissionID="+submissionID+
                               ",executionId="+executionID);
         }
        }
      }
      else
      {
        System.out.println("DPTestDriver:run() procedure not found for operation="+m_operationType);
      }
    }
  }

  // args: <inputXML> <backup|recover> <repHost> <repPort> <repSID> <repUsername> <repPassword>
  public static void main(String args[]) throws Exception
  {
    // Any count other than seven prints the usage text and returns before any file is read or
    // connection opened.
    if ((args == null) || (args.length != 7))
    {
      System.out.println(USAGE);
      return;
    }
	
    DPTestDriver testDriver = new DPTestDriver();
    // getArgs has to come first because it sets the XML content and the connection that run reads.
    testDriver.getArgs(args);          // get commandline args
    testDriver.run();                  // try the test
  }

}
