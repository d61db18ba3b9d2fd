/*
 * Before each query on this view, ensures the p_target_guids and p_target_types bind variables
 * hold an array, putting an empty string array in any that is null, and then lets the parent class
 * prepare the row set.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.domain.Array;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class ChargeTrendVOImpl extends EMViewObjectImpl
{
  @Override
  public void prepareRowSetForQuery(ViewRowSetImpl vrs) {
    // Bind empty arrays when no target filters were supplied
    final Array targetGuids =  (Array)vrs.ensureVariableManager().getVariableValue("p_target_guids");
    // Only null is replaced; an array already bound, even an empty one, is left as it is.
    if(targetGuids == null){
      vrs.ensureVariableManager().setVariableValue("p_target_guids", new Array(new String[0]));
    }
    
    final Array targetTypes =  (Array)vrs.ensureVariableManager().getVariableValue("p_target_types");
    if(targetTypes == null){
      vrs.ensureVariableManager().setVariableValue("p_target_types", new Array(new String[0]));
    }
    
    super.prepareRowSetForQuery(vrs);
  }
}
