/*
 * Backs a page section where the user picks the deployment procedure for one procedure-type option
 * of a patch plan, and writes that choice back into the plan. init() loads the option's current
 * value into parser. After the create button is clicked it reads that value from the plan itself;
 * otherwise it reads it from the step's deployment options. For static options, init() also fills
 * procData and procList through getDeploymentProcedures. changeDeplProc maps a chosen display name
 * back to its procedure key, rebuilds the option value from the plan's stored options and saves
 * it. Load problems reach the page through the isError, isWarn and errorMsg fields rather than as
 * thrown exceptions.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.ProcedureOptionValue;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBean;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeploymentProcedureResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class DeploymentProcedureModel extends EMPatchAutoBean {

    /**
     * Related procedures for the current option, keyed by procedure name: owner, Oracle flag,
     * display name and customization URL. It stays null until a static option has been loaded, and
     * changeDeplProc and getCurrentProcedure read it.
     */
    private DeploymentProcedureResult procData;
    private List<SelectItem> procList;
    private String currentProcedure;
    private String currentURL;
    private String currentOwner;
    /**
     * Current value of the procedure option. init() replaces it, and so does every successful
     * changeDeplProc. getDeploymentProcedures and getCurrentProcedure read the procedure name and
     * owner from it.
     */
    private ProcedureOptionValue parser;
    private String planName;
    private String planGuid;
    private PlanType planType;
    private String btnText;
    /**
     * Starts true, so before any procedure change the button text is the CREATE_PROC message.
     * changeDeplProc sets it from the chosen procedure's entry in the Oracle map.
     */
    private boolean isOracle = true;
    private boolean singleProc;
    /**
     * Set by clickCreateButton and reloadUi. The next init() then reads the option from the plan
     * by GUID rather than from the step, and clears the flag, so each click causes a single
     * reload.
     */
    private boolean createBtnClicked = false;
    /**
     * Created lazily by init(), and only when still null. changeDeplProc calls it without a null
     * check, so init() must have run first.
     */
    EmPlanHandler emPlanHandler = null;

    /**
     * Copied from parser in init(). The procedure list is loaded only when this is true, and
     * reloadUi refreshes the region only when it is false.
     */
    private boolean isStatic = false;
	
	private static final Logger LOGGER =
        Logger.getLogger(DeploymentProcedureModel.class);
	
	 RichPanelGroupLayout deplProcGroupLayout = null;
     RichRegion regionBinding = null;
     
     /**
      * Page-visible status. init() resets all three before loading. A warning set during
      * getDeploymentProcedures therefore survives into the page, while a failure anywhere in
      * loading sets isError.
      */
     private boolean isError = false;
     private String errorMsg = null;
     private boolean isWarn = false;

    public DeploymentProcedureModel() {
        super();
    }

    public DeploymentProcedureModel(Step step, String compName,
                                    String optionName,
                                    List<String> affectedUiComponents) {
        super((DeploymentOptionsStep)step, compName, optionName,
              affectedUiComponents);

    }	


    /**
     * Runs init() under a security context built from the bean's EM user.
     */
    public void run() {

        try {

            // The thread's security context is built from the EM user and context type held in
            // secCtxt. The finally block clears it even if init() throws, so it never leaks to
            // later work on the same thread.
            EMUserInfo emUserInfo = new EMUserInfo();
            emUserInfo.setEMUser(secCtxt.getEMUser());
            emUserInfo.setContextType(secCtxt.getContextType());

            EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
            init();
        } finally {
            EMSecurityContext.clearSecurityContext();
        }
    }	

    public void init() {
		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "Start of init(): ", beginTimeMillis);
        try{
                if(emPlanHandler==null){
                    // If creating the handler fails, the error is logged and shown and init()
                    // carries on. planName has not been reassigned yet at that point, so the
                    // message uses the value from the previous call.
                    emPlanHandler = new EmPlanHandler();
                }
        }catch (Exception e) {
                    String[] msgArgs = {planName};
                    String msgCtrmsg =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                      "ERROR_GET_PLAN_HANDLER",
                                                      msgArgs);
                    LOGGER.log(Level.SEVERE, msgCtrmsg + e.getMessage(), e);
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                              msgCtrmsg, msgCtrmsg, true,
                                              "emT:inlineMsgParentLayout");
                }
        planName = step.getPlanWizard().getPlanDetails().getName();
        planGuid = step.getPlanWizard().getPlanId();
        planType = step.getPlanWizard().getPlanType();
        // A fresh list on every call, so repeated init() calls never accumulate duplicate entries.
        procList = new ArrayList<SelectItem>();

        try {
            setIsError(false);
            setErrorMsg(null);
            setIsWarn(false);
            // Template plans pass their plan type to the factory. Other plans use the two-argument
            // lookup by option name and plan GUID.
            if (createBtnClicked) {
                if (planType != null &&
                    PlanType.PATCH_TEMPLATE.equals(planType)) {
                    parser =
                            (ProcedureOptionValue)DeploymentOptionWrapperFactory.getDOWrapper(optionName,
                                                                                planGuid,
                                                                                planType);
                } else {
                parser =
                        (ProcedureOptionValue)DeploymentOptionWrapperFactory.getDOWrapper(optionName,
                                                                            planGuid);
                }
                createBtnClicked = false;
            } else {
                // Without a create click, the option value comes from the deployment options
                // already held by the step.
                parser =
                        (ProcedureOptionValue)DeploymentOptionWrapperFactory.getDOWrapper(step.getDeploymentOptions(),
                                                                            optionName);
            }
			
			isStatic = parser.isIsStatic();
            
            if(isStatic)
            {
                currentProcedure = parser.getProcedureName();
                FacesContext ctx =
                    FacesContext.getCurrentInstance();
                // Falls back to the ADF helper when there is no current FacesContext, for example
                // when init() runs outside a request. A servlet context is needed to resolve
                // customization URLs.
                if (ctx == null) {
                    ctx = ADFUtil.getFacesCtx();
                }
                ServletContext servletContext = 
                        (ServletContext)ctx.getExternalContext().getContext();
                procData = getDeploymentProcedures(planGuid, servletContext);
                // Items are added in the order getDeploymentProcedures returned the names. Each
                // item's value is the display name, which is what changeDeplProc later receives.
                for (String proc:procData.getProcNameList()) {
                    String displayProc = procData.getNameDisplayMap().get(proc);
                    procList.add(new SelectItem(displayProc));
                }
                // The page is told there is a single procedure only when exactly one related
                // procedure survived URL lookup; zero or several both give false.
                if (procList.size() == 1) {
                    singleProc = true;
                }
                else {
                    singleProc = false;
                }

                if (procData.getCustomizationURLMap() != null) {
                    currentURL =
                            procData.getCustomizationURLMap().get(currentProcedure).toString();
                }
            }
        } catch (Exception e) {
            String message =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                              "FETCH_PARSER_EXCEPTION",
                                              null);
            LOGGER.log(Level.SEVERE, message, e);
			setIsError(true);
            setErrorMsg(message);
        }
        PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "End of init(): ", beginTimeMillis);
    }

    public void setProcList(List<SelectItem> procList) {
        this.procList = procList;
    }

    public List<SelectItem> getProcList() {
        return procList;
    }


    /**
     * The event's new value is a display name. The loop searches for the key whose display name
     * matches; if none matches, currentProcedure keeps its previous value. For example, choosing
     * "My Patching" selects the key stored against that display name in nameDisplayMap.
     */
    public void changeDeplProc(ValueChangeEvent valueChangeEvent) {
		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "Start of editDeploymentOption(): ", beginTimeMillis);
        String currentDisplayName = valueChangeEvent.getNewValue().toString();
        
        Map<String, String> nameDisplayMap  = procData.getNameDisplayMap();
        for (String name: nameDisplayMap.keySet()){

            if(currentDisplayName.equals(nameDisplayMap.get(name)))
            { 
                currentProcedure = name;
                break;               
            }

        }
        
        currentURL = procData.getCustomizationURLMap().get(currentProcedure).toString();
        currentOwner = procData.getProcOwnerMap().get(currentProcedure).toString();
        isOracle =  procData.getIsOracleMap().get(currentProcedure);

        Option procOpt = null;
        ProcedureOptionValue val = null;
        DeploymentOption deplOpt = null;
        try {

            // Template plans read their stored options with the PATCH_TEMPLATE type, and every
            // other plan type uses PATCH. On any failure an error dialog is shown and the method
            // returns before anything is written.
            if (planType != null &&
                PlanType.PATCH_TEMPLATE.equals(planType))
            {
                deplOpt = emPlanHandler.getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH_TEMPLATE).getDeployablePlanDetails().getDeploymentOptions();
            }
            else
            {
                deplOpt = emPlanHandler.getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.DEPLOYMENT_OPTIONS, PlanType.PATCH).getDeployablePlanDetails().getDeploymentOptions();
            }

            procOpt = ADFUtil.getOption(deplOpt,optionName);
            // Rebuilding the value from the stored option's XML keeps its other settings. Only
            // name, owner and Oracle flag are overwritten below.
            val= new ProcedureOptionValue(procOpt.toXML());
            parser = val;
        } catch (Exception e) {
            String message =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                              "ERROR_GET_DEPL_OPTS",
                                              null) + e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                      message, message, true,
                                      "emT:inlineMsgParentLayout");
            return;
        }
        // The fetch above succeeded, so val holds the current option value.
        val.setProcedureName(currentProcedure);
        val.setProcedureOwner(currentOwner);
        val.setOracle(isOracle);
        //set the deployment options.
        ADFUtil.updateDeploymentOptions(planGuid,deplOpt,procOpt,planName,optionName,val.toXML());
        ADFUtil.updatePageFlowScopeMap();
		PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "End of editDeploymentOption(): ", beginTimeMillis);
    }

    public void clickCreateButton(ClientEvent event) {
        // The flag takes effect on the next init(), which isSingleProc or reloadUi triggers.
        createBtnClicked = true;
    }

    public void setCurrentProcedure(String currentProcedure) {
    }

    /**
     * Returns an empty string for template plans and when planType is null. Otherwise it rereads
     * the name from parser, which also overwrites currentProcedure, and returns the display name
     * from procData.
     */
    public String getCurrentProcedure() {

        String prcedureName = "";
        if (planType != null && !PlanType.PATCH_TEMPLATE.equals(planType)) {
                currentProcedure = parser.getProcedureName();
                prcedureName =
                    procData.getNameDisplayMap().get(currentProcedure);
        }
        
        return prcedureName;
    }

    public void setCurrentURL(String currentURL) {
        this.currentURL = currentURL;
    }

    public String getCurrentURL() {
        return currentURL;
    }


    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    /**
     * Recomputed on every call from isOracle, so any value passed to setBtnText is replaced.
     * Oracle-owned procedures show CREATE_PROC and all others show CUSTOMIZE_PROC.
     */
    public String getBtnText() {
            if(isOracle)
            {
                 btnText =
                         ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                       "CREATE_PROC",
                                                     null);                 
            }

            else
            {
                 btnText =
                         ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                       "CUSTOMIZE_PROC",
                                                     null);
            }
        return btnText;
    }

    public void setSingleProc(boolean singleProc) {
        this.singleProc = singleProc;
    }

    public boolean isSingleProc() {
        // Reading this property after a create click reruns init(). That reload clears the flag,
        // so later reads return the cached value.
        if (createBtnClicked) {
            init();
        }
        return singleProc;
    }


    public boolean isReload() {
        return true;
    }


    public void reloadUi() {
		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "Start of reloadUi(): ", beginTimeMillis);
        // Forces init() to read the option from the plan rather than the step. The group layout is
        // then added as a partial target so the page redraws it.
        createBtnClicked = true;
        init();
        AdfFacesContext ctx =
            AdfFacesContext.getCurrentInstance();
        if (ctx == null) {
            ctx = ADFUtil.getAdfFacesCtx();
        }
        ctx.addPartialTarget(getDeplProcGroupLayout());
        
        // Only non-static options refresh the embedded region. For static options the group layout
        // redraw is enough.
        if(!isStatic)
        {
            regionBinding.refresh(FacesContext.getCurrentInstance());
        }
        PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "End of reloadUi(): ", beginTimeMillis);
    }

    /**
     * Requires parser to be set, since the related procedures are found from its procedure name
     * and owner. A null result from PCUtilities yields a result with empty list and maps. Any
     * failure other than a per-procedure URL error is wrapped in PatchBusinessException.
     */
    public DeploymentProcedureResult getDeploymentProcedures(String planId,
                                                             ServletContext ctx) throws PatchBusinessException {		  
		long beginTimeMillis = 0;
		PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "Start of getDeploymentProcedures: ", beginTimeMillis);
        List<String> procNameList = new ArrayList<String>();
        Map<String, String> nameOwnerMap = new HashMap<String, String>();
        Map<String, Boolean> nameOracleMap = new HashMap<String, Boolean>();
        Map<String, String> nameUrlMap = new HashMap<String, String>();
        Map<String, String> nameDisplayMap = new HashMap<String, String>();
        DeploymentProcedureResult result =
            new DeploymentProcedureResult();
        try {
            List<ProcedureInfo> procInfoList = null;
            procInfoList = 
                PCUtilities.getProceduresRelatedToProcedure(parser.getProcedureName(), 
                                                            parser.getProcedureOwner());
            
            if (procInfoList != null) {
                String procedureName;
                String procedureOwner;
                NLSedString nlsString;
                String customizationURL = null;
                String displayName ="";
                for (ProcedureInfo procInfo: procInfoList) {
                    procedureName = procInfo.getName();
                    procedureOwner = procInfo.getCreatedBy();
                    nlsString = procInfo.getDisplayName();
                    displayName = nlsString.getString(ResourceBundleUtil.getLocale());
                    
                    // procedures not owned by oracle are keyed by their display name
                    if(!procedureOwner.equals("oracle")) {
                        procedureName = displayName;
                    }
					try	{
						customizationURL = 
							PCUtilities.getURLForDPCustomization(procedureName, procedureOwner, 
																 ctx);
					}
					catch(PAFException pafE)  {
						LOGGER.log(Level.WARNING, pafE.getMessage(), pafE);

						String message =
						ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
													  "FETCH_PARSER_EXCEPTION",
													  null);
						setIsWarn(true);
						setErrorMsg(message);
						continue;
					}
					// Removes the first match of the context path so the URL becomes relative to
					// the application. For example, "/em/faces/x" with context path "/em" becomes
					// "/faces/x". replaceFirst treats the path as a regular expression.
					customizationURL = customizationURL.replaceFirst(ctx.getContextPath(), "");
                    // A name returned twice appears twice in the list, but its map entries are
                    // overwritten by the later procedure.
                    procNameList.add(procedureName);
                    nameOwnerMap.put(procedureName, procedureOwner);
                    nameOracleMap.put(procedureName, procInfo.isOracle());
                    nameDisplayMap.put(procedureName, displayName);
                    nameUrlMap.put(procedureName,customizationURL);
                }

            }
            result.setProcNameList(procNameList);
            result.setProcOwnerMap(nameOwnerMap);
            result.setIsOracleMap(nameOracleMap);
            result.setNameDisplayMap(nameDisplayMap);
            result.setCustomizationURLMap(nameUrlMap);
        } catch (Exception e) {
            throw new PatchBusinessException(e.getMessage(), e);
        }
        PerformanceUtil.printPerformanceMetric("DeploymentProcedureModel", "End of getDeploymentProcedures: ", beginTimeMillis);
        return result;
    }
	
	public void setDeplProcGroupLayout(RichPanelGroupLayout deplProcGroupLayout) {
		this.deplProcGroupLayout = deplProcGroupLayout;
	}

	public RichPanelGroupLayout getDeplProcGroupLayout() {
		return deplProcGroupLayout;
	}   
	
	public void setIsStatic(boolean isStatic) {
		this.isStatic = isStatic;
	}

	public boolean isIsStatic() {
		return isStatic;
	}

	public void setRegionBinding(RichRegion regionBinding) {
		this.regionBinding = regionBinding;
	}

	public RichRegion getRegionBinding() {
		return regionBinding;
	}
	
	public void setIsError(boolean isError) {
		this.isError = isError;
	}

	public boolean getIsError() {
		return isError;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setIsWarn(boolean isWarn) {
		this.isWarn = isWarn;
	}

	public boolean getIsWarn() {
		return isWarn;
	}
}
