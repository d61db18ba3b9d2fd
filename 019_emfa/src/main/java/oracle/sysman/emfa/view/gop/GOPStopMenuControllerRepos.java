package oracle.sysman.emfa.view.gop;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.cnfdlg.EMConfirmDialogMenuCommand;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * This backs up the menu entry "Stop" 
 * 
 * Declared confirmation needed for this menu entry and thus this class 
 * contains the actual action.
 *
 */
public class GOPStopMenuControllerRepos extends EMConfirmDialogMenuCommand 
  implements AdvConfirmationDlgListener
{

  private static final String GOP_MSG_BUNDLE =
    "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";

  /**
   * Constructor. Create object.
   */
  public GOPStopMenuControllerRepos()
  {
  }

  /**
   * Convenience method to return TargetInstance, can be overridden for
   * testing across modules.
   * @param targetName
   * @param targetType
   * @return TargetInstance
   * @throws TargetException
   */
  protected TargetInstance getTargetInstance(String targetName,
                                             String targetType) 
                           throws TargetException
  {
    TargetInstance targetInstance = 
      TargetManager.getInstance().getTargetInstance(targetName, targetType);
    
    return targetInstance;
  }
  
  /**
   * Convenience method to return InterPageMessageBean, can be overridden for
   * testing across modules.
   */
  protected InterPageMessageBean getIPMbean()
  {
    return (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");
  }
  
  /**
   * This builds the text for the question to be asked in the confirmation
   * dialog
   */
  public void customizeConfirmationData(ConfirmationData data)
  {
    // Runs before the dialog appears; its user data is what handleConfirmation receives later
    // under USER_DATA.
    String targetName = null;
    String targetType = null;
    String displayName = null;
    
    //Get the selected target from the context.
    EMContext emContext = EMContext.getCurrentEMContext();
    ContextObject selContext = emContext.getSelectionContext();

    targetName = selContext.getName();
    targetType = selContext.getType();

    //Get the target instance
    try
    {
      // The target is looked up only to obtain the display name shown in the question text.
      TargetInstance targetInstance = getTargetInstance(targetName, targetType);
      displayName = targetInstance.getDisplayName();
    }
    catch (TargetException te)
    {
      // Throw exception to central error handler
      throw new EMSystemException(MessageType.ERROR, 
        new LocalizedMessage(GOP_MSG_BUNDLE, "PROCESS_CONTROL_NO_TARGET_INSTANCE"), null);
    }
    
    Map<String, String> userData = new HashMap<String, String>();
    userData.put("targetName", targetName);
    userData.put("targetType", targetType);
    // Name and type are passed through the dialog so that the confirmation handler does not depend
    // on the selection still being current.
    data.setUserData(userData);

    // Set the question in the confirmation dialog
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle rb = 
      ResourceBundle.getBundle(GOP_MSG_BUNDLE, locale);
    String question = MessageFormat.format(rb.getString("PROCESS_CONTROL_STOP_CONFIRM"), displayName);
    data.setQuestionText(question);
  }
  
  /**
   * Controller action called upon confirmation of the dialog
   */
  @SuppressWarnings("rawtypes")
  public HashMap handleConfirmation(ActionEvent event,
                                    HashMap    confirmInputData)
  {
    // Any button other than "sdk_cnf_yes_id" returns an empty map, so no navigation takes place.
    HashMap navaction  = new HashMap();
    
    // determine what the user clicked
    if( event.getComponent().getId().equals("sdk_cnf_yes_id") )
    {    
      // Prepare to go to the process control screen
      Map userData = (Map)confirmInputData.get("USER_DATA");
      // These keys must match the ones set in customizeConfirmationData.
      String  targetName     = (String) userData.get("targetName");
      String  targetType     = (String) userData.get("targetType");
    
      //Get the process control map
      Map<String, String> pcsMap = getPCSMap(targetName, targetType);
      
      //Set up the IPM bean so that it can be picked up from the next page
      InterPageMessageBean ipmBean = getIPMbean();
      Map params = ipmBean.getParams();
      // Mirrors the start command, so the same credentials page handles both start and stop.
      params.put("PCSMap", pcsMap);
      params.put("target", targetName);
      params.put("type", targetType);
    
      //Set the action to go to the credentials page
      navaction.put("ACTION", "goto_as_pctl_credentials");
    } 
    
    return navaction;

  }
  
  /*
   * Creates the PCS (Process Control Service) map used for starting and stopping a target.
   */
  private Map<String, String> getPCSMap (String targetName, String targetType)
  {
    Map<String, String> pcsMap = new HashMap<String, String>();
    
    pcsMap.put("target", targetName);
    pcsMap.put("type",   targetType);
    // "shutdown" is the actionId that GOPProcessController translates into the MBean "stop"
    // operation and the STOP_CASE message.
    pcsMap.put("action", "shutdown");
    pcsMap.put("actionId", "shutdown");
    
    return pcsMap;
  }

}
