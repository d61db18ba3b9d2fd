package oracle.sysman.sdkImpl.core.aslm.ui.model.regions;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUIConstants;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;

/**
 * Model class for the General Step of the service wizard train
 */
public class GeneralStepModelBean  extends AbstractWizardRegionModelBean
{

  private String serviceName;

  /**
   * Starts from the default time zone, so a new bean has a value before the user picks one.
   */
  private String timeZone = NLSUtil.getDefaultTimeZone();

  private String serviceType;

  /**
   * Set serviceName.
   * 
   * @param serviceName serviceName
   */
  public void setServiceName(String serviceName)
  {
    // Surrounding whitespace is dropped on every set, so the stored name is always trimmed; null
    // is kept as null.
    this.serviceName = serviceName != null ? serviceName.trim() : serviceName;
  }

  /**
   * Get serviceName.
   * 
   * @return serviceName
   *
   */
  public String getServiceName()
  {
    return serviceName;
  }
  /**
   * Set the service timezone
   * 
   * @param serviceTimeZone serviceTimeZone
   */
  public void setTimeZone(String serviceTimeZone)
  {
    this.timeZone = serviceTimeZone;
  }
  
  /**
   * Get the service timezone
   * 
   * @return serviceTimezone
   */   
  public String getTimeZone()
  {
    return this.timeZone;
  }
  


  /**
   * Set serviceType.
   * 
   * @param serviceType serviceType
   */
  public void setServiceType(String serviceType)
  {
    this.serviceType = serviceType;
  }
  
  /**
   * Get serviceType.
   * 
   * @return serviceType
   *
   */
  public String getServiceType()
  {
    return serviceType;
  }

  /**
   * Update this bean, if the record defined by this record is modified.
   */
  @Override
  public void setResources()
  {
    ServiceWizardTrainModelBean trainModelBean = (ServiceWizardTrainModelBean) getTaskFlowModelBean("pageFlowScope.trainModelBean");
    GeneralStepModelBean generalStepModelBean =  (GeneralStepModelBean) trainModelBean.getModelBean("GeneralStepModelBean");
    // Values are copied back only from a stored bean that releaseResources marked dirty; on first
    // entry nothing is stored and the fields keep their defaults.
    if (null != generalStepModelBean && generalStepModelBean.isDirty)
    {
      this.serviceName = generalStepModelBean.getServiceName();
      this.serviceType = generalStepModelBean.getServiceType();
      this.timeZone = generalStepModelBean.getTimeZone();
    }
    // This bean replaces the stored one, so later steps reading "GeneralStepModelBean" see this
    // instance.
    updateTaskFlowModelBean("GeneralStepModelBean", this, "pageFlowScope.trainModelBean");
    
    // Runs after the copy above, so the page flow target type always wins over any restored
    // service type.
    String selectedSvcType = (String)ServiceUtil.getBean("pageFlowScope.targetType");
    this.serviceType = selectedSvcType;
  }

  /**
   * Release the transient resources in this bean. This method is called when the data corresponding to the record is not relevant and can be released.
   */
  @Override
  public void releaseResources()
  {
    // Marks the bean so the next setResources restores its values instead of starting fresh.
    this.isDirty = true;
    updateTaskFlowModelBean("GeneralStepModelBean", this, "pageFlowScope.trainModelBean");
  }
  
  /**
   * Returns the Maximum Length of service name
   * @return
   */
  public int getServiceMaxLength()
  {
    return ServiceUIConstants.SERVICE_MAX_LENGTH;
  }

}
