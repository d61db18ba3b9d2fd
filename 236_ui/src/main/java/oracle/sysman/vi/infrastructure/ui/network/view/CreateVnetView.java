/*
 * Backing bean for a page that creates or edits a vnet (virtual network) through the
 * NetworkManager service. The bean holds only component bindings, and all form state lives in a
 * CreateVnetPageModel looked up from pageFlowScope on each call. submitVnet sends the form to the
 * create or update path, and each path runs validateVnet before building a Vnet, turning it into
 * JSON and passing it to the manager. The dialog and table listeners maintain the IP range list on
 * the page model's selected VnetBean and refresh the table and buttons through partial targets. On
 * success, the target name and type are put into the inter-page message parameters and the page
 * model's outcome drives navigation; on failure an error dialog is shown and null is returned.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateVnetPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class CreateVnetView {

  /**
   * Shared by all handlers to log service failures before the matching error dialog is shown.
   */
  private static final Logger _logger = Logger.getLogger(CreateVnetView.class);

  /**
   * Bound to the IP range table; its getter and setter both clear the row selection, so the table
   * starts with nothing selected after a re-bind.
   */
  private RichTable addIprangeTable;

  /**
   * Vethernet input field, refreshed once the vethernet selector dialog returns a value.
   */
  private RichInputText vnetInput;
  private RichInputText nameComp1;
  private RichInputText nameComp2;
  private RichInputText nameComp3;

  /**
   * Toolbar buttons refreshed after each IP range change so that their enabled state follows the
   * page model's selection flag; the edit button binding may be absent, so every use is
   * null-checked.
   */
  private RichCommandToolbarButton removeBtn;
  private RichCommandToolbarButton editBtn;

  /**
   * Description given to a default vethernet when autoCreateIPoIBVEthernet has to create one.
   */
  private String defaultDesc = "Default vethernet created from EM.";

  /**
   * Resolved fresh on each call instead of cached, so every handler sees the current page-flow
   * instance.
   */
  private CreateVnetPageModel getPageModel() {
    return (CreateVnetPageModel)AdfUtil.resolveVariable("pageFlowScope.vi_infrastructure_createVnetPageModelBean");
  }

  public String submitVnet() {
    // Only the exact value "edit" selects the update path; null or any other value creates a new
    // vnet.
    String editMode = getPageModel().getEditMode();
    if (null != editMode && editMode.equals("edit")) {
      return handleUpdateVnet();
    }
    else {
      return handleCreateVnet();
    }

  }

  /**
   * No validation or service call happens here; the caller simply navigates to the page model's
   * outcome.
   */
  public String handleCancel() {
    return getPageModel().getOutcome();
  }

  /**
   * Looks up a default vethernet by a derived name and creates it only if the lookup returns null,
   * so repeated calls reuse one vethernet. The new vethernet is of type "ipoib", has an empty
   * switch-port list and uses the given VLAN id. Service errors propagate to the caller.
   */
  private VEthernet autoCreateIPoIBVEthernet(NetworkManager networkManager, String svcnetworkName,
                                             int vlanid) throws Exception {
    CreateVnetPageModel pageModel = getPageModel();
    String vethName = null;
    VEthernet veth = null;
    // With vname prefix "t1" this gives "/t1/public/", used only when no service network name is
    // given.
    String vethNamePrefix = "/" + pageModel.getVnamePrefix() + "/public/";
    // Example: service network "svc1" gives "svc1-default-vethernet"; a null or empty service
    // network with prefix "t1" gives "/t1/public/default-vethernet".
    if (null != svcnetworkName && !svcnetworkName.equals("")) {
      vethName = svcnetworkName + "-default-vethernet";
    }
    else {
      vethName = vethNamePrefix + "default-vethernet";
    }
    veth = networkManager.getVEthernet(pageModel.getViContext(), vethName);

    // The vethernet doesn't exist, auto create our default one first.
    if (veth == null) {
      List<String> switchports = new ArrayList<String>();
      VEthernet vethnet =
        new VEthernet(vethName, defaultDesc, null, "ipoib", vlanid,
                      svcnetworkName, switchports);
      String vethJson = vethnet.toJSONObject().toString();
      veth = networkManager.createVEthernet(pageModel.getViContext(), vethJson);
    }

    return veth;
  }

  /**
   * Create path, in this order: validate, auto-create a default IPoIB vethernet if needed, build
   * the Vnet, send it, then confirm. Any failure shows an error dialog and returns null so
   * navigation does not happen.
   */
  private String handleCreateVnet() {
    CreateVnetPageModel pageModel = getPageModel();
    try {

      // Validation shows its own error dialog, so returning null here only keeps the user on the
      // page.
      if (!validateVnet()) {
        return null;
      }
      VnetBean selectedVnet = pageModel.getSelectedVnet();
      String vnetType = selectedVnet.getType();
      String vEthernet = selectedVnet.getVethernet();


      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;

      networkManager = factory.getNetworkManager();


      // An explicit auto-create request takes priority; the VLAN id is always 0 here.
      if (selectedVnet.isAutoCreateIPoIBVEthernet()) {
        // Auto-create default vethernet for this vnet.
        VEthernet veth =
          autoCreateIPoIBVEthernet(networkManager, selectedVnet.getServiceNetwork(), 0);
        selectedVnet.setVethernet(veth.getName());
      }
      else if (vnetType.equalsIgnoreCase(VEthernetType.IPOIB.getValue())) {
        // getVethernetTypeByName may throw a RuntimeException on a service error, which the
        // generic catch below turns into a create-failure dialog.
        if (!vnetType.equalsIgnoreCase(vEthernet != null ? getVethernetTypeByName(vEthernet) :
                                       null)) {
          // Auto-create default vethernet for this vnet.
          VEthernet veth =
            autoCreateIPoIBVEthernet(networkManager, selectedVnet.getServiceNetwork(), 0);
          selectedVnet.setVethernet(veth.getName());
        }
      }

      Vnet vnet = null;
      // In CIDR mode the Vnet carries the CIDR, gateway and IP ranges and no global IP count;
      // otherwise it carries only the global IP count and leaves the three address fields null.
      if (pageModel.isCidr()) {
        vnet =
            new Vnet(selectedVnet.getName(), selectedVnet.getDescription(), null,
                     selectedVnet.getVethernet(), selectedVnet.getCidr(),
                     selectedVnet.getGateway(), selectedVnet.getIpranges(), null);
      }
      else {
        vnet =
            new Vnet(selectedVnet.getName(), selectedVnet.getDescription(), null,
                     selectedVnet.getVethernet(), null, null, null, selectedVnet.getGlobalIpNum());
      }
      
      // The eth index is sent only when the page enables it; otherwise the Vnet keeps whatever
      // default its constructor sets.
      if (pageModel.isEnableEthIndex()) {
          vnet.setEthIndex(pageModel.getEthIndex());
      }

      String vnetJson = vnet.toJSONObject().toString();
      networkManager.createVnet(pageModel.getViContext(), vnetJson);

      String successMsg = UIUtils.getLocalizedMsg("CREATE_VNET_SUCCESS");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);

    } catch (ViServiceException ex){
      _logger.severe(ex.getMessage(), ex);
      // The service's root cause message is preferred for the detail text, and the top-level
      // message is used when it is null.
      String rootCause = ex.getRootCauseMessage();
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "CREATE_VNET_FAILURE", "CREATE_VNET_FAILURE_DETAIL",
                       new Object[] { rootCause != null ? rootCause : ex.getMessage() });
      return null;
    } catch (Exception e) {
      _logger.severe(e.getLocalizedMessage(), e);
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "CREATE_VNET_FAILURE", "CREATE_VNET_FAILURE_DETAIL",
                       new Object[] { e.getMessage() });
      return null;
    }
    // Reached only on success; the receiving page reads these two parameters to find the target it
    // returns to.
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("target", pageModel.getTargetName());
    ipmBean.getParams().put("type", pageModel.getTargetType());

    return pageModel.getOutcome();
  }

  /**
   * Update path; it mirrors handleCreateVnet but never auto-creates a vethernet and calls
   * updateVnet instead of createVnet.
   */
  private String handleUpdateVnet() {
    CreateVnetPageModel pageModel = getPageModel();
    VnetBean selectedVnet = pageModel.getSelectedVnet();
    try {

      Vnet vnet = null;
      if (pageModel.isCidr()) {
        String cidr =
          pageModel.getCidrIp() + "/" + Integer.toString(pageModel.getMask().intValue());
        selectedVnet.setCidr(cidr);

        // The list reference is taken from the bean, so range edits made on the page are the ones
        // sent.
        List<String> iprangeList = selectedVnet.getIpranges();
        if (!validateVnet()) {
          return null;
        }

        vnet =
            new Vnet(selectedVnet.getName(), selectedVnet.getDescription(), null,
                     selectedVnet.getVethernet(), selectedVnet.getCidr(),
                     selectedVnet.getGateway(), iprangeList, null);
      }
      else {
        if (!validateVnet()) {
          return null;
        }
        vnet =
            new Vnet(selectedVnet.getName(), selectedVnet.getDescription(), null,
                     selectedVnet.getVethernet(), null, null, null, selectedVnet.getGlobalIpNum());

      }
      
      if (pageModel.isEnableEthIndex()) {
        vnet.setEthIndex(pageModel.getEthIndex());
      }

      // The manager is fetched only after validation and building succeed, so invalid input never
      // reaches the service.
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;
      networkManager = factory.getNetworkManager();


      String vnetJson = vnet.toJSONObject().toString();
      networkManager.updateVnet(pageModel.getViContext(), vnetJson);

      String successMsg = UIUtils.getLocalizedMsg("UPDATE_VNET_SUCCESS");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);

    } catch (Exception e) {
      _logger.severe(e.getLocalizedMessage(), e);
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "UPDATE_VNET_FAILURE", "UPDATE_VNET_FAILURE_DETAIL",
                       new Object[] { e.getMessage() });
      return null;
    }
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("target", pageModel.getTargetName());
    ipmBean.getParams().put("type", pageModel.getTargetType());

    return pageModel.getOutcome();
  }

  /**
   * Checks the form in a fixed order, shows a dialog for the first problem found and returns false
   * at that point. As side effects it sets the bean's full name and, in CIDR mode, its CIDR
   * string, so callers must call it before reading those values.
   */
  private boolean validateVnet() {

    CreateVnetPageModel pageModel = getPageModel();
    // All three name parts must be present before the name can be built.
    if (pageModel.getVnamePrefix() == null || pageModel.getMidName() == null ||
                      pageModel.getVnameSuffix() == null) {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "VNET_NAME_NULL", "VNET_NAME_NULL", null);
      return false;
    }
    VnetBean selectedVnet = pageModel.getSelectedVnet();

    // On create the "root" prefix is not allowed; in edit mode it is.
    if(!pageModel.isEdit() && pageModel.getVnamePrefix().equals("root")) {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
          "ROOT_PREFIX_NOT_ALLOWED", "ROOT_PREFIX_NOT_ALLOWED", null);
      return false;
    }
    // Example: prefix "t1", middle "net" and suffix "a" give "/t1/net/a". Because the three parts
    // are non-null at this point, the concatenation is never null.
    selectedVnet.setName("/" + pageModel.getVnamePrefix() + "/" + pageModel.getMidName() + "/" + pageModel.getVnameSuffix());

    String vnetName = selectedVnet.getName();
    if (null == vnetName) {
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "VNET_NAME_NULL", "VNET_NAME_NULL", null);
      return false;
    }
    // The list holds names of existing vnets. If the lookup fails it is empty and the duplicate
    // check below passes.
    List<String> usedName = getVethernetUsedNameList();

    // Duplicate names are rejected only on create; in edit mode the vnet's own name is already in
    // the list.
    if (!pageModel.isEdit() && null != usedName && usedName.size() > 0) {
      if (usedName.contains(vnetName)) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "VNET_NAME_EXISTED", "VNET_NAME_EXISTED", null);
        return false;
      }
    }
    // The CIDR fields are checked only in CIDR mode; the global-IP mode has no address fields to
    // check.
    if (pageModel.isCidr()) {
      if (null == pageModel.getCidrIp()) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "MSG_SUMMANY_VNET_CIDR_NULL", "MSG_SUMMANY_VNET_CIDR_NULL",
                         null);
        return false;
      }

      try {
        // The mask must be between 1 and 32. A null mask throws on intValue(), and the catch below
        // reports that as the same format error.
        if (pageModel.getMask().intValue() < 1 ||
            pageModel.getMask().intValue() > 32 ||
            !ViInfraUtil.validateIPAddress(pageModel.getCidrIp())) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                           "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                           "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT",
                           "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT", null);
          return false;
        }
      } catch (Exception e) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT",
                         "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT", null);
        return false;
      }

      // Stored on the bean so that the EoIB gateway check below and the Vnet built by the caller
      // both see it.
      String cidr =
        pageModel.getCidrIp() + "/" + Integer.toString(pageModel.getMask().intValue());
      selectedVnet.setCidr(cidr);


    }

    String vnetType = selectedVnet.getType();
    String vEthernet = selectedVnet.getVethernet();

    // A missing vethernet is an error only when the page model requires one; the create path may
    // still auto-create one for IPoIB.
    if (null == vEthernet) {
      if (pageModel.isRequireVethernet()) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                           "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                           "MSG_SUMMANY_VNET_VETHERNET_NULL",
                           "MSG_SUMMANY_VNET_VETHERNET_NULL", null);
        return false;
      }
    } else {
      if ("IPoIB".equals(vnetType)) {
        // the vethernet name must start with the tenant of this vnet
        String vEtherTenantName = null;
        vEthernet = vEthernet.trim();
        // Searching from index 1 skips the leading slash. Example: "/t1/public/x" gives slash
        // index 3 and tenant "t1". A value such as "/x" or "//x" gives no index above 1 and is
        // rejected as badly formatted.
        int slashIndex = vEthernet.indexOf("/", 1);
        if (slashIndex > 1) {
          vEtherTenantName = vEthernet.substring(1, slashIndex);
        } else {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                  "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                  "MSG_SUMMARY_VNET_VETHERNET_INVALID_FORMAT",
                  "MSG_SUMMARY_VNET_VETHERNET_INVALID_FORMAT", null);
          return false;
        }
        if( (vEtherTenantName==null) || !vEtherTenantName.equals(pageModel.getVnamePrefix())) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                  "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                  "MSG_SUMMANY_VNET_VETHERNET_NOT_MATCH_TENANT",
                  "MSG_SUMMANY_VNET_VETHERNET_NOT_MATCH_TENANT", null);
          return false;
        }
      }

      // A null vethernet type ends validation with false and shows no dialog.
      String vethernetType = pageModel.getVethernetType();
      if (null == vethernetType) {
        return false;
      }

      if (vethernetType.equals(VEthernetType.EOIB.getValue()) && selectedVnet.getCidr() != null) {
        // Runs only when a CIDR is set; validateVnet builds it only when the page is in CIDR
        // mode.
        String[] cidr = selectedVnet.getCidr().split("/");
        // A gateway is optional, but if given it must be a valid address inside the CIDR subnet.
        if (selectedVnet.getGateway() != null) {
          if (!ViInfraUtil.validateIPAddress(selectedVnet.getGateway())) {
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                             "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                             "MSG_FAILED_SUMMANY_VNET_GATEWAY_FORMAT" ,
                             "MSG_FAILED_SUMMANY_VNET_GATEWAY_FORMAT", null);
            return false;
          } else {
            if (!ViInfraUtil.isMatchSubnet(cidr[0], selectedVnet.getGateway(), Integer.parseInt(cidr[1]))) {
              UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                               "MSG_FAILED_SUMMANY_VNET_GATEWAY_NOT_IN_SUBNET" ,
                               "MSG_FAILED_SUMMANY_VNET_GATEWAY_NOT_IN_SUBNET", null);
              return false;
            }
          }
        }
      }
    }


    // EoIB vnets need at least one IP range in either mode, and each range is checked with the
    // same rules as the edit dialog.
    if (selectedVnet.getType().equals("EoIB")) {
      if (null == selectedVnet.getIpranges() || selectedVnet.getIpranges().size() == 0) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "MSG_SUMMANY_VNET_IPRANGES_NULL",
                         "MSG_SUMMANY_VNET_IPRANGES_NULL", null);
        return false;
      }

      for (String ipr : selectedVnet.getIpranges()) {
        if (!validateEditIpRange(ipr)) {
          return false;
        }
      }
    }

    // IPoIB vnets need IP ranges only in CIDR mode; in global-IP mode the ranges are ignored.
    if (selectedVnet.getType().equals("IPoIB") && pageModel.isCidr()) {
      if (null == selectedVnet.getIpranges() || selectedVnet.getIpranges().size() <= 0) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "MSG_SUMMANY_VNET_IPRANGES_NULL",
                         "MSG_SUMMANY_VNET_IPRANGES_NULL", null);
        return false;
      }

      for (String ipr : selectedVnet.getIpranges()) {
        if (!validateEditIpRange(ipr)) {
          return false;
        }
      }
    }
    return true;

  }

  /**
   * Returns null when the vethernet is not found, after showing an error. A failed lookup shows
   * an error and throws. Callers treat null as a type mismatch.
   */
  private String getVethernetTypeByName(String vethernetName) {
    CreateVnetPageModel pageModel = getPageModel();
    String vethernetType = null;
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;
     
      networkManager = factory.getNetworkManager();

      VEthernet net = networkManager.getVEthernet(pageModel.getViContext(), vethernetName);
      if (net != null) {
        vethernetType = net.getType();
      } else {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "MSG_SUMMARY_VNET_VETHERNET_NOT_FOUND",
                         "MSG_SUMMARY_VNET_VETHERNET_NOT_FOUND", null);
      }
    } catch (ViServiceException se) {
      _logger.severe(se.getMessage(), se);
      String rootCause = se.getRootCauseMessage();
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "MSG_FAILED_GET_VETHERNET_TYPE", "MSG_FAILED_GET_VETHERNET_TYPE",
                       new Object[] { rootCause != null ? rootCause : se.getMessage() });
      throw new RuntimeException(se);
    }
    return vethernetType;
  }

  /**
   * Collects the names of all vnets visible in the current context. A service failure shows a
   * dialog and returns an empty list instead of throwing.
   */
  private List<String> getVethernetUsedNameList() {
    List<String> usedName = new ArrayList<String>();
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = null;
      
      networkManager = factory.getNetworkManager();
      
      // The second argument is passed as null, and every vnet returned is included.
      List<Vnet> nets = networkManager.getVnets(getPageModel().getViContext(), null);
      if (null != nets && nets.size() > 0) {
        for (Vnet vnet : nets) {
          usedName.add(vnet.getName());
        }
      }

    } catch (ViServiceException se) {
      _logger.severe(se.getMessage(), se);
      String rootCause = se.getRootCauseMessage();
      UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "GET_ALL_VNETS_FAILURE", "GET_ALL_VNETS_FAILURE_DETAIL",
                       new Object[] { rootCause != null ? rootCause : se.getMessage() });
    }

    return usedName;

  }

  private String getVnetPrefixName() {
    CreateVnetPageModel pageModel = getPageModel();
    if (pageModel.getViCred() == null) {
      return null;
    }
    String name=pageModel.getViCred().getUserName();
    if(!name.endsWith("/")) { //we are in tenant mode
    	return name;
    }
    else {
    	// we are in ROOT return ROOT
    	return name.split("/")[0];
    }
  
}

  /*
  * Return vnet Prefix/suffix name
  * @param vnetName
  */
  private String[] getVnetPrefixAndSuffixName(String vnetName)
  {
    String[] preAndSuffixName = new String[3];
    if (null != vnetName)
    {
          String[] vname = vnetName.split("/");
          preAndSuffixName[0] = vname[1]; //Prefix
          preAndSuffixName[1] = vname[2]; //Mid-String
          preAndSuffixName[2] = vname[3]; //Suffix
    }
    return preAndSuffixName;
  }

  /**
   * Only the first selected row is used; rows are plain IP range strings. The value goes to both
   * the selected range and the edit-dialog field, so the edit dialog opens pre-filled.
   */
  public void handleSelection(SelectionEvent selectionEvent) {
    CreateVnetPageModel pageModel = getPageModel();
    List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
    if (selectedRows != null && !selectedRows.isEmpty()) {
      String iprange = (String)selectedRows.get(0);
      pageModel.setSelectedIprange(iprange);
      pageModel.setIprangeSelected(true);
      pageModel.setEditAddIprange(iprange);
      // Refreshing the buttons lets them pick up the new selection flag.
      AdfUtil.addPartialTarget(removeBtn);
      if (editBtn != null) {
        AdfUtil.addPartialTarget(editBtn);
      }
    }
  }

  /**
   * Appends the range typed into the add dialog, held in the selected-range field, to the bean's
   * list, creating the list on first use. It then resets the selection state. The added text is
   * not validated here; validateVnet checks it on submit.
   */
  public void processAddIprange(DialogEvent dialogEvent) {
    CreateVnetPageModel pageModel = getPageModel();
    VnetBean selectedVnet = pageModel.getSelectedVnet();

    // Cancel or close leaves the list and the selection fields unchanged.
    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
      if (null == selectedVnet.getIpranges()) {
        selectedVnet.setIpranges(new ArrayList<String>());
      }
      selectedVnet.getIpranges().add(pageModel.getSelectedIprange());
      pageModel.setSelectedIprange(null);
      pageModel.setIprangeSelected(false);
      pageModel.setEditAddIprange(null);
      AdfUtil.addPartialTarget(getAddIprangeTable());
      AdfUtil.addPartialTarget(removeBtn);
      if (editBtn != null) {
        AdfUtil.addPartialTarget(editBtn);
      }
      // if we are adding the first value in, enable the create button
      if (!pageModel.isEdit() && selectedVnet.getIpranges().size() == 1 &&
          pageModel.getVnetCreateBtn() != null) {
        pageModel.setCreateBtnDisabled(false);
        AdfUtil.addPartialTarget(pageModel.getVnetCreateBtn());
      }

    }
  }

  private void checkAndMergeIpRange(String selectedIPRange) {
    CreateVnetPageModel pageModel = getPageModel();

    for (String s : pageModel.getSelectedVnet().getIpranges()) {

    }
  }

  private boolean compareIpRange(String ipr1, String ipr2) {
    boolean big = false;

    ipr1.split("\\.");
    ipr2.split("\\.");

    return big;
  }

  /**
   * Replaces the selected range with the edited text after validating it. The old value is removed
   * by equality, which drops only its first occurrence, and the new value is appended at the end
   * of the list instead of taking the old position.
   */
  public void processEditIprange(DialogEvent dialogEvent) {
    CreateVnetPageModel pageModel = getPageModel();

    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {
      pageModel.getSelectedIprange();
      if (pageModel.getEditAddIprange() != null) {
        // A null edit value leaves the selected range in place.
        if (!validateEditIpRange(pageModel.getEditAddIprange())) {
          return;
        }
      } else {
        return;
      }
      pageModel.getSelectedVnet().getIpranges().remove(pageModel.getSelectedIprange());
      pageModel.getSelectedVnet().getIpranges().add(pageModel.getEditAddIprange());
      // The edited value becomes the selection so that a later remove or edit acts on it.
      pageModel.setSelectedIprange(pageModel.getEditAddIprange());
      AdfUtil.addPartialTarget(this.addIprangeTable);
    }
  }

  private boolean validateEditIpRange(String ipRange) {
    CreateVnetPageModel pageModel = getPageModel();
    List<String> validateIp = new ArrayList<String>();


    // Empty pieces from doubled commas are dropped only when the input splits into more than one
    // piece.
    if (ipRange.split(",").length > 1) {
      for (String ip : ipRange.split(",")) {
        if (ip != null && ip.length() > 0) {
          validateIp.add(ip);
        }
      }
    } else {
      validateIp.add(ipRange);
    }

    for (String ip : validateIp) {
      // The start address is the text before the first hyphen, or the whole entry when there is no
      // hyphen.
      String ip1 = ip.split("\\-")[0];
      if ( (ip1 != null && ip1.length() > 0) && !ViInfraUtil.validateIPAddress(ip1)) {
        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                         "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                         "IP_FORMAT_INVALID", "IP_FORMAT_INVALID", new Object[] { ip1 });
        return false;
      }
      if (ip.split("\\-").length > 1) {
        String ip2 = ip.split("\\-")[1];
        if ( (ip2 != null && ip2.length() > 0) && !ViInfraUtil.validateIPAddress(ip2)) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                           "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                           "IP_FORMAT_INVALID", "IP_FORMAT_INVALID", new Object[] { ip2 });
          return false;
        }
      }
      // The subnet checks are skipped when either the CIDR IP or the mask is missing, for example
      // in global-IP mode.
      if (pageModel.getCidrIp() != null && pageModel.getMask() != null) {
        if (pageModel.getMask().intValue() < 1 ||
            pageModel.getMask().intValue() > 32 ||
            !ViInfraUtil.validateIPAddress(pageModel.getCidrIp())) {
          UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                           "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                           "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT",
                           "MSG_FAILED_SUMMANY_VNET_CIDR_FORMAT", null);
          return false;

        } else {
          if (!ViInfraUtil.isMatchSubnet(ip1, pageModel.getCidrIp(), pageModel.getMask())) {
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                             "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                             "IP_NOTIN_SUBNET", "IP_NOTIN_SUBNET",
                             new Object[] { ip1, pageModel.getCidrIp(), pageModel.getMask() });
            return false;
          }
          if (ip.split("\\-").length > 1) {
            String ip2 = ip.split("\\-")[1];
            if ( (ip2 != null && ip2.length() > 0) &&
                 !ViInfraUtil.isMatchSubnet(ip2, pageModel.getCidrIp(), pageModel.getMask())) {
              UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                               "IP_NOTIN_SUBNET", "IP_NOTIN_SUBNET",
                               new Object[] { ip2, pageModel.getCidrIp(), pageModel.getMask() });
              return false;
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * Removes the selected range by equality (the first matching entry only) and clears the table
   * selection. Because the selected-range field is not reset here, the selection flag alone keeps
   * the remove and edit buttons from acting again.
   */
  public void processRemoveIprange(ActionEvent actionEvent) {
    CreateVnetPageModel pageModel = getPageModel();
    VnetBean selectedVnet = pageModel.getSelectedVnet();
    selectedVnet.getIpranges().remove(pageModel.getSelectedIprange());
    pageModel.setIprangeSelected(false);
    clearAddIprangeTable();
    AdfUtil.addPartialTarget(this.addIprangeTable);
    AdfUtil.addPartialTarget(removeBtn);
    if (editBtn != null) {
      AdfUtil.addPartialTarget(editBtn);
    }
    // In create mode an empty list disables the create button; in edit mode the button is left as
    // is.
    if (!pageModel.isEdit() && selectedVnet.getIpranges().size() == 0 &&
        pageModel.getVnetCreateBtn() != null) {
      // If we dont have any iprange, disable the create button
      pageModel.setCreateBtnDisabled(true);
      AdfUtil.addPartialTarget(pageModel.getVnetCreateBtn());
    }
  }

  public void vethernetSelectorReturn(ReturnEvent re) {
    CreateVnetPageModel pageModel = getPageModel();
    VnetBean selectedVnet = pageModel.getSelectedVnet();
    // The selector dialog returns the chosen vethernet under this key; if the key is absent, the
    // bean's vethernet is set to null.
    String returnVethernet = (String)re.getReturnParameters().get("returnVethernet");
    selectedVnet.setVethernet(returnVethernet);
    AdfUtil.addPartialTarget(this.vnetInput);
  }

  /**
   * Always returns false to the subject selector.
   */
  public Boolean getVethernetParamForSubjectSelector() {
    return false;
  }

  public void handleEditIpRange(ActionEvent actionEvent) {

  }

  /**
   * Clearing on bind stops a stale row selection from surviving a re-render.
   */
  public void setAddIprangeTable(RichTable addIprangeTable) {
    this.addIprangeTable = addIprangeTable;
    clearAddIprangeTable();
  }

  /**
   * Every read clears the table's selected row keys, including the read made through
   * processAddIprange.
   */
  public RichTable getAddIprangeTable() {
    clearAddIprangeTable();
    return addIprangeTable;
  }

  /**
   * Clears only the component's row selection; the page model's selected-range field and flag are
   * left alone.
   */
  public void clearAddIprangeTable() {
    if (addIprangeTable != null) {
      RowKeySet selectedrows = addIprangeTable.getSelectedRowKeys();
      if (selectedrows != null) {
        selectedrows.clear();
      }
    }
  }


  
  /**
   * Binding for the vethernet input refreshed by vethernetSelectorReturn.
   */
  public void setVnetInput(RichInputText vnetInput) {
    this.vnetInput = vnetInput;
  }

  public RichInputText getVnetInput() {
    return vnetInput;
  }
  
  /**
   * Bindings for the three name-part inputs; the values used come from the page model, not from
   * these components.
   */
  public void setNameComp1(RichInputText nameComp1) {
    this.nameComp1 = nameComp1;
  }

  public RichInputText getNameComp1() {
    return nameComp1;
  }

  public void setNameComp2(RichInputText nameComp2) {
    this.nameComp2 = nameComp2;
  }

  public RichInputText getNameComp2() {
    return nameComp2;
  }

  public void setNameComp3(RichInputText nameComp3) {
    this.nameComp3 = nameComp3;
  }

  public RichInputText getNameComp3() {
    return nameComp3;
  }

  /**
   * Bindings for the remove and edit buttons that the range handlers refresh.
   */
  public void setRemoveBtn(RichCommandToolbarButton removeBtn) {
    this.removeBtn = removeBtn;
  }

  public RichCommandToolbarButton getRemoveBtn() {
    return removeBtn;
  }

  public void setEditBtn(RichCommandToolbarButton editBtn) {
    this.editBtn = editBtn;
  }

  public RichCommandToolbarButton getEditBtn() {
    return editBtn;
  }
}
