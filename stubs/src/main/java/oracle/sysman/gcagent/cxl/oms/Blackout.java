// Stand-in for a class of the project's own package gcagent.cxl.oms (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl.oms;

public class Blackout extends oracle.sysman.emSDK.agent.client.TMBlackout {
    public Blackout() {}
}
