/*
 * Backs the network step of the guest VM edit flow: on construction it reads the general page
 * model from page-flow scope and, only when that model reports the guest info was retrieved, fills
 * the backend-network and interface-type choice lists and creates the new-interface bean and the
 * two selector message beans. The interface list itself is not loaded here; it arrives through its
 * setter, and EditGVMNetworkView adds and removes beans in that same list. Failures while setting
 * the read context, listing networks or reading QoS data are shown as page errors and logged, and
 * loading continues with whatever was collected. When the guest info was not retrieved, the lists
 * and beans built here stay null.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.selector.NetworkSelectorMessageBean;
import oracle.sysman.vt.infrastructure.ui.selector.VNICSelectorMessageBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.common.util.QosUtil;

public class EditGVMNetworkPageModel
{
  private static final Logger LOGGER = Logger.getLogger(EditGVMNetworkPageModel.class);

  /**
   * Value of the "Any" interface-type option, and the value that validation in the view rejects,
   * alongside null, for the MAC and the network of a new interface.
   */
  public static final String ANY = "";

  /**
   * Rows of the interface table; the view finds the selected row by matching the row key against
   * each bean's MAC.
   */
  private List<GVMNetworkInterfaceBean> gvmInterfacesList;

  private List<SelectItem> availableNetworks;

  private List<SelectItem> availableInterfaceTypes;

  private List<SelectItem> availableMACAddresses;

  /**
   * Starts true, so Delete stays disabled until a row is selected; the view sets it back to true
   * after a delete.
   */
  private boolean disableDeleteInterfaceBtn = true;

  private boolean disableCreateInterfaceBtn = false;

  /**
   * Bean bound to the create-interface dialog; the view appends this same instance to the
   * interface list on success and then replaces it with a fresh bean.
   */
  private GVMNetworkInterfaceBean newInterface;

  private VNICSelectorMessageBean vnicMessageBean;

  private NetworkSelectorMessageBean networkMessageBean;

  private EditGVMGeneralPageModel generalModel;

  public EditGVMNetworkPageModel()
  {
    initializeData();
  }

  private void initializeData()
  {
    // Must run first, because its retrieval flag decides whether any of the loading below happens.
    generalModel = (EditGVMGeneralPageModel) AdfUtil.resolveVariable("pageFlowScope.editGVMGeneralPageModelBean");
    // if the GVM info was not retrieved, don't show anything
    if (generalModel.isGvmInfoRetrieved())
    {
      String ovmMgrName = (String) AdfUtil.resolveVariable("pageFlowScope.ovmMgrName");
      String gvmName = ((String) AdfUtil.resolveVariable("pageFlowScope.gvmName"));

      try
      {
        // Sets the read context for the guest target before the network manager is queried; on
        // failure the error is shown but loading still goes on.
        EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
      }
      catch (EMOVMCommunicationServiceException scex)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
            "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_SET_CONTEXT");
        LOGGER.severe(scex.getMessage(), scex);
      }

      NetworkManagerFactory nmFactory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;

      networkManager = nmFactory.getNetworkManager();
      List<Network> networks = null;
      SelectItem si = null;

      try
      {
        // If this throws, networks stays null and the loop below is skipped, so the network list
        // ends up empty rather than null.
        networks = networkManager.getNetworks();
      }
      catch (VirtualizationException e)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
            "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_NETWORK_INFO");
        LOGGER.severe(e.getMessage(), e);
      }

      availableNetworks = new ArrayList<SelectItem>();
      if (networks != null)
      {
        for (Network n : networks)
        {
          // Only networks flagged for virtual machine use are offered, with the network name as
          // both label and value.
          if (n.isVirtualMachine())
          {
            si = new SelectItem();
            si.setLabel(n.getNetworkName());
            si.setValue(n.getNetworkName());
            availableNetworks.add(si);
          }
        }
      }

      // Reuses an existing list instance by clearing it instead of allocating a new one.
      if (availableInterfaceTypes != null)
        availableInterfaceTypes.clear();
      else
        availableInterfaceTypes = new ArrayList<SelectItem>();

      // always add one 'Any' to the available network types, so that nothing is chosen by default for network type
      {
        si = new SelectItem();
        si.setLabel(UIUtils.getResourceValue("oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
            "ANY_NETWORK_TYPE"));
        si.setValue(ANY);
        availableInterfaceTypes.add(si);
      }

      // Maps known QoS names to message keys for localized labels; a name not in this map is
      // looked up with a null key.
      HashMap<String, String> locale_val = new HashMap<String, String>();
      locale_val.put("Internet Routable", "INTERNET_ROUTABLE");
      locale_val.put("Non Internet Routable", "NON_INTERNET_ROUTABLE");
      locale_val.put("RFC1918", "RFC1918");

      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();

      try
      {
        OracleConnection conn = (OracleConnection) eCtx.getConnection();
        // QoS entries come over the current execution context's connection; a SQLException keeps
        // the items already added, at least the "Any" entry.
        ArrayList<NetworkQosObject> nwQosList = QosUtil.getNetworkQos(conn);
        Iterator<NetworkQosObject> i = nwQosList.iterator();

        while (i.hasNext())
        {
          String qosName = i.next().getName();
          String qosLocaleName = UIUtils.getResourceValue("oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg",
              locale_val.get(qosName));

          si = new SelectItem();
          // Falls back to the raw QoS name when the lookup returns an empty string; the option
          // value is always the raw name, so the chosen value does not depend on the locale.
          si.setLabel(qosLocaleName.equals("") ? qosName : qosLocaleName);
          si.setValue(qosName);
          availableInterfaceTypes.add(si);
        }
      }
      catch (SQLException sqex)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.vmmanagement.ui.VtVmmanagementUiMsg",
            "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_GET_NETWORK_QOS_INFO");
        LOGGER.severe(sqex.getMessage(), sqex);
      }

      newInterface = new GVMNetworkInterfaceBean();

      // Both selector message beans carry the manager name read from page-flow scope; the view
      // later fills the VNIC bean's used-MAC map and sets the network bean's type.
      vnicMessageBean = new VNICSelectorMessageBean();
      vnicMessageBean.setOvmMgrName(ovmMgrName);
      networkMessageBean = new NetworkSelectorMessageBean();
      networkMessageBean.setOvmMgrName(ovmMgrName);
    }
  }

  public void setGvmInterfacesList(List<GVMNetworkInterfaceBean> gvmInterfacesList)
  {
    this.gvmInterfacesList = gvmInterfacesList;
  }

  public List<GVMNetworkInterfaceBean> getGvmInterfacesList()
  {
    return gvmInterfacesList;
  }

  public List<SelectItem> getAvailableNetworks()
  {
    return availableNetworks;
  }

  public List<SelectItem> getAvailableInterfaceTypes()
  {
    return availableInterfaceTypes;
  }

  public List<SelectItem> getAvailableMACAddresses()
  {
    return availableMACAddresses;
  }

  public void setDisableDeleteInterfaceBtn(boolean disableDeleteInterfaceBtn)
  {
    this.disableDeleteInterfaceBtn = disableDeleteInterfaceBtn;
  }

  public boolean isDisableDeleteInterfaceBtn()
  {
    return disableDeleteInterfaceBtn;
  }

  public void setDisableCreateInterfaceBtn(boolean disableCreateInterfaceBtn)
  {
    this.disableCreateInterfaceBtn = disableCreateInterfaceBtn;
  }

  public boolean isDisableCreateInterfaceBtn()
  {
    return disableCreateInterfaceBtn;
  }

  /**
   * Returns the count as a string, and "0" when the list was never built because the guest info
   * was not retrieved.
   */
  public String getNumOfAvailableBackendNetworks()
  {
    if (availableNetworks != null)
    {
      return String.valueOf(availableNetworks.size());
    }
    return "0";
  }

  public void setNewInterface(GVMNetworkInterfaceBean newInterface)
  {
    this.newInterface = newInterface;
  }

  public GVMNetworkInterfaceBean getNewInterface()
  {
    return newInterface;
  }

  public void setVnicMessageBean(VNICSelectorMessageBean vnicMessageBean)
  {
    this.vnicMessageBean = vnicMessageBean;
  }

  public VNICSelectorMessageBean getVnicMessageBean()
  {
    return vnicMessageBean;
  }

  public void setNetworkMessageBean(NetworkSelectorMessageBean networkMessageBean)
  {
    this.networkMessageBean = networkMessageBean;
  }

  public NetworkSelectorMessageBean getNetworkMessageBean()
  {
    return networkMessageBean;
  }

  public void setGeneralModel(EditGVMGeneralPageModel generalModel)
  {
    this.generalModel = generalModel;
  }

  public EditGVMGeneralPageModel getGeneralModel()
  {
    return generalModel;
  }
}
