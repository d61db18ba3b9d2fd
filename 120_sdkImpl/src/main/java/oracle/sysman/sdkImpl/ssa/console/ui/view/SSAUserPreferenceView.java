/*
 * Handles a user preference page: applying preferences, sending a test email, reacting to
 * notification toggles and closing a dialog, all through an SSAUserPreferenceModel found in page
 * flow scope. Failures are logged and shown in an error dialog with text from the SSA console
 * resource bundle, and nothing is rethrown. A successful apply opens the popup with id popcon.
 * Choosing OK in a dialog routed to handleDialog navigates away with the outcome
 * return-from-usr-pref.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.notification.GatewayInstantiationException;
import oracle.sysman.emSDK.core.notification.GatewayNotConfiguredException;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cloud.model.util.SSAUserPreferenceUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.model.SSAUserPreferenceModel;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

public class SSAUserPreferenceView {
    private static Logger logger = Logger.getLogger(SSAUserPreferenceView.class);
    private String CLASS_NAME = SSAUserPreferenceModel.class.getName();

    public SSAUserPreferenceView() {
       
    }
    
    /**
     * processApply runs first, and the popup is shown only if it completes. A validation failure
     * gets its per-message HTML text, while any other exception gets a generic bundle message.
     * Because both catches absorb the error, the exiting log call still runs afterwards.
     */
    public void handleApply(ActionEvent ae) {
        logger.entering(CLASS_NAME, "handleApply():");
        SSAUserPreferenceModel model = getModel();
        try {
            model.processApply();
            UIComponent source = (UIComponent) ae.getSource();
            // The popup is found relative to the source component; if none is found, apply
            // finishes without showing anything.
            RichPopup popup = (RichPopup)source.findComponent("popcon");
            if(popup != null) {
                RichPopup.PopupHints hints = new RichPopup.PopupHints();
                popup.show(hints);
            }
                
        } catch(SSADataValidationException exp) {
            logger.severe("Error Validating user preferences",exp);
            String summaryErrMessage = getValidationExceptionMessage(exp);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        }catch(Exception exp) {
             logger.severe("Error saving user preferences",exp);
             String summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EXCEPTION");
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        }
        logger.exiting(CLASS_NAME, "handleApply():");
    }
    
    /**
     * Wraps one line per localizable message, localized to the client locale and each followed by
     * <br/>, in HTML tags. For example, messages A and B give
     * <html><head></head><body>A<br/>B<br/></body></html>, and an empty list gives only the tags.
     */
    private String getValidationExceptionMessage( SSADataValidationException exp) {
        String htmlStartTags = "<html><head></head><body>";
        String htmlEndTags = "</body></html>";
        StringBuilder sb = new StringBuilder(htmlStartTags);
        List<LocalizableString> locStringList = exp.getOLocalizableMessageList();
        for(LocalizableString locString : locStringList) {
            sb.append(exp.getLocalizedMessage(NLSUtil.getClientLocale(), locString));
            sb.append("<br/>");
        }  
        
        sb.append(htmlEndTags);
        return sb.toString();
    
    }
    
    public void handleEmailIdTest(ActionEvent ae) {
        SSAUserPreferenceModel model = getModel();
        String emailId = model.getEmailId();
        String summaryErrMessage = "";
        logger.entering(CLASS_NAME, "handleEmailIdTest");
        try {
            
            // The test email is sent only for a non-null, non-empty address that also passes
            // isValidEmail; otherwise the user gets the email error message and nothing is sent.
            if(emailId != null && !emailId.isEmpty() && SSAUserPreferenceUtil.isValidEmail(emailId)) {
                model.processTestEmailId();
                summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_SUC");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.INFORMATION, summaryErrMessage, summaryErrMessage, false);  
            } else {
                summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_ERR");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);  
            }
        } catch(GatewayInstantiationException ge) {
            // Gateway instantiation and missing configuration share one message, while delivery
            // failure has its own. The final Exception catch covers anything else, so the specific
            // catches stay ahead of it.
            logger.severe("Failed to initialize Email Gateway", ge);
            summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_GATEWAY_ERR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        } catch(GatewayNotConfiguredException gce) {
            logger.severe("Email Gateway not configured", gce);
            summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_GATEWAY_ERR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        } catch(EmailDeliveryException ed) {
            logger.severe("Error processing the send Notification", ed);
            summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EMAIL_TEST_ERR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        }catch(Exception exp) {
            logger.severe("Unexpected Error occurred while verifying the EmailId", exp);
            summaryErrMessage = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_USR_PREF_EXCEPTION");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, summaryErrMessage);
        }
        
        logger.exiting(CLASS_NAME, "handleEmailIdTest()");
    }
    
    /**
     * Boolean.TRUE.equals maps a null new value to false, so only an explicit true enables the
     * notification; then plmrs is re-rendered.
     */
    public void handleRequestStatusVC(ValueChangeEvent vce) {
        Boolean val = (Boolean) vce.getNewValue();
        getModel().setRequestStatusChangeNotificationEnabled(Boolean.TRUE.equals(val));
        UIComponent source = (UIComponent)vce.getSource();
        AdfUtil.addPartialTarget("plmrs");
    }
    
    /**
     * Same null-to-false mapping as above; here two components, plmrns and plmrns2, are
     * re-rendered.
     */
    public void handleInstanceExpiryVC(ValueChangeEvent vce) {
        Boolean val = (Boolean) vce.getNewValue();
        getModel().setInstanceExpiryNotificationEnabled(Boolean.TRUE.equals(val));
        AdfUtil.addPartialTarget("plmrns");
        AdfUtil.addPartialTarget("plmrns2");
    }
    
    public void handleQuotaNotifyVC(ValueChangeEvent vce) {
        Boolean val = (Boolean) vce.getNewValue();
        getModel().setQuotaNotificationEnabled(Boolean.TRUE.equals(val));
        AdfUtil.addPartialTarget("plmh5");
    }
    
    
    /**
     * Tries EMObjectUtil.getEMObject first and falls back to AdfUtil.resolveVariable only when
     * that returns null; the model is resolved on each call and never cached.
     */
    private SSAUserPreferenceModel getModel() {
        SSAUserPreferenceModel model = null;
        model = (SSAUserPreferenceModel) EMObjectUtil.getEMObject("pageFlowScope.ssaUserPrefModel");
        if (model == null) {
            model = (SSAUserPreferenceModel) AdfUtil.resolveVariable("pageFlowScope.ssaUserPrefModel");
        }
        return model;
    }
    
    /**
     * Only the ok outcome navigates; any other outcome leaves the user on the page.
     */
    public void handleDialog(DialogEvent event) {
       if(event.getOutcome().equals(DialogEvent.Outcome.ok))
       {
         SSAConsolePublicUiUtil.navigateFromPage("return-from-usr-pref");
       }
   }
}
