/*
 * Supplies a two-row archived-flag list, Number 1 then Number 0, to the programmatic view object
 * base class, each paired with a display name for the session locale.
 */
package oracle.sysman.vt.central.model.request.view;

import java.util.Locale;

import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.util.VTCentralUtil;

public class VtRequestArchivedDropDownVOImpl extends VtRequestProgrammaticVOImplAbstract
{
  private static Logger s_logger = Logger.getLogger(VtRequestTypeDropDownVOImpl.class);
  public VtRequestArchivedDropDownVOImpl()
  {
  }

  @Override
  protected VtRequestProgrammaticResultSet populateData(Object qc, Object[] params)
  {
    VtRequestProgrammaticResultSet reqArRs = new VtRequestProgrammaticResultSet();
    int rowCount=0;
    try{
      // The locale is read before any row is stored, so a failure here leaves the returned set
      // empty.
      Locale locale = this.getDBTransaction().getSession().getLocale();
      String disp = null;
      reqArRs.put(rowCount, VtRequestArchivedDropDownVORowImpl.AttributesEnum.Archived.toString(), new Number(1));
      disp = VTCentralUtil.getRequestArchivedDisplayName(locale, 1);
      // When no display name is found, the code's text is shown instead: "1" here and "0" for the
      // second row.
      if (VTCentralUtil.isEmpty(disp))
        disp = "1";
      reqArRs.put(rowCount, VtRequestArchivedDropDownVORowImpl.AttributesEnum.ArchivedDisplayName.toString(), disp );
      rowCount ++;
      disp = null;
      reqArRs.put(rowCount, VtRequestArchivedDropDownVORowImpl.AttributesEnum.Archived.toString(), new Number(0));
      disp = VTCentralUtil.getRequestArchivedDisplayName(locale, 0);
      if (VTCentralUtil.isEmpty(disp))
        disp = "0";
      reqArRs.put(rowCount, VtRequestArchivedDropDownVORowImpl.AttributesEnum.ArchivedDisplayName.toString(), disp );
    }catch (Exception e)
    {
      // Logged and swallowed, so the caller gets whatever rows were stored before the failure.
      s_logger.severe("populateData: error while loading request archived", e);
    }
    return reqArRs;
  }
}
