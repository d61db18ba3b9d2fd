// Stand-in for a class of the project's own package si.networking.jobs (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.networking.jobs;

public class NetworkEventProcessor {
    public NetworkEventProcessor() {}
    public static java.lang.Object getCapability(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, oracle.sysman.emSDK.core.target.ManageableEntity me, java.lang.String a2) { return null; }
    public static boolean isStorage(oracle.sysman.si.common.jobs.event.SiEventProcessContext ctx, oracle.sysman.emSDK.core.target.ManageableEntity me) { return false; }
}
