package oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.server.SequenceImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.cat.regions.uimodel.DBUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.applicationModule.common.ChargebackPlanAM;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlanVersion;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.PlanView;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;

public class ChargebackPlanAMImpl extends EMApplicationModuleImpl implements ChargebackPlanAM {
  private static Logger m_log = Logger.getLogger(ChargebackPlanAMImpl.class);

  public List<ChargePlanNode> loadPlanTree(PlanView view) {
    Map<oracle.jbo.domain.Number, ChargePlanNode> planNodes = new LinkedHashMap<oracle.jbo.domain.Number, ChargePlanNode>();
    Map<oracle.jbo.domain.Number, ChargePlanNode> versionNodes = new LinkedHashMap<oracle.jbo.domain.Number, ChargePlanNode>();
    try {
      oracle.jbo.domain.Date currDate = DBUtil.getCurrentUTCDomainDate(this
          .getDBTransaction());
      ViewObjectImpl vo = this.getPlanHierarchy1();
      // Earlier where-clause params and view criteria are cleared so a previous query on this
      // shared view object does not filter the tree.
      vo.setWhereClauseParams(null);
      vo.setApplyViewCriteriaNames(null);
      // Only an explicit ActiveAndHistory view includes history. A null view loads active plans
      // only.
      vo.setNamedWhereClauseParam("p_active_ind", (view != null && view.equals(PlanView.ActiveAndHistory))?"All":"Active");
      vo.executeQuery();
      for(Row row = vo.first(); row != null; row = vo.next()) {
        oracle.jbo.domain.Number planId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("PlanId"));
        String planName = (String) row.getAttribute("PlanName");
        oracle.jbo.domain.Number planVersionId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("PlanVersionId"));
        oracle.jbo.domain.Date startDate = new oracle.jbo.domain.Date((java.sql.Date) row.getAttribute("StartDate"));
        oracle.jbo.domain.Date endDate = null;
        if(row.getAttribute("EndDate") != null) {
          endDate = new oracle.jbo.domain.Date((java.sql.Date) row.getAttribute("EndDate"));
        }
        String startDateStr = (String) row.getAttribute("StartDateStr");
        String endDateStr = (String) row.getAttribute("EndDateStr");
        oracle.jbo.domain.Number templateId = null;
        String templateUiName = null;
        // These defaults are reset for every row so values from a previous row cannot leak into
        // the next template.
        oracle.jbo.domain.Number defaultUsageModeId = new oracle.jbo.domain.Number(0);
        oracle.jbo.domain.Number usageModeId = new oracle.jbo.domain.Number(0);
        String usageModeNlsName = "";
        boolean isShared = false;

        // Template fields are read only when the row carries a template. A version with no
        // templates still produces a version node with no children.
        if(row.getAttribute("ChargeTemplateId") != null) {
          templateId = new oracle.jbo.domain.Number((BigDecimal) row.getAttribute("ChargeTemplateId"));
          templateUiName = (String) row.getAttribute("TargetTypeDisplayName");
          if(row.getAttribute("IsShared") != null) {
            isShared = (((Integer)row.getAttribute("IsShared")).intValue() == 1);
          }
        }

        // The query returns one row per template of a version, so plan and version nodes are
        // reused across rows. The LinkedHashMaps keep the query's row order, which becomes the
        // order of the returned plans and versions.
        ChargePlanNode planNode = planNodes.get(planId);
        if(planNode == null) {
          planNode = new ChargePlanNode();
          planNode.setId(planId);
          // Plan ID 1 is the universal plan. It shows a localized name instead of the stored one,
          // and its versions get the universal version type.
          if(planId.longValue() == 1) {
            planNode.setDisplayName(SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME"));
            planNode.setType(ChargePlanNode.NodeType.UniversalPlan);
          } else {
            planNode.setDisplayName(planName);
            planNode.setType(ChargePlanNode.NodeType.Plan);
          }
          planNodes.put(planId, planNode);
        }
        ChargePlanNode versionNode = versionNodes.get(planVersionId);
        if(versionNode == null) {
          // A version node is created once per PlanVersionId; later rows for the same version only
          // add template children to it.
          versionNode = new ChargePlanNode();
          versionNode.setId(planVersionId);
          versionNode.setDisplayName(startDateStr + " - " + endDateStr);
          versionNode.setType((planId.longValue() == 1)? ChargePlanNode.NodeType.UniversalPlanVersion:ChargePlanNode.NodeType.PlanVersion);
          versionNode.setVersionType(getPlanVersionType(currDate, startDate, endDate));
          versionNode.setParentNode(planNode);
          planNode.getChildNodes().add(versionNode);
          versionNodes.put(planVersionId, versionNode);
        }

        if(row.getAttribute("UsageModeId") != null) {
          usageModeId =
            new oracle.jbo.domain.Number(
                    ((BigDecimal)row.getAttribute("UsageModeId")));
        }
        usageModeNlsName = (String)row.getAttribute("UsageModeDisplayNlsName");

        if(row.getAttribute("DefaultUsageModeId") != null) {
          defaultUsageModeId =
            new oracle.jbo.domain.Number(((BigDecimal)
                                                        row.getAttribute("DefaultUsageModeId")));
        }

        if(templateId != null) {
          ChargePlanNode templateNode = new ChargePlanNode();
          templateNode.setId(templateId);
          // The usage mode is appended only when it differs from the template's default. For
          // example, default 2 and mode 3 show as "Name (mode)", while default 2 and mode 2 show
          // as "Name". Both IDs start at 0, so a row with neither set also shows the bare name.
          if (defaultUsageModeId != null && defaultUsageModeId.intValue() == usageModeId.intValue()) {
            templateNode.setDisplayName(templateUiName);
          } else {
            templateNode.setDisplayName(templateUiName + " (" +  usageModeNlsName + ")");
          }
          templateNode.setType(ChargePlanNode.NodeType.Template);
          templateNode.setParentNode(versionNode);
          versionNode.getChildNodes().add(templateNode);
        }
      }
      // Templates are sorted case-insensitively by display name within each version. Plans and
      // versions keep query order.
      for(ChargePlanNode versionNode : versionNodes.values()) {
        Collections.sort(versionNode.getChildNodes(), new Comparator<ChargePlanNode>() {
          @Override
          public int compare(ChargePlanNode n1, ChargePlanNode n2) {
            // A null display name sorts before any named node.
            if(n1.getDisplayName() == null) {
              return -1;
            }
            if(n2.getDisplayName() == null) {
              return 1;
            }
            return n1.getDisplayName().compareToIgnoreCase(n2.getDisplayName());
          }
        });
      }
    } catch(Exception ex) {
      m_log.severe("Error while loading charge plan tree", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    return new LinkedList<ChargePlanNode>(planNodes.values());
  }

  /**
   * Returns null when no version of the plan has the Current type.
   */
  private oracle.jbo.domain.Number getPlanCurrentVersion(oracle.jbo.domain.Number planId) throws
    SQLException {
    oracle.jbo.domain.Number planVersionId = null;
    List<ChargePlanVersion> planVersions = getPlanVersions(planId);
    for(ChargePlanVersion planVersion : planVersions) {
      if(planVersion.getType().equals(ChargePlanVersion.VersionType.Current)) {
        planVersionId = planVersion.getPlanVersionId();
        break;
      }
    }
    return planVersionId;
  }

  /**
   * Collects the universal items associated with the items of the given template. It uses a set,
   * so an item referenced by several template items appears once.
   */
  private Set<UniversalItem> baseRatesApplicable(BigDecimal templateId){
      Set<UniversalItem> retVal = new HashSet<UniversalItem>();
        EMViewObjectImpl templateItemsVO = this.getChargeTemplateItem1();
        templateItemsVO.setApplyViewCriteriaNames(null);
        // The template ID must be bound before the criteria is applied and the query runs.
        // Otherwise the iterator walks the rows of the previous template.
        templateItemsVO.setNamedWhereClauseParam("p_template_id", templateId);
        templateItemsVO.setApplyViewCriteriaName("UniversalAssocTemplateItemCriteria");
        templateItemsVO.executeQuery();
        RowSetIterator rowsetIter =
          templateItemsVO.createRowSetIterator(null);
        Row r = null;
        while (rowsetIter.hasNext()) {
          r = rowsetIter.next();
          BigDecimal tid = (BigDecimal) r.getAttribute("AssocUniversalItemId");
          // The cast to BigDecimal assumes AssocUniversalItemId is never null for rows matched by
          // this criteria.
          retVal.add(UniversalItem.getByItemId(tid.intValue()));
        }
        // The iterator is created separately from the default row set, so it must be closed here
        // to release it.
        rowsetIter.closeRowSetIterator();
    return retVal;
  }


  public oracle.jbo.domain.Number getSequence(String seq) {
    try {
    oracle.jbo.domain.Number retVal = new oracle.jbo.domain.Number("0");
    }catch (SQLException e) {
      LocalizedMessage lm = new LocalizedMessage(e.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    // Each call draws the next value from the named database sequence through the current
    // transaction.
    SequenceImpl s = new SequenceImpl(seq, this.getDBTransaction());
    oracle.jbo.domain.Number retVal =  (oracle.jbo.domain.Number)s.getSequenceNumber();
    return retVal;
  }

  @Override
  public oracle.jbo.domain.Date getStartDate() {
    EMViewObjectImpl periodVO = this.getChargePeriod1();
    periodVO.executeQuery();
    // Assumes the charge period view always returns a row. An empty result makes periodRow null
    // and the next line throws.
    Row periodRow = periodVO.first();
    oracle.jbo.domain.Date periodStartDate =
      (oracle.jbo.domain.Date)periodRow.getAttribute("StartDate");
    return periodStartDate;
  }

  @Override
  public oracle.jbo.domain.Date getEndDate() {
    EMViewObjectImpl periodVO = this.getChargePeriod1();
    periodVO.executeQuery();
    Row periodRow = periodVO.first();
    oracle.jbo.domain.Date periodEndDate =
      (oracle.jbo.domain.Date)periodRow.getAttribute("EndDateMinusOne");
    return periodEndDate;
  }

  /**
   * Builds the ChargePlan for the plan editor from the given parameters.
   * If "CreatePlan" is true a new plan is created; otherwise the plan given by
   * "PlanId" and "PlanVersionId" is loaded. With "CreateNewVersion" set, the
   * loaded version is turned into a new version using "StartDate" and "EndDate".
   * "EMUser" is set as the plan's user.
   */
  @Override
  public ChargePlan initPlanEditor(Map paramMap) {
    ChargePlan plan = null;
    try {
      // A null map yields a null plan rather than an error.
      if (paramMap == null) {
        return null;
      }
      boolean createPlan = false;
      oracle.jbo.domain.Number planId = null;
      String planName = null;
      oracle.jbo.domain.Number planVersionId = null;

      boolean createNewVersion = false;
      oracle.jbo.domain.Date startDate = null;
      oracle.jbo.domain.Date endDate = null;
      String user = null;

      // A missing CreatePlan or CreateNewVersion flag counts as false.
      if (paramMap.get("CreatePlan") != null) {
          createPlan = ((Boolean)paramMap.get("CreatePlan")).booleanValue();
      }
        planId = (oracle.jbo.domain.Number)paramMap.get("PlanId");
        planName = (String)paramMap.get("PlanName");
        planVersionId = (oracle.jbo.domain.Number)paramMap.get("PlanVersionId");

        if (paramMap.get("CreateNewVersion") != null) {
            createNewVersion = ((Boolean)paramMap.get("CreateNewVersion")).booleanValue();
          }
        startDate = (oracle.jbo.domain.Date)paramMap.get("StartDate");
        endDate = (oracle.jbo.domain.Date)paramMap.get("EndDate");
        user = (String)paramMap.get("EMUser");

        if(createPlan) {
            plan = new ChargePlan();
            // A new plan starts on the current reporting-cycle start. Universal rates are loaded
            // from that date with no end date.
            plan.setReportCycleStartDate(getStartDate());
            plan.setStartDate(plan.getReportCycleStartDate());
            plan.setCurrency(getCurrency());
            plan.setTimeUnits(getTimeUnits());
            plan.setUniversalRates(getUniversalRates(plan.getStartDate(), null));
            plan.setPeakHourSetList(this.getPeakHourSetList());
        } else {
            plan = loadPlan(planId, planVersionId);
            // When a new version is to be created from the given version, clear the
            // plan version ID and use the passed start/end dates instead.
            if(plan != null && planVersionId != null &&
                createNewVersion) {
                // The new version keeps the loaded version's content but drops its ID, so saving
                // it creates a version instead of overwriting one. If the ID is not among the
                // plan's versions, the dates are left as loaded.
                for(ChargePlanVersion planVersion : plan.getPlanVersions()) {
                    if(planVersion.getPlanVersionId().longValue() ==
                        planVersionId.longValue()) {
                        plan.setPlanVersionId(null);
                        plan.setStartDate(startDate);
                        plan.setEndDate(endDate);
                        break;
                    }
                }
                // Refresh universal rates if it is not the universal plan.
                if(!plan.isUniversal()) {
                    plan.setUniversalRates(getUniversalRates(plan.getStartDate(),
                                                             plan.getEndDate()));
                }
            }
        }
      // The user is set last so it overrides the last updater copied from the loaded version.
      if (plan != null) {
        plan.setUser(user);
      }
      return plan;
    } catch(Exception ex) {
      m_log.severe("Error while initializing plan editor", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
  }

  /**
   * Looks up the ID of the plan with the given name.
   * @param  planName
   * @return plan ID, or null if no such plan is found
   */
  private oracle.jbo.domain.Number getPlanId(String planName) {
    if (planName == null) {
      return null;
    }
    oracle.jbo.domain.Number planId = null;
    //execute PlanVO and get the plan Id
    ViewObjectImpl planVo = this.getChargePlan1();
    planVo.setNamedWhereClauseParam("p_plan_name", planName);
    // The name parameter and criteria are applied to the shared ChargePlan1 view object. The ID
    // lookup below replaces them with its own criteria.
    planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByNameVOCriteria");
    planVo.executeQuery();
    Row planRow = planVo.first();
    if (planRow != null) {
       planId = (oracle.jbo.domain.Number)planRow.getAttribute("PlanId");
    }
    return planId;
  }

  /**
   * This procedure is exactly opposite of getPlanId.
   * @param planId
   * @return planName
   */
  private String getPlanName(oracle.jbo.domain.Number planId) {
      if (planId == null) {
          return null;
      }
      String planName = null;
      //execute PlanVO and get the plan name
      ViewObjectImpl planVo = this.getChargePlan1();
      planVo.setNamedWhereClauseParam("p_plan_id", planId);
      planVo.getViewCriteriaManager().setApplyViewCriteriaName("PlanByIdVOCriteria");
      planVo.executeQuery();
      Row planRow = planVo.first();
      if (planRow != null) {
          planName = (String)planRow.getAttribute("PlanName");
          // Plan 1 reports the localized universal plan name, matching the name shown in the plan
          // tree.
          if (planId.longValue() == 1) {
              planName = SummaryHelper.getCatCbaRegionsUiModelMsg("BP_PLAN_NAME");
          }
      }
      return planName;
  }

  /**
   * Load charge plan intricacies referenced by the plan ID and version ID.
   * If plan version ID passed is null, load the first listed version
   * referenced by the plan ID.
   * @param planId
   * @param planVersionId
   * @return ChargePlan
   */
  @Override
  public ChargePlan loadPlan(oracle.jbo.domain.Number planId, oracle.jbo.domain.Number planVersionId) {
      ChargePlan plan = new ChargePlan();
      String planName = getPlanName(planId);
      // An unknown plan ID yields null instead of an empty plan.
      if (planName == null) {
          return null;
      }
      plan = loadPlan(planId, planName, planVersionId);
      return plan;
  }

  /**
   * Load intricacies of plan referenced by the name. The first listed
   * version of the plan is loaded.
   * @param planName
   * @return ChargePlan
   */
  public ChargePlan loadFirstPlanVersion(String planName) {
    ChargePlan plan = new ChargePlan();
    oracle.jbo.domain.Number planId = getPlanId(planName);
    if (planId == null) {
      return null;
    }
    plan = loadPlan(planId, planName, null);
    return plan;
  }

  /**
   * Loads the plan with the given version. A null or unknown version ID
   * falls back to the first listed version of the plan.
   * @param planId
   * @param planName
   * @param planVersionId
   */
  private ChargePlan loadPlan(oracle.jbo.domain.Number planId, String planName,oracle.jbo.domain.Number planVersionId) {
    ChargePlan plan = new ChargePlan();
    try {
      plan.setPlanId(planId);
      plan.setPlanName(planName);
      plan.setReportCycleStartDate(getStartDate());
      plan.setCurrency(getCurrency());
      plan.setTimeUnits(this.getTimeUnits());
      List<ChargePlanVersion> planVersions = getPlanVersions(plan.getPlanId());
      plan.setPlanVersions(planVersions);
      // An ID that is not among the plan's versions is treated like null, so the first listed
      // version is used.
      if(planVersionId != null && !isValidPlanVersion(planVersions, planVersionId)) {
        planVersionId = null;
      }
      if(planVersionId == null && planVersions.size() > 0) {
        planVersionId = planVersions.get(0).getPlanVersionId();
      }
      // A plan with no versions is returned with only its header fields, with no rates, templates
      // or peak-hour sets.
      if (planVersionId != null) {
          for(ChargePlanVersion planVersion : planVersions) {
              if(planVersion.getPlanVersionId().longValue() == planVersionId.longValue())
              {
                  plan.setPlanVersionId(planVersionId);
                  plan.setStartDate(planVersion.getStartDate());
                  plan.setEndDate(planVersion.getEndDate());
                  plan.setUser(planVersion.getUpdatedBy());
                  plan.setPeakHourSetId(planVersion.getPeakHourSetId());
                  break;
              }
          }
          plan.setUniversalRates(getUniversalRates(plan.getStartDate(), plan.getEndDate()));
          // Templates are loaded only for non-universal plans. The universal plan carries just its
          // universal rates.
          if(!plan.isUniversal()) {
              plan.setTemplates(getExtendedChargeItems(planVersionId));
          }
          plan.setPeakHourSetList(this.getPeakHourSetList());
      }
    } catch(Exception ex) {
      m_log.severe("Error while loading charge plan", ex);
      LocalizedMessage lm = new LocalizedMessage(ex.getMessage());
      throw new EMSystemException(MessageType.ERROR, lm, null);
    }
    return plan;
  }

  private boolean isValidPlanVersion(List<ChargePlanVersion> planVersions,
      oracle.jbo.domain.Number planVersionId) {
    boolean valid = false;
    for(ChargePlanVersion planVersion: planVersions) {
      // IDs are compared by long value because Number.equals may differ for the same value stored
      // at another scale.
      if(planVersion.getPlanVersionId().longValue() ==
         planVersionId.longValue()) {
        valid = true;
        break;
      }
    }
    return valid;
  }
}
