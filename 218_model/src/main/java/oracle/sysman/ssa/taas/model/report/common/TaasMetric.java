/*
 * Plain bean holding one trial metric as read from a trial metrics summary row and filled by
 * TaasMetricManager.loadTaasMetric. It carries the trial and target identifiers, the metric column
 * id and label with its NLS id, and a localized label.
 */
package oracle.sysman.ssa.taas.model.report.common;

public class TaasMetric {

  private Long trialMetricId;
  private Long trialId;
  private String trialGuid;
  /**
   * Kept as an int, so it is 0 when never set. listMetricValuesByTrialMetricId compares it with
   * the ERROR_PREPARING_DATA status value to choose between live GC values and stored trial
   * values.
   */
  private int trialStatus;
  /**
   * Used with metricColumnId to filter GC metric values by target.
   */
  private String targtGuid;
  private String targetType;
  private Long metricColumnId;
  private String metricColumnLabel;
  private String metricColumnLabelNSID;
  /**
   * Holds the display label resolved from target type, metric column label and NLS id.
   */
  private String lcoalizedMerticColumnLabel;

  public TaasMetric() {
  }

  public void setTrialMetricId(Long trialMetricId) {
    this.trialMetricId = trialMetricId;
  }

  public Long getTrialMetricId() {
    return trialMetricId;
  }

  public void setTrialId(Long trialId) {
    this.trialId = trialId;
  }

  public Long getTrialId() {
    return trialId;
  }

  public void setTrialGuid(String trialGuid) {
    this.trialGuid = trialGuid;
  }

  public String getTrialGuid() {
    return trialGuid;
  }

  public void setTargtGuid(String targtGuid) {
    this.targtGuid = targtGuid;
  }

  public String getTargtGuid() {
    return targtGuid;
  }

  public void setMetricColumnId(Long metricColumnId) {
    this.metricColumnId = metricColumnId;
  }

  public Long getMetricColumnId() {
    return metricColumnId;
  }

  public void setMetricColumnLabel(String metricColumnLabel) {
    this.metricColumnLabel = metricColumnLabel;
  }

  public String getMetricColumnLabel() {
    return metricColumnLabel;
  }

  public void setLcoalizedMerticColumnLabel(String lcoalizedMerticColumnLabel) {
    this.lcoalizedMerticColumnLabel = lcoalizedMerticColumnLabel;
  }

  public String getLcoalizedMerticColumnLabel() {
    return lcoalizedMerticColumnLabel;
  }

  public void setMetricColumnLabelNSID(String metricColumnLabelNSID) {
    this.metricColumnLabelNSID = metricColumnLabelNSID;
  }

  public String getMetricColumnLabelNSID() {
    return metricColumnLabelNSID;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }

  public void setTrialStatus(int trialStatus) {
    this.trialStatus = trialStatus;
  }

  public int getTrialStatus() {
    return trialStatus;
  }
}
