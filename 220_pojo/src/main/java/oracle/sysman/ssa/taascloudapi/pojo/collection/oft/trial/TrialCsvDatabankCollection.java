/*
 * Wraps the CSV databanks of one trial execution for the oftTrialCsvDatabankCollection XML
 * document. It pairs the list of CsvDatabankEntity items with the trial and execution context ids
 * and uris and the collection's own uri. Each setter stores its argument as given and each getter
 * returns it, so JAXB writes exactly what the caller set.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.CsvDatabankEntity;

@XmlRootElement(name="oftTrialCsvDatabankCollection")
@XmlType(propOrder={"uri","trialContextId","trialUri","executionContextId","executionUri","csvDatabanks"})
public class TrialCsvDatabankCollection {

  private String uri;
  private String trialContextId;
  private String trialUri;
  private String executionContextId;
  private String executionUri;
  private List<CsvDatabankEntity> csvDatabanks;

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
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

  // Only the reference is kept, so the list is shared with the caller. A null or empty list
  // produces no csvDatabanks elements.
  public void setCsvDatabanks(List<CsvDatabankEntity> csvDatabanks) {
    this.csvDatabanks = csvDatabanks;
  }

  public List<CsvDatabankEntity> getCsvDatabanks() {
    return csvDatabanks;
  }
}
