/*
 * Validates and applies the first import page, which holds the request name and the source URLs.
 * goNext runs validate and then applyData, and returns "next" only when both succeed. Each of
 * those two methods looks up the page model from page-flow scope into the shared field and sets
 * the virtualization context on the execution connection. validate reports only the first rule
 * that fails, as a UI message and a log entry. applyData turns the multi-line URL text into
 * request metadata and builds the ImportVMRequest that it stores on the page model.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.importvm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm.ImportVMPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class ImportVMViewBean {

    /**
     * This field is refreshed from page-flow scope by both validate and applyData; the constructor
     * leaves it null.
     */
    private ImportVMPageModel importVMPageModel;
    
    private static final Logger _logger = Logger.getLogger(ImportVMViewBean.class);
    
    /**
     * These component ids attach messages to the request-name and URL fields. Errors reported with
     * a null id are not tied to either field.
     */
    private static final String REQUEST_NAME_ID = "emT:requestNameId";
    private static final String IMPORT_VM_URL = "emT:importvmurl";
    
    
public ImportVMViewBean() {}
    
    /**
     * Called only after validate succeeds. It copies the URLs and derived names into request
     * metadata and creates the ImportVMRequest. Returns false when the context or the request
     * could not be set up.
     */
    public boolean applyData() {
          importVMPageModel =
            (ImportVMPageModel)DeploymentUtil.getPageModelFromPageFlowScope("importVMPageModel");
          
          // A failed context setup is reported and stops the method, so no request is built.
          try{
            VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                         "VT", importVMPageModel.getLocale());
          }catch(SQLException e){
            _logger.severe(e.getMessage(), e);
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            return false;
          }
            
          try{                                          
                                         
                                         
          //set Import VM URL to request Meta data
          String urls = importVMPageModel.getImportVMURL();
          int last = urls.lastIndexOf("/");
          String defaultGvmName = urls.substring(last + 1);
          // URLs are entered one per line. Empty lines are kept as entries, and a "\r" from CRLF
          // input is removed with the line break.
          String[] urlArray = urls.split("\\r?\\n");
          List<String> importvmurls = new ArrayList<String>();
          for (String importvmurl : urlArray) {
              importvmurls.add(importvmurl);
        }
        importVMPageModel.getRequestMetadata().setImportVMURLs(importvmurls);

        //set gvm name
        importVMPageModel.getRequestMetadata().setGvmName(defaultGvmName);
        // The prefix replaces spaces with underscores and appends "_vm", so "my vm.ova" becomes
        // "my_vm.ova_vm".
        importVMPageModel.getRequestMetadata().setNamePrefix(defaultGvmName.replace(" ", "_") + "_vm");
        //Build the request.
        ImportVMManager manager =
            (ImportVMManager)(Object)DeploymentManager.getInstance(RequestType.IMPORT_GVM); 
        // The request is built from the request name, a fixed description, the EM user and the
        // metadata filled in above. It is stored on the page model so that later pages can use it.
        // Only RequestMgmtException is caught here.
        ImportVMRequest request =
            (ImportVMRequest)manager.initRequest(importVMPageModel.getRequestName(),
                                                                  "Import Guest VM", "VT",
                                                                  EMExecutionContext.getExecutionContext().getEMUser(),
                                                                  importVMPageModel.getRequestMetadata());
        importVMPageModel.setImportVMRequest(request);
        return true;

        }catch(RequestMgmtException e){
            DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
            _logger.severe(e.getMessage(), e);
            return false;
        }                                                          
    }
    
    /**
     * The checks run in a fixed order and return false at the first failure. The request name is
     * checked for being empty, for its pattern, for its length, and for being a duplicate for this
     * user. Then the page model's version and VM-role flags are checked, and finally every URL
     * line.
     */
    public boolean validate(){
        importVMPageModel =
          (ImportVMPageModel)DeploymentUtil.getPageModelFromPageFlowScope("importVMPageModel");
        // The context is set before the duplicate-name lookup and the version checks. A
        // SQLException here is reported, and validation fails.
        try{
          VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                                       "VT", importVMPageModel.getLocale());
        }catch(SQLException e){
          _logger.severe(e.getMessage(), e);
          DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
          return false;
        }

        //Check RequestName
        if(DeploymentUtil.checkIfEmpty(importVMPageModel.getRequestName())) {
            DeploymentUtil.showErrorMessage(REQUEST_NAME_ID, "IMPORT_GVM_ERROR_SUM",
                                            "REQUEST_EMPTY_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("REQUEST_EMPTY_ERROR", null, null));
            return false;
        }
        
        if(!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isMatchRequestNamePattern(importVMPageModel.getRequestName())){
            DeploymentUtil.showErrorMessage(REQUEST_NAME_ID, "IMPORT_GVM_ERROR_SUM",
                                            "REQUEST_NAME_INVALID_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_INVALID_ERROR", null,
                                                             null));
            return false;
        }
        
        if(oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isRequestNameTooLong(importVMPageModel.getRequestName())){
            // The maximum length is passed as a message parameter so that the error can show the
            // limit.
            int maxLength = oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.getRequestNameMaxLength();
            String[] param = { maxLength+"" };
            
            DeploymentUtil.showErrorMessage(REQUEST_NAME_ID, "IMPORT_GVM_ERROR_SUM", null,
                                            "REQUEST_NAME_TOO_LONG_ERROR", param);
            _logger.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_TOO_LONG_ERROR", null,
                                                             null));
            return false;
        }

        if(DeploymentUtil.checkIfRequestNameIsDuplicate(importVMPageModel.getRequestName(),
                                                     EMExecutionContext.getExecutionContext().getEMUser())) {
            DeploymentUtil.showErrorMessage(REQUEST_NAME_ID, "IMPORT_GVM_ERROR_SUM",
                                            "REQUEST_DUPLICATED_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("REQUEST_DUPLICATED_ERROR", null,
                                                             null));
            return false;
        }
        
                
        //check OVM, OVS agent and agent versions, and VM role
        if(!importVMPageModel.isOvmVersionGT3_2_1()){
            DeploymentUtil.showErrorMessage(null, "IMPORT_GVM_ERROR_SUM",
                                            "IMPORT_GVM_OVM321_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("IMPORT_GVM_OVM321_ERROR", null,
                                                             null));
            return false;
        }
        
        if(!importVMPageModel.isOvsAgentVersionGT3_2_1()){
            DeploymentUtil.showErrorMessage(null, "IMPORT_GVM_ERROR_SUM",
                                            "IMPORT_GVM_OVS321_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("IMPORT_GVM_OVS321_ERROR", null,
                                                             null));
            return false;
        }
        
        if(!importVMPageModel.isGt121050()){
            DeploymentUtil.showErrorMessage(null, "IMPORT_GVM_ERROR_SUM",
                                            "IMPORT_GVM_AGENT12105_ERROR");
            _logger.severe(DeploymentUtil.getLocalizedString("IMPORT_GVM_AGENT12105_ERROR", null,
                                                             null));
            return false;
        }
        if(!importVMPageModel.isVMRoleEnabled()){
            DeploymentUtil.showErrorMessage(null, "IMPORT_GVM_ERROR_SUM",
                                            "IMPORT_GVM_NO_VM_ROLE_SERVER");
            _logger.severe(DeploymentUtil.getLocalizedString("IMPORT_GVM_NO_VM_ROLE_SERVER", null,
                                                             null));
            return false;
        }
        //Validate source 
        String[] urls = importVMPageModel.getImportVMURL().split("\\r?\\n");
        for(String url: urls){
            if(!UIUtils.isImportVMUrlValid(url)){
                DeploymentUtil.showErrorMessage(IMPORT_VM_URL, "IMPORT_GVM_URL_FORMAT_SUM",
                                                "IMPORT_GVM_URL_FORMAT");
                _logger.severe(DeploymentUtil.getLocalizedString("IMPORT_GVM_URL_FORMAT", null,
                                                                 null));
                return false;
            }
        }

         return true;  
    }
    public String goNext(){
        // Because the && short-circuits, applyData builds a request only after validate has
        // passed.
        if(validate() && applyData()){
            return "next";
        }
        return null;
    }
}
