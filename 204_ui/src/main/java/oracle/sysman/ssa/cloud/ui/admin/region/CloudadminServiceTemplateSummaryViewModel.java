package oracle.sysman.ssa.cloud.ui.admin.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminServiceTemplateSummary;

/**
 * View model bean for the Service Template Summary table.
 *
 */
public class CloudadminServiceTemplateSummaryViewModel
{

  //  -- Inputs -- //
  private String m_targetName = null;
  private String m_targetType = null;
  List<CloudadminServiceTemplateSummary> serviceTemplateSummary = null;
  private final static Logger     m_log             = Logger
      .getLogger(CloudadminServiceTemplateSummaryViewModel.class);

  /**
   * Copies only the non-null arguments, so a null keeps the earlier value, then loads the summary.
   */
  public void regionPreTask(Object targetName, Object targetType)
  {
    if (targetName != null)
      m_targetName = targetName.toString();
    if (targetType != null)
      m_targetType = targetType.toString();
    initializeProps();
  }

  public void initializeProps()
  {
    try
    {
        // Both the name and the type are needed; without them no query runs and the list keeps its
        // previous value.
        if(getTargetName() != null && getTargetType() != null)
        {
            CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
            this.serviceTemplateSummary = dataStore.getServiceTemplateSummary(this.getTargetName(),this.getTargetType());
        }
    } catch (Exception e)
    {
      // Errors are logged, not thrown, so the table stays empty.
      m_log.severe( "An error occurred while getting the ServiceTemplateSummary in the method initializeProps",e);
    }
  }

  /** Setter method for m_targetName
   *
   * @param  targetName to set
   */
  public void setTargetName(String  targetName) {
   m_targetName = targetName;
  }

  /** Getter method for m_targetName
   *
   * @return value of the m_targetName
   */
  public String getTargetName() {
   return m_targetName;
  }

  /** Setter method for m_targetType
   *
   * @param  targetType to set
   */
  public void setTargetType(String  targetType) {
   m_targetType = targetType;
  }

  /** Getter method for m_targetType
   *
   * @return value of the m_targetType
   */
  public String getTargetType() {
   return m_targetType;
  }

  /** Setter method for serviceTemplateSummary
  *
  * @param serviceTemplateSummary to set
  */
  public void setServiceTemplateSummary(List<CloudadminServiceTemplateSummary> serviceTemplateSummary) {
   this.serviceTemplateSummary = serviceTemplateSummary;
  }

  /** Getter method for serviceTemplateSummary
   *
   * @return List<CloudadminServiceTemplateSummary> serviceTemplateSummary
   */
  public List<CloudadminServiceTemplateSummary> getServiceTemplateSummary() {
    return serviceTemplateSummary;
  }

  /*
   * True unless the target type is oracle_virtual_resource_pool
  */
  public boolean getNotPool(){
    if("oracle_virtual_resource_pool".equals(this.getTargetType()))
    {
        return false;
    }
    return true;
  }
}
