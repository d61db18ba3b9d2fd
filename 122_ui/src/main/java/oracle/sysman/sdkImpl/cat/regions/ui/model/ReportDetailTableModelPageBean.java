/*
 * Holds the state of the CBA report detail table as a page bean: the dimension that rows are
 * aggregated by, which columns and actions are shown or enabled, the clicked item, and the inputs
 * of the charge adjustment popup. Every member is a plain getter or setter over its own field,
 * except getCurrency, which asks SummaryHelper on each call instead of storing a value. Fields
 * start at defaults that the view reads until a caller overrides them.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AdjustmentEntity;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;

/**
 * Bean for CBA report detail table.
 */
public class ReportDetailTableModelPageBean {
 
  private String param;
  
  private String specAckText;
  
  private String reportCategory;
  
  /**
   * The cost center and target type columns start shown, and callers clear these flags to hide
   * them.
   */
  private boolean showCostCenter = true;
 
  private boolean showTargetType = true;
 
  // the aggregated dimension, e.g. target, dbmetric ... ,etc
  private String dimensionValue = "target";

  // the default aggregated dimension of report
  private String defaultAggregatedDimension = "target";

  // the aggregated dimension
  private String aggregatedDimension = getDefaultAggregatedDimension();
  
  private String memo;
  
  private String adjustedCharge;
  
  /**
   * Usage detail starts hidden, and the hourly detail, charge adjustment and plan actions below
   * start disabled, so each one must be switched on before the view offers it.
   */
  private boolean showUsageDetail = false;
  
  private boolean disableHourlyDetail = true;
  
  private boolean disableAdjustCharge = true;
  
  private boolean disablePlan = true;
  
  /**
   * Starts false until setSSAPortal is called.
   */
  private boolean SSAPortal;
  
  private String uptimeAdjusted;
  
  private String chargePlanId;
  
  /** the definition of the clicked item */
  private CbaItem clickedItemDef;

  private BigDecimal clickedItemId;
  
  /**
   * Starts as an empty list so a new bean can be read without a null check; setAdjustmentEntities
   * replaces the reference with whatever list it is given, null included.
   */
  private List<AdjustmentEntity> adjustmentEntities = new ArrayList<AdjustmentEntity>();
  
  /**
   * Starts as an empty string rather than null.
   */
  private String adjustPopupHeader = "";
 
  public String getParam() {
    return param;
  }

  public void setShowCostCenter(boolean showCostCenter) {
    this.showCostCenter = showCostCenter;
  }

  public boolean getShowCostCenter() {
    return showCostCenter;
  }

  public void setShowTargetType(boolean showTargetType) {
    this.showTargetType = showTargetType;
  }

  public boolean getShowTargetType() {
    return showTargetType;
  }
  
  public void setParam(String paramval) {
    param = paramval;
  }
  
  /**
   * Not backed by a field: each call fetches the currency from SummaryHelper, so nothing is cached
   * in this bean.
   */
  public String getCurrency() {
    return SummaryHelper.getCurrency();
  }

  public String getSpecAckText() {
    return specAckText;
  }

  public String getReportCategory() {
    return reportCategory;
  }

  public void setReportCategory(String reportCategory) {
    this.reportCategory = reportCategory;
  }

  public void setSpecAckText(String specAckText) {
    this.specAckText = specAckText;
  }

  public String getAggregatedDimension() {
    return aggregatedDimension;
  }

  public void setAggregatedDimension(String aggregatedDimension) {
    this.aggregatedDimension = aggregatedDimension;
  }

  /**
   * The aggregatedDimension field initializer calls this method, and it runs after
   * defaultAggregatedDimension has been set to "target", so every new bean starts with
   * aggregatedDimension "target". Later calls to setDefaultAggregatedDimension do not change
   * aggregatedDimension.
   */
  public String getDefaultAggregatedDimension() {
    return defaultAggregatedDimension;
  }

  public void setDefaultAggregatedDimension(String defaultAggregatedDimension) {
    this.defaultAggregatedDimension = defaultAggregatedDimension;
  }

  public void setDimensionValue(String dimensionValue) {
    this.dimensionValue = dimensionValue;
  }

  public String getDimensionValue() {
    return dimensionValue;
  }
  
  public void setClickedItemDef(CbaItem clickedItemDef) {
    this.clickedItemDef = clickedItemDef;
  }

  public CbaItem getClickedItemDef() {
    return clickedItemDef;
  }

  /**
   * Stored separately from clickedItemDef, and neither setter checks that the two describe the
   * same item.
   */
  public void setClickedItemId(BigDecimal clickedItemId) {
    this.clickedItemId = clickedItemId;
  }

  public BigDecimal getClickedItemId() {
    return clickedItemId;
  }

  public void setDisableHourlyDetail(boolean disableHourlyDetail) {
    this.disableHourlyDetail = disableHourlyDetail;
  }

  public boolean isDisableHourlyDetail() {
    return disableHourlyDetail;
  }
  
  public void setShowUsageDetail(boolean showUsageDetail) {
    this.showUsageDetail = showUsageDetail;
  }

  public boolean isShowUsageDetail() {
    return showUsageDetail;
  }
  
  public void setUptimeAdjusted(String uptimeAdjusted) {
    this.uptimeAdjusted = uptimeAdjusted;
  }

  public String getUptimeAdjusted() {
    return uptimeAdjusted;
  }
  
  public void setMemo(String memo) {
    this.memo = memo;
  }

  public String getMemo() {
    return memo;
  }
  
  public void setAdjustedCharge(String adjustedCharge) {
    this.adjustedCharge = adjustedCharge;
  }

  public String getAdjustedCharge() {
    return adjustedCharge;
  }
  
  public void setDisableAdjustCharge(boolean adjustCharge) {
    this.disableAdjustCharge = adjustCharge;
  }

  public boolean isDisableAdjustCharge() {
    return disableAdjustCharge;
  }

  public void setAdjustmentEntities(List<AdjustmentEntity> adjustmentEntities) {
    this.adjustmentEntities = adjustmentEntities;
  }

  public List<AdjustmentEntity> getAdjustmentEntities() {
    return adjustmentEntities;
  }

  public void setAdjustPopupHeader(String adjustPopupHeader) {
    this.adjustPopupHeader = adjustPopupHeader;
  }

  public String getAdjustPopupHeader() {
    return adjustPopupHeader;
  }
  
  public void setSSAPortal(boolean isSSAPortal) {
    SSAPortal = isSSAPortal;
  }

  public boolean isSSAPortal() {
    return SSAPortal;
  }
  
  public void setChargePlanId(String chargePlanId) {
    this.chargePlanId = chargePlanId;
  }

  public String getChargePlanId() {
    return chargePlanId;
  }

  public void setDisablePlan(boolean disablePlan) {
    this.disablePlan = disablePlan;
  }

  public boolean isDisablePlan() {
    return disablePlan;
  }
}
