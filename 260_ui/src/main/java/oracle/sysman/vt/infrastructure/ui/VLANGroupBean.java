package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;

/**
 * Bean for display VLAN Groups
 */
public class VLANGroupBean {
  /** The name of the VLAN Group */
  private String vlanGroupName;
  
  /** A description of the VLAN Group */
  private String description;

  /** Whether the VLAN Group is used */
  private boolean isUsed;

  /** The ids of the VLAN Segments of this VLAN group that are used by a network */
  private List<Integer> usedSegments;
  
  /** The list of IDs the VLAN Group is composed of */
  private List<Integer> vlanIDs;
  
  public VLANGroupBean() {
    vlanIDs = new ArrayList<Integer>();
    usedSegments = new ArrayList<Integer>();
  }

  /**
   * Builds the display bean from a VlanGroup. Duplicate segment IDs are dropped. A segment counts
   * as used when its network name is non-null and non-empty, and isUsed is true if any segment is
   * used. Example: segments 10, 10 and 20, with a network only on 20, give vlanIDs [10, 20],
   * usedSegments [20] and isUsed true.
   */
  public VLANGroupBean(VlanGroup vg) {
    this.vlanGroupName = vg.getVlanGroupName();
    this.description = vg.getVlanGroupDescription();
    vlanIDs = new ArrayList<Integer>();
    usedSegments = new ArrayList<Integer>();
    this.setIsUsed(false);
    for (VlanSegment vs : vg.getVlanSegments()) {
      if (!vlanIDs.contains(vs.getId())) vlanIDs.add(vs.getId());
      if (vs.getNetworkName() != null && !vs.getNetworkName().isEmpty() && !usedSegments.contains(vs.getId())) {
        usedSegments.add(vs.getId());
        this.setIsUsed(true);
      }
    }
  }
  
  /**
   * Set the name of the VLAN Group
   * @param vlanGroupName
   */
  public void setVlanGroupName(String vlanGroupName) {
    this.vlanGroupName = vlanGroupName;
  }

  /**
   * Returns the name of the VLAN Group
   * @return
   */
  public String getVlanGroupName() {
    return vlanGroupName;
  }

  /**
   * Sets the description of the VLAN Group
   * @param description
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns the description of the VLAN Group
   * @return
   */
  public String getDescription() {
    return description;
  }

  public void setIsUsed(boolean isUsed) {
    this.isUsed = isUsed;
  }

  public boolean getIsUsed() {
    return isUsed;
  }

  public void setUsedSegments(List<Integer> usedSegments) {
    this.usedSegments = usedSegments;
  }

  public List<Integer> getUsedSegments() {
    return usedSegments;
  }

  public void setVlanIDs(List<Integer> vlanIDs) {
    this.vlanIDs = vlanIDs;
  }

  public List<Integer> getVlanIDs() {
    return vlanIDs;
  }

  /**
   * Unlike the constructor, this appends without checking for duplicates.
   */
  public void addVlanID(Integer id) {
    vlanIDs.add(id);
  }

}
