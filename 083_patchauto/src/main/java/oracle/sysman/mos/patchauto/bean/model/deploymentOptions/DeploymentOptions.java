/*
 * Holds a list of declarative-component page paths, which the constructor seeds with a single path
 * and which can be replaced through setAdfIds.
 */
package oracle.sysman.mos.patchauto.bean.model.deploymentOptions;

import java.util.ArrayList;
import java.util.List;

public class DeploymentOptions
{
  private List<String> _adfIds = new ArrayList<String>();
  
  public DeploymentOptions()
  {
    _adfIds.add("/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatch.jspx");
  }

  public void setAdfIds(List<String> _adfIds)
  {
    this._adfIds = _adfIds;
  }

  public List<String> getAdfIds()
  {
    return _adfIds;
  }
}
