// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class PdomConfig {
    public PdomConfig() {}
    public java.lang.Number getIsConfigured() { return null; }
    public java.lang.String getPdomName() { return null; }
    public java.lang.String getPdomUuid() { return null; }
}
