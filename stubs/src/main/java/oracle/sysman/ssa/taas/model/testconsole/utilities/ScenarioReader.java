// Stand-in for a class of the project's own package ssa.taas.model.testconsole.utilities (part 219) that is not in this source tree: it holds only the members this code uses; made from a scenario zip it reads the zip's files, and getFileContent answers a file's bytes by its name in the zip (null when the zip has none); the rest does no real work.
package oracle.sysman.ssa.taas.model.testconsole.utilities;

public class ScenarioReader {
    public ScenarioReader() {}
    private final java.util.Map<java.lang.String, byte[]> files = new java.util.HashMap<>();
    public ScenarioReader(java.io.InputStream zipScn) {
        try {
            java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(zipScn);
            for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n = zip.read(buf); n > 0; n = zip.read(buf)) out.write(buf, 0, n);
                files.put(e.getName(), out.toByteArray());
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public java.lang.String buildScenarioEndCondition() { return null; }
    public java.lang.String buildScenarioEndConditionStr() { return null; }
    public java.lang.String buildVURampupStr() { return null; }
    public java.util.List getDynamicProfiles() { return new java.util.ArrayList<>(); }
    public java.lang.Object getFileContent(java.lang.String a0) { return files.get(a0); }
    public oracle.sysman.ssa.taas.model.testconsole.utilities.RampupDetails getRampupConfiguration(int a0) { return null; }
    public oracle.oats.client.controller.Scenario getScenario() { return new oracle.oats.client.controller.Scenario(); }
    public java.util.List getScriptProfiles() { return new java.util.ArrayList<>(); }
    public boolean isHWE() { return false; }
    public java.util.List<oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting> readUrls(java.io.InputStream zipScn) { return new java.util.ArrayList<>(); }
    public boolean validateScenarioFile(java.io.InputStream is) { return false; }
}
