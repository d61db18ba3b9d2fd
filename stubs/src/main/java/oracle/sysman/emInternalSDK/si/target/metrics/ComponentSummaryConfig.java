// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentSummaryConfig {
    public ComponentSummaryConfig() {}
    public java.lang.Number getInstalledComponents() { return null; }
    public java.lang.Number getMaxComponents() { return null; }
    public java.lang.String getPhysicalClass() { return null; }
}
