// Stand-in for a class of the project's own package gcagent.util.config (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.config;

public class ReloadListener {
    public ReloadListener() {}
    public void onReload(java.util.Properties oldProperties, java.util.Properties newProperties) {}
}
