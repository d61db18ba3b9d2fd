// Stand-in for a class of the project's own package si.common.jobs.event (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class DefaultProcessEventJobHelper {
    public DefaultProcessEventJobHelper() {}
    public static void addTargets(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.util.Set<oracle.sysman.emSDK.core.target.ManageableEntity> tocreateEntities, oracle.sysman.emSDK.core.target.ManageableEntity src, java.lang.Object a3, java.lang.String assocTypeToWait) {}
    public static void refreshTarget(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, oracle.sysman.emSDK.core.target.ManageableEntity src, java.util.List<java.lang.String> a2) {}
    public static void removeTargets(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.util.Set<oracle.sysman.emSDK.core.target.ManageableEntity> todestroyEntities) {}
}
