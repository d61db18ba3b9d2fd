package oracle.sysman.emfa.view.gop;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx.JMXUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.gop.GOPUtil;

/**
 * This handles start and stop operations on a GOP target through JMX.
 */
public class GOPProcessController
{
  /**
   * Log
   */
  private static Logger s_log = Logger.getLogger(GOPProcessController.class) ;
  
  private static final String GOP_MSG_BUNDLE = "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";


  /**
   * public constructor
   */
  public GOPProcessController()
  {
    
  }

  
  /**
   * This method takes care of building the ProgressMessages and write them to 
   * the MessageStore.
   * 
   * @param   map   all parameters needed for constructing the progress messages 
   */
  public void handleProcessControl(Map map)
  {
    MessageStore store = MessageStore.getInstance();
    // The map must supply mbeanConn, messageStoreId, target, type and actionId; any other actionId
    // leaves the action null, which the operation call sees.
    MBeanServerConnection mbeanConn = (MBeanServerConnection) map.get("mbeanConn");
    String messageStoreId = (String) map.get("messageStoreId");
    String target = (String) map.get("target");
    String type = (String) map.get("type");
    String actionId = (String) map.get("actionId");
    Locale locale = NLSUtil.getClientLocale();
    ResourceBundle bundle = ResourceBundle.getBundle(GOP_MSG_BUNDLE, locale);
    // obj is never assigned, so log lines print "null" for the target.
    String obj = null;
    String action = null;
    
    try
    {
      ObjectName objName = GOPUtil.getObjectName(mbeanConn, target, type);
      String progressMsg = null;
      
      // calculate actual action
      if( "start".equals(actionId) )
      {
        action = "start";
        String format = bundle.getString("START_CASE");
        progressMsg = MessageFormat.format(format, target);
      }
      else if ( "shutdown".equals(actionId) )
      {
        action = "stop";
        String format = bundle.getString("STOP_CASE");
        progressMsg = MessageFormat.format(format, target);
      }
      
      // Lifecycle 102 writes an in-progress info line; a status of -1 leaves the status unset.
      showProgress(store, 
                   messageStoreId,
                   progressMsg + "\n",
                   102,
                   -1);
      
      // invoke operation
      Object response = JMXUtil.invokeOperation(mbeanConn, 
                                                objName,
                                                action,
                                                new Object[]{},
                                                new String[]{});
      
      String result = null;
      // Status 11 is reported only when the response string is a known bundle key; any other
      // outcome, including exceptions, reports 12 with UNEXPECTED_RESPONSE.
      int status = 11;
      
      if( response instanceof String )
      {
        String strResponse = (String) response;
        
        // Known responses are translated, anything else is logged
        if( bundle.containsKey(strResponse) )
          result = bundle.getString(strResponse);
        else
        {
          if( s_log.isFinerEnabled() )
          {
            s_log.finer("Unexpected response of " + response +
            " for action " + action +
            " on " + obj);
          }
        }
      }
      
      if( null == result )
      {
        result = bundle.getString("UNEXPECTED_RESPONSE");
        status = 12;
      }
      
      // write progress and set state
      showProgressAndState(store, messageStoreId, result, status);
      
    }
    catch (Exception e)
    {
      // Every failure, including a failed object-name lookup, is reported through the message
      // store rather than being rethrown to the caller.
      if( s_log.isFineEnabled())
      {
        String logMsg = "Exception processing action " + action + " on " + obj +
                 " in GOPProcessController :" + 
                 e.getMessage();
        s_log.fine(logMsg,e);
      }
      
      showProgressAndState(store,
                        messageStoreId,
                        bundle.getString("UNEXPECTED_RESPONSE"),
                        12);
    }
  }

 
  /**
   * This constructs a progress message out of the parameters and shows it 
   * 
   * @param   store             message store for the progress messages
   * @param   messageStoreId    id for the progress message 
   * @param   info              info of the progress message
   * @param   lifecycle         the lifecycle state of the message (e.g. started)
   * @param   status            status of the message if no problem - signal 
   *                            with -1 in which case status will not be set
   */
  private static void showProgress(MessageStore store,
                                   String messageStoreId,
                                   String info, 
                                   int lifecycle, 
                                   int status)
  {
    ProgressMessage progMsg = new ProgressMessage();
    
    progMsg.setMessageStoreIdentifier(messageStoreId);
    progMsg.setInfo(info);
    progMsg.setTaskLifeCycle(lifecycle);
    
    // -1 is a sentinel value, so status -1 itself can never be set through this method.
    if( -1 != status )
      progMsg.setTaskStatus(status);
    
    store.addMessage(progMsg);
  }
  
  /**
   * This writes the progress messages final state to the store in 2 different
   * messages:
   * First message will be a progress message providing the info
   * The second message marks the task as finished with the given status
   *  
   * @param   store             message store for the progress messages
   * @param   messageStoreId    id for the progress message
   * @param   info              information text 
   * @param   status            state to be finally used (e.g. failure)
   */
  private static void showProgressAndState(MessageStore store,
                                           String       messageStoreId,
                                           String       info,
                                           int status)
  {
    // Two messages are always written: the info text at lifecycle 102, then an empty message at
    // 103 carrying the final status. Consumers rely on this order to display the text before the
    // task is marked finished.
    ProgressMessage progMsg = new ProgressMessage();

    progMsg.setMessageStoreIdentifier(messageStoreId);
    progMsg.setInfo(info + "\n");
    progMsg.setTaskLifeCycle(102);
    store.addMessage(progMsg);
    
    progMsg = new ProgressMessage();
    progMsg.setMessageStoreIdentifier(messageStoreId);
    progMsg.setInfo("");
    progMsg.setTaskLifeCycle(103);
    progMsg.setTaskStatus(status);
    store.addMessage(progMsg);
  }
}
