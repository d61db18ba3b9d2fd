/*
 * Constant column alias strings that SearchProperty pairs with each search property, naming the
 * query column a filter applies to. The request status and target status constants share one alias
 * value.
 */
package oracle.sysman.ssa.cloud.model.admin.search;

public interface ColumnAlias
{

	public static final String	REQ_REQUEST_TYPE		= "RequestType";
	public static final String	REQ_SOURCE_BINARY_TYPE	= "SourceBinayType";
	public static final String	REQ_SOURCE_BINARY_ID	= "SourceBinaryId";
	public static final String	REQ_REQUEST_STATUS		= "Status";

	public static final String	REQ_DEST_TARGET_GUID	= "";

	public static final String	VT_PERF_MEMUTIL			= "MemoryUtil";
	public static final String	VT_PERF_CPUUTIL			= "CpuUtil";
	
	public static final String	VT_TARGET_STATUS		= "Status";

}
