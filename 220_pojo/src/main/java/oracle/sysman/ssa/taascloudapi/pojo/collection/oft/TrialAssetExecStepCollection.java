/*
 * Models the oftTrialAssetExecutionStepDetails XML document. It places a list of
 * ExecutionStepEntity items under the document's own uri and three identifying pairs (execution,
 * trial and asset), each a context id with its uri. The object is a plain holder: JAXB marshals it
 * through its getters in the propOrder sequence, and no field is validated or derived from
 * another.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.ExecutionStepEntity;

@XmlRootElement(name="oftTrialAssetExecutionStepDetails")
@XmlType(propOrder={"uri","executionContextId","executionUri","trialContextId","trialUri","assetContextId","assetUri","items"})
public class TrialAssetExecStepCollection {

  private String uri;
  private String executionContextId;
  private String executionUri;
  private String trialContextId;
  private String trialUri;
  private String assetContextId;
  private String assetUri;
  private List<ExecutionStepEntity> items;

  // The parameter is named url, but the value goes to the uri property. JAXB derives the property
  // name from getUri/setUri, not from the parameter.
  public void setUri(String url) {
    this.uri = url;
  }

  public String getUri() {
    return uri;
  }

  public void setItems(List<ExecutionStepEntity> items) {
    this.items = items;
  }

  public List<ExecutionStepEntity> getItems() {
    return items;
  }

  public void setExecutionContextId(String executionContextId) {
    this.executionContextId = executionContextId;
  }

  public String getExecutionContextId() {
    return executionContextId;
  }

  public void setExecutionUri(String executionUri) {
    this.executionUri = executionUri;
  }

  public String getExecutionUri() {
    return executionUri;
  }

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

  public void setAssetContextId(String assetContextId) {
    this.assetContextId = assetContextId;
  }

  public String getAssetContextId() {
    return assetContextId;
  }

  public void setAssetUri(String assetUri) {
    this.assetUri = assetUri;
  }

  public String getAssetUri() {
    return assetUri;
  }
}
