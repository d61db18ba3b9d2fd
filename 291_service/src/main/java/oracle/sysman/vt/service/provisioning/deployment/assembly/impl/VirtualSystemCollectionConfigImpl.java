/*
 * Builds the configuration of one virtual system collection inside an assembly instance. It names
 * the target "<collection name>:<assembly instance name>", and swaps in the suggested name when
 * the availability check reports that the name is taken. Each affinity rule of the collection is
 * wrapped in an AffinityRuleBeanImpl bound to the same assembly instance name.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;

public class VirtualSystemCollectionConfigImpl extends BaseConfigurationImpl
  implements VirtualSystemCollectionConfig
{  
	static final long serialVersionUID = 3025397631181395713L;
	
	/**
	 * Starts as an empty list, so a collection with no rules still returns a non-null list unless
	 * the setter replaces it.
	 */
	private List<AffinityRuleBean> affinityRules = new LinkedList<AffinityRuleBean>();

  protected VirtualSystemCollectionConfigImpl(
      VirtualSystemCollection vsc, DeploymentOption depOption, 
      String assemblyInstanceName, String targetType)
  {
    super (vsc, depOption);
    
    /* 
     * We use '<vscName>:<assemblyInstanceName>' as target name.
     */
    
    String name = vsc.getName() + ":" + assemblyInstanceName;

    //Check if the name is available, otherwise take the suggested one
    try {
      // Checks a one-entry list; areEntityNamesAvailable marks each entry's availability and
      // suggestion, so if a collection named web in instance asm1 finds "web:asm1" taken, the
      // suggested name replaces it.
      ArrayList<TargetName> names = new ArrayList<TargetName>(1);
      names.add(new TargetName(targetType, name));
      // Any exception here, including one from a missing context, is caught below and the default
      // name is kept.
      Connection conn = VirtualizationContext.getContext().getConnection();
      VtTargetUtil.areEntityNamesAvailable(names, conn);
      for (int i=0 ; i < names.size(); i++) {
        if (!names.get(i).isIsNameAvailable()) {
           name = names.get(i).getSuggestedName();   
        }
      }     
    } catch (Exception e) {
    	//If the check fails, we continue with the default name
    }
            
    setTargetName(name);
       
    // A null rule list leaves affinityRules empty; rules are added in the collection's order.
    List<AffinityRule> affRules = vsc.getAffinityRules();
    
    if (affRules != null)
    {
     for(AffinityRule rule : affRules)
     {
     	affinityRules.add(new AffinityRuleBeanImpl(rule, 
  				assemblyInstanceName));
  	 } 
    }
    
  }
  
  /**
   * Replaces the whole list rather than merging with the rules built in the constructor.
   */
  void setAffinityRules(List<AffinityRuleBean> affinityRules) {
	    this.affinityRules = affinityRules;
	  }
  
  public List<AffinityRuleBean> getAffinityRules() {
	    return affinityRules;
	  }


}
