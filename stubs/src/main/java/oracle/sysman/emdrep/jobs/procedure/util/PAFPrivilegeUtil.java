// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.util;

public class PAFPrivilegeUtil {
    public PAFPrivilegeUtil() {}
    public static boolean hasFullJobPermission(java.lang.String instanceId) { return false; }
    public static boolean hasLaunchDPPermission(java.lang.String procedureId) { return false; }
    public static boolean hasManageJobPermission(java.lang.String instanceId) { return false; }
}
