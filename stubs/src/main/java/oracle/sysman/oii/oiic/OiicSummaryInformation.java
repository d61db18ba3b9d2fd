// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiic;

public class OiicSummaryInformation {
    public OiicSummaryInformation() {}
    public java.util.List getComponentsForInstall() { return new java.util.ArrayList<>(); }
    public java.util.Map getVolumeDetailsLocal() { return new java.util.HashMap<>(); }
}
