package oracle.sysman.emfa.view.gop;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuCommandResult;
import oracle.sysman.emSDK.pagemodel.menu.EMNavigationMenuCommand;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * This backs up the menu entry "Start" for the selected target.
 */
public class GOPStartMenuControllerRepos extends EMNavigationMenuCommand
{
  private static final String GOP_MSG_BUNDLE =
    "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";
  
  /**
   * Constructor. Create object.
   */
  public GOPStartMenuControllerRepos()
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
   * execute method of the menu controller.
   */
  @Override
  public EMMenuCommandResult execute(EMContext context)
  {
    // The result from the superclass is kept so that only its action outcome is replaced.
    EMMenuCommandResult cmdResult = super.execute(context);
    Locale locale = NLSUtil.getClientLocale();
    // The bundle loaded here is discarded; messages are resolved later through LocalizedMessage.
    ResourceBundle.getBundle(GOP_MSG_BUNDLE , locale);
    String targetName = null;
    String targetType = null;
    
    //Get the selected target from the context.
    EMContext emContext = EMContext.getCurrentEMContext();
    // Assumes a target is selected; a null selection context would fail here.
    ContextObject selContext = emContext.getSelectionContext();
    
    targetName = selContext.getName();
    targetType = selContext.getType();
    
    Map<String, String> pcsMap = new HashMap<String, String>();
    
    //Get the target instance
    try
    {
      TargetInstance appInst = getTargetInstance(targetName, targetType);        
      pcsMap = getPCSMap(appInst);
    }
    catch (TargetException e)
    {
      //Throw out EMSystemException so that it gets handled by the central error handler
      throw new EMSystemException(MessageType.ERROR, 
        new LocalizedMessage(GOP_MSG_BUNDLE, "PROCESS_CONTROL_NO_TARGET_INSTANCE"), null);
    }

    //Setup the IPM bean so that it can be picked up from the next page
    InterPageMessageBean ipmBean = getIPMbean();
    // The parameters are shared with the credentials page, which reads PCSMap, target and type.
    Map params = ipmBean.getParams();
    params.put("PCSMap", pcsMap);
    params.put("target", targetName);
    params.put("type", targetType);
    
    //Set the action to go to the credentials page
    cmdResult.setActionOutcome("goto_as_pctl_credentials");
    return cmdResult;
  }
  
  /*
   * Creates the PCS (Process Control Service) map used for starting and stopping a target.
   */
  private Map<String, String> getPCSMap(TargetInstance target)
  {
    Map<String, String> pcsMap = new HashMap<String, String>();
    
    pcsMap.put("target", target.getName());
    pcsMap.put("type", target.getType());
    // actionId must be "start" here, because GOPProcessController maps only "start" and "shutdown"
    // to operations.
    pcsMap.put("action", "start");
    pcsMap.put("actionId", "start");
    
    return pcsMap;
  }

}
