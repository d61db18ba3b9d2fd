/*
 * Holds a physical volume's name and its logical volume nodes, and hands them out as a child list
 * tagged with the fixed type "pv".
 */
package oracle.sysman.si.host.view.common.storage.lvg;

import java.util.List;

public class PhysicalVolumeNode {

    private String name;
    
    private List<LogicalVolumeNode> logicalVols;
    
    public PhysicalVolumeNode(String name, List<LogicalVolumeNode> logicalVols) {
        this.name = name;
        this.logicalVols = logicalVols;
    }

    public String getName() {
        return name;
    }

    public List<LogicalVolumeNode> getChildren() {
        return logicalVols;
    }
    
    public String getType() {
        return "pv";
    }
}
