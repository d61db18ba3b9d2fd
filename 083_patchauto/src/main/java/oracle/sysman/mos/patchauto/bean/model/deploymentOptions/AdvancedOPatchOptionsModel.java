/*
 * Backs a dropdown that chooses how OPatch conflicts are handled for one deployment option of a
 * patch plan. init maps each localized label to an OPatch flag ("", "-force_conflict" or
 * "-skip_conflict"). It then reads the stored option value through a wrapper and selects the label
 * whose flag matches. changeAdvOPatchOptions sends the chosen flag to the step, puts the old value
 * back if the step refuses it, and sets an info message. The shared isUpdated flag is set by a
 * successful change or by reloadUi. It makes the next init read the saved value by plan GUID
 * instead of from the step's in-memory options. run wraps init in a thread-local security context.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBean;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

/**
 * The fields step, optionName, compName, affectedUiComponents and secCtxt are inherited from
 * EMPatchAutoBean and are set up by its constructors.
 */
public class AdvancedOPatchOptionsModel extends EMPatchAutoBean
{

	
    /* List of possible advanced conflict options */
    private List<SelectItem>        advOptsList;
    /*
     * For each possible advanced conflict option
     * maps the readable name, the value to be set to.
     */
    private Map<String, String>        nameValueMap;

    /**
     * Copied from the plan wizard on every init; planGuid and planType choose which wrapper lookup
     * is used when isUpdated is set.
     */
    private String                  planName;
    private String                  planGuid;
    private PlanType                planType;

    /* currently selected advanced conflict */
    private String                   currentConflict;
    /* info associated with current selection */
    private String                   conflictInfo;
    /* Should info be shown or not */
    private boolean                 showInfo           = false;
    /* If locked, only show the correct value */
    private boolean                 readOnlyUi         = false;
    /**
     * Set after a successful edit or by reloadUi. It tells the next init to reload the saved
     * option, and init clears it after that one lookup.
     */
    private boolean                 isUpdated          = false;

    private DeploymentOption        deplOpt;

    /**
     * Bound panel that reloadUi adds as a partial target so the dropdown is redrawn after a
     * reload.
     */
    private RichPanelGroupLayout    groupLayout        = null;

    private static final Logger LOGGER = Logger.getLogger(StagePatchesBean.class);

    /**
     * Looked up again inside the declarative component on each change rather than trusted from the
     * binding.
     */
    private RichSelectOneChoice     advOPatchOptionsDropDown;

    /**
     * Id of the dropdown as a child of the declarative component "advOPatchOptsComponent".
     */
    private static final String     advOPatchOptionsId = "dc_soc1";

    /**
     * Holds the label last shown: the old value after a refused edit, the new value after an
     * accepted one.
     */
    private String                  currentAdvOPatchOption = "";

    
    public AdvancedOPatchOptionsModel()
    {
        super();
    }

    /**
     * The step must be a DeploymentOptionsStep, or the cast throws ClassCastException.
     */
    public AdvancedOPatchOptionsModel(Step step, String compName, String optionName, List<String> affectedUiComponents)
    {
        super((DeploymentOptionsStep)step, compName, optionName, affectedUiComponents);
        
    }

    
    @Override
    public void run() 
    {
        try
        {
            //We need to reset the security context to local thread
            EMUserInfo emUserInfo = new EMUserInfo();
            // Copies the user and context type from the context captured in secCtxt, because the
            // security context is thread-local and this may run on another thread.
            emUserInfo.setEMUser(secCtxt.getEMUser());
            emUserInfo.setContextType(secCtxt.getContextType());
            EMSecurityContext.setSecurityContext(new EMSecurityContext(emUserInfo));
            init();
        }
        finally
        {
            // Cleared in finally so the thread does not keep this user's context even when init
            // throws.
            EMSecurityContext.clearSecurityContext();
        }
    }

    public void init()
    {
        // Both collections are rebuilt on each call, so repeated inits do not add duplicate items.
        this.advOptsList = new ArrayList<SelectItem>();
        this.nameValueMap = new HashMap<String, String>();      

        // Keys are localized labels. The empty flag means do not deploy and is also what a missing
        // stored value falls back to. Two labels that localize to the same text would collapse
        // into one key, and the last put wins.
        nameValueMap.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_DO_NOT_DEPLOY_NAME", null), "");
        nameValueMap.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_FORCE_APPLY_NAME", null), "-force_conflict");
        nameValueMap.put(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_SKIP_NAME", null), "-skip_conflict");

        this.planName = this.step.getPlanWizard().getPlanDetails().getName();
        this.planGuid = this.step.getPlanWizard().getPlanId();
        this.planType = this.step.getPlanWizard().getPlanType();

        OptionValue parser = null;
        readOnlyUi = false;

        //Fetch the existing option value
        
        try
        {
        	if(this.isUpdated)
        	{
                // Patch templates use the overload that also takes the plan type; other plans are
                // looked up by option name and GUID only.
                if(this.planType != null && PlanType.PATCH_TEMPLATE.equals(this.planType))
                    parser = DeploymentOptionWrapperFactory.getDOWrapper(optionName, planGuid, this.planType);
                else
                    parser = DeploymentOptionWrapperFactory.getDOWrapper(optionName, planGuid);
                this.isUpdated = false;
        	}        		
        	else
        	{
        		// Without a pending update the value comes from the deployment options the step
        		// holds in memory.
        		parser = DeploymentOptionWrapperFactory.getDOWrapper(this.step.getDeploymentOptions(), optionName);
        	}
        }
        catch (Exception e)
        {
            // On failure parser stays null, so conflictVal becomes "" and the do-not-deploy label
            // is chosen.
            String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
        }

        String conflictVal = parser != null ? parser.getValue() : null;
        
        if (conflictVal == null)//default
        {
            conflictVal = "";
        }

        // Reverse lookup from flag to label. For example, a stored "-skip_conflict" selects the
        // skip label. If no flag matches, currentConflict keeps its previous value.
        for ( String name : this.nameValueMap.keySet())
        {        	
            if (this.nameValueMap.get(name).equals(conflictVal))
            {
                this.currentConflict = name;
                break;
            }
        }

        // The item order is fixed here and does not depend on HashMap iteration order.
        this.advOptsList.add(new SelectItem(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_DO_NOT_DEPLOY_NAME", null)));
        this.advOptsList.add(new SelectItem(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_FORCE_APPLY_NAME", null)));
        this.advOptsList.add(new SelectItem(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_SKIP_NAME", null)));

    }

      
    public void setAdvOptsList(List<SelectItem> advOptsList) 
    {
        this.advOptsList = advOptsList;
    }

    public List<SelectItem> getAdvOptsList() 
    {
        return this.advOptsList;
    }
    
    public void changeAdvOPatchOptions(ValueChangeEvent valueChangeEvent) 
    {
        long beginTimeMillis                        = System.currentTimeMillis();
        // The new value is the label text, which is used as the key into nameValueMap.
        this.currentConflict = valueChangeEvent.getNewValue().toString();
        boolean isOptionUpdated                     = false;

        // The step returns false when it does not accept the new flag.
        isOptionUpdated = this.step.editDeploymentOption(this.optionName, (this.nameValueMap.get(this.currentConflict)),false);

        // The dropdown is set back to the old label and redrawn, and currentConflict keeps the
        // rejected label.
        if (isOptionUpdated == false) //Revert to old value
        {
            this.advOPatchOptionsDropDown     = (RichSelectOneChoice) ADFUtil.findDeclCompChild("advOPatchOptsComponent", advOPatchOptionsId);
            if (this.advOPatchOptionsDropDown != null)
            {
                this.advOPatchOptionsDropDown.setValue(valueChangeEvent.getOldValue());
                this.currentAdvOPatchOption = valueChangeEvent.getOldValue().toString();
                AdfFacesContext.getCurrentInstance().addPartialTarget(this.advOPatchOptionsDropDown);
            }
        }
        else
        {
            // Makes the next init, for example one triggered by reloadUi, read the saved value
            // back from the plan.
            this.isUpdated = true;
            // Force and skip each show their own info text; do not deploy clears the text and
            // hides it.
            if (this.currentConflict.equals(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_FORCE_APPLY_NAME", null)))
            {
                this.conflictInfo = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_FORCE_APPLY_INFO", null);
                this.showInfo = true;
            }
            else if (this.currentConflict.equals(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_SKIP_NAME", null)))
            {
                this.conflictInfo = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "CONFLICTS_SKIP_INFO", null);
                this.showInfo = true;
            }
            else
            {
                this.conflictInfo = "";
                this.showInfo = false;
            }
            
            // Both metric lines measure from the start of this handler.
            PerformanceUtil.printPerformanceMetric("AdvancedOPatchOptionsModel", "Start of updateDeploymentOptions(): ", beginTimeMillis);
            // The component may not be found, in which case only currentAdvOPatchOption is
            // updated.
            this.advOPatchOptionsDropDown = (RichSelectOneChoice) ADFUtil.findDeclCompChild("advOPatchOptsComponent", advOPatchOptionsId);
            if (this.advOPatchOptionsDropDown != null)
                this.advOPatchOptionsDropDown.setValue(valueChangeEvent.getNewValue());
            this.currentAdvOPatchOption = valueChangeEvent.getNewValue().toString();
            PerformanceUtil.printPerformanceMetric("AdvancedOPatchOptionsModel", "End of updateDeploymentOptions(): ", beginTimeMillis);
        }

        // Runs on both paths so the component and every dependent UI listed in
        // affectedUiComponents are refreshed.
        AdfFacesContext.getCurrentInstance().addPartialTarget(ADFUtil.getDeclComponent(this.compName));
        ADFUtil.reloadAffectedUisFromParent(this.step.getBeanBundle(), this.affectedUiComponents);        
    }
    


    public void reloadUi()
    {
        // Set before init so the reload reads the saved plan value instead of the step's in-memory
        // copy.
        this.isUpdated = true;
    	this.init();
        AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
        // When no faces context is current on this thread, one is obtained through ADFUtil before
        // the partial target is added.
        if (ctx == null)
        {
            ctx = ADFUtil.getAdfFacesCtx();
        }
       ctx.addPartialTarget(this.getGroupLayout());
    }

    public void setConflictInfo(String conflictInfo)
    {
        this.conflictInfo = conflictInfo;
    }

    public String getConflictInfo()
    {
        return conflictInfo;
    }

    public void setCurrentConflict(String currentConflict)
    {
        this.currentConflict = currentConflict;
    }

    public String getCurrentConflict()
    {
        return currentConflict;
    }

    public void setShowInfo(boolean showInfo)
    {
        this.showInfo = showInfo;
    }

    public boolean isShowInfo()
    {
        return showInfo;
    }


    public void setReadOnlyUi(boolean readOnlyUi)
    {
        this.readOnlyUi = readOnlyUi;
    }

    public boolean isReadOnlyUi()
    {
        return readOnlyUi;
    }

    public void setGroupLayout(RichPanelGroupLayout groupLayout)
    {
        this.groupLayout = groupLayout;
    }

    public RichPanelGroupLayout getGroupLayout()
    {
        return groupLayout;
    }

    public void setAdvOPatchOptionsDropDown(RichSelectOneChoice advOPatchOptionsDropDown)
    {
        this.advOPatchOptionsDropDown = advOPatchOptionsDropDown;
    }

    public RichSelectOneChoice getAdvOPatchOptionsDropDown()
    {
        return advOPatchOptionsDropDown;
    }



    public void setCurrentAdvOPatchOption(String currentAdvOPatchOption)
    {
        this.currentAdvOPatchOption = currentAdvOPatchOption;
    }

    public String getCurrentAdvOPatchOption()
    {
        return currentAdvOPatchOption;
    }
}
