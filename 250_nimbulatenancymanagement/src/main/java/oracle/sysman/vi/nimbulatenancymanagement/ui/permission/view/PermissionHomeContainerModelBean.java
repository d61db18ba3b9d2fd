/*
 * Checks, when initializeData runs, whether the preferred Nimbula credentials for the current
 * target validate and whether the site is managed by Exalogic, and keeps both answers as flags for
 * the page. The flags stay false until initializeData is called, so the getters must be read after
 * it. A validation exception shows the invalid-credentials dialog. A plain false result shows the
 * missing-credentials dialog with the target name. An Exalogic lookup failure is only logged.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import java.text.MessageFormat;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

// This class contains functions using model classes
public class PermissionHomeContainerModelBean extends EMObject
{

  private boolean preferredCredentialsValid; 
  private boolean exalogicNimbula;
  private static final Logger LOGGER = Logger.getLogger(PermissionHomeContainerModelBean.class);
  
  public PermissionHomeContainerModelBean()
  {
    super();
  }

  public void initializeData()
  {
    // Separates a thrown exception from a false return, so that exactly one of the two error
    // dialogs is shown when validation fails.
    boolean validationThrew = false;
    try
    {
      preferredCredentialsValid = ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType());
    } 
    catch (Exception e)
    {
      LOGGER.severe("Unable to validate Nimbula credentials", e);
      preferredCredentialsValid = false;
      validationThrew = true;
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,true);
    } 
    
    try
    {
      // On failure exalogicNimbula keeps its earlier value, which is false on a fresh bean, so the
      // feature is treated as not Exalogic-managed.
      exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(), getTargetName());
    }
    catch (Exception e)
    {
      LOGGER.severe("Error occurred while fetching IsExalogic property for Oracle Nimbula Site"+getTargetName(), e);
    }
    
    // After validation threw only the invalid credentials dialog above is shown.
    if (!preferredCredentialsValid && !validationThrew)
    {
      // The bundle text goes through MessageFormat with the target name as argument 0.
      String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getTargetName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,true);
    }
  }
  
  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;    
  }
  
  public boolean isExalogicNimbula()
  {
    return exalogicNimbula;
  }
  
  public String getUnavailableForExalogicMessage()
  {
    return ViNimbulatenancymanagementUtil.getFeatureUnavailableForExalogicMessage("USER_MANAGEMENT_PERMISSIONS", getTargetName());
  }
}
