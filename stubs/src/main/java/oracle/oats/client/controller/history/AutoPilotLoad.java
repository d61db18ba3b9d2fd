// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller.history;

public class AutoPilotLoad extends oracle.oats.client.controller.history.AutoPilotStart {
    public AutoPilotLoad() {}
    public oracle.oats.client.controller.history.Scenario getScenario() { return new oracle.oats.client.controller.history.Scenario(); }
}
