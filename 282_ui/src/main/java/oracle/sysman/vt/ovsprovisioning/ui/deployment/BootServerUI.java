/*
 * UI-side copy of a boot server's URN, TFTP host name, boot configuration directory and state,
 * filled either from a BootServer or through the setters.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServer;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.BootServerState;
import oracle.sysman.emSDK.swlib.URN;

public class BootServerUI {
  
  private URN urn;
  private String tftpHostname;
  private String bootConfigDirectory;
  private BootServerState bootServerState;
  
  public BootServerUI(){
    
  }
  /**
   * Copies the four values once at construction, so later changes to bs don't show here; a null bs
   * throws NullPointerException on the first getter call.
   */
  public BootServerUI(BootServer bs) {
    tftpHostname = bs.getTftpHostname();
    bootConfigDirectory = bs.getBootConfigDirectory();
    urn = bs.getUrn();
    bootServerState = bs.getBootServerState();
  }
  public void setUrn(URN urn) {
    this.urn = urn;
  }

  public URN getUrn() {
    return urn;
  }

  public void setTftpHostname(String tftpHostname) {
    this.tftpHostname = tftpHostname;
  }

  public String getTftpHostname() {
    return tftpHostname;
  }

  public void setBootConfigDirectory(String bootConfigDirectory) {
    this.bootConfigDirectory = bootConfigDirectory;
  }

  public String getBootConfigDirectory() {
    return bootConfigDirectory;
  }

  public BootServerState getBootServerState() {
    return bootServerState;
  }
  
  public void setBootServerState(BootServerState  bootServerState){
    this.bootServerState=bootServerState;
  }
}
