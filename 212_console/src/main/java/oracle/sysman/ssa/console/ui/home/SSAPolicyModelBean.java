/*
 * Configures the policy region for the self-service console after construction and chooses which
 * task flow the page loads based on a license check made once at that time.
 */
package oracle.sysman.ssa.console.ui.home;

import javax.annotation.PostConstruct;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.core.ppc.ui.view.region.param.PolicyRegionParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

/*
 * Backing bean for the policy page
 */
public class SSAPolicyModelBean
{
  private PolicyRegionParam m_oParam;
  private String policyTaskFlowId = "/WEB-INF/sdk/core/regions/ppc/core-ppc-region-task-flow-definition.xml#core-ppc-region-task-flow-definition"; 
  private final String DEFAULT_DUMMY_TF_ID = "/WEB-INF/ssa/console/common/ssa-dummy-task-flow.xml#ssa-dummy-task-flow";
  private boolean hasLicense = false;
  
  /**
   * Limits the region to three target types, hides the target type info, job links, grace period
   * and notification action, and adds "ssa-my-policies" as the disclosedTabName inter-page
   * parameter.
   */
  @PostConstruct
  private void initializeParam()
  {
    m_oParam = new PolicyRegionParam();
    
    m_oParam.addTargetType("oracle_vm_guest");
    m_oParam.addTargetType("oracle_tier_instance");
    m_oParam.addTargetType("oracle_assembly_instance");
    
    m_oParam.setHideTargetTypeInfo(true);
    m_oParam.setDisableLinksToJobs(true);
    m_oParam.setHideGracePeriodInSchedule(true);
    m_oParam.addIpmBeanParam("disclosedTabName", "ssa-my-policies");
    m_oParam.setIncludingPageToSSA();
    
    m_oParam.setActionsToHide("notification");
    m_oParam.setTabsPositioning("left");
    hasLicense = SSAModelUtil.isLicensed();
  }

  public PolicyRegionParam getParam()
  {
    return m_oParam;
  }

  /**
   * Without a license the page gets the placeholder task flow instead of the policy region;
   * hasLicense is not rechecked after construction.
   */
  public Object getPolicyTaskFlowId(){
    if(hasLicense){
      return TaskFlowId.parse(policyTaskFlowId); 
    }
    else{
      return TaskFlowId.parse(DEFAULT_DUMMY_TF_ID);
    }
  }
  
  public boolean isHasLicense(){
    return hasLicense;
  }
}
