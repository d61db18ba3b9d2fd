package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements
		ChargebackPlanAM {
	private static Logger m_log = Logger
			.getLogger(ChargebackPlanAMImpl.class);

	private List<UniversalRate> getUniversalRates(oracle.jbo.domain.Date startDate, oracle.jbo.domain.Date endDate) {
		
		List<UniversalRate> univRates = new LinkedList<UniversalRate> ();
		
		try {
			
			oracle.jbo.domain.Date currDate=DBUtil.getCurrentUTCDomainDate(getDBTransaction());
			
			// When the requested window contains the current UTC date, rates are looked up for
			// today rather than for the window start, so an open-ended or current window shows the
			// rates in force now.
			if (startDate.dateValue().getTime() <= currDate.dateValue().getTime() &&
				(endDate == null || endDate.dateValue().getTime() >= currDate.dateValue().getTime()))
				startDate=currDate;
			
			oracle.jbo.domain.Number planVersionId=null;
			// Only versions of the plan with id 1 are searched; the first version whose date range
			// covers the start date wins, so overlapping versions resolve to whichever
			// getPlanVersions returns first.
			List<ChargePlanVersion> planVersions=getPlanVersions(new oracle.jbo.domain.Number(1L));
			for (ChargePlanVersion planVersion : planVersions) {
				if (planVersion.getStartDate().dateValue().getTime() <= startDate.dateValue().getTime() &&
					(planVersion.getEndDate() == null || planVersion.getEndDate().dateValue().getTime() >= startDate.dateValue().getTime())) {
					planVersionId=planVersion.getPlanVersionId();
					break;
				}
			}
			
			// If no version matched, planVersionId stays null and the query runs with a null bind
			// value.
			ViewObjectImpl univRateVo=getBasePlanRateList1();
			univRateVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
			univRateVo.getViewCriteriaManager().setApplyViewCriteriaName("BasePlanRateListByPlanVersionVOCriteria");
			univRateVo.executeQuery();
			Row univRateRow=univRateVo.first();
			// Item indexes are 1-based and follow the row order of the view object, not the item
			// id.
			int index=1;
			while (univRateRow != null) {
				UniversalRate univRate=new UniversalRate();
				univRate.setItemId(((oracle.jbo.domain.Number)univRateRow.getAttribute("UniversalItemId")).intValue());
				univRate.setItemName((String)univRateRow.getAttribute("UniversalItemName"));
				univRate.setItemNlsName((String)univRateRow.getAttribute("UniversalItemNameNls"));
				univRate.setItemIndex(index);
				univRate.setItemUnit((String)univRateRow.getAttribute("Unit"));
				univRate.setChargeExpression((String)univRateRow.getAttribute("ChargeExpression"));
				univRate.setRangeExpression((String)univRateRow.getAttribute("RangeExpression"));
				univRate.setFormulaType((String)univRateRow.getAttribute("FormulaType"));
				univRate.setPeakRateType((Integer)univRateRow.getAttribute("PeakRateType"));
				if (univRateRow.getAttribute("ConditionExpression") != null)
					univRate.setConditionExpression(CbaUiModelUtil.fromPersistentCPUCondition((String)univRateRow.getAttribute("ConditionExpression")));
				// A CPU rate with no stored condition is flagged as the default CPU rate.
				if (univRate.getConditionExpression() == null && univRate.getItemId() == UniversalItem.cpu.getItemId()) {
					univRate.setDefaultCPU(true);
				}
				univRate.setFormattedRate(SummaryHelper.formatRate(new Double(univRate.getRate()), false));
				univRate.setTimeUnit((String)univRateRow.getAttribute("ChargeTimeUnit"));
				univRate.setTierIndex(((BigDecimal)univRateRow.getAttribute("TierIndex")).intValue());
				univRate.setDisplayCondition(CbaUiModelUtil.getUniversalItemDisplayCnndition(univRate));
				univRate.setPeakedDisplayName(CbaUiModelUtil.getPeakedUniversalItemName(univRate));
				univRates.add(univRate);
				univRateRow=univRateVo.next();
				index++;	
			}
			
			return univRates;
		} catch (Exception ex) {
			m_log.severe("Error while reading universal rates", ex);
			LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
			throw new EMSystemException(MessageType.ERROR, lm, null);
		}
	}
	
	/**
	 * Returns the charge expression with its last four characters removed when it contains either
	 * value variable code, otherwise the expression unchanged; null when there is no expression.
	 * For example, a seven-character expression that contains one of those codes becomes its first
	 * three characters.
	 */
	private String parseRateFromChargeExpression(Row itemRow) {
		String expr=(String)itemRow.getAttribute("ChargeExpression");
		String retVal=null;
		if (expr !=null) {
			if (expr.contains(ExpVariable.Value.getCode()) ||
				expr.contains(ExpVariable.ValueCumulative.getCode())) {
				retVal=expr.substring(0, expr.length()-4);
			} else {
				retVal=expr;
			}
		}
		return retVal;
	}
	
	private String getChargeType(Row itemRow) {
		
		// dataType and itemType must be non-null; a null value throws a NullPointerException.
		String dataType=(String)itemRow.getAttribute("DataType");
		String itemType=(String)itemRow.getAttribute("ItemType");
		String expr=(String)itemRow.getAttribute("ChargeExpression");
		
		String retVal=null;
		// Fixed items, and string items sourced from config or property, are always "Flat". Number
		// items whose expression mentions the value variable are "Usage", other number items with
		// an expression are "Flat", and everything else gets null.
		if (((dataType.equalsIgnoreCase(ItemDataType.String.getCode())) &&
			 ((itemType.equalsIgnoreCase(ItemSourceType.Config.getCode())) || (itemType.equalsIgnoreCase(ItemSourceType.Property.getCode())))) ||
		     (itemType.equalsIgnoreCase(ItemSourceType.Fixed.getCode()))) {
				retVal="Flat";
		} else if (dataType.equalsIgnoreCase(ItemDataType.Number.getCode()) && expr != null) {
			if (expr.contains(ExpVariable.Value.getCode())) {
				if (itemType.equalsIgnoreCase(ItemSourceType.Config.getCode())
						|| itemType.equalsIgnoreCase(ItemSourceType.Property.getCode()) ) {
					retVal="Usage";
				} else {
					retVal="Usage";
				}
			} else {
				retVal="Flat";
			}
		}
		return retVal;
	}
	
	private String getItemName(oracle.jbo.domain.Number itemId)  {
		String name=null;
		// A null item id stands for the default entry and maps to the name "Default" without a
		// query.
		if (itemId != null) {
			ViewObjectImpl itemDefVo=getItemDef1();
			itemDefVo.setNamedWhereClauseParam("p_item_id",itemId);
			itemDefVo.getViewCriteriaManager().setApplyViewCriteriaName("ItemDefVOCriteria");
			itemDefVo.executeQuery();
			Row itemDefRow=itemDefVo.first();
			if (itemDefRow != null) {
				name=(String)itemDefRow.getAttribute("ItemName");
			}
		} else 
			name="Default";	
		return name;
	}
	
	private String getItemDisplayNLSName(oracle.jbo.domain.Number itemId)  {
		String name=null;
		if (itemId != null) {
			ViewObjectImpl itemDefVo=getItemDef1();
			itemDefVo.setNamedWhereClauseParam("p_item_id",itemId);
			itemDefVo.getViewCriteriaManager().setApplyViewCriteriaName("ItemDefVOCriteria");
			itemDefVo.executeQuery();
			Row itemDefRow=itemDefVo.first();
			if (itemDefRow != null) {
				// If building the localized label fails, the stored display name is used instead.
				try {
					name=CbaUiModelUtil.getEntityDisplayLabel((String)itemDefRow.getAttribute("ItemName"),
						   (String)itemDefRow.getAttribute("DisplayNameNlsid"),(String)itemDefRow.getAttribute("ItemDisplayName"));
				} catch (Exception e) {
					name=(String)itemDefRow.getAttribute("ItemDisplayName");
				}
		    }
		} else 
			name=SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT");
		return name;
	}

	/**
	 * Ids 1, 2 and 3 map to the CPU, memory and storage rate factor messages; any other id yields
	 * an empty string.
	 */
	private String getUniversalDisplayItemName(int itemId)  {
		if (itemId == 1)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_CPU_RATE_FACTOR");
		else if (itemId == 2)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_MEM_RATE_FACTOR");
		else if (itemId == 3)
			return SummaryHelper.getCatCbaRegionsUiModelMsg("EP_STO_RATE_FACTOR");
		
		return "";
	}
	
	private String getUniversalItemInternalName(int itemId)  {
		if (itemId == 1)
			return "CPU Usage";
		else if (itemId == 2)
			return "Memory Usage";
		else if (itemId == 3)
			return "Storage Usage";
		
		return "";
	}
	
	private String getCurrency() {
		String currency=null;
		ViewObjectImpl paramVo=getCatSourceParamValue1();
		// Clearing the applied criteria first keeps criteria left over from an earlier call from
		// being combined with this one.
		paramVo.setApplyViewCriteriaNames(null);
		paramVo.setNamedWhereClauseParam("p_parameter", "currency_unit");
		paramVo.setApplyViewCriteriaName("CurrencyValueVOCriteria");
		paramVo.executeQuery();
		Row paramRow=paramVo.first();
		if (paramRow != null) {
			// The currency is read from attribute position 1, so it depends on the column order of
			// the view object.
			currency=(String)paramRow.getAttribute(1);
		}
		return currency;
	}
	
	private Map<String,String> getTimeUnits() {
		Map<String,String> map=new LinkedHashMap<String,String>();
		// The empty key comes first so a selection list built from this map starts with a blank
		// entry; insertion order is kept by LinkedHashMap.
		map.put("","");
		ViewObjectImpl vo=getChargeTimeUnit1();
		vo.executeQuery();
		Row row=vo.first();
		while (row != null) {
			String timeUnit=(String)row.getAttribute("TimeUnit");
			String displayUnit=(String)row.getAttribute("DisplayTimeUnit");
			map.put(timeUnit,displayUnit);
			row=vo.next();
		}
		return map;
	}
	
	public List<ChargeTemplate> getChargeTemplates() {

		List<ChargeTemplate> list= new ArrayList<ChargeTemplate> ();
		
		try {
			ViewObjectImpl templateVo=getChargeTemplateUsage1();
			templateVo.executeQuery();
			Row templateRow=templateVo.first();
			// Reset for each template so a default usage mode read for one row does not carry over
			// to the next.
			int defaultUsageModeId=0;
			while (templateRow != null) {
					try {
						ChargeTemplate template=new ChargeTemplate();
					    defaultUsageModeId = 0;
					    template.setTemplateId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("TemplateId")));
						template.setTargetType((String)templateRow.getAttribute("TargetType"));
						template.setShared(((oracle.jbo.domain.Number)templateRow.getAttribute("IsShared")).intValue() == 1);
						if (templateRow.getAttribute("UsageModeId") != null) 
							template.setUsageModeId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("UsageModeId")));
						if (templateRow.getAttribute("UptimeItemId") != null) 
							template.setUptimeItemId(new oracle.jbo.domain.Number((BigDecimal)templateRow.getAttribute("UptimeItemId")));		
						template.setUsageModeNlsName(CbaUiModelUtil.getEntityDisplayLabel(template.getTargetType(), (String)templateRow.getAttribute("DisplayNameNlsid"),(String)templateRow.getAttribute("DisplayName1")));
						template.setTemplateName((String)templateRow.getAttribute("TemplateName"));
						template.setTargetType((String)templateRow.getAttribute("TargetType"));
						template.setEntityTypeNlsName(CbaUiModelUtil.getEntityTypeDisplayName(template.getTargetType(), (String)templateRow.getAttribute("TypeDisplayName")));
						if (templateRow.getAttribute("DefaultUsageModeId") != null)
							defaultUsageModeId = ((BigDecimal)templateRow.getAttribute("DefaultUsageModeId")).intValue();
						// The usage mode name is appended in parentheses only when the template
						// has a usage mode, that mode is not the default one, and a localized name
						// exists.
						if (template.getUsageModeId() == null || template.getUsageModeId().intValue() == defaultUsageModeId || template.getUsageModeNlsName() == null)
							template.setTemplateUiDisplayName(template.getEntityTypeNlsName());
						else
							template.setTemplateUiDisplayName(template.getEntityTypeNlsName() + " (" + template.getUsageModeNlsName() + ")");
						//creating one and only 1 item set in charge template
						ChargeItemSet itemSet=new ChargeItemSet();
						itemSet.setItemSetName(SummaryHelper.getCatCbaRegionsUiModelMsg("EP_DEFAULT"));
						itemSet.setUptimeItemId(template.getUptimeItemId());
						itemSet.setUsageModeId(template.getUsageModeId());
						
						template.addItemSet(itemSet);
										
						EMViewObjectImpl itemVo=getChargeTemplateItem1();
						// Clearing the criteria is needed because the same view object is later
						// switched to ItemsetConditionCriteria for the previous template.
						itemVo.setApplyViewCriteriaNames(null);
						itemVo.setApplyViewCriteriaName("UniversalAssocTemplateItemCriteria");
						itemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
						itemVo.executeQuery();
						Row itemRow=itemVo.first();
						
						Boolean itemSetConditionSupported=false;
						while (itemRow != null) {
							ChargeItem item=new ChargeItem();
							item.setItemId(((BigDecimal)itemRow.getAttribute("ItemId")).intValue());
							item.setItemName((String)itemRow.getAttribute("ItemName"));
							item.setItemDisplayName(((String)itemRow.getAttribute("ItemDisplayNlsName")));
							item.setItemUnit(((String)itemRow.getAttribute("Unit")));
							item.setItemType((String)itemRow.getAttribute("ItemType"));
							item.setAvailabilityStatus(new oracle.jbo.domain.Number((BigDecimal)itemRow.getAttribute("AvailabilityStatus")));
							item.setUserDefined(itemRow.getAttribute("IsUserDefined") != null ? 
									((Integer)itemRow.getAttribute("IsUserDefined")).intValue() == 1 : false);
							item.setCanItemSetCondition(itemRow.getAttribute("CanItemsetCondition") != null ? 
								((Integer)itemRow.getAttribute("CanItemsetCondition")).intValue() == 1 : false);
							if (item.isCanItemSetCondition())
								itemSetConditionSupported=true;
							// Items tied to a universal item take the fixed internal and display
							// names for that universal id and a charge expression of "1.00".
							BigDecimal univItemId=(BigDecimal)itemRow.getAttribute("AssocUniversalItemId");
							if (univItemId != null) {
								item.setUniversal(true);
								item.setAssocUniversalItemId(univItemId.intValue());
								item.setItemName(getUniversalItemInternalName(univItemId.intValue()));
								item.setItemDisplayName(getUniversalDisplayItemName(univItemId.intValue()));	
								item.setChargeExpression("1.00");
							}
							itemSet.addItem(item);
							itemRow=itemVo.next();
						}
						list.add(template);
						// When no item allowed an item set condition, a second query decides it:
						// any row under ItemsetConditionCriteria makes the condition applicable.
						if (!itemSetConditionSupported) {
							itemVo.setApplyViewCriteriaNames(null);
							itemVo.setApplyViewCriteriaName("ItemsetConditionCriteria");
							itemVo.setNamedWhereClauseParam("p_template_id", template.getTemplateId());
							itemVo.executeQuery();
							if (itemVo.hasNext())
								itemSetConditionSupported=true;
						}
						template.setItemSetConditionApplicable(itemSetConditionSupported);
						templateRow=templateVo.next();
					} catch (Exception ex) {
						m_log.severe("Error while loading charge templates",ex);
						templateRow=templateVo.next();
					}
			}
			
			// Sorting relies on the natural ordering of ChargeTemplate.
			Collections.sort(list);
			
		} catch (Exception ex) {
			m_log.severe("Error while loading charge templates",ex);
		}
		
		return list;
	}
	
	@Override
	public boolean checkIfPlanNameExists(String planName) {
		ViewObjectImpl planVo= getChargePlan1();
		planVo.setNamedWhereClauseParam("p_plan_name", planName);
		planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByNameVOCriteria");
		planVo.executeQuery();
		boolean planExists=planVo.first() != null;
		return planExists;
	}
	
	private void updatePlanDateChanges(ChargePlan plan) {
		
		ViewObjectImpl planVersionVo=getChargePlanVersion1();
		planVersionVo.setNamedWhereClauseParam("p_plan_id", plan.getPlanId());
		planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
		planVersionVo.executeQuery();
		
		// Only versions that already have an id and are marked modified get their end date, update
		// time and user rewritten; the first matching row wins.
		for (ChargePlanVersion planVersion: plan.getPlanVersions()) {
			if (planVersion.getPlanVersionId() != null &&
				planVersion.isModified()) {
				Row planVersionRow=planVersionVo.first();
				while (planVersionRow != null) {
					oracle.jbo.domain.Number pvId=(oracle.jbo.domain.Number)planVersionRow.getAttribute("PlanVersionId");
					if (pvId.longValue() == planVersion.getPlanVersionId().longValue()) {
						planVersionRow.setAttribute("EndDate", calcEndDate(planVersion.getEndDate()));
						planVersionRow.setAttribute("UpdatedDate",DBUtil.getCurrentUTCDomainDate(getDBTransaction()));
						planVersionRow.setAttribute("UpdatedBy", plan.getUser());
						break;
					}
					planVersionRow=planVersionVo.next();
				}
			}
		}
		
	}
	
	/**
	 * The displayed end date is inclusive, so one day (86,400,000 ms) is added before storing; a
	 * display end date at midnight on day D is stored as midnight on D+1. Null means no end date.
	 */
	private oracle.jbo.domain.Date calcEndDate(oracle.jbo.domain.Date displayEndDate) {
		if (displayEndDate == null)
			return null;
		else
			return new oracle.jbo.domain.Date(new java.sql.Date(
					displayEndDate.dateValue().getTime() + 1000L * 60L * 60L * 24L));
	}
	
	@Override
	public ChargePlan savePlan(ChargePlan plan) {
		
		boolean success=false;
		
		try {
			
			oracle.jbo.domain.Date currDate=DBUtil.getCurrentUTCDomainDate(getDBTransaction());
			
			// A plan without an id is new: it gets an id from the plan sequence and is inserted as
			// a non-base plan.
			if (plan.getPlanId() == null) {
				plan.setPlanId(getSequence("EMCT_CBA_PLAN_SEQ"));
				ViewObjectImpl planVo=getChargePlan1();		
				planVo.executeQuery();
				Row planRow=planVo.createRow();
				planRow.setAttribute("PlanId", plan.getPlanId());
				planRow.setAttribute("PlanName", plan.getPlanName());
				planRow.setAttribute("IsBasePlan", 0);
				planRow.setAttribute("CreatedDate", currDate);
				planRow.setAttribute("CreatedBy", plan.getUser());
				planVo.insertRowAtRangeIndex(0, planRow);
			}
			
			oracle.jbo.domain.Number planVersionId=plan.getPlanVersionId();
			
			ViewObjectImpl planVersionVo=null;
			
			// Date changes on existing versions are applied before the current version is updated
			// or inserted, so they go into the same commit.
			updatePlanDateChanges(plan);
				
			planVersionVo=getChargePlanVersion1();
			if (planVersionId != null) {
				// update 
				planVersionVo.setNamedWhereClauseParam("p_plan_id", plan.getPlanId());
				planVersionVo.getViewCriteriaManager().setApplyViewCriteriaName("ChargePlanVersionVOCriteria");
				planVersionVo.executeQuery();
				Row planVersionRow=planVersionVo.first();
				while (planVersionRow != null) {
					oracle.jbo.domain.Number pvId=(oracle.jbo.domain.Number)planVersionRow.getAttribute("PlanVersionId");
					if (pvId.longValue() == plan.getPlanVersionId().longValue()) {
						planVersionRow.setAttribute("UpdatedDate",DBUtil.getCurrentUTCDomainDate(getDBTransaction()));
						planVersionRow.setAttribute("UpdatedBy", plan.getUser());
						// A missing peak hour set defaults to id 1.
						planVersionRow.setAttribute("PeakHourSetId", plan.getPeakHourSetId() == null ? 1 : plan.getPeakHourSetId().intValue());
						break;
					}
					planVersionRow=planVersionVo.next();
				}
			} else {
				// insert new plan version
				planVersionId=getSequence("EMCT_CBA_PLAN_VER_SEQ");
				Row planVersionRow=planVersionVo.createRow();
				planVersionRow.setAttribute("PlanId", plan.getPlanId());
				planVersionRow.setAttribute("StartDate", plan.getStartDate());
				planVersionRow.setAttribute("EndDate", calcEndDate(plan.getEndDate()));
				planVersionRow.setAttribute("PlanVersionId", planVersionId);
				planVersionRow.setAttribute("UpdatedDate",currDate);
				planVersionRow.setAttribute("UpdatedBy", plan.getUser());
				planVersionRow.setAttribute("PeakHourSetId", plan.getPeakHourSetId() == null ? 1 : plan.getPeakHourSetId().intValue());
                planVersionVo.insertRow(planVersionRow);
			}
			plan.setPlanVersionId(planVersionId);
			
			// Universal plans store universal rates, other plans store extended charge items, both
			// under the version id set just above.
			if (plan.isUniversal()) {
				saveUniversalRates(plan, planVersionId);
			} else {
				saveExtendedChargeItems(plan, planVersionId);
			}
						
			// All inserts and updates above are committed together; if anything fails, the finally
			// block rolls back the whole transaction.
			getDBTransaction().commit();
			success=true;
		} catch (Exception ex) {
			m_log.severe("Error while saving charge plan",ex);
			LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
			throw new EMSystemException(MessageType.ERROR, lm, null);
		} finally {
			if (!success)
				getDBTransaction().rollback();
		}
		return plan;
	}
	
	private void removeUniversalRates(oracle.jbo.domain.Number planVersionId) {
		ViewObjectImpl univRateVo=getBasePlanRateList1();
		univRateVo.setNamedWhereClauseParam("p_plan_version_id", planVersionId);
		univRateVo.getViewCriteriaManager().setApplyViewCriteriaName("BasePlanRateListByPlanVersionVOCriteria");
		univRateVo.executeQuery();
		Row univRateRow=univRateVo.first();
		// Every rate row for the given version is removed; with a null version id the result
		// depends on how the criteria treat a null bind value.
		while (univRateRow != null) {
			univRateRow.remove();		
			univRateRow=univRateVo.next();
		}
	}	
}
