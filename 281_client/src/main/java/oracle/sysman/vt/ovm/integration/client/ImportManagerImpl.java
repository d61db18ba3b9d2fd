/*
 * Submits imports of templates, assemblies, ISOs and virtual disks into a repository by calling
 * EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync with the service key "import", the operation
 * name, a parameter type array and the arguments. Each kind of import has two overloads: the
 * longer one appends one extra String of option info. Both overloads send the same operation name,
 * so only the length of the Class array separates them. jobId is always the first argument, and
 * every method returns null, so no ImportResult comes back from this class.
 */
package oracle.sysman.vt.ovm.integration.client;

import java.util.ArrayList;

import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.ImportManager;
import oracle.sysman.vt.ovm.integration.beans.ImportResult;
import oracle.sysman.vt.ovm.integration.priv.client.pojo.EMOVMIntegrationAsyncOMSUtil;

public class ImportManagerImpl implements ImportManager {

	@Override
	public ImportResult importTemplateToRepository(Long jobId, String tmplSlotName,
			ArrayList<String> servers, String repositoryName, String storageName) throws EMOVMCommunicationServiceException {
		
		// The server list is declared as ArrayList.class, matching this method's parameter type
		// rather than the List interface, and the list is passed along in the same position it has
		// in the signature.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importTemplateToRepository", 
				new Class[] {Long.class, String.class, ArrayList.class, String.class, String.class},
				new Object[] {jobId, tmplSlotName, servers, repositoryName, storageName} );
		
		// Null is returned however the submitted import ends, because nothing is read back from
		// the asynchronous call.
		return null;
	}

	@Override
	public ImportResult importAssemblyToRepository(Long jobId, String assemblySlotName, ArrayList<String> servers,
			String repositoryName, String storageName) throws EMOVMCommunicationServiceException {

		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importAssemblyToRepository", 
				new Class[] {Long.class, String.class, ArrayList.class, String.class, String.class},
				new Object[] {jobId, assemblySlotName, servers, repositoryName, storageName} );		
		return null;
	}

	@Override
	public ImportResult importIsoToRepository(Long jobId, String isoSlotName, String vmIsoName,
			String repositoryName) throws EMOVMCommunicationServiceException {

		// ISO imports take no server list or storage name, so the type array is {Long, String,
		// String, String} instead of the five entries used for templates and assemblies.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importIsoToRepository", 
				new Class[] {Long.class, String.class, String.class, String.class},
				new Object[] {jobId, isoSlotName, vmIsoName, repositoryName} );		
		return null;
	}

	@Override
	public ImportResult importVirtualDiskToRepository(Long jobId, String vdiskSlotName, String vmDiskName,
			String repositoryName) throws EMOVMCommunicationServiceException {

		// The virtual disk import mirrors the ISO import's shape: a job id, a slot name, a disk
		// name and a repository name, all in signature order.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importVirtualDiskToRepository", 
				new Class[] {Long.class, String.class, String.class, String.class},
				new Object[] {jobId, vdiskSlotName, vmDiskName, repositoryName} );		
		return null;
	}

	@Override
	public ImportResult importTemplateToRepository(Long jobId, String tmplSlotName,
			ArrayList<String> servers, String repositoryName, String storageName,
			String tmplOptionInfo) throws EMOVMCommunicationServiceException {
		
		// Six arguments are sent under the same name as the five-argument overload above.
		// tmplOptionInfo goes last and is not checked, so a null value is forwarded as null.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importTemplateToRepository", 
				new Class[] {Long.class, String.class, ArrayList.class, String.class, String.class, String.class},
				new Object[] {jobId, tmplSlotName, servers, repositoryName, storageName, tmplOptionInfo} );
		
		return null;
	}

	@Override
	public ImportResult importAssemblyToRepository(Long jobId, String assemblySlotName, ArrayList<String> servers,
			String repositoryName, String storageName, String assemblyOptionInfo) throws EMOVMCommunicationServiceException {

		// The assembly option info is added as the sixth argument, the same position the template
		// overload uses for its option string.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importAssemblyToRepository", 
				new Class[] {Long.class, String.class, ArrayList.class, String.class, String.class, String.class},
				new Object[] {jobId, assemblySlotName, servers, repositoryName, storageName, assemblyOptionInfo} );		
		return null;
	}

	@Override
	public ImportResult importIsoToRepository(Long jobId, String isoSlotName, String vmIsoName,
			String repositoryName, String isoOptionInfo) throws EMOVMCommunicationServiceException {

		// isoOptionInfo extends the four-argument ISO call to five, so the Class array here has
		// five entries.
		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importIsoToRepository", 
				new Class[] {Long.class, String.class, String.class, String.class, String.class},
				new Object[] {jobId, isoSlotName, vmIsoName, repositoryName, isoOptionInfo} );		
		return null;
	}

	@Override
	public ImportResult importVirtualDiskToRepository(Long jobId, String vdiskSlotName, String vmDiskName,
			String repositoryName, String vdiskOptionInfo) throws EMOVMCommunicationServiceException {

		EMOVMIntegrationAsyncOMSUtil.invokeRemoteAsync("import",
				"importVirtualDiskToRepository", 
				new Class[] {Long.class, String.class, String.class, String.class, String.class},
				new Object[] {jobId, vdiskSlotName, vmDiskName, repositoryName, vdiskOptionInfo} );		
		return null;
	}

}
