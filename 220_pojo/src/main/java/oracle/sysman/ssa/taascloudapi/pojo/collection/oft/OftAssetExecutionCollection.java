/*
 * Reports the per-asset outcome of one trial as the oftAssetExecutions XML document. It holds the
 * trial's id and uri, five asset counters and the list of TrialAssetExecEntity results. The
 * counters are separate fields set by the caller. Nothing here computes them from assetExecutions
 * or checks that they agree, so keeping them consistent is up to whoever fills the object.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.TrialAssetExecEntity;

@XmlRootElement(name="oftAssetExecutions")
@XmlType(propOrder={"trialContextId","trialUri","totalAssets","passedAssets", "failedAssets", "warningAssets", "notExecutedAssets", "assetExecutions"})
  public class OftAssetExecutionCollection {

  private String trialContextId;
  private String trialUri;
  private List<TrialAssetExecEntity> assetExecutions;
  // The counters are boxed Integer, so an unset counter stays null and JAXB leaves its element out
  // rather than writing 0.
  private Integer totalAssets;
  private Integer passedAssets;
  private Integer failedAssets;
  private Integer warningAssets;
  private Integer notExecutedAssets;

  public void setTrialContextId(String trialContextId) {
    this.trialContextId = trialContextId;
  }

  public String getTrialContextId() {
    return trialContextId;
  }

  public void setTrialUri(String trialUri) {
    this.trialUri = trialUri;
  }

  public String getTrialUri() {
    return trialUri;
  }

  public void setAssetExecutions(List<TrialAssetExecEntity> assetExecutions) {
    this.assetExecutions = assetExecutions;
  }

  public List<TrialAssetExecEntity> getAssetExecutions() {
    return assetExecutions;
  }

  public void setTotalAssets(Integer totalAssets) {
    this.totalAssets = totalAssets;
  }

  public Integer getTotalAssets() {
    return totalAssets;
  }

  public void setPassedAssets(Integer passedAssets) {
    this.passedAssets = passedAssets;
  }

  public Integer getPassedAssets() {
    return passedAssets;
  }

  public void setFailedAssets(Integer failedAssets) {
    this.failedAssets = failedAssets;
  }

  public Integer getFailedAssets() {
    return failedAssets;
  }

  public void setWarningAssets(Integer warningAssets) {
    this.warningAssets = warningAssets;
  }

  public Integer getWarningAssets() {
    return warningAssets;
  }

  public void setNotExecutedAssets(Integer notExecutedAssets) {
    this.notExecutedAssets = notExecutedAssets;
  }

  public Integer getNotExecutedAssets() {
    return notExecutedAssets;
  }
}
