/*
 * Refreshes the quota view object of the named ADF data control as soon as the region model is
 * constructed, so the region reads current rows.
 */
package oracle.sysman.emas.mwc.common.uimodel.setup;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;

public class QuotasRegionModel {

    public QuotasRegionModel()
    {
        initializeQuotaData();
    }

    /**
     * Initialize quota data
     */
    private void initializeQuotaData()
    {
        // get the quota View object and refresh it
        DCDataControl dc = BindingContext.getCurrent().findDataControl("EmasMwcQuotaAMDataControl");
        ApplicationModule am = dc.getApplicationModule();
        ViewObject vo = am.findViewObject("EmasMwcQuota1");
        if (vo != null) {
            // Clearing the cache before re-running the query drops stale rows. A missing view
            // object is skipped without error.
            vo.clearCache();
            vo.executeQuery();
        }        
    }

}
