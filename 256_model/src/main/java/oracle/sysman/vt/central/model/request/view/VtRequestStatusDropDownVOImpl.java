/*
 * Builds one drop-down row per Request.RequestStatus value, in declaration order, pairing the
 * value with its display name for the session locale. The other overrides only delegate to the
 * base class.
 */
package oracle.sysman.vt.central.model.request.view;

import java.sql.ResultSet;
import java.util.Locale;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.util.logging.Logger;

public class VtRequestStatusDropDownVOImpl extends VtRequestProgrammaticVOImplAbstract
{
  private static Logger s_logger = Logger.getLogger(VtRequestTypeDropDownVOImpl.class);

  public VtRequestStatusDropDownVOImpl() {
    super();
  }

  @Override
  protected VtRequestProgrammaticResultSet populateData(Object qc,
    Object[] params) {
    VtRequestProgrammaticResultSet reqStatusRs = new VtRequestProgrammaticResultSet();
    int rowCount = 0;
    try {
      // The locale is read first, so if this fails no rows are stored. A failure inside the loop
      // keeps the entries stored before it.
      Locale locale = this.getDBTransaction().getSession().getLocale();
      for (Request.RequestStatus reqTypeval : Request.RequestStatus.values()) {
        reqStatusRs.put(rowCount,
          VtRequestStatusDropDownVORowImpl.AttributesEnum.RequestStatus.toString(),
          reqTypeval.getValue());
        reqStatusRs.put(rowCount,
          VtRequestStatusDropDownVORowImpl.AttributesEnum.RequestStatusDisplay.toString(),
          reqTypeval.getDisplayName(locale));
        // The counter advances only after both attributes are stored, so row numbers run from 0 to
        // the number of statuses minus one.
        rowCount++;
      }
    }
    catch (Exception e) {
      // Logged and not rethrown, so the view object still gets the partial result set.
      s_logger.severe("populateData: error while loading request status", e);
    }
    return reqStatusRs;
  }

  @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
    
    super.executeQueryForCollection(qc, params, noUserParams);
  }

  @Override
  protected boolean hasNextForCollection(Object qc) {
    return super.hasNextForCollection(qc);
  }

  @Override
  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
    return super.createRowFromResultSet(qc, resultSet);
  }

  @Override
  public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
      return super.getQueryHitCount(viewRowSet);
  }
}
