// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel.nodeInfo (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class ComponentType {
    public ComponentType() {}
}
