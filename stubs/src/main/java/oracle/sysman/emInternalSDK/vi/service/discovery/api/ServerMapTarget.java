// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class ServerMapTarget {
    public ServerMapTarget() {}
    public ServerMapTarget(java.lang.String a0) {}
    public void setAgentUrl(java.lang.String a0) {}
}
