/*
 * Backs the page that creates or edits a virtual Ethernet network. It validates the form held in
 * the page-flow-scoped CreateVEthernetPageModel, builds a VEthernet from it and sends its JSON to
 * the NetworkManager. submitVirtualNetwork is the entry point: it first runs
 * validateVirtualNetwork, which assembles the full name from three parts and, on create, queries
 * existing networks for duplicates, and only then calls the service. The methods share the same
 * page model, so the switch stored by handleSelection and the service network stored by
 * serviceNetworkSelectorReturn must be set before submit. On success the target name and type go
 * into InterPageMessageBean and the view navigates to the networks page; on any failure an error
 * dialog is shown and a null outcome keeps the user on the page.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateVEthernetPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IbSwitchBean;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class CreateVethernetView
{
  private static final Logger   _logger          =
        Logger.getLogger(CreateVethernetView.class);

    /** Logical outcome that navigates to the networks page. */
    private static final String   NETWORK_PAGE    =
        "goto_networks_page";
    /** username root */
    private static final String   ROOTUSER = "/root/root";

    /**
     * Component binding for the service network input; it is re-rendered after the selector popup
     * returns.
     */
    private RichInputText svcnetInput;
    
    /**
     * Resolves the CreateVEthernetPageModel from the page flow scope.
     * 
     * @return CreateVEthernetPageModel of the current page flow.
     */ 
    private CreateVEthernetPageModel getPageModel()
    {
        // Resolved again on every call rather than cached, so each method works on the page model
        // of the current page flow.
        return (CreateVEthernetPageModel) AdfUtil
                .resolveVariable("pageFlowScope.createVEthernetPageModelBean");
    }

    /**
     * Handles the action on the submit button on the CreateVirtualNetwork page.
     * 
     * @return String
     *                The logical outcome to the networks page, or null on failure.
     */
    public String submitVirtualNetwork()
    {
       // Create and edit share this one path; handleCreateVirtualNetworkJob picks createVEthernet
       // or updateVEthernet from the page model's edit flag.
       return handleCreateVirtualNetworkJob();
    }
    
    /**
     * Listener for after ServiceNetworkSelector page popup.
     * 
     * @param re
     *                ReturnEvent
     */
    public void serviceNetworkSelectorReturn(final ReturnEvent re)
    {
        // The popup's return value is taken as the service network name and written into the
        // selected VEthernet, so it ends up in the JSON sent on submit.
        final String returnServiceNetwork = (String) re.getReturnValue();
        
        getPageModel().getSelectedVEthernet().setSvcnet(returnServiceNetwork);
        // Re-renders only the bound input, so the new value appears without a full page refresh.
        AdfUtil.addPartialTarget(svcnetInput);
        
    }
    
    private String handleUpdateVirtualNetworkJob()
    {
        
        return null;
    }
    
    private String handleCreateVirtualNetworkJob()
    { 
        // One page model instance is read throughout, so the name built during validation is the
        // one sent to the service.
        CreateVEthernetPageModel pageModel = getPageModel();
        
        try
        {
            //Validate virtual network before submit
            if (!validateVirtualNetwork())
              return null;

            
            // Exalogic-only adjustments: for EoIB the selected IB switch is expanded into switch
            // port strings, and a missing VLAN ID is set to 0.
            if(pageModel.isExalogic())
            {
              if(pageModel.isEoIB())
              {
                List<String> switchports = new ArrayList<String>();
                List<IbSwitchBean> ibSwitchs = new ArrayList<IbSwitchBean>();
                // constructSwitchPortList takes a list, so the one selected switch is wrapped in a
                // one-element list.
                ibSwitchs.add(pageModel.getIbSwitchSelected());
                switchports = ViInfraUtil.constructSwitchPortList(ibSwitchs);
                pageModel.getSelectedVEthernet().setSwitchPorts(switchports);
              }
              
              if (null == pageModel.getSelectedVEthernet().getVEthernetVlanID()){
                pageModel.getSelectedVEthernet().setVEthernetVlanID(0);
              }
           }
           
          
           String desc = pageModel.getSelectedVEthernet().getVEthernetDescription();
           // A blank description falls back to the full name; for example, name /p/m/s with an
           // empty description is sent with /p/m/s as its description.
           if (ViServiceUtil.isEmptyString(desc)){
             desc = pageModel.getSelectedVEthernet().getVEthernetName();
           }
          
           // The third constructor argument is passed as null; the type comes from the page model
           // and the remaining values from the selected VEthernet.
           VEthernet vnet = new VEthernet(pageModel.getSelectedVEthernet().getVEthernetName(),
                                            desc,
                                            null,
                                            pageModel.getVethernetType(),
                                            pageModel.getSelectedVEthernet().getVEthernetVlanID(),
                                            pageModel.getSelectedVEthernet().getSvcnet(),
                                            pageModel.getSelectedVEthernet().getSwitchPorts());
            
              
           // The service receives the network as a JSON string, not as the object.
           String vnetJson = vnet.toJSONObject().toString();

           NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
           NetworkManager networkManager = null;
           networkManager = factory.getNetworkManager();
           VEthernet rvnet = null;
           String successMsg = null;
           // The edit flag chooses both the service call and the success message shown.
           if( getPageModel().isEdit())
           {
             rvnet = networkManager.updateVEthernet(pageModel.getViContext(), vnetJson);
             successMsg = UIUtils.getLocalizedMsg("UPDATE_VIRTUAL_NETWORK_SUCCESS");
           }
          else
          {
            rvnet = networkManager.createVEthernet(pageModel.getViContext(), vnetJson);
            successMsg = UIUtils.getLocalizedMsg("CREATE_VIRTUAL_NETWORK_SUCCESS");
          }
          // The same localized text serves as both the summary and the detail of the confirmation
          // dialog.
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                            successMsg,
                            successMsg, true);
       }
       catch (ViServiceException ex)
       {
           // Service failures put the root cause message into the dialog detail; the general
           // handler below uses the exception's plain message.
           _logger.severe(ex.getMessage(), ex);
           
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "CREATE_VIRTUAL_NETWORK_FAILURE", "CREATE_VIRTUAL_NETWORK_FAILURE_DETAIL", 
               new Object[]{ex.getRootCauseMessage()});
           // A null outcome keeps the user on this page.
           return null;
       }
       catch (Exception e)
       {
           _logger.severe(e.getLocalizedMessage(), e);
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "CREATE_VIRTUAL_NETWORK_FAILURE", "CREATE_VIRTUAL_NETWORK_FAILURE_DETAIL", 
               new Object[]{e.getMessage()});          
           return null;
       }
       
       // shared InterPageMessageBean between networks,
       // networks/AddVirtualNetwork pages
       InterPageMessageBean ipmBean =
           InterPageMessageBean.getCurrentInstance();
       // Reached only after a successful service call, since both catch blocks return null.
       ipmBean.getParams().put("target", pageModel.getTargetName());
       ipmBean.getParams().put("type", pageModel.getTargetType());

       return NETWORK_PAGE;

    }
    
    /**
     * @return the vethernet prefix name.
     */
    private String getVethernetPrefixName( )
    {
        CreateVEthernetPageModel pageModel = getPageModel();
        
        // Without credentials no prefix can be derived, so the failure is logged and null is
        // returned.
        if (pageModel.getViCred() == null)
        {
            _logger.severe("Failed to get Vethernet Prefix Name, as ViCredential is null.", new Object[0]);
            return null;
        }
        
        String name = pageModel.getViCred().getUserName();
        // With a trailing slash the part before the first slash is used, so "admin/" gives "admin"
        // and "a/b/" gives "a"; any other name is returned whole.
        if (name.endsWith("/"))
        {
            return name.split("/")[0];
        }
        
        return name;
    }
    
    /**return the prefix, middle and postfix name.
     * 
     * @param vethernetName
     * @return String[0] prefix name, String[1] middle name, String[2] postfix name.
     */
    private String[] getVethernetPrefixAndPostfixName(final String vethernetName)
    {
        String[] preAndProName = new String[3];
        if (null != vethernetName)
        {
           // The name must start with a slash and have three parts: "/p/m/s" splits into "", "p",
           // "m", "s", so elements 1 to 3 are copied. Fewer parts throw
           // ArrayIndexOutOfBoundsException, and a null name gives an array of three nulls.
           String[] vname = vethernetName.split("/");
           preAndProName[0] = vname[1];
           preAndProName[1] = vname[2];
           preAndProName[2] = vname[3];
        }
        
        return preAndProName;
    }
    
    /**
     * @return List <String> contains all used vethernet name.
     */
    private List<String> getVethernetUsedNameList(final String vEthernetType)
    {
        // Holds only the names of existing networks of the given type; validateVirtualNetwork uses
        // it to detect duplicates.
        List<String> usedName = new ArrayList<String>();
        CreateVEthernetPageModel pageModel = getPageModel();
        try
        {
            NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
            NetworkManager networkManager = null;
            networkManager = factory.getNetworkManager();
            // A null or empty result simply gives an empty list; on a service error a dialog is
            // shown and null is returned.
            List<VEthernet> nets = networkManager.getVEthernets(pageModel.getViContext(),null,vEthernetType);
            if (null != nets && nets.size() > 0)
            {
              for (VEthernet vnet: nets)
              {
                usedName.add(vnet.getName());
              }
            }
        }
        catch (ViServiceException se)
        {
            _logger.severe(se.getMessage(), se);
            
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                    "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                    "GET_ALL_VETHERNETS_FAILURE", "GET_ALL_VETHERNETS_FAILURE_DETAIL", 
                    new Object[]{se.getRootCauseMessage()});
            return null;
        }
        
        return usedName;
    }
    
    /**
     * @return true is the virtual Network is validate. false if not.
     */
    private boolean validateVirtualNetwork()
    {
       
       // Checks run in a fixed order and stop at the first failure, each showing its own error
       // dialog; for the three name-part checks the message is attached to the matching input
       // component.
       CreateVEthernetPageModel pageModel = getPageModel();    
       
       if(pageModel.getVnamePrefix() == null)
       {   UIUtils.showMessageDialog(pageModel.getNameComp1().getId(),
               AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",
               "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",null);
           return false;
       }
       
       if(pageModel.getMidName() == null)
       {   UIUtils.showMessageDialog(pageModel.getNameComp2().getId(),
                 AdfUtil.MESSAGE_TYPE.ERROR,
                 "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                 "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",
                 "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",null);
             return false;
       }
       
       if(pageModel.getVnamePostfix() == null)
       {   UIUtils.showMessageDialog(pageModel.getNameComp3().getId(),
                 AdfUtil.MESSAGE_TYPE.ERROR,
                 "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                 "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",
                 "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL",null);
             return false;
       }
       
       // The full name is built and stored on the model before the remaining checks, so it stays
       // there even when a later check fails. For example, prefix p, middle m and postfix s give
       // /p/m/s.
       pageModel.getSelectedVEthernet().setVEthernetName("/"
             + pageModel.getVnamePrefix() + "/"
             +pageModel.getMidName() + "/" + pageModel.getVnamePostfix());
         
       // A new virtual network may not use the 'root' prefix.
       if (!pageModel.isEdit() 
           && (pageModel.getVnamePrefix().equals("root")) )
       {
           
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "ROOT_PREFIX_NOT_ALLOWED", "ROOT_PREFIX_NOT_ALLOWED", null);
           
           return false;
       }
       
       String vnetName = pageModel.getSelectedVEthernet().getVEthernetName();
       
       if (null == vnetName)
       {
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL", "MSG_FAILED_VIRTUAL_NETWORK_NAME_NULL", null);
           
           return false;
       }
       
       // a new virtual network name must not be in use already
       if (! pageModel.isEdit())
       {
         // A null list means the lookup failed and has already shown its own dialog, so validation
         // simply stops.
         List<String> usedName = getVethernetUsedNameList(pageModel.getVethernetType());
         if (null == usedName)
           return false;
         if (null != usedName && usedName.size() > 0 && usedName.contains(vnetName))
         {
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                             "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                             "VIRTUAL_NEWTORK_NAME_EXISTED",
                             "VIRTUAL_NEWTORK_NAME_EXISTED",
                             null);
           return false;
         }
       }
       
       // A selected IB switch is required in both create and edit mode, whether or not the network
       // is EoIB.
       if(null == pageModel.getIbSwitchSelected())
       {
         UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                           "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                           "MSG_FAILED_VIRTUAL_NETWORK_SWITCH_PORT_SELECTED",
                           "MSG_FAILED_VIRTUAL_NETWORK_SWITCH_PORT_SELECTED",
                           null);
         return false;
       }
       
       
       try
       {
           if (pageModel.isEoIB())
           {
               // The VLAN ID is checked only for EoIB and must be between 0 and 4095 inclusive, so
               // -1 and 4096 both fail. A value that cannot be parsed reaches the
               // NumberFormatException handler and gets the same message.
               int vlanID = Integer.valueOf(pageModel.getSelectedVEthernet().getVEthernetVlanID());
               if (vlanID < 0 || vlanID > 4095)
               {
                   UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                       "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                       "VIRTUAL_NEWTORK_VLANID_FORMAT", "VIRTUAL_NEWTORK_VLANID_FORMAT", null);
                   
                   return false;
               }
           }
       }
       catch (NumberFormatException nfe)
       {
           UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
               "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
               "VIRTUAL_NEWTORK_VLANID_FORMAT", "VIRTUAL_NEWTORK_VLANID_FORMAT", null);
           
           return false;
       }
       return true;
    }
    /**
     * Manage the IbSwitch 
     * @param event
     */
    
    public void handleSelection(final SelectionEvent event)
    {

      CreateVEthernetPageModel pageModel = getPageModel();

      List selectedRows =
          TableUtilBean.getSelectedRowData(event);

      // The event is ignored when there is no page model or no selected row.
      if (null == pageModel || selectedRows == null || selectedRows.isEmpty())
      {
          return;
      }

       // Only the first selected row counts. Its switch name is used to look up the matching bean,
       // so the stored selection comes from the page model's own list.
       IbSwitchBean swBean = (IbSwitchBean)selectedRows.get(0);
       String swName = swBean.getSwitchName();
      
      List<IbSwitchBean> swList = pageModel.getIbSwitchs();

      if(null != swList && swList.size()>0)
      {
        // The loop does not stop at a match, so if several switches share a name the last one is
        // selected; if nothing matches, the previous selection stays.
        for (IbSwitchBean sw:swList)
        {
          if(sw.getSwitchName().equals(swName))
          {
            pageModel.setIbSwitchSelected(sw);
          }
        }
      }

    }


    /**
     * Binding setter for the input that serviceNetworkSelectorReturn re-renders.
     */
    public void setSvcnetInput(RichInputText svcnetInput)
    {
        this.svcnetInput = svcnetInput;
    }

    public RichInputText getSvcnetInput()
    {
        return svcnetInput;
    }


}
