// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.client.controller;

public class RampMonitor {
    public RampMonitor() {}
    public oracle.oats.client.controller.GroupData getGroupData() { return new oracle.oats.client.controller.GroupData(); }
    public oracle.oats.client.controller.ITrigger getRampTrigger() { return new oracle.oats.client.controller.ITrigger(); }
}
