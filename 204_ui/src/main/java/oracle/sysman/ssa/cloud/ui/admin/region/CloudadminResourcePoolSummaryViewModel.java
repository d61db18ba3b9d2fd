package oracle.sysman.ssa.cloud.ui.admin.region;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminResourcePoolSummary;

/**
 * View model bean for the Resource Pool Summary table.
 *
 */
public class CloudadminResourcePoolSummaryViewModel
{

  //  -- Inputs -- //
  private String m_targetName = null;
  private String m_targetType = null;
  /**
   * Stays null when the load fails.
   */
  List<CloudadminResourcePoolSummary> resourcePoolSummary = null;
  private final static Logger     m_log             = Logger
      .getLogger(CloudadminResourcePoolSummaryViewModel.class);

  /**
   * Copies only the non-null arguments, so a null keeps the earlier value, then reloads the list.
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
      CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
      // Loaded on each call, even while the target name or type is still null.
      this.resourcePoolSummary = dataStore.getResourcePoolSummary(this.getTargetName(),this.getTargetType());
    } catch (Exception e)
    {
      // Errors are logged, not thrown, so the table simply stays empty.
      m_log.severe( "An error occurred while getting the ResourcePoolSummary in the method initializeProps",e);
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

  /** Setter method for resourcePoolSummary
  *
  * @param resourcePoolSummary to set
  */
  public void setResourcePoolSummary(List<CloudadminResourcePoolSummary> resourcePoolSummary) {
   this.resourcePoolSummary = resourcePoolSummary;
  }

  /** Getter method for resourcePoolSummary
   *
   * @return List<CloudadminResourcePoolSummary> resourcePoolSummary
   */
  public List<CloudadminResourcePoolSummary> getResourcePoolSummary() {
    return resourcePoolSummary;
  }
}
