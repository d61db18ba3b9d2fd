// Stand-in for a class of the project's own package si.host.view.common.storage.lvg (part 166) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.host.view.common.storage.lvg;

public class LogicalVolumeNode {
    public LogicalVolumeNode() {}
    public LogicalVolumeNode(java.lang.String a0, long occupiedSize) {}
}
