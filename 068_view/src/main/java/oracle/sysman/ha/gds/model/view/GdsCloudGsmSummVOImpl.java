package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the GSM summary rows; its query takes one named bind parameter,
 * gdsCloudTargetName, read and set through the accessors below.
 */
public class GdsCloudGsmSummVOImpl extends EMViewObjectImpl
{
  public GdsCloudGsmSummVOImpl()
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
