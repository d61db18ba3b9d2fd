/*
 * Supplies a fixed two-row list of requesting applications, SSA then VT, to the programmatic view
 * object base class, each with a display name for the session locale.
 */
package oracle.sysman.vt.central.model.request.view;

import java.util.Locale;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

public class VtRequestApplicationDropDownVOImpl extends VtRequestProgrammaticVOImplAbstract
{
  private static Logger s_logger = Logger.getLogger(VtRequestTypeDropDownVOImpl.class);

  public VtRequestApplicationDropDownVOImpl()
  {
  }

  @Override
  protected VtRequestProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    VtRequestProgrammaticResultSet reqAppRs = new VtRequestProgrammaticResultSet();
    int rowCount=0;
    try{
      reqAppRs.put(rowCount, VtRequestApplicationDropDownVORowImpl.AttributesEnum.ReqApplication.toString(), "SSA");
      // The locale is read after row 0's code is stored. If this lookup throws, the returned set
      // still holds row 0 with ReqApplication "SSA" and no display name.
      Locale locale = this.getDBTransaction().getSession().getLocale();
      String disp = null;
      disp = VTCentralUtil.getRequestAppDisplayName(locale, "SSA");
      // When no localized name is found, the raw code is used, so the drop-down shows "SSA"
      // itself.
      if (VTCentralUtil.isEmpty(disp))
        disp = "SSA";
      reqAppRs.put(rowCount, VtRequestApplicationDropDownVORowImpl.AttributesEnum.ReqAppDisplayName.toString(), disp);
      rowCount ++;
      reqAppRs.put(rowCount, VtRequestApplicationDropDownVORowImpl.AttributesEnum.ReqApplication.toString(), "VT");
      disp = null;
      disp = VTCentralUtil.getRequestAppDisplayName(locale, "VT");
      if (VTCentralUtil.isEmpty(disp))
        disp = "VT";
      reqAppRs.put(rowCount, VtRequestApplicationDropDownVORowImpl.AttributesEnum.ReqAppDisplayName.toString(), disp);
      rowCount ++;
    }catch (Exception e)
    {
      // Errors are logged, not rethrown, and any rows stored before the failure are still
      // returned.
      s_logger.severe("populateData: error while loading requesting app", e);
    }
    return reqAppRs;
  }
}
