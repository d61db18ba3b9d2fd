package oracle.sysman.ssa.cloud.model.admin.region.search;

/**
 * Represents the Column ALias names for
 * SSA members pages
 */
public interface SsaCloudadminMembersColumnAlias
{
  /**
   * Represents the IsAllocated column 
   */
  public static final String COLUMN_IS_ALLOCATED = "IsAllocated";
  
  /**
   * These aliases are attached to search properties and name the view attribute a filter applies
   * to.
   */
  public static final String COLUMN_MEMUTIL = "Memutil";
  public static final String COLUMN_CPUUTIL = "Cpuutil";
  public static final String COLUMN_SERVER_TYPE = "ServerType";
}
