package oracle.sysman.vt.central.model.search;

public interface ColumnAlias
{
  /********************************************************************************************************
   ****                                Request Column Alias starts
   *******************************************************************************************************/

  /**
   * Alias for Request Type
   */
  public static String REQ_REQUEST_TYPE         = "RequestType";
 
  /**
   * Alias for Source Binary Type
   */
  public static String REQ_SOURCE_BINARY_TYPE   = "SourceBinayType";

  /**
   * Alias for Source Binary Id
   */
  public static String REQ_SOURCE_BINARY_ID     = "SourceBinaryId";

  /**
   * ALIAS for Request Status
   */
  public static String REQ_REQUEST_STATUS       = "Status";

  /**
   * Alias for Ovm Manager Target Guid
   */
  public static String REQ_OVM_MANAGER_GUID  = "OvmManagerTargetGuid";

  /**
   * Alias for Destination Target Guid
   */
  public static String REQ_DEST_TARGET_GUID  = "DestTargetGuid";
  
  /********************************************************************************************************
   ****                                Request Column Alias ends
   *******************************************************************************************************/
  
  
  /********************************************************************************************************
  ****                                 VT performance Alias Starts
  *******************************************************************************************************/
  public static String VT_PERF_MEMUTIL = "MemoryUtil";
  
  public static String VT_PERF_CPUUTIL       = "CpuUtil";
  
  /********************************************************************************************************
   ****                                 VT performance Alias ends
   *******************************************************************************************************/
  
  
  /********************************************************************************************************
   ****                                 VT Target Starts
   *******************************************************************************************************/
  public static String VT_TARGET_STATUS           = "Status";
  
  /********************************************************************************************************
   ****                                 VT Target Ends
   *******************************************************************************************************/
  
}
