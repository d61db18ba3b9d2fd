/*
 * Imports a component from an external URL into a named storage repository through the OVM import
 * manager, as a job command. The parameters are read from the command map and echoed to job
 * output. Then the repository name, URL, component name and manager name are checked, the
 * virtualization context is bound, and repository free space is checked against the URL. Finally
 * the import method that matches the component type is called. Each accepted import marks the
 * command as an asynchronous operation against the manager target's agent URL, so the job finishes
 * later rather than in this call.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ImportManager;
import oracle.sysman.vt.ovm.integration.beans.ImportResult;

public class ImportExtUrlToRepository extends AbstractVTCommand {
	 
	 /** 
	 * This method is responsible for physical operation of command.
	 */
	 @Override
	 protected int[] executeVTCommand(HashMap cmdParams) {
		 try {
			 // comp_type is not checked for null or empty with the others; a null or unknown value
			 // still passes through the space check and is then rejected by the final else branch.
			 String compType = (String) cmdParams.get("comp_type");
			 writeOutput("Component Type : " + compType);
			 
			 String reposName = (String) cmdParams.get("repository_name");
			 writeOutput("Repository Name : " + reposName);
			 
			 String extUrl = (String) cmdParams.get("ext_url");
			 writeOutput("External Url : " + extUrl);
			 
			 String ovmMngrName = (String) cmdParams.get("targetName");
			 writeOutput("OVM MANAGER Name : " + ovmMngrName);
			 
			 String compName = (String) cmdParams.get("comp_name");
			 writeOutput("Name : " + compName);
			 
			 // Optional; it is echoed only when present and is passed on, possibly null, to the
			 // template and assembly imports only.
			 String targetStorageArray = (String) cmdParams.get("target_storage_array");
			 if(targetStorageArray != null){
				 writeOutput("Storage Server Guid for disks : " + targetStorageArray);
			 }
			 // Every parameter is echoed before any check, so the job output shows the received
			 // values even when validation fails; the checks run in order and the first failure
			 // returns {4, 2}.
			 if (reposName == null || reposName.isEmpty()){
				 writeOutput("Repos cannot be null");
				 LOGGER.error("Repos cannot be null");
				 return new int[] { 4, 2 };
			 }
			 
			 if (extUrl == null || extUrl.isEmpty()){
				 writeOutput("External url cannot be null");
				 LOGGER.error("External url cannot be null");
				 return new int[] { 4, 2 };
			 }
			 
			 if(compName == null || compName.isEmpty()){
				 writeOutput("Name cannot be null");
				 LOGGER.error("Name cannot be null");
				 return new int[] { 4, 2 };
			 }
			 
			 if(ovmMngrName == null || ovmMngrName.isEmpty()){
				 writeOutput("OVM Manager name cannot be null");
				 LOGGER.error("OVM Manager name cannot be null");
				 return new int[] { 4, 2 };
			 }
			 
			 // The context is bound to this execution's connection and locale before any storage
			 // or OVM call; if binding throws, the command stops with {4, 2} instead of reaching
			 // the outer catch.
			 Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			 try {
				 VirtualizationContext.setContext(conn, "VT", EMExecutionContext.getExecutionContext().getLocale());
			 } catch (Exception e) {
				 writeOutput("Set the Virtualization Context failed");
				 LOGGER.error("Set the Virtualization Context failed");
				 return new int[] { 4, 2 };
			 }
			 // The returned context is not kept.
			 EMOVMIntegrationContext.getContext();
			 // The agent URL is resolved before dispatch because every successful branch below
			 // passes it to setAsyncOpRequested.
			 String emdUrl = getEmdUrl(ovmMngrName,"oracle_vm_manager");
			 setOMSWriteContextAsync(ovmMngrName,"oracle_vm_manager");
			 EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService.getInstance();
			 ImportManager importManager = (ImportManager) eMOVMIntegrationService.getManagerById("import");			 
			 String uuid = null;
			 ImportResult result = null;
			 // Template and assembly imports take the whole list, while ISO and virtual disk
			 // imports take only its first and only element.
			 ArrayList<String> extUrlLst = new ArrayList<String>();
			 extUrlLst.add(extUrl);
			 
			 //Check if the repository has enough space to import the component
			 VtStorageRepositoryManagerFactory srManagerFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
			 VtStorageRepositoryManager srManager = srManagerFactory.getVtStorageRepositoryManager();			 
			 ArrayList<URL> extUrls = new ArrayList<URL>();
			 // A malformed ext_url makes this URL constructor throw, which lands in the generic
			 // catch and returns {4, 1}, not the validation code {4, 2}.
			 extUrls.add(new URL(extUrl));
			 // The space check runs before the type dispatch, so it also runs for an unsupported
			 // type that the else branch will reject.
			 if(srManager.hasEnoughSpaceForExternalComp(reposName, extUrls, compType)==false){
				 writeOutput("No enough space on Repository " + reposName + " to import component " + extUrl);
				 LOGGER.error("No enough space on Repository " + reposName + " to import component " + extUrl );
				 return new int[] { 4, 2 };
			 }
			 
			 if (VtSwlibComponentType.TEMPLATE.getValue().equals(compType)) {
				// Import the template to the repository
				importManager.importTemplateToRepository(Long.valueOf(-1), reposName , extUrlLst , compName, targetStorageArray);
				// The async request is recorded only after the import call returns without
				// throwing; an exception skips it.
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

			} else if (VtSwlibComponentType.ASSEMBLY.getValue().equals(compType)) {
				// Import the assembly to the repository
				importManager.importAssemblyToRepository(Long.valueOf(-1), reposName , extUrlLst , compName, targetStorageArray);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

			} else if (VtSwlibComponentType.ISO.getValue().equals(compType)) {
				// Import the iso to the repository
				importManager.importIsoToRepository(Long.valueOf(-1), reposName , extUrlLst.get(0) , compName);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

			} else if (VtSwlibComponentType.VIRTUALDISK.getValue().equals(compType)) {
				// Import the virtual disk to the repository
				importManager.importVirtualDiskToRepository(Long.valueOf(-1), reposName , extUrlLst.get(0) , compName);
				JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
			} else {
				writeOutput("Unsupported component type : " + compType);
				LOGGER.error("Unsupported component type : " + compType);
				return new int[] { 4, 2 };
			}	
			
		 }catch (EMOVMCommunicationServiceException emx) {
			 // The OVM job lines carried by the exception are written before the error message, so
			 // the output shows them ahead of the failure text.
			 for (String job: emx.getJobs()) {
				 writeOutput(job);
			 }
			 writeError(emx.getMessage());
			 LOGGER.error(emx.getMessage(), emx);
			 return new int[] { 4, 1 };
		 } catch (Exception x) {
			 writeError(x.getMessage());
			 LOGGER.error(x.getMessage(), x);
			 return new int[] { 4, 1 };
		 }
		 // Reached only when one of the four import branches was dispatched.
		 return new int[] { 5, 0 };
	} 
}
