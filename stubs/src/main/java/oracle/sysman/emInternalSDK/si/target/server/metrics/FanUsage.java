// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class FanUsage {
    public FanUsage() {}
    public oracle.sysman.emInternalSDK.si.target.server.metrics.ComponentId getComponentId() { return new oracle.sysman.emInternalSDK.si.target.server.metrics.ComponentId(); }
    public java.lang.Number getRealPct() { return null; }
}
