// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMTestResult {
    private java.lang.String targetName;
    private java.lang.String targetType;
    public EMTestResult() {}
    public EMTestResult(java.lang.String targetName, java.lang.String targetType, int a2, java.lang.String a3, java.lang.Exception a4) { this.targetName = targetName; this.targetType = targetType; }
    public java.lang.String getError() { return null; }
    public int getExitCode() { return 0; }
    public java.lang.String getOutput() { return null; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
    public boolean isTestFailed() { return false; }
    public boolean isTestPass() { return false; }
}
