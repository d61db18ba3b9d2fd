package oracle.sysman.ssa.dbaas.model.dbprov.func;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.exception.DBServiceException;

/**
 * Represents model for create service functionality
 *
 */
public class DbServiceOperationModel {

  private String                    m_serviceName       = null;
  private TargetInstance            m_dbTarget          = null;
  private Connection                m_emConnection      = null;
  private Connection                m_conn              = null;
  private EMCredentialReference     m_HostCredRef       = null;
  private String                    m_oracleHome        = null;
  private String                    m_dbName            = null;

  private Writer m_writer = null;
  private static final Logger logger = Logger.getLogger(DbServiceOperationModel.class);

  // This flag indicates if the current database is RAC_ONE
  private boolean isRACOne;
  
  //    Script to create service
  private static final String CREATE_SERVICE =
    "DECLARE " +
    "  l_servName VARCHAR2(30);" +
    "BEGIN " +
    "  l_servName := ? ;" + 
    "  DBMS_SERVICE.CREATE_SERVICE(l_servName, l_servName); " +
    "END;";
  
  /**
   * Constructor
   * 
   * @param dbConnection    database connection of the database where service will be created
   * @param emConnection    em schema connection
   * @param serviceName     service name
   * @param dbTargetInstance    database target instance
   * @param writer Writer where logging will be sent
   */
  public DbServiceOperationModel (Connection dbConnection, Connection emConnection, String serviceName, 
                                  TargetInstance dbTargetInstance,Writer writer)
  {
    m_conn = dbConnection;
    m_emConnection = emConnection;
    m_serviceName = serviceName;
    m_dbTarget = dbTargetInstance;
    m_writer = writer;
  }

  /**
   * Constructor
   * 
   * @param dbConnection    database connection of the database where service will be created
   * @param emConnection    em schema connection
   * @param serviceName     service name
   * @param dbTargetInstance    database target instance
   * @param writer Writer where logging will be sent
   * @param isRACOne Whether the database is RAC one or not
   */
  public DbServiceOperationModel (Connection dbConnection, Connection emConnection, String serviceName, 
                                  TargetInstance dbTargetInstance,Writer writer, boolean isRACOne)
  {
    m_conn = dbConnection;
    m_emConnection = emConnection;
    m_serviceName = serviceName;
    m_dbTarget = dbTargetInstance;
    m_writer = writer;
    this.isRACOne = isRACOne;
  }
  
  /**
   * Constructor
   * 
   * @param hostCredRef    Remote credentials of the host of database where service will be created
   * @param emConnection    em schema connection
   * @param serviceName     service name
   * @param dbTargetInstance    database target instance
   * @param oracleHome    Oracle home of the database
   * @param dbName    database name
   * @param writer Writer where logging will be sent
   */
  public DbServiceOperationModel (EMCredentialReference hostCredRef, Connection emConnection, String serviceName, 
                                  TargetInstance dbTargetInstance, String oracleHome, String dbName, Writer writer)
  {
    m_HostCredRef = hostCredRef;
    m_emConnection = emConnection;
    m_serviceName = serviceName;
    m_dbTarget = dbTargetInstance;
    m_oracleHome = oracleHome;
    m_dbName = dbName;
    m_writer = writer;
  }
  

  /**
   * Constructor
   * 
   * @param hostCredRef    Remote credentials of the host of database where service will be created
   * @param emConnection    em schema connection
   * @param serviceName     service name
   * @param dbTargetInstance    database target instance
   * @param oracleHome    Oracle home of the database
   * @param dbName    database name
   * @param writer Writer where logging will be sent
   * @param isRACOne Whether the database is RAC one or not
   */
  public DbServiceOperationModel (EMCredentialReference hostCredRef, Connection emConnection, String serviceName, 
                                  TargetInstance dbTargetInstance, String oracleHome, String dbName, Writer writer, boolean isRACOne)
  {
    m_HostCredRef = hostCredRef;
    m_emConnection = emConnection;
    m_serviceName = serviceName;
    m_dbTarget = dbTargetInstance;
    m_oracleHome = oracleHome;
    m_dbName = dbName;
    m_writer = writer;
    this.isRACOne = isRACOne;
  }
  

  /**
   * Creates the database service specified by user. It is expected that service 
   * name will be populated based on user input
   * 
   * @throws SQLException
   * @throws IOException
   * @throws DBServiceException
   * @throws CommException 
   * @throws RemoteOperationException 
   * @throws TargetException 
   * @throws EntityException 
   * @throws EMCredentialException 
   */
  public void createService() throws SQLException, IOException, DBServiceException, RemoteOperationException, 
                                     CommException, EMCredentialException, EntityException, TargetException
  {
    //When host credentials are given, use srvctl to create the service
    if(m_HostCredRef!=null) {
      createServiceUsingSRVCTL();
    }
    else {
      // First check if the service already exists to prevent creation of 
      // duplicate services
      if (!doesServiceExist())
      {
        // Create service
          createRemoteService();
      }
      // start the service
      startService();
  
      // modify the service_names parameter to include the service being created 
      addServiceToServiceNamesParameter();
    }
  }
  
  
  /**
   * Checks whether the service specified already exist in the target database
   * 
   * @return boolean   true if already existing, false if not
   * @throws SQLException
   */
  private boolean doesServiceExist() throws SQLException
  {
    boolean returnVal = false;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    final String query = "select 1 from dba_services where name = ?";
    
    try
    {
      stmt = m_conn.prepareStatement(query);
      
      stmt.clearParameters();
      stmt.setString(1, m_serviceName);
      rset = stmt.executeQuery();
      
      if(rset != null && rset.next())
      {
        returnVal = true;
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return returnVal;
  }

  /**
   * Creates a database service
   * 
   * @throws SQLException
   */
  private void createRemoteService() throws SQLException, IOException
  {
    CallableStatement cstmt = null;
    
    try
    {
      cstmt = m_conn.prepareCall(CREATE_SERVICE);
      
      cstmt.clearParameters();
      cstmt.setString(1, m_serviceName);
      cstmt.execute();
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
  /**
   * Starts the created service
   */
  private void startService() throws SQLException
  {
    //    Script to start single instance database service
    final String START_SI_SERVICE  = 
      "DECLARE " +
      "  l_servName VARCHAR2(30);" +
      "BEGIN " +
      "  l_servName := ? ;" + 
      "  DBMS_SERVICE.START_SERVICE(l_servName); " +  
      "END;";
    
    //    Script to start RAC database service on all nodes
    final String START_RAC_SERVICE =
      "DECLARE " +
      "  l_servName VARCHAR2(30);" +
      "BEGIN " +
      "  l_servName := ? ;"  + 
      "  DBMS_SERVICE.START_SERVICE(l_servName, DBMS_SERVICE.ALL_INSTANCES); " +  
      "END;";

    CallableStatement cstmt = null;
    
    String sql = m_dbTarget.getType().equals("rac_database") ? START_RAC_SERVICE : START_SI_SERVICE;
    
    try
    {
      cstmt = m_conn.prepareCall(sql);
      
      cstmt.clearParameters();
      cstmt.setString(1, m_serviceName);
      cstmt.execute();
    }
    catch (SQLException e)
    {
      if(e.getErrorCode() == 44305)
      {
        // Service is already active, just return
        return ;
      }
      throw e;
    }
    finally
    {
      JDBCUtil.close(cstmt);   
    }
    
  }
  
  /**
   * Sets the service_names parameter of the database to the database name and
   * the newly created service, with SCOPE=BOTH so that the service is persisted
   * beyond restarts.
   * 
   * @throws SQLException
   */
  private void addServiceToServiceNamesParameter() throws SQLException
  {
    if (m_serviceName != null && m_serviceName.indexOf('"') >= 0)
    {
      throw new SQLException("Invalid service name: " + m_serviceName);
    }
    String serviceNames = m_dbTarget.getName() + "," + m_serviceName;

    //    Script to set the service names of the DB
    final String addServiceToServiceNamesSQL  = 
      " DECLARE " +
      "  l_servNames VARCHAR2(150);" +
      " BEGIN " +
      "  l_servNames := ? ;" + 
      "  execute immediate 'alter system set service_names=\"'||l_servNames||'\" SCOPE=BOTH' ; " +  
      " END;";
    
    CallableStatement cstmt = null;
    
    try
    {
      cstmt = m_conn.prepareCall(addServiceToServiceNamesSQL);
      
      cstmt.clearParameters();
      cstmt.setString(1, serviceNames);
      cstmt.execute();
    }
    finally
    {
      JDBCUtil.close(cstmt);
    }
  }
  
  /**
   * Creates and starts a database service with srvctl on the database host
   * 
   * @throws RemoteOperationException 
   * @throws CommException 
   * @throws EMCredentialException 
   * @throws IOException 
   * @throws EntityException 
   * @throws SQLException 
   * @throws TargetException 
   */
      
  private void createServiceUsingSRVCTL() throws RemoteOperationException, CommException, 
                                                 EMCredentialException, IOException, SQLException, EntityException, TargetException {
    RemoteCtrl remoteOp = new RemoteCtrl(m_dbTarget.getName(), m_dbTarget.getType());

    final String PERL_COMMAND = "%perlbin%/perl";
    StringBuffer input = new StringBuffer();
    String nodeListcmd =  getNodeListCommand();

    //  Perl Script to create service using SRVCTL only 
    input.append("#!/usr/bin/perl\n");
    input.append("my $srvctl = ").append(perlString(m_oracleHome + "/bin/srvctl")).append(";\n");
    input.append("my $dbname = ").append(perlString(m_dbName)).append(";\n");
    input.append("my $servicename = ").append(perlString(m_serviceName)).append(";\n");

    input.append("my @addcmd = ($srvctl, 'add', 'service', '-d', $dbname, '-s', $servicename);\n");
    if(!isRACOne){
      input.append("push(@addcmd, split(' ', ").append(perlString(nodeListcmd)).append("));\n");
    }

    input.append("my @startcmd = ($srvctl, 'start', 'service', '-d', $dbname, '-s', $servicename);\n");

    //Set the ORACLE_HOME
    input.append("$ENV{ORACLE_HOME}=").append(perlString(m_oracleHome)).append(";\n");

    //Create the service
    input.append("print \"\nAbout to create the database service $servicename\n\";\n");
    input.append("my $output = system(@addcmd);\n");
    input.append("my $exitcode = $? >> 8;\n");
    input.append("if($exitcode != 0)\n");
    input.append("{\n");
    input.append("  print $output.\"\n\";\n");
    input.append("  exit $exitcode.\"\n\";\n");
    input.append("}\n");
    input.append("print \"\nCreated database service $servicename successfully... \n\";\n");

    //Start the service
    input.append("print \"\nAbout to start the database service $servicename\n\";\n");
    input.append("$output = system(@startcmd);\n");
    input.append("$exitcode = $? >> 8;\n");
    input.append("if($exitcode != 0)\n");
    input.append("{\n");
    input.append("   print $output.\"\n\";\n");
    input.append("   exit $exitcode.\"\n\";\n");
    input.append("}\n");
    input.append("print \"\nStarted the database service $servicename successfully ...\n\";\n");
    input.append("print $output;\n");
    input.append("exit  $exitcode;\n");

    writeToJobLog("\nPerl Script to create database service:\n" + input.toString());

    RemoteOperationResult result = remoteOp.remoteOperation( m_HostCredRef, PERL_COMMAND, null,
                                                             input.toString(), false );

    writeToJobLog("\nScript ran and exited with value: " + result.getExitVal());
    writeToJobLog("\nOutput of the script: \n \""+ result.getOutput() + "\"\n");

    if(result.getExitVal() != 0) {
      throw new RemoteOperationException("\nUnable to create the service. Following is the " +
                                         "output of the srvctl command:\n" + result.getOutput());
    }
    m_writer.flush();
    m_writer.close();
  
  }

  // Returns the given value as a single-quoted Perl string literal
  private static String perlString(String value)
  {
    return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
  }

  // Gets the SIDs of the instances the cluster database contains and returns them in the format which can be
  // directly used in the srvctl command for creating the service on multiple instances
  private String getNodeListCommand() throws SQLException, EntityException, TargetException 
  {
    String cmd = "";
    List<String> dblist = null;
    ManageableEntity me = new ManageableEntity(m_dbTarget.getType(), m_dbTarget.getName());
    List<AssocInstance> assocs = EntityManager.instance().getAssociations(m_emConnection, me, "cluster_contains");
    if(assocs != null && assocs.size() > 0)
    {
      dblist = new ArrayList<String>();
      for(AssocInstance assoc : assocs)
      {
        ManageableEntity db = assoc.getDestination();
        TargetInstance dbInst = TargetManager.getInstance().getTargetInstance(db.getName(), db.getType());
        dblist.add(dbInst.getProperty("SID"));
      }

      //Construct list of instances for srvctl
      cmd = " -r " + SsaCommonUtil.implodeList(dblist, ","); 
    }
    return cmd;
  }

  /**
   * Writes specified message to job log
   *
   * @param message data to be written to job log
   */
  private void writeToJobLog(String message)
  {
    try
    {
      if (null != m_writer)
      {
        m_writer.write(message);
      }
    }
    catch (IOException e)
    {
      logger.severe("Error occured while logging data",e);
    }
  }

  public void setIsRACOne(boolean isRACOne){
    this.isRACOne = isRACOne;
  }
  
}
