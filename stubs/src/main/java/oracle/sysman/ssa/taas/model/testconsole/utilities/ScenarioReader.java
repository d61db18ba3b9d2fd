// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.testconsole.utilities;

public class ScenarioReader {
    public ScenarioReader() {}
    public ScenarioReader(java.io.InputStream zipScn) {}
    public java.lang.String buildScenarioEndCondition() { return null; }
    public java.lang.String buildScenarioEndConditionStr() { return null; }
    public java.lang.String buildVURampupStr() { return null; }
    public java.util.List getDynamicProfiles() { return new java.util.ArrayList<>(); }
    public java.lang.Object getFileContent(java.lang.String a0) { return null; }
    public oracle.sysman.ssa.taas.model.testconsole.utilities.RampupDetails getRampupConfiguration(int a0) { return null; }
    public oracle.oats.client.controller.Scenario getScenario() { return new oracle.oats.client.controller.Scenario(); }
    public java.util.List getScriptProfiles() { return new java.util.ArrayList<>(); }
    public boolean isHWE() { return false; }
    public java.util.List<oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting> readUrls(java.io.InputStream zipScn) { return new java.util.ArrayList<>(); }
    public boolean validateScenarioFile(java.io.InputStream is) { return false; }
}
