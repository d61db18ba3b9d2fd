/*
 * A backing bean for the functional setup page that links the page's agent and host inputs to
 * discovery lookups. Agent and host chooser actions, and agent validation, are passed on to
 * FADiscoveryViewUtil. When a host is picked in the chooser or typed into the host box, its
 * target's EMD URL is resolved to an agent target. That agent's name is then written into the
 * agent input box, which is refreshed by partial page rendering. A Fusion instance prefix is
 * checked first for allowed characters and then against existing fusion_apps_instance targets. A
 * failure raises a warning-level ValidatorException built from two resource bundles.
 */
package oracle.sysman.emfa.view.discovery;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emSDK.core.uifwk.view.util.AccessibilityUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * View bean providing interaction between UI and POJO for the functional setup page.
 * Methods like validateAgent, prepareTargetSelectorAgent etc. are implemented in the
 * helper class FADiscoveryViewUtil and are reused here.
 */
public class FunctionalSetupView extends EMASObject
{

  // Logging related setup
  private static final Logger slog          = Logger.getLogger(FADiscoveryViewUtil.class);
  private static String       sCls          = "oracle.sysman.emfa.view.discovery.FADiscoveryViewUtil";
  /**
   * Id of the agent input box. fillInputBoxAgent finds it relative to the event source, and
   * returnAgent passes it to the helper.
   */
  private static String       sInputBoxIDAgent = "it_colAgntConfig";
  /**
   * Id of the host input box, used by FADiscoveryViewUtil.returnHost to read the chosen host.
   */
  private static String       sInputBoxIDHost = "emdisc_add_farm_host";
  /**
   * Loaded once per bean instance, using the locale in effect when the bean is built. It supplies
   * the TIP_FI_PREFIX and TARGET_EXIST_SAME_PREFIX* messages.
   */
  private ResourceBundle m_rb_FADPojo = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg", getLocale());


  public void prepareTargetSelectorAgent(ActionEvent ae)
  {

    FADiscoveryViewUtil.prpareTargetSelectorAgent(ae);
  }
  
  public void returnAgent(ReturnEvent e){
   FADiscoveryViewUtil.returnAgent(e, sInputBoxIDAgent );  
  }
  
  public void prpareTargetSelectorHost(ActionEvent ae)
  {

    FADiscoveryViewUtil.prpareTargetSelectorHost(ae);
  }

  /**
   * Helper function for Host ChooserLightbox. It retrieves the selected host from the lightbox
   * and fills the agent input box with the agent of that host.
   * @param e ReturnEvent Holds information from the ChooserBox.
   */
  public void returnHost(ReturnEvent e)
  {
    // The helper gives the chosen host target, or null when nothing was chosen; only a non-null
    // host fills the agent box.
    TargetInstance lHost = FADiscoveryViewUtil.returnHost(e, sInputBoxIDHost);
    RequestContext adfContext = RequestContext.getCurrentInstance();
    if (lHost != null)
    {
      fillInputBoxAgent(lHost.getEmdUrl(),  (UIComponent) e.getSource(), adfContext);
    }
  }
  
  
  public void valueChangedOfHost(ValueChangeEvent valueChangeEvent) 
  {
    try
    {
      // A null new value means the box was cleared, so no lookup is done and the agent box keeps
      // its text.
      String lHost = (String)valueChangeEvent.getNewValue();
      if (lHost != null){
        TargetManager lTMngr = TargetManager.getInstance();
        // Looks up a target of type "host" whose name is exactly the typed text. A null result
        // leaves the agent box unchanged.
        TargetInstance lHostTrgt = FMWDiscoveryBase.getTargetInstance(lTMngr, lHost,
            "host", getConnection());
        if (lHostTrgt != null){
            RequestContext adfContext = RequestContext.getCurrentInstance();
            String lEMDUrl = lHostTrgt.getEmdUrl();
            fillInputBoxAgent(lEMDUrl,  (UIComponent) valueChangeEvent.getSource(), adfContext );
        }
      }
    }
    catch (Throwable th)
    {
      // Any failure, such as a repository lookup error, is logged only at FINEST and swallowed, so
      // the value change never surfaces an error on the page.
      slog.log(oracle.sysman.emSDK.util.logging.Level.FINEST, th.getMessage(), th);
    }
  }
  
  /**
   * Checks if the client has enabled Accessibility mode for the application or not.
   * @return true if Accessibility mode is enabled, false otherwise.
   */
  public boolean isAccessibleMode() {
    AccessibilityUtil accUtil = new AccessibilityUtil();
    return accUtil.isScreenReaderEnabled();
  }
  
  /**
   * fill the InputBox with Agent Name got from EmdUrl.
   */
  private void fillInputBoxAgent(String pEMDURL, UIComponent pSource,
      RequestContext pAdfContext)
  {
    try
    {
      // Without an EMD URL there is no agent to resolve, so the box is left as it is.
      if (pEMDURL == null)
      {
        return;
      }

      FMWExternalComMngr lComMgr = new FMWExternalComMngr();
      TargetInstance lInstance = lComMgr.getAgentTargetInstance(pEMDURL);

      // The search is relative to the event's source component, so the agent box must be reachable
      // from that component by the id it_colAgntConfig.
      RichInputText inputBox = (RichInputText) pSource.findComponent(sInputBoxIDAgent);
      // Setting the submitted value makes the box show the agent name as if the user had typed it,
      // so it goes through conversion and validation on the next submit.
      inputBox.setSubmittedValue(lInstance.getName());
      
      // Registers the box for partial rendering so the new name appears without a full page
      // refresh.
      pAdfContext.addPartialTarget(inputBox);
    }
    catch (Throwable th)
    {
      // Any failure here leaves the agent box unchanged and is only logged at FINEST.
      slog.log(oracle.sysman.emSDK.util.logging.Level.FINEST, th.getMessage(), th);
    }
  }

      
  public void validateFusionInstancePrefix(FacesContext facesContext,UIComponent uiComponent, Object value)
  {
    String lValue = String.valueOf(value);
    lValue = lValue.trim();
    String summaryMsg = null;
    String detailMsg = null;

    boolean lIsValidChar = true;
    ResourceBundle lRB_ASBundle = ResourceBundle.getBundle("oracle.sysman.emas.sdk.rsc.DiscoverySDKMsg", getLocale());

    // When the characters are invalid, the repository lookup is skipped and the tip text is shown
    // as the detail.
    if (!FMWDiscoveryBase.validateFarmPrefix(lValue))
    {
      lIsValidChar = false;
      summaryMsg = lRB_ASBundle.getString("INVALID_CHARACTERS");
      detailMsg  = m_rb_FADPojo.getString("TIP_FI_PREFIX");
    }
    else
    {
      /*
       * Check if a target exist in the repository with same name.
       */
      Map<String, TargetInstance> lTMap = new HashMap<String, TargetInstance>();
      
      TargetInstance lInst = null;
      try
      {
        TargetManager lMngr = TargetManager.getInstance();
        // Looks for an exact-name match among fusion_apps_instance targets; for example, the
        // prefix "FA1" clashes with an existing target named FA1.
        lInst = lMngr.getTargetInstance(lValue, "fusion_apps_instance", getConnection());
      }
      catch (Exception ex)
      {
        // A failed lookup is logged at FINE and leaves lInst null, so the prefix is accepted.
        slog.log(Level.FINE, "Unable_to_validate_farmPrefix", ex);
      }

      if (lInst != null)
      {
        // Target with same name exists
        summaryMsg = m_rb_FADPojo.getString("TARGET_EXIST_SAME_PREFIX_SUMMARY");
        // Builds a label such as "My FA(fusion_apps_instance)". The label and the prefix fill the
        // message's two arguments, and both flags are false.
        String lTargetName = lInst.getDisplayName()+ "("+lInst.getType()+")";
        String[] lArgs = {lTargetName, lValue };
        boolean lShallTrArray[] = { false,false };
        detailMsg = FADiscoveryUtil.getRBMessage(m_rb_FADPojo, "TARGET_EXIST_SAME_PREFIX",
            lArgs, lShallTrArray);

      }
    } // end of else part

    // A non-null summary is the only sign of failure.
    if (summaryMsg != null )
    {
      FacesMessage message = new FacesMessage();
      message.setSummary(summaryMsg);
      message.setDetail(detailMsg);
      message.setSeverity(FacesMessage.SEVERITY_WARN);
      throw new ValidatorException(message);
    }
  }
  
  public void validateAgent(FacesContext facesContext, UIComponent uiComponent, Object value){
    
    // Passes the agent value on with this bean's repository connection and locale.
    FADiscoveryViewUtil.validateAgent( value, getConnection(), getLocale());
    
  }
  
  public void returnAgentAssignAgent(ReturnEvent e){
    
    // Uses the same literal id as sInputBoxIDAgent.
    FADiscoveryViewUtil.returnAgent(e,"it_colAgntConfig");
    
  }

}
