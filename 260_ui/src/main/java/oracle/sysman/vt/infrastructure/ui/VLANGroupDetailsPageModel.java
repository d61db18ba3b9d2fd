package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.BondPort;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanSegment;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Page model for the VLAN group details page. It loads the ports and segments of the group
 * selected in NetworksPageModelBean.
 */
public class VLANGroupDetailsPageModel extends EMObject {
  private static final Logger LOGGER = Logger.getLogger(VLANGroupDetailsPageModel.class);
  
  private NetworksPageModelBean networksModelBean;
  private List<NetworkPortConfigBean> ports;
  private List<VLANSegmentBean> segments;

  @Override
  public void initializeData() {
    getVlanGroupDetails();
  }

  /**
   * Set the NetworkPageModelBean associated with this page model
   * @param networksModelBean
   */
  public void setNetworksModelBean(NetworksPageModelBean networksModelBean) {
    this.networksModelBean = networksModelBean;
  }

  /**
   * Get the NetworksPageModelBean associated with this page model
   * @return
   */
  public NetworksPageModelBean getNetworksModelBean() {
    return networksModelBean;
  }

  /**
   * Set a list of Ports that are in use by a Network Group
   * @param ports
   */
  public void setPorts(List<NetworkPortConfigBean> ports) {
    this.ports = ports;
  }

  /**
   * Returns the list of used ports
   * @return
   */
  public List<NetworkPortConfigBean> getPorts() {
    return ports;
  }

  /**
   * Set a list of segments that are in use by a Network Group
   * @param segments
   */
  public void setSegments(List<VLANSegmentBean> segments) {
    this.segments = segments;
  }

  /**
   * Returns a list of the segments in use by the Network group
   * @return
   */
  public List<VLANSegmentBean> getSegments() {
    return segments;
  }
  
  /**
   * Reads the group through the selected Oracle VM Manager. Errors from either the context setup
   * or the lookup show a generic error message and are logged; a lookup error ends the method.
   */
  private void getVlanGroupDetails() {
    networksModelBean = (NetworksPageModelBean)UIUtils.getRegisteredObject("vt_infrastructure_networksPageModelBean", true);
    try {
        // The read context must be set before NetworkManager is used, so that queries go to this
        // manager.
        EMOVMIntegrationContext.setOMSReadContext(networksModelBean.getOvmMgrName(), "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
        UIUtils.showErrorMessage(null,
                                 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_MSG");
        LOGGER.severe(scex.getMessage(), scex);
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;
    nwManager = factory.getNetworkManager();
    NetworkPortConfigBean bean = null;
    BondPort bondPort = null;
    VlanGroup vg = null;
    try {
      // The group is identified by the VLAN group name held in the networks page model.
      vg = nwManager.getVlanGroupDetails(networksModelBean.getVlangroup());
    } catch (VirtualizationException ex) {
        UIUtils.showErrorMessage(null,
                                 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_ERROR_MSG");
        LOGGER.severe(ex.getMessage(), ex);
        return;
    }
 // loop through ports
    ports = new ArrayList<NetworkPortConfigBean>(vg.getPorts().size());
    for (Port p : vg.getPorts()) {
      // if a bond port create BondPortConfigBean, else create a NetworkPortConfigBean
      if (p instanceof BondPort) {
        bondPort = (BondPort)p;
        List<PortGroupBean> pgs = new ArrayList<PortGroupBean>(bondPort.getBondPorts().size());
        for (Port pt : bondPort.getBondPorts()) {
          PortGroupBean pg = new PortGroupBean(pt);
          pgs.add(pg);
        }
        bean = new BondPortConfigBean(new PortGroupBean(bondPort), pgs);
      } else {
        bean = new NetworkPortConfigBean(new PortGroupBean(p));
      }
      ports.add(bean);
    }

    segments = new ArrayList<VLANSegmentBean>();
    // loop through segments
    for (VlanSegment s : vg.getVlanSegments()) {
      // create a new VLANSegmentBean
      VLANSegmentBean v = new VLANSegmentBean(s);
      // The network name is copied as given and may be null or empty for an unused segment.
      v.setNetwork(s.getNetworkName());
      segments.add(v);
    }
  }
  
}
