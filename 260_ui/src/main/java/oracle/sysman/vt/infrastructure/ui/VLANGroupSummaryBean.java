/*
 * Holds one VLAN group together with its port and segment summaries and a list of further
 * summaries of the same type; all three lists start empty, so the add methods work at once.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

public class VLANGroupSummaryBean {
    private VLANGroupBean vlanGroup;
    private List<PortSummaryBean> ports         = new ArrayList<PortSummaryBean>();
    private List<VLANSegmentBean> vlanSegments = new ArrayList<VLANSegmentBean>();
    /**
     * Nested summaries of this same type, so one bean can group others.
     */
    private List<VLANGroupSummaryBean> vlanList = new ArrayList<VLANGroupSummaryBean>();
    
    public void setVlanGroup(VLANGroupBean vlanGroup) {
        this.vlanGroup = vlanGroup;
    }

    public VLANGroupBean getVlanGroup() {
        return vlanGroup;
    }

    public void setPorts(List<PortSummaryBean> ports) {
        this.ports = ports;
    }

    public List<PortSummaryBean> getPorts() {
        return ports;
    }

    public void setVlanList(List<VLANGroupSummaryBean> vlanList) {
        this.vlanList = vlanList;
    }

    public List<VLANGroupSummaryBean> getVlanList() {
        return vlanList;
    }
    
    /**
     * Adds through the getter, so the port goes into whichever list setPorts last installed.
     */
    public void addPort(PortSummaryBean port){
        this.getPorts().add(port);
    }
    
    public void addVlan(VLANGroupSummaryBean vlan){
        this.getVlanList().add(vlan);
    }

    public void setVlanSegments(List<VLANSegmentBean> vlanSegments) {
        this.vlanSegments = vlanSegments;
    }

    public List<VLANSegmentBean> getVlanSegments() {
        return vlanSegments;
    }
    
    public void addVlanSegment(VLANSegmentBean vlanSegment){
        this.getVlanSegments().add(vlanSegment);
    }

}
