/*
 * View object exposing its named where-clause parameter poolTargetName through a getter and a
 * setter.
 */
package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GdsPoolDBVOImpl
  extends EMViewObjectImpl
{
  public GdsPoolDBVOImpl() {}
  
  public String getpoolTargetName()
  {
    return (String)getNamedWhereClauseParam("poolTargetName");
  }
  
  public void setpoolTargetName(String value)
  {
    setNamedWhereClauseParam("poolTargetName", value);
  }
}
