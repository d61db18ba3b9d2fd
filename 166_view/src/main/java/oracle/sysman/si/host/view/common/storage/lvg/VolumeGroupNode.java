/*
 * Holds a volume group's name and its physical volume nodes; getChildren returns the stored list
 * itself, and getType always reports the fixed tag "lvg".
 */
package oracle.sysman.si.host.view.common.storage.lvg;

import java.util.List;

public class VolumeGroupNode {

    private String name;
    
    private List<PhysicalVolumeNode> physicalVolumes;
    
    public VolumeGroupNode(String name, List<PhysicalVolumeNode> physicalVolumes) {
        this.name = name;
        this.physicalVolumes = physicalVolumes;
    }

    public String getName() {
        return name;
    }
    
    public List<PhysicalVolumeNode> getChildren() {
        return physicalVolumes;
    }
    
    public String getType() {
        return "lvg";
    }

}
