// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class TestAssetDetails {
    public TestAssetDetails() {}
    public java.lang.String getScenarioEntityURN() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getTestAssetConfiguration() { return new java.util.HashMap<>(); }
}
