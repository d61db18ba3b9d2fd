/*
 * Carries request-level VM credentials (a VNC password, a root password and an optional SSH public
 * key) and copies them into a VM basic configuration as defaults, without overwriting values
 * already set there.
 */
package oracle.sysman.ssa.console.ui.request;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMBasicConfig;

public class SSARequestCustomConfiguration
{
  private String vncPassword;
  private String rootPassword;
  private String sshPublicKey;
  
  public SSARequestCustomConfiguration(String vncPassword, String rootPassword, String sshPublicKey)
  {
    this.vncPassword = vncPassword;
    this.rootPassword = rootPassword;
    this.sshPublicKey = sshPublicKey;
  }
  
  /**
   * Leaves the SSH key null until setSshPublicKey is called; a null key is skipped when the
   * credentials are applied.
   */
  public SSARequestCustomConfiguration(String vncPassword, String rootPassword)
  {
    this.vncPassword = vncPassword;
    this.rootPassword = rootPassword;
  }
  
  public String getVncPassword()
  {
    return vncPassword;
  }
  
  public String getRootPassword()
  {
    return rootPassword;
  }
  
  public void setSshPublicKey(String sshPublicKey)
  {
    this.sshPublicKey = sshPublicKey;
  }
  
  public String getSshPublicKey()
  {
    return sshPublicKey;
  }
  
  /**
   * Fills only fields that are null in the target, so values already set there are kept. Null
   * fields here are skipped, and a null target is ignored. Example: a target with a root password
   * but no VNC password keeps its root password and receives this VNC password.
   */
  public void applyToVMBasicConfig(VMBasicConfig basicConfig)
  {
    if (basicConfig != null)
    {
      if (vncPassword != null)
      {
        if (basicConfig.getVncPassword() == null) {
          basicConfig.setVncPassword(vncPassword);
        }
      }
      
      if (rootPassword != null)
      {
        if (basicConfig.getRootPassword() == null) {
          basicConfig.setRootPassword(rootPassword);
        }
      }
      
      if (sshPublicKey != null)
      {
        if (basicConfig.getSshPublicKey() == null) {
          basicConfig.setSshPublicKey(sshPublicKey);
        }
      }
    }
  }
}
