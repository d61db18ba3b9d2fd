/*
 * Stores and reads load balancer entries over JDBC across four tables: core properties in
 * EMAS_LBR_CORE_PROPERTIES, parameter definitions per type in EMAS_LBR_PARAM_NAMES, per-entry
 * values in EMAS_LBR_PARAM_VALUES keyed by parameter type id, and per-service rows in
 * EMAS_LBR_CONFIG_DETAILS. Create, update and delete of an entry each run as one transaction, with
 * auto-commit turned off and set back to true in a finally block; new ids come from database
 * sequences read just before each insert. Read paths build an LBREntry from its core row and then
 * attach its parameter values with a second query joined to the definitions table. Other helpers
 * parse free-port strings and pass them to FreePortCheker, resolve service instance GUIDs and
 * names, and look up localized messages. Every method is static, and the logger is the only shared
 * state.
 */
package oracle.sysman.fmw.lbr.pojo.util;

import java.security.InvalidParameterException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;

/**
 * This class holds utility methods for performing actions on LBR 
 */
public class LBRUtil
{

  /**
   * Shared by all methods; many SQL paths log the statement's toString at info level, and what
   * that text shows depends on the JDBC driver.
   */
  private static Logger s_log = Logger.getLogger(LBRUtil.class);

  /**
   * Creates an LBR entry in DB
   * @param conn
   * @param lbrName
   * @param lbrType
   * @param description
   * @param descriptionNLSId
   * @param lbrHostName
   * @param lbrTargetGuid
   * @param lbrAgentGuid
   * @param agentCredGuid
   * @param lbrPrivUserCredGuid
   * @param lbrMonUserCredGuid
   * @param lbrInstanceHome
   * @param protocol
   * @param lbrListeningPort
   * @param owner
   * @param saveConfigChanges
   * @param parameterValues
   * @return - LBREntry object representing LBR inserted into DB
   */
  public static LBREntry createLBREntry(Connection conn, String lbrName, LBRTypes lbrType,
      String description,
      String descriptionNLSId, String lbrHostName, String lbrTargetGuid, String lbrAgentGuid,
      String agentCredGuid, String lbrPrivUserCredGuid, String lbrMonUserCredGuid,
      String lbrInstanceHome, LBRProtocols protocol, String lbrListeningPort, String owner,
      boolean saveConfigChanges, List<LBRParameterValue> parameterValues)
      throws InvalidParameterException, SQLException, LBRInvalidParameterException
  {

    // Validation runs before any database work, so a bad argument writes nothing. A null
    // connection, name, type, host or agent GUID, a null parameter list, or a port string that is
    // not an int throws InvalidParameterException. For example, port "80a" fails Integer.parseInt
    // and is rejected, while a null port passes and is stored as NULL.
    _performValidation(conn, lbrName, lbrHostName, lbrAgentGuid, lbrListeningPort, lbrType,
        parameterValues);

    // Stays null only when an exception escapes; on success it carries the new id and the same
    // list object that was passed in, with blank values possibly replaced by defaults.
    LBREntry lbrEntry = null;

    // Declared outside the try so the finally block can close whichever statements were opened;
    // the parameter statement stays null when the list is empty.
    PreparedStatement lbrCorePropStmt = null;
    PreparedStatement lbrParamValuesStmt = null;

    try
    {

      // insert into core LBR properties
      conn.setAutoCommit(false);

      // Read inside the transaction before the insert, and the same value is used for the core
      // row, every parameter row and the returned entry. If the sequence query returns no row the
      // id stays 0.
      Integer lbrId = _getNextLBRSeqId(conn);

      // Sixteen placeholders, bound in the column order listed here; any change to the column list
      // must shift every setX index below.
      lbrCorePropStmt = conn.prepareStatement("INSERT INTO EMAS_LBR_CORE_PROPERTIES"
          + " (LBR_ID, LBR_NAME, "
          + "DESCRIPTION, DESCRIPTION_NLSID,"
          + "LBR_TYPE, LBR_HOST, "
          + "LBR_TARGET_GUID, AGENT_TARGET_GUID, "
          + "AGENT_CRED_GUID,LBR_PRIV_USER_CRED_GUID, "
          + "LBR_MON_USER_NAMED_CRED_GUID, "
          + "LBR_INSTANCE_HOME,LBR_PROTOCOL, "
          + "LBR_LISTENING_PORT, OWNER, "
          + "SAVE_CONFIG_CHANGES) "
          + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      lbrCorePropStmt.clearParameters();
      lbrCorePropStmt.setInt(1, lbrId);
      lbrCorePropStmt.setString(2, lbrName);
      lbrCorePropStmt.setString(3, description);
      lbrCorePropStmt.setString(4, descriptionNLSId);
      // The type is stored as the enum's string code; reads map it back with LBRTypes.getLBRType.
      lbrCorePropStmt.setString(5, lbrType.getLbrType());
      lbrCorePropStmt.setString(6, lbrHostName);
      lbrCorePropStmt.setString(7, lbrTargetGuid);
      lbrCorePropStmt.setString(8, lbrAgentGuid);
      lbrCorePropStmt.setString(9, agentCredGuid);
      lbrCorePropStmt.setString(10, lbrPrivUserCredGuid);
      lbrCorePropStmt.setString(11, lbrMonUserCredGuid);
      lbrCorePropStmt.setString(12, lbrInstanceHome);

      // Protocol is optional: null is stored as an SQL NULL integer. On read, rs.getInt turns that
      // NULL into 0, and 0 is what reaches LBRProtocols.getLBRProtocol.
      if (protocol != null)
        lbrCorePropStmt.setInt(13, protocol.getLbrProtocolId());
      else
        lbrCorePropStmt.setNull(13, Types.INTEGER);

      lbrCorePropStmt.setString(14, lbrListeningPort);
      lbrCorePropStmt.setString(15, owner);
      // The flag is stored as 1 or 0; _toBoolean reads any nonzero value back as true.
      lbrCorePropStmt.setInt(16, _toInt(saveConfigChanges));

      s_log.info(">>>>>>>query" + lbrCorePropStmt.toString(), new Object[] {});
      // The core row is written before the parameter rows, so every parameter row refers to an
      // LBR_ID that already exists in this transaction.
      lbrCorePropStmt.executeUpdate();

      // insert into parameter values
      if (parameterValues.size() > 0)
      {
        // Only reached when the list has at least one value; with an empty list neither this
        // insert nor the getAllParameters query runs, and the entry is committed with no
        // parameters.
        lbrParamValuesStmt = conn.prepareStatement("INSERT INTO "
            + "EMAS_LBR_PARAM_VALUES (LBR_ID, "
            + "LBR_PARAM_TYPE_ID, PARAM_VALUE) "
            + "VALUES (?,?,?)");
        // Definitions of every parameter for this type, keyed by parameter name; used here only to
        // fill blank values with their defaults.
        Map<String, LBRParameterValue.LBRProperty> propertyMap = getAllParameters(conn, lbrType);
        for (LBRParameterValue paramValue : parameterValues)
        {
          lbrParamValuesStmt.clearParameters();
          lbrParamValuesStmt.setInt(1, lbrId);
          // The parameter type id comes from the caller's property object, not from the map; the
          // map is looked up only by name.
          lbrParamValuesStmt.setInt(2, paramValue.getLbrProperty().getLbrParamId());
          String propertyValue = paramValue.getLbrPropertyValue();
          // For a null or empty value the default is taken from the type's definition of the same
          // name. Example: value "" for a parameter whose default is "30" writes "30". If the name
          // is not defined for this type the value is written as given, null or empty.
          if (propertyValue == null || propertyValue.isEmpty())
          {
            LBRParameterValue.LBRProperty property = propertyMap.get(paramValue.getLbrProperty()
                .getParamName());
            if (property != null)
            {
              propertyValue = property.getDefaultValue();
              // Writes the default back into the caller's object, so the returned entry shows the
              // value actually stored.
              paramValue.setLbrPropertyValue(propertyValue);
            }
          }
          lbrParamValuesStmt.setString(3, propertyValue);
          lbrParamValuesStmt.addBatch();
        }

        // All parameter rows go to the database in one batch, still inside the open transaction.
        lbrParamValuesStmt.executeBatch();
      }

      // Commits only after both the core insert and the parameter batch succeed, so either both
      // are stored or neither is.
      conn.commit();

      // Built from the arguments rather than re-read from the database, so columns filled by the
      // database itself are not reflected.
      lbrEntry = new LBREntry(lbrId, lbrName, description, descriptionNLSId, lbrType, lbrHostName,
          lbrTargetGuid, lbrAgentGuid, agentCredGuid, lbrPrivUserCredGuid, lbrMonUserCredGuid,
          lbrInstanceHome, protocol, lbrListeningPort, owner, saveConfigChanges, parameterValues);
    }
    catch (SQLException e)
    {
      // On any SQLException the connection is handed to JDBCUtil.forceTransactionRollback and the
      // same exception is rethrown unchanged.
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      // Auto-commit is set back to true on success and failure alike, after the catch block has
      // run; the statements are closed after that.
      conn.setAutoCommit(true);
      JDBCUtil.close(lbrCorePropStmt);
      JDBCUtil.close(lbrParamValuesStmt);
    }

    return lbrEntry;
  }

  /**
   * Checks whether the input parameters are set properly.
   * @param conn
   * @param lbrName
   * @param lbrHost
   * @param lbrAgentGuid
   * @param lbrListeningPort
   * @param lbrType
   * @param parameterValues
   * @throws InvalidParameterException
   */
  private static void _performValidation(Connection conn, String lbrName, String lbrHost,
      String lbrAgentGuid, String lbrListeningPort, LBRTypes lbrType,
      List<LBRParameterValue> parameterValues) throws InvalidParameterException
  {
    // Checks run in this order, so with several bad arguments the first failing check decides
    // which message key is thrown.
    if (conn == null)
      throw new InvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrName == null || lbrType == null || lbrHost == null || lbrAgentGuid == null)
      throw new InvalidParameterException("INVALID_LBR_ENTRY");

    if (parameterValues == null)
      throw new InvalidParameterException("LBR_PARAM_VALUES_FOUND_NULL");

    // The port is optional, but when present it must parse as an int.
    if (lbrListeningPort != null && !_isInteger(lbrListeningPort))
      throw new InvalidParameterException("INVALID_LBR_LISTEN_PORT");
  }

  /**
   * Verify whether the value is numeric
   * @param input
   * @return
   */
  private static boolean _isInteger(String input)
  {
    boolean isInt = false;
    try
    {
      // Null yields false without parsing.
      if (input != null)
      {
        // Accepts a leading sign and rejects values outside the int range: "-1" counts as an
        // integer, "99999999999" does not.
        Integer.parseInt(input);
        isInt = true;
      }
    }
    catch (NumberFormatException e)
    {
      // not an integer
    }
    return isInt;
  }

  /**
   * Retrieves the LBR Id for the given LBR name and type
   * @param conn
   * @param lbrName
   * @param lbrType
   * @return
   * @throws SQLException
   */
  private static int _getLbrId(Connection conn, String lbrName, LBRTypes lbrType) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int lbrId = 0;
    // Returns 0 for null inputs without querying; 0 is the not-found value that _isLBRExists
    // checks for.
    if (conn == null || lbrName == null || lbrType == null)
    {
      return lbrId;
    }

    try
    {
      stmt = conn.prepareStatement("SELECT lbr_id from "
          + "EMAS_LBR_CORE_PROPERTIES WHERE lbr_name"
          + " = ? AND lbr_type = ?");
      stmt.setString(1, lbrName);
      stmt.setString(2, lbrType.getLbrType());
      rs = stmt.executeQuery();
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      // If several rows share the name and type, the last one read wins; with no row the id stays
      // 0.
      while (rs.next())
      {
        lbrId = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lbrId;
  }

  /**
   * Updates the given LBR Entry in DB
   * @param conn
   * @param lbrEntry
   * @param lbrName
   * @param description
   * @param descriptionNLSId
   * @param lbrType
   * @param lbrHostName
   * @param lbrTargetGuid
   * @param lbrAgentGuid
   * @param agentCredGuid
   * @param lbrPrivUserCredGuid
   * @param lbrMonUserCredGuid
   * @param lbrInstanceHome
   * @param protocol
   * @param lbrListeningPort
   * @param owner
   * @param saveConfigChanges
   * @param parameterValues
   * @return
   * @throws InvalidParameterException
   * @throws SQLException
   * @throws NoSuchLBRConfiguredException
   * @throws InvalidLBREntryException
   * @throws LBRInvalidParameterException
   */
  public static LBREntry updateLBREntry(Connection conn, LBREntry lbrEntry, String lbrName,
      String description,
      String descriptionNLSId, LBRTypes lbrType, String lbrHostName, String lbrTargetGuid,
      String lbrAgentGuid, String agentCredGuid, String lbrPrivUserCredGuid,
      String lbrMonUserCredGuid, String lbrInstanceHome, LBRProtocols protocol,
      String lbrListeningPort, String owner, boolean saveConfigChanges,
      List<LBRParameterValue> parameterValues) throws InvalidParameterException, SQLException,
      NoSuchLBRConfiguredException, InvalidLBREntryException, LBRInvalidParameterException
  {

    // Set only after the commit, and it gates the re-read below.
    boolean isUpdated = false;

    // Same validation as on create, applied to the new values.
    _performValidation(conn, lbrName, lbrHostName, lbrAgentGuid, lbrListeningPort, lbrType,
        parameterValues);

    // The row to update is chosen by the id held in the existing entry, not by the new name or
    // type.
    int lbrId = lbrEntry.getLbrId();
    if (Integer.toString(lbrId) == null)
      throw new NoSuchLBRConfiguredException("LBR_ID_FOUND_NULL");

    // The existence check uses the old name and type from the existing entry and throws
    // NoSuchLBRConfiguredException before the transaction starts; its boolean result is not used.
    _isLBRExists(conn, lbrEntry.getLbrName(), lbrEntry.getLbrType());

    LBREntry updatedLbrEntry = null;
    PreparedStatement stmt = null;

    try
    {
      // update core LBR properties and replace the parameter values
      conn.setAutoCommit(false);

      // All fifteen core columns are overwritten, including name and type, so one call can rename
      // an entry or change its type; the WHERE clause matches only by id.
      stmt = conn.prepareStatement("UPDATE EMAS_LBR_CORE_PROPERTIES SET "
          + "LBR_NAME=?, DESCRIPTION=?, "
          + "DESCRIPTION_NLSID=?, LBR_TYPE=?,"
          + "LBR_HOST=?, LBR_TARGET_GUID=?, "
          + "AGENT_TARGET_GUID=?,AGENT_CRED_GUID=?, "
          + "LBR_PRIV_USER_CRED_GUID=?, "
          + "LBR_MON_USER_NAMED_CRED_GUID=?, "
          + "LBR_INSTANCE_HOME=?, LBR_PROTOCOL=?, "
          + "LBR_LISTENING_PORT=?, OWNER=?,"
          + "SAVE_CONFIG_CHANGES=? WHERE LBR_ID=?");
      stmt.clearParameters();
      stmt.setString(1, lbrName);
      stmt.setString(2, description);
      stmt.setString(3, descriptionNLSId);
      stmt.setString(4, lbrType.getLbrType());
      stmt.setString(5, lbrHostName);
      stmt.setString(6, lbrTargetGuid);
      stmt.setString(7, lbrAgentGuid);
      stmt.setString(8, agentCredGuid);
      stmt.setString(9, lbrPrivUserCredGuid);
      stmt.setString(10, lbrMonUserCredGuid);
      stmt.setString(11, lbrInstanceHome);

      if (protocol != null)
        stmt.setInt(12, protocol.getLbrProtocolId());
      else
        stmt.setNull(12, Types.INTEGER);

      stmt.setString(13, lbrListeningPort);
      stmt.setString(14, owner);
      stmt.setInt(15, _toInt(saveConfigChanges));
      stmt.setInt(16, lbrId);
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.executeUpdate();

      // Parameter values are replaced rather than merged: every row for this id is deleted and the
      // new list is inserted, both in the same transaction, so a failure rolls back to the old
      // values. An empty list leaves the entry with no parameters.
      _deleteParameterValues(conn, lbrEntry);
      // Only the id and type of this temporary entry are read by _insertParameterValues. Unlike
      // createLBREntry, defaults filled in there are stored but not written back into the caller's
      // objects.
      _insertParameterValues(conn, new LBREntry(lbrId, lbrName, description, descriptionNLSId,
          lbrType, lbrHostName, lbrTargetGuid, lbrAgentGuid, agentCredGuid, lbrPrivUserCredGuid,
          lbrMonUserCredGuid, lbrInstanceHome, protocol, lbrListeningPort, owner,
          saveConfigChanges, parameterValues), parameterValues);
      conn.commit();
      isUpdated = true;
    }
    catch (SQLException e)
    {
      // Rolls back both the core update and the parameter replacement, then rethrows.
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      conn.setAutoCommit(true);
      JDBCUtil.close(stmt);
    }

    if (isUpdated)
    {
      // Re-reads by the new name and type after auto-commit is restored, so the result reflects
      // what is stored, including defaults. If no row is found this is null.
      updatedLbrEntry = getLBREntry(conn, lbrName, lbrType);
    }

    return updatedLbrEntry;
  }

  /**
   * Deletes the given LBR Entry from DB
   * @param conn
   * @param lbrEntry
   * @throws InvalidLBREntryException
   * @throws SQLException
   * @throws LBRInvalidParameterException
   * @throws NoSuchLBRConfiguredException
   */
  public static void deleteLBREntry(Connection conn, LBREntry lbrEntry)
      throws InvalidLBREntryException, SQLException, LBRInvalidParameterException,
      NoSuchLBRConfiguredException
  {

    // Null arguments here raise LBRInvalidParameterException, which is a different exception type
    // from the one createLBREntry and updateLBREntry use for the same cases.
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrEntry == null)
      throw new LBRInvalidParameterException("LBR_ENTRY_FOUND_NULL");

    int lbrId = lbrEntry.getLbrId();
    if (Integer.valueOf(lbrId) == null)
      throw new InvalidLBREntryException("LBR_ID_FOUND_NULL");

    // Existence is checked by the entry's name and type, while the delete itself matches by id.
    _isLBRExists(conn, lbrEntry.getLbrName(), lbrEntry.getLbrType());

    PreparedStatement stmt = null;
    try
    {
      conn.setAutoCommit(false);

      // Parameter rows for this id are removed first, in the same transaction as the core delete,
      // so a failure on the core delete rolls them back too.
      _deleteParameterValues(conn, lbrEntry);

      stmt = conn.prepareStatement("DELETE FROM EMAS_LBR_CORE_PROPERTIES"
          + " WHERE LBR_ID=?");
      // Logged before the id is bound, so the logged text may not show the id.
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      stmt.executeUpdate();
      // The commit covers both deletes together.
      conn.commit();
    }
    catch (SQLException e)
    {
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      conn.setAutoCommit(true);
      JDBCUtil.close(stmt);
    }
  }
  
  /**
   * Returns the LBR Entry object for the given LBR name and Type
   * @param conn
   * @param lbrName
   * @param lbrType
   * @return
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static LBREntry getLBREntry(Connection conn, String lbrName, LBRTypes lbrType)
      throws SQLException, LBRInvalidParameterException
  {

    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrName == null)
      throw new LBRInvalidParameterException("LBR_NAME_FOUND_NULL");

    if (lbrType == null)
      throw new LBRInvalidParameterException("LBR_TYPE_FOUND_NULL");

    LBREntry lbrEntry = null;
    // Null when no core row matches the name and type; parameters are loaded only when a row is
    // found.
    lbrEntry = _getLBRCoreProps(conn, lbrName, lbrType);

    if (lbrEntry != null)
      lbrEntry.setLbrParameterValues(_getLBRParamValues(conn, lbrEntry.getLbrId(),
          lbrType));

    return lbrEntry;
  }

  /**
   * Returns the LBR Entry object for the given Name and Type
   * @param conn
   * @param lbrName
   * @param lbrType
   * @return
   * @throws SQLException
   */
  private static LBREntry _getLBRCoreProps(Connection conn, String lbrName, LBRTypes lbrType)
      throws SQLException
  {

    // This statement is closed by _getLBRCoreProps(PreparedStatement) in its finally block, so
    // nothing here closes it.
    PreparedStatement stmt = conn.prepareStatement("SELECT LBR_ID,"
        + "LBR_NAME,DESCRIPTION,"
        + "DESCRIPTION_NLSID,LBR_TYPE,"
        + "LBR_HOST, LBR_TARGET_GUID,"
        + "AGENT_TARGET_GUID,AGENT_CRED_GUID, "
        + "LBR_PRIV_USER_CRED_GUID,"
        + "LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME"
        + ",LBR_PROTOCOL,LBR_LISTENING_PORT,"
        + "OWNER, SAVE_CONFIG_CHANGES "
        + " FROM EMAS_LBR_CORE_PROPERTIES WHERE LBR_NAME"
        + "=? AND LBR_TYPE=?");
    stmt.clearParameters();
    stmt.setString(1, lbrName);
    stmt.setString(2, lbrType.getLbrType());

    // The shared reader builds the entry from whichever row the query returns last.
    LBREntry lbrEntry = _getLBRCoreProps(stmt);

    return lbrEntry;
  }

  /**
   * Same read by primary key; the statement is likewise closed by the shared reader.
   */
  private static LBREntry _getLBRCoreProps(Connection conn, int lbrId)
      throws SQLException
  {

    PreparedStatement stmt = conn.prepareStatement("SELECT LBR_ID,"
        + "LBR_NAME,DESCRIPTION,"
        + "DESCRIPTION_NLSID,LBR_TYPE,"
        + "LBR_HOST,LBR_TARGET_GUID,"
        + "AGENT_TARGET_GUID,AGENT_CRED_GUID, "
        + "LBR_PRIV_USER_CRED_GUID,"
        + "LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME"
        + ",LBR_PROTOCOL,LBR_LISTENING_PORT,"
        + "OWNER, SAVE_CONFIG_CHANGES "
        + " FROM EMAS_LBR_CORE_PROPERTIES WHERE LBR_ID"
        + "=?");
    stmt.clearParameters();
    stmt.setInt(1, lbrId);
    return _getLBRCoreProps(stmt);
  }

  /**
   * Returns the LBR Entry for the given SQL statement
   * @param stmt
   * @return
   * @throws SQLException
   */
  private static LBREntry _getLBRCoreProps(PreparedStatement stmt)
      throws SQLException
  {

    ResultSet rs = null;
    LBREntry lbrEntry = null;
    try
    {
      // Executes the caller's already bound statement; the caller only prepares and binds it.
      rs = stmt.executeQuery();
      // When several rows match, the last one overwrites lbrEntry; with no rows the method returns
      // null.
      while (rs.next())
      {
        int lbrId = rs.getInt(1);
        String lbrName = rs.getString(2);
        String description = rs.getString(3);
        String descriptionNLSId = rs.getString(4);
        String lbrType = rs.getString(5);
        String lbrHost = rs.getString(6);
        String lbrTargetGuid = rs.getString(7);
        String lbrAgentTargetGuid = rs.getString(8);
        String agentCredNameGuid = rs.getString(9);
        String lbrPrivUserCredNameGuid = rs.getString(10);
        String lbrMonUserCredNameGuid = rs.getString(11);
        String lbrInstanceHome = rs.getString(12);
        // getInt turns an SQL NULL into 0, so an entry saved without a protocol reaches
        // LBRProtocols.getLBRProtocol as 0.
        int lbrProtocolId = rs.getInt(13);
        String lbrListenPort = rs.getString(14);
        String owner = rs.getString(15);
        boolean saveConfig = _toBoolean(rs.getInt(16));

        // Built with a null parameter list; the public callers attach parameters afterwards when
        // they need them.
        lbrEntry = new LBREntry(lbrId, lbrName, description, descriptionNLSId,
            LBRTypes.getLBRType(lbrType), lbrHost, lbrTargetGuid, lbrAgentTargetGuid,
            agentCredNameGuid, lbrPrivUserCredNameGuid, lbrMonUserCredNameGuid,
            lbrInstanceHome, LBRProtocols.getLBRProtocol(lbrProtocolId), lbrListenPort, owner,
            saveConfig, null);
      }
    }
    finally
    {
      // Closes both the statement passed in and the result set, so a statement cannot be reused
      // after one call.
      JDBCUtil.close(stmt, rs);
    }
    return lbrEntry;
  }

  /**
   * Return a list of parameter for the LBR
   * @param conn
   * @param lbrId
   * @param lbrType
   * @return
   * @throws SQLException
   */
  private static List<LBRParameterValue> _getLBRParamValues(Connection conn, int lbrId,
      LBRTypes lbrType)
      throws SQLException
  {

    // Returned empty, never null, when the entry has no parameter rows.
    List<LBRParameterValue> parameterValues = new ArrayList<LBRParameterValue>();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // The join keeps only values whose parameter type id is defined for the given type; a stored
      // value whose type id belongs to another type is left out.
      stmt = conn.prepareStatement("SELECT "
          + "pname.LBR_TYPE, "
          + "pname.PARAM_NAME, "
          + "pname.DISPLAY_NAME, "
          + "pname.DISPLAY_NAME_NLSID,       "
          + "pname.DESCRIPTION, "
          + "pname.DESCRIPTION_NLSID, "
          + "pname.IS_USER_DEFINED, "
          + "pname.DATA_TYPE,       "
          + "pname.DEFAULT_VALUE, "
          + "pname.IS_ENCRYPTED, "
          + "pname.LBR_PARAM_TYPE_ID, "
          + "pname.IS_SINGLEVALUE,       "
          + "pname.IS_ROUTING_REQUEST, "
          + "pval.PARAM_VALUE "
          + "FROM   EMAS_LBR_PARAM_VALUES pval "
          + "JOIN EMAS_LBR_PARAM_NAMES pname ON  "
          + "pval.LBR_PARAM_TYPE_ID = "
          + "pname.LBR_PARAM_TYPE_ID "
          + "WHERE  pval.LBR_ID"
          + "=? AND pname.LBR_TYPE=?");
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      stmt.setString(2, lbrType.getLbrType());
      rs = stmt.executeQuery();
      while (rs.next())
      {

        // Column 1, the type code, is not read; the lbrType argument is used for every property
        // instead.
        String paramName = rs.getString(2);
        String displayName = rs.getString(3);
        String displayNameNlsId = rs.getString(4);
        String description = rs.getString(5);
        String descriptionNlsId = rs.getString(6);
        boolean isUserDefined = _toBoolean(rs.getInt(7));
        String dataType = rs.getString(8);
        String defaultValue = rs.getString(9);
        boolean isEncrypted = _toBoolean(rs.getInt(10));
        int lbrParamTypeId = rs.getInt(11);
        boolean isSingleValue = _toBoolean(rs.getInt(12));
        boolean isRoutingRequest = _toBoolean(rs.getInt(13));
        String lbrPropertyValue = rs.getString(14);

        LBRParameterValue.LBRProperty lbrProperty = new LBRParameterValue.LBRProperty(lbrType,
            paramName, displayName, displayNameNlsId, description, descriptionNlsId,
            isUserDefined, dataType, defaultValue, null, isEncrypted, lbrParamTypeId, isSingleValue, isRoutingRequest);

        // Each row yields one value object whose property carries the full definition, including
        // its default.
        LBRParameterValue parameterValue = new LBRParameterValue();
        parameterValue.setLbrProperty(lbrProperty);
        parameterValue.setLbrPropertyValue(lbrPropertyValue);

        parameterValues.add(parameterValue);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return parameterValues;
  }

  public static LBREntry getLBREntry(Connection conn, String lbrId)
      throws SQLException, LBRInvalidParameterException, InvalidLBREntryException
  {
    // The string must parse as an int: "12" reads entry 12, while a null or non-numeric string
    // throws NumberFormatException before any query.
    return getLBREntry(conn, Integer.valueOf(lbrId).intValue());
  }

  public static LBREntry getLBREntry(Connection conn, int lbrId)
      throws SQLException, LBRInvalidParameterException, InvalidLBREntryException
  {
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (Integer.valueOf(lbrId) == null)
      throw new InvalidLBREntryException("LBR_ID_FOUND_NULL");

    LBREntry lbrEntry = null;
    // Looks up by primary key; null when no row has this id.
    lbrEntry = _getLBRCoreProps(conn, lbrId);

    if (lbrEntry != null)
      lbrEntry.setLbrParameterValues(_getLBRParamValues(conn, lbrEntry.getLbrId(),
          lbrEntry.getLbrType()));

    return lbrEntry;
  }

  private static void _insertParameterValues(Connection conn, LBREntry lbrEntry,
      List<LBRParameterValue> lbrParameterValues)
      throws InvalidLBREntryException, SQLException, LBRInvalidParameterException
  {
    PreparedStatement stmt = null;

    // With a null connection the method does nothing and inserts no rows.
    if (conn != null)
      try
      {
        // The id and type of the entry decide what is written; its own parameter list is not read,
        // only the list argument.
        int lbrId = lbrEntry.getLbrId();
        if (Integer.valueOf(lbrId) == null)
          throw new InvalidLBREntryException("LBR_ID_FOUND_NULL");

        stmt = conn.prepareStatement("INSERT INTO emas_lbr_param_values ("
            + "lbr_id,lbr_param_type_id,"
            + "param_value) VALUES (?,?,?)");

        // Stays empty when the list is empty, which skips the definitions query.
        Map<String, LBRParameterValue.LBRProperty> propertyMap =
            new HashMap<String, LBRParameterValue.LBRProperty>();
        // Defaults are looked up only for the type held in lbrEntry, which on update carries the
        // new type. A parameter that is missing from that type's map keeps its null or empty value.
        if (lbrParameterValues.size() > 0)
          propertyMap = getAllParameters(conn, lbrEntry.getLbrType());
        for (LBRParameterValue lbrParameterValue : lbrParameterValues)
        {
          stmt.clearParameters();
          stmt.setInt(1, lbrId);
          // As on create, the parameter type id comes from the caller's property object and the
          // map is used only for defaults.
          stmt.setInt(2, lbrParameterValue.getLbrProperty().getLbrParamId());
          String propertyValue = lbrParameterValue.getLbrPropertyValue();
          if (propertyValue == null || propertyValue.isEmpty())
          {
            LBRParameterValue.LBRProperty property = propertyMap.get(lbrParameterValue
                .getLbrProperty().getParamName());
            if (property != null)
              propertyValue = property.getDefaultValue();
          }
          // A filled-in default is bound here only; the caller's object keeps its blank value.
          stmt.setString(3, propertyValue);
          stmt.addBatch();
        }

        // No commit here; the rows become permanent only when the caller commits its transaction.
        stmt.executeBatch();
      }
      finally
      {
        JDBCUtil.close(stmt);
      }
  }

  /**
   * Gets the LBR property values for the given LBREntry
   * @param conn
   * @param lbrEntry
   * @return
   * @throws LBRInvalidParameterException
   */
  public static Map<String, LBRParameterValue> getLBRPropertyValues(Connection conn,
      LBREntry lbrEntry)
      throws LBRInvalidParameterException
  {
    // The connection is only null-checked; the map is built from the entry in memory without any
    // query.
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrEntry == null)
      throw new LBRInvalidParameterException("LBR_ENTRY_FOUND_NULL");

    // Keyed by parameter name; if two values share a name the later one in the list replaces the
    // earlier.
    Map<String, LBRParameterValue> lbrPropMap = new HashMap<String, LBRParameterValue>();
    // Needs the entry's parameter list to be set, which the read methods in this class do for
    // every entry they return.
    for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
    {
      lbrPropMap.put(parameterValue.getLbrProperty().getParamName(), parameterValue);
    }

    return lbrPropMap;
  }

  private static void _deleteParameterValues(Connection conn, LBREntry lbrEntry)
      throws InvalidLBREntryException, SQLException
  {

    // Returns quietly on null arguments, deleting nothing.
    if (conn == null || lbrEntry == null)
      return;

    PreparedStatement stmt = null;
    try
    {
      int lbrId = lbrEntry.getLbrId();
      if (Integer.valueOf(lbrId) == null)
        throw new InvalidLBREntryException("LBR_ID_FOUND_NULL");

      // Removes every value row for the id; there is no commit here, so it runs inside the
      // caller's transaction.
      stmt = conn.prepareStatement("DELETE FROM emas_lbr_param_values "
          + "WHERE lbr_id=?");
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * This method returns all the parameter properties supported for an LBR type
   * @param conn
   * @param lbrType
   * @return
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static Map<String, LBRParameterValue.LBRProperty> getAllParameters(Connection conn,
      LBRTypes lbrType)
      throws SQLException, LBRInvalidParameterException
  {

    // The type must be non-null because its string code is bound in the WHERE clause.
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrType == null)
      throw new LBRInvalidParameterException("LBR_TYPE_FOUND_NULL");

    PreparedStatement stmt = null;
    ResultSet rs = null;
    Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap =
        new HashMap<String, LBRParameterValue.LBRProperty>();

    try
    {
      // Rows arrive ordered by parameter type id, but the HashMap does not keep that order.
      stmt = conn.prepareStatement("SELECT lbr_param_type_id,"
          + "lbr_type,param_name,"
          + "display_name,display_name_nlsid,"
          + "description,description_nlsid,"
          + "is_user_defined,data_type,"
          + "is_encrypted,is_singlevalue,"
          + "default_value, is_routing_request "
          + " FROM EMAS_LBR_PARAM_NAMES "
          + "WHERE lbr_type=? " + "ORDER BY "
          + "lbr_param_type_id");
      // Logged before the type is bound, so the logged text may not show it.
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.setString(1, lbrType.getLbrType());
      rs = stmt.executeQuery();
      // If two definitions share a name, the one with the higher type id is read later and
      // replaces the other. An unknown type yields an empty map.
      while (rs.next())
      {
        int lbrParamTypeId = rs.getInt(1);
        // Column 2, the type code, is not read; the lbrType argument goes into every property.
        String paramName = rs.getString(3);
        String displayName = rs.getString(4);
        String displayNameNlsId = rs.getString(5);
        String description = rs.getString(6);
        String descriptionNlsId = rs.getString(7);
        boolean isUserDefined = _toBoolean(rs.getInt(8));
        String dataType = rs.getString(9);
        boolean isEncrypted = _toBoolean(rs.getInt(10));
        boolean isSingleValue = _toBoolean(rs.getInt(11));
        String defaultValue = rs.getString(12);
        boolean isRoutingRequest = _toBoolean(rs.getInt(13));
        
        LBRParameterValue.LBRProperty lbrProperty = new LBRParameterValue.LBRProperty(lbrType,
            paramName, displayName, displayNameNlsId, description, descriptionNlsId,
            isUserDefined, dataType, defaultValue, null, isEncrypted, lbrParamTypeId,
            isSingleValue, isRoutingRequest);
        lbrPropertiesMap.put(paramName, lbrProperty);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return lbrPropertiesMap;
  }

  private static boolean _toBoolean(int intValue)
  {
    // 0 reads as false and every other value as true, so a stored 2 is true.
    return intValue != 0;
  }

  private static Integer _toInt(boolean boolValue)
  {
    // Maps true to 1 and false to 0, the form every flag column is written in.
    return boolValue ? 1 : 0;
  }

  /**
   * Returns all the LBR entries present in DB
   * @param conn
   * @return
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static List<LBREntry> getAllLBREntries(Connection conn)
      throws SQLException, LBRInvalidParameterException
  {

    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    // No filter: reads every stored entry of every type.
    PreparedStatement stmt = conn.prepareStatement("SELECT LBR_ID,"
        + "LBR_NAME,DESCRIPTION,"
        + "DESCRIPTION_NLSID,LBR_TYPE,"
        + "LBR_HOST,LBR_TARGET_GUID,"
        + "AGENT_TARGET_GUID,AGENT_CRED_GUID,"
        + "LBR_PRIV_USER_CRED_GUID,"
        + "LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME"
        + ",LBR_PROTOCOL,LBR_LISTENING_PORT,"
        + "OWNER, SAVE_CONFIG_CHANGES " + " FROM "
        + "EMAS_LBR_CORE_PROPERTIES");
    s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
    // _getAllLBREntries executes and closes this statement.
    List<LBREntry> lbrEntries = _getAllLBREntries(conn, stmt);

    return lbrEntries;
  }

  /**
   * Returns all LBR entries configured for the LBR type
   * @param conn
   * @param lbrType
   * @return
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static List<LBREntry> getAllLBREntries(Connection conn, LBRTypes lbrType)
      throws SQLException, LBRInvalidParameterException
  {

    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrType == null)
      throw new LBRInvalidParameterException("LBR_TYPE_FOUND_NULL");

    PreparedStatement stmt = conn.prepareStatement("SELECT LBR_ID,"
        + "LBR_NAME,DESCRIPTION,"
        + "DESCRIPTION_NLSID,LBR_TYPE,"
        + "LBR_HOST,LBR_TARGET_GUID,"
        + "AGENT_TARGET_GUID,AGENT_CRED_GUID,"
        + "LBR_PRIV_USER_CRED_GUID,"
        + "LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME"
        + ",LBR_PROTOCOL,LBR_LISTENING_PORT,"
        + "OWNER, SAVE_CONFIG_CHANGES " + " FROM "
        + "EMAS_LBR_CORE_PROPERTIES WHERE LBR_TYPE=?");
    // The type code filters the rows; the statement is closed by _getAllLBREntries.
    stmt.clearParameters();
    stmt.setString(1, lbrType.getLbrType());
    s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
    List<LBREntry> lbrEntries = _getAllLBREntries(conn, stmt);

    return lbrEntries;
  }

  /**
   * Retrieves all LBR Entries for the given SQL statement
   * @param conn
   * @param stmt
   * @return
   * @throws SQLException
   */
  private static List<LBREntry> _getAllLBREntries(Connection conn, PreparedStatement stmt)
      throws SQLException
  {
    List<LBREntry> lbrEntries = new ArrayList<LBREntry>();

    ResultSet rs = null;
    try
    {
      // Runs the caller's prepared, bound statement.
      rs = stmt.executeQuery();
      while (rs.next())
      {
        int lbrId = rs.getInt(1);
        String lbrName = rs.getString(2);
        String description = rs.getString(3);
        String descriptionNLSId = rs.getString(4);
        // Column 5, the type code, is read inline in the constructor call below.
        String lbrHost = rs.getString(6);
        String lbrTargetGuid = rs.getString(7);
        String lbrAgentTargetGuid = rs.getString(8);
        String agentCredNameGuid = rs.getString(9);
        String lbrPrivUserCredNameGuid = rs.getString(10);
        String lbrMonUserCredNameGuid = rs.getString(11);
        String lbrInstanceHome = rs.getString(12);
        String lbrListenPort = rs.getString(14);
        String owner = rs.getString(15);
        boolean saveConfig = _toBoolean(rs.getInt(16));

        LBREntry lbrEntry = new LBREntry(lbrId, lbrName, description,
            descriptionNLSId, LBRTypes.getLBRType(rs.getString(5)), lbrHost, lbrTargetGuid,
            lbrAgentTargetGuid, agentCredNameGuid, lbrPrivUserCredNameGuid,
            lbrMonUserCredNameGuid, lbrInstanceHome, LBRProtocols.getLBRProtocol(rs.getInt(13)),
            lbrListenPort, owner, saveConfig, null);

        // Runs one parameter query per row while the outer result set is still open, so reading N
        // entries costs N+1 queries on the same connection.
        lbrEntry.setLbrParameterValues(_getLBRParamValues(conn, lbrEntry.getLbrId(),
            lbrEntry.getLbrType()));
        lbrEntries.add(lbrEntry);
      }
    }
    finally
    {
      // Closes the caller's statement along with the result set.
      JDBCUtil.close(stmt, rs);
    }

    return lbrEntries;
  }

  /**
   * Inserts a user-defined property of String type whose name and display name are both the
   * given display name
   * @param conn
   * @param lbrType
   * @param paramDisplayName
   * @throws LBRInvalidParameterException
   * @throws SQLException
   */
  public static LBRParameterValue.LBRProperty insertProperty(Connection conn, LBRTypes lbrType,
      String paramDisplayName) throws
      LBRInvalidParameterException, SQLException
  {

    // Uses the display name as the parameter name too, with user-defined true, data type "String",
    // no default, not encrypted, single-valued, and not a routing request.
    return insertProperty(conn, lbrType, paramDisplayName, paramDisplayName, null, null, null,
        Boolean.TRUE, String.valueOf("String"), null, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);

  }
  
  /**
   * Inserts a property type that is used to set its value (the values given in param view window)
   * 
   * @param conn
   * @param lbrType
   * @param paramName
   * @param paramDisplayName
   * @param paramNLSId
   * @param paramDescription
   * @param paramDescriptionNLSID
   * @param isUserDefined
   * @param valueType
   * @throws LBRInvalidParameterException
   * @throws SQLException
   * @return
   */
  public static LBRParameterValue.LBRProperty insertProperty(Connection conn, LBRTypes lbrType,
      String paramName,
      String paramDisplayName, String paramNLSId, String paramDescription,
      String paramDescriptionNLSID, boolean isUserDefined, String valueType, String defaultValue,
      boolean isEncrypted,boolean isSingleValue, boolean isRoutingRequest) throws LBRInvalidParameterException, SQLException
  {

    // Only the connection is checked; the type's string code is bound below.
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    LBRParameterValue.LBRProperty property = null;
    PreparedStatement stmt = null;

    try
    {

      // The id comes from its sequence before the insert and is the key other tables use to refer
      // to this definition.
      int paramTypeId = _getNextLBRParamTypeSeqId(conn);

      // There is no transaction handling here, so the insert follows the connection's current
      // auto-commit setting.
      stmt = conn
          .prepareStatement("INSERT INTO emas_lbr_param_names ("
              + "lbr_param_type_id, lbr_type, "
              + "param_name, display_name, "
              + "display_name_nlsid, description, "
              + "description_nlsid, is_user_defined, "
              + "data_type, is_encrypted, "
              + "is_singlevalue,default_value, "
              + "is_routing_request) "
              + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?) ");

      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.clearParameters();
      stmt.setInt(1, paramTypeId);
      stmt.setString(2, lbrType.getLbrType());
      stmt.setString(3, paramName);
      stmt.setString(4, paramDisplayName);
      stmt.setString(5, paramNLSId);
      stmt.setString(6, paramDescription);
      stmt.setString(7, paramDescriptionNLSID);
      stmt.setInt(8, _toInt(isUserDefined));
      stmt.setString(9, valueType);
      stmt.setInt(10, _toInt(isEncrypted));
      stmt.setInt(11, _toInt(isSingleValue));
      stmt.setString(12, defaultValue);
      stmt.setInt(13, _toInt(isRoutingRequest));
      stmt.executeUpdate();
      // Built from the arguments and the new id rather than re-read from the database.
      property = new LBRParameterValue.LBRProperty(lbrType, paramName, paramDisplayName,
          paramNLSId, paramDescription, paramDescriptionNLSID, isUserDefined, valueType,
          defaultValue, null, isEncrypted, paramTypeId, isSingleValue, isRoutingRequest);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return property;
  }

  /**
   * Modify a property type that is used to set its value (the values given in param view window)
   * 
   * @param conn
   * @param property
   * 
   * @param lbrType
   * @param paramName
   * @param paramDisplayName
   * @param paramNLSId
   * @param paramDescription
   * @param paramDescriptionNLSID
   * @param isUserDefined
   * @param valueType
   * @param defaultValue
   * @throws LBRInvalidParameterException
   * @throws SQLException
   * @return
   */
  public static LBRParameterValue.LBRProperty updateProperty(Connection conn,
      LBRParameterValue.LBRProperty property, LBRTypes lbrType,
      String paramName, String paramDisplayName,
      String paramNLSId, String paramDescription, String paramDescriptionNLSID,
      boolean isUserDefined, String valueType, String defaultValue, boolean isEncrypted,boolean isSingleValue, boolean isRoutingRequest)
      throws LBRInvalidParameterException, SQLException
  {

    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (property == null)
      throw new LBRInvalidParameterException("LBR_PROP_FOUND_NULL");

    // The id of the existing property selects the row to change.
    int paramTypeId = property.getLbrParamId();
    if (Integer.valueOf(paramTypeId) == null)
      throw new LBRInvalidParameterException("LBR_PARAM_TYPE_ID_FOUND_NULL");

    LBRParameterValue.LBRProperty updatedProperty = null;
    PreparedStatement stmt = null;

    try
    {
      // Every column is overwritten from the arguments, including type and name, and none of it is
      // taken from the existing property object.
      stmt = conn.prepareStatement("UPDATE emas_lbr_param_names SET "
          + "lbr_type=?, param_name=?, "
          + "display_name=?, display_name_nlsid=?, "
          + "description=?, description_nlsid=?, "
          + "is_user_defined=?, data_type=?, "
          + "is_encrypted=?, "
          + "is_singlevalue=?,default_value=?, "
          + "is_routing_request=? WHERE lbr_param_type_id"
          + "=?");

      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.clearParameters();
      stmt.setString(1, lbrType.getLbrType());
      stmt.setString(2, paramName);
      stmt.setString(3, paramDisplayName);
      stmt.setString(4, paramNLSId);
      stmt.setString(5, paramDescription);
      stmt.setString(6, paramDescriptionNLSID);
      stmt.setInt(7, _toInt(isUserDefined));
      stmt.setString(8, valueType);
      stmt.setInt(9, _toInt(isEncrypted));
      stmt.setInt(10, _toInt(isSingleValue));
      stmt.setString(11, defaultValue);
      stmt.setInt(12, _toInt(isRoutingRequest));
      stmt.setInt(13, paramTypeId);
      // The affected row count is not checked: if no row has this id, nothing changes and a
      // property object is still returned.
      stmt.executeUpdate();

      // Carries the old id with all the new values.
      updatedProperty = new LBRParameterValue.LBRProperty(lbrType, paramName, paramDisplayName,
          paramNLSId, paramDescription, paramDescriptionNLSID, isUserDefined, valueType,
          defaultValue, null, isEncrypted, paramTypeId, isSingleValue, isRoutingRequest);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return updatedProperty;
  }

  /**
   * Checks whether the given LBR with LBR Name and Type exists in DB or not
   * @param conn
   * @param lbrName
   * @param lbrType
   * @return
   * @throws NoSuchLBRConfiguredException
   */
  private static boolean _isLBRExists(Connection conn, String lbrName, LBRTypes lbrType)
      throws NoSuchLBRConfiguredException
  {

    boolean isExists = false;
    try
    {
      // 0 from _getLbrId means no row matched, or a null argument.
      int lbrId = _getLbrId(conn, lbrName, lbrType);
      if (lbrId == 0)
        throw new NoSuchLBRConfiguredException("LBR_ENTRY_NOT_FOUND");
    }
    catch (Exception e)
    {
      // Any other failure, an SQLException included, is rethrown as NoSuchLBRConfiguredException
      // carrying only its message, so callers see a database error the same way as a missing
      // entry.
      if (e instanceof NoSuchLBRConfiguredException)
        throw (NoSuchLBRConfiguredException) e;
      else
        throw new NoSuchLBRConfiguredException(e.getMessage());
    }
    // Reached only when a matching row was found, so the method either returns true or throws.
    isExists = true;
    return isExists;
  }

  /**
   * Retrieves next LBR Id using sequence
   * @param con
   * @return
   * @throws SQLException
   */
  private static Integer _getNextLBRSeqId(Connection con) throws SQLException
  {
    int lbrId = 0;
    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = con.createStatement();
      // Each call takes a new value from the sequence, so failed or rolled-back inserts leave gaps
      // in the ids.
      rs = stmt.executeQuery("SELECT EMAS_LBR_ID_SEQ.NEXTVAL FROM DUAL");
      // With no row returned the id stays 0.
      while (rs.next())
        lbrId = rs.getInt(1);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lbrId;
  }

  /**
   * Retrieves next Param Type Id using sequence
   * @param con
   * @return
   */
  private static Integer _getNextLBRParamTypeSeqId(Connection con) throws SQLException
  {
    int lbrId = 0;
    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = con.createStatement();
      // Each call consumes one value of the parameter type sequence.
      rs = stmt.executeQuery("SELECT EMAS_LBR_PARAM_TYPE_ID_SEQ"
          + ".NEXTVAL FROM DUAL");
      while (rs.next())
        lbrId = rs.getInt(1);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lbrId;
  }

  public static String getLocalizedMessage(String message, Locale locale,
      boolean backedByResourceBundle, String baseResourceBundleClassName)
  {
    // Same lookup without format arguments, so the text is returned as found in the bundle.
    return getLocalizedMessage(message, locale, backedByResourceBundle, baseResourceBundleClassName,
        null);
  }

  public static String getLocalizedMessage(String message, Locale locale,
      boolean backedByResourceBundle, String baseResourceBundleClassName, Object[] args)
  {
    String localizedMessage = message;
    // When not backed by a bundle, or with no bundle class name, the message is returned
    // unchanged.
    if (backedByResourceBundle && baseResourceBundleClassName != null)
    {
      // A null locale falls back to the JVM default.
      if (locale == null)
        locale = Locale.getDefault();

      ResourceBundle bundle = ResourceBundle.getBundle(baseResourceBundleClassName, locale);
      // The message is the bundle key; ResourceBundle throws MissingResourceException when the
      // bundle or the key cannot be found.
      localizedMessage = bundle.getString(localizedMessage);

      if (args != null)
        localizedMessage = MessageFormat.format(localizedMessage, args);
    }

    return localizedMessage;
  }
  
  public static LBRConfigDetail createLBRConfig(Connection conn, String serviceInstanceId,
      Integer lbrId, String trafficType, String protocol, String lbrHost, Integer port, String uri)
      throws InvalidParameterException, SQLException, NoSuchLBRConfiguredException,
      LBRInvalidParameterException
  {

    // A null lbrId fails at intValue with NullPointerException before any insert.
    if (conn == null)
      throw new InvalidParameterException("CONNECTION_FOUND_NULL");

    // Confirms an entry with this id exists; only the core row is read, not its parameters.
    LBREntry lbrEntry = _getLBRCoreProps(conn, lbrId.intValue());
    if (lbrEntry == null)
      throw new NoSuchLBRConfiguredException("LBR_ENTRY_NOT_FOUND");

    LBRConfigDetail lbrConfigDetail = null;

    PreparedStatement lbrConfigDetailStmt = null;
    try
    {

      // insert into LBR config details
      Integer lbrConfigId = _getNextLBRConfigSeqId(conn);

      // A single insert with no transaction handling, so it is committed according to the
      // connection's auto-commit setting.
      lbrConfigDetailStmt = conn.prepareStatement("INSERT INTO "
          + "EMAS_LBR_CONFIG_DETAILS (LBR_CONFIG_ID, "
          + "SERVICE_INST_ID, LBR_ID,"
          + "TRAFFIC_TYPE, PROTOCOL, "
          + "LBR_HOST, PORT, URI"
          + ") " + "VALUES (?,?,?,?,?,?,?,?)");

      lbrConfigDetailStmt.clearParameters();
      lbrConfigDetailStmt.setInt(1, lbrConfigId);
      lbrConfigDetailStmt.setString(2, serviceInstanceId);
      lbrConfigDetailStmt.setInt(3, lbrId);
      lbrConfigDetailStmt.setString(4, trafficType);
      lbrConfigDetailStmt.setString(5, protocol);
      lbrConfigDetailStmt.setString(6, lbrHost);
      // The port is unboxed, so a null port throws NullPointerException.
      lbrConfigDetailStmt.setInt(7, port);
      lbrConfigDetailStmt.setString(8, uri);
      s_log.info(">>>>>>>query" + lbrConfigDetailStmt.toString(), new Object[] {});
      lbrConfigDetailStmt.executeUpdate();

      // Built from the arguments and the new config id.
      lbrConfigDetail = new LBRConfigDetail(lbrConfigId, serviceInstanceId, lbrId,
          trafficType, protocol, lbrHost, port, uri);
    }
    catch (SQLException e)
    {
      // Rethrown unchanged; no rollback is attempted here.
      throw e;
    }
    finally
    {
      JDBCUtil.close(lbrConfigDetailStmt);
    }

    return lbrConfigDetail;
  }

  /**
   * Gets the list of LBR Config details for an LBR Instance
   * @param conn
   * @param serviceInstanceId
   * @param lbrId
   * @return
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static List<LBRConfigDetail> getLBRConfigDetails(Connection conn,
      String serviceInstanceId, Integer lbrId) throws SQLException, LBRInvalidParameterException
  {

    if (conn == null)
      throw new InvalidParameterException("CONNECTION_FOUND_NULL");

    // When the id is a known service instance GUID and no config rows are stored under that GUID,
    // it is swapped for the instance name. Example: GUID "g1" exists, no row has SERVICE_INST_ID
    // "g1", and its name is "svc1", so the query uses "svc1".
    if (isValidSvcGuid(conn, serviceInstanceId))
    {
      if (!isGuidBasedLBR(conn, serviceInstanceId))
        serviceInstanceId = getSvcInstanceName(conn, serviceInstanceId);
    }
    List<LBRConfigDetail> lbrConfigs = new ArrayList<LBRConfigDetail>();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {

      stmt = conn.prepareStatement("SELECT LBR_CONFIG_ID, "
          + "SERVICE_INST_ID,LBR_ID,"
          + "TRAFFIC_TYPE, PROTOCOL, "
          + "LBR_HOST, PORT, "
          + "URI "
          + "FROM EMAS_LBR_CONFIG_DETAILS "
          + "WHERE SERVICE_INST_ID=? AND LBR_ID"
          + "=?");

      stmt.clearParameters();
      stmt.setString(1, serviceInstanceId);
      // lbrId is unboxed, so null throws NullPointerException.
      stmt.setInt(2, lbrId);
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      rs = stmt.executeQuery();
      // Every row for the service and LBR pair is returned, and the list is empty when none match.
      while (rs.next())
      {
        int lbrConfigId = rs.getInt(1);
        String sId = rs.getString(2);
        int id = rs.getInt(3);
        String trafficType = rs.getString(4);
        String protocol = rs.getString(5);
        String lbrHost = rs.getString(6);
        // A NULL port reads as 0.
        int port = rs.getInt(7);
        String uri = rs.getString(8);

        LBRConfigDetail lbrConfigDetail = new LBRConfigDetail(Integer.valueOf(lbrConfigId), sId,
            Integer.valueOf(id), trafficType, protocol, lbrHost, Integer.valueOf(port), uri);

        lbrConfigs.add(lbrConfigDetail);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lbrConfigs;
  }

  /**
   * Deletes the given LBR Config Detail from DB table
   * @param conn
   * @param serviceInstanceId
   * @param lbrId
   * @throws SQLException
   * @throws LBRInvalidParameterException 
   */
  public static void deleteLBRConfigDetail(Connection conn, String serviceInstanceId,
      Integer lbrId) throws SQLException, LBRInvalidParameterException
  {

    if (conn == null)
      throw new InvalidParameterException("CONNECTION_FOUND_NULL");

    PreparedStatement stmt = null;
    try
    {
      // Removes every row for the pair as given, without the GUID-to-name swap that
      // getLBRConfigDetails applies, and with no transaction handling.
      stmt = conn.prepareStatement("DELETE FROM EMAS_LBR_CONFIG_DETAILS "
          + "WHERE SERVICE_INST_ID=? AND LBR_ID"
          + "=?");

      stmt.clearParameters();
      stmt.setString(1, serviceInstanceId);
      stmt.setInt(2, lbrId);
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});
      stmt.executeUpdate();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  private static Integer _getNextLBRConfigSeqId(Connection con) throws SQLException
  {
    int lbrId = 0;
    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = con.createStatement();
      // Each call consumes one value of the config id sequence; with no row the id stays 0.
      rs = stmt.executeQuery("SELECT EMAS_LBR_CONFIG_ID_SEQ.NEXTVAL FROM DUAL");
      while (rs.next())
        lbrId = rs.getInt(1);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return lbrId;
  }
  
  /**
   * Together these spell the expected free-ports format, FREE
   * PORTS:HTTP_PORTS=<ports>#HTTPS_PORTS=<ports>, as the error message below also shows.
   */
  private static final String LBR_PORT_TYPE_HTTP = "HTTP_PORTS";
  private static final String LBR_PORT_TYPE_HTTPS = "HTTPS_PORTS";
  private static final String LBR_FREE_PORTS = "FREE PORTS:";
  
  public static void cleanupPortsFromTmpTable(Connection conn, LBREntry lbrEntry, String[] ports)
      throws LBRException
  {
    // InvalidParameterException is unchecked, so it can be thrown even though only LBRException is
    // declared.
    if (conn == null)
      throw new InvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrEntry == null)
      throw new InvalidParameterException("INVALID_LBR_ENTRY");

    if (ports == null || ports.length == 0)
    {
      throw new InvalidParameterException("INVALID_LBR_LISTEN_PORT");
    }

    int lbrId = lbrEntry.getLbrId();
    // The host is resolved from the entry's type and can be null for types other than OHS and OTD.
    String lbrHost = getLBRInstanceNodeHostName(conn, lbrEntry);

    // The id, host and ports are all passed on to FreePortCheker, which does the cleanup.
    FreePortCheker.getInstance().cleanupPortsFromTmpTable(conn, lbrId, lbrHost, ports);
  }
  
  public static String identifyFreePortFromPortsList(String portType, String freePortsStr, 
      LBREntry lbrEntry, Connection conn) throws LBRException
  {
    // The port type must exactly match one of the two constants, case included.
    if (portType == null || !(portType.equals(LBR_PORT_TYPE_HTTP) || portType.equals(LBR_PORT_TYPE_HTTPS)))
      throw new LBRException(
          "Invalid port type: " + portType + ". Expected types " + LBR_PORT_TYPE_HTTP + ", " + LBR_PORT_TYPE_HTTPS);

    // This rejects a null string, or a string that lacks the FREE PORTS: marker.
    if (freePortsStr == null || !freePortsStr.contains(LBR_FREE_PORTS))
      throw new LBRException("Invalid FREE PORTS value: " + freePortsStr +".\n Expected value  "
            + LBR_FREE_PORTS + "" + LBR_PORT_TYPE_HTTP + "=<comma separated ports>" + "#" + LBR_PORT_TYPE_HTTPS + "=<comma separated ports>");

    // Checked after the string checks, so a bad type or string is reported first.
    if (lbrEntry == null || conn == null)
      throw new LBRException("Either LBREntry or connection is null.");
    
    // Only the text after the last marker is used. Example: "x FREE
    // PORTS:HTTP_PORTS=7001,7002#HTTPS_PORTS=" leaves "HTTP_PORTS=7001,7002#HTTPS_PORTS=".
    String propsStr = freePortsStr.substring(freePortsStr.lastIndexOf(LBR_FREE_PORTS) + LBR_FREE_PORTS.length());

    int lbrId = lbrEntry.getLbrId();
    String lbrHost = getLBRInstanceNodeHostName(conn, lbrEntry);

    String freePort = null;
    List<String> freePorts = null;
    
    // entries look like HTTP_PORTS=<ports>#HTTPS_PORTS=<ports>
    for (String prop : propsStr.split("#"))
    {
      // Pieces without "=" are skipped.
      if (prop.contains("="))
      {
        // split drops trailing empty parts, so "HTTPS_PORTS=" gives one part and is skipped, while
        // a value that itself contains "=" gives more than two parts and is also skipped.
        String[] property = prop.split("=");
        if (property.length == 2)
        {
          String propName = property[0];
          // Exact match, so for HTTP_PORTS the HTTPS_PORTS entry is ignored.
          if (propName.equals(portType))
          {
            String propValue = property[1];
            // An empty value is skipped and the loop moves on to later pieces.
            if (!propValue.isEmpty())
            {
              freePorts = getFreePorts(propValue);

              // The first non-empty matching piece decides the result: whatever the checker
              // returns, a port or null, is returned without looking at later pieces.
              freePort = FreePortCheker.getInstance().identifyFreePortFromPortsList(freePorts, lbrId, lbrHost,
                  portType, conn);
              if (freePort != null)
              {
                return freePort;
              }
              else
              {
                return null;
              }
            }
          }
        }
      }
    }
    // Null when no piece names the requested port type with a value.
    return null;
  }
  
  private static List<String> getFreePorts(String propValue)
  {
    // Trailing empty parts are dropped by split and the rest by the isEmpty check below. Example:
    // "7001,,7002," gives [7001, 7002]. Spaces are kept as part of a port.
    String[] ports = propValue.split(",");

    List<String> portsList = new ArrayList<String>();

    // split never returns null, so this check always passes.
    if (ports != null)
    {
      for (String port : ports)
      {
        if (!port.isEmpty())
          portsList.add(port);
      }
    }

    return portsList;
  }
  
  public static String getLBRInstanceNodeHostName(Connection conn, LBREntry lbrEntry)
      throws LBRInvalidParameterException
  {
    if (conn == null)
      throw new LBRInvalidParameterException("CONNECTION_FOUND_NULL");

    if (lbrEntry == null)
      throw new LBRInvalidParameterException("LBR_ENTRY_FOUND_NULL");

    // OHS
    if (lbrEntry.getLbrType().getLbrType().equals(LBRTypes.OHS.getLbrType()))
    {
      // Types are compared by their string codes; for OHS the host is the entry's own host.
      return lbrEntry.getLbrHost();
    }
    else if (lbrEntry.getLbrType().getLbrType().equals(LBRTypes.OTD.getLbrType()))
    {
      // For OTD the value of the first parameter named OTD_INSTANCENODES is returned as stored.
      for (LBRParameterValue parameterValue : lbrEntry.getLbrParameterValues())
      {
        if (parameterValue.getLbrProperty().getParamName().equals("OTD_INSTANCENODES"))
        {
          return parameterValue.getLbrPropertyValue();
        }
      }
    }

    // Null for any other type, or for OTD when that parameter is absent.
    return null;
  }
  
  public static boolean isGuidBasedLBR(Connection conn, String guid) throws SQLException
  {
    // True when at least one config row is stored under this exact string.
    final String query = "SELECT COUNT(*) FROM EMAS_LBR_CONFIG_DETAILS WHERE "
        + "SERVICE_INST_ID = ?";

    return _isExists(conn, guid, query);
  }

  public static boolean isValidSvcGuid(Connection conn, String guid) throws SQLException
  {
    // True when the string is the GUID of a row in the service instances table.
    final String query = "SELECT COUNT(*) FROM GP_CFW_SVC_INSTANCES WHERE "
        + "INSTANCE_GUID" +
        " = ?";

    return _isExists(conn, guid, query);
  }
  
  private static boolean _isExists(Connection conn, String guid, String query) throws SQLException
  {
    boolean result = false;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    int rowCount = 0;
    // A null connection or GUID gives false without running a query.
    if (conn == null || guid == null)
      return result;

    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});

      while (rs.next())
      {
        // COUNT(*) returns exactly one row, so this reads the count once.
        rowCount = rs.getInt(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // Any count above zero means the row exists.
    result = (rowCount != 0) ? true : false;
    return result;
  }
  
  public static String getSvcInstanceName(Connection conn, String guid) throws SQLException
  {
    // Null when no instance has this GUID.
    final String query = "SELECT INSTANCE_NAME FROM GP_CFW_SVC_INSTANCES WHERE "
        + "INSTANCE_GUID" +
        " = ?";

    return _getValue(conn, guid, query);
  }
  
  public static String getSvcName(Connection conn, String guid) throws SQLException
  {
    // The database lowercases the name before returning it.
    final String query = "SELECT " + "LOWER(SVC_INTERNAL_NAME) FROM "
        +"GP_CFW_SVC_INSTANCES" + " WHERE INSTANCE_GUID = ?";

    return _getValue(conn, guid, query);
  }

  /**
   * Retrieves the value of the column for given GUID
   * @param conn
   * @param guid
   * @param query
   * @return
   * @throws SQLException
   */
  private static String _getValue(Connection conn, String guid, String query) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String colValue = null;
    // A null connection or GUID gives null without running a query.
    if (conn == null || guid == null)
      return colValue;

    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      s_log.info(">>>>>>>query" + stmt.toString(), new Object[] {});

      // If several rows match, the last one read wins; with none the result stays null.
      while (rs.next())
      {
        colValue = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return colValue;
  }
  
  /**
   * Get the LBR parameter value
   * @param conn
   * @param lbrId
   * @param lbrType
   * @param paramName
   * @return
   */
  public static String getLBRParamValue(Connection conn, int lbrId, String lbrType, String paramName)
  {
    // Here the type is a raw string code rather than an LBRTypes value, and it must match the
    // stored code exactly.
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      // The subquery turns the type and name into parameter type ids, so the value is found
      // without the caller knowing the id.
      stmt = conn.prepareStatement("SELECT param_value" +
          " FROM EMAS_LBR_PARAM_VALUES" +
          " WHERE lbr_id=? and "
          + "lbr_param_type_id in (select LBR_PARAM_TYPE_ID from "
          + "emas_lbr_param_names where "
          + "lbr_type=? and param_name=?)");
      
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      stmt.setString(2, lbrType);
      stmt.setString(3, paramName);
      rs = stmt.executeQuery();
      // Only the first row is read; if several match, which one comes first is up to the database.
      if (!rs.next())
      {
        return null;
      }
      // Read by column label rather than by index.
      return rs.getString("param_value");
    }
    catch (Exception ee)
    {
      // Every exception is logged and swallowed, so null can mean no row, a NULL value, or a
      // failure.
      s_log.severe("Error getting version for LBR ID " + lbrId, ee);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return null;
  }
  
  /**
   * Get the LBR protocol
   * 
   * @param conn
   * @param lbrId
   * @return
   */
  public static String getLbrProtocol(Connection conn, int lbrId)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT LBR_PROTOCOL" +
          " FROM EMAS_LBR_CORE_PROPERTIES" +
          " WHERE LBR_ID=?");
      
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      rs = stmt.executeQuery();
      if (!rs.next())
      {
        return null;
      }
      // The column was written with setInt, so this returns the protocol id in text form, such as
      // "1", or null when it was saved without a protocol.
      return rs.getString("LBR_PROTOCOL");
    }
    catch (Exception ee)
    {
      // Failures are logged and turned into a null result, the same as a missing row.
      s_log.severe("Error getting protocol for LBR ID " + lbrId, ee);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return null;
  }
  
  /**
   * Get the LBR host
   * 
   * @param conn
   * @param lbrId
   * @return
   */
  public static String getLbrHost(Connection conn, int lbrId)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.prepareStatement("SELECT LBR_HOST" +
          " FROM EMAS_LBR_CORE_PROPERTIES" +
          " WHERE LBR_ID=?");
      
      stmt.clearParameters();
      stmt.setInt(1, lbrId);
      rs = stmt.executeQuery();
      if (!rs.next())
      {
        return null;
      }
      // Null when no entry has this id or when the lookup fails.
      return rs.getString("LBR_HOST");
    }
    catch (Exception ee)
    {
      s_log.severe("Error getting lbr host for LBR ID " + lbrId, ee);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return null;
  }
}
