/*
 * Holds a target property input bean that callers set and read through plain accessors.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.ArrayList;

import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;

public class TargetPropertyRegionState
{
  private TargetPropertyInputParam inputParam = null;

  public TargetPropertyRegionState()
  {
    super();
  }

  /**
   * Gives the bean an empty property list when it has none, so setInputParam must have supplied a
   * bean first.
   */
  private void initializeList()
  {
    if (inputParam.getTargetPropList() == null)
    {
      inputParam.setTargetPropList(new ArrayList<>());
    }
  }

  public void setInputParam(TargetPropertyInputParam inputParam)
  {
    this.inputParam = inputParam;
  }

  public TargetPropertyInputParam getInputParam()
  {
    return inputParam;
  }
}
