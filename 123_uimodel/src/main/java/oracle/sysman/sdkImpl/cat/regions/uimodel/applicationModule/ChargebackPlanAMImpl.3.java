package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements ChargebackPlanAM
{
  private static Logger m_log = Logger.getLogger(ChargebackPlanAMImpl.class);

  private List<ChargeTemplate> getExtendedChargeItems(oracle.jbo.domain.Number planVersionId) throws SQLException
  {
    Map<BigDecimal, ChargeTemplate> templatesMap = new HashMap<BigDecimal, ChargeTemplate>();

    ViewObjectImpl itemSetVo = (ViewObjectImpl)getChargeItemset1();
    itemSetVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
    itemSetVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemsetVOCriteria");
    itemSetVo.executeQuery();

    for (Row itemSetRow = itemSetVo.first(); itemSetRow != null; itemSetRow = itemSetVo.next())
    {
      ChargeItemSet itemSet = new ChargeItemSet();
      // Item sets that share a template id are grouped under one ChargeTemplate. Rows with no
      // template id all share the null key, so they fold into a single template.
      BigDecimal templateId = null;
      if (itemSetRow.getAttribute("ChargeTemplateId") != null)
        templateId = (BigDecimal)itemSetRow.getAttribute("ChargeTemplateId");
      ChargeTemplate template = null;
      if (templateId != null)
        template = templatesMap.get(templateId);

      itemSet.setItemSetId((oracle.jbo.domain.Number)itemSetRow.getAttribute("ItemsetId"));
      itemSet.setItemSetName((String)itemSetRow.getAttribute("ItemsetName"));
      itemSet.setConditionItemId((oracle.jbo.domain.Number)itemSetRow.getAttribute("ConditionItemId"));
      itemSet.setConditionItemName(getItemName(itemSet.getConditionItemId()));
      itemSet.setConditionItemDisplayName(getItemDisplayNLSName(itemSet.getConditionItemId()));

      itemSet.setConditionExpression((String)itemSetRow.getAttribute("ConditionExpression"));
      itemSet.setItemSetOrder((oracle.jbo.domain.Number)itemSetRow.getAttribute("ItemsetOrder"));

      if (itemSetRow.getAttribute("UsageModeId") != null)
        itemSet.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId")));

      if (itemSetRow.getAttribute("UptimeItemId") != null)
        itemSet.setUptimeItemId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UptimeItemId")));

      // Read recovery values from DB and derive the recovery cost
      if (itemSetRow.getAttribute("RecoveryRate") != null)
        itemSet.setRecoveryRate(((BigDecimal)itemSetRow.getAttribute("RecoveryRate")).floatValue());
      if (itemSetRow.getAttribute("RecoveryMonths") != null)
        itemSet.setRecoveryPeriod(((BigDecimal)itemSetRow.getAttribute("RecoveryMonths")).intValue());
      if (itemSetRow.getAttribute("RecoveryInsts") != null)
        itemSet.setInstancesCount(((BigDecimal)itemSetRow.getAttribute("RecoveryInsts")).intValue());
      // Recovery cost is set only when rate, months and instance count are all present. For
      // example, a rate of 2.5 over 12 months for 4 instances gives 120.0, computed in float.
      if (itemSet.getRecoveryRate() != null && itemSet.getRecoveryPeriod() != null
          && itemSet.getInstancesCount() != null)
        itemSet.setRecoveryCost(itemSet.getRecoveryRate() * itemSet.getRecoveryPeriod() * itemSet.getInstancesCount());

      ViewObjectImpl itemVo = (ViewObjectImpl)getChargeItem1();
      itemVo.setNamedWhereClauseParam("p_itemset_id", itemSet.getItemSetId());
      itemVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargeItemByItemsetCriteria");
      itemVo.executeQuery();
      for (Row itemRow = itemVo.first(); itemRow != null; itemRow = itemVo.next())
      {
        ChargeItem item = new ChargeItem();
        item.setLineItemId((oracle.jbo.domain.Number)itemRow.getAttribute("LineItemId"));
        item.setItemId(((oracle.jbo.domain.Number)itemRow.getAttribute("ItemId")).intValue());
        item.setItemName((String)itemRow.getAttribute("ItemName"));
        item.setItemDisplayName((String)itemRow.getAttribute("ItemDisplayNLSName"));
        item.setItemUnit((String)itemRow.getAttribute("Unit"));
        item.setItemType((String)itemRow.getAttribute("ItemType"));
        item.setChargeExpression(parseRateFromChargeExpression(itemRow));
        item.setConditionExpression((String)itemRow.getAttribute("ConditionExpression"));
        item.setChargeType(getChargeType(itemRow));
        item.setChargeTypeDisplay((String)itemRow.getAttribute("ChargeType"));
        item.setTimeUnit((String)itemRow.getAttribute("ChargeTimeUnit"));

        // Time Unit selection is disabled for sum metric items, except flat charge units.
        item.setTimeUnitApplicable(isTimeUnitApplicable(itemRow, item.getItemUnit()));

        // Show item status
        item.setAvailabilityStatus((oracle.jbo.domain.Number)itemRow.getAttribute("AvailabilityStatus"));
        // Spec-rate items are recognised only by this exact unit NLS id.
        item.setSpec(itemRow.getAttribute("UnitNlsid") != null
            && itemRow.getAttribute("UnitNlsid").equals("em_ct_u_spec_rate"));
        item.setUserDefined(itemRow.getAttribute("IsUserDefined") != null
            && ((Integer)itemRow.getAttribute("IsUserDefined")).intValue() == 1);
        item.setHasChargeVariable(itemRow.getAttribute("ChargeExpression") != null
            && ((String)itemRow.getAttribute("ChargeExpression")).contains(ExpVariable.Value.getCode()));

        // Peak and tier attributes
        item.setPeakRateType((Integer)itemRow.getAttribute("PeakRateType"));
        item.setRangeExpression((String)itemRow.getAttribute("RangeExpression"));
        item.setFormulaType((String)itemRow.getAttribute("FormulaType"));
        item.setDataType((String)itemRow.getAttribute("DataType"));
        item.setAggregationType((String)itemRow.getAttribute("AggregationType"));
        // TierIndex is unboxed without a null check, so every item row must carry it.
        item.setTierIndex(((BigDecimal)itemRow.getAttribute("TierIndex")).intValue());
        item.setPeakedDisplayName(CbaUiModelUtil.getPeakedExtItemName(item));

        // Map universally applicable rate to item
        BigDecimal univItemId = (BigDecimal)itemRow.getAttribute("AssocUniversalItemId");
        // For a universal (base-rate) item, the name, display name and charge expression from the
        // row are replaced. The expression becomes the rate factor, or null when the factor is
        // missing.
        if (univItemId != null) {
          item.setUniversal(true);
          item.setAssocUniversalItemId(univItemId.intValue());
          item.setItemName(getUniversalItemInternalName(univItemId.intValue()));
          item.setItemDisplayName(getUniversalDisplayItemName(univItemId.intValue()));
          oracle.jbo.domain.Number rateFactor = (oracle.jbo.domain.Number)itemRow.getAttribute("RateFactor");
          item.setChargeExpression(rateFactor != null ? rateFactor.toString() : null);
          // Base rates do not use time units
          item.setTimeUnitApplicable(false);
        }
        itemSet.addItem(item);
      }

      // A template is built only on its first item set and reused for later ones. The per-template
      // lookups (base-rate applicability and item set conditions) therefore run once per template
      // id.
      if (template == null)
      {
        template = new ChargeTemplate();
        if (templateId != null)
          template.setTemplateId(new oracle.jbo.domain.Number(templateId));
        if (itemSetRow.getAttribute("TemplateName") != null)
          template.setTemplateName((String)itemSetRow.getAttribute("TemplateName"));
        else
          template.setTemplateDisabled(true);

        if (itemSetRow.getAttribute("UsageModeId") != null)
          template.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId")));
        template.setUsageModeNlsName((String)itemSetRow.getAttribute("UsageModeDisplayNlsName"));

        if (itemSetRow.getAttribute("TemplateDIsplayNlsName") != null)
          template.setTemplateNlsName((String)itemSetRow.getAttribute("TemplateDIsplayNlsName"));
        template.setTargetType((String)itemSetRow.getAttribute("TargetType"));
        template.setEntityTypeNlsName(CbaUiModelUtil.getEntityTypeDisplayName(template.getTargetType(),
            (String)itemSetRow.getAttribute("TypeDisplayName")));

        // Check if shared flag is set
        if (itemSetRow.getAttribute("IsShared") != null) {
          template.setShared(((oracle.jbo.domain.Number)itemSetRow.getAttribute("IsShared")).intValue() == 1);
        }

        // Set base rate applicability flag
        template.setUniversalItemsAllowed(baseRatesApplicable(templateId));

        template.setExists(true);
        // Display usage mode if it's not default
        oracle.jbo.domain.Number defaultUsageModeId = new oracle.jbo.domain.Number(0);
        if (itemSetRow.getAttribute("UsageModeId") != null)
          defaultUsageModeId = new oracle.jbo.domain.Number((BigDecimal)itemSetRow.getAttribute("UsageModeId"));
        if (template.getUsageModeId() != null && template.getUsageModeId().intValue() != defaultUsageModeId.intValue()
            && template.getUsageModeNlsName() != null)
        {
          template.setTemplateUiDisplayName(template.getEntityTypeNlsName() + " (" + template.getUsageModeNlsName()
              + ")");
        }
        else
        {
          template.setTemplateUiDisplayName(template.getEntityTypeNlsName());
        }

        // Check whether item set conditions apply to this template
        EMViewObjectImpl templateItemVo = (EMViewObjectImpl)getChargeTemplateItem1();
        // The criteria left over from earlier calls are cleared first, so that only the
        // item-set-condition criteria filter this query.
        templateItemVo.setApplyViewCriteriaNames((String[])null);
        templateItemVo.setApplyViewCriteriaName("ItemsetConditionCriteria");
        templateItemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
        templateItemVo.executeQuery();
        if (templateItemVo.hasNext())
          template.setItemSetConditionApplicable(true);
        else
          template.setItemSetConditionApplicable(false);

        templatesMap.put(templateId, template);
      }

      template.addItemSet(itemSet);
    }

    LinkedList<ChargeTemplate> templates = new LinkedList<ChargeTemplate>(templatesMap.values());
    // Templates with a null display name sort first. The order ignores case.
    Collections.sort(templates, new Comparator<ChargeTemplate>()
    {
      public int compare(ChargeTemplate t1, ChargeTemplate t2)
      {
        if (t1.getTemplateUiDisplayName() == null)
          return -1;
        if (t2.getTemplateUiDisplayName() == null)
          return 1;
        return t1.getTemplateUiDisplayName().compareToIgnoreCase(t2.getTemplateUiDisplayName());
      }
    });

    return templates;
  }

  private boolean isTimeUnitApplicable(Row itemRow, String itemUnit)
  {
    String aggrType = null;
    String itemType = null;

    if (itemRow != null)
    {
      aggrType = (String)itemRow.getAttribute("AggregationType");
      itemType = (String)itemRow.getAttribute("ItemType");
    }

    return isTimeUnitApplicable(aggrType, itemType, itemUnit);
  }

  private boolean isTimeUnitApplicable(String aggrType, String itemType, String itemUnit)
  {
    // Time units apply to everything except summed metric items. Those allow time units only when
    // the item uses one of the flat-charge units.
    if (aggrType == null || !aggrType.equals("sum") || itemType == null
        || !itemType.equals(ItemSourceType.Metric.getCode()))
    {
      return true;
    }

    String epFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_FLAT_CHARGE_UNIT");
    String epDbSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DB_SHARED_FLAT_CHARGE_UNIT");
    String epWlsSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_WLS_SHARED_FLAT_CHARGE_UNIT");
    String epSharedFlatChargeUnit = SummaryHelper.getCatCbaRegionsUiModelMsg("EP_SHARED_FLAT_CHARGE_UNIT");
    if (!epFlatChargeUnit.equals(itemUnit) && !epDbSharedFlatChargeUnit.equals(itemUnit)
        && !epWlsSharedFlatChargeUnit.equals(itemUnit) && !epSharedFlatChargeUnit.equals(itemUnit))
    {
      return false;
    }

    return true;
  }

  private DateFormat getDateFormat()
  {
    return DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
  }

  public Set<String> getPlanPeriods(oracle.jbo.domain.Number planId)
  {
    // Insertion order keeps the periods chronological. The set also drops a period whose formatted
    // date repeats, for example when the procedure returns the same start twice.
    Set<String> planPeriods = new LinkedHashSet<String>();
    CallableStatement st = null;
    Calendar cal = new GregorianCalendar(TimeZone.getDefault(), NLSUtil.getClientLocale());
    try
    {
      Date currDate = getStartDate().dateValue();
      DateFormat df = getDateFormat();
      planPeriods.add(df.format(currDate)); // Add first period which is current period
      // Starting with the current period generate the list of periods
      DBTransaction txn = getDBTransaction();
      st = txn.createCallableStatement("begin EMCT_TIME.get_charge_period_dates(?,?,?); end;", 0);
      for (int i = 0; i < 11; i++)
      {
        st.setDate(1, currDate, cal);
        st.registerOutParameter(2, Types.DATE);
        st.registerOutParameter(3, Types.DATE);
        st.executeUpdate();
        Date startDate = st.getDate(2);
        Date endDate = st.getDate(3);
        // The start date is added before the null check, so a null start date is still passed to
        // format on the last pass.
        planPeriods.add(df.format(startDate));
        if (startDate == null || endDate == null)
          break;
        // Each call returns the period that follows the given date, so feeding the end date back
        // in walks forward one period at a time. This loop plus the first entry gives at most 12
        // periods.
        currDate.setTime(endDate.getTime());
      }
      // Filter out existing plan versions
      if (planId != null)
      {
        List<ChargePlanVersion> planVersions = getPlanVersions(planId);
        for (ChargePlanVersion planVersion : planVersions)
        {
          // Matching is done on the formatted date text, so it depends on both sides using the
          // same client-locale MEDIUM format. A period whose start equals an existing version's
          // start is removed.
          String startDateStr = df.format(planVersion.getStartDate().dateValue());
          planPeriods.remove(startDateStr);
        }
      }
    }
    catch (Exception ex)
    {
      m_log.severe("Error while loading plan periods", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    finally
    {
      if (st != null)
        try
        {
          st.close();
        }
        catch (SQLException ex)
        {
          m_log.finest("getPlanPeriods error.", ex);
        }
    }
    return planPeriods;
  }

  private ChargePlanVersion.VersionType getPlanVersionType(oracle.jbo.domain.Date currDate,
      oracle.jbo.domain.Date startDate, oracle.jbo.domain.Date endDate)
  {
    ChargePlanVersion.VersionType versionType = null;

    // The end date is not required and not set for open plans
    if (endDate != null && endDate.dateValue().getTime() < currDate.dateValue().getTime())
    {
      // Check end date for past first, because if both dates before current then it's past
      versionType = ChargePlanVersion.VersionType.Past;
    }
    else if (startDate.dateValue().getTime() <= currDate.dateValue().getTime()
        && (endDate == null || endDate.dateValue().getTime() >= currDate.dateValue().getTime()))
    {
      versionType = ChargePlanVersion.VersionType.Current;
    }
    else
    {
      versionType = ChargePlanVersion.VersionType.Future;
    }
    return versionType;
  }

  private List<ChargePlanVersion> getPlanVersions(oracle.jbo.domain.Number planId) throws SQLException
  {
    List<ChargePlanVersion> planVersions = new LinkedList<ChargePlanVersion>();
    Map<oracle.jbo.domain.Number, Integer> targetsAssignedMap = getTargetsAssigned(planId);
    // Current date used to classify the plan versions
    oracle.jbo.domain.Date currDate = DBUtil.getCurrentUTCDomainDate(getDBTransaction());
    ViewObjectImpl vo = (ViewObjectImpl)getChargePlanVersion1();

    // The view object is shared across calls, so the old positional params and criteria are reset
    // before the named param is bound.
    vo.setWhereClauseParams(null);
    vo.setApplyViewCriteriaNames((String[])null);
    vo.setNamedWhereClauseParam("p_plan_id", planId.longValue());
    vo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
    vo.executeQuery();

    for (Row row = vo.first(); row != null; row = vo.next())
    {
      ChargePlanVersion planVersion = new ChargePlanVersion();
      oracle.jbo.domain.Number planVersionId = (oracle.jbo.domain.Number)row.getAttribute("PlanVersionId");
      String dispName = (String)row.getAttribute("StartDateStr") + " - "
          + (String)row.getAttribute("DisplayEndDateStr");
      oracle.jbo.domain.Date startDate = (oracle.jbo.domain.Date)row.getAttribute("StartDate");
      // End date may be null
      Date sqlEndDate = (Date)row.getAttribute("DisplayEndDate");
      oracle.jbo.domain.Date endDate = null;
      if (sqlEndDate != null)
        endDate = new oracle.jbo.domain.Date(sqlEndDate);

      planVersion.setPlanVersionId(planVersionId);
      planVersion.setDisplayName(dispName);
      planVersion.setStartDate(startDate);
      planVersion.setEndDate(endDate);
      planVersion.setType(getPlanVersionType(currDate, startDate, endDate));
      // Set Targets count to plan version
      planVersion.setTargetsCount(targetsAssignedMap.get(planVersionId));
      // Set Peak Hour Set ID to plan version
      if (row.getAttribute("PeakHourSetId") != null)
        planVersion.setPeakHourSetId(((BigDecimal)row.getAttribute("PeakHourSetId")).intValue());
      planVersions.add(planVersion);
    }
    return planVersions;
  }

  private Map<oracle.jbo.domain.Number, Integer> getTargetsAssigned(oracle.jbo.domain.Number planId) throws SQLException
  {
    Map<oracle.jbo.domain.Number, Integer> countMap = new HashMap<oracle.jbo.domain.Number, Integer>();
    ViewObjectImpl vo = (ViewObjectImpl)getPlanTargetAssocCount1();

    vo.setWhereClauseParams(null);
    vo.setApplyViewCriteriaNames((String[])null);
    vo.setNamedWhereClauseParam("p_plan_id", planId.longValue());
    vo.getViewCriteriaManager().setApplyViewCriteriaName("TargetCountByPlanIdCriteria");
    vo.executeQuery();

    for (Row row = vo.first(); row != null; row = vo.next())
    {
      oracle.jbo.domain.Number planVersionId = new oracle.jbo.domain.Number(
          (java.math.BigDecimal)row.getAttribute("PlanVersionId"));
      Integer targetsCount = ((BigDecimal)row.getAttribute("Targetcount")).intValue();
      // A zero count is stored as null so that callers see "no targets" the same way as a missing
      // entry.
      if (targetsCount != null && targetsCount.intValue() == 0)
        targetsCount = null;
      countMap.put(planVersionId, targetsCount);
    }
    return countMap;
  }

}
