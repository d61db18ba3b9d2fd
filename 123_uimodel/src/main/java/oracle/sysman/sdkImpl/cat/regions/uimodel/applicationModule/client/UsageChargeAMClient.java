/*
 * Client-side proxy for the UsageChargeAM application module. Each method builds an Object array
 * of its arguments and a matching String array of their fully qualified type names. It passes
 * both, with the method name, to riInvokeExportedMethod, which runs the exported method of that
 * name on the application module behind this proxy. Results come back as Object and are cast to
 * the interface's return type, while void methods discard them. The class keeps no fields, so
 * every call stands alone.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.client;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.domain.Array;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.UsageChargeAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.DashboardItems;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

/**
 * Callers typed against UsageChargeAM get this proxy. The ADF base class supplies
 * riInvokeExportedMethod, and every override below is one forwarding call built from a type-name
 * array and an argument array of equal length.
 */
public class UsageChargeAMClient extends ApplicationModuleImpl implements UsageChargeAM
{
    @Override
    public boolean adjustCharge(AdjustmentEntity adjEntity)
    {
        // The type names select the remote method's signature, so each entry must spell the exact
        // class of the parameter in the same position; changing a parameter type in the interface
        // means changing its string here too.
        Object _ret =
            riInvokeExportedMethod(this, "adjustCharge", new String[]{"oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity"},
                                   new Object[]{adjEntity});
        // The remote result must be a non-null Boolean, because the cast and the unboxing run
        // unguarded; a null result would throw NullPointerException here instead of reading as
        // false.
        return ((Boolean)_ret).booleanValue();
    }

    @Override
    public void applyConsumerDetailVO1Filters(Map filterMap)
    {
        // The Map goes over as a single argument typed java.util.Map, and whatever the remote call
        // returns is dropped.
        riInvokeExportedMethod(this, "applyConsumerDetailVO1Filters", new String[]{"java.util.Map"}, new Object[]{filterMap});
    }

    @Override
    public void getHourlyCharge(String entityGuid, Date date, Integer itemId, String detail)
    {
        // The method returns nothing to the caller, so any remote result is discarded. The four
        // arguments pair by position with String, java.sql.Date, Integer and String.
        riInvokeExportedMethod(this, "getHourlyCharge", new String[]{"java.lang.String", "java.sql.Date", "java.lang.Integer",
                "java.lang.String"}, new Object[]{entityGuid, date, itemId, detail});
    }

    @Override
    public String getPlanID(String targetType, String targetName, Date startDate, String planName)
    {
        Object _ret =
            riInvokeExportedMethod(this, "getPlanID", new String[]{"java.lang.String", "java.lang.String", "java.sql.Date",
                    "java.lang.String"}, new Object[]{targetType, targetName, startDate, planName});
        // A plain cast: a null result passes through as null, and any non-String result throws
        // ClassCastException.
        return (String)_ret;
    }

    @Override
    public List<AdjustmentEntity> getPreviousAdjustments(String entityGuid, Date startDate, Date endDate)
    {
        Object _ret =
            riInvokeExportedMethod(this, "getPreviousAdjustments", new String[]{"java.lang.String", "java.sql.Date", "java.sql.Date"},
                                   new Object[]{entityGuid, startDate, endDate});
        // Unchecked generic cast: only the List itself is checked at runtime, so an element of
        // another type fails later, when it is read as AdjustmentEntity.
        return (List<AdjustmentEntity>)_ret;
    }

    @Override
    public String isUptimeAdjusted(Date selectedDate, Integer itemId)
    {
        Object _ret =
            riInvokeExportedMethod(this, "isUptimeAdjusted", new String[]{"java.sql.Date", "java.lang.Integer"}, new Object[]{selectedDate,
                                                                                                                             itemId});
        // The uptime flag comes back as a String, not a boolean, and is cast unchanged, so null
        // reaches the caller as null.
        return (String)_ret;
    }

    @Override
    public CbaItem loadCbaItem(Integer itemId)
    {
        // The boxed java.lang.Integer type name matches the interface parameter, so a null itemId
        // is sent as-is with no unboxing on this side.
        Object _ret = riInvokeExportedMethod(this, "loadCbaItem", new String[]{"java.lang.Integer"}, new Object[]{itemId});
        return (CbaItem)_ret;
    }

    @Override
    public List<DashboardItems> loadDashboardItems(String breakDownDimension, Date startDate, Date endDate, String level,
                                                   String costCenterName, String targetName, String targetType, String parentTargetName,
                                                   String parentTargetType, String tagItemName, String tagItemStrValue,
                                                   String tagItemValue, String targetOwner, String tenantId, Array targetTypes,
                                                   String formattedDate)
    {
        // Sixteen type names pair by position with sixteen arguments. Position 1 is String,
        // positions 2 and 3 are Dates, positions 4 to 14 are Strings, 15 is the
        // oracle.jbo.domain.Array targetTypes and 16 is the String formattedDate. Adding or
        // reordering a parameter means editing both arrays in step.
        Object _ret =
            riInvokeExportedMethod(this, "loadDashboardItems", new String[]{"java.lang.String", "java.sql.Date", "java.sql.Date",
                    "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String",
                    "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String",
                    "java.lang.String", "oracle.jbo.domain.Array", "java.lang.String"}, new Object[]{breakDownDimension, startDate,
                                                                                                     endDate, level, costCenterName,
                                                                                                     targetName, targetType,
                                                                                                     parentTargetName, parentTargetType,
                                                                                                     tagItemName, tagItemStrValue,
                                                                                                     tagItemValue, targetOwner, tenantId,
                                                                                                     targetTypes, formattedDate});
        // Unchecked cast: element types are not checked here, only that the result is a List.
        return (List<DashboardItems>)_ret;
    }

    @Override
    public void refreshDetailData(String level, String costCenterName, Date startDate, Date endDate, String targetName, String targetType,
                                  String parentTargetName, String parentTargetType, String itemId, String aggregatedDimension,
                                  String reportCategory, Array targetGuids, Array targetTypes, Map filterMap, String tagItemName,
                                  String tagItemStrValue, Float tagItemValue, String targetOwner, String tenantId)
    {
        // Nineteen names pair with nineteen arguments. Positions 3 and 4 are the Dates, and itemId
        // travels as a String at position 9. The two Arrays sit at 12 and 13, the Map at 14, and
        // tagItemValue is the only Float, at 17. A shift in either array sends a value under the
        // wrong type name.
        riInvokeExportedMethod(this, "refreshDetailData", new String[]{"java.lang.String", "java.lang.String", "java.sql.Date",
                "java.sql.Date", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String",
                "java.lang.String", "java.lang.String", "oracle.jbo.domain.Array", "oracle.jbo.domain.Array", "java.util.Map",
                "java.lang.String", "java.lang.String", "java.lang.Float", "java.lang.String", "java.lang.String"}, new Object[]{level,
                                                                                                                                 costCenterName,
                                                                                                                                 startDate,
                                                                                                                                 endDate,
                                                                                                                                 targetName,
                                                                                                                                 targetType,
                                                                                                                                 parentTargetName,
                                                                                                                                 parentTargetType,
                                                                                                                                 itemId,
                                                                                                                                 aggregatedDimension,
                                                                                                                                 reportCategory,
                                                                                                                                 targetGuids,
                                                                                                                                 targetTypes,
                                                                                                                                 filterMap,
                                                                                                                                 tagItemName,
                                                                                                                                 tagItemStrValue,
                                                                                                                                 tagItemValue,
                                                                                                                                 targetOwner,
                                                                                                                                 tenantId});
    }

    @Override
    public void resetConsumerDetailVO1Filters()
    {
        // For a method with no parameters, both the type-name array and the argument array are
        // passed as null.
        riInvokeExportedMethod(this, "resetConsumerDetailVO1Filters", null, null);
    }

    @Override
    public boolean updatePreviousAdjustments(Array entityGuids, Date startDate, Date endDate)
    {
        // The Array of entity guids goes over as one oracle.jbo.domain.Array argument, followed by
        // the two java.sql.Date bounds. The result is unboxed without a guard, so it must be a
        // non-null Boolean.
        Object _ret =
            riInvokeExportedMethod(this, "updatePreviousAdjustments", new String[]{"oracle.jbo.domain.Array", "java.sql.Date",
                    "java.sql.Date"}, new Object[]{entityGuids, startDate, endDate});
        return ((Boolean)_ret).booleanValue();
    }
}
