/*
 * Handles UI events for a machine image table region and hands the data work to a
 * MachineImageHomeRegionViewModel, which it looks up in pageFlowScope on every call. The delete,
 * agent-configuration-return and remove-agent-configuration handlers update the model's selected
 * image, clear the table's selected row keys and repaint the "pc2" container through a partial
 * target. Row selection works in one of two ways. In selector mode it fills the model's image
 * selector bean with one ImageListEntry per selected row; otherwise it makes the first selected
 * row the model's selected image. An upload return either refreshes the model and selects the
 * uploaded image, or, when a String comes back, navigates to a job page through
 * InterPageMessageBean parameters.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.MachineImageUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public  class MachineImageHomeRegionViewBean 
{  
	/**
	 * The model is resolved again on each call, so this bean keeps no state of its own.
	 */
	private MachineImageHomeRegionViewModel getModelBean() {
		return (MachineImageHomeRegionViewModel)AdfUtil.resolveVariable("pageFlowScope.machineImageHomeRegionViewModel");
	}
	/**
	 * Searched for relative to the event's component; the table sits inside the "pc2" container
	 * that the handlers repaint.
	 */
	private static String IMAGE_TBL_ID = "pc2:miTab";

    /**
     * Only saves the current view parameter under PREVIOUS_VIEW_PARAM in the inter-page
     * parameters; it does not navigate.
     */
    public void grantPermission(ActionEvent actionevent){
    	ViewParam current = ViNimbulatenancymanagementUtil.getViewParam();
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", current);

    }
    
    public void onDelete(DialogEvent dialogEvent){
	   		// Only the yes outcome acts; any other outcome leaves the model and the table
	   		// unchanged.
	   		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {

	   			String imageName = "";
	   			MachineImageHomeRegionViewModel model = getModelBean();
	   			// Needs a selected image; its name is read before deleteImage runs.
	   			imageName = model.getSelectedImage().getName();
			   		   			
	   			model.deleteImage(imageName);
	   			// Only a successful delete removes the row from uiMachineImages and clears the
	   			// selection; after a failure both stay as they were.
	   			if ( model.isDeleteSuc()) {
	 	   			model.getUiMachineImages().remove(model.getSelectedImage());
	 	   			model.setSelectedImage(null);
		   			refreshTableData(dialogEvent);
	   			}
	   			
	   		}//end yes option for delete
	}// end of onDelete(...)
    
    /**
     * Clears the table's selected row keys and repaints pc2, so no row stays highlighted after its
     * image is removed.
     */
    private void refreshTableData(DialogEvent dialogEvent){
		UIComponent      comp = dialogEvent.getComponent();
    	UIComponent pc2  = comp.findComponent("pc2");
    	  
	   	RichTable rt = (RichTable) comp.findComponent(IMAGE_TBL_ID); 
	    RowKeySet rks = rt.getSelectedRowKeys(); 
	     
	    if(rks != null) {
	       rks.clear(); 
	       rt.setSelectedRowKeys(rks); 
	    }
	    AdfUtil.addPartialTarget(pc2);	
    }
    
    public void handleRowSelection(SelectionEvent event) {
    	  
    	MachineImageHomeRegionViewModel modelBean = getModelBean();
    	  
    	List selectedRows = TableUtilBean.getSelectedRowData(event);
    	  
    	// Selector mode allows several rows and collects all of them; normal mode keeps a single
    	// selected image.
    	if (modelBean.isSelectorMode()) {

    		//Populate the machine image selector bean with list of machine images selected.
     	    List<ImageListEntry> selectedImageListEntries = new ArrayList<ImageListEntry>(); 
     	    MachineImageUIBean   selectedImage            = null; 
     	    ImageListEntry       selectedImageListEntry   = null; 
     	    
    		if (selectedRows != null && !selectedRows.isEmpty())
    		{
    		   	for (Object row:selectedRows) 
    		   	{ 
    		    	if (row != null) 
    		    	{ 
    		    		selectedImage = (MachineImageUIBean)row;
    		    		
    		    		// Only the image name is filled in; the other arguments are null or 0.
    		    		selectedImageListEntry = 
    		    				new ImageListEntry(selectedImage.getName(), null, 0, null); 
    		    		
    		    		selectedImageListEntries.add(selectedImageListEntry); 
    		    	} 
    		   	}
 	    	// Called only when at least one row is selected, so an empty selection leaves the
 	    	// selector bean's earlier entries in place.
 	    	modelBean.getImageSelectorBean().setSelectedImageListEntries(selectedImageListEntries); 

    		}
    		// Repainted in selector mode whether or not any rows were selected.
    		AdfUtil.addPartialTarget("emT:cbrole"); 

    	} else {
    		if (selectedRows != null && !selectedRows.isEmpty())
    		{
    	       	  // Only the first selected row is used; an empty selection keeps the earlier
    	       	  // selected image.
    	       	  MachineImageUIBean image  = (MachineImageUIBean)selectedRows.get(0);
    	       	  modelBean.setSelectedImage(image);
    		}
    	}
    }
    
	public void uploadReturn(ReturnEvent re) {
		Object returnValue = re.getReturnValue();
		MachineImage retMacImage = null;
		String retValue = null;
		// A MachineImage result refreshes the table and shows a confirmation. A String result is
		// taken as a job URL and navigated to. Null or any other type does nothing.
		if (returnValue != null) {
			if (returnValue instanceof MachineImage) {
				retMacImage = (MachineImage) returnValue;
				if (retMacImage != null) {
					String retMachineImageName = retMacImage.getName();
					refreshTable(retMachineImageName, re);
					String successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("VI_ORACLE_COMPUTE_TEMPLATE_UPLOAD_SUCCESS");
					// The resource text's placeholder is filled with the uploaded image's name.
					String formattedMessage = MessageFormat.format(successMsg, 
								                                   new Object[] { retMacImage.getName() });
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
				}
			} else if (returnValue instanceof String) {
				retValue = (String) returnValue;
				//redirect to the new job
				navigateFromVtJobConfirmationDialog(retValue);
			}
		}
    }
	
    /**
     * Navigates to the job page at the given URL.
     * @param jobUrl
     */
    private void navigateFromVtJobConfirmationDialog(String jobUrl){
		 InterPageMessageBean ipmBean  = InterPageMessageBean.getCurrentInstance();
	     Map extraParams = ipmBean.getParams();
	      if (extraParams != null)
	      {
	         // These parameters are set only when the map exists; the navigation below runs either
	         // way.
	         extraParams.put("sdk_navi_param_activity_type", 
	         		         "OLD_PAGE");
	         extraParams.put("sdk_navi_param_oldpage_path", jobUrl);
	      }

	      FacesContext             facesContext = FacesContext.getCurrentInstance();
	      NavigationHandler        nHandler     = facesContext.getApplication().getNavigationHandler();
    	  nHandler.handleNavigation(facesContext, null, "OkFromJob");
   }//end of navigateFromVtJobConfirmationDialog(...)
    
    
    /*
     * After a machine image upload completes, the machine image home page is refreshed
     * and the uploaded image is selected in the table.
     */
    private void refreshTable(String retMachineImageName, ReturnEvent re)
    {
    	
    	MachineImageHomeRegionViewModel model = getModelBean();  
    	// Reloads the model with its current target, type, selector settings and credential flags,
    	// passing null for the last two arguments, so the new image can be found by name
    	// afterwards.
    	model.refresh(model.getTargetName(), model.getTargetType(), model.getSelectorMode(), model.getImageSelectorBean(), model.isPreferredCredentialsValid(), model.isIaasMode(), null, null);
    	MachineImageUIBean selectedMachineImage = model.getMachineImage(retMachineImageName); 
    	model.setSelectedImage(selectedMachineImage);
      
		UIComponent comp = re.getComponent();
		UIComponent pc2 = comp.findComponent("pc2");
		
		RichTable rt = (RichTable) comp.findComponent(IMAGE_TBL_ID);
		RowKeySet rks = rt.getSelectedRowKeys();

		// The image name is added as the row key, so the uploaded image's row shows as selected.
		if (rks != null) {
			rks.clear();
			rks.add(retMachineImageName);
		}
		AdfUtil.addPartialTarget(pc2);

    }
    
    /*
     * If no machine image is selected this button in machine image home page is disabled
     */
    
    public boolean isEditAllowed(){
    	MachineImageHomeRegionViewModel model = getModelBean();  
    	if (model.getSelectedImage() != null )
    	{
    		return true;
    	}   	
    	return false;
    }
    
    public void onReturnFromConfigDialog(ReturnEvent re)
    {
	      Object object = re.getReturnValue();
	      // The returned value is parsed with Boolean.parseBoolean, so null or any text other than
	      // "true" (in any case) gives false.
	      String machineImageAgentConfigured = (String)object;   
	      
	      MachineImageUIBean selectedMachineImage = getModelBean().getSelectedImage();
	      // With no selected image the flag is not updated, but the table selection is still
	      // cleared below.
	      if (selectedMachineImage != null)
	      {
	    	  selectedMachineImage.setEmAgentConfigured(Boolean.parseBoolean(machineImageAgentConfigured));
	      }
		   
		   UIComponent comp = re.getComponent();
		   UIComponent pc2  = comp.findComponent("pc2");
		   
		   RichTable rt = (RichTable) comp.findComponent(IMAGE_TBL_ID); 
		   RowKeySet rks = rt.getSelectedRowKeys();
		   if (rks != null) {
			   	rks.clear();
			   	rt.setSelectedRowKeys(rks); 
		   }
		   AdfUtil.addPartialTarget(pc2);
    }
  
    
	/*
	 * Event Handler for when Remove Agent Configuration is done for a given machine image
	 */
    public void onRemoveAgentConfig(DialogEvent dialogEvent)
    {
	   		// Only the yes outcome acts.
	   		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {

	   			String machineImageName = "";
	   			MachineImageHomeRegionViewModel model = getModelBean();
	   			machineImageName = model.getSelectedImage().getName();	   		   			
	   			// The local flag is set to false right after the model call, so the row shows the
	   			// change without a reload.
	   			model.removeAgentConfigforImage(machineImageName);
	   			model.getSelectedImage().setEmAgentConfigured(false);
	   			UIComponent      comp = dialogEvent.getComponent();
		     	UIComponent pc2  = comp.findComponent("pc2");
		     	  
			   	RichTable rt = (RichTable) comp.findComponent(IMAGE_TBL_ID); 
			    RowKeySet rks = rt.getSelectedRowKeys(); 
			     
			    if(rks != null) 
			    {
			       rks.clear(); 
			       rt.setSelectedRowKeys(rks); 		       
			    }
			    AdfUtil.addPartialTarget(pc2);
	   		}
	   	}
    /*
     * Translatable message for remove agent configuration for an image
     */
       public String getRemoveAgentConfigMessage()
       {
    	   // Needs a selected image; its name is put into the translated message.
    	   String selectedImageName = getModelBean().getSelectedImage().getName();
    	   return ViNimbulatenancymanagementUtil.getStringFromResourceBundle("MACHINEIMAGE_REMOVE_AGENT_CONFIG_MESSAGE", new Object[] { selectedImageName });
       }
       
       
   	public void templateTypeValueChangeListener(ValueChangeEvent valueChangeEvent){
   		// A null new value is ignored. Otherwise the template type is stored first, and then the
   		// model's filtered image list is filtered by it.
   		if (valueChangeEvent.getNewValue() != null){
   			getModelBean().setTemplateType(valueChangeEvent.getNewValue().toString());
   			getModelBean().filterImagesByTemplateType(getModelBean().getFilteredUiMachineImages());
   		}
   	}
       
}
