/*
 * Carries the settings of one package repository as a plain bean extending OVMBean: uuid, name and
 * description, repository name, enabled flag, base URL, package signature type and key, and a GPG
 * check flag with its key. Each field is written and read on its own through a setter and getter
 * pair, with no checks, defaults or derived values.
 */
package oracle.sysman.vt.ovm.integration.beans.server;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;

public class EMYumRepository extends OVMBean
{
  private static final long serialVersionUID = 1L;
  private String uuid;
  private String name;
  private String description;
  private String repoName;
  private boolean enabled;
  private String baseUrl;
  private String packageSignatureType;
  private String packageSignatureKey;
  private boolean gpgKeyCheck;
  private String gpgKey;

  public void setUuid(String uuid) 
  {
    this.uuid = uuid;
  }

  public String getUuid() 
  {
    return uuid;
  }

  /**
   * Reports false until setEnabled(true) is called, since the field has no initializer.
   */
  public boolean isEnabled() 
  {
    return enabled;
  }

  public void setDescription(String description) 
  {
    this.description = description;
  }

  public String getDescription() 
  {
    return description;
  }

  public void setName(String name) 
  {
    this.name = name;
  }

  public String getName() 
  {
    return name;
  }

  public void setPackageSignatureType(String packageSignatureType) 
  {
    this.packageSignatureType = packageSignatureType;
  }

  public String getPackageSignatureType() 
  {
    return packageSignatureType;
  }

  public void setPackageSignatureKey(String packageSignatureKey) 
  {
    this.packageSignatureKey = packageSignatureKey;
  }

  public String getPackageSignatureKey() 
  {
    return packageSignatureKey;
  }

  public void setEnabled(boolean enabled) 
  {
    this.enabled = enabled;
  }

  public void setRepoName(String repoName) 
  {
    this.repoName = repoName;
  }

  public String getRepoName() 
  {
    return repoName;
  }

  public void setBaseUrl(String baseUrl) 
  {
    this.baseUrl = baseUrl;
  }

  public String getBaseUrl() 
  {
    return baseUrl;
  }

  /**
   * Stored separately from gpgKey; nothing here requires a key when the check is turned on, or the
   * reverse.
   */
  public void setGpgKeyCheck(boolean gpgKeyCheck) 
  {
    this.gpgKeyCheck = gpgKeyCheck;
  }

  public boolean isGpgKeyCheck() 
  {
    return gpgKeyCheck;
  }

  public void setGpgKey(String gpgKey) 
  {
    this.gpgKey = gpgKey;
  }

  public String getGpgKey() 
  {
    return gpgKey;
  }
}
