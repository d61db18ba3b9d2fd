/*
 * Drives the create, update and delete dialogs for vnet access entries. prepareCreateVnetAccess
 * seeds a template bean when the create popup opens. createVnetAccess expands that template into
 * one entry per selected tenant and sends each as JSON to the NetworkManager, while update and
 * delete act on the entry that handleSelection stored. Apart from the selection flag, all state
 * lives in the page-flow-scoped page model. Each dialog handler acts only on an OK outcome, and
 * the create and delete paths reload the model's data with initializeData after a server change.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.VnetAccessPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetAccessBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class VnetAccessView {
    
    /**
     * Set to true once handleSelection stores a bean; nothing in this class sets it back to false.
     */
    private boolean vnetAccessSeleted;
    private static final Logger LOGGER = Logger.getLogger(VnetAccessView.class);
    public VnetAccessView() {
        super();
    }
    
    private VnetAccessPageModel getPageModel(){
        return (VnetAccessPageModel)AdfUtil.resolveVariable("pageFlowScope.vnetAccessPageModelBean");
    }
    
    /**
     * A fresh template is built each time the popup opens, so values from an earlier dialog do not
     * carry over. When a vnet is selected, the second name part defaults to "public" and the vnet
     * name is prefilled.
     */
    public void prepareCreateVnetAccess(PopupFetchEvent popupFetchEvent) {
       
        VnetAccessBean createBean = new VnetAccessBean();
        VnetAccessPageModel pagemodel = getPageModel();
       
        if(pagemodel.getSelectedVnet() != null){
            createBean.setNamePart2("public");
            createBean.setVnet(pagemodel.getSelectedVnet().getName());
        }
        pagemodel.setCreateVnetAccess(createBean);
    }

    public void createVnetAccess(DialogEvent dialogEvent) {        
        // Any outcome other than OK leaves everything unchanged.
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)){
            VnetAccessPageModel pagemodel = getPageModel();
            VnetAccessBean basebean = pagemodel.getCreateVnetAccess();
            List<String> failmsgs = new ArrayList<String>();
            // One create call is made per selected tenant; with no tenants selected no call is
            // made and the success message is still shown.
            for(String tenant: pagemodel.getSelectedTenants()){
                VnetAccessBean bean = new VnetAccessBean();
                // Entry name is "/tenant/part2/part3"; for example tenant "t1" with parts "public"
                // and "web" gives "/t1/public/web".
                String name = "/"+tenant + "/"+ basebean.getNamePart2()+"/"+basebean.getNamePart3();
                bean.setName(name);
                bean.setVnet(basebean.getVnet());
                bean.setProvider(basebean.isProvider());  
            
                // The bean's values are copied into a VnetAccess, whose JSON form is the request
                // body sent to the manager.
                VnetAccess vnetAccess = new VnetAccess();
                vnetAccess.setName(bean.getName());
                vnetAccess.setVnet(bean.getVnet());
                vnetAccess.setProvider(bean.isProvider());   
            
                NetworkManager nmr = pagemodel.getNetworkManager();
                try {
                    nmr.createVnetAccess(pagemodel.getViContext(), vnetAccess.toJSONObject().toString());
                    // Data is reloaded after each successful create, so the table shows entries
                    // for tenants that succeeded even when later ones fail.
                    pagemodel.initializeData();
                } catch (ViServiceException ex) {
                    String failmsg = ex.getRootCauseMessage();
                    failmsgs.add(failmsg);
                }
            }
            if (failmsgs.size() > 0) {
                for (String message : failmsgs) {
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
                }
            } else {
                String successMsg = UIUtils.getLocalizedMsg("CREATE_VNETACCESS_SUCCESS");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
            } 
            // The table is re-rendered after both success and failure.
            AdfUtil.addPartialTarget(pagemodel.getVnetAccessTable());
        }
       
    }
    
    
    /**
     * Builds the request from the selected bean as it stands when OK is pressed. Unlike create and
     * delete, no data reload follows; only the table is re-rendered.
     */
    public void updateVnetAccess(DialogEvent dialogEvent) { 
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)){

            try {
                VnetAccessPageModel pagemodel = getPageModel();
                VnetAccessBean bean = pagemodel.getSelectedVnetAccess();
                VnetAccess vnetAccess = new VnetAccess();
                vnetAccess.setName(bean.getName());
                vnetAccess.setVnet(bean.getVnet());
                vnetAccess.setProvider(bean.isProvider());   
            
                NetworkManager nmr = pagemodel.getNetworkManager();
                nmr.updateVnetAccess(pagemodel.getViContext(), vnetAccess.toJSONObject().toString());
                
                AdfUtil.addPartialTarget(pagemodel.getVnetAccessTable());
                String successMsg = UIUtils.getLocalizedMsg("UPDATE_VNETACCESS_SUCCESS");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);               
            } catch (ViServiceException ex) {
                LOGGER.severe(ex.getMessage(), ex);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                          "UPDATE_VNETACCESS_FAILURE",
                                          "UPDATE_VNETACCESS_FAILURE_DETAIL",
                                          new Object[] { ex.getRootCauseMessage() });
            } 
        }
        
    }
    
    public void deleteVnetAccess(DialogEvent dialogEvent) {
       if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)){
   
            try {
               VnetAccessPageModel pagemodel = getPageModel();
               VnetAccessBean bean = pagemodel.getSelectedVnetAccess();
               NetworkManager nmr = pagemodel.getNetworkManager();
               // Deletes by entry name, then reloads the data so the removed entry drops out of
               // the table.
               nmr.deleteVnetAccess(pagemodel.getViContext(), bean.getName());
               pagemodel.initializeData();
                AdfUtil.addPartialTarget(pagemodel.getVnetAccessTable());
                String successMsg = UIUtils.getLocalizedMsg("DELETE_VNETACCESS_SUCCESS");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
            }catch (ViServiceException ex) {
                LOGGER.severe(ex.getMessage(), ex);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,
                                          "oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",
                                          "DELETE_VNETACCESS_FAILURE",
                                          "DELETE_VNETACCESS_FAILURE_DETAIL",
                                          new Object[] { ex.getRootCauseMessage() });
            } 
       }
    }   
    
    
    
    public String getDeleteMessage(){
        // The confirmation text embeds the selected entry's name, so a selection must already be
        // stored when this is read.
        return UIUtils.getLocalizedMsg("DELETE_VNETACCESS_MSG", getPageModel().getSelectedVnetAccess().getName());
    }
    
    public void handleSelection(SelectionEvent selectionEvent){
        VnetAccessPageModel pageModel = getPageModel();
        // The selection is read from the page model's table binding rather than from the event,
        // and only a non-null row bean is stored.
        RichTable table = pageModel.getVnetAccessTable();
        if(table != null){
            RowKeySet keys = table.getSelectedRowKeys();
            if(keys != null && keys.size() > 0){
                VnetAccessBean bean = (VnetAccessBean)table.getSelectedRowData();
                
                if(bean != null){
                    pageModel.setSelectedVnetAccess(bean);
                    vnetAccessSeleted = true;
                }
                // The keys are cleared even when the row bean was null, so the table's own
                // selection is emptied after each pick while the model keeps the chosen entry.
                keys.clear();
            }
        }
    }

    public boolean isVnetAccessSelected() {
        return vnetAccessSeleted;
    }
}
