/*
 * Holds the state of one SNMP subscription task for a single access point target and runs the
 * metric collection that performs the update. The model records the target's name and type, its
 * parent, a destination host and port, old and new SNMPv3 credential sets, agent and EM
 * credentials, and message buffers with status flags. updateSnmpSubscriptions builds a target ID
 * from the access point type and name and gets an agent client through getTMClient. It then
 * requests the named metric collection up to two times. If no rows come back, it appends a line to
 * failureMsg and sets includeFailedReport, so callers read the outcome from those fields.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import oracle.sysman.emSDK.agent.ClientException;
import oracle.sysman.emSDK.agent.MetricID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.GetMetricDataException;
import oracle.sysman.emSDK.agent.client.exception.NoSuchTargetException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Model for DBMachine Snmp Subscription
 **/

public class SubscriptionTaskModel
{

  // Data members
  private static Logger m_log = Logger.getLogger(SubscriptionTaskModel.class);

  /**
   * The name and type are joined into the target ID that updateSnmpSubscriptions queries, with the
   * type passed first to TargetID.generateID.
   */
  private String        accessPointName;
  private String        accessPointType;
  private String        destinationHostName;
  private Integer       destinationPort;
  private String        parentTargetName;
  private String        parentTargetType;
  /**
   * Both credential sets are created in the constructor and have getters but no setters, so
   * callers fill them in place through the SnmpCredentials setters.
   */
  private SnmpCredentials oldSnmpEntry;
  private SnmpCredentials newSnmpEntry;
  /**
   * Shared accumulators: updateSnmpSubscriptions appends failure lines to failureMsg instead of
   * replacing it, so several calls on one model collect all their failures.
   */
  private StringBuffer  successMsg;
  private StringBuffer  failureMsg;
  private StringBuffer  successMsgEM;
  private StringBuffer  failureMsgEM;
  /**
   * Starts false and is set to true by updateSnmpSubscriptions only when neither collection
   * attempt returned rows.
   */
  private Boolean includeFailedReport = false;
  private EMCredential  emCred;
  private String        emdUrl;
  private  EMCredentialReference agentCred;
  private  Boolean monCredsPropagateStatus = true;


  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  public String getEmdUrl()
  {
    return this.emdUrl;
  }

  public void setEmCred(EMCredential emCred)
  {
    this.emCred = emCred;
  }

  public EMCredential getEmCred()
  {
    return this.emCred;
  }

  public void setSuccessMsgEM(StringBuffer successMsgEM)
  {
    this.successMsgEM = successMsgEM;
  }

  public StringBuffer getSuccessMsgEM()
  {
    return this.successMsgEM;
  }

  public void setFailureMsgEM(StringBuffer failureMsgEM)
  {
    this.failureMsgEM = failureMsgEM;
  }

  public StringBuffer getFailureMsgEM()
  {
    return this.failureMsgEM;
  }

  /**
   * Gives the destination fields, both credential sets and all four message buffers non-null
   * starting values. As a result, updateSnmpSubscriptions can call append on failureMsg without a
   * null check unless a caller later passes null to setFailureMsg.
   */
  public SubscriptionTaskModel(String accessPointName,String accessPointType)
  {
    this.accessPointName = accessPointName;
    this.accessPointType = accessPointType;
    // Until the setters are called, the destination host is an empty string and the port is 0.
    destinationHostName  = new String();
    destinationPort      = 0;
    oldSnmpEntry         = new SnmpCredentials();
    newSnmpEntry         = new SnmpCredentials();
    successMsg           = new StringBuffer();
    failureMsg           = new StringBuffer();
    successMsgEM         = new StringBuffer();
    failureMsgEM         = new StringBuffer();
  }

  public void setAccessPointName(String accessPointName)
  {
    this.accessPointName = accessPointName;
  }

  public String getAccessPointName()
  {
    return this.accessPointName;
  }

  public void setAccessPointType(String accessPointType)
  {
    this.accessPointType = accessPointType;
  }

  public String getAccessPointType()
  {
    return this.accessPointType;
  }


  public SnmpCredentials getOldSnmpEntry()
  {
    return oldSnmpEntry;
  }

  public SnmpCredentials getNewSnmpEntry()
  {
    return newSnmpEntry;
  }

  /** Method to get tmClient **/
  public static TMClient getTMClient(TargetID tid,String emdUrl)
  throws InvalidEntityException
  {
	// The factory returned here is not kept; the client itself comes from the static getTMClient
	// lookup that follows.
	TMClientFactory.getDefaultTMClientFactory();
	try
    {
	  // The client is bound to the agent at emdUrl, and its target context is then set so that
	  // later metric requests address tid.
	  TMClient tmClient = TMClientFactory.getTMClient(emdUrl);
      tmClient.setTargetContext(tid);
      return tmClient;
    }
    catch(NoSuchTargetException e)
    {
      throw new InvalidEntityException(e.getMessage());
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public void setSuccessMsg(StringBuffer successMsg)
  {
    this.successMsg = successMsg;
  }

  public StringBuffer getSuccessMsg()
  {
    return this.successMsg;
  }

  public void setFailureMsg(StringBuffer failureMsg)
  {
    this.failureMsg = failureMsg;
  }

  public StringBuffer getFailureMsg()
  {
    return this.failureMsg;
  }

  public void setDestinationHostName(String destinationHostName)
  {
    this.destinationHostName = destinationHostName;
  }

  public String getDestinationHostName()
  {
    return this.destinationHostName;
  }

  public void setDestinationPort(Integer destinationPort)
  {
    this.destinationPort = destinationPort;
  }

  public Integer getDestinationPort()
  {
    return this.destinationPort;
  }

  /** method to update Snmp subscriptions **/
  public void updateSnmpSubscriptions(String metricGroupName,String emdUrl)
  {
    TargetID tid = TargetID.generateID(getAccessPointType(),getAccessPointName());
    boolean updated = false;
    // Holds the message of the most recent exception. It stays empty when an attempt returns null
    // or zero rows without throwing, and in that case the failure line carries only the UI prefix.
    String printFailureMsg = "";
    TMClient tmClient;
    try
    {
      tmClient = getTMClient(tid,emdUrl);
      MetricID mid = MetricID.generateID(tid,metricGroupName);
      TMCollectionResult tmCollResult = null;
      // try the collection up to two times
      for(int i=0; i<2; i++)
      {
        try
        {
          tmCollResult = tmClient.getMetricCollectionResult(mid ,new TMMetricInput(300),false);
          // An attempt succeeds only with a non-null result holding at least one row. For example,
          // if the first attempt throws TMCommException and the second returns 1 row, updated
          // becomes true and no failure is reported, even though printFailureMsg still holds the
          // first error.
          if(tmCollResult != null && tmCollResult.getRowSize() > 0)
          {
            updated = true;
            break;
          }
        }
        catch(GetMetricDataException | TMCommException e)
        {
          // The exception is logged and its message is kept, and the loop then moves to the next
          // attempt; a failure on the second attempt ends the loop.
          m_log.severe("An exception occurred while trying to invoke " + metricGroupName +
                       " target " + getAccessPointName() + ". Retrying again. " +
                       e.getMessage());
          printFailureMsg = e.getMessage();
        }
        catch (TMExchangeException te)
        {
          m_log.severe("An exception occurred while trying to invoke " + metricGroupName +
                       " target " + getAccessPointName() + ". Retrying again. " +
                       te.getMessage());
            printFailureMsg = te.getMessage();
        }
      }
    }
    catch(InvalidEntityException te)
    {
      // If getTMClient fails, neither collection attempt runs, and this message becomes the
      // reported failure.
      m_log.severe("An exception occurred while trying to invoke " + metricGroupName +
                   " target " + getAccessPointName() + " - " + te.getMessage());
      printFailureMsg = te.getMessage();
    }
    if(!updated)
    {
      m_log.severe("Error occurred inside updateSnmpSubscriptions - " + printFailureMsg);
      // The failure line is appended on a new indented line as the UI error text followed by the
      // last exception message, and the model is marked for the failed report.
      setFailureMsg(getFailureMsg().append("\n            - " + DBMachineSnmpSubscriptionHelper.getUiMsg("ERROR_SNMP_SUB_TARGET") + printFailureMsg));
      setIncludeFailedReport(true);
    }
  }

  public void setAgentCred(EMCredentialReference agentCred)
  {
    this.agentCred = agentCred;
  }

  public EMCredentialReference getAgentCred()
  {
    return this.agentCred;
  }

  public void setIncludeFailedReport(Boolean includeFailedReport)
  {
    this.includeFailedReport = includeFailedReport;
  }

  public Boolean getIncludeFailedReport()
  {
    return this.includeFailedReport;
  }

  public void setParentTargetName(String parentTargetName)
  {
    this.parentTargetName = parentTargetName;
  }
  
  public String getParentTargetName()
  {
    return this.parentTargetName;
  }
  
  public void setParentTargetType(String parentTargetType)
  {
    this.parentTargetType = parentTargetType;
  }
  
  public String getParentTargetType()
  {
    return this.parentTargetType;
  }
  
  public void setMonCredsPropagateStatus(Boolean monCredsPropagateStatus)
  {
    this.monCredsPropagateStatus = monCredsPropagateStatus;
  }

  public Boolean getMonCredsPropagateStatus()
  {
    return this.monCredsPropagateStatus;
  }
  
  /**
   * An inner, non-static class, so each instance belongs to an enclosing model. Its five SNMPv3
   * fields start as null until set, and its accessors are package-private.
   */
  class SnmpCredentials
  {
    private String v3user     = null;
    private String authProtocol = null;
    private String authCred     = null;
    private String privProtocol = null;
    private String privCred     = null;

    void setV3user(String v3user)
    {
      this.v3user = v3user;
    }

    String getV3user()
    {
      return this.v3user;
    }

    void setAuthProtocol(String authProtocol)
    {
      this.authProtocol = authProtocol;
    }

    String getAuthProtocol()
    {
      return this.authProtocol;
    }

    void setAuthCred(String authCred)
    {
      this.authCred = authCred;
    }

    String getAuthCred()
    {
      return this.authCred;
    }

    void setPrivProtocol(String privProtocol)
    {
      this.privProtocol = privProtocol;
    }

    String getPrivProtocol()
    {
      return this.privProtocol;
    }

    void setPrivCred(String privCred)
    {
      this.privCred = privCred;
    }

    String getPrivCred()
    {
      return this.privCred;
    }
  }
}
