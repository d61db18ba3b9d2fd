/*
 * Backs the page where a user picks a deployment target, a source image and, optionally, a
 * software-library deployment plan (profile) for template, ISO or clone virtual machine
 * deployments. Subclasses supply goNext and applyData. The shared methods here validate the target
 * and request name, open the profile selector with search contexts and a hidden filter limited to
 * virtualization deployment plans, and apply a returned plan onto the model's DeploymentRequest.
 * The page model in page flow scope holds the shared state: the request, its init metadata, the
 * profile fields and an apply-plan success flag that validate reads. initRequest creates or
 * updates the DeploymentRequest and then rebuilds the model's metadata from it, so the two stay in
 * step.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlanManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.MaturityType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageSelectorRegionUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.iso.TargetAndIsoSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.template.TargetAndTemplateSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * <b>TargetAndSourceSelection Page View</b>. This
 * "view" contains implementation relevant to clone vm, vm template, and ISO
 * deployment image select and other details.
 */
public abstract class TargetAndSourceSelectionView {

	/**
	 * Prefix of the page template naming container. Each client ID below is built from it once,
	 * when the instance is created, so reassigning it later leaves those IDs unchanged.
	 */
	private String PAGE_TEMPLATE_ID = "emT:";

	/**
	 * The component IDs below serve as targets for partial page refresh and as anchors for the
	 * error messages shown by validate.
	 */
	protected String TARGET_SELECTION_ID = PAGE_TEMPLATE_ID + "targetSelectionId";

	protected String SOURCE_COMPONENT_SELECTION_ID = PAGE_TEMPLATE_ID + "sourceComponentNameId";
	
	protected String PROFILE_NAME_ID = PAGE_TEMPLATE_ID + "profileName::content";
	
	/**
	 * Refreshed after a plan is applied and after the plan selection mode changes, so the whole
	 * profile section is redrawn.
	 */
	protected String PROFILE_ALL_ID = PAGE_TEMPLATE_ID + "pgl21";
	
	protected String CLEAE_PROFILE_BTN_ID = PAGE_TEMPLATE_ID + "clearBtn1";
	
	protected String IMAGE_DESCRIPTION_ID = PAGE_TEMPLATE_ID + "plam3";
	
	private String REQUEST_INSTANCE_NAME_ID = PAGE_TEMPLATE_ID + "requestNameId";
	
	/**
	 * Looked up under the "targetAndSourceSelection" key when the view object is constructed. Only
	 * initializeSwlibSubTypeFilter and handleDepPlanSelectionModeChange read this field; the other
	 * methods receive the model as a parameter that shadows it.
	 */
	private TargetAndSourceBasePageModel sourceSelPageModel = (TargetAndSourceBasePageModel)DeploymentUtil.getPageModelFromPageFlowScope("targetAndSourceSelection");
	
	
	private static final Logger _logger = Logger.getLogger(TargetAndSourceSelectionView.class);
	
	/**
	 *  Clears the selected profile and refreshes the profile fields.
	 *
	 * @param actionEvent
	 */
	public void handleClearProfileSelection(ActionEvent actionEvent, TargetAndSourceBasePageModel sourceSelPageModel){
		//clear screen entry
        sourceSelPageModel.setCreationModeIsProfile(false);
		// Empty strings are written here, whereas handleDepPlanSelectionModeChange writes null.
		// The apply-plan success flag is left as it is.
		sourceSelPageModel.setProfileName("");
		sourceSelPageModel.setProfileType("");
		sourceSelPageModel.setProfileDesc("");
		// Refresh the profile name field and the clear button so the emptied values show without a
		// full page reload.
		AdfUtil.addPartialTarget(PROFILE_NAME_ID);
		AdfUtil.addPartialTarget(CLEAE_PROFILE_BTN_ID);
	}
	
    /**
     * Shows a message against the matching component for each failed check and returns false if
     * any check failed. A missing target and an empty name are both reported in one pass. A name
     * that fails the pattern or length check returns at once, so the duplicate and plan checks are
     * skipped. The plan check reads the flag kept by returnFromProfileEntitySelector and
     * handleDepPlanSelectionModeChange.
     */
    public boolean validate(TargetAndSourceBasePageModel sourceSelPageModel){
    	boolean valid = true;
    	String s = "";
    	if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getDepTargetName())) {
    		DeploymentUtil.showErrorMessage(TARGET_SELECTION_ID, 
                    "TARGET_NOT_SELETED_ERROR", "TARGET_NOT_SELETED_ERROR");
    		valid = false;
		}

		if (DeploymentUtil.checkIfEmpty(sourceSelPageModel.getRequestName())) {
			DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID,"REQUEST_EMPTY_ERROR", 
                    "REQUEST_EMPTY_ERROR");
			valid = false;
		}
		else {
			// Sets the virtualization context from the execution connection and locale before the
			// service-layer name checks. An SQLException shows a dialog with the stack trace and
			// marks the page invalid, but the checks below still run.
			try {
			VirtualizationContext.setContext(EMExecutionContext
					.getExecutionContext().getConnection(), "VT", EMExecutionContext
					.getExecutionContext().getLocale());
			}
			catch (SQLException e)  {
				AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getMessage(), Arrays.toString(e.getStackTrace()));	
				_logger.severe(e.getMessage(), e);
				valid = false;
			}
			boolean isMatchRequestNamePattern = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isMatchRequestNamePattern(sourceSelPageModel.getRequestName());
			
			if (!isMatchRequestNamePattern) {
				DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID,"REQUEST_NAME_INVALID_ERROR", 
	                    "REQUEST_NAME_INVALID_ERROR");
				valid = false;
				return valid;
			}

			boolean nameIsTooLong = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isRequestNameTooLong(sourceSelPageModel.getRequestName());
			
			if (nameIsTooLong) {
				int maxLength = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.getRequestNameMaxLength();
				// The limit becomes a one-element string parameter for the message; for example, a
				// limit of 50 is passed as {"50"}.
				String[] param = { maxLength+"" };
				
				DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID,"REQUEST_NAME_TOO_LONG_ERROR",param,
	                    "REQUEST_NAME_TOO_LONG_ERROR", param);
				valid = false;
				return valid;
			}
			
			// The duplicate check is given the request name together with the current EM user.
			if (DeploymentUtil.checkIfRequestNameIsDuplicate(sourceSelPageModel.getRequestName(),EMExecutionContext.getExecutionContext().getEMUser()) ) {
				DeploymentUtil.showErrorMessage(REQUEST_INSTANCE_NAME_ID,"REQUEST_DUPLICATED_ERROR", 
	                    "REQUEST_DUPLICATED_ERROR");
				valid = false;
			}
			
			// The flag is false after a failed plan application, so validation keeps failing until
			// a plan applies or plan selection is switched off.
			if(!sourceSelPageModel.isApplyPlanSuccess()){
				DeploymentUtil.showErrorMessage(null, "DEPLOYMENT_PLAN_APPLY_ERROR", "DEPLOYMENT_PLAN_APPLY_ERROR");
				valid = false;
			}
		}
		return valid;
	}
	public abstract String goNext();
	
	/**
	 * Called by returnFromProfileEntitySelector just before the chosen plan is applied, so
	 * whatever the subclass copies into the request is in place when the plan is layered over it.
	 */
	protected abstract void applyData();

	/**
	 * Handles the profile selector's return. The apply-plan flag is forced true so validate judges
	 * only the target and request name, then restored if validation fails, leaving the model as it
	 * was. A null return value clears the profile. Otherwise the first selected component's
	 * display name becomes the profile name and, when it is non-empty, its deployment plan is
	 * loaded by URN and applied.
	 */
	public void returnFromProfileEntitySelector(ReturnEvent returnEvent, TargetAndSourceBasePageModel sourceSelPageModel){
		boolean lastApplyPlanSuccess = sourceSelPageModel.isApplyPlanSuccess();
		sourceSelPageModel.setApplyPlanSuccess(true);
		if(!validate(sourceSelPageModel)){
			sourceSelPageModel.setApplyPlanSuccess(lastApplyPlanSuccess);
			return;
		}
		EntitySelParam param = (EntitySelParam)returnEvent.getReturnValue();
		if (param != null) {
			//retrieve selected component
			List<ComponentSummary> m_comps = param.getSelectedComponents();
			// Only the first selected component is used; this line needs at least one in the list.
			ComponentSummary comp = m_comps.get(0);
			//set profile name
			sourceSelPageModel.setProfileName(comp.getDisplayName());
			String profileName = sourceSelPageModel.getProfileName();
			if(profileName!=null && profileName.length()>0){
				try {
					DeploymentPlanManager depPlanManager = DeploymentPlanManager.getInstance();
					DeploymentPlan plan = depPlanManager.getDeploymentPlan(comp.getUrn().toString());
					// For template and ISO requests, the plan's source binary identifier and type
					// locate the matching image on the chosen target, and the image is stored on
					// the subtype page model. The cast requires the model class to match the
					// request type. Other request types skip the image lookup.
					if (sourceSelPageModel.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT)) {
						ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
						String targetType = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
						ImageEntity 
						img = imageSelectorRegionUIBean.getImageById(sourceSelPageModel.getDepTargetName(),targetType, sourceSelPageModel.getOvmManagerName(),ImageEntity.ImageType.TEMPLATE.getName(),plan.getSourceBinary().getIdentifier(), plan.getSourceBinary().getType());
						TargetAndTemplateSelectionPageModel templateModel = (TargetAndTemplateSelectionPageModel)sourceSelPageModel;
						templateModel.setSelectedImage(img);
						AdfUtil.addPartialTarget(SOURCE_COMPONENT_SELECTION_ID);
						AdfUtil.addPartialTarget(PROFILE_ALL_ID);
						AdfUtil.addPartialTarget(IMAGE_DESCRIPTION_ID);
					}else if(sourceSelPageModel.getRequestType().equals(RequestType.ISO_DEPLOYMENT)) {
						ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();
						String targetType = sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();
						ImageEntity 
						img = imageSelectorRegionUIBean.getImageById(sourceSelPageModel.getDepTargetName(), targetType, sourceSelPageModel.getOvmManagerName(), ImageEntity.ImageType.ISO.getName(), plan.getSourceBinary().getIdentifier(), plan.getSourceBinary().getType());
						TargetAndIsoSelectionPageModel isoModel = (TargetAndIsoSelectionPageModel)sourceSelPageModel;
						isoModel.setSelectedImage(img);
						AdfUtil.addPartialTarget(SOURCE_COMPONENT_SELECTION_ID);
						AdfUtil.addPartialTarget(PROFILE_ALL_ID);
						AdfUtil.addPartialTarget(IMAGE_DESCRIPTION_ID);
					}
					// The metadata is rebuilt from the updated request afterwards, so the page
					// model reflects the values the plan wrote into the request.
					applyData();
					depPlanManager.applyPlanToRequest(sourceSelPageModel.getDeploymentRequest(), plan);
					sourceSelPageModel.setCoreMetadata(DeploymentUtil.createNewInitMetadataFromRequest(sourceSelPageModel.getDeploymentRequest()));
				}
				catch (Exception e) {
					DeploymentUtil.showErrorMessage(null, "DEPLOYMENT_PLAN_APPLY_ERROR", "DEPLOYMENT_PLAN_APPLY_ERROR");
					_logger.severe(e.getMessage(), e);
					sourceSelPageModel.setApplyPlanSuccess(false);
					return;
				}
				// Profile mode is set only after the plan applied without error.
				sourceSelPageModel.setCreationModeIsProfile(true);
			}
			else{
				sourceSelPageModel.setCreationModeIsProfile(false);
			}
		}
		else{
			// A null return value clears the profile fields and leaves profile mode off.
			sourceSelPageModel.setCreationModeIsProfile(false);
			sourceSelPageModel.setProfileName("");
			sourceSelPageModel.setProfileType("");
			sourceSelPageModel.setProfileDesc("");
		}
	}

    /**
     * Builds the hidden filter that limits the selector to Virtualization components of subtype
     * Deployment Plan whose PLAN_TYPE entity property matches the request type of the field-held
     * page model. A provisioning context for the current connection and EM user is installed
     * before the search manager is obtained. Any exception is wrapped in an unchecked
     * EMSystemException.
     */
    public ANDFilter initializeSwlibSubTypeFilter(){

        SearchManager sm = null;
        try{
            CreateVmSourceSelectionPageModel.MyProvisionContext swctx = new CreateVmSourceSelectionPageModel.MyProvisionContext(
                  EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext
                  .getExecutionContext().getEMUser());
            ProvisioningRequest.setContext(swctx);
            sm = ComponentManagerFactory.getInstance().getSearchManager();

            //First create the type filter
            ComponentType vtType = ComponentType.fromInternalName("Virtualization");
            ComponentSubtype vtSubType = vtType.getSubtypeFromInternalName("Deployment Plan");
            Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtType));
            Filter subTypeFilter = sm.createSubTypeFilter(Arrays.asList(vtSubType));
            ANDFilter hiddenFilter = sm.createANDFilter();
            hiddenFilter.addFilter(typeFilter);
            hiddenFilter.addFilter(subTypeFilter);
            // add filter for plan type
            SearchProperty entitySearchProp = sm.createEntityPropertySearchProperty("PLAN_TYPE"); // PLAN_TYPE entity property key
            // For example, for a TEMPLATE_DEPLOYMENT request, only plans whose PLAN_TYPE equals
            // that type's getValue() string pass this filter.
            Filter entityPropFilter = sm.createMatchesFilter(entitySearchProp, sourceSelPageModel.getRequestType().getValue(), false);
            hiddenFilter.addFilter(entityPropFilter);
            return hiddenFilter;
        }catch(Exception ex){
            LocalizedMessage msg = new LocalizedMessage("Error in settign filter", "Error in settign filter");
            throw new EMSystemException(MessageType.ERROR, msg, null, ex);
        }
    }

	/**
	 * The basic search offers name and description fields. Each matches filter is created with a
	 * null value, so no search term is fixed here.
	 */
	private static BasicSearchContext buildEntituyBasicSearchContext() throws ComponentException
	  {
	    List<UIFilter> filters = new ArrayList();

	    SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

	    SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
	    Filter f = sm.createMatchesFilter(sp, null, false);
	    UIFilter uf = new UIFilter(f);
	    filters.add(uf);
	    sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
	    f = sm.createMatchesFilter(sp, null, false);
	    filters.add(new UIFilter(f));

	    return new BasicSearchContext(filters);
	  }

	  /**
	   * The advanced search offers type, name, description, revision, owner, maturity and status
	   * filters, each wrapped as a UIFilter in that order.
	   */
	  private static AdvanceSearchContext buildEntityAdvanceSearchContext() throws ComponentException
	  {
	    List<UIFilter> filters = new ArrayList();

	    SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

	    SearchProperty sp = null;
	    Filter f = null;
	    UIFilter uf = null;

	    ComponentType vtType = ComponentType.fromInternalName("Virtualization");
	    List<ComponentType> types = new ArrayList();
	    types.add(vtType);
	    f = sm.createTypeFilter(types);
	    uf = new UIFilter(f);
	    // The type list offered to the user holds only Virtualization.
	    uf.setListItemsValues(types);
	    filters.add(uf);

	    sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
	    f = sm.createMatchesFilter(sp, null, false);
	    uf = new UIFilter(f);
	    filters.add(uf);

	    sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
	    f = sm.createMatchesFilter(sp, null, false);

	    filters.add(new UIFilter(f));

	    sp = sm.createSearchProperty(BasicPropertiesEnum.REVISION);
	    // Restricts results to revisions of 0.1 or above.
	    f = sm.createGreaterEqualFilter(sp, Double.valueOf(0.1D));
	    filters.add(new UIFilter(f));

	    sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
	    f = sm.createMatchesFilter(sp, null, false);
	    uf = new UIFilter(f);
	    // Owner is added in ADD_FIELD mode, unlike the other filters, which keep the default mode.
	    uf.setMode(UIFilter.MODE.ADD_FIELD);
	    filters.add(uf);

	    // Maturity and status filters include every value the two enums report, so by default
	    // neither narrows the results.
	    MaturityType[] mats = MaturityType.getAllTypes();
	    f = sm.createMaturityFilter(Arrays.asList(mats));
	    filters.add(new UIFilter(f));

	    StateType[] stats = StateType.getAllTypes();
	    f = sm.createStatusFilter(Arrays.asList(stats));
	    filters.add(new UIFilter(f));


	    return new AdvanceSearchContext(filters);
	  }

       /**
	 * This method checks whether the software library has writeable storage configured.
	 *
	 */
	protected boolean isSWlibConfigured(){
		try{
		// Installs this class's MyProvisionContext, which turns off auto-commit on the execution
		// connection, before asking StorageManagerFactory for the storage manager.
		MyProvisionContext ctx =  new MyProvisionContext(EMExecutionContext.getExecutionContext().getConnection());
	      ProvisioningRequest.setContext(ctx);
	      StorageManager smgr = StorageManagerFactory.getInstance().getStorageManager();

	      return smgr.isWriteableStorageConfigured();
		} catch (Exception e) {
			_logger.severe(e.getMessage(),e);
			DeploymentUtil.showErrorMessage(null,"UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
			return false;
		}
	}
	
	
	/**
	 * Prepares the EntitySelParam the profile selector uses: basic and advanced search contexts,
	 * the hidden deployment-plan filter, search on load, a hidden title field and a localized
	 * title. If no writable storage is configured, only an error is shown and the model's
	 * EntitySelParam is left unchanged.
	 */
	public void handleOpenProfileSelection(ActionEvent actionEvent, TargetAndSourceBasePageModel sourceSelPageModel){
		//Firstly check for if SWlib is configured
		try {
			if (!isSWlibConfigured()) {
				DeploymentUtil.showErrorMessage(null,
						"SWLIB_NOT_CONFIG_ERROR_MSG", "SWLIB_NOT_CONFIG_ERROR_MSG");
			}
			else {
				sourceSelPageModel.setEntitySelParam(new EntitySelParam(buildEntituyBasicSearchContext(),buildEntityAdvanceSearchContext()));
				// The hidden filter comes from initializeSwlibSubTypeFilter, which reads the
				// field-held model rather than this parameter. Its EMSystemException is caught
				// below.
				sourceSelPageModel.getEntitySelParam().setHiddenFilters(initializeSwlibSubTypeFilter(), true);
				sourceSelPageModel.getEntitySelParam().setExecuteOnLoad(true);
				sourceSelPageModel.getEntitySelParam().hideTitleField(true);
				sourceSelPageModel.getEntitySelParam().setPageTitle(DeploymentUtil.getLocalizedString("SELECT_PROFILE", null));
			}
		}catch (Exception e) {
			_logger.severe(e.getMessage(),e);
			DeploymentUtil.showErrorMessage(null,"UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
		}
	}
	
	/**
	 * Creates or updates the model's DeploymentRequest for the given type. An existing request is
	 * rebuilt when the chosen source binary differs from the request's; otherwise it is updated in
	 * place. A first request gets default VM names from the subclass hook before creation.
	 * Afterwards the target goes to page flow scope and the metadata is rebuilt from the request.
	 */
	protected void initRequest(TargetAndSourceBasePageModel sourceSelPageModel, RequestType type){
		try {
			// Uses the page model's locale, whereas validate uses the execution context locale. An
			// SQLException shows an error, but the request work below still proceeds.
			VirtualizationContext.setContext(EMExecutionContext
					.getExecutionContext().getConnection(), "VT", sourceSelPageModel.getLocale());
		}catch (SQLException e) {
			_logger.severe(e.getMessage(), e);
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
		}
		try{
			
			DeploymentManager manager = DeploymentManager.getInstance(type);
			DeploymentRequest request = sourceSelPageModel.getDeploymentRequest();
			
			if(request!=null){
				boolean re_init = false;
				// Each branch casts the metadata to its type-specific class to read the source
				// binary. Types other than these three leave re_init false and take the update
				// path. For example, a template request built for one source binary is
				// re-initialized when the metadata now names another.
				if(RequestType.TEMPLATE_DEPLOYMENT.equals(type)){
					if(!((TemplateRequestInitMetadata)sourceSelPageModel.getCoreMetadata()).getSourceBinary().equals(request.getSourceBinary())){
						re_init = true;
					}
				}else if(RequestType.ISO_DEPLOYMENT.equals(type)){
					if(!((IsoRequestInitMetadata)sourceSelPageModel.getCoreMetadata()).getSourceBinary().equals(request.getSourceBinary())){
						re_init = true;
					}
				}else if(RequestType.CLONE_GVM.equals(type)){
					if(!((CloneVMRequestInitMetadata)sourceSelPageModel.getCoreMetadata()).getSourceBinary().equals(request.getSourceBinary())){
						re_init = true;
					}
				}
				if(re_init){
					// Clearing the individual VM names means the new request carries none over
					// from the previous source. The "source_image_changed" page flow value is set
					// to "true" only on this path.
					sourceSelPageModel.getCoreMetadata().setIndividualVMNames(null);
					request = manager.initRequest(sourceSelPageModel.getRequestName(), "Deploy Guest VM", "VT", 
								EMExecutionContext.getExecutionContext().getEMUser(), 
								sourceSelPageModel.getCoreMetadata());
					DeploymentUtil.setPageModelToPageFlowScope("source_image_changed", "true");
				}
				else
					manager.updateRequest(request, sourceSelPageModel.getCoreMetadata());
				
			}else{
				// The default-name hook runs only for the first request, never on re-init.
				_generateDeafultVMNames(sourceSelPageModel.getCoreMetadata());
				request = manager.initRequest(sourceSelPageModel.getRequestName(), "Deploy Guest VM", "VT", 
						EMExecutionContext.getExecutionContext().getEMUser(), 
						sourceSelPageModel.getCoreMetadata());
			}
			// The request is stored back on the model, and returnFromProfileEntitySelector later
			// applies plans to this same request.
			DeploymentUtil.setPageModelToPageFlowScope("DEP_TARGET", sourceSelPageModel.getCoreMetadata().getDeploymentTarget());
			sourceSelPageModel.setCoreMetadata(DeploymentUtil.createNewInitMetadataFromRequest(request));//sync coreMetadata
			sourceSelPageModel.setDeploymentRequest(request); //store request in model, so could be reused via model.
		}catch(RequestMgmtException e){
			DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR","UNEXPECTED_ERROR");
			_logger.severe(e.getMessage(), e);
		}
	}
	
	/**
	 * Called by initRequest only when no request exists yet, with the metadata that is then passed
	 * to the manager's initRequest.
	 */
	protected void _generateDeafultVMNames(DeploymentRequestInitMetadata coreMetadata) {
		//no-op, leave extension to sub clazz.
	}
	
	/**
	 * Stores the new deployment plan selection mode in the page model and
	 * clears the selected profile when plan selection is turned off.
	 * 
	 * @param valueChangeEvent
	 */
	public void handleDepPlanSelectionModeChange(ValueChangeEvent valueChangeEvent){
		try{
			// Non-Boolean new values are ignored. Turning plan selection off sets the apply-plan
			// flag true so validate's plan check passes, and nulls the profile fields. This
			// handler works on the field-held page model.
			if(valueChangeEvent.getNewValue() instanceof Boolean){
				Boolean allowPlanSelection = (Boolean)valueChangeEvent.getNewValue();
				sourceSelPageModel.setAllowDeploymentPlanSelection(allowPlanSelection);
				if(!allowPlanSelection){//clean up selected profile
					sourceSelPageModel.setApplyPlanSuccess(true);//allow next
					sourceSelPageModel.setProfileType(null);
					sourceSelPageModel.setProfileName(null);
					sourceSelPageModel.setProfileDesc(null);
				}
				AdfUtil.addPartialTarget(PROFILE_ALL_ID);//profile_section can been refreshed
			}
		}catch(Exception e){
			// Exceptions are only printed to standard error.
			e.printStackTrace();
		}
	}

	/**
	 * Minimal ProvisionContext over a given repository connection. The constructor turns off
	 * auto-commit on that connection, setRollbackOnly does nothing, and the caller name starts as
	 * the EM user captured when the object is created.
	 */
	private static class MyProvisionContext implements ProvisionContext
	  {
	    private Connection _conn;
	    private String m_user = EMExecutionContext.getExecutionContext().getEMUser();

	    private MyProvisionContext(Connection conn)
	      throws Exception
	    {
	      this._conn = conn;
	      // Auto-commit is switched off on the shared execution connection itself, not on a copy,
	      // so the change outlives this object.
	      conn.setAutoCommit(false);
	    }

	    public Connection getRepositoryConnection() throws ProvisionContextException
	    {
	      return this._conn;
	    }

	    public void setRollbackOnly()
	    {
	    }

	    public String getCallerUsername()
	    {
	      return this.m_user;
	    }

	    public void setCallerUsername(String user)
	    {
	      this.m_user = user;
	    }
	}


}
