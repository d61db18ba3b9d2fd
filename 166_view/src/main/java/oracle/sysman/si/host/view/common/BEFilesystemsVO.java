/*
 * Holds one filesystem row for display: its name, type, mount point, whether it is shared, and a
 * ProgressBarModel, all set by the constructor and changeable through plain getters and setters.
 */
package oracle.sysman.si.host.view.common;

public class BEFilesystemsVO {
  private String name;
  private String type;
  private ProgressBarModel progressBar;
  private String mountedOn;
  private boolean shared;


/**
 * Stores each argument as given without checks, so null strings or a null progress bar pass
 * straight through to the getters.
 */
public BEFilesystemsVO(String name, String type, ProgressBarModel progressBar, String mountedOn, boolean shared) {
    super();
    this.name=name;
    this.type=type;
    this.progressBar=progressBar;
    this.mountedOn=mountedOn;
    this.shared = shared;
    
  }
    
  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public void setProgressBar(ProgressBarModel progressBar) {
    this.progressBar = progressBar;
  }

  public ProgressBarModel getProgressBar() {
    return progressBar;
  }

  public void setMountedOn(String mountedOn) {
    this.mountedOn = mountedOn;
  }

  public String getMountedOn() {
    return mountedOn;
  }

  public void setShared(boolean shared) {
  
    this.shared = shared;
  }

  public boolean isShared() {
    return shared;
  }
}
