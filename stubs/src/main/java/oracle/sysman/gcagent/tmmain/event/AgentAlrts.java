// Stand-in for a class of the project's own package gcagent.tmmain.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.event;

public class AgentAlrts {
    public AgentAlrts() {}
    public static java.lang.Object buildAlert(oracle.sysman.emSDK.agent.TargetID targetId, oracle.sysman.emSDK.agent.alert.AlertDescription.AlertSeverity a1, java.util.Date timeDown, java.lang.Object a3, java.util.ArrayList<oracle.sysman.emSDK.agent.alert.AlertContext> alertContext) { return null; }
    public static void sendEvent(oracle.sysman.gcagent.tmmain.event.AgentEvents.EventPayloadStatus lastDown, oracle.sysman.emSDK.agent.TargetID agentTargetId) {}
}
