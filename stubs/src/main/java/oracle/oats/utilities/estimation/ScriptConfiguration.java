// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.oats.utilities.estimation;

public class ScriptConfiguration {
    private java.lang.String scriptName;
    private java.lang.Object systemName;
    public ScriptConfiguration() {}
    public java.lang.String getScriptName() { return scriptName; }
    public java.lang.Object getSystemName() { return systemName; }
    public void setIterationDelay(long a0) {}
    public void setLowerThinkTimeValue(long a0) {}
    public void setScriptName(java.lang.String scriptName) { this.scriptName = scriptName; }
    public void setSystemName(java.lang.Object systemName) { this.systemName = systemName; }
    public void setTargetvuNum(long a0) {}
    public void setThinkTimeType(oracle.oats.utilities.estimation.ScriptConfiguration.ThinkTimeType type) {}
    public void setUpperThinkTimeValue(long a0) {}
    public enum ThinkTimeType {
        RANDOM, RECORDED, RECORDED_RANDOM;
    }
}
