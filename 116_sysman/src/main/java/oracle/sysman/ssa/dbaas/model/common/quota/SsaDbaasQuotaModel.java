/*
 * Reads DBaaS quota limits and current usage from database procedures and returns them as maps
 * keyed by SsaDbaasQuotaParams, covering memory, storage, database instances, schema services and
 * pluggable databases. Limit lookups for a user or a role go through fetchQuotaDetails, which runs
 * a function that returns a cursor. fetchQuotaLimits checks the admin role first and, for admins,
 * skips the database and uses Long.MAX_VALUE for every resource. Usage is read by the inner
 * SSAUserUsage work object, which getUsage runs as CLOUD_ENGINE_USER through the security context
 * before reading its map. The caller supplies the Connection and it stays open; only statements
 * and cursors are closed here.
 */
package oracle.sysman.ssa.dbaas.model.common.quota;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleTypes;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator.SsaDbaasQuotaParams;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

@SuppressWarnings("unchecked")
public class SsaDbaasQuotaModel
{
  /**
   * Both limit calls take one string input at position 2 and return a cursor at position 1, which
   * is the shape fetchQuotaDetails binds.
   */
  private static final String FETCH_QUOTA_LIMITS_FOR_USER = "{? = call ssa_dbaas_request.fetch_quota_limits(?)}";
  private static final String FETCH_QUOTA_LIMITS_FOR_ROLE = "{? = call ssa_dbaas_request.fetch_quota_limits_for_role(?)}";
  /**
   * The usage call takes the user at position 1 and returns five numeric out values at positions 2
   * to 6, read by doWork in the order memory, storage, DB instances, schema services, pluggable
   * databases.
   */
  private static final String FETCH_USAGE_FOR_USER = "{call ssa_dbaas_request.fetch_curent_usage(?, ?, ?, ?, ?, ?)}";
  
  private static final Logger logger = Logger.getLogger(SsaDbaasQuotaModel.class);
  
  /**
   * Runs sqlQuery and copies the five quota columns of the returned cursor into a new map. It
   * returns null if the cursor is null and an empty map if the cursor has no rows. With several
   * rows each put overwrites the previous one, so the last row wins. Any failure, SQLException
   * included, is logged and rethrown as SsaDbaasQuotaValidationException.
   */
  public Map<SsaDbaasQuotaParams, BigDecimal> fetchQuotaDetails(Connection conn, String sinput, String sqlQuery) throws SQLException, SsaDbaasQuotaValidationException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    
    Map<SsaDbaasQuotaParams, BigDecimal> quotaMap = null;
    
    try
    {
      cStmt = conn.prepareCall(sqlQuery);
      cStmt.clearParameters();
      
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.setString(2, sinput);
      
      cStmt.execute();
      
      rs = (ResultSet) cStmt.getObject(1);
      if(rs != null)
      {
        quotaMap = new HashMap<SsaDbaasQuotaParams, BigDecimal>();
        while(rs.next())
        {
          // A SQL NULL column comes back as null, so a key can be present with a null value.
          quotaMap.put(SsaDbaasQuotaParams.MEMORY, rs.getBigDecimal("MEMORY_QUOTA"));
          quotaMap.put(SsaDbaasQuotaParams.STORAGE, rs.getBigDecimal("STORAGE_QUOTA"));
          quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES, rs.getBigDecimal("NUM_OF_DB_QUOTA"));
          quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES, rs.getBigDecimal("NUM_OF_SCHEMA_SERVICES_QUOTA"));
          quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES, rs.getBigDecimal("NUM_OF_PDB_SERVICES_QUOTA"));
        }
      }
    }
    catch (Exception e)
    {
      logger.severe("Error while checking for SSA Admin role. " + e.getMessage(), e);
      throw new SsaDbaasQuotaValidationException(e.getMessage());
    }
    finally
    {
      // Runs on both the success and the failure path and closes the statement and cursor but not
      // the connection.
      JDBCUtil.close(cStmt, rs);
    }
    
    return quotaMap;
  }
  
  /**
   * Delegates with the role query; a validation exception from fetchQuotaDetails is logged a
   * second time and rewrapped with the same message.
   */
  public Map<SsaDbaasQuotaParams, BigDecimal> fetchQuotaLimitsForRole(Connection conn, String ssaRole) throws SQLException, SsaDbaasQuotaValidationException
  {
    Map<SsaDbaasQuotaParams, BigDecimal> quotaMap = null;
    
    try
    {
      quotaMap = fetchQuotaDetails(conn, ssaRole, FETCH_QUOTA_LIMITS_FOR_ROLE);
    }
    catch (Exception e)
    {
      logger.severe("Error while checking for SSA Admin role. " + e.getMessage(), e);
      throw new SsaDbaasQuotaValidationException(e.getMessage());
    }
    
    return quotaMap;
  }
  
  public Map<SsaDbaasQuotaParams, BigDecimal> fetchQuotaLimits(Connection conn, String ssaUser) throws SQLException, SsaDbaasQuotaValidationException
  {
    Map<SsaDbaasQuotaParams, BigDecimal> quotaMap = null;
    try
    {
      // Admin users get no database lookup; each of the five limits is set to Long.MAX_VALUE.
      if(SsaCommonUtil.hasSsaAdminRole(ssaUser))
      {
        quotaMap = new HashMap<SsaDbaasQuotaParams, BigDecimal>();
        
        quotaMap.put(SsaDbaasQuotaParams.MEMORY, new BigDecimal(Long.MAX_VALUE));
        quotaMap.put(SsaDbaasQuotaParams.STORAGE, new BigDecimal(Long.MAX_VALUE));
        quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES, new BigDecimal(Long.MAX_VALUE));
        quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES, new BigDecimal(Long.MAX_VALUE));
        quotaMap.put(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES, new BigDecimal(Long.MAX_VALUE));
      }
      else
      {
        quotaMap = fetchQuotaDetails(conn, ssaUser, FETCH_QUOTA_LIMITS_FOR_USER);
      }
    }
    catch (Exception e)
    {
      logger.severe("Error while checking for SSA Admin role. " + e.getMessage(), e);
      throw new SsaDbaasQuotaValidationException(e.getMessage());
    }
    
    return quotaMap;
    
  }
  
  /**
   * The map is read only after doWorkAsUser returns, because doWork is what fills it; any failure
   * there is logged and wrapped in SQLException.
   */
  public Map<SsaDbaasQuotaParams, BigDecimal> getUsage(Connection conn, String ssaUser) throws SQLException
  {
    Map<SsaDbaasQuotaParams, BigDecimal> usageMap = null;
    
    SSAUserUsage usage = new SSAUserUsage(ssaUser, conn);
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    try
    {
      sc.doWorkAsUser("CLOUD_ENGINE_USER", usage);
      usageMap = usage.getUsageMap();
    }
    catch (Exception e)
    {
      logger.severe("Exception occured while fetching usage. " +  e.getMessage(), e);
      throw new SQLException(e);
    }
    
    return usageMap;
  }
  
  /**
   * Holds the input user, the connection and the result map; getUsageMap returns null until doWork
   * has completed.
   */
  class SSAUserUsage implements EMWork
  {
    private String m_ssaUser = null;
    private Connection m_conn = null;
    private Map<SsaDbaasQuotaParams, BigDecimal> m_usageMap = null;
    
    public SSAUserUsage(String ssaUser, Connection conn)
    {
      m_ssaUser = ssaUser;
      m_conn = conn;
    }

    /**
     * A null out value becomes zero, so once execute succeeds the map holds all five keys. For
     * example, if the procedure returns NULL at position 6, NUMBER_OF_PLUGGABLE_DATABASES maps to
     * 0.
     */
    public void doWork() throws SQLException
    {
      CallableStatement cStmt = null;
      
      try
      {
        cStmt = m_conn.prepareCall(FETCH_USAGE_FOR_USER);
        cStmt.clearParameters();
        
        cStmt.setString(1, m_ssaUser);
        cStmt.registerOutParameter(2, Types.NUMERIC);
        cStmt.registerOutParameter(3, Types.NUMERIC);
        cStmt.registerOutParameter(4, Types.NUMERIC);
        cStmt.registerOutParameter(5, Types.NUMERIC);
        cStmt.registerOutParameter(6, Types.NUMERIC);
        
        cStmt.execute(); 
        
        m_usageMap = new HashMap<SsaDbaasQuotaParams, BigDecimal>();
        BigDecimal bd = null;
        bd = (cStmt.getBigDecimal(2) == null) ? new BigDecimal(0) : cStmt.getBigDecimal(2);
        logger.fine("Memory is " + bd);
        m_usageMap.put(SsaDbaasQuotaParams.MEMORY, bd);
        
        bd = (cStmt.getBigDecimal(3) == null) ? new BigDecimal(0) : cStmt.getBigDecimal(3);
        logger.fine("Storage is " + bd);
        m_usageMap.put(SsaDbaasQuotaParams.STORAGE, bd);
        
        bd = (cStmt.getBigDecimal(4) == null) ? new BigDecimal(0) : cStmt.getBigDecimal(4);
        logger.fine("DB Instances is " + bd);
        m_usageMap.put(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES, bd);
        
        bd = (cStmt.getBigDecimal(5) == null) ? new BigDecimal(0) : cStmt.getBigDecimal(5);
        logger.fine("Schema services is " + bd);
        m_usageMap.put(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES, bd);
        
        bd = (cStmt.getBigDecimal(6) == null) ? new BigDecimal(0) : cStmt.getBigDecimal(6);
        logger.fine("Pluggable databases is " + bd);
        m_usageMap.put(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES, bd);
      }
      finally
      {
        // Only the statement is closed here; an exception from execute still reaches getUsage.
        JDBCUtil.close(cStmt);
      }
  
    }
    
    public Map<SsaDbaasQuotaParams, BigDecimal> getUsageMap()
    {
      return m_usageMap;
    }
      
  }
}
