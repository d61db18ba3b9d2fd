package oracle.sysman.sdkImpl.core.aslm.ui.model.regions;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.aslm.Service;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

/**
 * Model class for the Member Service Step of the service wizard train
 */
public class MemberSvcStepModelBean extends AbstractWizardRegionModelBean
{

  private List<Service> m_memberServices = null;

  private List<Service> m_selectedMemberServices = null;

  private List<String> svcTypes = null;

  private String excludedTargetTypes;

  /**
   * Set all Member Services.
   * 
   * @param memberServices All available member services
   */
  public void setMemberServices(List<Service> memberServices)
  {
    m_memberServices = memberServices;
  }

  /**
   * Get all available Member Services.
   * 
   * @return m_memberServices All available member services
   *
   */
  public List<Service> getMemberServices()
  {
    return m_memberServices;
  }


  /**
   * Set selected Member Services. Note: these may be modified (deleted / replicated) later
   * 
   * @param memberServices selected Member Services
   */
  public void setSelectedMemberServices(List<Service> memberServices)
  {
    m_selectedMemberServices = memberServices;
  }

  /**
   * Get selected Member Services. Note: these may be modified (deleted / replicated) later
   * 
   * @return m_memberServices selected Member Services
   *
   */
  public List<Service> getSelectedMemberServices()
  {
    return m_selectedMemberServices;
  }


  /**
   * Update this bean, if the record defined by this record is modified.
   */
  @Override
  public void setResources()
  {
    ServiceWizardTrainModelBean trainModelBean = (ServiceWizardTrainModelBean) getTaskFlowModelBean("pageFlowScope.trainModelBean");
    MemberSvcStepModelBean memberSvcStepModelBean =  (MemberSvcStepModelBean) trainModelBean.getModelBean("MemberSvcStepModelBean");
    // Only the available list is restored; the selected services, service types and excluded types
    // are not copied back.
    if (null != memberSvcStepModelBean && memberSvcStepModelBean.isDirty)
    {
      this.m_memberServices = memberSvcStepModelBean.getMemberServices();
    }
    // This instance replaces whatever was stored under "MemberSvcStepModelBean".
    updateTaskFlowModelBean("MemberSvcStepModelBean", this, "pageFlowScope.trainModelBean");
  }

  /**
   * Release the transient resources in this bean. This method is called when the data corresponding to the record is not relevant and can be released.
   */
  @Override
  public void releaseResources()
  {
    // Sets the flag that lets the next setResources copy the available services back.
    this.isDirty = true;
    updateTaskFlowModelBean("MemberSvcStepModelBean", this, "pageFlowScope.trainModelBean");
  }

  /**
   * Set svcTypes.
   * 
   * @param svcTypes svcTypes
   */
  public void setSvcTypes(List<String> svcTypes)
  {
    this.svcTypes = svcTypes;
  }

  /**
   * Get svcTypes.
   * 
   * @return svcTypes
   *
   */
  public List<String> getSvcTypes() throws SQLException
  {
    // Loaded once, then cached; calling setSvcTypes(null) forces a reload on the next get.
    if(svcTypes == null)
    {
      ServiceWizardTrainModelBean serviceWizardTrainModelBean = (ServiceWizardTrainModelBean)getTaskFlowModelBean("pageFlowScope.trainModelBean");
      // Needs the General step bean to be stored already; if it is absent this throws
      // NullPointerException.
      GeneralStepModelBean generalStepModelBean =  (GeneralStepModelBean) serviceWizardTrainModelBean.getModelBean("GeneralStepModelBean");
      // The member types depend on the service type chosen in the General step, so a cached list
      // can be stale after that choice changes.
      svcTypes = AslmImplUtil.getApplicableMemberServiceTypes(generalStepModelBean.getServiceType());
    }
    return svcTypes;
  }

  /**
   * Set excluded target types.
   * 
   * @param excludedTargetTypes excludedTargetTypes
   */
  public void setExcludedTargetTypes(String excludedTargetTypes)
  {
    this.excludedTargetTypes = excludedTargetTypes;
  }

  /**
   * Get excluded target types
   * 
   * @return excluded target types
   */
  public String getExcludedTargetTypes()
  {
    return this.excludedTargetTypes;
  }

}
