/*
 * Holds the data for the XML document rooted at csvDatabankCollection: uri and id strings naming
 * the test asset and its script details, plus a list of OftAssetCsvDatabankEntity items. Callers
 * fill it through the setters, and JAXB reads it back through the getters when marshalling,
 * writing the elements in the propOrder sequence.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftAssetCsvDatabankEntity;

@XmlRootElement(name="csvDatabankCollection")
@XmlType(propOrder={"uri","testAssetContextId","testAssetUri","scriptDetailsUri","csvDatabanks"})
public class CsvDatabankCollection {

  private String uri;
  private String testAssetContextId;
  private String testAssetUri;
  private String scriptDetailsUri;
  private List<OftAssetCsvDatabankEntity> csvDatabanks;

  public void setUri(String url) {
    this.uri = url;
  }

  public String getUri() {
    return uri;
  }

  public void setScriptDetailsUri(String scriptDetailsUri) {
    this.scriptDetailsUri = scriptDetailsUri;
  }

  public String getScriptDetailsUri() {
    return scriptDetailsUri;
  }

  public void setCsvDatabanks(List<OftAssetCsvDatabankEntity> csvDatabanks) {
    this.csvDatabanks = csvDatabanks;
  }

  public List<OftAssetCsvDatabankEntity> getCsvDatabanks() {
    return csvDatabanks;
  }

  public void setTestAssetContextId(String testAssetContextId) {
    this.testAssetContextId = testAssetContextId;
  }

  public String getTestAssetContextId() {
    return testAssetContextId;
  }

  public void setTestAssetUri(String testAssetUri) {
    this.testAssetUri = testAssetUri;
  }

  public String getTestAssetUri() {
    return testAssetUri;
  }
}
