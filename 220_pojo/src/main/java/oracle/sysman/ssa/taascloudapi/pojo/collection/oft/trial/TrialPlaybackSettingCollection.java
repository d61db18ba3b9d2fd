/*
 * Wraps the playback settings of one trial execution for the oftTrialPlaybackSettingCollection XML
 * document. It pairs the list of PlaybackSettingEntity items with the trial and execution context
 * ids and uris and the collection's own uri. The setters store their arguments as given and the
 * getters return them, so JAXB marshals exactly what the caller supplied.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection.oft.trial;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial.PlaybackSettingEntity;

@XmlRootElement(name="oftTrialPlaybackSettingCollection")
@XmlType(propOrder={"uri","trialContextId","trialUri","executionContextId","executionUri","playbackSettings"})
public class TrialPlaybackSettingCollection {

  private String uri;
  private String trialContextId;
  private String trialUri;
  private String executionContextId;
  private String executionUri;
  private List<PlaybackSettingEntity> playbackSettings;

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

  // Only the reference is kept, so later changes to the caller's list reach the output. A null or
  // empty list writes no playbackSettings elements.
  public void setPlaybackSettings(List<PlaybackSettingEntity> playbackSettings) {
    this.playbackSettings = playbackSettings;
  }

  public List<PlaybackSettingEntity> getPlaybackSettings() {
    return playbackSettings;
  }
}
