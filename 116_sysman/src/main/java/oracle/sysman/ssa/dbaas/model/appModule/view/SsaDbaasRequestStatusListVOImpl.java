/*
 * Builds a read-only status list from the RequestStatus enum: populateData writes one row per
 * constant, keyed by the attribute names of SsaDbaasRequestStatusListVORowImpl.AttributesEnum,
 * holding the constant's name and its display name.
 */
package oracle.sysman.ssa.dbaas.model.appModule.view;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.home.RequestStatus;

public class SsaDbaasRequestStatusListVOImpl extends SsaDbaasAbstractProgrammaticVO
{

  private static Logger logger = Logger.getLogger(SsaDbaasRequestStatusListVOImpl.class);
  
  /**
   * This is the default constructor (do not remove).
   */
  public SsaDbaasRequestStatusListVOImpl()
  {
  }

  @Override
  protected SsaDbaasProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    SsaDbaasProgrammaticResultSet rs = new SsaDbaasProgrammaticResultSet();
    int row = 0;
    
    try
    {
      for (RequestStatus status : RequestStatus.values())
      {
        // The key is the enum constant's toString, which is its name here, so it matches the row
        // class's attribute name.
        rs.put(row, SsaDbaasRequestStatusListVORowImpl.AttributesEnum.RequestStatus.toString(), status.name());
        rs.put(row, SsaDbaasRequestStatusListVORowImpl.AttributesEnum.RequestStatusDisplay.toString(), status.getDisplayName());
        row++;
      }
    }
    catch (Exception e)
    {
      // Any failure is logged and the rows filled so far are still returned, so the list comes
      // back partial or empty instead of throwing.
      logger.severe("populateData: error while loading request status in SSA", e);
    }

    return rs;
  }
}
