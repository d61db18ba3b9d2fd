// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class Scenario {
    public Scenario() {}
    public java.lang.Object getExtension() { return null; }
    public java.lang.Object getName() { return null; }
    public oracle.oats.client.controller.RampMonitor getRampMonitor() { return new oracle.oats.client.controller.RampMonitor(); }
}
