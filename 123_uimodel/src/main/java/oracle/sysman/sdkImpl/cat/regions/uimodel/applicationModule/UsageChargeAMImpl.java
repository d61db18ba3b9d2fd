/*
 * Serves as the application module behind usage and charge reporting: it binds filter values to
 * named where-clause parameters of its view objects and runs their queries, records manual charge
 * adjustments and reads them back, and builds the dashboard charge breakdown. Most methods follow
 * one pattern: look up a view object instance by name, set its bind parameters, call executeQuery,
 * then walk rows with first/next. The detail view object returned by getCGroupDetailVO1 is shared
 * state, because its implicit view criteria are changed by applyConsumerDetailVO1Filters and
 * cleared by resetConsumerDetailVO1Filters, which loadDashboardItems also calls before returning.
 * Writes go through the module's DBTransaction, which adjustCharge commits or rolls back, while
 * getPlanID calls a stored procedure through a callable statement.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Array;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.UsageChargeAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.DashboardItems;
import oracle.sysman.sdkImpl.cat.regions.uimodel.view.CGroupSummaryByMetricVOImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.view.CGroupSummaryByTargetTypeVOImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.view.ChargeTrendVOImpl;
import oracle.sysman.sdkImpl.sdkcat.cba.model.ResourceCategory;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

/**
 * The getters below cast whatever findViewObject returns for a fixed instance name, so each name
 * must match a view object instance defined for this module whose implementation is of the cast
 * type.
 */
public class UsageChargeAMImpl extends EMApplicationModuleImpl implements UsageChargeAM {
   
    private static final Logger s_log = Logger.getLogger(UsageChargeAMImpl.class);

    /**
     * Loads the site currency symbol once at construction; loadDashboardItems loads it again for
     * its own use, so the symbol seen by view objects comes from here.
     */
    public UsageChargeAMImpl() {
        super();
        try{
            // to make sure the site curency symbol is available for any vo to use.
            SummaryHelper.loadCurrencySymbol(this.getCatSourceParamValueVO1());
        }catch (Exception e) {
            // A failure is only logged at fine level, so constructing the module never fails
            // because the currency parameter could not be read.
            s_log.fine("loadCurrency error",  e);
        }
    }
    
    /**
     * Plain lookups by instance name; the getters typed to a specific VO class are needed where
     * callers use that class's own methods.
     */
    public EMViewObjectImpl getCGroupSummaryBySubGroupVO1() {
        return (EMViewObjectImpl) findViewObject("CGroupSummaryBySubGroupVO1");
    }

    public EMViewObjectImpl getCGroupDetailVO1() {
        return (EMViewObjectImpl) findViewObject("CGroupDetailVO1");
    }

    public CGroupSummaryByMetricVOImpl getCGroupSummaryByMetricVO1() {
        return (CGroupSummaryByMetricVOImpl)findViewObject("CGroupSummaryByMetricVO1");
    }

    public CGroupSummaryByTargetTypeVOImpl getCGroupSummaryByTargetTypeVO1() {
        return (CGroupSummaryByTargetTypeVOImpl)findViewObject("CGroupSummaryByTargetTypeVO1");
    }

    public ChargeTrendVOImpl getChargeTrendVO1() {
        return (ChargeTrendVOImpl)findViewObject("ChargeTrendVO1");
    }
        
    public EMViewObjectImpl getUsageTrendVO1() {
        return (EMViewObjectImpl) findViewObject("UsageTrendVO1");
    }
    
    public EMViewObjectImpl getConsumerDetailVO1(){
        return (EMViewObjectImpl) findViewObject("ConsumerDetailVO1");
    }
   
    public EMViewObjectImpl getUsageSummaryByCostCenterVO1(){
        return (EMViewObjectImpl) findViewObject("UsageSummaryByCostCenterVO1");
    }
    
    public EMViewObjectImpl getUsageSummaryByMetricVO1(){
        return (EMViewObjectImpl) findViewObject("UsageSummaryByMetricVO1");
    }   
    
    public EMViewObjectImpl getUsageSummaryByTargetTypeVO1(){
        return (EMViewObjectImpl) findViewObject("UsageSummaryByTargetTypeVO1");
    }

    @Override
    public void resetConsumerDetailVO1Filters() {
        // Applying null removes whatever view criteria were applied, so the next executeQuery on
        // the detail view object is narrowed only by its bind parameters.
        ViewObject vo = this.getCGroupDetailVO1();
        vo.applyViewCriteria(null);
    }

    @Override
    public void applyConsumerDetailVO1Filters(Map filterMap) {
        // We get the view criteria
        ViewObject vo = this.getCGroupDetailVO1();
        // The implicit view criteria are fetched by their fixed name; when none exist vc is null
        // and the values in filterMap are not applied anywhere.
        ViewCriteriaManager vm = vo.getViewCriteriaManager();
        ViewCriteria vc = vm.getViewCriteria("__ImplicitViewCriteria__");
        // If there is no map, the view criteria are reset.
        if (filterMap == null) {
            this.resetConsumerDetailVO1Filters();
            return;
        }
        // If there is a view criteria then loop through and use the map to update values in the view
        // criteria.
        if (vc != null) {
            // Walks every criteria row and every item in it; the map is looked up by item name, so
            // map keys with no matching item are ignored and items with no key keep their current
            // value.
            for (int i = 0; i < vc.getRowCount(); i++) {
                ViewCriteriaRow vcr = (ViewCriteriaRow)vc.get(i);
                List<ViewCriteriaItem> vcItems = vcr.getCriteriaItems();
                for (ViewCriteriaItem vcItem : vcItems) {
                    // Make sure the view criteria item has a conjunction value of AND.
                    // Otherwise, it may show data from other Cost Centers.
                    if (vcItem.getConjunction() == 1) {
                        Object name = vcItem.getName();
                        // containsKey is used instead of a null check, so a key mapped to null
                        // sets that item's value to null.
                        if (filterMap.containsKey(name)) {
                            vcItem.setValue(filterMap.get(name));
                        }
                    }
                }
            }
        }
        // Apply the view criteria
        vo.applyViewCriteria(vc);
    }

    /**
     * Binds the detail view object and runs it; the filters are applied first so that the view
     * criteria and the bind values below take effect in the same executeQuery.
     */
    @Override
    public void refreshDetailData(String level,
                            String costCenterName,
                            Date startDate,
                            Date endDate,
                            String targetName,
                            String targetType,
                            String parentTargetName,
                            String parentTargetType,
                            String itemId,
                            String aggregatedDimension,
                            String reportCategory,
                            Array targetGuids,
                            Array targetTypes,
                            Map filterMap,
                            String tagItemName,
                            String tagItemStrValue,
                            Float tagItemValue,
                            String targetOwner,
                            String tenantId)  

    {
        // A null filterMap clears the detail view object's criteria here before the new query
        // runs.
        applyConsumerDetailVO1Filters(filterMap);
        
        ViewObject vo = getCGroupDetailVO1();  
        
        // For the usage category the caller's aggregatedDimension is ignored and "all" is bound
        // instead.
        if ("usage".equals(reportCategory)){
            aggregatedDimension = "all";
        }
        
        // Each name must match a bind variable declared in the detail view object's query; a
        // misspelt name is not caught until this call runs.
        vo.setNamedWhereClauseParam("p_level_parent", level);
        vo.setNamedWhereClauseParam("p_group_name", costCenterName);
        vo.setNamedWhereClauseParam("p_start_date", startDate);
        vo.setNamedWhereClauseParam("p_end_date", endDate);
        vo.setNamedWhereClauseParam("p_target_name", targetName);
        vo.setNamedWhereClauseParam("p_target_type", targetType);       
        vo.setNamedWhereClauseParam("p_parent_target_name", parentTargetName);
        vo.setNamedWhereClauseParam("p_parent_target_type", parentTargetType);       
        vo.setNamedWhereClauseParam("p_item_id", itemId);       
        vo.setNamedWhereClauseParam("p_aggregated_dimension", aggregatedDimension);       
        vo.setNamedWhereClauseParam("p_report_category", reportCategory);       
        // Both Array values are bound as whole collections, so the query receives the full list of
        // target GUIDs and target types in one parameter.
        vo.setNamedWhereClauseParam("p_target_guids", targetGuids);   
        vo.setNamedWhereClauseParam("p_target_types", targetTypes);  
        vo.setNamedWhereClauseParam("p_tag_item_name", tagItemName);
        vo.setNamedWhereClauseParam("p_tag_item_str_value", tagItemStrValue);
        vo.setNamedWhereClauseParam("p_tag_item_value", tagItemValue);
        vo.setNamedWhereClauseParam("p_target_owner", targetOwner);
        vo.setNamedWhereClauseParam("p_tenant_id", tenantId);
        
        // Runs with the criteria and all eighteen bind values set above.
        vo.executeQuery();
    }
    

    /**
     * Splits the date into year, month and day in the default time zone, then queries the hourly
     * view object for that single day.
     */
    @Override
    public void  getHourlyCharge(String entityGuid, Date date, Integer itemId, String detail) {
        int dayOfMonth = 0;
        int yearOfEra = 0; 
        int monthOfYear = 0; 
        
        // The default time zone decides the day, so a date near midnight can give a different day
        // here than in getPlanID, which binds its date with a UTC calendar.
        Calendar cal = new GregorianCalendar(TimeZone.getDefault(), NLSUtil.getClientLocale());
        cal.setTime(date);   
        dayOfMonth = cal.get(GregorianCalendar.DAY_OF_MONTH);
        // remember: Java months start at 0
        monthOfYear = cal.get(GregorianCalendar.MONTH) + 1;
        yearOfEra = cal.get(GregorianCalendar.YEAR);
        
        ViewObject vo = getHourlyChargeVO1();
        // Clearing the cache and resetting drop rows and the row position left from the previous
        // day's query before the new values are bound.
        vo.clearCache();
        vo.reset();
        vo.setNamedWhereClauseParam("p_entity_guid", entityGuid);
        vo.setNamedWhereClauseParam("p_year_of_era", yearOfEra);
        vo.setNamedWhereClauseParam("p_month_of_year", monthOfYear);
        vo.setNamedWhereClauseParam("p_day_of_month", dayOfMonth);
        vo.setNamedWhereClauseParam("p_detail", detail);
        // An itemId of 0 is bound as null, so 0 means no item was chosen.
        if (itemId != 0)
            vo.setNamedWhereClauseParam("p_item_id", itemId);
        else
            vo.setNamedWhereClauseParam("p_item_id",  null);
        vo.executeQuery();
    }
    
    
    public EMViewObjectImpl getHourlyChargeVO1(){
        return (EMViewObjectImpl) findViewObject("HourlyChargeVO1");
    }
    public EMViewObjectImpl getAdjustmentChargeVO1(){
        return (EMViewObjectImpl) findViewObject("AdjustmentChargeVO1");
    }
    public EMViewObjectImpl getChargePeriod1() {
        return (EMViewObjectImpl)findViewObject("ChargePeriod1");
    }
    public EMViewObjectImpl getPreviousAdjustmentVO1(){
        return (EMViewObjectImpl) findViewObject("PreviousAdjustmentVO1");
    }
    
    /**
     * Performs the insert for the AdjustmentChargeVO
     * @param adjEntity
     * @return boolean
     */
    @Override
    public boolean adjustCharge(AdjustmentEntity adjEntity) {
        oracle.jbo.domain.Date currDate;
        boolean success = true;

        try {
            // When no associated date is given, the adjustment is tied to the start date of the
            // charge period that getStartDate reads, which runs the ChargePeriod1 query.
            if (adjEntity.getAssociatedDate() == null)
                adjEntity.setAssociatedDate(this.getStartDate().dateValue());
            
            // The adjustment timestamp comes from the database's current UTC date, not from the
            // application server clock.
            currDate = DBUtil.getCurrentUTCDomainDate(getDBTransaction());
            // The logged-in user from the security context is stored as AdjustedBy; the entity
            // carries no user of its own.
            String user = EMSecurityContext.getSecurityContext().getEMUser();
            
            ViewObject vo = getAdjustmentChargeVO1();
            Row rowForInsert = vo.createRow();
            rowForInsert.setAttribute("AdjustmentDate", currDate.dateValue());
            rowForInsert.setAttribute("AssociatedDate", adjEntity.getAssociatedDate());
            rowForInsert.setAttribute("CatTargetGuid", adjEntity.getEntityGuid());
            rowForInsert.setAttribute("ConsumerAssocId", adjEntity.getConsumerId());
            rowForInsert.setAttribute("ItemId", adjEntity.getItemId());
            rowForInsert.setAttribute("ResourceCategory", adjEntity.getResourceCategory());
            rowForInsert.setAttribute("ItemKeyId", adjEntity.getItemKeyId());
            // A line item version id of 0 is stored as null.
            if (adjEntity.getLineItemVersionId() == 0) {
                rowForInsert.setAttribute("LineItemVersionId", null);
            } else {
                rowForInsert.setAttribute("LineItemVersionId", adjEntity.getLineItemVersionId());
            }
            rowForInsert.setAttribute("ValueAverage", adjEntity.getValueAverage());
            rowForInsert.setAttribute("StringValue", adjEntity.getStringValue());
            // The row's AdjustedCharge column takes the entity's manual adjustment amount.
            rowForInsert.setAttribute("AdjustedCharge", adjEntity.getManualAdjustment());

            rowForInsert.setAttribute("PlanName", adjEntity.getPlanName());
            rowForInsert.setAttribute("Memo", adjEntity.getMemo());
            rowForInsert.setAttribute("AdjustedBy", user);
            
            vo.insertRow(rowForInsert);
            
            // The commit covers every pending change in this module's transaction, not only the
            // row inserted above.
            getDBTransaction().commit();
        }
        catch (Exception e) {
            // Rollback discards the new row together with any other pending changes, so a failed
            // adjustment leaves nothing posted.
            getDBTransaction().rollback();
            success = false;
            s_log.severe("adjustCharge error. " + e.getMessage());
        }

        return success;
    }
    
    /**
     * To refresh the previous adjustments table in model.
     * @param entityGuids
     */
    @Override 
    public boolean updatePreviousAdjustments(Array entityGuids, Date startDate, Date endDate){
        
       boolean success = true; 
       int i = 0;
       try{
            ViewObject vo = getPreviousAdjustmentVO1();
            // Clearing criteria and the cache first keeps criteria and rows from an earlier query
            // from narrowing or padding the new result.
            vo.applyViewCriteria(null);
            vo.clearCache();
            
            vo.setNamedWhereClauseParam("p_entity_guid", entityGuids);
            vo.setNamedWhereClauseParam("p_start_date", startDate);
            vo.setNamedWhereClauseParam("p_end_date", endDate);
            vo.executeQuery();
       }
       catch (Exception e) {
           success = false;
       }
       
       return success;

    }

    /**
     * Gets previous adjustments from the adjustments table for a given entity.
     * @param entityGuid
     */
    @Override
    public List<AdjustmentEntity> getPreviousAdjustments(String entityGuid, Date startDate, Date endDate){
        // get the list of prev adjustments
        List<AdjustmentEntity> previousAdjs = new ArrayList<AdjustmentEntity>();
        
        try{
            String entityName;
            String entityType;
            String consumerName;
            String planName;
            String resource;
            String itemName;
            String memo;
            String adjustedBy;
            
            Date dayDate;
            AdjustmentEntity prev;
            BigDecimal adjustedCharge; 
  
            // The single GUID is wrapped in a one-element Array because p_entity_guid is also
            // bound with an Array in updatePreviousAdjustments.
            String[] guid = new String[1];
            guid[0]= entityGuid;
            Array guidArray = new Array(guid);
            
            
            ViewObject vo = getPreviousAdjustmentVO1();
            Row row;
            vo.applyViewCriteria(null);

            vo.setNamedWhereClauseParam("p_entity_guid", guidArray);
            vo.setNamedWhereClauseParam("p_start_date", startDate);
            vo.setNamedWhereClauseParam("p_end_date", endDate);
            vo.executeQuery();
            
            // Rows are read in the order the view object returns them, and each one becomes one
            // list entry.
            row = vo.first();
            while ( row != null ){
                prev = new AdjustmentEntity();
                entityName = (String)row.getAttribute("TargetName");
                planName = (String) row.getAttribute("PlanDisplayName");
                consumerName = (String) row.getAttribute("ConsumerDisplayName");
                resource = (String) row.getAttribute("CategoryDisplayName");
                entityType = (String) row.getAttribute("TargetType");
                itemName = (String) row.getAttribute("ItemDisplayName");
                memo = (String) row.getAttribute("Memo");
                adjustedBy = (String) row.getAttribute("AdjustedBy");
                dayDate = (java.sql.Date)row.getAttribute("DayDate");
                adjustedCharge = (BigDecimal)row.getAttribute("ChargeAdjustment");
                prev.setEntityName(entityName);
                prev.setEntityType(entityType);
                prev.setAssociatedDate(dayDate);     
                prev.setItemName(itemName);
                prev.setResourceCategory(resource);
                prev.setPlanName(planName);
                prev.setConsumerName(consumerName);
                prev.setMemo(memo);
                prev.setAdjustedBy(adjustedBy);
                // Each entry has base charge 0, so adjustment and total both equal the stored
                // ChargeAdjustment; for example, a row holding 12.5 yields charge 0.0, adjustment
                // 12.5 and total 12.5.
                prev.setCharge(0.0); 
                prev.setAdjustment(adjustedCharge.doubleValue());
                prev.setTotalCharge(adjustedCharge.doubleValue());
                
                previousAdjs.add(prev);    
                
                
                row = vo.next();
            }
            // Criteria are cleared again after reading, so later users of this view object do not
            // inherit them.
            vo.applyViewCriteria(null);
        }
        catch (Exception e) {
          s_log.severe("getPreviousAdjustments error. " + e.getMessage());
        }
        return previousAdjs;
    }

    @Override
    public String isUptimeAdjusted(Date selectedDate, Integer itemId) {
        String uptimeAdjustment = "N";
        String uptimeAdjusted = null;
        String itemType = null;
        // The period match is half-open, so a date equal to END_DATE falls in the next period and
        // not in this one.
        String sql = "SELECT CHARGE_ADJUST_MODE"
               + " FROM EMCT$CBA_CHARGE_PERIODS"
               + " WHERE ? >= START_DATE"
               + " AND ? < END_DATE";

        String sql1 = "SELECT ITEM_TYPE"
                 + " FROM EMCT_ITEM_DEFS"
                 + " WHERE ITEM_ID = ?";

        uptimeAdjusted = (String)DBUtil.getSingleResultSql(getDBTransaction(), sql,  new Object[] {selectedDate, selectedDate});
        // The item type is fetched even when the period mode makes it irrelevant.
        itemType = (String)DBUtil.getSingleResultSql(getDBTransaction(), sql1,  new Object[] {itemId});

        // Example: mode "Uptime" and type "usage" gives "N/A"; mode "Uptime" with any other or a
        // null type gives "Y"; a null mode or any mode other than "Uptime" leaves "N".
        if (uptimeAdjusted != null) {
           if (uptimeAdjusted.equals("Uptime")) {
              if (itemType != null && itemType.equals("usage")){
                 uptimeAdjustment = "N/A";
              }else{
                 uptimeAdjustment = "Y";
              }
           }
        }

        return uptimeAdjustment;
     }


    /**
     * Re-executes the charge period view object on every call and takes StartDate from its first
     * row, so which period is used depends on that view object's query and ordering.
     */
    public oracle.jbo.domain.Date getStartDate() {
        EMViewObjectImpl periodVO = getChargePeriod1();
        periodVO.executeQuery();
        
        Row periodRow = periodVO.first();
        oracle.jbo.domain.Date periodStartDate = (oracle.jbo.domain.Date)periodRow.getAttribute("StartDate");
        
        return periodStartDate;
    }

    /**
     * Same query as getStartDate, but returns the EndDateMinusOne column from the first row.
     */
    public oracle.jbo.domain.Date getEndDate() {
        EMViewObjectImpl periodVO = getChargePeriod1();
        periodVO.executeQuery();
        
        Row periodRow = periodVO.first();
        return (oracle.jbo.domain.Date)periodRow.getAttribute("EndDateMinusOne");
    }
    
    @Override
    public List<DashboardItems> loadDashboardItems(String breakDownDimension, Date startDate, Date endDate, 
    		String level, String costCenterName, String targetName, String targetType, String parentTargetName,  
    		String parentTargetType, String tagItemName, String tagItemStrValue,  String tagItemValue, 
    		String targetOwner, String tenantId, Array targetTypes, String formattedDate)
    {
    	List<DashboardItems> dashboardItemsList = new ArrayList<DashboardItems>();
    	Map<String,DashboardItems> diMap = new HashMap<String,DashboardItems>();
    	Number overallCharge = new Number(0);
    	String currency = "";
    	
    	//load the site currency symbol
    	currency = SummaryHelper.loadCurrencySymbol(getCatSourceParamValueVO1());
    	
    	if (breakDownDimension.equals("metric")){
    		EMViewObjectImpl breakDownVO = getCGroupSummaryByMetricVO1();
			// Parameters are bound before executeQuery so the breakdown uses the same period and
			// filters as the rest of the dashboard.
			applyNamedParameters(breakDownVO, startDate, endDate, level, costCenterName, targetName, targetType, parentTargetName, parentTargetType, tagItemName, tagItemStrValue, tagItemValue, targetOwner, tenantId, targetTypes);
    		breakDownVO.executeQuery();
    		
    		String overall = "total";
    		String cpu = ResourceCategory.CPU.getName(); 
    		String storage = ResourceCategory.Storage.getName();
    		String memory = ResourceCategory.Memory.getName();
    		String other = "other";
    		
    		DashboardItems overallDI = new DashboardItems(overall, SummaryHelper.getCatCbaRegionsUiModelMsg("overall"), overallCharge, currency.concat("0"), breakDownDimension);
    	    DashboardItems equalSymbol = new DashboardItems("equal", "", new Number(0), "=", breakDownDimension);
    		DashboardItems cpuDI = new DashboardItems(cpu, SummaryHelper.getCatCbaRegionsUiModelMsg("cpu"), new Number(0), currency.concat("0"), breakDownDimension);
    		DashboardItems addSymbol = new DashboardItems("add", "", new Number(0), "+", breakDownDimension);
    		DashboardItems storageDI = new DashboardItems(storage, SummaryHelper.getCatCbaRegionsUiModelMsg("storage"), new Number(0), currency.concat("0"), breakDownDimension);
    		DashboardItems memoryDI = new DashboardItems(memory, SummaryHelper.getCatCbaRegionsUiModelMsg("memory"), new Number(0), currency.concat("0"), breakDownDimension);
    		DashboardItems otherDI = new DashboardItems(other, SummaryHelper.getCatCbaRegionsUiModelMsg("other"), new Number(0), currency.concat("0"), breakDownDimension);
    		
    		// The four fixed categories are keyed in diMap so that a matching row updates its
    		// existing item in place instead of adding a new one.
    		diMap.put(cpu, cpuDI);
    		diMap.put(storage, storageDI);
    		diMap.put(memory, memoryDI);
    		diMap.put(other, otherDI);
    		    		
    		//defaults, always show
    		dashboardItemsList.add(overallDI);
    		dashboardItemsList.add(equalSymbol);
    		dashboardItemsList.add(cpuDI);
    		dashboardItemsList.add(addSymbol);
    		dashboardItemsList.add(storageDI);
    		dashboardItemsList.add(addSymbol);
    		dashboardItemsList.add(memoryDI);
    		dashboardItemsList.add(addSymbol);
    		dashboardItemsList.add(otherDI);
    		
	    	Row row = null;
	    	row = breakDownVO.first();
	    	
	    	while(row != null) {
	    		String item = (String)row.getAttribute("Metric");
	    		Number charge = (Number)row.getAttribute("Charge");
	    		String itemNls = (String)row.getAttribute("MetricNls");
	    		// Null charges count as 0 in the metric and target breakdowns.
	    		if (charge == null)
	    			charge = new Number(0);
	    		// overallCharge is summed over every row, including metrics outside the four fixed
	    		// categories; for example, cpu 10, storage 5 and a null memory charge give 15.
	    		overallCharge = overallCharge.add(charge);
	    		
	    		if (diMap.get(item) != null){
	    			DashboardItems di = diMap.get(item);
	    			di.setItemNameNLS(itemNls);
	    			di.setCharge(charge);
	    			di.setChargeStr(currency.concat(charge.toString()));
	    		}
	    		else{
	    			// A metric outside the fixed categories is appended after the other item, with
	    			// no "+" item added before it.
	    			dashboardItemsList.add(new DashboardItems(item, itemNls, charge, currency.concat(charge.toString()), breakDownDimension));
	    		}
	    		
	    		row = breakDownVO.next();
	    	}
	    		    	
	    	// The total is set only after the loop, because the sum is known only once all rows
	    	// have been read.
	    	overallDI.setCharge(overallCharge);
	    	overallDI.setFormattedDate(formattedDate);
	    	overallDI.setChargeStr(currency.concat(overallCharge.toString()));
    	}
    	
    	
    	// A separate if rather than else, so the two dimension names are checked independently.
    	if (breakDownDimension.equals("target")){
    		EMViewObjectImpl breakDownVO = getCGroupSummaryByTargetTypeVO1();
			applyNamedParameters(breakDownVO, startDate, endDate, level, costCenterName, targetName, targetType, parentTargetName, parentTargetType, tagItemName, tagItemStrValue, tagItemValue, targetOwner, tenantId, targetTypes);

    		String overall = "total";
    		DashboardItems overallDI = new DashboardItems(overall, SummaryHelper.getCatCbaRegionsUiModelMsg("overall"), overallCharge, currency.concat("0"), breakDownDimension);
    	    DashboardItems equalSymbol = new DashboardItems("equal", "", new Number(0), "=", breakDownDimension);
    		DashboardItems addSymbol = new DashboardItems("add", "", new Number(0), "+", breakDownDimension);
    	    dashboardItemsList.add(overallDI);
    	        		
    		breakDownVO.executeQuery();

	    	Row row = null;
	    	row = breakDownVO.first();
	    	
	    	// The "=" item is added only when at least one row exists, so an empty result leaves
	    	// just the total item.
	    	if (row != null){
	    		dashboardItemsList.add(equalSymbol);
	    	}
	    	
	    	while(row != null) {
	    		String item = (String)row.getAttribute("Targettypenlsid");
	    		Number charge = (Number)row.getAttribute("Charge");
	    		String itemNls = (String)row.getAttribute("TargetTypeDisplayNameNls");
	    		if (charge == null)
	    			charge = new Number(0);
	    		overallCharge = overallCharge.add(charge);
	    		dashboardItemsList.add(new DashboardItems(item, itemNls, charge, currency.concat(charge.toString()),breakDownDimension));
		    	row = breakDownVO.next();
		    	// A "+" is added only when another row follows; for example, three target types
		    	// give total, =, a, +, b, +, c, which is seven items.
		    	if (row != null){
		    		dashboardItemsList.add(addSymbol);
		    	}
	    	}
	    	overallDI.setCharge(overallCharge);
	    	overallDI.setFormattedDate(formattedDate);
	    	overallDI.setChargeStr(currency.concat(overallCharge.toString()));
	    }    		    	
    	    	
    	//reset filters
    	resetConsumerDetailVO1Filters();
    	return dashboardItemsList;
    }

	@Override
	public String getPlanID(String targetType, String targetName, java.sql.Date startDate, String planName) {
		if (s_log.isFinerEnabled())
			s_log.entering(ChargebackPlanAMImpl.class.getName(), "getPlanID", new Object[] {});
		
		long plan_id = -3L;
		int plan_assoc_type = 0;
		int error_code = 0;
		
		// Named notation maps procedure arguments to the positional binds :1 to :7, so the indexes
		// used with setString, setDate and registerOutParameter below must follow this order.
		String sql =  "begin EMCT_CBA_CHARGE.get_charge_plan_ID ( " +
				  "  p_target_name => :1,\n" +
				  "   p_target_type => :2,\n" +
				  "   p_date => :3,\n" +
				  "   p_plan_name => :4,\n" +
				  "   p_plan_id => :5,\n" +
				  "   p_plan_assoc_type => :6,\n" +
				  "   p_error_code => :7\n" +
				  "   ); end;";
			   
		if (s_log.isFineEnabled()) {
			s_log.fine("sql: " + sql);
			s_log.fine("targetType: " + targetType);
			s_log.fine("targetName: " + targetName);
			s_log.fine("startDate: " + startDate);
			s_log.fine("planName: " + planName);
		}
		CallableStatement stmt = null;
		
		// The date is bound with a UTC calendar, so the day sent to the procedure is taken in UTC.
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());
		try {

			stmt = this.getDBTransaction().createCallableStatement(sql, 0);
			stmt.setString(1, targetName);  // p_target_name
			stmt.setString(2, targetType);  // p_target_type
			stmt.setDate(3, startDate, cal);  // p_date
			stmt.setString(4, planName);  // p_plan_name
			stmt.registerOutParameter(5, Types.INTEGER);  // p_plan_id
			stmt.registerOutParameter(6, Types.INTEGER);  // p_plan_assoc_type
			stmt.registerOutParameter(7, Types.INTEGER);  // p_error_code
			// Output values can be read only after the statement has run.
			stmt.executeUpdate();

			if (s_log.isFineEnabled()) {
				s_log.fine("sql executed.");
			}
						
			// On success the initial -3 is overwritten; for example, a returned id of 42 is
			// returned as "42".
			plan_id = stmt.getLong(5);
			plan_assoc_type = stmt.getInt(6);
			error_code = stmt.getInt(7);

			if (s_log.isFineEnabled()) {
				s_log.fine("plan_id: " + plan_id);
				s_log.fine("plan_assoc_type: " + plan_assoc_type);
				s_log.fine("error_code: " + error_code);
			}

		} catch (Exception ex) {
			LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
			throw new EMSystemException(MessageType.ERROR, lm, null);
		} finally {
			// Closing in finally releases the statement whether the call succeeded or threw.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception ex) {
					LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
					throw new EMSystemException(MessageType.ERROR, lm, null);
				}
			}
		}
		
		if (s_log.isFinerEnabled())
			s_log.exiting(ChargebackPlanAMImpl.class.getName(), "getPlanID");
		
		return Long.toString(plan_id);
	}
	
	/**
	 * Shared binding for both breakdown view objects; positional where-clause params and applied
	 * criteria names are cleared first so nothing left from an earlier query takes part in the
	 * next one.
	 */
	private void applyNamedParameters(EMViewObjectImpl breakDownVO, Date startDate, Date endDate, String level,
			String costCenterName, String targetName, String targetType, String parentTargetName,
			String parentTargetType, String tagItemName, String tagItemStrValue, String tagItemValue,
			String targetOwner, String tenantId, Array targetTypes) {
		
		breakDownVO.setWhereClauseParams(null); 
		breakDownVO.setApplyViewCriteriaNames(null);
		
		// These fourteen names must exist as bind variables in both breakdown queries, and unlike
		// the detail view object no item, aggregation, category or GUID parameters are bound.
		breakDownVO.setNamedWhereClauseParam("p_start_date", startDate);
		breakDownVO.setNamedWhereClauseParam("p_end_date", endDate);			
		breakDownVO.setNamedWhereClauseParam("p_level_parent", level);
		breakDownVO.setNamedWhereClauseParam("p_group_name", costCenterName);	
		breakDownVO.setNamedWhereClauseParam("p_target_name", targetName);
		breakDownVO.setNamedWhereClauseParam("p_target_type", targetType);
		breakDownVO.setNamedWhereClauseParam("p_parent_target_name", parentTargetName);
		breakDownVO.setNamedWhereClauseParam("p_parent_target_type", parentTargetType);
		breakDownVO.setNamedWhereClauseParam("p_tag_item_name",tagItemName);
		breakDownVO.setNamedWhereClauseParam("p_tag_item_str_value",tagItemStrValue);
		breakDownVO.setNamedWhereClauseParam("p_tag_item_value",tagItemValue);
		breakDownVO.setNamedWhereClauseParam("p_target_owner",targetOwner);
		breakDownVO.setNamedWhereClauseParam("p_tenant_id",tenantId);
		
		breakDownVO.setNamedWhereClauseParam("p_target_types", targetTypes);
	}


	@Override
	public CbaItem loadCbaItem(Integer itemId){
		
		// Loading is delegated to DBUtil, which queries the item information view object for the
		// given item id.
		ViewObjectImpl itemQuerInfoVO = this.getItemQueryInfoVO1();
		return DBUtil.loadCbaItem(itemId, itemQuerInfoVO);
		
	}

	/**
	 * Read by the constructor and by loadDashboardItems to obtain the site currency symbol.
	 */
	public EMViewObjectImpl getCatSourceParamValueVO1() {
		return (EMViewObjectImpl)findViewObject("CatSourceParamValueVO1");
	}

	public EMViewObjectImpl getItemQueryInfoVO1() {
		return (EMViewObjectImpl)findViewObject("ItemQueryInfoVO1");
	}

}
