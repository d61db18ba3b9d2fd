/*
 * Loads one user's DBaaS quota limits and current usage through SsaDbaasQuotaModel when
 * constructed, then serves them through simple lookups keyed by quota parameter. The constructor
 * is the only place the two maps and the quota flag are set, so each instance is a snapshot taken
 * at construction. The usage getters read usageMap and the limit getters read quotaMap.
 */
package oracle.sysman.ssa.dbaas.userpreference;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaModel;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

public class DbaasQuotaUtil
{

  private Connection                                                               m_conn;
  private SsaDbaasQuotaModel                                                       m_quotaModel  = null;

  /**
   * Becomes true only when both fetches return and the limits map is non-null with at least one
   * entry; it stays false otherwise.
   */
  private boolean                                                                  quotaDefined  = false;
  private String                                                                   m_userName    = null;

  /**
   * Quota limits keyed by parameter; usageMap holds current consumption under the same keys.
   */
  Map<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, BigDecimal>                   quotaMap      = null;
  Map<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, BigDecimal>                   usageMap      = null;

  private static Logger                                                            logger       = Logger.getLogger(DbaasQuotaUtil.class);

  public DbaasQuotaUtil(Connection conn, String userName)
  {
    m_conn = conn;
    m_userName = userName;
    m_quotaModel = new SsaDbaasQuotaModel();
    try
    {
      // Limits are fetched before usage, so if getUsage throws, quotaMap is already filled but
      // quotaDefined stays false, because the flag is set only afterwards.
      quotaMap = m_quotaModel.fetchQuotaLimits(m_conn, m_userName);
      usageMap = m_quotaModel.getUsage(m_conn, m_userName);
      if (quotaMap != null && !quotaMap.isEmpty())
        quotaDefined = true;
      else
        quotaDefined  = false;
      
    }
    catch (SQLException e)
    {
      // Fetch errors are logged and not rethrown, so construction always completes, and a map can
      // remain null.
      logger.severe("\n Exception while gettin quota limits for ssa user:" + m_userName, e);
    }
    catch (SsaDbaasQuotaValidationException e)
    {
      logger.severe("\n Exception while gettin quota limits for ssa user:" + m_userName, e);
    }
  }

  public BigDecimal getMemoryUsage()
  {
    
    // Returns null when the usage map has no MEMORY entry, as Map.get does for a missing key.
    return usageMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.MEMORY);
  }

  public BigDecimal getStorageUsage()
  {
    return usageMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.STORAGE);
  }

  public BigDecimal getDbServiceInstanceCount()
  {
    return usageMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES);
  }

  public BigDecimal getPdbServiceInstanceCount()
  {
    return usageMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES);
  }

  public BigDecimal getSchemaServiceInstanceCount()
  {
    return usageMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES);
  }


  /**
   * The limit getters behave the same way against quotaMap, returning null for any parameter
   * without a defined limit.
   */
  public BigDecimal getStorageQuotaLimit()
  {
    return quotaMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.STORAGE);
  }

  public BigDecimal getMemoryQuotaLimit()
  {
    return quotaMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.MEMORY);
  }

  public BigDecimal getDBInstancesQuotaLimit()
  {
    return quotaMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES);
  }

  public BigDecimal getPdbInstancesQuotaLimit()
  {
    return quotaMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES);
  }

  public BigDecimal getSchemaInstancesQuotaLimit()
  {
    return quotaMap.get(SsaAbstractQuotaValidator.SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES);
  }

  public boolean isQuotaDefined()
  {
    return quotaDefined;
  }

}
