/*
 * Column alias strings that SearchProperty carries and VTOlvCentralUtil uses as view attribute
 * names.
 */
package oracle.sysman.vt.olvcentral.model.search;

public class ColumnAlias {

    public static final String VT_PERF_MEMUTIL = "MemoryUtil";
    public static final String VT_PERF_CPUUTIL = "CpuUtil";
    public static final String VT_TARGET_STATUS = "Status";
}
