// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.utilities.estimation;

public class ScriptConfiguration {
    public ScriptConfiguration() {}
    public java.lang.String getScriptName() { return null; }
    public java.lang.Object getSystemName() { return null; }
    public void setIterationDelay(long a0) {}
    public void setLowerThinkTimeValue(long a0) {}
    public void setScriptName(java.lang.String a0) {}
    public void setSystemName(java.lang.Object a0) {}
    public void setTargetvuNum(long a0) {}
    public void setThinkTimeType(oracle.oats.utilities.estimation.ScriptConfiguration.ThinkTimeType type) {}
    public void setUpperThinkTimeValue(long a0) {}
    public enum ThinkTimeType {
        RANDOM, RECORDED, RECORDED_RANDOM;
    }
}
