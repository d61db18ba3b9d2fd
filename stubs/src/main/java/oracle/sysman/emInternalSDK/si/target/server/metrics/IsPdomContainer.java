// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class IsPdomContainer {
    public IsPdomContainer() {}
    public int intValue() { return 0; }
}
