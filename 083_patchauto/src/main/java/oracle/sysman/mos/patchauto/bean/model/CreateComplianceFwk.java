/*
 * Backs a popup that creates a compliance framework from a source plan. initPopupInfo clears the
 * name field and the error flag, then copies the source plan's name, guid and page name from the
 * createComplianceCallBack attribute. createComplianceFwkAction sends the trimmed name to the
 * handler and reads the string it returns. An empty result keeps the popup open with an inline
 * name error. Any other result, or an exception, closes the popup and posts a success or failure
 * message to the message area.
 */
package oracle.sysman.mos.patchauto.bean.model;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.fwk.view.messageArea.MessageAreaBean;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class CreateComplianceFwk extends RichDeclarativeComponent {
    
    private String templateGuid;
    private String templateName;
    private RichInputText complianceName;
    /**
     * Set to true when the handler returns an empty result, and cleared by initPopupInfo.
     */
    private boolean showComplianceNameErrorMsg = false;
    private String pageName;
    /**
     * Supplies the template fields when the popup opens; it is null when the attribute is absent.
     */
    private ICreateComplianceCallBack callbacks;
    private RichPopup compliancePopup;
    private RichCommandButton createBtn;
    private RichDialog messageContainer; 
    
    public CreateComplianceFwk() {
        super();
    }
    
    /**
     * templateGuid comes from initPopupInfo, so that method must have run for this popup
     * beforehand.
     */
    public void createComplianceFwkAction(ClientEvent event) {
        
        // The same trimmed text goes to the handler and into every status message.
        String complianceFwkNameStr = complianceName.getValue().toString().trim();
        String[] statusMsgArgs = new String[] { complianceFwkNameStr };
        
        try {
            EmPlanHandler handler = new EmPlanHandler();
            String result = handler.createComplianceFramework(templateGuid, complianceFwkNameStr);
            
            // An empty result means the name was not accepted. Refreshing messageContainer shows
            // the inline error while the popup stays open for another try.
            if(result.isEmpty()) {
                // show the name error message
                showComplianceNameErrorMsg = true;
                AdfFacesContext.getCurrentInstance().addPartialTarget(messageContainer);
            }
            else {
                hidePopup();
                
                // Success is detected by the result containing this token anywhere. Any other
                // non-empty result is reported as not added.
                if(result.indexOf("compliance_framework_success") != -1) {
                    MessageAreaBean
                        .getInstance()
                        .showMessage(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "patch.patch_compliance_framework.added", statusMsgArgs)
                                    , complianceFwkNameStr, new ViewComplianceFwkLinkHandler(complianceFwkNameStr, pageName, 
                                             "Message Area"));
                }
                else {
                    MessageAreaBean
                        .getInstance()
                        .showError(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                    "patch.patch_compliance_framework.not_added", statusMsgArgs));
                } 
            }
        }
        catch (Exception e) {
            // Display Error message
            hidePopup();
            MessageAreaBean.getInstance().showError(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                          "patch.patch_compliance_framework.not_added", statusMsgArgs));
        }
    }
    
    /**
     * Hiding alone does not reach the client until the popup is added as a partial target and
     * repainted.
     */
    private void hidePopup() {
        compliancePopup.hide();
        AdfFacesContext.getCurrentInstance().addPartialTarget(compliancePopup);
    }

    public void complianceNameChangeListener(ValueChangeEvent vce) {
        // Repaints the Create button so getDisableCreate is evaluated again against the new name.
        AdfFacesContext.getCurrentInstance().addPartialTarget(createBtn);
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * Checks the trimmed value, the same one sent to the handler, so a name of only spaces keeps
     * Create disabled.
     */
    public boolean getDisableCreate() {
        return complianceName.getValue().toString().trim().isEmpty();
    }

    public void setShowComplianceNameErrorMsg(boolean showComplianceNameErrorMsg) {
        this.showComplianceNameErrorMsg = showComplianceNameErrorMsg;
    }

    public boolean getShowComplianceNameErrorMsg() {
        return showComplianceNameErrorMsg;
    }

    public void setComplianceName(RichInputText complianceName) {
        this.complianceName = complianceName;
    }

    public RichInputText getComplianceName() {
        return complianceName;
    }
    
    public void setCompliancePopup(RichPopup compliancePopup) {
        this.compliancePopup = compliancePopup;
    }

    public RichPopup getCompliancePopup() {
        return compliancePopup;
    }

    public void setCreateBtn(RichCommandButton createBtn) {
        this.createBtn = createBtn;
    }

    public RichCommandButton getCreateBtn() {
        return createBtn;
    }
    
    /**
     * Resets the popup's state before each display, so an error from an earlier attempt is not
     * shown again.
     */
    public void initPopupInfo() {
        getComplianceName().setValue("");
        setShowComplianceNameErrorMsg(false);
        
        callbacks = (ICreateComplianceCallBack)getAttribute("createComplianceCallBack");
        
        // Without a callback, the template name, guid and page name keep whatever values they held
        // before.
        if (callbacks != null) {
            templateName = callbacks.getSourcePlanName();
            templateGuid = callbacks.getSourcePlanGuid();
            pageName = callbacks.getPageName();
        }
    }

    public void setMessageContainer(RichDialog messageContainer) {
        this.messageContainer = messageContainer;
    }

    public RichDialog getMessageContainer() {
        return messageContainer;
    }
}
