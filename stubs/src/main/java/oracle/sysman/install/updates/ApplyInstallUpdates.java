// Stand-in for a class of the project's own package install.updates (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.updates;

public class ApplyInstallUpdates {
    public ApplyInstallUpdates() {}
    public boolean applyupdates(java.util.ArrayList agentoneoffs, java.lang.String downloadedLocation, java.lang.String agentH, java.lang.String a3) { return false; }
}
