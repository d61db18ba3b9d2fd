/*
 * Declares the usage-charge operations that UsageChargeAMClient forwards to the remote application
 * module: filter reset and apply, detail refresh, dashboard item loading, hourly charge, plan id
 * lookup and charge adjustments. Every date is java.sql.Date, and consumer lists travel as
 * oracle.jbo.domain.Array.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Array;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.DashboardItems;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

public interface UsageChargeAM extends ApplicationModule
{
    public void resetConsumerDetailVO1Filters();

    public void applyConsumerDetailVO1Filters(Map filterBeans);

    /**
     * The final modifiers on two parameters here bind no implementation; the client override
     * declares neither as final. Forwarding matches arguments by position, so these nineteen
     * parameters must keep this order.
     */
    public void refreshDetailData(String costReportSubDimension, String planId, Date startDate, Date endDate,
                                  String consumerKey, String consumerTargetType, String plannName, String plannTargetType,
                                  String timeRange, String selectedCostDimension, final java.lang.String reportCategory,
                                  Array consumersInCurrentDashboard, Array consumerTypesInCurrentDashboard, Map filterMap,
                                  String itemUiName, String costSubDimension, Float itemSerialId, String removeDuplicates,
                                  final java.lang.String detail);

    public CbaItem loadCbaItem(Integer itemTypeId);

    /**
     * Declared void, so no hourly data returns to the caller through this method.
     */
    public void getHourlyCharge(String consumerGUID, Date selectedDate, Integer cbaItemId, String consumerType);

    public String isUptimeAdjusted(Date selectedDate, Integer itemId);

    /**
     * It has no public modifier, but interface methods are implicitly public; the same holds for
     * updatePreviousAdjustments.
     */
    boolean adjustCharge(AdjustmentEntity entity);

    boolean updatePreviousAdjustments(Array consumerGuids, Date startDate, Date endDate);

    public List<AdjustmentEntity> getPreviousAdjustments(String consumerGuid, Date startDate, Date endDate);

    /**
     * Sixteen parameters: two Dates after the leading String, Strings through position 14, then
     * the single Array and a final String.
     */
    public List<DashboardItems> loadDashboardItems(String reportCategory, Date startTime, Date endTime, String timeGranularity,
                                                   String planGuid, String consumerGuid, String consumerType, String plannGuid,
                                                   String plannType, String removeDuplicates, String timeRange, String selectedCostDimension,
                                                   final java.lang.String reportCateory, String tenantId,
                                                   Array lastLoadedDistictConsumerTypes, String loadAll);

    public String getPlanID(String costReportSubDimension, String planedGuid, Date planStartDate,String consumerType);

}
