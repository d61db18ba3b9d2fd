package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the pool summary rows; its query takes the named bind parameter
 * gdsCloudTargetName.
 */
public class GdsCloudPoolSummVOImpl extends EMViewObjectImpl
{
  public GdsCloudPoolSummVOImpl()
  {
  }

  /**
   * Get named where clause parameter
   * gdsCloudTargetName
   */
  public String getgdsCloudTargetName()
  {
    return (String) getNamedWhereClauseParam("gdsCloudTargetName");
  }

  /**
   * Set named where clause parameter
   * gdsCloudTargetName
   */
  public void setgdsCloudTargetName(String value)
  {
   setNamedWhereClauseParam("gdsCloudTargetName", value);
  }

}
