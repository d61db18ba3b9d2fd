/*
 * Fills a programmatic view with rows for a fixed subset of request types, in enum declaration
 * order, each row holding the type's value and its display name in the session locale; types not
 * named in the switch produce no row.
 */
package oracle.sysman.ssa.console.model.view;

import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;

public class SsaRequestTypeListVOImpl extends oracle.sysman.ssa.console.model.view.SsaAbstractProgrammaticVO {

    private static Logger logger = Logger.getLogger(SsaRequestTypeListVOImpl.class);

    public SsaRequestTypeListVOImpl() {
    }


    @Override
    protected SSAProgrammaticResultSet populateData(Object qc, Object[] params)
    {
        SSAProgrammaticResultSet ssaRS = new SSAProgrammaticResultSet() ;
        int rowCount = 0;

        try
        {
            Locale locale = this.getDBTransaction().getSession().getLocale();

            for (RequestType reqTypeval : RequestType.values()) {
              // The listed cases fall through to one shared body, and the switch has no default,
              // so any other type skips both puts and the increment; row indices stay contiguous,
              // e.g. if the enum's first type is unlisted, the first listed type still lands in
              // row 0.
              switch (reqTypeval) {
              case ASSEMBLY_DEPLOYMENT:
              case TEMPLATE_DEPLOYMENT:
              case CLONE_GVM:
              case UPDATE_GVM:
              case SAVE_GVM_AS_TEMPLATE:
              case SCALE_UP:
              case SCALE_DOWN:
              case ASSEMBLY_ADD_NODES:
              //RequestType value
              ssaRS.put(rowCount, SsaRequestTypeListVORowImpl.AttributesEnum.RequestType.toString(), reqTypeval.getValue());

              //RequestType display name
              ssaRS.put(rowCount, SsaRequestTypeListVORowImpl.AttributesEnum.RequestTypeDisplayString.toString(), reqTypeval.getDisplayName(locale));


              rowCount++;
              }
            }


        }
        catch (Exception e)
        {
            logger.severe("populateData: error while loading request types in SSA",e);
        }

        return ssaRS;
    }

}
