/*
 * Client-side proxy for the charge summary and trend module: each method forwards its arguments to
 * riInvokeExportedMethod under its own name and parameter type strings, then casts the returned
 * Object back. SummarySettings is the shared input; it is saved, loaded and synced, and passed to
 * each of the three summary-data loads that return SummaryResult.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.client;

import java.sql.Date;
import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.OverallChargeTrendAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;

public class OverallChargeTrendAMClient extends ApplicationModuleImpl implements OverallChargeTrendAM {


  /**
   * Takes no arguments, so both arrays are null, and the result comes back as a raw List.
   */
  @Override
  public List  getConsumerGroups() {
    Object _ret = riInvokeExportedMethod(this,"getConsumerGroups",null,null);
    return (List )_ret;
  }


    @Override
    public List getChargeTargetTypes() {
        Object _ret = riInvokeExportedMethod(this, "getChargeTargetTypes", null, null);
        return (List)_ret;
    }


    /**
     * Void call: the settings object is forwarded and any return value is discarded.
     */
    @Override
    public void saveChargeSummarySettings(SummarySettings chargeSummarySettings) {
        riInvokeExportedMethod(this, "saveChargeSummarySettings", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings" },
                               new Object[] { chargeSummarySettings });
    }


    @Override
    public SummarySettings loadChargeSummarySettings() {
        Object _ret = riInvokeExportedMethod(this, "loadChargeSummarySettings", null, null);
        return (SummarySettings)_ret;
    }


    @Override
    public SummaryResult loadChargeByTargetTypeSummaryData(SummarySettings chargeSummarySettings) {
        Object _ret =
            riInvokeExportedMethod(this, "loadChargeByTargetTypeSummaryData", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings" },
                                   new Object[] { chargeSummarySettings });
        return (SummaryResult)_ret;
    }


    @Override
    public SummaryResult loadChargeByConsumerSummaryData(SummarySettings chargeSummarySettings) {
        Object _ret =
            riInvokeExportedMethod(this, "loadChargeByConsumerSummaryData", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings" },
                                   new Object[] { chargeSummarySettings });
        return (SummaryResult)_ret;
    }


    @Override
    public SummaryResult loadOverallChargeTrendData(SummarySettings chargeSummarySettings) {
        Object _ret =
            riInvokeExportedMethod(this, "loadOverallChargeTrendData", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings" },
                                   new Object[] { chargeSummarySettings });
        return (SummaryResult)_ret;
    }


    /**
     * Callers should use the SummarySettings this call returns, since the method returns the
     * call's result, not its argument.
     */
    @Override
    public SummarySettings syncSettings(SummarySettings chargeSummarySettings) {
        Object _ret = riInvokeExportedMethod(this, "syncSettings", new String[] { "oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings" }, new Object[] { chargeSummarySettings });
        return (SummarySettings)_ret;
    }


    /**
     * Date here is java.sql.Date from the imports, so the result is cast to java.sql.Date[]; an
     * array whose runtime type is Object[] would throw ClassCastException even if every element
     * were a Date.
     */
    @Override
    public Date[] getStartEndDates(String periodType) {
        Object _ret = riInvokeExportedMethod(this, "getStartEndDates", new String[] { "java.lang.String" }, new Object[] { periodType });
        return (java.sql.Date[])_ret;
    }

}
