/*
 * Builds one drop-down row per RequestType value, in declaration order, holding the type's value
 * and its display name for the session locale.
 */
package oracle.sysman.vt.central.model.request.view;

import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;

public class VtRequestTypeDropDownVOImpl extends VtRequestProgrammaticVOImplAbstract
{
  private static Logger s_logger = Logger.getLogger(VtRequestTypeDropDownVOImpl.class);
 
  public VtRequestTypeDropDownVOImpl() {

  }

  @Override
  protected VtRequestProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    VtRequestProgrammaticResultSet reqTypeRs = new VtRequestProgrammaticResultSet();
    int rowCount=0;
    try {
      // The locale comes from the transaction's session, so display names follow that session's
      // locale.
      Locale locale = this.getDBTransaction().getSession().getLocale();
      for (RequestType reqTypeval : RequestType.values()) {
        // The switch has only a default branch, so every RequestType value gets a row.
        switch (reqTypeval) {
          default:
            reqTypeRs.put(rowCount, VtRequestTypeDropDownVORowImpl.AttributesEnum.RequestType.toString(), reqTypeval.getValue());
            reqTypeRs.put(rowCount, VtRequestTypeDropDownVORowImpl.AttributesEnum.RequestTypDisplay.toString(), reqTypeval.getDisplayName(locale));
            rowCount ++;
        }
      }
    } catch (Exception e) {
      // Logged, not rethrown, and rows stored before the failure are still returned.
      s_logger.severe("populateData: error while loading request type", e);
    }
    return reqTypeRs;
  }

}
