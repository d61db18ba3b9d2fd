/*
 * Builds a UI tree that mirrors a tree of discovered MWTargetNodeDisc nodes, so it can be
 * rendered, and keeps agent assignments in step with the wrapped nodes. The constructor recurses
 * over the whole subtree at once. For each node it resolves the configured agent's target name
 * from the node's EMD URL and notes whether the target already exists in the repository. Getters
 * turn the wrapped node's status into read-only, icon and saved flags for the page. Setters write
 * a chosen agent back to the wrapped node unless the node is read-only or fails the local-agent
 * host check. setAgentConfiguredNodeToLeaf assigns an agent to one node and passes it down to
 * descendants whose agent provider key names that node.
 */
package oracle.sysman.emfa.view.discovery;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * TargetNodeDisc serves as a logical node wrapping a discovered target node <code>MWTargetNodeDisc</code> in the discovery tree to render it on the UI.
 */
public class TargetNodeDisc
{
  /**
   * Private logger variables
   */
  private static final Logger slog = Logger.getLogger(TargetNodeDisc.class);
  private static String sCls = "oracle.sysman.emfa.view.discovery.TargetNodeDisc";

  /**
   * Display name of the configured agent, kept beside the wrapped node's agent-configured value,
   * which may hold an EMD URL instead. getAgentConfiguredName returns this name when that value
   * equals the node's EMD URL.
   */
  private String            m_agentConfiguredName = null;
  private String            m_agentConfiguredNew  = null;

  private String            m_feature;
  /**
   * Set only in the constructor. Once true it keeps the node read-only even if the wrapped node's
   * status changes later.
   */
  private boolean           m_targetExistInRepo = false;

  /**
   * Private varaible to hold(reference) the POJO object of node.
   */
  private MWTargetNodeDisc        m_pojoMWNode   = null;

  /**
   * Stays null, not empty, when the wrapped node has no children.
   */
  protected List<TargetNodeDisc> m_childNodes;

  /**
   * Each child is wrapped by a recursive call that shares the same feature, connection, manager
   * and agents map, so the entire tree is built before this constructor returns.
   */
  public TargetNodeDisc(MWTargetNodeDisc pNode, String pFeature,  Connection pCon, FMWExternalComMngr pMgr, Map<String, String> pAgentsMap) throws Exception
  {
    String lMthd = "TargetNodeDisc(node, f, am, c)";
    m_pojoMWNode = pNode;
    
    TargetInstance lInst = pNode.getTargetInstance();
    String lHost = lInst.getHost();
    m_feature = pFeature;
    
    String lEMDURL = pNode.getAgentConfiguredEMDURL();
    // With no EMD URL the name is left null and the case is only logged at FINEST.
    if (lEMDURL == null)
    {
      String lMsg = lInst.getType()+":"+lInst.getName()+" EMDUrl is null";
      LogHelper.log (slog, Level.FINEST, sCls, lMthd, lMsg);
    }
    else
    {
      m_agentConfiguredName   = FMWDiscoveryBaseUtil.getAgentTargetName(lEMDURL, pCon, pAgentsMap);
    }
    
    if (pNode.getStatusId() == MWTargetNodeDisc.STATUS_TARGET_EXIST)
    {
      m_targetExistInRepo = true;
    }

    List<MWTargetNodeDisc> lChildren = pNode.getChildNodes();
    if (lChildren != null && lChildren.size() > 0)
    {
      int lSize = lChildren.size();
      m_childNodes = new ArrayList<TargetNodeDisc>(lSize);
      for (int ii=0;ii<lSize;ii++)
      {
        MWTargetNodeDisc lChild = lChildren.get(ii); 
        // Null children are skipped, so this list can be shorter than the wrapped node's child
        // list.
        if (lChild != null)
        {
          TargetNodeDisc lChildNode = new TargetNodeDisc(lChild, pFeature, pCon, pMgr, pAgentsMap);
          m_childNodes.add(lChildNode);
        }
      }
    }
  }
  
  
  
  public String getTargetName()
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    return lInst.getName();
  }

  public String getTargetDisplayName()
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    return lInst.getDisplayName();
  }

  public String getTargetType()
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    return lInst.getType();
  }

  public String getTargetDisplayType()
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    String lType = getTargetType();
    
    return TargetMetricUtil.getLocalizedTargetTypeLabel(lType);
  }
  
  public String getHost()
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    String retu = lInst.getHost();
    // The placeholder host "n/a" becomes null, so the page shows no host.
    if ("n/a".equals(retu))
      retu = null;
    return retu;
  }
  
  /**
   * get the reference of the POJO
   * @return MWTargetNodeDisc, the wrapped POJO node.
   */
  protected MWTargetNodeDisc getPojoMWNode()
  {
    return m_pojoMWNode;
  }

  public String getFeature()
  {
    return m_feature;
  }
    
  
  public String getAgentConfiguredStep3()
  {
    return getAgentConfiguredName();
  }

  
  public boolean getAgentConfiguredReadOnly()
  {
    boolean retu = false;
    // The agent cannot be edited if any one of these holds: recently pushed, invalid, existing or
    // changed target, an agent inherited from a provider, or found existing at construction.
    if (isSavedToAgentRecent() || 
        m_pojoMWNode.isInvalidTarget() || 
        m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_TARGET_EXIST ||
        m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_TARGET_CHANGED ||
        m_pojoMWNode.getAgentProviderTargetKey() != null ||
        m_targetExistInRepo
       )
    {
      retu = true;
    }
    
    return retu;
  }

  public boolean getStatusIconRender()
  {
    boolean retu = false;
    // Only invalid targets and failed agent pushes get an icon; getStatusIcon then returns
    // "error", otherwise an empty string.
    if (m_pojoMWNode.isInvalidTarget() ||
        m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_PUSHED_AGENT_FAILED
    )
    {
      retu = true;
    }
    return retu;
  }
  
  
  public String getStatusIcon()
  {
    String retu = "";
    if (getStatusIconRender())
    {
      retu = "error";
    }
    return retu;
  }


  
  public boolean isSavedToAgent()
  {
    boolean retu = false;
    // Counts both a recent push and a target that already existed as saved.
    if (isSavedToAgentRecent() || m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_TARGET_EXIST)
    {
      retu = true;
    }
    return retu;
  }

  
  public boolean isSavedToAgentRecent()
  {
    boolean retu = false;
    if (m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_PUSHED_AGENT_SUCCESS ||
        m_pojoMWNode.getStatusId() == MWTargetNodeDisc.STATUS_TARGET_AGENT_CHANGED
    )
    {
      retu = true;
    }
    
    return retu;
  }

  public String getStatus()
  {
    return m_pojoMWNode.getStatus();
  }

  
  protected void setAgentConfigured(String pValue, String pAgentName)
  {
    // Read-only nodes ignore the call, and a null value is ignored as well, so both the name and
    // the wrapped value stay as they were.
    if (getAgentConfiguredReadOnly())
    {
      return;
    }
    
    if (pValue != null)
    {
      m_pojoMWNode.setAgentConfigured(pValue);
      m_agentConfiguredName = pAgentName;
    }
    return;
  }
  
  protected void setAgentConfiguredForced(String pValue, String pAgentName)
  {
    // Same as setAgentConfigured but without the read-only check.
    if (pValue != null)
    {
      m_pojoMWNode.setAgentConfigured(pValue);
      m_agentConfiguredName = pAgentName;
    }
    return;
  }

  public void setAgentConfiguredName(String pValue)
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    // A null or empty entry clears the cached name and passes that same null or empty value to the
    // wrapped node.
    if (pValue == null || pValue.isEmpty())
    {
      m_agentConfiguredName = null;
      m_pojoMWNode.setAgentConfigured(pValue);
    }
    else
    {
      // A name that fails the local-agent check is dropped without any message.
      if (isCheckForLocalAgentPassed(lInst, pValue) )
      {
        String lValue = pValue.trim();
        // The trimmed text becomes the cached name while the wrapped node gets the untrimmed
        // value. Nothing is written when the trimmed text equals the current name.
        if (!lValue.equals(m_agentConfiguredName))
        {
          m_agentConfiguredName = lValue;
          m_pojoMWNode.setAgentConfigured(pValue);
        }
      }
    }
    return;
  }
  
  private void setAgentConfiguredName(TargetInstance pAgentInst)
  {
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    if (isCheckForLocalAgentPassed(lInst, pAgentInst.getName()) )
    {
      // The cached name comes from the agent target, while the wrapped node stores that agent's
      // EMD URL.
      m_agentConfiguredName = pAgentInst.getName();
      if (m_pojoMWNode != null)
      {
        m_pojoMWNode.setAgentConfigured(pAgentInst.getEmdUrl());
      }
    }
    return;
  }
  
  public String getAgentConfiguredName()
  {
    String retu = m_pojoMWNode.getAgentConfigured();
    String lEMDUrl = m_pojoMWNode.getAgentConfiguredEMDURL();
    // When the wrapped value equals the node's EMD URL, the resolved agent name is shown instead
    // of the URL. Any other stored value, for example a typed name, is returned as it is.
    if (lEMDUrl != null && lEMDUrl.equals(retu))
    {
      retu = m_agentConfiguredName;
    }
    return retu;
  }
  
  public List<TargetNodeDisc> getChildNodes()
  {
    return m_childNodes;
  }

  
  public void setAgentConfiguredNodeToLeaf(TargetInstance pInst)
  {
    // A node whose agent comes from a provider is skipped entirely, along with its children.
    if (m_pojoMWNode.getAgentProviderTargetKey() != null)
    {
      return;
    }
    
    TargetInstance lInst = m_pojoMWNode.getTargetInstance();
    // When the check fails, nothing changes and the children are not visited.
    if (isCheckForLocalAgentPassed(lInst, pInst.getName()) )
    {
      m_agentConfiguredName = pInst.getName();
      String lAgentConfigured = pInst.getEmdUrl();
      if (m_pojoMWNode != null)
      {
        m_pojoMWNode.setAgentConfigured(lAgentConfigured);
      }
      List<TargetNodeDisc> lList = getChildNodes();
      if (JUtil.isNullOrEmpty(lList))
      {
        return;
      }
    
      int lSize = lList.size();
      for (int ii=0;ii<lSize;ii++)
      {
        TargetNodeDisc lChNode = lList.get(ii);
        // Each child is offered this node as its possible agent provider.
        lChNode.setAgentConfiguredFromParent (this);
      }
    }
  }
  private void setAgentConfiguredFromParent(TargetNodeDisc pNode)
  {
    TargetKey lAgentProviderKey = m_pojoMWNode.getAgentProviderTargetKey();
    // Only nodes that name an agent provider take part in inheriting.
    if (lAgentProviderKey == null || pNode == null)
    {
      return;
    }
    TargetKey lKey = new TargetKey(pNode.getTargetName(), pNode.getTargetType());
    // When the provider is a different target, this node and its whole subtree are left untouched.
    if (!lAgentProviderKey.equals(lKey))
    {
      return;
    }
    
    //checking for local agent
    String lAgentName = pNode.getAgentConfiguredName();
    if (isCheckForLocalAgentPassed(m_pojoMWNode.getTargetInstance(), lAgentName) )
    {
      m_agentConfiguredName = pNode.getAgentConfiguredName();
      MWTargetNodeDisc lParentMWNode = pNode.getPojoMWNode();
      // The wrapped node gets the provider's EMD URL from its wrapped node, not the provider's
      // display name.
      String lEMDUrl = lParentMWNode.getAgentConfiguredEMDURL();

      if (m_pojoMWNode != null)
      {
        m_pojoMWNode.setAgentConfigured(lEMDUrl);
      }
    }

    List<TargetNodeDisc> lList = getChildNodes();
    if (JUtil.isNullOrEmpty(lList))
    {
      return;
    }
    
    int lSize = lList.size();
    for (int ii=0;ii<lSize;ii++)
    {
      TargetNodeDisc lChNode = lList.get(ii);
      // Descendants are compared against the same provider pNode, not against this node, so each
      // level must name that original provider.
      lChNode.setAgentConfiguredFromParent (pNode);
    }
  }

  
    /**
     * For a target flagged as agent monitored, the agent name must start with the target's host name.
     */
    private static boolean isCheckForLocalAgentPassed (TargetInstance pInstance, String pAgentName)
    {
      boolean retu = true;
      // The property is compared without regard to case. When it is missing, the check passes.
      String lValue = pInstance.getProperty("AgentMonitored");
      if (lValue != null && "true".equalsIgnoreCase(lValue))
      {
        String lHost = pInstance.getHost();
        if (lHost != null)
        {
          // A prefix test: with host "hostA", the agent "hostA:3872" passes and "hostB:3872"
          // fails. A null host always passes.
          if (!pAgentName.startsWith(lHost))
          {
            retu = false;
          }
        }
      }
      return retu;
    }




  /**
   * Values accepted as the constructor's feature argument, which is stored and returned unchanged
   * by getFeature.
   */
  static final String FEATURE_DISCOVERY             = "discovery";
  static final String FEATURE_REFERESH_FARM         = "refreshFarm";
  static final String FEATURE_MODIFY_AGENT          = "modifyAgent";
}
