/*
 * Data access for the test console: plain JDBC statements against the EM_TAAS tables, with every
 * connection taken from the current execution context. The "canDelete" checks count the rows that
 * still refer to an asset, test driver, environment, instance or test, and allow a delete only
 * when that count is zero. deleteTest removes a test with its trials and properties in one
 * transaction. createTrial and updateTrial write a trial row and then one typed property row per
 * map entry. Callers close only the statements and result sets they open; the connection is left
 * to the context.
 */
package oracle.sysman.ssa.taas.model.testconsole.dao;

import java.io.InputStream;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;

public class TestConsoleDAO
{

  private static final Logger _logger = Logger.getLogger(TestConsoleDAO.class);

  /**
   * Left unterminated on purpose: canDeleteTest appends one "?" per status and the closing
   * parenthesis of the NOT IN list at run time.
   */
  private static final String COUNT_TRIALS_RUNNING = "select count(*) from EM_TAAS_TRIAL where TEST_ID=? and STATUS NOT IN (";

  private static final String TRIAL_DELETE = "delete from EM_TAAS_TRIAL set where TEST_ID=?";

  /**
   * The subquery finds trials through EM_TAAS_TRIAL, so this must run while those trial rows still
   * exist, which is why deleteTest runs it before TRIAL_DELETE.
   */
  private static final String TRIAL_PROPS_DELETE = "delete from EM_TAAS_TRIAL_PROPS where TRIAL_ID in ( select TRIAL_ID from EM_TAAS_TRIAL where TEST_ID=?)";

  private static final String TEST_DELETE = "delete from EM_TAAS_TEST where TEST_ID=?";

  private static final String TEST_PROPS_DELETE = "delete from EM_TAAS_TEST_PROPS where TEST_ID=?";

  
  /**
   * Asset ids are held as a comma-separated string in PROPERTY_ASSET_IDS, so the four LIKE
   * parameters cover the id standing alone, first, in the middle and last. Tests flagged
   * TEST_DELETED with value 99 are left out of the count.
   */
  private static final String COUNT_ASSET_REF="select count(*) from EM_TAAS_TEST_PROPS "
             +"where PROP_NAME='PROPERTY_ASSET_IDS' and TEST_ID not in ( "
             +"select TEST_ID from EM_TAAS_TEST_PROPS " 
             +"where PROP_NAME = 'TEST_DELETED' and PROP_VALUE_NUMBER='99' ) "
             +"and ( PROP_VALUE_STR like ? OR PROP_VALUE_STR like ? OR PROP_VALUE_STR like ? OR PROP_VALUE_STR like ? )";
  
  
  private static final String ASSET_BY_NAME="select NAME from EM_TAAS_ASSET where lower(NAME) = lower(?) and STATUS !=99";
  
  /**
   * Unlike COUNT_ENV_REF, this leaves out tests whose row in EM_TAAS_TEST has STATUS 99, rather
   * than tests flagged through the TEST_DELETED property.
   */
  private static final String COUNT_DRIVER_REF="select count(*) from EM_TAAS_TEST_PROPS "
      +"where PROP_NAME='DRIVER_ID' and PROP_VALUE_NUMBER=? and TEST_ID not in ( "
      +"select TEST_ID from EM_TAAS_TEST where STATUS=99 )";
 
  private static final String COUNT_ENV_REF="select count(*) from EM_TAAS_TEST_PROPS "
      +"where PROP_NAME='ENVIRONMENT_ID' and PROP_VALUE_NUMBER=? and TEST_ID not in ( "
      +"select TEST_ID from EM_TAAS_TEST_PROPS " 
      +"where PROP_NAME = 'TEST_DELETED' and PROP_VALUE_NUMBER='99' )";
  
  /**
   * The property name is a parameter, so one statement serves both environment and test driver
   * instances. Trials marked IS_DELETED = 1 are ignored. The text ends inside two open
   * parentheses, which the callers close after adding one placeholder per status.
   */
  private static final String COUNT_INSTANCE_REF = "SELECT COUNT(*) FROM EM_TAAS_TRIAL TRIAL, EM_TAAS_TRIAL_PROPS PROPS "
		      + "WHERE TRIAL.TRIAL_ID = PROPS.TRIAL_ID "
	          + "AND PROPS.PROP_NAME = ? "
	          + "AND PROPS.PROP_VALUE_STR = ? "
	    	  + "AND PROPS.TRIAL_ID not in ( select TRIAL_ID from EM_TAAS_TRIAL where IS_DELETED = 1 ) "
	    	  + "AND (TRIAL.STATUS NOT IN (";
   
   
   /**
    * Values are bound by position across eight columns, and the last three are always inserted as
    * null.
    */
   private static final String INSERT_AWR_INFO="insert into EM_TAAS_AWRINFO values (?,?,?,?,?,null,null,null)";
  
   private static final String SELECT_AWR_REPORT="select reportdata from EM_TAAS_AWRINFO where trialid=?";
   
   private static final String SAVE_BLOB_TO_TRIAL_PROPS="insert into EM_TAAS_TRIAL_PROPS(TRIAL_ID,PROP_NAME,PROP_TYPE,PROP_VALUE_BLOB,ENCRYPTED) values(?,?,?,?,?) ";
   
   private static final String GET_BLOB_FROM_TRIAL_PROPS="select PROP_VALUE_BLOB from EM_TAAS_TRIAL_PROPS where TRIAL_ID=? and PROP_NAME=? and PROP_TYPE=?";
      
   /**
    * The Retired status value is joined into the SQL text once, when the class loads, so only the
    * environment id is bound at run time.
    */
   private static final String COUNT_ENV_BY_INST_REF = 
                        "select count(*) from EM_TAAS_ENV_INSTANCE where ENV_ID=? and ENV_INSTANCE_STATUS != " 
                        + InstanceStatus.Retired.getValue(); 
   
   private static final String COUNT_DRIVER_BY_INST_REF = 
                        "select count(*) from EM_TAAS_TEST_DRV_INST where TEST_DRV_ID =? and TEST_DRV_STATUS != " 
                        + InstanceStatus.Retired.getValue();
   
   private static final String GET_TEST_ASSET_PROP = "SELECT PROP_VALUE_CLOB FROM EM_TAAS_ASSET_PROPS "
                               + "WHERE PROP_NAME='CUSTOM_PARAMS' "
                               + "AND ASSET_ID=?";
   
   private static final String GET_TRIAL_PROP = "SELECT PROP_VALUE_CLOB FROM EM_TAAS_TRIAL_PROPS "
                               + "WHERE PROP_NAME='CUSTOM_PARAMS' "
                               + "AND TRIAL_ID=?";
   
   private static final String CUSTOM_PARAMS = "CUSTOM_PARAMS";
   
   /**
    * Column order as bound by createTrial and updateTrial: trial id, name, type, string value,
    * date value, number value, clob, blob, encrypted flag.
    */
   private static final String INSERT_TRIAL_PROPS = "INSERT INTO EM_TAAS_TRIAL_PROPS VALUES(?,?,?,?,?,?,?,?,?)";
   
   /**
    * Bound with the BlobDomain and ClobDomain type values, so lob property rows survive the
    * delete-and-reinsert in updateTrial.
    */
   private static final String DELETE_TRIAL_PROPS = "DELETE FROM EM_TAAS_TRIAL_PROPS WHERE TRIAL_ID = ?  AND PROP_TYPE NOT IN (? , ?) ";
   
   private static final String DELETE_TRIAL_CUSTOM_PROPS = "DELETE FROM EM_TAAS_TRIAL_PROPS WHERE TRIAL_ID = ?  AND PROP_NAME='CUSTOM_PARAMS'";
  
   private static final String UPDATE_TRIAL = "UPDATE EM_TAAS_TRIAL SET NAME = ? , DESCRIPTION = ?, STATUS = ?, IS_DELETED = ?, TEST_ID= ? WHERE TRIAL_ID = ?";
   
   private static final String INSERT_CLOB_TO_TRIAL_PROPS = "INSERT INTO EM_TAAS_TRIAL_PROPS(TRIAL_ID,PROP_NAME,PROP_TYPE,PROP_VALUE_CLOB,ENCRYPTED) values(?,?,?,?,?)";
    
   /**
    * Name matching ignores case on both sides, and retired instances are not counted.
    */
   private static final String COUNT_ENV_INST_BY_NAME = "select count(*) from EM_TAAS_ENV_INSTANCE where lower(ENV_INSTANCE_NAME)= lower(?) and ENV_INSTANCE_STATUS != "+InstanceStatus.Retired.getValue();  
   
   private static final String COUNT_TD_INST_BY_NAME = "select count(*) from EM_TAAS_TEST_DRV_INST where lower(TEST_DRV_INST_NAME) =lower(?) and TEST_DRV_STATUS != "+InstanceStatus.Retired.getValue();
   
   /**
    * The join yields one row per matching property, so a trial whose test driver and environment
    * instance names both equal the argument is counted twice.
    */
   private static final String COUNT_SCHEDULE_PREAPRE_TRIAL = "SELECT count(*) FROM EM_TAAS_TRIAL , EM_TAAS_TRIAL_PROPS "
                                + " WHERE EM_TAAS_TRIAL.TRIAL_ID = EM_TAAS_TRIAL_PROPS.TRIAL_ID "
                                 + "  AND (PROP_NAME = 'TD_INSTANCE_NAME' OR PROP_NAME = 'ENV_INSTANCE_NAME') "
                                 + "    AND  LOWER(PROP_VALUE_STR) = LOWER(?) "
                                 + "    AND STATUS IN (10,12,20) ";
   
   private  static final String TEST_EXIST = "SELECT count(*) FROM EM_TAAS_TEST  WHERE TEST_ID = ?  AND STATUS !=99";

   /**
    * TRIAL_ID is not listed because the database fills it in; createTrial asks the driver to
    * return that column as a generated key.
    */
   private  static final String INSERT_TRIAL = "INSERT INTO EM_TAAS_TRIAL (NAME,DESCRIPTION,STATUS,IS_DELETED,OWNER,TEST_ID) VALUES (?,?,?,?,?,?)";
   
   private static final String FIND_AGENT_DP_URN =  "select PROP_VALUE_STR from EM_TAAS_TEST_DRV_PROPS "
         + "where TEST_DRV_ID=? "
         + "and PROP_NAME='AGENT_DP_URN'";
   
   private static final String TEST_TYPE_BY_ASSETID="select TEST_TYPE_ID from EM_TAAS_TEST_DRV_TYPE "
         + "where TEST_DRV_TYPE_ID=( select TEST_DRV_TYPE_ID from  EM_TAAS_ASSET "
         + "where ASSET_ID=? ) ";
  
  /**
   * Despite its name, this removes every trial of the given test. Only the trial rows are deleted,
   * not their properties, and a testId of 0 skips the delete but still returns true.
   */
  public boolean deleteTrial( long testId ) throws Exception
  {
    PreparedStatement stmt = null;
    boolean retval = false;
    try
    {
      Connection conn = getConnection();

      // A zero id is treated as "no test", so nothing is deleted and the method still reports
      // success.
      if ( testId != 0 )
      {
        /* delete all trialId with testId */
        stmt = conn.prepareStatement(TRIAL_DELETE);
        stmt.setLong(1, testId);
        stmt.executeUpdate();
      }
      retval = true;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return retval;
  }
  
  /**
   * Returns true only when no live test lists the asset among its PROPERTY_ASSET_IDS. An id of 0
   * is rejected as invalid.
   */
  public boolean canDeleteAsset(long assetId) throws Exception {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      Connection conn = getConnection();
      if (assetId == 0)
        return false; // invalid input, cannot delete

      stmt = conn.prepareStatement(COUNT_ASSET_REF); 

      // For assetId 7 the patterns are "7", "7,%", "%,7,%" and "%,7". The list "3,7,9" matches the
      // third pattern, while "1,17" matches none of them, because each pattern is anchored on a
      // comma or on an end of the string.
      stmt.setString(1, assetId+"");
      stmt.setString(2, assetId+",%");
      stmt.setString(3, "%,"+assetId+",%");
      stmt.setString(4, "%,"+assetId);
      
      rs = stmt.executeQuery();

      // count(*) without GROUP BY always returns exactly one row, so the result of next() is not
      // checked.
      rs.next();

      int count = rs.getInt(1);
      
      if (count > 0)
        return false;

      return true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    
  }

  /**
   * The driver counts as still in use if any live test refers to it through DRIVER_ID, or if any
   * of its instances is not retired. Either count being above zero blocks the delete.
   */
  public boolean canDeleteTestDriver(long tdId) throws Exception{
    PreparedStatement stmt = null;
    PreparedStatement stmt2 = null;
    ResultSet rs = null;
    ResultSet rs2 = null;
    
    try {
      Connection conn = getConnection();
      if (tdId == 0)
        return false; // invalid input, cannot delete

      stmt = conn.prepareStatement(COUNT_DRIVER_REF); 
      stmt.setLong(1, tdId);
      rs = stmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      if (count > 0)
        return false;
      
      // This second query runs only when no test refers to the driver, since the first positive
      // count returns early.
      stmt2 = conn.prepareStatement(COUNT_DRIVER_BY_INST_REF); 
      stmt2.setLong(1, tdId);
      rs2 = stmt2.executeQuery();
      rs2.next();
      count = rs2.getInt(1);
      if (count > 0)
        return false;

      return true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt2);
      JDBCUtil.close(rs2);
    }
  }

  /**
   * Same two-step check as canDeleteTestDriver: first the ENVIRONMENT_ID references from
   * non-deleted tests, then any environment instances that are not retired.
   */
  public boolean canDeleteEnvironment(long envId) throws Exception{
    PreparedStatement stmt = null;
    PreparedStatement stmt2 = null;
    ResultSet rs = null;
    ResultSet rs2 = null;
    
    try {
      Connection conn = getConnection();
      if (envId == 0)
        return false; // invalid input, cannot delete

      stmt = conn.prepareStatement(COUNT_ENV_REF); 
      stmt.setLong(1, envId);
      rs = stmt.executeQuery();
      
      rs.next();
      int count = rs.getInt(1);
      if (count > 0)
        return false;
      
      stmt2 = conn.prepareStatement(COUNT_ENV_BY_INST_REF); 
      stmt2.setLong(1, envId);
      rs2 = stmt2.executeQuery();
      
      rs2.next();
      count = rs2.getInt(1);

      if (count > 0)
        return false;
      
      return true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(stmt2);
      JDBCUtil.close(rs);
      JDBCUtil.close(rs2);
    }
    
  }

  
  /**
   * Blocks the delete while any non-deleted trial that names this environment instance has a
   * status outside the finished statuses plus SCHEDULED, meaning it is still in progress. A null
   * name fails at the equals call, while an empty name returns false.
   */
  public boolean canDeleteEnvironmentInstance(String envInstName) throws Exception{
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      Connection conn = getConnection();
      if (envInstName.equals(""))
        return false; // invalid input, cannot delete

      stmt = conn.prepareStatement(COUNT_INSTANCE_REF); 
      // SCHEDULED is added to the finished statuses, so scheduled trials do not hold the instance
      // either.
      List<TrialStatus> statusList = TrialStatus.getFinishedStatus();
	  statusList.add(TrialStatus.SCHEDULED);
	  StringBuilder sb = new StringBuilder(COUNT_INSTANCE_REF);
	  // Appends n-1 "?," and then "?))" for n statuses, which gives exactly n placeholders. The
	  // "))" closes both the NOT IN list and the parenthesis that COUNT_INSTANCE_REF opened before
	  // TRIAL.STATUS. With three statuses the tail reads "?,?,?))".
	  for(int i=0; i<statusList.size()-1; i++){
		  sb.append("?,");
	  }
	  sb.append("?))");
	  
	  stmt = conn.prepareStatement(sb.toString());
      stmt.setString(1, "ENV_INSTANCE_NAME");
      stmt.setString(2, envInstName);
      // Parameters 1 and 2 are the property name and value, so status values start at index 3.
      int i=3;
	  for(TrialStatus ts : statusList){
		stmt.setInt(i, ts.getTrialStatusIntvalue());
		i++;
      }
	  
      rs = stmt.executeQuery();

      rs.next();

      int count = rs.getInt(1);
      
      if (count > 0)
        return false;

      return true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    
  }
  
  
  /**
   * Mirror of canDeleteEnvironmentInstance, but it matches the TD_INSTANCE_NAME trial property
   * instead.
   */
  public boolean canDeleteTestDriverInstance(String tdInstName) throws Exception{
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try {
      Connection conn = getConnection();
      if (tdInstName.equals(""))
        return false; // invalid input, cannot delete

      
      List<TrialStatus> statusList = TrialStatus.getFinishedStatus();
	  statusList.add(TrialStatus.SCHEDULED);
	  StringBuilder sb = new StringBuilder(COUNT_INSTANCE_REF);
	  for(int i=0; i<statusList.size()-1; i++){
		  sb.append("?,");
	  }
	  sb.append("?))");
	  
      stmt = conn.prepareStatement(sb.toString()); 
      stmt.setString(1, "TD_INSTANCE_NAME");
      stmt.setString(2, tdInstName);
      
      int i=3;
	  for(TrialStatus ts : statusList){
		stmt.setInt(i, ts.getTrialStatusIntvalue());
		i++;
      }
	  rs = stmt.executeQuery();

      rs.next();

      int count = rs.getInt(1);
      
      if (count > 0)
        return false;

      return true;

    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    
  }

  
  /**
   * The deletes run in child-before-parent order: test properties, trial properties, trials, then
   * the test. Trial properties must go while their trials still exist, because TRIAL_PROPS_DELETE
   * finds them through EM_TAAS_TRIAL. Any failure rolls all four back and is rethrown.
   */
  public boolean deleteTest( long testId ) throws Exception
  {
    PreparedStatement stmt = null;
    PreparedStatement propstmt = null;
    PreparedStatement trialstmt = null;
    PreparedStatement trialpropsstmt = null;
    // This is fetched before the try, so a missing context throws before the auto-commit setting
    // is read or changed.
    Connection conn = getConnection();
    boolean retval = false;

    // Saved so the finally block can restore the caller's auto-commit mode whether the transaction
    // commits or rolls back.
    boolean autoCommmit = conn.getAutoCommit();
    try
    {
      conn.setAutoCommit(false);

      /* delete all properties of test */
      propstmt = conn.prepareStatement(TEST_PROPS_DELETE);
      propstmt.setLong(1, testId);
      propstmt.execute();

      /* delete all properties of trial */
      trialpropsstmt = conn.prepareStatement(TRIAL_PROPS_DELETE);
      trialpropsstmt.setLong(1, testId);
      trialpropsstmt.execute();

      /* delete all trialId with testId */
      trialstmt = conn.prepareStatement(TRIAL_DELETE);
      trialstmt.setLong(1, testId);
      trialstmt.execute();

      /* delete testId */
      stmt = conn.prepareStatement(TEST_DELETE);
      stmt.setLong(1, testId);
      stmt.execute();

      conn.commit();

      retval = true;
    }
    catch ( Exception ex )
    {
      conn.rollback();
      throw ex;
    }
    finally
    {
      conn.setAutoCommit(autoCommmit);
      JDBCUtil.close(stmt);
      JDBCUtil.close(propstmt);
      JDBCUtil.close(trialstmt);
      JDBCUtil.close(trialpropsstmt);
    }
    return retval;
  }
  

  /**
   * Returns true only for a non-zero test id that has no trials still in progress, meaning trials
   * whose status is neither finished nor SCHEDULED. A test id of 0 returns false without querying.
   */
  public boolean canDeleteTest( long testId ) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean retval = false;
    try
    {
      Connection conn = getConnection();
      List<TrialStatus> list = TrialStatus.getFinishedStatus();
      list.add(TrialStatus.SCHEDULED);
      if ( testId != 0 )
      {

        /*
         * counts the trials of the test that are neither finished
         * nor scheduled
         */
        StringBuilder sb = new StringBuilder(COUNT_TRIALS_RUNNING);
        // Builds n placeholders for n statuses and closes the NOT IN list with a single ")",
        // because COUNT_TRIALS_RUNNING opens only one parenthesis.
        for(int i=0; i<list.size()-1; i++){
        	sb.append("?,");
        }
        sb.append("?)");
        stmt = conn.prepareStatement(sb.toString());
        stmt.setLong(1, testId);
        // Index 1 holds the test id, so status values are bound from index 2 onward.
        int i=2;
        for(TrialStatus ts : list){
        	stmt.setInt(i, ts.getTrialStatusIntvalue());
        	i++;
        }
        rs = stmt.executeQuery();
        
        rs.next();
        int count = rs.getInt(1);

        if ( count > 0 )
          retval = false;
        else
          retval = true;
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    return retval;
  }
  
  /**
   * Inserts one EM_TAAS_AWRINFO row with the report text in a CLOB created from this connection.
   * Any failure, including a null Integer argument failing on unboxing, is wrapped in
   * TestConsoleException.
   */
  public void createAwrInfo(Integer trialId, String dbHostName, Integer beginSnapshotId, Integer endSnapshotId, String awrReport) throws TestConsoleException {    
    PreparedStatement stmt = null;
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(INSERT_AWR_INFO);

      Clob awrRepClob = conn.createClob();
      awrRepClob.setString(1, awrReport);
      
      stmt.setInt(1, trialId);
      // The second column is always stored as an empty string; dbHostName is not bound to any
      // column.
      stmt.setString(2, "");
      stmt.setInt(3, beginSnapshotId);
      stmt.setInt(4, endSnapshotId);
      stmt.setClob(5, awrRepClob);

      stmt.execute();

    } catch (Exception ex) {
      throw new TestConsoleException("Error while creating the AWR report", ex);
    } finally {
      JDBCUtil.close(stmt);
    }

  }

  
  /**
   * Returns null when the trial has no AWR row or when its report column is null. Otherwise the
   * column is read as an NClob and returned as an ASCII stream.
   */
  public InputStream getAwrReportStream(long trialId) throws Exception
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(SELECT_AWR_REPORT);
      stmt.setLong(1, trialId);
      stmt.executeQuery();

      rs = stmt.getResultSet();
      if ( !rs.next() )
      {
        return null;
      }
      NClob reportData = rs.getNClob(1);
      if ( reportData == null )
        return null;
      return reportData.getAsciiStream();
    }
    catch ( Exception ex )
    {
      throw new TestConsoleException("Error while retrieving AWR report", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  
  /**
   * Inserts one BlobDomain-typed property row for the trial, marked as not encrypted. Auto-commit
   * is turned off and the insert is committed explicitly, so a failure before the commit
   * propagates without committing.
   */
  public boolean saveBlob(long trialid, InputStream blob, String propName) throws Exception
  {
    PreparedStatement stmt = null;
    boolean retval = false;
    try
    {
      Connection conn = getConnection();
      int encrypted = 0;
    
      conn.setAutoCommit(false);
      stmt = conn.prepareStatement(SAVE_BLOB_TO_TRIAL_PROPS);
      stmt.setLong(1, trialid);
      stmt.setString(2, propName);
      stmt.setInt(3, PropertyType.BlobDomain.getValue());
      stmt.setBlob(4, blob);
      stmt.setInt(5, encrypted);
      
      stmt.executeUpdate();
      conn.commit();
      retval = true;  
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return retval;
  }
    
  
  /**
   * Reads the BlobDomain-typed property row with the given name. Any failure, including a missing
   * row making getBlob throw after next() returns false, is printed and turns into a null return.
   */
  public InputStream getBlob(long trialid, String propName) throws Exception
  {
    PreparedStatement stmt = null;
    InputStream istream = null;
    ResultSet rs = null;
    Blob blob = null;
    
    try
    {
      Connection conn  = getConnection();
      stmt = conn.prepareStatement(GET_BLOB_FROM_TRIAL_PROPS);
      stmt.setLong(1, trialid);
      stmt.setString(2, propName);
      stmt.setInt(3, PropertyType.BlobDomain.getValue());
      
      rs = stmt.executeQuery();
      rs.next();
      
      blob = rs.getBlob(1);
      istream = blob.getBinaryStream();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    
    return istream;
  }

  /**
   * Inserts the trial row, takes the database-generated TRIAL_ID back into the trial object, and
   * then batch-inserts one property row per map entry. The id must be known before any property
   * row is bound, since every row repeats it in column 1. Everything commits together at the end,
   * and a SQLException is logged and rethrown as error 300.
   */
  public void createTrial(Trial trial) throws TestConsoleException
  {
    PreparedStatement trialInsertStmt = null;
    PreparedStatement trialPropsInsertStmt = null;
    PreparedStatement trialUpdateClobStmt = null;
    PreparedStatement trialUpdateBlobStmt = null;   
    ResultSet generatedKeys = null;
    Connection conn=null;
    int encrypted = 0;
    
    
    try
    {
	conn = EMExecutionContext.getExecutionContext().getConnection();

	conn.setAutoCommit(false);

	String generatedColumns[] = { "TRIAL_ID" };    
	trialInsertStmt = conn.prepareStatement(INSERT_TRIAL, generatedColumns);
	trialInsertStmt.setString(1, trial.getName());
	trialInsertStmt.setString(2, trial.getDescription());
	trialInsertStmt.setLong(3, trial.getStatus());
	// New trials always start with IS_DELETED set to 0, whatever the trial object holds.
	trialInsertStmt.setLong(4, 0);
	trialInsertStmt.setString(5, trial.getOwner());
	trialInsertStmt.setLong(6, trial.getTestId());
	trialInsertStmt.executeUpdate();

	generatedKeys = trialInsertStmt.getGeneratedKeys();
 
	// If the driver returns no key, the trial keeps whatever id it already held, and the property
	// rows use that id.
	if (generatedKeys.next()) {
	    trial.setTrialId(generatedKeys.getLong(1));
	}


	trialPropsInsertStmt = conn.prepareStatement(INSERT_TRIAL_PROPS);

	Map props = trial.getMap(); 
	// getLobProperties removes the CLOB and BLOB entries from props, so the loop below sees only
	// non-lob entries, and the lob entries are written afterwards from the returned map.
	Map<String, Object> properties = getLobProperties( props);

	Iterator itr = props.keySet().iterator();

	//	set other Properties

	Set<String> keys = props.keySet();
	Iterator it = keys.iterator(); 	      
	while (it.hasNext()) 
	{
	    String key = (String)it.next();
	    // The PropertyType chosen from the value's runtime class decides which one of the typed
	    // value columns (4 to 8) receives the value; the other columns are set to null.
	    PropertyType pt = PropertyType.getValueType(props.get(key));
	    Object propValue = props.get(key);

	    //do this for non lob properties
	    if( (pt != PropertyType.ClobDomain) && (pt !=  PropertyType.BlobDomain) ){

		trialPropsInsertStmt.setLong(1, trial.getTrialId());
		trialPropsInsertStmt.setString(2, key);

		
		if (pt == PropertyType.String) 
		{
		    trialPropsInsertStmt.setInt(3, PropertyType.String.getValue());
		    trialPropsInsertStmt.setString(4, propValue.toString());
		    trialPropsInsertStmt.setNull(5,Types.DATE);
		    trialPropsInsertStmt.setNull(6, Types.NUMERIC);
		    trialPropsInsertStmt.setNull(7, Types.CLOB);
		    trialPropsInsertStmt.setNull(8, Types.BLOB);
		}
		else if (pt == PropertyType.Date) 
		{
		    if(propValue instanceof Date)
		    {
			// Both date forms are written as timestamps through a UTC calendar, so the stored
			// value does not depend on the server's default time zone.
			Timestamp t = new Timestamp(((Date)propValue).getTime());
			trialPropsInsertStmt.setTimestamp(5, t, Calendar.getInstance(TimeZone.getTimeZone("UTC")));
		    }
		    else if(propValue instanceof EMDate)
		    {
			EMDate temp = (EMDate)propValue;
			trialPropsInsertStmt.setTimestamp(5,temp.timestampValue(), Calendar.getInstance(TimeZone.getTimeZone("UTC")));
		    }
		    
		    trialPropsInsertStmt.setInt(3, PropertyType.Date.getValue());
		    trialPropsInsertStmt.setNull(4,Types.VARCHAR);
		    trialPropsInsertStmt.setNull(6, Types.NUMERIC);
		    trialPropsInsertStmt.setNull(7, Types.CLOB);
		    trialPropsInsertStmt.setNull(8, Types.BLOB);
		}
		else if (pt == PropertyType.Number) 
		{
		    trialPropsInsertStmt.setInt(3, PropertyType.Number.getValue());
		    // Java numbers and ADF domain numbers go into the number column as doubles. A Boolean
		    // is stored as 1 for true and 0 for false.
		    if(propValue instanceof Number)
		        trialPropsInsertStmt.setDouble(6, ((Number)propValue).doubleValue());
		    else if(propValue instanceof oracle.jbo.domain.Number)
			trialPropsInsertStmt.setDouble(6, ((oracle.jbo.domain.Number)propValue).doubleValue());
		    else if(propValue instanceof Boolean)
		    {
		    	Boolean temp = (Boolean)propValue;
		    	Long result = (temp?1L:0L);
		    	trialPropsInsertStmt.setLong(6,result);
		    }

		    trialPropsInsertStmt.setNull(4, Types.VARCHAR);
		    trialPropsInsertStmt.setNull(5,Types.DATE);
		    trialPropsInsertStmt.setNull(7, Types.CLOB);
		    trialPropsInsertStmt.setNull(8, Types.BLOB);
		}
		else  // any other property type
		{
		    // Any other type is recorded with the String type code.
		    trialPropsInsertStmt.setInt(3, PropertyType.String.getValue());
		    trialPropsInsertStmt.setString(5, propValue.toString());
			     
		}  
		trialPropsInsertStmt.setLong(9, encrypted);
		// Rows are only batched here; nothing reaches the database until executeBatch, after the
		// lob rows have been added.
		trialPropsInsertStmt.addBatch();
	    }
	}

	Set<String> lobKeys = properties.keySet();
	Iterator it1 = lobKeys.iterator();
	while(it1.hasNext()){
	    String key = (String)it1.next();
	    Object propValue = properties.get(key);

	    // Null lob values are skipped, so no row is written for them.
	    if( propValue != null){
		PropertyType pt  = PropertyType.getValueType(propValue);
		if( pt == PropertyType.ClobDomain){

		    ClobDomain tempPropValue = (ClobDomain)propValue;
		    // The CLOB is passed as a reader over its text, with the string's length as the
		    // character count the driver should read.
		    String value =  tempPropValue.toString();
		    StringReader customParamStrReader = new StringReader(value);
		    trialPropsInsertStmt.setLong(1, trial.getTrialId());
		    trialPropsInsertStmt.setString(2, key);
		    trialPropsInsertStmt.setInt(3, PropertyType.ClobDomain.getValue());
		    trialPropsInsertStmt.setNull(4, Types.VARCHAR);
		    trialPropsInsertStmt.setNull(5,Types.DATE);
		    trialPropsInsertStmt.setNull(6, Types.NUMERIC);
		    trialPropsInsertStmt.setClob(7, customParamStrReader, value.length());
		    trialPropsInsertStmt.setNull(8, Types.BLOB);
		    trialPropsInsertStmt.setLong(9, encrypted);
		    trialPropsInsertStmt.addBatch();
		}
		if( pt == PropertyType.BlobDomain){

		    trialPropsInsertStmt.setLong(1, trial.getTrialId());
		    trialPropsInsertStmt.setString(2, key);
		    trialPropsInsertStmt.setInt(3, PropertyType.BlobDomain.getValue());
		    trialPropsInsertStmt.setNull(4, Types.VARCHAR);
		    trialPropsInsertStmt.setNull(5,Types.DATE);
		    trialPropsInsertStmt.setNull(6, Types.NUMERIC);
		    trialPropsInsertStmt.setNull(7, Types.CLOB);
		    trialPropsInsertStmt.setBlob(8, ((BlobDomain)propValue).getInputStream());
		    trialPropsInsertStmt.setLong(9, encrypted);
		    trialPropsInsertStmt.addBatch();

		}
	    }
	}

	// One batch carries both the plain and the lob property rows, so they either all reach the
	// commit or the SQLException aborts the method before it.
	trialPropsInsertStmt.executeBatch(); 	  

	conn.commit();      	
    } 
    catch (SQLException ex)
    {        
	_logger.severe("An error occurred while creating Trial", ex);        
	throw new TestConsoleException(300, ex);
    } 
    finally {
	JDBCUtil.close(trialInsertStmt);
	JDBCUtil.close(trialPropsInsertStmt);  
	JDBCUtil.close(trialUpdateClobStmt);  
	JDBCUtil.close(trialUpdateBlobStmt);  	
	JDBCUtil.close(generatedKeys);   		 
    }  
  }
     
  /**
   * Overwrites the trial row's name, description, status, deleted flag and test id. It then
   * deletes every non-lob property row and reinserts the current non-lob map entries. Existing
   * CLOB and BLOB rows are kept, and lob entries in the map are not written. For a CustomTrial
   * with parameters, the CUSTOM_PARAMS row is replaced. All of this commits as one transaction.
   */
  public void updateTrial(Trial trial) throws TestConsoleException {
    
    PreparedStatement trialDelPropsStmt = null;
    PreparedStatement trialInsertStmt = null;
    PreparedStatement trialUpdateStmt   = null;
    PreparedStatement trialUpdateClobStmt = null;
    PreparedStatement trialDeleteCustomStmt = null;
    int encrypted = 0;
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();

      conn.setAutoCommit(false);

      trialUpdateStmt = conn.prepareStatement(UPDATE_TRIAL);
      trialUpdateStmt.setString(1, trial.getName());
      trialUpdateStmt.setString(2, trial.getDescription());
      trialUpdateStmt.setLong(3, trial.getStatus());
      trialUpdateStmt.setLong(4, trial.getIsDeleted());
      trialUpdateStmt.setLong(5, trial.getTestId());
      trialUpdateStmt.setLong( 6, trial.getTrialId());
      trialUpdateStmt.executeUpdate();

      // Deleting first and reinserting afterwards means a map key whose value is now null simply
      // disappears. For example, an old "X"=5 row is deleted, and if X maps to null it is skipped
      // below, so no X row remains.
      trialDelPropsStmt = conn.prepareStatement(DELETE_TRIAL_PROPS);
      trialDelPropsStmt.setLong(1, trial.getTrialId());
      trialDelPropsStmt.setInt(2, PropertyType.BlobDomain.getValue());
      trialDelPropsStmt.setInt(3, PropertyType.ClobDomain.getValue());
      trialDelPropsStmt.executeUpdate();

      trialInsertStmt = conn.prepareStatement(INSERT_TRIAL_PROPS);

      Map props = trial.getMap();

      Set<String> keys = props.keySet();
      Iterator it = keys.iterator();

      while (it.hasNext()) 
      {
        String key = (String)it.next();
        Object propValue = props.get(key);
        PropertyType pt = PropertyType.getValueType(propValue);

        //do this for non lob properties
        if((propValue != null) &&(pt != PropertyType.ClobDomain)&& (pt != PropertyType.BlobDomain) ){
          trialInsertStmt.setLong(1, trial.getTrialId());
          trialInsertStmt.setString(2, key);
          
          if (pt == PropertyType.String) 
          {
            trialInsertStmt.setInt(3, PropertyType.String.getValue());
            trialInsertStmt.setString(4, propValue.toString());
            trialInsertStmt.setNull(5,Types.DATE);
            trialInsertStmt.setNull(6, Types.NUMERIC);
            trialInsertStmt.setNull(7, Types.CLOB);
            trialInsertStmt.setNull(8, Types.BLOB);
          }
          else if (pt == PropertyType.Date) 
          {
            if(propValue instanceof Date)
            {
              Timestamp t = new Timestamp(((Date)propValue).getTime());
              trialInsertStmt.setTimestamp(5, t, Calendar.getInstance(TimeZone.getTimeZone("UTC")));
            }
            else if(propValue instanceof EMDate)
            {
              EMDate temp = (EMDate)propValue;
              trialInsertStmt.setTimestamp(5,temp.timestampValue(), Calendar.getInstance(TimeZone.getTimeZone("UTC")));
            }
            
            trialInsertStmt.setInt(3, PropertyType.Date.getValue());
            trialInsertStmt.setNull(4,Types.VARCHAR);
            trialInsertStmt.setNull(6, Types.NUMERIC);
            trialInsertStmt.setNull(7, Types.CLOB);
            trialInsertStmt.setNull(8, Types.BLOB);
          }
          else if (pt == PropertyType.Number) 
          {
            trialInsertStmt.setInt(3, PropertyType.Number.getValue());
            if(propValue instanceof Number)
                trialInsertStmt.setDouble(6, ((Number)propValue).doubleValue());
            else if(propValue instanceof oracle.jbo.domain.Number)
                trialInsertStmt.setDouble(6, ((oracle.jbo.domain.Number)propValue).doubleValue());
            else if(propValue instanceof Boolean)
            {
              Boolean temp = (Boolean)propValue;
              Long result = (temp?1L:0L);
              trialInsertStmt.setLong(6,result );            
            }

            trialInsertStmt.setNull(4, Types.VARCHAR);
            trialInsertStmt.setNull(5,Types.DATE);
            trialInsertStmt.setNull(7, Types.CLOB);
            trialInsertStmt.setNull(8, Types.BLOB);
          }
          else  // any other property type
          {
            trialInsertStmt.setInt(3, PropertyType.String.getValue());
            trialInsertStmt.setString(5, propValue.toString());
          }  
          trialInsertStmt.setLong(9, encrypted);
          trialInsertStmt.addBatch();
        }
      }
      trialInsertStmt.executeBatch();
        
      // DELETE_TRIAL_PROPS keeps clob rows, so the old CUSTOM_PARAMS clob has to be removed
      // separately before the new one is inserted. When getCustomParameters returns null, the old
      // row is left untouched.
      if(trial instanceof CustomTrial)
      {
        //insert custom parameters
        ParametersContainer customParameters = ((CustomTrial)trial).getCustomParameters();
        if(customParameters != null )
        {
          String customParamStr = customParameters.toTaasPropValue();
          trialDeleteCustomStmt  = conn.prepareStatement(DELETE_TRIAL_CUSTOM_PROPS);
          trialDeleteCustomStmt.setLong(1,trial.getTrialId());
          trialDeleteCustomStmt.executeUpdate();
          // A null serialized form leaves the trial with no CUSTOM_PARAMS row, since the old one
          // was already deleted.
          if(customParamStr != null)
          {
            StringReader customParamStrReader = new StringReader(customParamStr);
            trialUpdateClobStmt = conn.prepareStatement(INSERT_CLOB_TO_TRIAL_PROPS);
            trialUpdateClobStmt.setLong(1, trial.getTrialId());
            trialUpdateClobStmt.setString(2, CUSTOM_PARAMS);
            trialUpdateClobStmt.setInt(3, PropertyType.ClobDomain.getValue());
            trialUpdateClobStmt.setClob(4, customParamStrReader, customParamStr.length());
            trialUpdateClobStmt.setInt(5, encrypted);
           
            trialUpdateClobStmt.executeUpdate();
          }
        }
      }
            
      conn.commit();                                                                          
    } 
    catch (SQLException ex)
    {  
      _logger.severe("An error encountered while updating trial ", ex);
      throw new TestConsoleException("An error encountered while updating trial",ex);
    } 
    finally {
      JDBCUtil.close(trialInsertStmt);
      JDBCUtil.close(trialUpdateStmt);
      JDBCUtil.close(trialDelPropsStmt);
      JDBCUtil.close(trialUpdateClobStmt);
      JDBCUtil.close(trialDeleteCustomStmt);
    }
  }
    
   
  /**
   * Moves every CLOB and BLOB entry into a new map and deletes it from the given map through the
   * iterator, which avoids a ConcurrentModificationException. The caller's map therefore holds
   * only non-lob entries after the call.
   */
  private Map<String, Object> getLobProperties( Map<String, Object> props){

    Map<String,Object> properties = new HashMap<String, Object>();
    Iterator itr = props.keySet().iterator();

    Set<String> keys = props.keySet();
    Iterator it = keys.iterator();        
    // to get lobs
    while (it.hasNext())
    {
      String key = (String)it.next();
      PropertyType pt = PropertyType.getValueType(props.get(key));

      if( ((pt == PropertyType.ClobDomain) || (pt == PropertyType.BlobDomain))){
        properties.put(key, props.get(key));
        it.remove();
      }
    }

    return properties;
  }      
  
  /**
   * True when a non-deleted asset (status other than 99) has the same name, ignoring case. A query
   * failure is printed and reported as false, meaning not a duplicate.
   */
  public boolean isDuplicateAssetName(String name)
  {
    PreparedStatement stmt = null;
    ResultSet Rs = null;
    String sResult= null;
    try
      {
        Connection conn = EMExecutionContext.getExecutionContext() .getConnection();
        stmt = conn.prepareStatement(ASSET_BY_NAME);
        stmt.setString(1, name);
        Rs = stmt.executeQuery();
        if ( Rs.next() )
        {
          sResult = Rs.getString(1);
        }
      }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(Rs);
      JDBCUtil.close(stmt);
    }
    return (sResult != null);
  }
 
  /**
   * Counts the non-retired environment instances with this name, ignoring case. The -1 default
   * remains only if the query returns no row, and a null name fails at toLowerCase.
   */
  public int getEnvironmnetInstanceCountByName(String name) throws Exception
  {
    int iCount = -1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(COUNT_ENV_INST_BY_NAME);
      stmt.setString(1, name.toLowerCase());
      rs = stmt.executeQuery();
      
      if ( rs.next() )
      {
        iCount = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
   return iCount;
  }

  /**
   * Same as getEnvironmnetInstanceCountByName, but for test driver instances.
   */
  public int getTestDriverInstanceCountByName(String name) throws Exception
  {
    int iCount = -1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(COUNT_TD_INST_BY_NAME);
      stmt.setString(1, name.toLowerCase());
      rs = stmt.executeQuery();
      
      if ( rs.next() )
      {
        iCount = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
   return iCount;
  }
  
  /**
   * Counts the trials in statuses 10, 12 or 20 whose test driver or environment instance name
   * property matches the argument, ignoring case. -1 means the query returned no row.
   */
  public int getScheduledTrialCount(String name) throws Exception
  {
    int iCount = -1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(COUNT_SCHEDULE_PREAPRE_TRIAL);
      stmt.setString(1, name);
      rs = stmt.executeQuery();
      
      if ( rs.next() )
      {
        iCount = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
   return iCount; 
  }

  /**
   * Returns the AGENT_DP_URN string property of the test driver, or null when the driver has no
   * such property.
   */
  public String getAgentDPUrn(long tdId) throws Exception {
    String rtnObj = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(FIND_AGENT_DP_URN);
      stmt.setLong(1, tdId);
      rs = stmt.executeQuery();
      if (rs.next()) {
        rtnObj = rs.getString(1);
      }
    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }
    
    return rtnObj;
  }
  


  
  /**
   * Maps an asset to its test type through the asset's test driver type. Returns 0 when no row is
   * found, and wraps any failure in TestConsoleException.
   */
  public long getTestTypeIdByAssetId(long assetId) throws Exception {
    long rtnObj = 0;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    
    try  {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(TEST_TYPE_BY_ASSETID);
      stmt.setLong(1, assetId);
      rs = stmt.executeQuery();
      if ( rs.next() ) {
        rtnObj = rs.getLong(1);
      }
    } catch (Exception e) {
      throw new TestConsoleException("Error while reading asset details", e);
    } finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }    
    return rtnObj;
  }
  
  /**
   * True only when a test row with this id exists and its status is not 99. Query failures are
   * wrapped in TestConsoleException rather than reported as false.
   */
  public boolean isTestExist(long testid ) throws TestConsoleException
  {
    boolean bResult = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = getConnection();
      stmt = conn.prepareStatement(TEST_EXIST);
      stmt.setLong(1, testid);
      rs = stmt.executeQuery();
      if ( rs.next() )
      {
        bResult =  (rs.getInt(1) > 0);
      }
    }
    catch ( Exception e )
    {
      throw new TestConsoleException("Error while reading test details", e);    
    }    
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);
    }

    return bResult;
  }
  
  /**
   * Every DAO method except createTrial, updateTrial and isDuplicateAssetName goes through here. A
   * failure to read the execution context and a context that yields a null connection raise two
   * different messages, so the two cases can be told apart.
   */
  private Connection getConnection() throws TestConsoleException
  {
    Connection conn = null;
    try 
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    } 
    catch (Exception ex) {
      throw new TestConsoleException("EXCEPTION_CONTEXT_NOT_SET");
    }
    if (conn == null) { 
      throw new TestConsoleException("EXCEPTION_CONTEXT_SET_ERROR");
    }
    return conn;
    
  }
  
}
