/*
 * UI state handler that checks the upload-files step when the flow moves on. For NEXT, SAVE or
 * FINISH, it reads the uploaded-file state from the region input map, gets its file set, and shows
 * an error message when that file set is on NFS storage. A StorageException is logged and reported
 * with its own message key. Other operations do nothing.
 */
package oracle.sysman.vt.provisioning.ui.component.assembly.view;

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

public class FileUploadActionHandler extends AbstractUIStateHandler{
    private static final String OVF_DESCRIPTOR_URL = "OVF_DESCRIPTOR_URL";
    private static final String EXTERNAL_LOCATION_SPECIFIED = "EXTERNAL_LOCATION_SPECIFIED";
    private String propFileName = "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg";
    /**
     * Loaded with the client locale when the handler is constructed.
     */
    ResourceBundle rb = ResourceBundle.getBundle(propFileName, NLSUtil.getClientLocale());
    private static final Logger _logger = Logger.getLogger(FileUploadActionHandler.class);

    public FileUploadActionHandler() {
        super();
    

                     
        }
    
    @Override
    public void handle(Map map) {
        // Start with setting the context always ..
        ProvisioningRequest.setContext(VtSwlibComponentUtil.getVtComponentSwlibContext());
        // A missing operation context reads as null, which matches none of the three operations,
        // so nothing happens.
        Constants.OperationContext opContext = (Constants.OperationContext)map.get(Constants.OPERATION_CONTEXT_PARAM);
        if(Constants.OperationContext.NEXT.equals(opContext) || Constants.OperationContext.SAVE.equals(opContext) || Constants.OperationContext.FINISH.equals(opContext)){
            handleNextAndSave(map);
        }
    }
    
    private void handleNextAndSave(Map regionInputParam) {
        int i=0;
        ++i;
        // Acts only when the content context names the upload-files step; a null map, a missing
        // key or any other step is ignored.
        if (regionInputParam != null && regionInputParam.containsKey(Constants.CONTENT_CONTEXT_PARAM)) {
            String stepContext = (String)regionInputParam.get(Constants.CONTENT_CONTEXT_PARAM);
            if (stepContext != null && stepContext.equals("COMP_Component-VirtualizationTopLevel.UPLOAD_FILES")) {
                // The region state under this key is expected to be an UploadedFilesInfo, and the
                // cast fails otherwise.
                if(regionInputParam.containsKey(Constants.UPLOAD_FILES_REGION_STATE)) {
                    try{
                    UploadedFilesInfo ufi = (UploadedFilesInfo)regionInputParam.get(Constants.UPLOAD_FILES_REGION_STATE);
                        // The whole input map is passed on, and the file set is read under the key
                        // "fileSet"; a null info map or a null file set skips the check.
                        Map fileSetInfo = ufi.getFileSetInfo(regionInputParam);
                        FileSet fileSet = null;
                        if(fileSetInfo != null){
                                // Get fileSet.
                                fileSet = (FileSet)fileSetInfo.get("fileSet");
                                if(fileSet != null){
                                    StoragePluginType storagePluginType = fileSet.getStoragePluginType();
                                    // NFS storage only raises an error message here; nothing in
                                    // this method stops the operation itself.
                                    if (storagePluginType.equals(StoragePluginType.NFS)) {
                                        DeploymentUtil.showErrorMessage(null, "VT_SWLIB_COMP_NFS_ASS_NO_SUPP_MSG", "VT_SWLIB_COMP_NFS_ASS_NO_SUPP_MSG");
                                                    }
                                }    
                                    } 
                    }catch(StorageException stExcep){
                        // The exception is logged at severe level with its stack trace before the
                        // storage error message is shown.
                        _logger.severe(stExcep.getMessage(),stExcep);
                        DeploymentUtil.showErrorMessage(null, "VT_SWLIB_COMP_NFS_STORAGE_EXCP", "VT_SWLIB_COMP_NFS_STORAGE_EXCP");
                    }
                            }
                        }
                    }
    }
}
