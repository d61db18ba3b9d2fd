/*
 * Holds the settings for saving a guest VM as a template, added on top of the VM settings
 * inherited from GuestVMConfigImpl. These are the target repository, the disk storage, the
 * template name and description, and whether and where to save into the software library. Every
 * value is a plain string, set and read without any checks. When SaveGVMAsTemplateRequestHandler
 * builds the save job, it reads the library flag, library folder, template name and description
 * from here and passes them on as job variables.
 */
package oracle.sysman.vt.service.provisioning.save.gvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMConfigImpl;

public class SaveGVMAsTemplateConfigImpl extends GuestVMConfigImpl
                                implements SaveGuestVMAsTemplateConfig{
  
  /**
   * Kept fixed because this config is stored as serialized bytes inside the request's config data
   * and read back by the handler's recreate step.
   */
  static final long serialVersionUID = -4302856939246645153L;
  private String reposName;
  private String reposUuid;
  private String diskStorageUuid;
  private String diskStorageType;
  
  private String templateName;
  /**
   * Kept as a string, not a boolean: the handler treats only the exact value "true" as on, so
   * "TRUE", "yes" or null all mean the template is not saved to the library.
   */
  private String ifSaveToSwlib;
  private String swlibFolder;
  
  private String templateEntityDesc;
  
  
  public void setReposName(String reposName) {
    this.reposName = reposName;
  }

  public String getReposName() {
    return reposName;
  }

  
  public void setTemplateName(String templateName) {
    this.templateName = templateName;
  }

  public String getTemplateName() {
    return templateName;
  }
  

   public void setIfSaveToSwlib(String ifSaveToSwlib) {
        this.ifSaveToSwlib = ifSaveToSwlib;
    }
 
    public String getIfSaveToSwlib() {
        return ifSaveToSwlib;
    }


    public void setSwlibFolder(String swlibFolder) {
        this.swlibFolder = swlibFolder;
    }


    public String getSwlibFolder() {
        return swlibFolder;
    }

  public void setReposUuid(String reposUuid) {
    this.reposUuid = reposUuid;
  }

  public String getReposUuid() {
    return reposUuid;
  }

  public void setDiskStorageUuid(String diskStorageUuid) {
    this.diskStorageUuid = diskStorageUuid;
  }

  public String getDiskStorageUuid() {
    return diskStorageUuid;
  }

  public void setDiskStorageType(String diskStorageType) {
    this.diskStorageType = diskStorageType;
  }

  public String getDiskStorageType() {
    return diskStorageType;
  }


    public void setTemplateEntityDesc(String templateEntityDesc) {
        this.templateEntityDesc = templateEntityDesc;
    }


    public String getTemplateEntityDesc() {
        return templateEntityDesc;
    }
}
