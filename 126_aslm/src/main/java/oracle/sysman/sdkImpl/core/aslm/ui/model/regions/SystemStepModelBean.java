package oracle.sysman.sdkImpl.core.aslm.ui.model.regions;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

/**
 * Model class for the System Step of the service wizard train
 */
public class SystemStepModelBean extends AbstractWizardRegionModelBean
{

  private String selectedSystemName = null;

  private String selectedSystemType = null;

  private String selSystemDisplayType = null;

  private List<String> sysTypes = null;

  /**
   * Set selected system name
   * 
   * @param systemName selectedSystemName
   */
  public void setSelectedSystemName(String systemName)
  {
    this.selectedSystemName = systemName;
  }

  /**
   * Get selected system name
   * 
   * @return selectedSystemName
   *
   */
  public String getSelectedSystemName()
  {
    return selectedSystemName;
  }

  /**
   * Set systemType.
   * 
   * @param systemType systemType
   */
  public void setSelectedSystemType(String systemType)
  {
    this.selectedSystemType = systemType;
  }

  /**
   * Get selectedSystemType.
   * 
   * @return selectedSystemType
   * 
   */
  public String getSelectedSystemType()
  {
    return selectedSystemType;
  }

  /**
   * Update this bean, if the record defined by this record is modified.
   */
  @Override
  public void setResources()
  {

    ServiceWizardTrainModelBean trainModelBean = (ServiceWizardTrainModelBean) getTaskFlowModelBean("pageFlowScope.trainModelBean");
    SystemStepModelBean systemStepModelBean =  (SystemStepModelBean) trainModelBean.getModelBean("SystemStepModelBean");
    // Only a stored bean that releaseResources marked dirty is copied back; on the first visit the
    // fields stay null.
    if (null != systemStepModelBean && systemStepModelBean.isDirty)
    {
      this.selectedSystemName = systemStepModelBean.getSelectedSystemName();
      this.selectedSystemType = systemStepModelBean.getSelectedSystemType();
      // The cached sysTypes list is not restored and is reloaded by getSysTypes when needed.
      this.selSystemDisplayType = systemStepModelBean.getSelSystemDisplayType();
    }
    // This instance replaces the stored "SystemStepModelBean" entry.
    updateTaskFlowModelBean("SystemStepModelBean", this, "pageFlowScope.trainModelBean");

  }

  /**
   * Release the transient resources in this bean. This method is called when the data corresponding to the record is not relevant and can be released.
   */
  @Override
  public void releaseResources()
  {
    // Sets the flag that lets the next setResources restore the selection.
    this.isDirty = true;
    updateTaskFlowModelBean("SystemStepModelBean", this, "pageFlowScope.trainModelBean");
  }

  /**
   * Set selSystemDisplayType.
   * 
   * @param selSystemDisplayType selSystemDisplayType
   */
  public void setSelSystemDisplayType(String selSystemDisplayType)
  {
    this.selSystemDisplayType = selSystemDisplayType;
  }

  /**
   * Get selSystemDisplayType.
   * 
   * @return selSystemDisplayType
   *
   */
  public String getSelSystemDisplayType()
  {
    return selSystemDisplayType;
  }

  /**
   * Set sysTypes.
   * 
   * @param sysTypes sysTypes
   */
  public void setSysTypes(List<String> sysTypes)
  {
    this.sysTypes = sysTypes;
  }

  /**
   * Get sysTypes.
   * 
   * @return sysTypes
   *
   */
  public List<String> getSysTypes() throws SQLException
  {
    // Loaded once and cached; a null set forces a reload on the next get.
    if(sysTypes == null)
    {
      sysTypes = AslmImplUtil.getTargetTypesToDisplay("is_system");
    }
    return sysTypes;
  }
}
