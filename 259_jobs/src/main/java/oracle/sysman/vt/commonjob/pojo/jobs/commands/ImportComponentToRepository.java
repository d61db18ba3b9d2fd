/*
 * Imports a Software Library component into an Oracle VM storage repository by handing it to the
 * import manager of the EM OVM integration service as an asynchronous operation. executeVTCommand
 * reads the job parameters, sets the virtualization and software library contexts, loads the
 * component by URN and turns each of its file entries into a download URL. After checking the
 * repository, URN and manager name, it marks the import row as IMPORTING and checks free space. It
 * then dispatches on the component subtype to the template, assembly, ISO or virtual disk import
 * call. Checks that fail return {4,2}, exceptions caught at the end return {4,1}, and a dispatched
 * import returns {5,0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.swlib.component.ComponentUtil;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.ImportManager;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;

/**
 * This command imports a component from the EM OMS Software Library to the specified OracleVM Repository
 * 
 * This command sets the status of the import in the OMS repository to importing and invokes the 
 * ImportManager to start the import in OVM
 */
public class ImportComponentToRepository extends AbstractVTCommand {
	private static final String HTTP_S_PATTERN = "http[s]?://";
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		//Mandatory param - Import Id
		String importId = (String) cmdParams.get("import_id");
		// import_id is only logged here; it is not checked for null until it is parsed further
		// down.
		writeOutput("Import Id : " + importId);
		VtOvmComponentsManagerFactory vtOvmComponentsManagerFactory = VtOvmComponentsManagerFactory.getFactoryInstance();
		
		try {
			// The connection is only used to set the virtualization context; if that fails the
			// command stops with {4,2} before reading any other parameter.
			Connection emConnection = EMExecutionContext.getExecutionContext().getConnection();
			try {
				VirtualizationContext.setContext(emConnection, 
					"VT", 
					EMExecutionContext.getExecutionContext().getLocale());
			} catch (Exception e) {
				writeOutput("Set the Virtualization Context failed");
				LOGGER.error("Set the Virtualization Context failed");
				return new int[] {4,2};
			}
			
			//Mandatory param - Repository name
			String reposName = (String) cmdParams.get("repository_name");
			writeOutput("Repository Name : " + reposName);
			
			//Mandatory param - URN of EM Software Library component
			String compUrn = (String) cmdParams.get("comp_urn");
			writeOutput("Component URN : " + compUrn);
			
			//Mandatory param - OvmManager name to which to import
			String ovmMngrName = (String) cmdParams.get("targetName");
			writeOutput("OVM MANAGER Guid : " + ovmMngrName);
			
			//This param identifies storage server to which the disk write operation should be done, the id is target guid of the storage server
			String targetStorageArray = (String) cmdParams.get("target_storage_array");
			// Optional; it is passed unchanged, possibly null, to the template and assembly import
			// calls.
			if( targetStorageArray != null)
			{
				writeOutput("Storage Server Guid for disks : " + targetStorageArray);
			}
			
			String jobId = getJobId();
			
			writeOutput("Job Id : " + jobId);
			// The software library context is set before the component manager is used to look up
			// the component.
			VtServiceUtil.setSwLibContext();
			ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
			ComponentManager manager = componentManagerFactory.getComponentManager();
			// Any exception from parsing the URN or loading the component falls through to the
			// generic catch at the end and returns {4,1}.
			Component component = manager.getComponent(URN.fromString(compUrn));
			String compName = component.getDisplayName();
			String compType = component.getSubtype().getInternalName();
			
			writeOutput("Component name: " + compName);
			writeOutput("Component Type : " + compType);
			
			// Without a file set there are no files to transfer, so the command stops with {4,2}.
			if(component.getFileSet() == null)
			{
				writeError("The component "+ compName+ " doesn't have any upload file specified, please edit the component.");
				return new int[]{4,2};
			}
			// The storage plugin type decides how each file URL is built: HTTP entries use their
			// source path unchanged, while OMS, AGENT and EXTAGENT entries are served by EM and
			// need the internal software library user's credentials in the URL.
			StoragePluginType stPluginType =    component.getFileSet().getStoragePluginType();
			// Stays empty for HTTP storage; for EM-backed storage it becomes user:password@ and is
			// inserted between the scheme and the host.
			String emUserInfoAppenderForSharedStorage = "";
			if( stPluginType.equals(StoragePluginType.OMS)
				|| stPluginType.equals(StoragePluginType.AGENT)
				|| stPluginType.equals(StoragePluginType.EXTAGENT))
			{
				
				
				//Internal EM software library user
				String emUserName = "CLOUD_SWLIB_USER";
				writeOutput("EM User Name : " + emUserName);
				String emUserPassword = null;
				
				try
				{
					// The password is fetched through the command's own connection; a
					// VirtualizationException ends the command with {4,2}.
					emUserPassword = VtServiceUtil.getVtSwlibUserPassword(getConnection());
				}
				catch(VirtualizationException ve)
				{
					writeError("Failed to fetch credentials for "+ emUserName + " [" + ve.getMessage()+"]");
					LOGGER.error("Faield to fetch credentials for "+ emUserName, ve);
					return new int[]{4,2};
				}
				
				// A null or whitespace-only password is treated the same as a failed fetch.
				if ((emUserPassword==null)||(emUserPassword.trim().length()==0)) 
				{
					writeOutput("Failed to fetch credentials for "+ emUserName);
					LOGGER.error("Failed to fetch credentials for "+ emUserName);
					return new int[]{4,2};
				}
				
				
				emUserInfoAppenderForSharedStorage = emUserName + ":" + emUserPassword + "@";
			}
			
			// Holds one URL per file entry, in file-set order; with no entries the list stays
			// empty.
			ArrayList<String> comp_ext_urls = new ArrayList<String>();
			for(FileEntry fe: component.getFileSet().getFileEntries())
			{
				if (stPluginType.equals(StoragePluginType.HTTP))
				{
					comp_ext_urls.add(fe.getSrcPath());
				}
				else if(stPluginType.equals(StoragePluginType.OMS)
					|| stPluginType.equals(StoragePluginType.AGENT)
					|| stPluginType.equals(StoragePluginType.EXTAGENT) )
				{
					String emUrl = ComponentUtil.getFileEntryURL(URN.fromString(compUrn), fe.getPath());
						
					// Rebuild the URL as https with the EM user credentials embedded
					Pattern pattern = Pattern.compile(HTTP_S_PATTERN);
					String urlParts[] = pattern.split(emUrl);
					StringBuffer sb = new StringBuffer();
					sb.append("https://");
					sb.append(emUserInfoAppenderForSharedStorage);
					sb.append(urlParts[1]);
					emUrl = sb.toString();
					comp_ext_urls.add(emUrl);
				}
				else
				{
					// Any other storage plugin type stops the whole command at the first file
					// entry with {4,2}; if there are no entries, the loop body never runs.
					return new int[]{4,2};
				}
			}
			
			if(reposName == null || reposName.isEmpty())
			{
				writeOutput("Repos cannot be null");
				LOGGER.error("Repos cannot be null");
				return new int[]{4,2};
			}
			
			if(compUrn == null || compUrn.isEmpty())
			{
				writeOutput("URN of component cannot be null");
				LOGGER.error("URN of component cannot be null");
				return new int[]{4,2};
			}
			
			if(ovmMngrName == null || ovmMngrName.isEmpty())
			{
				writeOutput("OVM Manager Name cannot be null");
				LOGGER.error("OVM Manager Name cannot be null");
				return new int[]{4,2};
			}
			// The write context and the agent URL are both resolved from the OVM manager target
			// name with target type oracle_vm_manager; emdUrl is used after each import call.
			setOMSWriteContextAsyncCommandChannel(ovmMngrName,"oracle_vm_manager");
			String emdUrl = getEmdUrl(ovmMngrName, "oracle_vm_manager");
			    	
			EMOVMIntegrationService eMOVMIntegrationService = EMOVMIntegrationService.getInstance();

			// The import manager is looked up by the id "import"; every per-type import call goes
			// through it.
			ImportManager importManager = (ImportManager) eMOVMIntegrationService.getManagerById("import");
			
			// Long.parseLong here and Integer.parseInt below throw NumberFormatException for a
			// missing or non-numeric import_id, which the generic catch turns into {4,1}.
			long importId_long = Long.parseLong(importId);

			// The status is set to IMPORTING before the space check and the type dispatch, so it
			// has already been written when those later steps return {4,2}.
			updateStatus(ImportedSwlibComponent.ImportStatus.IMPORTING, Integer.parseInt(importId), vtOvmComponentsManagerFactory);
			
			//agents older than 12.1.0.5.0 get the URN appended to the component name
			int compareAgentVersion = oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(
				ovmMngrName,"oracle_vm_manager", "12.1.0.5.0");
			
			//checking space using vt repository manager
			VtStorageRepositoryManagerFactory srManagerFactory  = VtStorageRepositoryManagerFactory.getFactoryInstance();
			VtStorageRepositoryManager srManager = srManagerFactory.getVtStorageRepositoryManager();
			// Space is checked before any import call; with too little space the command ends with
			// {4,2}.
			if(srManager.hasEnoughSpaceForSwlibComp(reposName, URN.fromString(compUrn)))
			{
				if (VtSwlibComponentType.TEMPLATE.getValue().equals(compType)) 
				{
					// A negative comparison means the agent plugin is older than 12.1.0.5.0. Such
					// agents get the name and URN joined into one string, so "OL6" and "U1" become
					// "OL6_URN_U1". Newer agents get them as separate arguments.
					if(compareAgentVersion < 0)
					{
						importManager.importTemplateToRepository(Long.valueOf(importId_long),reposName, comp_ext_urls, compName + "_URN_" + compUrn, targetStorageArray);
					}
					else
					{
						importManager.importTemplateToRepository(Long.valueOf(importId_long),reposName, comp_ext_urls, compName, targetStorageArray, compUrn);
					}
					// Records that an asynchronous operation was requested at the agent URL
					// emdUrl; each successful branch does this right after its import call.
					JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
				} 
				else if (VtSwlibComponentType.ASSEMBLY.getValue().equals(compType)) 
				{
					if(compareAgentVersion < 0)
					{
						importManager.importAssemblyToRepository(Long.valueOf(importId_long),reposName, comp_ext_urls, compName + "_URN_" + compUrn, targetStorageArray);
					}
					else
					{
						importManager.importAssemblyToRepository(Long.valueOf(importId_long),reposName, comp_ext_urls, compName, targetStorageArray, compUrn);
					}
					JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
				} 			
				else if (VtSwlibComponentType.ISO.getValue().equals(compType)) 
				{
					// ISO import takes exactly one URL, so a file set that produced zero or
					// several URLs is rejected with {4,2}; the template and assembly branches pass
					// the whole list.
					if(comp_ext_urls == null || comp_ext_urls.size() != 1){
						int size = comp_ext_urls == null ? 0 : comp_ext_urls.size();
						LOGGER.error("request contains invalid number of url args ["+size+"] import iso requires a single url");
						return new int[] {4,2};
					}
					if(compareAgentVersion < 0)
					{
						importManager.importIsoToRepository(Long.valueOf(importId_long), reposName, comp_ext_urls.get(0), compName + "_URN_" + compUrn);
					}
					else
					{
						importManager.importIsoToRepository(Long.valueOf(importId_long), reposName, comp_ext_urls.get(0), compName, compUrn);				
					}
					JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
				}
				else if (VtSwlibComponentType.VIRTUALDISK.getValue().equals(compType)) 
				{
					// Virtual disk import follows the same single-URL rule as the ISO branch.
					if(comp_ext_urls == null || comp_ext_urls.size() != 1){
						int size = comp_ext_urls == null ? 0 : comp_ext_urls.size();
						LOGGER.error("request contains invalid number of url args ["+size+"] import iso requires a single url");
						return new int[] {4,2};
					}
					if(compareAgentVersion < 0)
					{
						importManager.importVirtualDiskToRepository(Long.valueOf(importId_long), reposName, comp_ext_urls.get(0), compName + "_URN_" + compUrn);
					}
					else
					{
						importManager.importVirtualDiskToRepository(Long.valueOf(importId_long), reposName, comp_ext_urls.get(0), compName, compUrn);				
					}
					JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
				}
				else
				{
					writeError("Component type " + compType + " of component " + compName + " cannot be imported to a repository.");
					LOGGER.error("Component type " + compType + " of component " + compName + " cannot be imported to a repository.");
					return new int[]{4,2};
				}
			}
			else
			{
				writeOutput("No enough space on Repository " + reposName + " to import component " + compName);
				LOGGER.error("No enough space on Repository " + reposName + " to import component " + compName);
				return new int[]{4,2};
			}
			return new int[] {5,0};
			
		} catch (EMOVMCommunicationServiceException ci){
			// The communication exception carries a list of job strings, each written to the job
			// output before the error itself.
			for (String job : ci.getJobs()) {
				writeOutput(job);
			}
			writeError(ci.getMessage(), ci);
			LOGGER.error(ci.getMessage(), ci);
			return new int[] {4,1};
		} catch (Exception e) {
			writeError(e.getMessage(), e);
			LOGGER.error(e.getMessage(), e);
			return new int[] {4,1};
		}
		
	}

	/**
	 * Writes the status value for the given import id through ImportedComponentsDAO; on failure it
	 * writes a note to the job output and rethrows, so the caller's catch returns {4,1}.
	 */
	private void updateStatus(ImportedSwlibComponent.ImportStatus importStatus, Integer importId, VtOvmComponentsManagerFactory vtOvmComponentsManagerFactory) throws Exception {
			
			try {
				ImportedComponentsDAO.updateImportStatus(importStatus.getValue(),importId);
				
			} catch (Exception e) {
				writeOutput("Error while updating the status of the import in repository to"+importStatus+". Check log for details.");
				throw e;
			} 
	}
	
	/**
	 * Stores a storage element id against the import row through the same DAO, with the same
	 * write-note-and-rethrow handling on failure.
	 */
	private void updateStorageElementUUID(String storageElementID, Integer importId, VtOvmComponentsManagerFactory vtOvmComponentsManagerFactory) throws Exception {
				
		try 
		{
			ImportedComponentsDAO.updateStorageElementIdInformation(storageElementID,importId);
		}
		catch (Exception e) 
		{
			writeOutput("Error while updating the status of the import in repository. Check error log for details.");
			throw e;
		} 	
	}
}
