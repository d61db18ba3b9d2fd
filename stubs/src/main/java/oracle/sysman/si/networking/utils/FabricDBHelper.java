// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.networking.utils;

public class FabricDBHelper {
    public FabricDBHelper() {}
    public static oracle.sysman.emSDK.core.target.ManageableEntity getFabricManageableEntity(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, java.lang.String fabGuid) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
}
