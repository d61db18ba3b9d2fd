/*
 * UI model of one affinity rule, holding its id, name, type, scope and the names of the nodes it
 * covers. Display text is derived on read. The node list is joined into a comma-separated string,
 * and the type and scope are turned into localized labels through
 * DeploymentUtil.getLocalizedString, keyed by the enum constant name.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class AffinityRuleModel
{
  private String                        id;
  private String                        name;  
  private String                        participatingNodeNames;
  private AffinityRuleBean.AffinityRuleType affinityRuleType;
  private AffinityRuleBean.Scope        affinityRuleScope;
  private List<String>                  participatingNodeList;
  
  public AffinityRuleModel()
  {
    
  }
  
  /**
   * The value stored here lasts only until the next getParticipatingNodeNames call, which rebuilds
   * it from participatingNodeList.
   */
  public void setParticipatingNodeNames(String participatingNodeNames)
  {
    this.participatingNodeNames = participatingNodeNames;
  }

  /**
   * Always rebuilds the string from the list and overwrites the field. For example, [web1, web2,
   * db1] gives "web1, web2, db1", with the separator left off after the last entry. A null or
   * empty list gives "".
   */
  public String getParticipatingNodeNames()
  {
    StringBuffer nodeNames = new StringBuffer();
    for (int i = 0; participatingNodeList != null && i < participatingNodeList.size(); i++)
    {
      nodeNames.append(participatingNodeList.get(i));
      if(i < participatingNodeList.size() - 1)
      {
        nodeNames.append(", ");
      }
    }
    
    participatingNodeNames = nodeNames.toString();
    return participatingNodeNames;
  }
  
  /**
   * affinityRuleType must be set first, since calling name() on a null type throws
   * NullPointerException.
   */
  public String getAffinityRuleTypeForUi()
  {
    return DeploymentUtil.getLocalizedString(affinityRuleType.name(), null);
  }
  
  /**
   * Same precondition as the type label: a null affinityRuleScope throws NullPointerException
   * here.
   */
  public String getAffinityRuleScopeForUi()
  {
    return DeploymentUtil.getLocalizedString(affinityRuleScope.name(), null); 
  }  
  
  public void setAffinityRuleType(AffinityRuleBean.AffinityRuleType affinityRuleType)
  {
    this.affinityRuleType = affinityRuleType;
  }

  public AffinityRuleBean.AffinityRuleType getAffinityRuleType()
  {
    return affinityRuleType;
  }

  public void setAffinityRuleScope(AffinityRuleBean.Scope affinityRuleScope)
  {
    this.affinityRuleScope = affinityRuleScope;
  }

  public AffinityRuleBean.Scope getAffinityRuleScope()
  {
    return affinityRuleScope;
  }

  /**
   * getParticipatingNodeNames reads this list on each call, so changes to the list show in the
   * next joined string.
   */
  public void setParticipatingNodeList(List<String> participatingNodeList)
  {
    this.participatingNodeList = participatingNodeList;
  }

  public List<String> getParticipatingNodeList()
  {
    return participatingNodeList;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getId()
  {
    return id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
