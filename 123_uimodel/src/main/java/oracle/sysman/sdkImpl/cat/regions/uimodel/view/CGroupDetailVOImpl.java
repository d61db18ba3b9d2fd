package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.domain.Array;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

// ---------------------------------------------------------------------
/**
 *  Place holder for Compliance Standard group detail.
 */
// ---------------------------------------------------------------------
public class CGroupDetailVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CGroupDetailVOImpl()
  {
  }

  /**
   * @see ViewObjectImpl#prepareRowSetForQuery(ViewRowSetImpl)
   * @param vrs
   */
  @Override
  public void prepareRowSetForQuery(ViewRowSetImpl vrs)
  {
    // if target guids are not passed bind an empty array.
    Array targetGuids = (Array) vrs.ensureVariableManager().getVariableValue("p_target_guids");

    // A null collection bind is replaced with an empty array before the query runs, so the
    // statement always receives a bound value for p_target_guids.
    if (targetGuids == null)
    {
      targetGuids = new Array(new String[] {});
      vrs.ensureVariableManager().setVariableValue("p_target_guids", targetGuids);
    }

    // if target types are not passed bind an empty array.
    Array targetTypes = (Array) vrs.ensureVariableManager().getVariableValue("p_target_types");

    // The same rule applies to p_target_types, so a caller may pass neither, one, or both.
    if (targetTypes == null)
    {
      targetTypes = new Array(new String[] {});
      vrs.ensureVariableManager().setVariableValue("p_target_types", targetTypes);
    }
    // Defaults must be bound before the superclass prepares the row set for execution.
    super.prepareRowSetForQuery(vrs);

  }
}
