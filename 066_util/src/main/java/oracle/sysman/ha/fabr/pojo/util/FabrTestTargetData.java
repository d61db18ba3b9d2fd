/*
 * Command-line exercise of FabrTargetData and FabrParser against a job repository. getArgs opens
 * the connection from five arguments. run builds a backup spec for a fixed fusion_apps_instance,
 * narrows it to two named targets, adds a database, then narrows it to two host paths and one
 * database target, printing the spec as XML at three points. It then parses the final XML back and
 * converts the spec into file and database object lists whose XML is printed. main closes the
 * connection in a finally block whenever one was opened.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.driver.OracleDriver;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectListType;

public class FabrTestTargetData
{
  public static String USAGE = "Usage: FabrTestTargetData <repHost> <repPort> <repSID> <repUsername> <repPassword>";
  /**
   * Set by getArgs; run passes it to FabrTargetData and the object-list builders, and main closes
   * it.
   */
  private Connection m_repConn = null;

  public FabrTestTargetData()
  {
  }

  /**
   * Reads host, port, SID, user name and password in that order; main guarantees that exactly five
   * arguments are present.
   */
  public void getArgs(String args[]) throws Exception 
  {
    // Get repository info, and create a repository connection
    int n = 0;
    String repHost = args[n++];
    String repPort = args[n++];
    String repSid = args[n++];
    System.out.println("FabrTestTargetData:getArgs() repHost="+repHost+" repPort="+repPort+" repSid="+repSid);
    String repUsername = args[n++];
    String repPassword = args[n++];
    DriverManager.registerDriver(new OracleDriver());
    // Same host:port:SID thin URL form as in the other driver, e.g. jdbc:oracle:thin:@h:1521:s.
    String connStr = "jdbc:oracle:thin:@" + repHost + ":" + repPort + ":" + repSid;
    m_repConn = DriverManager.getConnection(connStr, repUsername, repPassword);
    m_repConn.setAutoCommit(false);
    System.out.println("FabrTestTargetData:getArgs() got repository connection");
  }

  public void run() throws Exception
  {
    System.out.println("FabrTestTargetData:run() begin");

    String fiName = "CommonFI";
    String fiType = "fusion_apps_instance";
    System.out.println("FabrTestTargetData:run() fiName "+fiName);

    // One instance carries the backup data through every step, and backupSpec is fetched from it
    // again after each change before it is printed or converted.
    FabrTargetData targetData = new FabrTargetData(m_repConn);
    
    // Get the backup data for this FI
    targetData.getBackupData(fiName, fiType, "configOnly");

    // get backupSpec from data
    BackupSpec backupSpec = targetData.getBackupSpec();
    // The first print shows the spec for the whole instance, loaded in "configOnly" mode, before
    // any refinement.
    String backupSpecXML = printBackupSpecXML(backupSpec);

    // now refine the backup data for some targets
    String targetName = "/CommonDomainFI_CommonDomain/CommonDomain/Common";
    String targetType = "fusion_apps_pf_common";
    // Two target items, each an inner-class instance bound to targetData through targetData.new.
    List<FabrTargetData.TargetData> targetItems = new ArrayList<FabrTargetData.TargetData>(2);
    FabrTargetData.TargetData targetItem = targetData.new TargetData(targetName, targetType);
    targetItems.add(targetItem);
    targetName = "/CommonDomainFI_CommonDomain/CommonDomain/GRC";
    targetType = "fusion_apps_pf_grc";
    targetItem = targetData.new TargetData(targetName, targetType);
    targetItems.add(targetItem);
    targetData.refineBackupDataForTargets(targetItems);
    backupSpec = targetData.getBackupSpec();
    
    // add additional DBs to this backupSpec
    targetData.addAdditionalDBs("db", "db", "oracle_database", "Database Instance", "/ade/test1/oracle", "dbhost.example");
    backupSpecXML = printBackupSpecXML(backupSpec);

    // refine backup data for paths
    String host = "apphost.example";
    String path = "/slot/ems5121/appmgr/provisioning/APPL_TOP/fusionapps";
    // Two paths on the same host, the provisioning root and one domain directory under it.
    List<FabrTargetData.PathData> pathItems = new ArrayList<FabrTargetData.PathData>(2);
    FabrTargetData.PathData pathItem = targetData.new PathData(host, path);
    pathItems.add(pathItem);
    host = "apphost.example";
    path = "/slot/ems5121/appmgr/provisioning/APPL_TOP/instance/domains/apphost.example/CommonDomain";
    pathItem = targetData.new PathData(host, path);
    pathItems.add(pathItem);
    targetData.refineBackupDataForPaths(pathItems);
    backupSpec = targetData.getBackupSpec();

    // refine backup data for database target
    targetData.refineBackupDataForDBTarget("database", "oracle_database", false);
    backupSpec = targetData.getBackupSpec();
    // This last XML text is the one parsed back below.
    backupSpecXML = printBackupSpecXML(backupSpec);

    // parse the XML generated: XML -> JAXB
    FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.backupSpecJaxb");
    System.out.println("FabrTestTargetData:run() BackupSpec XML -> BackupSpec JAXB begin");
    // The parse result is discarded; the step only shows whether the generated XML parses into the
    // JAXB classes again.
    parser.getBackupSpecObject(backupSpecXML);
    System.out.println("FabrTestTargetData:run() BackupSpec XML -> BackupSpec JAXB end");

    // convert JAXB to another JAXB
    System.out.println("FabrTestTargetData:run() BackupSpec JAXB -> SBRM JAXB (file) begin");
    // Conversion works from the JAXB spec object rather than the parsed XML, passing null as the
    // third argument; a null list or null XML skips the print.
    ObjectListType objectList = FabrTargetData.buildFileObjectList(backupSpec, m_repConn, null);
    if (objectList != null)
    {
      String myXML = FabrTargetData.getSBRMObjectListXML(objectList);
      if (myXML != null)
      {
        System.out.println("FabrTestTargetData:run() SBRMObjectList XML with files=\n"+myXML);
      }
    }
    System.out.println("FabrTestTargetData:run() BackupSpec JAXB -> SBRM JAXB (file) end");

    System.out.println("FabrTestTargetData:run() BackupSpec JAXB -> SBRM JAXB (database) begin");
    // Database conversion uses the same spec, two fixed identifier strings and the repository
    // connection.
    objectList = FabrTargetData.buildDatabaseObjectList(backupSpec, "9A9C40A6C60D8094E040E80A0E4A4B40", "9AAE345C9D0B6CE74868802BEE82660E", m_repConn);
    if (objectList != null)
    {
      String myXML = FabrTargetData.getSBRMObjectListXML(objectList);
      if (myXML != null)
      {
        System.out.println("FabrTestTargetData:run() SBRMObjectList XML with databases=\n"+myXML);
      }
    }
    System.out.println("FabrTestTargetData:run() BackupSpec JAXB -> SBRM JAXB (database) end");

  }

  /**
   * Marshals with a new FabrParser on each call, prints the XML when it is non-null and returns
   * it, which may be null.
   */
  private String printBackupSpecXML(BackupSpec backupSpec)
  {
    FabrParser parser = new FabrParser("oracle.sysman.ha.fabr.pojo.backupSpecJaxb");
    System.out.println("FabrTestTargetData:printBackupSpecXML() BackupSpec JAXB -> BackupSpec XML begin");
    String backupSpecXML = parser.getBackupSpecXML(backupSpec);
    if (backupSpecXML != null)
    {
      System.out.println("FabrTestTargetData:printBackupSpecXML() BackupSpec XML=\n"+backupSpecXML);
    }
    System.out.println("FabrTestTargetData:printBackupSpecXML() BackupSpec JAXB -> BackupSpec XML end");
    return backupSpecXML;
  }

  // args: <repHost> <repPort> <repSID> <repUsername> <repPassword>
  public static void main(String args[]) throws Exception
  {
    // Any count other than five prints the usage text and returns without connecting.
    if ((args == null) || (args.length != 5))
    {
      System.out.println(USAGE);
      return;
    }
	
    FabrTestTargetData testDriver = new FabrTestTargetData();
    try
    {
      testDriver.getArgs(args);          // get commandline args
      testDriver.run();                  // try the test
    }
    finally
    {
      // The connection is null when getArgs threw before connecting, so close is skipped then.
      if (testDriver.m_repConn != null)
      {
        testDriver.m_repConn.close();
      }
    }
  }

}
