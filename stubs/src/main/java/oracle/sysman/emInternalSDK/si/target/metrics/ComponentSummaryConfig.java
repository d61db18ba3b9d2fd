// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentSummaryConfig {
    private java.lang.Number installedComponents;
    private java.lang.Number maxComponents;
    private java.lang.String physicalClass;
    public ComponentSummaryConfig() {}
    public java.lang.Number getInstalledComponents() { return installedComponents; }
    public java.lang.Number getMaxComponents() { return maxComponents; }
    public java.lang.String getPhysicalClass() { return physicalClass; }
    public void setInstalledComponents(java.lang.Number installedComponents) { this.installedComponents = installedComponents; }
    public void setMaxComponents(java.lang.Number maxComponents) { this.maxComponents = maxComponents; }
    public void setPhysicalClass(java.lang.String physicalClass) { this.physicalClass = physicalClass; }
}
