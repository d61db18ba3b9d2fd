// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.config;

public class TMClientAuditor {
    public TMClientAuditor() {}
    public void logEvent(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String[] a4) {}
}
