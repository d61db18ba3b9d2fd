/*
 * Carries the inputs and results of the add/move agents task flow. preTask copies the instance id,
 * action type and agent GUID from page-flow scope and returns the outcome that selects the add or
 * move path. doAction, called later by the view bean, uses those fields to act through the agent
 * manager. It records a localized message and an error flag, which the view bean reads back.
 * preTask must run before doAction, because doAction relies on the fields preTask sets.
 */
package oracle.sysman.ssa.taas.ui.agent;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltAgent;
import oracle.sysman.ssa.taas.model.agent.TaasAgentManager;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

public class AddAgentsViewModel  extends EMObject
{

  //////////////////////////////////////Constant////////////////////////////////////////////////////
  private static final String INPUT_INSTANCE_ID_EL      = "pageFlowScope.instanceId";
  private static final String INPUT_ACTIONTYPE_ID_EL    = "pageFlowScope.actionType";
  /**
   * The value read through this name is the GUID of the agent to move; doAction compares it with
   * the source instance's agent GUIDs.
   */
  private static final String INPUT_TARGET_NAME_EL  = "pageFlowScope.targetGuid";
  private static final String TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_SUC = "TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_SUC";
  private static final String TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_ERR = "TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_ERR";
  private static final String TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_SUC   = "TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_SUC";
  private static final String TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_ERR   = "TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_ERR";
  private static final String TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR_INSTANCE_USING = "TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR_INSTANCE_USING";
  // Test driver instance id
  private long                tdInsId;
  private String              actionType;
  private String              targetGuid; 
  private String              returnMessage;
  private boolean             hasError=false;
  //////////////////////////////////////Instance/////////////////////////////////////////////////////
  /**
   * Load event handler
   */
  public String preTask()
  {
    // The instance id must be present in page-flow scope, because a null Long cannot be unboxed
    // into the long field.
    tdInsId = (Long) AdfUtil.resolveVariable(INPUT_INSTANCE_ID_EL);
    actionType = (String) AdfUtil.resolveVariable(INPUT_ACTIONTYPE_ID_EL);
    targetGuid = (String) AdfUtil.resolveVariable(INPUT_TARGET_NAME_EL);
     
    if(actionType.equals("add"))
       return "add";
    else if(actionType.equals("move"))
      return "move";  
    else {
      // Any action type other than "move", including "add", routes to the add path.
      return "add";
    }

  }
  public long getTdInsId()
  {
    return this.tdInsId;
  }
  /**
   * Returns false if either branch set the error flag. The flag is reset at the start of each
   * call, so it reflects only the latest call.
   */
  boolean doAction(int agentNumber,int tdId)
  {
    hasError=false;
    TaasAgentManager tam=TaasAgentManager.getInstance();
    TestDriverManager tdm=TestDriverManager.getInstance();
    // The source instance is looked up from the id stored by preTask and is used by both branches.
    TestDriverInstance tdSource=tdm.getTestDriverInstance(this.getTdInsId());
    if(actionType.equals("add"))
    {
       try
       {
         List<OltAgent> agents=tam.addAgentsToTestDriverInstance(tdSource,agentNumber);
         String s="";
         for(OltAgent agent : agents)
         {
           s=s+agent.getHostName()+",";
         }
         // The success text reports the requested agentNumber, not the size of the returned list.
         returnMessage=TcUiMsgUtil.getString(TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_SUC,String.valueOf(agentNumber));       
       }
       catch(Exception e)
       {
         this.returnMessage=TcUiMsgUtil.getString(TAAS_MY_LIB_AGENTS_MSG_ADD_AGENT_ERR,String.valueOf(agentNumber));
         hasError=true;
       }
    
       
    }
    if(actionType.equals("move"))
    {
      try
      {
        // A source instance in Testing status refuses the move and reports the source's name as
        // the error.
        if(tdSource.getStatus()==InstanceStatus.Testing)
         {
          this.returnMessage= TcUiMsgUtil.getString(TAAS_MY_LIB_AGENTS_MSG_REMOVE_AGENT_ERR_INSTANCE_USING,String.valueOf(tdSource.getName()));   
          hasError=true;
         }    
        else
        {
           TestDriverInstance tdDest=tdm.getTestDriverInstance(tdId);
           // If the destination is not found, or the GUID matches none of the source's agents,
           // nothing moves and neither the message nor the flag is set. The call then returns
           // true, and returnMessage keeps its earlier value, which may be null.
           if(tdDest!=null)
           {
             // Move the agent only if it belongs to the source instance
             List<OltAgent> sourceagents=tam.getAgentsByTestDriverInstance(tdSource);
             for(OltAgent sagent : sourceagents)
             {
                if(this.targetGuid.equals(sagent.getGuid()))
                {
                  List<OltAgent> agents=new ArrayList<OltAgent>();
                  // moveAgents receives a new agent object that carries only the GUID, not the
                  // matched source agent.
                  OltAgent agent=new OltAgent();
                  agent.setGuid(targetGuid);   
                  agents.add(agent);
                  tam.moveAgents(tdSource, tdDest, agents);
                  returnMessage=TcUiMsgUtil.getString(TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_SUC,String.valueOf(tdDest.getName()));
                  // Stops at the first GUID match, so at most one agent is moved per call.
                  break;
                }    
             }   
           }
         }
      }
      catch(Exception e)
      {
        // The move error is formatted with agentNumber, as the add error is.
        this.returnMessage=TcUiMsgUtil.getString(TAAS_MY_LIB_AGENTS_MSG_SHARE_AGENT_ERR,String.valueOf(agentNumber));
        hasError=true;
      }
    }
      
    // The two branches use exact, case-sensitive matches, so a type other than "add" or "move"
    // runs neither branch and returns true.
    return !hasError;
  }
  
  /**
   * @return the returnMessage
   */
  public String getReturnMessage() {
    return returnMessage;
  }
  
  /**
   * @return the hasError
   */
  public boolean isHasError() {
    return hasError;
  }
 
  
}
