/*
 * Opens a confirmation dialog before a process control start, shutdown or restart, and prepares
 * the page flow scope that the dialog's listener reads. execute copies the configured j2eeapp,
 * ImplClass and returnOutcome values into the scope, adds an actionId taken from the menu id
 * suffix, stores the page's target name and type in fields, and then hands over to the superclass.
 * customizeConfirmationData builds the question text from the process control bundle and attaches
 * those target fields as user data.
 */
package oracle.sysman.fa.processcontrol;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.cnfdlg.EMConfirmDialogMenuCommand;
import oracle.sysman.fa.processcontrol.util.ProcessControlConstants;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class ProcessControlConfirmDialogMenuCommand extends EMConfirmDialogMenuCommand
{
  public static final String STARTUP_MENUID_SUFFIX = "pcs_startup";
  public static final String SHUTDOWN_MENUID_SUFFIX = "pcs_shutdown";
  public static final String RESTART_MENUID_SUFFIX = "pcs_restart";
  public static final String STARTUP_REPO_MENUID_SUFFIX = "pcs_startup_repos";
  public static final String SHUTDOWN_REPO_MENUID_SUFFIX = "pcs_shutdown_repos";
  public static final String RESTART_REPO_MENUID_SUFFIX = "pcs_restart_repos";

  /**
   * Method execute
   * 
   * Initializes some JSF flow scope variables that will be used by confirmation dialog listener & 
   * subsequently during PCSStart page processing
   * @param ec context
   * @return menu command result
   */
  @Override
  public EMMenuCommandResult execute(EMContext ec)
  {
    // Configured values go into the page flow scope unchanged; note that "ImplClass" is stored
    // under the key "implClass".
    String j2eeapp = (String) getValue("j2eeapp");
    RequestContext.getCurrentInstance().getPageFlowScope().put("j2eeapp", j2eeapp);
    
    String implClass = (String) getValue("ImplClass");
    RequestContext.getCurrentInstance().getPageFlowScope().put("implClass", implClass);

	  String returnOutcome = (String)getValue("returnOutcome");
	  RequestContext.getCurrentInstance().getPageFlowScope().put("returnOutcome", returnOutcome);
	  
	  // Kept in fields because customizeConfirmationData, not this method, puts them into the
	  // dialog's user data.
	  targetName = ec.getPageContext().getName();
	  targetType = ec.getPageContext().getType();
	  
	  String actionId = null;
	  // A "_repos" id does not end in the plain suffix, so each pair needs both tests; for
	  // example, an id ending "pcs_restart_repos" gives "restart". An id that matches no suffix
	  // stores a null actionId.
	  if (getId().endsWith(SHUTDOWN_MENUID_SUFFIX) || getId().endsWith(SHUTDOWN_REPO_MENUID_SUFFIX))
	    actionId = "shutdown";
	  else if(getId().endsWith(RESTART_MENUID_SUFFIX) || getId().endsWith(RESTART_REPO_MENUID_SUFFIX))
	    actionId = "restart";
	  else if(getId().endsWith(STARTUP_MENUID_SUFFIX) || getId().endsWith(STARTUP_REPO_MENUID_SUFFIX))
      actionId = "start";
    
	  RequestContext.getCurrentInstance().getPageFlowScope().put("actionId", actionId);
	  
	  // Delegates last so that the scope entries already exist when
	  // ProcessControlConfirmationController.handleConfirmation takes out actionId and
	  // returnOutcome after Yes.
	  return super.execute(ec);
  }

  /**
   * Method customizeConfirmationData
   * 
   * Customize confirmation data
   * @param confirmationData The confirmation data to customize
   */
  public void customizeConfirmationData(ConfirmationData confirmationData)
  {
    String resBundle = (String) getValue("confirmMsgResBundle");
    
    //return if the resource bundle is not the process control one
    if(!ProcessControlConstants.RES_BUNDLE_CLASS.equals(resBundle))
      return;        
    
    String title = EMContext.getCurrentEMContext().getPageContext().getName();
    String msg = null;
    
    if(getId().endsWith(SHUTDOWN_MENUID_SUFFIX) || getId().endsWith(SHUTDOWN_REPO_MENUID_SUFFIX))
      msg = ProcessControlUtil.getResourceBundleMsg("SHUTDOWN_QUES_ID");
    else if(getId().endsWith(STARTUP_MENUID_SUFFIX) || getId().endsWith(STARTUP_REPO_MENUID_SUFFIX))
      msg = ProcessControlUtil.getResourceBundleMsg("STARTUP_QUES_ID");
    else if(getId().endsWith(RESTART_MENUID_SUFFIX) || getId().endsWith(RESTART_REPO_MENUID_SUFFIX))
      msg = ProcessControlUtil.getResourceBundleMsg("RESTART_QUES_ID");
        
    // MessageFormat puts the current page's name in place of {0} in the bundle message.
    msg = MessageFormat.format(msg, title);
    
    // confirmation data about the dialog
    confirmationData.setQuestionText(msg);
    
    // Set target name and type as user data
    Map<String, Object> userData = new HashMap<String, Object>();
    // The confirmation controller reads these from "USER_DATA" and falls back to the page context
    // if either one is null.
    userData.put("target", targetName);
    userData.put("type", targetType);
    confirmationData.setUserData(userData);
  }

  /**
   * Show the menu command in the console only
   * 
   * @return ProcessControlConstants.IS_C9_CONSOLE_MODE
   */
  public String getVisibleCached()
  {
    return ProcessControlConstants.IS_C9_CONSOLE_MODE;
  }

  public String getVisibleUncached()
  {
    return ProcessControlConstants.IS_C9_CONSOLE_MODE;
  }

  /**
   * Set only by execute and read only by customizeConfirmationData, so they stay null until
   * execute has run on this instance.
   */
  private String targetName;
  private String targetType;
}
