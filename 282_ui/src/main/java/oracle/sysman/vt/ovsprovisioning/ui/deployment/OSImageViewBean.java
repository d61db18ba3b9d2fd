/*
 * Backs an ADF page for an OS image: it checks confirm-password entries against the root and agent
 * passwords, and keeps the list of OS users through add, edit and delete dialogs. Every handler
 * looks up the shared "osImageBean" through OVSUIUtil.getRegisteredObject, then reads or changes
 * its user list and its new, selected and temp user fields. selectUser fills the selected and temp
 * users that editOKUser and deleteOKUser then read. Validators and value-change listeners only log
 * failures; the dialog and selection handlers log them and rethrow an EMSystemException.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class OSImageViewBean
{
  private static Logger logger = Logger.getLogger(OSImageViewBean.class.getName());
  private String propFileName = "oracle.sysman.vt.ovsprovisioning.ui.VtOvsProvisioningUiBundle";
  /**
   * Both bundles are loaded once, with the client locale at the time the bean is created; rb
   * supplies only ROOT_PASSWORD_INVALID in validateRootPassword, and bundle supplies the mismatch
   * and USER_EXISTS texts used elsewhere.
   */
  ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
  private ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.vt.ovsprovisioning.ui.deployment.VtOvsUiMsg",
                                                   NLSUtil.getClientLocale());
  
  /**
   * @comment Constructor
   */
  public OSImageViewBean()
  {
    
  }
  /**
   * @param facesContext
   * @param uiComponent
   * @param object
   */
  public void validateAgentPasswords(FacesContext facesContext, UIComponent uiComponent, Object object) {
    try {
        OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
        String         agentConfirmPasswd = (String)object;
        // The check runs only when the bean, its stored agent password and the entered value are
        // all non-null. A mismatch is only shown through OVSUIUtil.showMessage; no exception is
        // thrown, so JSF validation itself does not fail here.
        if(osBean != null && osBean.getOvmAgentPassword() != null && agentConfirmPasswd != null)
        {
           if (!osBean.getOvmAgentPassword().equals(agentConfirmPasswd))
           {
             OVSUIUtil.showMessage(bundle.getString("AGENT_PASSWORD_MISMATCH_ERROR"));
           }
        }
    }  catch (Exception e) {
        // Log the exception
      logger.log(Level.SEVERE, "EM_03406", e);
    }
    
  }
  /**
   * This will be invoked on change of confirm root password
   *@param valuechangeevent
   */
  public void confirmPassWordValueChanged(ValueChangeEvent valuechangeevent)
  {
      try
      {
          OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
          // osBean is not null-checked, so a missing bean raises a NullPointerException that the
          // catch only logs. A null stored password skips the check. With a stored value of "abc"
          // and a new value of "abd", equals is false and the mismatch text is shown.
          String newUser = osBean.getRootPassword();
          if(newUser!= null)
          {
            if (!newUser.equals((String)valuechangeevent.getNewValue()))
            {
              OVSUIUtil.showMessage(bundle.getString("PASSWORD_MISMATCH_ERROR"));
            }
          }
        }
        catch(Exception e)
        {
          // Log the exception
          logger.log(Level.SEVERE, "EM_03406", e);
        }
    }
  /**
   * This will be invoked on change of confirm agent password
   *@param valuechangeevent
   */
  public void agentConfirmPassWordValueChanged(ValueChangeEvent valuechangeevent)
  {
      try
      {
          OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
          // Same flow as the root confirm listener, but it compares against the agent password and
          // reports AGENT_PASSWORD_MISMATCH_ERROR.
          String newUser = osBean.getOvmAgentPassword();
          if(newUser!= null)
          {
            if (!newUser.equals((String)valuechangeevent.getNewValue()))
            {
              OVSUIUtil.showMessage(bundle.getString("AGENT_PASSWORD_MISMATCH_ERROR"));
            }
          }
        }
        catch(Exception e)
        {
          // Log the exception
          logger.log(Level.SEVERE, "EM_03406", e);
        }
    }
  /**
   * rootPasswordChanged
   *@param valuechangeevent
   */
  public void rootPasswordChanged(ValueChangeEvent valuechangeevent)
  {
      // There is no try block, so a null bean or a non-String value propagates to the caller. The
      // value stored here is what the root confirm checks compare against.
      String newPassword = (String)valuechangeevent.getNewValue();
      OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      os.setRootPassword(newPassword);
  }
  /**
   * Validate the root passwords entered
   */
  public void validateRootPasswords(FacesContext facesContext, UIComponent uiComponent, Object object) {
    try {
        OSImageBean osBean = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
        String         confirmPasswd = (String)object;
        // Mirrors validateAgentPasswords for the root password: nothing is reported when either
        // side is null, and a mismatch only produces a message.
        if(osBean != null && osBean.getRootPassword() != null && confirmPasswd != null)
        {
           if (!osBean.getRootPassword().equals(confirmPasswd))
           {
             OVSUIUtil.showMessage(bundle.getString("PASSWORD_MISMATCH_ERROR"));
           }
        }
    }  catch (Exception e) {
        // Log the exception
      logger.log(Level.SEVERE, "EM_03406", e);
    }
    
  }
  /**
   * Add OK User
   * @param dialogevent
   */
  public void addOKUser(DialogEvent dialogevent)
  {
    try
    {
      // Only the OK outcome acts; any other outcome leaves the list and the form untouched.
      if(dialogevent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
      {
        OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
        ArrayList<OperatingSystemUser> current = os.getOsUsers();
        Iterator iterator = current.iterator();
        // Duplicate names are found by exact, case-sensitive equals. An existing "oracle" and a
        // new "oracle" stop the add with USER_EXISTS, and the entered data stays in newUser so the
        // dialog can be corrected.
        while(iterator.hasNext())
        {
          OperatingSystemUser user = (OperatingSystemUser)iterator.next();
          if(user.getUsername().equals(os.getNewUser().getUsername()))
          {
              OVSUIUtil.showMessage(bundle.getString("USER_EXISTS"));
              return;
          }
        }
        // Null passwords are treated as empty, so a null password with an empty confirm counts as
        // a match and the user is added.
        String pwd = os.getNewUser().getPassword();
        if(pwd == null)
          pwd = "";
        String cpwd = os.getNewUser().getConfirmPassword();
        if(cpwd == null)
          cpwd = "";
          if(!pwd.equals(cpwd))
          {
              OVSUIUtil.showMessage(bundle.getString("USER_PASSWORD_MISMATCH_ERROR"));
              return;
            }
        // A new OperatingSystemUser is built from the form's user before newUser is replaced with
        // an empty instance, so the list entry is not the object the dialog is bound to next time.
        current.add(new OperatingSystemUser(os.getNewUser()));
        os.setNewUser(new OperatingSystemUser());
        // The table lookup depends on the component tree: a table with id t1 must be findable from
        // the dialog's grandparent, or the cast and unselect fail and end in the catch below.
        OVSUIUtil.unselecttableRow((RichTable)dialogevent.getComponent().getParent().getParent().findComponent("t1"));
      }
    } catch(Exception e) {
      // Log the exception
      logger.log(Level.SEVERE, "EM_03406", e);
      // Builds the localized EM_03406 text and uses it as both summary and detail of the
      // EMSystemException, keeping the original exception as the cause.
      String message =
        OVSUIUtil.getLocalizedMessage((BmpLogRBMsg.class.getName()),
                                      "EM_03406",
                                                null,
                                                AdfUtil.getClientLocale());
        //throw the system exception
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message),
                                    e);
    }
  }
  /**
   * Add cancel user
   * @param popupEvent
   */
  public void addCancelUser(PopupCanceledEvent popupEvent){
      
      try
      {
          OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
          // Discards whatever was typed into the add dialog by replacing newUser with an empty
          // instance.
          os.setNewUser(new OperatingSystemUser());
      }
      catch(Exception e)
      {
          logger.log(Level.SEVERE, "EM_03406", e);
          String message =
            OVSUIUtil.getLocalizedMessage((BmpLogRBMsg.class.getName()),
                                          "EM_03406",
                                                    null,
                                                    AdfUtil.getClientLocale());
            //throw the system exception
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message),
                                        e);
      }
  }
  /**
   * select user from the table
   * @param selectionEvent
   */
  public void selectUser(SelectionEvent selectionEvent){
      
      try
      {
          // Only the first key of the added set is used. An empty set makes itr.next() throw,
          // which ends as an EMSystemException.
          RowKeySet addedSet = selectionEvent.getAddedSet();
          RichTable table = (RichTable)selectionEvent.getComponent();
          ArrayList rows = (ArrayList)table.getValue();
          Iterator itr = addedSet.iterator();
          // The row key is cast to Integer and used as an index into the table's ArrayList value,
          // so the table must be backed by an ArrayList whose keys are row positions.
          OperatingSystemUser selectedUser = (OperatingSystemUser)rows.get(((Integer)itr.next()).intValue());
          OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
          // selectedUser gets a new instance built from the row and serves as the edit form, while
          // tempUser keeps the row object itself, whose username editOKUser uses to find the
          // original entry.
          os.setSelectedUser(new OperatingSystemUser(selectedUser));
          os.setTempUser(selectedUser);
          os.setIsUserSelected(true);
      }
      catch(Exception e)
      {
          logger.log(Level.SEVERE, "EM_03406", e);
          String message =
            OVSUIUtil.getLocalizedMessage((BmpLogRBMsg.class.getName()),
                                          "EM_03406",
                                                    null,
                                                    AdfUtil.getClientLocale());
            //throw the system exception
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message),
                                        e);
      }
  }
  /**
   * delete OK to delete user from the table
   * @param dialogEvent
   */
  public void deleteOKUser(DialogEvent dialogEvent){
      try
      {
          // Unlike add and edit, the dialog outcome is not checked, so any outcome deletes. A null
          // selected user makes getUsername throw, which ends as an EMSystemException.
          OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
          ArrayList <OperatingSystemUser> current = os.getOsUsers();
          OperatingSystemUser match = null;
          for(OperatingSystemUser temp: current)
          {
            // Only the first entry with a matching name is taken. If none matches, the loop has
            // touched every element without a null, so current.remove(null) leaves the list
            // unchanged.
            if(temp.getUsername().equals(os.getSelectedUser().getUsername()))
            {
              match = temp;
              break;
            }
          }
          current.remove(match);
          // Clearing the selection state stops a later edit or delete from acting on the removed
          // user.
          os.setSelectedUser(null);
          os.setIsUserSelected(false);
          OVSUIUtil.unselecttableRow((RichTable)dialogEvent.getComponent().getParent().getParent().findComponent("t1"));
        }
      catch(Exception e)
      {
          logger.log(Level.SEVERE, "EM_03406", e);
          String message =
            OVSUIUtil.getLocalizedMessage((BmpLogRBMsg.class.getName()),
                                          "EM_03406",
                                                    null,
                                                    AdfUtil.getClientLocale());
            //throw the system exception
            throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message),
                                        e);
      }
  }
  /**
   * Cancel the delete user
   * @param popupEvent
   */
  public void deleteCancelUser(PopupCanceledEvent popupEvent){
       
  }
  /**
   * Save/Edit OK the user details
   * @param dialogEvent
   */
  public void editOKUser(DialogEvent dialogEvent){
      
      try
      {
          if(dialogEvent.getOutcome().compareTo(DialogEvent.Outcome.ok) == 0)
          {
            OSImageBean os = (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
            ArrayList<OperatingSystemUser> current = os.getOsUsers();
            Iterator iterator = current.iterator();
            while(iterator.hasNext())
            {
              OperatingSystemUser ub = (OperatingSystemUser)iterator.next();
      
              // An entry conflicts only if it has the edited name and differs from the original
              // name. For example, renaming "alice" to "bob" while "bob" exists gives USER_EXISTS,
              // but keeping "alice" passes because the matching entry has tempUser's name.
              if(ub.getUsername().equals(os.getSelectedUser().getUsername()) && !ub.getUsername().equals(os.getTempUser().getUsername()))
              {
                  OVSUIUtil.showMessage(bundle.getString("USER_EXISTS"));
                  return;
              }
            }
            // Null passwords become empty strings here as well, so a blank password and a blank
            // confirm are accepted.
            String pwd = os.getSelectedUser().getPassword();
            if(pwd == null)
              pwd = "";
          String cpwd = os.getSelectedUser().getConfirmPassword();
          if(cpwd == null)
              cpwd = "";
          if(!pwd.equals(cpwd))
          {
              OVSUIUtil.showMessage(bundle.getString("USER_PASSWORD_MISMATCH_ERROR"));
              return;
            }
            // The original entry is located by tempUser's username, and the loop breaks right
            // after removal, so removing by index does not disturb iteration.
            for(int i = 0; i<current.size(); i++)
            {
              if(current.get(i).getUsername().equals(os.getTempUser().getUsername()))
              {
                os.getOsUsers().remove(i);
                break;
              }
            }
            // The edited user is appended, so it moves to the end of the list. It is the same
            // object still held as selectedUser, which is not cleared here.
            os.getOsUsers().add(os.getSelectedUser());
            OVSUIUtil.unselecttableRow((RichTable)dialogEvent.getComponent().getParent().getParent().findComponent("t1"));
            }
    } catch(Exception e) {
      // Log the exception
      logger.log(Level.SEVERE, "EM_03406", e);
      String message =
        OVSUIUtil.getLocalizedMessage((BmpLogRBMsg.class.getName()),
                                      "EM_03406",
                                                null,
                                                AdfUtil.getClientLocale());
        //throw the system exception
        throw new EMSystemException(MessageType.ERROR, new LocalizedMessage(message), new LocalizedMessage(message),
                                    e);
    }
  }
   /**
    * Cancel Edit - Cancel the User Details
    * @param popupEvent
    */
  public void editCancelUser(PopupCanceledEvent popupEvent){
      
  }
  /**
   * Invoked on click of Edit
   * @param actionEvent
   */
  public void clickEdit(ActionEvent actionEvent) {
  }
  /**
   * Validates the confirm password against the OVM agent password and marks
   * the input invalid on mismatch.
   */
  public void validateRootPassword(FacesContext facesContext, UIComponent uIComponent, Object confirmPassword) {
    try
    {
      OSImageBean osBean =
        (OSImageBean)OVSUIUtil.getRegisteredObject("osImageBean", true);
      String agentConfirmPasswd = (String)confirmPassword;
      if ((osBean != null) && (osBean.getOvmAgentPassword() != null))
      {
        if (confirmPassword != null)
        {
          if (!osBean.getOvmAgentPassword().equals(agentConfirmPasswd))
          {
            // On mismatch, an error message is attached to this component's client id and the
            // input is marked invalid, so unlike the other checks JSF treats the value as failed.
            // If the component is not a RichInputText, the cast throws after the message is added,
            // and the catch only logs it.
            FacesMessage facesmessage =
              new FacesMessage(FacesMessage.SEVERITY_ERROR, rb.getString("ROOT_PASSWORD_INVALID"), "");
            facesContext.addMessage(uIComponent.getClientId(facesContext), facesmessage);
            ((RichInputText)uIComponent).setValid(false);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Log the exception
      logger.log(Level.SEVERE, "EM_03406", e);
    }
  }
  /**
   * editUser
   *@return String
   */
  public String editUser() {
    // A null outcome makes JSF stay on the current view.
    return null;
  }
}
