// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.oats.utilities.estimation;

public class SessionConfiguration {
    private oracle.oats.utilities.estimation.RampupConfiguration rampupConfiguration = new oracle.oats.utilities.estimation.RampupConfiguration();
    private final java.util.List<oracle.oats.utilities.estimation.ScriptConfiguration> scriptConfigurationList = new java.util.ArrayList<>();
    public SessionConfiguration() {}
    public void addScriptConfiguration(oracle.oats.utilities.estimation.ScriptConfiguration scc) { scriptConfigurationList.add(scc); }
    public oracle.oats.utilities.estimation.RampupConfiguration getRampupConfiguration() { return rampupConfiguration; }
    public java.util.List<oracle.oats.utilities.estimation.ScriptConfiguration> getScriptConfigurationList() { return scriptConfigurationList; }
    public void setRampupConfiguration(oracle.oats.utilities.estimation.RampupConfiguration rc) { this.rampupConfiguration = rc; }
}
