/*
 * Loads the details of one network into UI beans for a details page. initializeData takes the
 * shared networks page bean from the registry, then getNetworkDetails sets the read context for
 * the manager named in that bean and looks up the network by the bean's network ID. It converts
 * the first result's ports, VLAN ports and network profiles into bean lists that the getters
 * expose. The isOvm33Plus flag decides which VLAN form is filled: a tree item holding port beans,
 * or a list of segment beans. If setting the context or the lookup fails, a generic error message
 * is shown and the failure is logged.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class NetworkDetailsPageModel extends EMObject {
    private static final Logger LOGGER = Logger.getLogger(NetworkDetailsPageModel.class);

    /**
     * Supplies the manager name, the network ID and the isOvm33Plus flag; initializeData replaces
     * it with the registered instance.
     */
    private NetworksPageModelBean networksModelBean;

    /**
     * Filled only when isOvm33Plus is false; it is the same list object that becomes the children
     * of networkVlanInterfaces.
     */
    private List<NetworkPortConfigBean> vlanInterfaces;
    /**
     * Filled only when isOvm33Plus is true, with one bean for each segment of the network's VLAN
     * group.
     */
    private List<VLANSegmentBean> vlanInterfaces33;
    private List<NetworkPortConfigBean> ports;
    private List<NetworkProfileBean> networkProfiles;
    /**
     * Tree row that groups the VLAN port beans under the VLAN group name and segment; only set
     * when isOvm33Plus is false.
     */
    private VLANInterfacesTreeItem networkVlanInterfaces;

    public void setNetworksModelBean(NetworksPageModelBean networksModelBean) {
        this.networksModelBean = networksModelBean;
    }

    public NetworksPageModelBean getNetworksModelBean() {
        return networksModelBean;
    }

    public void setVlanInterfaces(List<NetworkPortConfigBean> vlanInterfaces) {
        this.vlanInterfaces = vlanInterfaces;
    }

    public List<NetworkPortConfigBean> getVlanInterfaces() {
        return vlanInterfaces;
    }

    public void setNetworkVlanInterfaces(VLANInterfacesTreeItem selectedVlanInterfaces) {
        this.networkVlanInterfaces = selectedVlanInterfaces;
    }

    public VLANInterfacesTreeItem getNetworkVlanInterfaces() {
        return networkVlanInterfaces;
    }

    public void setPorts(List<NetworkPortConfigBean> ports) {
        this.ports = ports;
    }

    public List<NetworkPortConfigBean> getPorts() {
        return ports;
    }

    @Override
    public void initializeData() {
        // This must run before getNetworkDetails, which reads the manager name and network ID from
        // this bean without a null check.
        this.networksModelBean =
                (NetworksPageModelBean) UIUtils.getRegisteredObject("vt_infrastructure_networksPageModelBean",
                                                                    true);
        getNetworkDetails();
    }

    private void getNetworkDetails() {
        // The read context is set before the manager call. If it fails, the error is shown but the
        // lookup still goes ahead.
        try {
            EMOVMIntegrationContext.setOMSReadContext(this.networksModelBean.getOvmMgrName(),
                                                      "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(), scex);
        }

        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager = factory.getNetworkManager();
        List<Network> nets = null;
        // The API takes a list of IDs, so a one-element list is passed and only the first returned
        // network is used.
        List<String> uuid = new ArrayList<String>(1);
        uuid.add(this.networksModelBean.getNetworkID());
        try {
            nets = nwManager.getNetworkDetails(uuid);
        } catch (VirtualizationException ex) {
            UIUtils.showErrorMessage(null,
                                     "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                     "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe(ex.getMessage(), ex);
        }
        Network network = null;
        List<Port> networkPorts = null;
        Port p;
        NetworkPortConfigBean bean = null;
        VLANInterfacesTreeItem rowData = null;
        BondPort bondPort = null;
        PortGroupBean pg = null;

        // A null or empty result, including the case where the lookup threw, leaves every list
        // field as it was.
        if (null != nets && !nets.isEmpty()) {
            network = nets.get(0);
            networkPorts = network.getPorts();
            if (null != networkPorts) {
                // The ports list is rebuilt on each call and sized to the number of ports.
                this.ports = new ArrayList<NetworkPortConfigBean>(networkPorts.size());
                for (Iterator i = networkPorts.iterator(); i.hasNext(); ) {
                    p = (Port) i.next();
                    // A bond port becomes a BondPortConfigBean holding a group bean for the bond
                    // itself plus one for each member, so a bond of two ports yields a bean with a
                    // two-element member list. Any other port becomes a plain
                    // NetworkPortConfigBean.
                    if (p instanceof BondPort) {
                        bondPort = (BondPort) p;
                        List<PortGroupBean> pgs = new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                        for (Port pt : bondPort.getBondPorts()) {
                            pg = new PortGroupBean(pt);
                            pgs.add(pg);
                        }
                        bean = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
                    } else {
                        bean = new NetworkPortConfigBean(new PortGroupBean(p));
                    }
                    this.ports.add(bean);
                }
            }

            // Reuses networkPorts for the VLAN ports. The whole VLAN block is skipped when there
            // are none, so both VLAN fields keep their earlier values.
            networkPorts = network.getVlanPorts();
            if (null != networkPorts && !networkPorts.isEmpty()) {
                if (!this.networksModelBean.isOvm33Plus()) {
                    this.vlanInterfaces = new ArrayList<NetworkPortConfigBean>();
                    rowData = new VLANInterfacesTreeItem(network.getVlanGroupName());
                    // The segment value is stored as text on the tree row.
                    rowData.setSegment(String.valueOf(network.getVlanSegment()));
                    for (Iterator i = networkPorts.iterator(); i.hasNext(); ) {
                        p = (Port) i.next();
                        if (p instanceof BondPort) {
                            bondPort = (BondPort) p;
                            List<PortGroupBean> pgs = new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
                            for (Port pt : bondPort.getBondPorts()) {
                                pg = new PortGroupBean(pt);
                                pgs.add(pg);
                            }
                            bean = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
                        } else {
                            bean = new NetworkPortConfigBean(new PortGroupBean(p));
                        }

                        this.vlanInterfaces.add(bean);
                    }
                    rowData.setChildren(this.vlanInterfaces);
                    this.networkVlanInterfaces = rowData;
                } else {
                    // On this path the VLAN ports are only tested for emptiness; the beans come
                    // from the segments of the EM VLAN group instead.
                    this.vlanInterfaces33 = new ArrayList<VLANSegmentBean>();
                    List<VlanSegment> segments = network.getEmVlanGroup().getVlanSegments();
                    for (VlanSegment vlanSegment : segments) {
                        this.vlanInterfaces33.add(new VLANSegmentBean(vlanSegment));
                    }
                }
            }

            // Each profile is copied field by field into a new bean, and its address arrays are
            // joined into display strings.
            List<NetworkProfile> netwrkProfiles =
                network.getNetworkProfiles();
            if (null != netwrkProfiles) {
                NetworkProfileBean np = null;
                this.networkProfiles = new ArrayList<NetworkProfileBean>(netwrkProfiles.size());
                for (int i = 0; i < netwrkProfiles.size(); i++) {
                    np = new NetworkProfileBean();
                    // The URN is stored as its toString form.
                    np.setUrn(netwrkProfiles.get(i).getUrn().toString());
                    np.setProfileName(netwrkProfiles.get(i).getName());
                    np.setDomainName(netwrkProfiles.get(i).getDomainName());
                    np.setGateway(fromArrayToString(netwrkProfiles.get(i).getGatewayAddresses()));
                    np.setDnsServer(fromArrayToString(netwrkProfiles.get(i).getDnsServerAddresses()));
                    np.setSubnetMask(netwrkProfiles.get(i).getSubnetMask());
                    this.networkProfiles.add(np);
                }
            }
        }
    }

    public void setNetworkProfiles(List<NetworkProfileBean> networkProfiles) {
        this.networkProfiles = networkProfiles;
    }

    public List<NetworkProfileBean> getNetworkProfiles() {
        return networkProfiles;
    }

    /**
     * Joins the addresses with ", " and no trailing separator, so {"a","b"} gives "a, b" and an
     * empty array gives "". The array must be non-null.
     */
    private String fromArrayToString(String[] addresses) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < addresses.length; i++) {
            sb.append(addresses[i]);
            // The separator is added after every element except the last.
            if (i < addresses.length - 1)
                sb.append(", ");
        }

        return sb.toString();
    }

    public void setVlanInterfaces33(List<VLANSegmentBean> vlanInterfaces33) {
        this.vlanInterfaces33 = vlanInterfaces33;
    }

    public List<VLANSegmentBean> getVlanInterfaces33() {
        return vlanInterfaces33;
    }
}
