/*
 * Backs a library page that shows either machine-image templates or saved deployment plans for one
 * selected site, in list or table form. The site starts as the first registered provider. Later it
 * comes from processEvent when the provider combo changes, and each change re-checks the site's
 * preferred credential and refreshes the image model. Image actions (upload return, selection,
 * delete) work on the MachineImageHomeRegionViewModel found in page-flow scope. Plan actions use
 * the software-library component manager. In list form a plan is remembered only as an index into
 * the array last fetched by getSavedDeploymentPlans, so that fetch must happen before the index is
 * used.
 */
package oracle.sysman.vi.iaasconsole.ui.home.library;

import java.sql.SQLException;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.MachineImageHomeRegionViewModel;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.MachineImageUIBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class MyLibraryView implements ResourceProviderComboEventHandler {
	
	public static final String LIST_FORMAT="list";
	public static final String TABLE_FORMAT="table";
	public static final String SCROLL_LAYOUT="scroll";
	public static final String VERTICAL_LAYOUT="vertical";
	public static final String TEMPLATE="TEMPLATE";
	public static final String DEPLOYPLAN="DEPLOYPLAN";
	/**
	 * Chooses templates (TEMPLATE) or deployment plans (DEPLOYPLAN); the isRender getters combine
	 * it with format and siteRegistered.
	 */
	private String viewSelection=TEMPLATE;
	private String selectedSite;
	private String format=LIST_FORMAT;
	private StringBuffer nimbulaResourceProvider;
	private MachineImageHomeRegionViewModel modelBean;
	private RichRegion imageList;
	private RichShowDetailItem imageDetailItems;
	/**
	 * Stays false when no provider exists, which makes every isRender getter return false.
	 */
	private Boolean siteRegistered=false;
	private boolean preferredCredentialsValid = false;
	private boolean iaasMode = true ;
	private ComponentSummary[] savedDeployPlans;
	/**
	 * -1 means no plan is chosen in list form; getSelectedDeployPlan checks this index against the
	 * fetched array.
	 */
	private int deployPlanListKey = -1;
	private RichListView templateList;
	private RichListView deployPlanList;
	private RowKeySet keySet = new RowKeySetImpl();
	private static final Logger logger = Logger.getLogger(MyLibraryView.class);
	private RichTable deployplanstable;
	private boolean showDelete;
	private RichCommandToolbarButton deleteButton;
	
	/**
	 * Skips the provider lookup, so selectedSite and nimbulaResourceProvider stay null and
	 * siteRegistered stays false.
	 */
	public MyLibraryView(boolean uiTest) {
	}

	/**
	 * Selects the first registered site and checks its preferred credentials.
	 */
	public MyLibraryView() {
		// Only SQLException and CfwException are caught; either one leaves no site selected and
		// siteRegistered false.
		try {
			List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
			if (providers.size() > 0) {
				selectedSite = providers.get(0).getName();
				nimbulaResourceProvider = new StringBuffer(selectedSite);
				siteRegistered=true;
				// Passing false suppresses the error dialog while the bean is being built; the
				// message is still logged.
				preferredCredentialsValid=checkCredentialSetAndValid(false);
			}
		}
		catch(SQLException e) {
			logger.severe("Faild to get Resource Provider.", e);
		}
		catch (CfwException e) {
			logger.severe("Faild to get Resource Provider.", e);
		}
	}
	
	public void switchToList() {
		format=LIST_FORMAT;
	}

	public void switchToTable() {
		format=TABLE_FORMAT;
	}

	public boolean isTableFormat() {
		return TABLE_FORMAT.equals(format);
	}

	public boolean isListFormat() {
		return LIST_FORMAT.equals(format);
	}
	public boolean isRenderTable() {
		return isTableFormat() && siteRegistered;
	}	

	public boolean isRenderList() {
		return isListFormat() && siteRegistered;
	}

	public boolean isRenderTemplateTable() {
		return isTemplate() && isRenderTable();
	}	

	public boolean isRenderTemplateList() {
		return isTemplate() && isRenderList();
	}

	public boolean isRenderDeployPlanTable() {
		return isDeployPlan() && isRenderTable();
	}	

	public boolean isRenderDeployPlanList() {
		return isDeployPlan() && isRenderList();
	}

	/**
	 * List format scrolls, and any other format value gives the vertical layout.
	 */
	public String getLayout() {
		if (isListFormat())
			return SCROLL_LAYOUT;
		else
			return VERTICAL_LAYOUT;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
		this.nimbulaResourceProvider = nimbulaResourceProvider;
	}

	public StringBuffer getNimbulaResourceProvider() {
		return nimbulaResourceProvider;
	}

	/**
	 * The site name is copied into a new buffer before the credential check, because
	 * checkCredentialSetAndValid reads the site from nimbulaResourceProvider. The refresh passes
	 * the new site and the credential result and keeps the model's other settings. modelBean is
	 * null until getImageModelBean has run; in that case only the credential check happens.
	 */
	@Override
	public void processEvent (Object eventPayload) {
		//when the user select a new Resource Provider, we need to refresh the select template region, to do that we need to reset the input to the region
		selectedSite =(String)eventPayload;
		nimbulaResourceProvider = new StringBuffer(selectedSite);
		preferredCredentialsValid=checkCredentialSetAndValid(true);
		AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
		if(modelBean != null){
			modelBean.refresh(selectedSite, modelBean.getTargetType(), modelBean.getSelectorMode(), modelBean.getImageSelectorBean(), preferredCredentialsValid, modelBean.isIaasMode(), null, null);
		}
		// The detail items are repainted only after their component has been bound through
		// setImageDetailItems.
		if(imageDetailItems != null){
			adfFacesContext.addPartialTarget(imageDetailItems);
		}
	}

	/**
	 * Returns true only when a preferred credential exists and Utils.validateCredential accepts
	 * it. A failed lookup counts as no credential, and a ViServiceException during validation
	 * leaves the result false. showMessage adds an error dialog, and the message is logged in both
	 * cases.
	 */
	private boolean checkCredentialSetAndValid(boolean showMessage) {
		boolean credSetAndValid = false;
		ViCredential prefCred = null;
		try {
			prefCred = Util.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());
		} catch (Exception e) {
			logger.info("Failed to get preferred credential", e);
		}
		if (prefCred == null) {
			String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("ORCHESTRATION_NOT_SET_ERROR");
			if (showMessage) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
						message, true);
			}
			logger.info(message);
		} else {
			try {
				credSetAndValid = Utils.validateCredential(nimbulaResourceProvider.toString());
				if (!credSetAndValid) {
					String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("INVALID_NIMBULA_SITE_CREDENTIALS");
					if (showMessage) {
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
								message, message, true);
					}
					logger.info(message);
				}
			} catch (ViServiceException e) {
				logger.severe("Unable to validate preferred credential. Check the provided user name and password.", e);
			}
		}
		return credSetAndValid;
	}
	
	/**
	 * ReturnEvent subscription from 'upload' event
	 * Selects the returned machine image in the refreshed list
	 */
	public void uploadReturn(ReturnEvent re ) {
		/*
		 * here we refresh list of images and make newly created image selected in UI
		 */
		Object returnValue = re.getReturnValue();
		// Only a MachineImage return value triggers a refresh; null and other values are ignored.
		if(returnValue != null && returnValue instanceof MachineImage) {
			MachineImage retMacImage = (MachineImage) returnValue;
			String retMachineImageName = retMacImage.getName();
			refreshList(retMachineImageName, re);
		}
	}
	
	/**
	 * Reloads the images first so the returned name can be found, then selects it in the model and
	 * in templateList. Row keys are positions in getUiMachineImages, so if the new image is third,
	 * templateIndex reaches 2 and key 2 is added. If no name matches, the selection stays cleared.
	 * The local keySet is the list's own selected-row set, not the field, and templateList must
	 * already be bound.
	 */
	private void refreshList(String retMachineImageName, ReturnEvent re) {
	
		//Model refresh
		MachineImageHomeRegionViewModel imageModelBean = getImageModelBean();
		
		//images refresh (we need imagelist to search for capturedImageName)		
		imageModelBean.refresh(imageModelBean.getTargetName(), imageModelBean.getTargetType(), imageModelBean.getSelectorMode(), imageModelBean.getImageSelectorBean(), imageModelBean.isPreferredCredentialsValid(), imageModelBean.isIaasMode(), null, null);
		
		MachineImageUIBean selectedMachineImage =  imageModelBean.getMachineImage(retMachineImageName);
		imageModelBean.setSelectedImage(selectedMachineImage);
		
		//partial trigger
		RowKeySet keySet = templateList.getSelectedRowKeys();
		int templateIndex=-1;
		// The set is cleared first so that only the new image stays selected.
		keySet.clear();
			List<MachineImageUIBean> machines = imageModelBean.getUiMachineImages();
			for(MachineImageUIBean machine:machines) {
				templateIndex++;
				if(machine.getName().equals(retMachineImageName)) {
					keySet.add(templateIndex);
					break;
				}
			}
		
		AdfUtil.addPartialTarget(templateList);		
	}
	
	/**
	 * The first added key is used as an index into getUiMachineImages, so list row keys must be
	 * positions in that list. An empty added set leaves the model's selection unchanged.
	 */
	public void listSelection(SelectionEvent event){
		
		MachineImageHomeRegionViewModel imageModelBean = getImageModelBean();
		List<MachineImageUIBean> templates = imageModelBean.getUiMachineImages();
		Object[] keys = event.getAddedSet().toArray();
		if (keys.length == 0) {
			return;
		}
		int listKey = (Integer) keys[0];
		MachineImageUIBean template = templates.get(listKey);
		imageModelBean.setSelectedImage(template);
		
	}
	public void deployPlanListSelection(SelectionEvent event){
	
		Object[] keys = event.getAddedSet().toArray();
		// Only the first added key is kept; an empty added set resets the index to -1.
		deployPlanListKey = keys.length > 0 ? (Integer) keys[0] : -1;
		
	}
	
	/**
	 * Acts only on a yes outcome and needs a selected image in the model. On success the image is
	 * also removed from the displayed list and the list selection is cleared, so no row key points
	 * past the shortened list.
	 */
	public void onDelete(DialogEvent dialogEvent) {
		if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			MachineImageHomeRegionViewModel imageModelBean = getImageModelBean();
			String imageName = imageModelBean.getSelectedImage().getName();
			imageModelBean.deleteImage(imageName);
			if (imageModelBean.isDeleteSuc()) {
				imageModelBean.getUiMachineImages().remove(imageModelBean.getSelectedImage());
				RowKeySet rks = templateList.getSelectedRowKeys();
				if(rks != null) {
					rks.clear();
				}
				AdfUtil.addPartialTarget(templateList);
			}
			
		}
	}
	
	public void onDeployPlanDelete(DialogEvent dialogEvent) {
		if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			deleteDeploymentPlan();
		}	
	}

	/**
	 * Resolves the bean again on every call and also stores it in modelBean, which processEvent
	 * uses later. On failure the error is logged, and both modelBean and the return value are
	 * null.
	 */
	private MachineImageHomeRegionViewModel getImageModelBean() {
		modelBean = null;
		try {
			modelBean = (MachineImageHomeRegionViewModel) AdfUtil.resolveVariable("pageFlowScope.machineImageHomeRegionViewModel");		
		}
		catch (Exception e) {
			logger.severe("Failed to get MachineImageHomeRegionViewModel.", e);
		}
		return modelBean;
	}
	
	public boolean isTemplate() {
		return TEMPLATE.equals(viewSelection);
	}

	public boolean isDeployPlan() {
		return DEPLOYPLAN.equals(viewSelection);
	}

	public void setViewSelection(String viewSelection) {
		this.viewSelection = viewSelection;
	}

	public String getViewSelection() {
		return viewSelection;
	}
	public String getSelectedSite() {
		return selectedSite;
	}

	public String getSiteType() {
		return "oracle_nimbula_site";
	}
	public void setImageList(RichRegion imageList) {
		this.imageList = imageList;
	}

	public RichRegion getImageList() {
		return imageList;
	}

	public void setImageDetailItems(RichShowDetailItem imageDetailItems) {
		// The model is looked up here so that modelBean is already set when the combo later calls
		// processEvent.
		modelBean = getImageModelBean();
		this.imageDetailItems = imageDetailItems;
	}

	public RichShowDetailItem getImageDetailItems() {
		return imageDetailItems;
	}

	public Boolean getSiteRegistered() {
		return siteRegistered;
	}

	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}

	public boolean isIaasMode() {
		return iaasMode;
	}

	public void setTemplateList(RichListView templateList) {
		this.templateList = templateList;
	}

	public RichListView getTemplateList() {
		return templateList;
	}

	public void setDeployPlanList(RichListView deployPlanList) {
		this.deployPlanList = deployPlanList;
	}

	public RichListView getDeployPlanList() {
		return deployPlanList;
	}
	/**
	 * The name pattern selects plans named after the site followed by an underscore; site "siteA"
	 * gives "siteA_*". The result is kept in savedDeployPlans, because list selection indexes into
	 * it. On any error the array stays null and an error dialog is shown.
	 */
	public ComponentSummary[] getSavedDeploymentPlans() {
		savedDeployPlans = null;
		try {
			ViServiceUtil.setSwLibContext();
			ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
			ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
			searchCriteria.setType("Cloud");
			searchCriteria.setSubType("Nimbula Deployment Plan");
			searchCriteria.setNamePattern(selectedSite+ "_*");
			savedDeployPlans = mgr.findComponents(true,searchCriteria);
		}
		catch(Exception e) {
			String errorMsg = Utils.getResourceString("GET_DEPLOYMENT_PLANS_ERROR");
			logger.fine(errorMsg,e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, true);
		}
		return savedDeployPlans;
	}
	/**
	 * Deletes the plan from getSelectedDeployPlan when one is found. The confirmation dialog, the
	 * table repaint and the hiding of the delete button happen whether or not a plan was found. A
	 * ComponentException shows its localized message instead. Returning null keeps JSF navigation
	 * on the current page.
	 */
	public String deleteDeploymentPlan() {
		
		ViServiceUtil.setSwLibContext();
		try {
		    ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
			ComponentSummary plan = getSelectedDeployPlan();
			if (plan != null) {
				mgr.deleteComponent(plan.getUrn());
			}
			String confirmMsg = Utils.getResourceString("DELETE_SAVED_DEPLOYMENT_PLAN_CONFIRMATION");
		    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, confirmMsg, confirmMsg, true);
		    AdfUtil.addPartialTarget(deployplanstable);
		    showDelete=false;
		}
		catch(ComponentException e) {
			String errorMsg = e.getLocalizedMessage();
			logger.fine(errorMsg,e);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, true);
		}
		
	    return null;
	}

	public void setKeySet(RowKeySet keySet) {
		this.keySet = keySet;
	}

	public RowKeySet getKeySet() {
		return keySet;
	}

	public void setDeployplanstable(RichTable deployplanstable) {
		this.deployplanstable = deployplanstable;
	}

	public RichTable getDeployplanstable() {
		return deployplanstable;
	}
	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}

	public boolean isShowDelete() {
		return showDelete;
	}
	/**
	 * Shows the delete button when a row is added; a selection with no added rows leaves
	 * showDelete as it is.
	 */
	public void rowSelectionListner(SelectionEvent selectionEvent) {
		if(selectionEvent.getAddedSet().size()> 0) {
			showDelete=true;
			AdfUtil.addPartialTarget(deleteButton);
		}
	}
	
	/**
	 * Returns an empty string when no plan is selected or the plan has no display name.
	 */
	public String getDeleteConfirmMsg() {
		ComponentSummary plan = getSelectedDeployPlan();
		if (plan != null && plan.getDisplayName() != null) {
			return Utils.getResourceString("DELETE_SAVED_DEPLOYMENT_PLAN_QUESTION",
			plan.getDisplayName());
		}
		else {
			return "";
		}
	}
	/**
	 * In table format the table's selected row is used, and deployplanstable must be bound.
	 * Otherwise, or when the table has no selected row, the list index is used only if it falls
	 * inside the last fetched array. For example, key 2 with two saved plans fails the bounds
	 * check and gives null.
	 */
	private ComponentSummary getSelectedDeployPlan() {
		ComponentSummary plan = null;
		if(isTableFormat() && deployplanstable.getSelectedRowData() != null) {
			plan=(ComponentSummary) deployplanstable.getSelectedRowData();
		}
		else if ((deployPlanListKey > -1) && (savedDeployPlans != null) && (deployPlanListKey < savedDeployPlans.length)) {
			plan = savedDeployPlans[deployPlanListKey];
		}
		return plan;
	}
	public void setDeleteButton(RichCommandToolbarButton deleteButton) {
		this.deleteButton = deleteButton;
	}

	public RichCommandToolbarButton getDeleteButton() {
		return deleteButton;
	}

	
}
