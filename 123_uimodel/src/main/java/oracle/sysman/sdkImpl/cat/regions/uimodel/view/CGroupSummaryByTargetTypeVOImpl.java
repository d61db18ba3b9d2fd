package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.domain.Array;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

// ---------------------------------------------------------------------
/**
 *  Place holder for Compliance Standard Summary by target types.
 */
// ---------------------------------------------------------------------
public class CGroupSummaryByTargetTypeVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CGroupSummaryByTargetTypeVOImpl()
  {
  }

  /**
   * @see ViewObjectImpl#prepareRowSetForQuery(ViewRowSetImpl)
   * @param vrs
   */
  @Override
  public void prepareRowSetForQuery(ViewRowSetImpl vrs)
  {
    // if target types are not passed bind an empty array.
    Array targetTypes = (Array) vrs.ensureVariableManager().getVariableValue("p_target_types");

    // A missing p_target_types bind becomes an empty array, so the query never runs with this
    // variable unset.
    if (targetTypes == null)
    {
      targetTypes = new Array(new String[] {});
      vrs.ensureVariableManager().setVariableValue("p_target_types", targetTypes);
    }
    // Binding happens before delegating so the superclass sees the completed variable set.
    super.prepareRowSetForQuery(vrs);

  }
}
