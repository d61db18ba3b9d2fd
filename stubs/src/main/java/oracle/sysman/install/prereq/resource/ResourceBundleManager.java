// Stand-in for a class of the project's own package install.prereq.resource (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.prereq.resource;

public class ResourceBundleManager {
    public ResourceBundleManager() {}
    public static java.lang.String getString(java.lang.String a0) { return null; }
}
