// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class UIMetadata {
    public UIMetadata() {}
    public java.util.List<oracle.sysman.emSDK.core.job.procedure.configuration.DisplayVariableZone> getDisplayVariableZones() { return new java.util.ArrayList<>(); }
}
