/*
 * Fills a programmatic view with one row per request status, in enum declaration order, each row
 * holding the status value and its display name in the session locale; it overrides populateData
 * from the abstract programmatic view base.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaRequestStatusListVOImpl extends oracle.sysman.ssa.console.model.view.SsaAbstractProgrammaticVO {

    private static Logger logger = Logger.getLogger(SsaRequestStatusListVOImpl.class);

    public SsaRequestStatusListVOImpl() {
    }


    @Override
    protected SSAProgrammaticResultSet populateData(Object qc, Object[] params)
    {
        SSAProgrammaticResultSet ssaRS = new SSAProgrammaticResultSet() ;
        int rowCount = 0;

        try
        {
            Locale locale = this.getDBTransaction().getSession().getLocale();

            // rowCount is the row key, and both attributes of a status go under the same index, so
            // three statuses give rows 0, 1 and 2.
            for (Request.RequestStatus reqTypeval : Request.RequestStatus.values()) {
              //RequestStatus value
              ssaRS.put(rowCount, SsaRequestStatusListVORowImpl.AttributesEnum.RequestStatus.toString(), reqTypeval.getValue());

              //RequestStatus display name
              ssaRS.put(rowCount, SsaRequestStatusListVORowImpl.AttributesEnum.RequestStatusDisplay.toString(), reqTypeval.getDisplayName(locale));


              rowCount++;
            }
        }
        catch (Exception e)
        {
            // Failures are only logged, and any rows put before the error are still returned.
            logger.severe("populateData: error while loading request status in SSA",e);
        }

        return ssaRS;
    }

}
