/*
 * Mutable holder for a storage system's projects along with its OS version, model and snapshot
 * directory, each set and read through unchecked setters and getters;
 * StorageManager.getStorageContents returns one of these.
 */
package oracle.sysman.smf.smis.beans;

import java.util.List;

public class Storage {
  private List<Project> projects;
  private String osVersion;
  private String model;
  private String snapshotDirectory;

  public void setProjects(List<Project> projects) {
    this.projects = projects;
  }

  public List<Project> getProjects() {
    return projects;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public String getModel() {
    return model;
  }
  
  public void setSnapshotDirectory(String snapshotDirectory) {
    this.snapshotDirectory = snapshotDirectory;
  }

  public String getSnapshotDirectory() {
    return snapshotDirectory;
  }
}
