// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class NodeType {
    public static final oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeType PARENT = new oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeType();
    public NodeType() {}
    public static java.lang.Object getLevel() { return null; }
}
