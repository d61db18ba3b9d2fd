package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import oracle.jbo.domain.Array;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

// ---------------------------------------------------------------------
/**
 *  Place holder for Compliance standard summary by metrics.
 */
// ---------------------------------------------------------------------
public class CGroupSummaryByMetricVOImpl extends EMViewObjectImpl
{
  /**
   * This is the default constructor (do not remove).
   */
  public CGroupSummaryByMetricVOImpl()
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

    // When no target types are supplied, an empty array is bound instead of null. The bind is then
    // always present when the query executes.
    if (targetTypes == null)
    {
      targetTypes = new Array(new String[] {});
      vrs.ensureVariableManager().setVariableValue("p_target_types", targetTypes);
    }
    // The default is set first so the superclass prepares the query with it in place.
    super.prepareRowSetForQuery(vrs);

  }
}
