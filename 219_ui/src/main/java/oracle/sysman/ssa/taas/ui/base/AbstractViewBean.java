package oracle.sysman.ssa.taas.ui.base;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.component.UIXComponentBase;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * AbstractViewBean provides common functionality for View bean classes.
 */
abstract public class AbstractViewBean
{
  /**
   * Message key for the "required" error text; the bundle entry takes the widget prompt as its
   * only substitution argument.
   */
  private static final String COMMON_REQUIRED_MSG = "TAAS_COMMON_REQUIRED_MSG";

  /**
   * Abstract method that return a logger for the View bean class.
   * 
   * @return a Logger instance.
   */
  abstract public Logger getLogger();

  /**
   * Display a popup dialog containing a message.
   * 
   * @param compId the parent component id
   * @param type the type of the message.
   * @param summary a short summary string.
   * @param detail a detail string.
   */
  protected void displayPopupMessage(String compId, AdfUtil.MESSAGE_TYPE type, String summary, String detail)
  {
    AdfUtil.showMessageDialog(compId, type, summary, detail);
  }

  /**
   * Display a popup dialog containing a message.
   * 
   * @param comp the parent component
   * @param type the type of the message.
   * @param summary a short summary string.
   * @param detail a detail string.
   */
  protected void displayPopupMessage(UIXComponentBase comp, AdfUtil.MESSAGE_TYPE type, String summary, String detail)
  {
    AdfUtil.showMessageDialog(getCompId(comp), type, summary, detail);
  }
  
  /**
   * Combines the detail text with the throwable's message and shows it in a dialog with no parent
   * component id.
   */
  protected void displayPopupThrowable(AdfUtil.MESSAGE_TYPE type, String summary, String detailMessage, Throwable t)
  {
    String fullMessage = MessageUtil.getThrowableMessage(detailMessage, t);
    AdfUtil.showMessageDialog(null, type, summary, fullMessage);
  }


  /**
   * Display an inline message (next to a labeled control).
   * 
   * @param messageCompId the id of the message component. This message component is the message
   *          component ID attribute for an output message component linked to the field you wish to display
   *          the error message next to. It is NOT the component id of the field to show the message next
   *          to.
   * @param sev the severity of the message.
   * @param summary a short summary string.
   * @param detail a detail string.
   */
  protected void displayInlineMessage(String messageCompId, FacesMessage.Severity sev, String summary, String detail)
  {
    FacesContext context = FacesContext.getCurrentInstance();
    FacesMessage facesMessage = new FacesMessage(sev, summary, detail);
    context.addMessage(messageCompId, facesMessage);
  }

  /**
   * Shows the message inline in the "emT:inlineMsgView" region rather than as a floating dialog.
   */
  protected void displayTopInlineMessage(AdfUtil.MESSAGE_TYPE type, String summary, String detail) 
  {
    AdfUtil.showMessageDialog(null, type, summary, detail, true, "emT:inlineMsgView");
  }

  /**
   * Returns null for a null component, so callers can pass an unbound component and still show a
   * dialog without a parent id.
   */
  protected String getCompId(UIXComponentBase comp)
  {
    if (comp == null)
    {
      return null;
    }
    return comp.getClientId(FacesContext.getCurrentInstance());
  }

  /**
   * Get an internationalized message.
   * 
   * @param msgKey the message key
   * @param substitutes zero or more substitution string arguments
   * @return the message string
   */
  protected String getMsg(String msgKey, Object... substitutes)
  {
    return MessageUtil.getDefaultBundleString(msgKey, substitutes);
  }

  /**
   * Get an internationalized "required" error message.
   * 
   * @param widgetPrompt the widget prompt
   * @return the message string
   */
  protected String getRequiredErrMsg(String widgetPrompt)
  {
    // The widget prompt fills the first substitution slot of the common required message.
    return getMsg(COMMON_REQUIRED_MSG, widgetPrompt);
  }

  /**
   * Create a component reference for a component.
   * 
   * @param comp the UIXComponentBase component
   * @return the ComponentReference
   */
  protected ComponentReference setCompRef(UIXComponentBase comp)
  {
    // Holding a ComponentReference rather than the component itself lets a long-lived bean look
    // the component up again in a later request.
    return ComponentReference.newUIComponentReference(comp);
  }

  /**
   * Get a component from its reference.
   * 
   * @param compRef the ComponentReference
   * @return the UIXComponentBase component, or null if the reference is null
   */
  @SuppressWarnings("unchecked")
  protected <T extends UIXComponentBase> T getComp(ComponentReference<T> compRef)
  {
    // A null reference yields null, so getters for components not yet bound return null instead of
    // throwing.
    return compRef == null ? null : compRef.getComponent();
  }
}
