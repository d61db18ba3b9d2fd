/*
 * Carries a capacity query for one database pool and holds its results. The constructor records
 * the pool, takes the canonical link from the request path and turns request parameters into
 * flags. Those parameters are the summary and member switches, the utilization period in days and
 * a quoted list of disk groups. Result maps and lists are filled later through setters. JSON
 * output comes from a dedicated serializer, which reads these fields and uses the constant key
 * names.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.DatabasePoolCapacitySerializer;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/**
 * The class-level serializer replaces Jackson's bean handling, so NON_NULL inherited from the
 * parent does not govern the JSON shape here.
 */
@JsonSerialize(using = DatabasePoolCapacitySerializer.class)

@XmlRootElement(name="DatabasePoolCapacityWrapper")
public class DatabasePoolCapacityWrapper extends SSACollectionResourceAttrs
{
  // Attribute names
  public static final String POOL_INFO = "poolInfo";
  /**
   * These constants are key names. Changing a value changes the key clients see, not only code
   * references.
   */
  public static final String STANDBY_POOLS = "standByPools";
  public static final String USAGE_ATTR_DETAILS = "usageSummary";
  public static final String POOL_MEMBER_USAGE = "memberLevelUsage";

  // More attributes
  public static final String POOL_NAME = "poolName";
  public static final String POOL_ID = "poolId";
  public static final String DESCRIPTION = "poolDescription";
  public static final String DB_CONFIG = "dbConfiguration";
  public static final String DB_VERSION = "dbVersion";
  public static final String PAAS_ZONE = "paasZone";
  public static final String NO_OF_DBS = "numberOfDbs";
  public static final String TOTAL_NO_OF_HOSTS = "numberOfHosts";
  public static final String CORES = "cores";
  public static final String STORAGE = "storage";
  public static final String MEMORY = "memory";
  public static final String HOST = "host";
  public static final String ORACLE_HOME_LOC = "oracleHomeLocation";
  public static final String CPU_UTIL = "cpuUtilizationPercentage";
  public static final String MEMORY_UTIL = "memoryUtilizationPercentage";

  // Member metrics attributes
  public static final String TOTAL = "total";
  public static final String ALLOCATED = "allocated";
  public static final String AVAILABLE = "available";
  public static final String UNITS = "unit";
  
  // Input parameter names
  public static final String INCL_SUMMARY_INPUT_PARAM = "showUsageSummary";
  /**
   * Keys looked up in the inputParams map. Values for the boolean and period keys must be Strings,
   * and the disk-group value must be a List.
   */
  public static final String INCL_MEMBERS_INPUT_PARAM = "showMemberLevelUsage";
  public static final String ASM_DG_INPUT_PARAM = "diskGroups";
  public static final String CPU_MEM_UTIL_PERIOD_INPUT_PARAM = "cpuMemAveUtilDays";  
  
  // Attributes
  private String poolName;
  private String poolType;
  /**
   * Stays false unless the request sets the summary parameter to a value CloudAPIUtils accepts.
   */
  private boolean includeSummary = false;
  private boolean includeMembers = false;
  /**
   * Default is a single empty quoted literal, kept when no disk-group names are given.
   */
  private String asmDGNames = "''";
  /**
   * Both periods default to "7" and are replaced together only by a positive-integer input.
   */
  private String cpuUtilizationMetricDays = "7";
  private String memoryUtilizationMetricDays = "7";
  /**
   * Result fields are null until set through their setters. The constructor never fills them.
   */
  private Map<String, Object> poolInfo;
  private List<Map<String, Object>> standbyPoolsInfo;
  private Map<String, Object> usageSummary;
  private List<Map<String, Object>> memberLevelUsage;  

  /**
   * uriInfo must be non-null. Its absolute path becomes the canonical link unchanged.
   */
  public DatabasePoolCapacityWrapper(String poolName, String poolType, 
                                     Map<String, Object> inputParams, UriInfo uriInfo)
  {
    this.poolName = poolName;
    this.poolType = poolType;
    this.setCanonicalLink(uriInfo.getAbsolutePath().toASCIIString());
    
    // Runs after the field initializers, so defaults stay in place unless inputParams overrides
    // them.
    extractInputParams(inputParams);
  }
  
  /**
   * A null map leaves every default. Otherwise each known key is read and cast, and a value of the
   * wrong type throws ClassCastException.
   */
  private void extractInputParams(Map<String, Object> inputParams)
  {
    if (inputParams != null)
    {
      this.includeSummary = CloudAPIUtils.isTrueOrYes((String)inputParams.get(INCL_SUMMARY_INPUT_PARAM));
      this.includeMembers = CloudAPIUtils.isTrueOrYes((String)inputParams.get(INCL_MEMBERS_INPUT_PARAM));

      String metricPeriod = (String)inputParams.get(CPU_MEM_UTIL_PERIOD_INPUT_PARAM);
      // An input that fails the positive-integer check, such as "0" or "abc", keeps both periods
      // at "7". A value of "30" sets both to "30".
      if (CloudAPIUtils.isPositiveInteger(metricPeriod))
      {
        cpuUtilizationMetricDays = metricPeriod;
        memoryUtilizationMetricDays = metricPeriod;
      }
      
      // Convert ASM DiskGroups input parameter to SQL parameter
      @SuppressWarnings("unchecked")
      List<String> asmDGNamesReqP = (List<String>)inputParams.get(ASM_DG_INPUT_PARAM);
      // A missing or empty list keeps the default. That also guarantees the loop below appends at
      // least one comma.
      if (null != asmDGNamesReqP && !asmDGNamesReqP.isEmpty())
      {
        String dgNamesSqlParam = "";
        for (String dgName: asmDGNamesReqP)
        {
          // Quotes are doubled so a name cannot end the SQL literal
          dgNamesSqlParam += "'" + String.valueOf(dgName).replace("'", "''") + "',";
        }
        // Drops the trailing comma. For ["DATA","FRA"] the loop builds 'DATA','FRA', and this step
        // leaves 'DATA','FRA'.
        dgNamesSqlParam = 
            dgNamesSqlParam.substring(0, dgNamesSqlParam.length()-1);
        this.asmDGNames = dgNamesSqlParam;
      }
    }
  }

  public void setPoolName(String poolName)
  {
    this.poolName = poolName;
  }

  public String getPoolName()
  {
    return poolName;
  }

  public void setPoolType(String poolType)
  {
    this.poolType = poolType;
  }

  public String getPoolType()
  {
    return poolType;
  }

  public void setIncludeSummary(boolean includeSummary)
  {
    this.includeSummary = includeSummary;
  }

  public boolean isIncludeSummary()
  {
    return includeSummary;
  }

  public void setIncludeMembers(boolean includeMembers)
  {
    this.includeMembers = includeMembers;
  }

  public boolean isIncludeMembers()
  {
    return includeMembers;
  }

  public void setAsmDGNames(String asmDGNames)
  {
    this.asmDGNames = asmDGNames;
  }

  public String getAsmDGNames()
  {
    return asmDGNames;
  }

  public void setCpuUtilizationMetricDays(String cpuUtilizationMetricDays)
  {
    this.cpuUtilizationMetricDays = cpuUtilizationMetricDays;
  }

  public String getCpuUtilizationMetricDays()
  {
    return cpuUtilizationMetricDays;
  }

  public void setMemoryUtilizationMetricDays(String memoryUtilizationMetricDays)
  {
    this.memoryUtilizationMetricDays = memoryUtilizationMetricDays;
  }

  public String getMemoryUtilizationMetricDays()
  {
    return memoryUtilizationMetricDays;
  }

  public void setPoolInfo(Map<String, Object> poolInfo)
  {
    this.poolInfo = poolInfo;
  }

  public Map<String, Object> getPoolInfo()
  {
    return poolInfo;
  }

  public void setStandbyPoolsInfo(List<Map<String, Object>> standbyPoolsInfo)
  {
    this.standbyPoolsInfo = standbyPoolsInfo;
  }

  public List<Map<String, Object>> getStandbyPoolsInfo()
  {
    return standbyPoolsInfo;
  }

  public void setUsageSummary(Map<String, Object> usageSummary)
  {
    this.usageSummary = usageSummary;
  }

  public Map<String, Object> getUsageSummary()
  {
    return usageSummary;
  }

  public void setMemberLevelUsage(List<Map<String, Object>> memberLevelUsage)
  {
    this.memberLevelUsage = memberLevelUsage;
  }

  public List<Map<String, Object>> getMemberLevelUsage()
  {
    return memberLevelUsage;
  }
  
}
