// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class WorkloadUtils {
    public WorkloadUtils() {}
    public static java.lang.String getExecutableInstGuid(java.lang.String serviceTemplateId) { return null; }
    public static java.lang.String getServiceTemplateGuid(java.lang.String configGUID) { return null; }
    public static java.util.List<oracle.sysman.ssa.cloudapi.dbaas.utils.Workload> getWorkLoadsForPlatformTemplateAPI(java.lang.String context) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.ssa.common.model.workload.api.WorkLoad> getWorkLoadsForTemplate(java.lang.String serviceTemplateGUID) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
}
