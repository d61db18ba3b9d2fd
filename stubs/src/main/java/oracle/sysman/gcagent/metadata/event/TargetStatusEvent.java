// Stand-in for a class of the project's own package gcagent.metadata.event (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.event;

public class TargetStatusEvent {
    public TargetStatusEvent() {}
    public oracle.sysman.gcagent.metadata.event.TargetStatusEvent.TargetStatusChange getStatusChange() { return null; }
    public oracle.sysman.gcagent.metadata.event.Target getTarget() { return new oracle.sysman.gcagent.metadata.event.Target(); }
    public enum TargetStatusChange {
        TARGET_RESPONSE_DOWN, TARGET_RESPONSE_UP;
    }
}
