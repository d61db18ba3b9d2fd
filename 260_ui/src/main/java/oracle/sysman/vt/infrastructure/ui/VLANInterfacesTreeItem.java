/*
 * Holds one VLAN-level node of a VLAN interfaces tree: a name, a description, a selected segment
 * with its choices, and NetworkPortConfigBean children. The port-specific getters return fixed
 * blank values, so this node reports no port details of its own.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.List;

import javax.faces.model.SelectItem;

/**
 *
 * <br>Implementation Notes : <br>
 * Bean used to store and render VLAN interfaces tree
 *
 *
 */
public class VLANInterfacesTreeItem {

    private String portName;    
    private String description;
    private String segment;    
    private List<NetworkPortConfigBean> children;
    private List<SelectItem> segments;
    /**
     * Kept only as set; nothing in this class derives it.
     */
    private String vlanGrpUUID;

    public VLANInterfacesTreeItem() {
    }
    
    public VLANInterfacesTreeItem(String name){
        portName = name;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getSegment() {
        return segment;
    }

    public void setChildren(List<NetworkPortConfigBean> children) {
        this.children = children;
    }

    public List<NetworkPortConfigBean> getChildren() {
        return children;
    }

    public void setSegments(List<SelectItem> segments) {
        this.segments = segments;
    }

    public List<SelectItem> getSegments() {
        return segments;
    }
    
    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
    
    /**
     * Always false; together with isBondPort this marks the node as neither a port nor a bond
     * port.
     */
    public boolean isPortNode(){
        return false;
    }
    
    /**
     * Returns an empty string, as do the other address getters; getMtu returns null.
     */
    public String getMacAddress(){
        return "";
    }
    
    public String getAddressType(){
        return "";
    }
    
    public String getIpAddress(){
        return "";
    }
    
    public String getNetmask(){
        return "";
    }
    
    public String getBondingMode(){
        return "";
    }
    
    public Integer getMtu(){
        return null;
    }
    
    public boolean isBondPort(){
        return false;
    }

  public void setVlanGrpUUID(String vlanGrpUUID) {
    this.vlanGrpUUID = vlanGrpUUID;
  }

  public String getVlanGrpUUID() {
    return vlanGrpUUID;
  }
}
