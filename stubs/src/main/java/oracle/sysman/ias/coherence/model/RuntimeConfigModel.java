// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence.model;

public class RuntimeConfigModel {
    public RuntimeConfigModel() {}
    public java.lang.String getCoherenceHome() { return null; }
    public java.lang.String getJamConsoleHost() { return null; }
    public java.lang.String getJamConsolePort() { return null; }
    public java.lang.String getJmxRemotePort() { return null; }
    public java.lang.String getStartScript() { return null; }
}
