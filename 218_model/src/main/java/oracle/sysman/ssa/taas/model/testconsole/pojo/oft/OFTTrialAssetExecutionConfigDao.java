/*
 * Persists and reads the per-asset execution rows of a trial in EM_TAAS_OFT_EXEC, plus the
 * name/value playback settings tied to each row in EM_TAAS_OFT_EXEC_SETTING. Each method takes its
 * connection from the current execution context through getConnection and releases only the
 * statements and result sets it opened. No method commits or closes the connection. Rows are found
 * by trial id and asset id. The insert lets the database generate EXEC_GUID and starts the payload
 * as an empty blob, which a locking select then fills. The settings methods look that GUID up
 * again, so insertExecInfo must run before insertExecPlaybackSettings for the same trial and
 * asset.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

/**
 * Holds only static methods and SQL strings and keeps no instance state; it is visible only inside
 * its package.
 */
class OFTTrialAssetExecutionConfigDao
{
  //	insert queries to be used 
  private static String INSERT_EXEC_INFO = "INSERT into EM_TAAS_OFT_EXEC" +
                                           "(EXEC_GUID,TRIAL_ID,ASSET_ID,EXEC_ORDER,CONTINUE_ON_ERROR,CONTINUE_ON_WARNING,RUN_ALWAYS,RFS_ID,STATUS, MODIFIED_PAYLOAD) " +
                                           "values (" + "SYS_GUID()," + "?,?,?,?,?,?,?," + OFTAssetExecution.Status.SCHEDULED.getValue() + ", empty_blob())";

  /**
   * Matches on trial and asset rather than EXEC_GUID, and never touches EXEC_ORDER or RFS_ID, so
   * those keep their inserted values.
   */
  private static String UPDATE_EXEC_INFO = "UPDATE EM_TAAS_OFT_EXEC set CONTINUE_ON_ERROR=?, CONTINUE_ON_WARNING=?, RUN_ALWAYS=?, STATUS=? where TRIAL_ID=? and ASSET_ID=?";

  /**
   * Selects all columns because getExecInfosForTrial also reads RESULT, RESULTS_ZIP_TOO_LARGE and
   * RESULTS_ZIP_RFS_PATH, which the insert never sets.
   */
  private static String GET_ALL_EXEC_INFO_FOR_TRIAL = " SELECT * from EM_TAAS_OFT_EXEC where TRIAL_ID=? order by EXEC_ORDER ASC";


  private static String GET_MODIFIED_PAYLOAD = " SELECT MODIFIED_PAYLOAD from EM_TAAS_OFT_EXEC where TRIAL_ID=? and ASSET_ID=?";

  // Method inserts the configuration information for a trial
  // @throws SQLException
  public static void insertExecInfo (OFTAssetExecution oftAssExec) throws SQLException
    {
      // The context connection is fetched outside the try and is not closed in finally; only the
      // statements and result sets are released.
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      PreparedStatement stmtBlob = null;
      ResultSet rs = null;
      ResultSet rsBlob = null;
      try
        {
          stmt = conn.prepareStatement (INSERT_EXEC_INFO);
          stmt.setLong (1, oftAssExec.getTrialId ());
          stmt.setLong (2, oftAssExec.getAssetId ());
          stmt.setInt (3, oftAssExec.getExecOrder ());
          stmt.setInt (4, (oftAssExec.isContinueOnError () ? 1 : 0));
          stmt.setInt (5, (oftAssExec.isContinueOnWarning () ? 1 : 0));
          stmt.setInt (6, (oftAssExec.isRunAlways () ? 1 : 0));
          Long rfsId = oftAssExec.getRfsId ();
          // getRfsId returns a Long, so a missing id is bound as SQL NULL instead of failing when
          // it is unboxed.
          if (rfsId == null)
            {
              stmt.setNull (7, Types.NUMERIC);
            }
          else
            {
              stmt.setLong (7, oftAssExec.getRfsId ());
            }

          stmt.executeUpdate ();

          // Without modified bytes the column keeps the empty blob from the insert, which readers
          // treat as no payload.
          if (oftAssExec.getModifiedZipBytes () != null)
            {
              // FOR UPDATE locks the row just inserted and returns a blob locator that can be
              // written in place within the caller's transaction.
              stmtBlob =
                       conn.prepareStatement ("select MODIFIED_PAYLOAD from EM_TAAS_OFT_EXEC where TRIAL_ID=? and ASSET_ID=? for update");
              stmtBlob.setLong (1, oftAssExec.getTrialId ());
              stmtBlob.setLong (2, oftAssExec.getAssetId ());
              rsBlob = stmtBlob.executeQuery ();

              // If several rows share this trial and asset, each one receives the same bytes.
              while (rsBlob.next ())
                {
                  // Update the blob in the database
                  Blob blob =  rsBlob.getBlob (1);
                  // Blob offsets start at 1. The blob is empty at this point, so unlike
                  // updateExecInfo no truncate is needed.
                  blob.setBytes (1, oftAssExec.getModifiedZipBytes ());
                }
            }
        }
      finally
        {
          JDBCUtil.close (stmt);
          JDBCUtil.close (stmtBlob);
          JDBCUtil.close (rs);
          JDBCUtil.close (rsBlob);
        }

    }

  //  Method updates the configuration information for a trial.
  // @throws SQLException
  public static void updateExecInfo (OFTAssetExecution oftAssExec) throws SQLException
    {
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      PreparedStatement stmtBlob = null;
      ResultSet rs = null;
      ResultSet rsBlob = null;
      try
        {
          stmt = conn.prepareStatement (UPDATE_EXEC_INFO);
          stmt.setInt (1, (oftAssExec.isContinueOnError () ? 1 : 0));
          stmt.setInt (2, (oftAssExec.isContinueOnWarning () ? 1 : 0));
          stmt.setInt (3, (oftAssExec.isRunAlways () ? 1 : 0));
          // getStatus must not be null. Unlike the insert, the status comes from the object
          // instead of being forced to SCHEDULED.
          stmt.setInt (4, oftAssExec.getStatus ().getValue ());
          stmt.setLong (5, oftAssExec.getTrialId ());
          stmt.setLong (6, oftAssExec.getAssetId ());
          // If no row matches, nothing changes and no error is raised; the blob step below then
          // finds no row either.
          stmt.executeUpdate ();
          
          if (oftAssExec.getModifiedZipBytes () != null)
          {
            stmtBlob =
                     conn.prepareStatement ("select MODIFIED_PAYLOAD from EM_TAAS_OFT_EXEC where TRIAL_ID=? and ASSET_ID=? for update");
            stmtBlob.setLong (1, oftAssExec.getTrialId ());
            stmtBlob.setLong (2, oftAssExec.getAssetId ());
            rsBlob = stmtBlob.executeQuery ();
    
            while (rsBlob.next ())
              {
                // Update the blob in the database
                Blob blob =  rsBlob.getBlob (1);
                blob.setBytes (1, oftAssExec.getModifiedZipBytes ());
                // Truncate drops bytes left over from a longer earlier payload. For example,
                // writing 300 bytes over a 500-byte blob would otherwise leave bytes 301 to 500 in
                // place.
                blob.truncate (oftAssExec.getModifiedZipBytes ().length);
              }
          }
        }
      finally
        {
          JDBCUtil.close (stmt);
          JDBCUtil.close (stmtBlob);
          JDBCUtil.close (rs);
          JDBCUtil.close (rsBlob);
        }
    }

  // This method reads the execution information of all assets of the specified trial
  // from EM_TAAS_OFT_EXEC, ordered by execution order
  // @param   long   the PK of Trial 
  // @throws Exception
  public static List<OFTAssetExecution> getExecInfosForTrial (long trialId)
    throws SQLException,
           Exception
    {
      // Stays null until the first row is read, so a trial with no rows returns null rather than
      // an empty list.
      List<OFTAssetExecution> rtnObj = null;
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
        {
          stmt = conn.prepareStatement (GET_ALL_EXEC_INFO_FOR_TRIAL);
          stmt.setLong (1, trialId);
          rs = stmt.executeQuery ();
          while (rs.next ())
            {
              if (rtnObj == null)
                rtnObj = new ArrayList<OFTAssetExecution> ();

              OFTAssetExecution oftExecInfo = new OFTAssetExecution ();
              oftExecInfo.setTrialId (trialId);
              oftExecInfo.setAssetId (rs.getLong ("ASSET_ID"));
              oftExecInfo.setExecGuid (rs.getString ("EXEC_GUID"));
              oftExecInfo.setExecOrder (rs.getInt ("EXEC_ORDER"));
              oftExecInfo.setContinueOnError (rs.getInt ("CONTINUE_ON_ERROR") != 0);
              oftExecInfo.setContinueOnWarning (rs.getInt ("CONTINUE_ON_WARNING") != 0);
              oftExecInfo.setRunAlways (rs.getInt ("RUN_ALWAYS") != 0);
              // getLong returns 0 for SQL NULL, so wasNull separates a missing RFS id from a real
              // 0 and leaves the field unset.
              long rfsId = rs.getLong ("RFS_ID");
              if (!rs.wasNull ())
                {
                  oftExecInfo.setRfsId (rfsId);
                }
              oftExecInfo.setStatus (OFTAssetExecution.Status.find (rs.getInt ("STATUS")));
              // A NULL RESULT leaves the result unset instead of looking up code 0.
              int result = rs.getInt ("RESULT");
              if (!rs.wasNull ())
              {
                  //  If this returns a value for result code, then set
                  
                  oftExecInfo.setResult (OFTAssetExecution.Result.find (result));
              }
              
              oftExecInfo.setResultsZipTooLarge (rs.getInt ("RESULTS_ZIP_TOO_LARGE") != 0);
              oftExecInfo.setZipStoragePath (rs.getString ("RESULTS_ZIP_RFS_PATH"));
              Blob momdifiedPayload =  rs.getBlob ("MODIFIED_PAYLOAD");
              // A null or zero-length blob, such as the empty_blob written at insert, leaves the
              // modified bytes null. This matches the null check used when writing.
              if ((momdifiedPayload != null) && (momdifiedPayload.length () != 0))
              {
                InputStream str = momdifiedPayload.getBinaryStream ();
                // Read the data
                ByteArrayOutputStream os = new ByteArrayOutputStream ();
                // Copies one byte per read call; read returns -1 at end of stream, which ends the
                // loop.
                byte [] nbyte = new byte [1];
                while (str.read (nbyte) > 0)
                  {
                    os.write (nbyte);
                  }
                str.close ();
                oftExecInfo.setModifiedZipBytes (os.toByteArray ());
              }
              rtnObj.add (oftExecInfo);
            }
        }
      finally
        {
          JDBCUtil.close (stmt);
          JDBCUtil.close (rs);
        }
      return rtnObj;
    }

  /**
   * Returns the modified payload of one trial asset, or null when no row matches or the blob is
   * null or empty. If several rows match, the last non-empty one wins.
   */
  public static byte [] getModifiedZipBytes (long trialId, long assetId) throws SQLException,
                                           Exception
    {
      byte [] rtnObj = null;
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
        {
          stmt = conn.prepareStatement (GET_MODIFIED_PAYLOAD);
          stmt.setLong (1, trialId);
          stmt.setLong (2, assetId);
          rs = stmt.executeQuery ();
          while (rs.next ())
            {
              Blob momdifiedPayload = rs.getBlob ("MODIFIED_PAYLOAD");
              if ((momdifiedPayload != null) && (momdifiedPayload.length () != 0))
              {
                InputStream str = momdifiedPayload.getBinaryStream ();
                // Read the data
                ByteArrayOutputStream os = new ByteArrayOutputStream ();
                byte [] nbyte = new byte [1];
                while (str.read (nbyte) > 0)
                  {
                    os.write (nbyte);
                  }
                str.close ();
                rtnObj = os.toByteArray ();
              }
            }
        }
      finally
        {
          JDBCUtil.close (stmt);
          JDBCUtil.close (rs);
        }
      return rtnObj;
    }

  
/**
 * Used to fetch the database-generated GUID, since insertExecInfo does not return it to the
 * caller.
 */
private static String GET_EXEC_GUID = "SELECT EXEC_GUID FROM EM_TAAS_OFT_EXEC WHERE TRIAL_ID = ? AND ASSET_ID = ?";
private static String INSERT_EXEC_PLAYBACK_SETTINGS = "INSERT INTO EM_TAAS_OFT_EXEC_SETTING(EXEC_GUID, SETTING_NAME, SETTING_VALUE) VALUES (?, ?, ?)";

  //  Get the playback settings and insert it into the EM_TAAS_OFT_EXEC_SETTING
  public static void insertExecPlaybackSettings (OFTAssetExecution oftAssetExec) throws SQLException
    {
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      PreparedStatement stmtInsert = null;
      ResultSet rs = null;
      try
        {
          // Settings rows hang off EXEC_GUID, so the execution row must already exist; if it does
          // not, nothing is inserted and no error is raised.
          stmt = conn.prepareStatement (GET_EXEC_GUID);
          stmt.setLong (1, oftAssetExec.getTrialId ());
          stmt.setLong (2, oftAssetExec.getAssetId ());
          rs = stmt.executeQuery ();
          
          // Only the first matching execution row receives the settings.
          if (rs.next ())
          {
            String execGuid = rs.getString ("EXEC_GUID");
            // getScriptContents must not be null. A null settings string inserts nothing, while a
            // non-null one is read as one setting per line.
            String playbackSettingStr = oftAssetExec.getScriptContents ().getPlayBackSettings ();
            if (playbackSettingStr != null)
            {
              // One statement serves every line: the GUID is bound once, and name and value are
              // rebound for each row.
              stmtInsert = conn.prepareStatement (INSERT_EXEC_PLAYBACK_SETTINGS);
              stmtInsert.setString (1, execGuid);
              String[] settings = playbackSettingStr.split ("\n");
              for (String setting : settings)
              {
                if ((setting != null) && (!"".equals (setting.trim ())))
                {
                  // Splits on an equals sign followed by a space. For example, "Timeout= 30" gives
                  // name "Timeout" and value "30". "Timeout=30" has no such separator, so the
                  // whole line becomes the name and the value is NULL. In "a= b= c", the trailing
                  // "c" is dropped.
                  String[] nameValuePair = setting.split ("= ");
                  String name = nameValuePair[0];
                  String value = (nameValuePair.length>1)?nameValuePair[1]:null; // Value could be null
                  stmtInsert.setString (2, name);
                  stmtInsert.setString (3, value);
                  stmtInsert.executeUpdate ();
                }
              }
            }
          }
        }
      finally
        {
          JDBCUtil.close (stmt, rs);
          JDBCUtil.close (stmtInsert);
        }
    }

/**
 * The subquery must yield at most one GUID or the statement fails; if there is no execution row,
 * nothing is deleted.
 */
private static String DELETE_EXEC_PLAYBACK_SETTINGS = "DELETE FROM EM_TAAS_OFT_EXEC_SETTING WHERE EXEC_GUID = (SELECT EXEC_GUID FROM EM_TAAS_OFT_EXEC WHERE TRIAL_ID = ? AND ASSET_ID = ?)";

  /**
   * Replaces the settings by deleting every existing row for the trial asset and re-inserting from
   * the current playback string. A null string therefore leaves no settings.
   */
  public static void updateExecPlaybackSettings (OFTAssetExecution oftAssetExec) throws SQLException
    {
      Connection conn = getConnection ();
      PreparedStatement stmt = null;
      try
      {
        stmt = conn.prepareStatement (DELETE_EXEC_PLAYBACK_SETTINGS);
        stmt.setLong (1, oftAssetExec.getTrialId ());
        stmt.setLong (2, oftAssetExec.getAssetId ());
        stmt.executeUpdate ();
        // Inserting after the delete ensures the fresh rows are not removed by it.
        insertExecPlaybackSettings (oftAssetExec);
      } finally 
      {
        JDBCUtil.close (stmt);
      }
    }
  
  /*    Get the connection handle
   * 
   * @returns connection handle
   */
  private static Connection getConnection ()
    throws SQLException
    {
      // Every method here goes through this, so all of them use whichever connection the current
      // execution context holds.
      return EMExecutionContext.getExecutionContext ().getConnection ();
    }

}
