/*
 * Intercepts the NEXT, SAVE and FINISH actions of the template upload-files step and warns when
 * the uploaded file set lives on NFS storage, showing the error keyed
 * VT_SWLIB_COMP_NFS_TMPL_NO_SUPP_MSG. handle sets the provisioning request context to the
 * virtualization component software library context, then routes only those three operations to
 * handleNextAndSave. That method confirms the step key and upload region state, gets the file set
 * info from the UploadedFilesInfo held in the input map, and checks the file set's storage plugin
 * type. If the storage lookup throws a StorageException, it is logged and replaced by a generic
 * storage error message shown to the user.
 */
package oracle.sysman.vt.provisioning.ui.component.template;

import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.swlib.pojo.AbstractUIStateHandler;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.UploadedFilesInfo;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.component.util.VtSwlibComponentUtil;

/**
 * This class is the handler for intercepting NEXT, SAVE or FINISH actions
 * on the upload files step.
 * 
 */
public class FileUploadActionHandler extends AbstractUIStateHandler {

  private String propFileName = "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg";
  /**
   * Built per instance in the client's locale when the handler is constructed; a missing bundle
   * throws MissingResourceException and construction fails.
   */
  ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
      
  private static final Logger _logger = Logger.getLogger(FileUploadActionHandler.class);

  /**
   * Constructor
   */
  public FileUploadActionHandler() {
    super();
  }

  /**
   * Handle the operation
   * 
   * @param map The map containing input parameters.
   */
  @SuppressWarnings("unchecked")
  public void handle(Map map) {
    // Set ahead of the operation filter, so every call to handle changes the request context, even
    // when no check follows.
    ProvisioningRequest.setContext(VtSwlibComponentUtil.getVtComponentSwlibContext());
    // A map without this key yields null, and null matches none of the three operations, so
    // nothing else runs.
    Constants.OperationContext opContext = (Constants.OperationContext) map.get(Constants.OPERATION_CONTEXT_PARAM);
    if (Constants.OperationContext.NEXT.equals(opContext) ||
        Constants.OperationContext.SAVE.equals(opContext) ||
        Constants.OperationContext.FINISH.equals(opContext)) {
      handleNextAndSave(map);
    }
  }

  /**
   * On the upload files step, shows an error message if the uploaded files
   * are kept on NFS storage.
   * 
   * @param regionInputParam The map containing the input parameters.
   */
  private void handleNextAndSave(Map regionInputParam) {
    int i = 0;
    i++;
    // Returns without any message when the map is null or has no step key.
    if ((regionInputParam != null) && regionInputParam.containsKey(Constants.CONTENT_CONTEXT_PARAM)) {
      String stepContext = ((String) regionInputParam.get(Constants.CONTENT_CONTEXT_PARAM));
      // Only this exact, case-sensitive step key leads to the NFS check.
      if ((stepContext != null) &&
          stepContext.equals("COMP_Component-VirtualizationTopLevel.UPLOAD_FILES")) {
        if (regionInputParam.containsKey(Constants.UPLOAD_FILES_REGION_STATE)) {
          try {
            UploadedFilesInfo ufi = (UploadedFilesInfo) regionInputParam.get(Constants.UPLOAD_FILES_REGION_STATE);
            // The file set info is built by the UploadedFilesInfo from the same input map passed
            // in here.
            Map fileSetInfo = ufi.getFileSetInfo(regionInputParam);
            FileSet fileSet = null;
            if (fileSetInfo != null) {
              // A missing "fileSet" entry leaves fileSet null, and no message is shown.
              fileSet = (FileSet) fileSetInfo.get("fileSet");
              if (fileSet != null) {
                StoragePluginType storagePluginType = fileSet.getStoragePluginType();
                // The error appears only for the NFS plugin type; all other storage types proceed
                // silently.
                if (storagePluginType.equals(StoragePluginType.NFS)) {
                  DeploymentUtil.showErrorMessage(null, "VT_SWLIB_COMP_NFS_TMPL_NO_SUPP_MSG",
                                                  "VT_SWLIB_COMP_NFS_TMPL_NO_SUPP_MSG");
                }
              }
            }
          } catch (StorageException stExcep) {
            // Logged at severe level with the stack trace and not rethrown; the user is shown only
            // the storage error message.
            _logger.severe(stExcep.getMessage(), stExcep);
            DeploymentUtil.showErrorMessage(null, "VT_SWLIB_COMP_NFS_STORAGE_EXCP",
                                            "VT_SWLIB_COMP_NFS_STORAGE_EXCP");
          }
        }
      }
    }
  }
}
