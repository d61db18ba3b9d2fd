package oracle.sysman.ssa.dbaas.model.sch.region;

/**
 * Abstract region model for DB service home. It will contain the targetName and TargetType of the DB service.
 */
public class SchServiceAbstractRegionModel
{

  /**
   * Target name of the DB Service
   */
  protected String m_targetName;

  /**
   * Target type of the DB Service
   */
  protected String m_targetType;

  /**
   * Setter for the target name
   * 
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    // Bound into every query of the subclass, so it must be set before the subclass's work runs.
    m_targetName = targetName;
  }

  /**
   * Getter for the target name
   * 
   * @return the target name
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Setter for the target type
   * 
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    // Bound alongside the name in the service lookups, so it must match the service's target type.
    m_targetType = targetType;
  }

  /**
   * Getter for the target type
   * 
   * @return the target type
   */
  public String getTargetType()
  {
    return m_targetType;
  }

}
