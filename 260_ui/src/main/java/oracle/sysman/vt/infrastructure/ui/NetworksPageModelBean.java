/*
 * Holds the state of a networks page: the selected VLAN group and network, the network being
 * edited, job name and URL, the confirmation flag, and the network and VLAN group lists the view
 * binds to. initializeData checks the manager's version and uses the result to choose the label
 * for the VLAN section. reset and handleDisclosureEvent both rerun that step. The manager name
 * comes from the request parameter when one is present and otherwise from the last stored value,
 * so getOvmMgrName decides which manager the version check reads.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

/**
 * Backing bean for OVM Networks page.
 */
public class NetworksPageModelBean extends EMObject {

    private static final Logger LOGGER = Logger.getLogger(NetworksPageModelBean.class);
    private String vlangroup;
    private String network;
    private String networkID;
    private boolean editTarget;
    private NetworkSummaryBean networkTarget;
    private String ovmMgrName;
    private String ovmMgrType;
    private String jobName;
    private String jobUrl;
    private boolean showJobConfirmation;
    private boolean ovm33Plus;
    private String vlanlabel;
    private String qosName;
    private List<NetworkSummaryBean> networks;
    private List<VLANGroupBean> vlanGroups;

    /**
     * Default constructor.
     */
    public NetworksPageModelBean() {
    }

    public void setVlangroup(String vlangroup) {
        this.vlangroup = vlangroup;
    }

    public String getVlangroup() {
        return vlangroup;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.sysman.emSDK.model.EMObject#initializeData()
     */
    @Override
    public void initializeData() {
        super.initializeData();
        try {
            // compareOVMManagerVersion gives a value of 0 or more when the named manager is at
            // 3.3.1 or later, so a 3.3.1 manager itself counts. If the call throws, the flag keeps
            // its earlier value (false on a new bean) and the error is only logged.
            setOvm33Plus(VtServiceUtil.compareOVMManagerVersion(getOvmMgrName(), "oracle_vm_manager", "3.3.1") >= 0);
        } catch (Exception e) {
            LOGGER.severe("Error getting ovm manager version  version", e);
        }

        // Picks the VLAN section label from one message bundle: the VLAN_INTERFACES key for 3.3.1
        // and later, and VLAN_GROUPS otherwise.
        if (ovm33Plus) {
            setVlanlabel(UIUtils.getResourceValue(
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VLAN_INTERFACES"));
        } else {
            setVlanlabel(UIUtils.getResourceValue(
                    "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VLAN_GROUPS"));
        }
    }

    /**
     * Setter for Network to be edited.
     * 
     * @param networkTarget Network to be edited.
     */
    public void setNetworkTarget(NetworkSummaryBean networkTarget) {
        this.networkTarget = networkTarget;
    }

    /**
     * Getter for Network to be edited.
     * 
     * @return Network summary.
     */
    public NetworkSummaryBean getNetworkTarget() {
        return networkTarget;
    }

    /**
     * Set flag for running Edit Dialog Job.
     * 
     * @param editTarget
     *            boolean
     */
    public void setEditTarget(boolean editTarget) {
        this.editTarget = editTarget;
    }

    /**
     * Getter for flag of running Edit Dialog Job.
     * 
     * @return boolean 
     */
    public boolean isEditTarget() {
        return editTarget;
    }


    /**********************************************************
     * Getter for Address types.
     * @return list of address type
     **********************************************************/
    public List<SelectItem> getAddressTypes() {
        // Builds a new list on each call with three choices in a fixed order. The item value
        // (None, Dynamic, Static) is what gets bound and the label is what the user sees, so
        // Dynamic displays as DHCP. None matches the default addressType in PortGroupBean.
        List<SelectItem> addressTypes = new ArrayList<SelectItem>();
        SelectItem item = new SelectItem("None");
        item.setLabel("None");
        addressTypes.add(item);

        item = new SelectItem("Dynamic");
        item.setLabel("DHCP");
        addressTypes.add(item);

        item = new SelectItem("Static");
        item.setLabel("STATIC");
        addressTypes.add(item);

        return addressTypes;
    }

    /**********************************************************
     * Getter for Bonding types.
     * @return List of bonding types
     **********************************************************/
    public List<SelectItem> getBondingTypes() {
        // Uses the same value-and-label pattern as getAddressTypes: the full names are bound and
        // shorter labels are displayed. The first value, Active Backup, matches the default
        // bondingMode in PortGroupBean.
        List<SelectItem> bondingTypes = new ArrayList<SelectItem>();
        SelectItem item = new SelectItem("Active Backup");
        item.setLabel("Active-Backup");
        bondingTypes.add(item);

        item = new SelectItem("Adaptive Load Balancing");
        item.setLabel("Load Balancing");
        bondingTypes.add(item);

        item = new SelectItem("Dynamic Link Aggregation");
        item.setLabel("Link Aggregation");
        bondingTypes.add(item);
        return bondingTypes;
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }

    public String getNetworkID() {
        return networkID;
    }


    public String getOvmMgrName() {
        // A non-empty target name from the request parameter overwrites the stored name. On null
        // or an empty string the previously stored name is returned, which may itself be null.
        String ovmMgrName = UIUtils.getTargetNameFromParam();
        if (null != ovmMgrName && !"".equals(ovmMgrName)) {
            this.ovmMgrName = ovmMgrName;
        }
        return this.ovmMgrName;
    }


    public void setOvmMgrName(String ovmMgrName) {
        this.ovmMgrName = ovmMgrName;
    }

    public void setOvmMgrType(String ovmMgrType) {
        this.ovmMgrType = ovmMgrType;
    }

    public String getOvmMgrType() {
        // Returns the fixed manager type string, the same one initializeData passes to the version
        // comparison.
        return "oracle_vm_manager";
    }


    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobUrl(String jobUrl) {
        this.jobUrl = jobUrl;
    }

    public String getJobUrl() {
        return jobUrl;
    }

    /**
     * Set flag for displaying confirmation form.
     * 
     * @param showJobConfirmation
     *            boolean
     */
    public void setShowJobConfirmation(boolean showJobConfirmation) {
        this.showJobConfirmation = showJobConfirmation;
    }

    public boolean isShowJobConfirmation() {
        return showJobConfirmation;
    }

    /**
     * Reruns initializeData, which recomputes the version flag and VLAN label here. The selection,
     * list and job fields held by this bean are not touched by it.
     */
    public void reset() {
        this.initializeData();
    }

    public void handleDisclosureEvent(DisclosureEvent disclosureEvent) {
        // Any disclosure change, whether opening or closing, triggers reset, so the VLAN label
        // follows the manager currently named in the request.
        reset();
    }

    protected void finalize() throws Throwable {
        super.finalize();
        showJobConfirmation = false;
    }


    public void setNetworks(List<NetworkSummaryBean> networks) {
        this.networks = networks;
    }

    public List<NetworkSummaryBean> getNetworks() {
        return networks;
    }

    public void setVlanGroups(List<VLANGroupBean> vlanGroups) {
        this.vlanGroups = vlanGroups;
    }

    public List<VLANGroupBean> getVlanGroups() {
        return vlanGroups;
    }

    public void setQosName(String qosName) {
        this.qosName = qosName;
    }

    public String getQosName() {
        return qosName;
    }


    public void setOvm33Plus(boolean ovm33Plus) {
        this.ovm33Plus = ovm33Plus;
    }

    public boolean isOvm33Plus() {
        return ovm33Plus;
    }

    public void setVlanlabel(String vlanlabel) {
        this.vlanlabel = vlanlabel;
    }

    public String getVlanlabel() {
        return vlanlabel;
    }
}
