/*
 * Serves a charge trend chart and the settings behind it, from view objects that hold charge rows,
 * consumer and target type lists, and stored summary parameters. Settings are read from parameter
 * rows in group "cba.summary", defaults are filled by syncSettings, and loadOverallChargeTrendData
 * then picks the target-type or consumer loader. Each loader rebuilds its view object's SQL text
 * from the view definition, splices in filter clauses, binds named parameters and turns rows into
 * a three-column SummaryResult of period label, category name and charge. Saving overwrites the
 * stored period, aggregation and group-by rows, replaces every filter value row, then commits.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.UsageChargeConstants;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.OverallChargeTrendAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummarySettings;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

public class OverallChargeTrendAMImpl extends EMApplicationModuleImpl
  implements OverallChargeTrendAM
{
  /**
   * Attribute names of the parameter view object rows, shared by the load and save paths so both
   * read and write the same columns.
   */
  private static String SUMMARY_PARAM_DATASOURCE_ID_COL = "DataSourceId";
  private static String SUMMARY_PARAM_SOURCE_TYPE_COL = "SourceType1";
  private static String SUMMARY_PARAM_PARAMETER_COL = "Parameter";
  private static String SUMMARY_PARAM_PARAMETER_VALUE_COL = "ParameterValue";


  public OverallChargeTrendAMImpl()
  {
    super();
  }

  private static final Logger s_log = Logger.getLogger(OverallChargeTrendAMImpl.class);

  /**
   * View object read by getConsumerGroups; it is looked up by instance name on each call.
   */
  public EMViewObjectImpl getHierarchyConsumerVO1()
  {
    return (EMViewObjectImpl) findViewObject("HierarchyConsumerVO1");
  }

  /**
   * Derives start and end dates from the time range only when no start date is set yet; index 0 of
   * the helper's array becomes the start and index 1 the end. A settings object that already has a
   * start date keeps it, even when its end date is null.
   */
  private void setStartEndDatesIfNeeded(SummarySettings summarySettings)
  {
    if (summarySettings != null && summarySettings.getTimeRange() != null && summarySettings.getStartDate() == null)
    {
      Date[] startEndDates = getStartEndDates(summarySettings.getTimeRange());
      summarySettings.setStartDate(startEndDates[0]);
      summarySettings.setEndDate(startEndDates[1]);
    }
  }

  /**
   * Returns a result that has column names and types but no rows whenever the settings or either
   * date are missing, or no category or parent filter is chosen. Otherwise the
   * charge-by-target-type query is rewritten and run, and each row becomes (chart period label,
   * target type display name, charge).
   */
  @Override
  public SummaryResult loadChargeByTargetTypeSummaryData(SummarySettings chargeSummarySettings)
  {
    setStartEndDatesIfNeeded(chargeSummarySettings);
    SummaryResult result = new SummaryResult();
    String timeCol = "Period";
    String targetTypeCol = "TargetType";
    String chargeCol = "Charge";

    String timeColType = "java.sql.Date";
    String targetTypeColType = "java.lang.String";
    String chargeColType = "java.lang.Double";

    // Runs before the early returns below, so the currency symbol is loaded even when no rows are
    // produced.
    SummaryHelper.loadCurrencySymbol(getCatSourceParamValueVO1());

    result.setColNames(new String[]
        { timeCol, targetTypeCol, chargeCol });
    result.setColTypes(new String[]
        { timeColType, targetTypeColType, chargeColType });

    ViewObjectImpl summaryResultVO = getOverallChargeByTargetTypeVO1();
    if ((chargeSummarySettings == null) || (chargeSummarySettings.getStartDate() == null)
        || (chargeSummarySettings.getEndDate() == null))
    {
      s_log.finest("loadChargeByConsumerSummaryData: query parameter not defined yet");
      return result;
    }

    // The text comes from the view definition, not from the view object, so clauses spliced in by
    // an earlier call never pile up.
    String query = ((ViewDefImpl) summaryResultVO.getDef()).getQuery();

    // The text from "having (" up to, but not including, the next "),," is swapped out below; the
    // definition query must contain both markers, or substring gets a -1 index and throws.
    int startPos = query.indexOf("having (");
    int endPos = query.indexOf("),", startPos);

    // With more than one category the values are inlined as an IN list; p_target_types is still
    // bound to the first one, so its "is null" test is false and the list decides. For example,
    // categories [host, database] keep both types.
    if (chargeSummarySettings.getCategoryList().size() > 1)
    {
      query = query.substring(0, startPos) + "having (:p_target_types is null OR target_type in ("
          + SummaryHelper.getInString(chargeSummarySettings.getCategoryList()) + "))\n" + query.substring(endPos);
    }
    else
    {
      // With no categories the definition's having clause stays as is, and the load only goes on
      // when a parent target type list or a single parent target type is set; otherwise the empty
      // result is returned.
      if (chargeSummarySettings.getCategoryList().size() == 0)
      {
        // no_grand_parent target_type is selected in case of nested filter.Not to show any charge in this case
        if ((chargeSummarySettings.getParentTargetTypeList() == null)
            || ((chargeSummarySettings.getParentTargetTypeList().size() == 0) && (chargeSummarySettings
                .getParentTargetType() == null)))
        {
          return result;
        }
      }
      else
      {
        // A single category is matched through the bound p_target_types value rather than inlined
        // text.
        query = query.substring(0, startPos)
            + "having (:p_target_types is null OR target_type = :p_target_types) \n" + query.substring(endPos);
      }
    }

    // Inserts the parent type subquery before the first "group" in the text, so every returned
    // charge row belongs to a child of one of the listed parent types.
    if ((chargeSummarySettings.getParentTargetTypeList() != null)
        && chargeSummarySettings.getParentTargetTypeList().size() > 0)
    {
      startPos = query.indexOf("group");
      query = query.substring(0, startPos)
          + " and  target_guid          IN\n  (SELECT child_target_guid \n"
          + "     FROM emct$cba_tgt_assoc_resolved assoc \n" + "     WHERE  \n" + "          assoc.parent_target_type IN (\n"
          + SummaryHelper.getInString(chargeSummarySettings.getParentTargetTypeList()) + ")\n) \n"
          + query.substring(startPos);
      summaryResultVO.setQuery(query);
    }
    // This runs on every path, so the view object always gets the query built in this call, even
    // when no text was changed.
    summaryResultVO.setQuery(query);

    summaryResultVO.setNamedWhereClauseParam("p_start_date", chargeSummarySettings.getStartDate());
    summaryResultVO.setNamedWhereClauseParam("p_end_date", chargeSummarySettings.getEndDate());
    summaryResultVO.setNamedWhereClauseParam("p_aggre_type", chargeSummarySettings.getAggregation());

    // For one or more categories the first is bound; with none the parameter is left unbound.
    if (chargeSummarySettings.getCategoryList().size() >= 1)
    {
      summaryResultVO.setNamedWhereClauseParam("p_target_types", chargeSummarySettings.getCategoryList().get(0));
    }

    // Add the tag filters.
    if (chargeSummarySettings.getTagItemName() != null)
    {
      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME,
          chargeSummarySettings.getTagItemName());

      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME_STR_VALUE,
          chargeSummarySettings.getTagItemStrValue());
      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME_VALUE,
          chargeSummarySettings.getTagItemValue());
    }

    // Add the owner filter
    summaryResultVO.setNamedWhereClauseParam("p_target_owner", chargeSummarySettings.getTargetOwner());

    //Add the tenant filter
    summaryResultVO.setNamedWhereClauseParam("p_tenant_id", chargeSummarySettings.getTenantId());

    s_log.finest("loadChargeByConsumerSummaryData:" + summaryResultVO.getNamedWhereClauseParam("p_start_date") + " "
        + summaryResultVO.getNamedWhereClauseParam("p_end_date") + " "
        + summaryResultVO.getNamedWhereClauseParam("p_target_types"));

    Row row = null;
    String targetTypeName = null;

    // The pattern turns the Period attribute into the string form that getStartDateOfPeriod parses
    // for the chosen aggregation.
    String formatPattern = SummaryHelper.getFormatPattern(chargeSummarySettings.getAggregation());
    try
    {
      // The previous row's period and label are passed to formatDateForChart so each label can be
      // built relative to the row before it.
      Calendar lastCal = null;
      String lastCalLabel = null;

      summaryResultVO.executeQuery();
      // Seeded from the first category so that a row with no type and no charge can still be named
      // before any named row has been read.
      if ((chargeSummarySettings.getCategoryList() != null) && (chargeSummarySettings.getCategoryList().size() > 0))
      {
        targetTypeName = (String) chargeSummarySettings.getCategoryList().get(0);
      }

      while ((summaryResultVO != null) && summaryResultVO.hasNext())
      {
        row = summaryResultVO.next();

        Object[] rowData = new Object[3];
        Calendar currCal = SummaryHelper.getStartDateOfPeriod(chargeSummarySettings.getAggregation(),
            String.format(formatPattern, row.getAttribute(timeCol)));
        rowData[0] = SummaryHelper.formatDateForChart(chargeSummarySettings.getAggregation(), currCal, lastCal,
            lastCalLabel);
        lastCal = currCal;
        lastCalLabel = (String) rowData[0];

        rowData[1] = row.getAttribute(targetTypeCol);
        rowData[2] = row.getAttribute(chargeCol);

        // A named row updates the remembered type. A row with no type and no charge takes the
        // remembered type. A row with no type but with a charge is dropped. For example, rows
        // (host, 5) then (null, null) yield host twice, the second with a null charge.
        if (rowData[1] != null)
        {
          targetTypeName = (String) rowData[1];
        }
        else if (rowData[2] == null && targetTypeName != null)
        {
          rowData[1] = targetTypeName;
        }
        else
        {
          continue;
        }
        // The type in rowData[1] always equals targetTypeName here, so every kept row gets its
        // display name.
        rowData[1] = CbaUiModelUtil.getEntityTypeDisplayName(targetTypeName);
        result.addRow(rowData);
      }
    }
    catch (Exception e)
    {
      s_log.fine("loadChargeByTargetTypeSummaryData error", e);
    }

    if (summaryResultVO != null)
    {
      // Releases the row set on both the normal and the failed path.
      summaryResultVO.closeRowSet();
    }

    return result;
  }

  /**
   * Same flow as the target-type loader, grouped by consumer, with extra filters for parent target
   * names, parent types, filter target type and a top-N count. Rows are labelled with their
   * display name, and the "Unassigned Users" consumer is shown with a localized label.
   */
  @Override
  public SummaryResult loadChargeByConsumerSummaryData(SummarySettings chargeSummarySettings)
  {
    setStartEndDatesIfNeeded(chargeSummarySettings);
    SummaryResult result = new SummaryResult();
    String displayNameCol = "DisplayName";
    String timeCol = "Period";
    String consumerCol = "ConsumerName";
    String chargeCol = "Charge";

    String timeColType = "java.sql.Date";
    String consumerColType = "java.lang.String";
    String chargeColType = "java.lang.Double";

    String firstConsumerName = null;

    // Messages are resolved for the client locale, not the server default.
    ResourceBundle myResources = ResourceBundle.getBundle(
        "oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg", NLSUtil.getClientLocale());

    SummaryHelper.loadCurrencySymbol(getCatSourceParamValueVO1());

    result.setColNames(new String[]
        { timeCol, consumerCol, chargeCol });
    result.setColTypes(new String[]
        { timeColType, consumerColType, chargeColType });

    ViewObjectImpl summaryResultVO = getOverallChargeByConsumerVO1();
    if ((chargeSummarySettings == null) || (chargeSummarySettings.getStartDate() == null)
        || (chargeSummarySettings.getEndDate() == null))
    {
      s_log.finest("loadChargeByConsumerSummaryData: query parameter not defined yet");
      return result;
    }

    String query = ((ViewDefImpl) summaryResultVO.getDef()).getQuery();

    int startPos = query.indexOf("having (");
    int endPos = query.indexOf("),", startPos);

    // A single "_cba_all_selected_" entry, like an empty list, keeps the definition's having
    // clause, and no consumer name is bound later.
    if (chargeSummarySettings.getCategoryList().size() > 1)
    {
      query = query.substring(0, startPos) + "having (:p_consumer_names is null OR csm.consumer_name in ("
          + SummaryHelper.getInString(chargeSummarySettings.getCategoryList()) + "))\n" + query.substring(endPos);
    }
    else if ((chargeSummarySettings.getCategoryList().size() == 1)
        && (!"_cba_all_selected_".equals(chargeSummarySettings.getCategoryList().get(0))))
    {
      query = query.substring(0, startPos)
          + "having (:p_consumer_names is null OR csm.consumer_name = :p_consumer_names) \n" + query.substring(endPos);
    }
    // Seeds the carried-forward name with the localized unassigned label, used for nameless rows
    // with no charge before any named row appears.
    firstConsumerName = myResources.getString("Unassigned_Users");
    // Every later edit reads this text back through getQuery, so they stack in this order.
    summaryResultVO.setQuery(query);

    // With several parent names the region from "(:p_parent_target_name" to the next "group" is
    // replaced by an IN list; p_parent_target_name stays unbound there, so its "IS NULL" test
    // holds. A single name is bound instead.
    if ((chargeSummarySettings.getParentTargetNameList() != null)
        && (chargeSummarySettings.getParentTargetNameList().size() > 1))
    {
      query = summaryResultVO.getQuery();
      startPos = query.indexOf("(:p_parent_target_name");
      endPos = query.indexOf("group", startPos);
      query = query.substring(0, startPos)
          + " :p_parent_target_name  IS NULL AND assoc.parent_target_name in   ("
          + SummaryHelper.getInString(chargeSummarySettings.getParentTargetNameList()) + ") ))\n"
          + query.substring(endPos);
      summaryResultVO.setQuery(query);
    }
    else if ((chargeSummarySettings.getParentTargetNameList() != null)
        && (chargeSummarySettings.getParentTargetNameList().size() == 1))
    {
      summaryResultVO.setNamedWhereClauseParam("p_parent_target_name", (String) chargeSummarySettings
          .getParentTargetNameList().get(0));
    }

    // Keeps the "( :p_parent_target_type IS NULL" opening and appends a child-target subquery
    // restricted to the listed parent types; the rest of the region up to the next "group" is
    // replaced.
    if ((chargeSummarySettings.getParentTargetTypeList() != null)
        && chargeSummarySettings.getParentTargetTypeList().size() > 0)
    {
      query = summaryResultVO.getQuery();
      String s1 = "( :p_parent_target_type IS NULL";
      startPos = query.indexOf(s1);
      endPos = query.indexOf("group", startPos);
      query = query.substring(0, startPos)
          + s1
          + " AND chg.target_guid          IN\n"
          + "  (SELECT child_target_guid\n  FROM emct$cba_tgt_assoc_resolved assoc\n"
          + "  WHERE child_target_type      = chg.target_type\n"
          + "  AND assoc.parent_target_type in  (\n"
          + SummaryHelper.getInString(chargeSummarySettings.getParentTargetTypeList())
          + ") \n  AND :p_parent_target_name  IS NULL\n  ) ) " + query.substring(endPos);
      summaryResultVO.setQuery(query);
    }

    summaryResultVO.setNamedWhereClauseParam("p_start_date", chargeSummarySettings.getStartDate());
    summaryResultVO.setNamedWhereClauseParam("p_end_date", chargeSummarySettings.getEndDate());
    summaryResultVO.setNamedWhereClauseParam("p_aggre_type", chargeSummarySettings.getAggregation());
    // Select the target type with no grand parent if it is nested filter else filter with user selected target type .

    if ((chargeSummarySettings.getParentTargetTypeList() == null)
        || (chargeSummarySettings.getParentTargetTypeList().size() == 0))
    {
      summaryResultVO.setNamedWhereClauseParam("p_parent_target_type", chargeSummarySettings.getParentTargetType());
    }
    if (chargeSummarySettings.getFilterTargetType() != null)
    {
      summaryResultVO.setNamedWhereClauseParam("p_target_type", chargeSummarySettings.getFilterTargetType());
    }
    // Add top number.
    if ((chargeSummarySettings.getTopNumber() != null) && (chargeSummarySettings.getTopNumber().intValue() > 0))
    {
      summaryResultVO.setNamedWhereClauseParam("p_top_number", chargeSummarySettings.getTopNumber());
    }

    // Binding the first consumer gives the single-consumer equality match and turns off the "is
    // null" branch of the inlined IN list.
    if ((chargeSummarySettings.getCategoryList().size() >= 1)
        && (!"_cba_all_selected_".equals(chargeSummarySettings.getCategoryList().get(0))))
    {
      summaryResultVO.setNamedWhereClauseParam("p_consumer_names", chargeSummarySettings.getCategoryList().get(0));
    }

    // Add the tag filters.
    if (chargeSummarySettings.getTagItemName() != null)
    {
      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME,
          chargeSummarySettings.getTagItemName());

      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME_STR_VALUE,
          chargeSummarySettings.getTagItemStrValue());
      summaryResultVO.setNamedWhereClauseParam(UsageChargeConstants.P_TAG_ITEM_NAME_VALUE,
          chargeSummarySettings.getTagItemValue());
    }

    // Add the owner filter
    summaryResultVO.setNamedWhereClauseParam("p_target_owner", chargeSummarySettings.getTargetOwner());

    //Add the tenant filter
    summaryResultVO.setNamedWhereClauseParam("p_tenant_id", chargeSummarySettings.getTenantId());

    s_log.finest("loadChargeByConsumerSummaryData:" + summaryResultVO.getNamedWhereClauseParam("p_start_date")
        + summaryResultVO.getNamedWhereClauseParam("p_end_date"));

    Row row = null;
    Object[] rowData = new Object[3];
    String formatPattern = SummaryHelper.getFormatPattern(chargeSummarySettings.getAggregation());
    try
    {
      Calendar lastCal = null;
      String lastCalLabel = null;

      summaryResultVO.executeQuery();

      while ((summaryResultVO != null) && summaryResultVO.hasNext())
      {
        row = summaryResultVO.next();
        // A fresh array per row is needed because result.addRow keeps the array it is given.
        rowData = new Object[3];
        Calendar currCal = SummaryHelper.getStartDateOfPeriod(chargeSummarySettings.getAggregation(),
            String.format(formatPattern, row.getAttribute(timeCol)));
        rowData[0] = SummaryHelper.formatDateForChart(chargeSummarySettings.getAggregation(), currCal, lastCal,
            lastCalLabel);
        lastCal = currCal;
        lastCalLabel = (String) rowData[0];
        String consumerName = (String) (row.getAttribute(consumerCol));

        rowData[1] = row.getAttribute(displayNameCol);
        rowData[2] = row.getAttribute(chargeCol);

        // Checked before the null test, so the unassigned consumer always gets a localized label,
        // even when its display name is null.
        if ("Unassigned Users".equals(consumerName))
        {
          rowData[1] = myResources.getString("Unassigned_Users");
        }
        // Same carry-forward rule as for target types: a nameless row is kept only when its charge
        // is also null, and then takes the last seen name.
        if (rowData[1] == null)
        {
          if (rowData[2] == null && firstConsumerName != null)
          {
            rowData[1] = firstConsumerName;
          }
          else
          {
            continue;
          }
        }
        else
        {
          firstConsumerName = rowData[1].toString();
        }
        result.addRow(rowData);
      }
    }
    catch (Exception e)
    {
      s_log.fine("loadChargeByConsumerSummaryData error", e);
    }

    if (summaryResultVO != null)
    {
      summaryResultVO.closeRowSet();
    }

    return result;
  }

  public EMViewObjectImpl getOverallChargeByTargetTypeVO1()
  {
    return (EMViewObjectImpl) findViewObject("OverallChargeByTargetTypeVO1");
  }

  public EMViewObjectImpl getOverallChargeByConsumerVO1()
  {
    return (EMViewObjectImpl) findViewObject("OverallChargeByConsumerVO1");
  }

  /**
   * Lists level-one consumer groups active over the current UTC day. Each item's name is the
   * consumer name, its message the display name (localized for "Unassigned Users") and its value
   * the consumer id. On failure the items gathered so far are returned.
   */
  @Override
  public List getConsumerGroups()
  {
    List consumerGroupSummaryItems = new ArrayList();

    ViewObjectImpl consumerGroupVO = getHierarchyConsumerVO1();
    try
    {
      // set start and end date for CONSUMER_PARENT_GROUP
      java.sql.Date startDate = SummaryHelper.getCurrentUTCSqlDate(getDBTransaction());
      consumerGroupVO.setNamedWhereClauseParam("p_start_date", startDate);
      // 86400000 ms is 24 × 60 × 60 × 1000, so the window ends exactly one day after the current
      // UTC date.
      consumerGroupVO.setNamedWhereClauseParam("p_end_date", new java.sql.Date(startDate.getTime() + 86400000));

      consumerGroupVO.setApplyViewCriteriaName("LevelOneConsumerGroupVOCriteria");
      consumerGroupVO.executeQuery();
      s_log.fine("consumerGroupVO rows:" + consumerGroupVO.getRowSet().getRowCount());

      Row row = null;
      SummaryItem item = null;

      ResourceBundle myResources = ResourceBundle.getBundle(
          "oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg", NLSUtil.getClientLocale());

      while ((consumerGroupVO != null) && consumerGroupVO.hasNext())
      {
        row = consumerGroupVO.next();
        item = new SummaryItem();
        item.setName((String) row.getAttribute("ConsumerName"));
        item.setMessage((String) row.getAttribute("DisplayName"));
        item.setValue((String) row.getAttribute("ConsumerId"));
        if ("Unassigned Users".equals(item.getName()))
        {
          item.setMessage(myResources.getString("Unassigned_Users"));
        }

        consumerGroupSummaryItems.add(item);
      }
    }
    catch (Exception e)
    {
      s_log.fine("getConsumerGroups error.", e);
    }

    if (consumerGroupVO != null)
    {
      consumerGroupVO.closeRowSet();
    }
    return consumerGroupSummaryItems;
  }

  /**
   * Lists every target type the charge type view returns, each paired with its display name; on
   * failure the items built so far are returned.
   */
  @Override
  public List getChargeTargetTypes()
  {
    List tgtTypeSummaryItems = new ArrayList();

    ViewObject targetTypeVO = getChargeTargetTypeVO1();
    try
    {
      targetTypeVO.executeQuery();
      s_log.fine("targetTypeVO rows:" + targetTypeVO.getRowSet().getRowCount());

      Row row = null;
      SummaryItem item = null;

      while ((targetTypeVO != null) && targetTypeVO.hasNext())
      {
        row = targetTypeVO.next();
        item = new SummaryItem();
        item.setName((String) row.getAttribute("TargetType"));
        item.setMessage(CbaUiModelUtil.getEntityTypeDisplayName(item.getName()));

        tgtTypeSummaryItems.add(item);
      }
    }
    catch (Exception e)
    {
      s_log.fine("getChargeTargetTypes error.", e);
    }

    if (targetTypeVO != null)
    {
      targetTypeVO.closeRowSet();
    }
    return tgtTypeSummaryItems;
  }

  public EMViewObjectImpl getChargeTargetTypeVO1()
  {
    return (EMViewObjectImpl) findViewObject("ChargeTargetTypeVO1");
  }

  @Override
  public Date[] getStartEndDates(String periodType)
  {
    return SummaryHelper.getStartEndDate(getDBTransaction(), periodType);
  }

  /**
   * Returns null for null settings. Only the exact value "target_type" picks the target-type
   * loader; any other value, null included, gives the consumer view.
   */
  @Override
  public SummaryResult loadOverallChargeTrendData(SummarySettings chargeSummarySettings)
  {
    if (chargeSummarySettings == null)
    {
      return null;
    }

    SummaryResult result = null;
    if ("target_type".equals(chargeSummarySettings.getGroupedByType()))
    {
      result = loadChargeByTargetTypeSummaryData(chargeSummarySettings);
    }
    else
    {
      result = loadChargeByConsumerSummaryData(chargeSummarySettings);
    }

    return result;
  }

  /**
   * Fills defaults in place and returns the same object: last 30 days with its computed dates,
   * daily aggregation, an empty category list and grouping by consumer. The settings must not be
   * null.
   */
  @Override
  public SummarySettings syncSettings(SummarySettings chargeSummarySettings)
  {
    if (chargeSummarySettings.getTimeRange() == null)
    {
      Date[] startEndDates = getStartEndDates("last_30_day");
      chargeSummarySettings.setTimeRange("last_30_day", startEndDates);
    }

    if (chargeSummarySettings.getAggregation() == null)
    {
      chargeSummarySettings.setAggregation("daily");
    }

    if (chargeSummarySettings.getCategoryList() == null)
    {
      chargeSummarySettings.setCategoryList(new ArrayList());
    }
    if (chargeSummarySettings.getGroupedByType() == null)
    {
      chargeSummarySettings.setGroupedByType("consumer");
    }

    return chargeSummarySettings;
  }

  /**
   * Starts with grouping by consumer, then lets stored rows in group "cba.summary" override it row
   * by row. A failed query is logged, and the settings read so far are returned.
   */
  @Override
  public SummarySettings loadChargeSummarySettings()
  {
    s_log.finest("loadChargeSummarySettings");
    SummarySettings chargeSummarySettings = new SummarySettings();

    ViewObjectImpl paramValueVOImpl = getCatSourceParamValueVO1();
    paramValueVOImpl.setNamedWhereClauseParam("p_parameter_group", "cba.summary");
    paramValueVOImpl.setApplyViewCriteriaName("SummaryParamValueVOCriteria");

    chargeSummarySettings.setGroupedByType("consumer");
    Row row = null;
    try
    {
      paramValueVOImpl.executeQuery();
      while ((paramValueVOImpl != null) && paramValueVOImpl.hasNext())
      {
        row = paramValueVOImpl.next();

        processChargeParameterValueRow(row, chargeSummarySettings);
      }
    }
    catch (Exception e)
    {
      s_log.fine("loadChargeSummarySettings failed", e);
    }

    if (paramValueVOImpl != null)
    {
      paramValueVOImpl.closeRowSet();
    }

    s_log.finest("loadChargeSummarySettings aggr=" + chargeSummarySettings.getAggregation());

    return chargeSummarySettings;
  }

  /**
   * Maps one stored name/value pair onto the settings. A period also computes its dates, each
   * filter value row appends one category, so duplicates stay, and unknown names are ignored.
   */
  private void processChargeParameterValueRow(Row row, SummarySettings chargeSummarySettings)
  {
    String name = null;
    String value = null;
    name = (String) row.getAttribute(SUMMARY_PARAM_PARAMETER_COL);
    value = (String) row.getAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL);

    if ("charge_summary_period".equals(name))
    {
      chargeSummarySettings.setTimeRange(value, getStartEndDates(value));
    }
    else if ("charge_summary_aggregation".equals(name))
    {
      chargeSummarySettings.setAggregation(value);
    }
    else if ("charge_summary_group_by".equals(name))
    {
      chargeSummarySettings.setGroupedByType(value);
    }
    else if ("charge_summary_filter_value".equals(name))
    {
      chargeSummarySettings.getCategoryList().add(value);
    }
  }

  public EMViewObjectImpl getCatSourceParamValueVO1()
  {
    return (EMViewObjectImpl) findViewObject("CatSourceParamValueVO1");
  }

  /**
   * Existing period, aggregation and group-by rows are overwritten in place; rows that do not
   * exist are not created. All stored filter rows are removed, then one row is inserted per
   * category, so the stored filters end up matching the list exactly.
   */
  @Override
  public void saveChargeSummarySettings(SummarySettings chargeSummarySettings)
  {
    s_log.finest("saveChargeSummarySettings");
    ViewObjectImpl paramValueVOImpl = getCatSourceParamValueVO1();

    paramValueVOImpl.setNamedWhereClauseParam("p_parameter_group", "cba.summary");
    paramValueVOImpl.setApplyViewCriteriaName("SummaryParamValueVOCriteria");

    Row row = null;
    String name = null;
    String value = null;
    // Data source id 1 and source type "cat" are written into each new filter row.
    BigDecimal dsId = new BigDecimal(1);
    String sourceType = "cat";

    try
    {
      paramValueVOImpl.executeQuery();
      while ((paramValueVOImpl != null) && paramValueVOImpl.hasNext())
      {
        row = paramValueVOImpl.next();
        name = (String) row.getAttribute(SUMMARY_PARAM_PARAMETER_COL);
        value = (String) row.getAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL);

        if ("charge_summary_period".equals(name))
        {
          row.setAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL, chargeSummarySettings.getTimeRange());
        }
        else if ("charge_summary_aggregation".equals(name))
        {
          row.setAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL, chargeSummarySettings.getAggregation());
        }
        else if ("charge_summary_group_by".equals(name))
        {
          row.setAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL, chargeSummarySettings.getGroupedByType());

        }
        else if ("charge_summary_filter_value".equals(name))
        {
          // Removes the row just reached by next(); iteration then goes on with the following row.
          paramValueVOImpl.removeCurrentRow();
        }
      }

      for (Object itemValue : chargeSummarySettings.getCategoryList())
      {
        row = paramValueVOImpl.createRow();

        row.setAttribute(SUMMARY_PARAM_DATASOURCE_ID_COL, dsId);
        row.setAttribute(SUMMARY_PARAM_SOURCE_TYPE_COL, sourceType);

        row.setAttribute(SUMMARY_PARAM_PARAMETER_COL, "charge_summary_filter_value");
        row.setAttribute(SUMMARY_PARAM_PARAMETER_VALUE_COL, itemValue.toString());
        paramValueVOImpl.insertRow(row);
      }
    }
    catch (Exception e)
    {
      // On failure pending changes are rolled back; the commit at the end still runs on both
      // paths.
      this.getDBTransaction().rollback();
      s_log.fine("Save charge summary setting failed", e);
    }

    if (paramValueVOImpl != null)
    {
      paramValueVOImpl.closeRowSet();
    }

    s_log.finest("saveChargeSummarySettings aggr=" + chargeSummarySettings.getAggregation() + " timerange="
        + chargeSummarySettings.getTimeRange());

    this.getDBTransaction().commit();
  }

}
