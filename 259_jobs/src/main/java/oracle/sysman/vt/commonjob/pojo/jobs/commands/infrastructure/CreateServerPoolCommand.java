/*
 * Builds a server pool description from flat job parameters and creates it on an OVM Manager. It
 * sets the write context first, then fills a pool object from the pool manager with its name,
 * virtual IP, flags, servers and, when clustering is on, storage settings. Any required value that
 * is missing or invalid ends the job with {4, 2}. After creation it prints the job logs of the
 * pool and of each server, and it moves ownership of the new pool target to the job owner. A
 * failure to change the owner is only reported, while a VirtualizationException from creation
 * returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMStartPolicy;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageElement;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileSystemImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.StorageElementImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateServerPoolCommand extends AbstractVTCommand {


	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		int rtnVals[] = null ;


		String ovmMgrName = (String)cmdParams.get("targetName");
		if (ovmMgrName == null || ovmMgrName.equals(""))
		{
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}


		try {
			// Connecting comes before any parameter check, so an unreachable manager returns {4,
			// 1} even if the parameters are also invalid.
			setOMSWriteContext(ovmMgrName,"oracle_vm_manager") ;
		} catch (EMOVMCommunicationServiceException scex) {
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;	
		}


		ServerPoolManagerFactory factory =ServerPoolManagerFactory.getInstance() ;
		ServerManagerFactory serverFactory =ServerManagerFactory.getInstance() ;

		ServerPoolManager mgr = factory.getServerPoolManager();
		ServerManager sMgr = serverFactory.getServerManager() ;	
		// The pool object comes from the manager and is filled in field by field below; nothing is
		// sent to the manager until createServerPool.
		ServerPool serverPool = mgr.getServerPool();


		// serverpool_name and vip are must have
		String spName = (String)cmdParams.get("server_pool_name");
		if(spName == null || spName.equals(""))
		{
			writeError("Server Pool name cannot be null");
			LOGGER.error("Server Pool name cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}
		else
		{
			serverPool.setServerPoolName(spName) ;
		}

		// Description and keymap are set whenever present, even as empty strings; only null skips
		// them.
		String spDesc = (String)cmdParams.get("server_pool_description");
		if(spDesc != null)
		{
			serverPool.setDescription(spDesc);
		}

		// serverpool_keymap
		String spKeymap = (String)cmdParams.get("server_pool_keymap");
		if(spKeymap != null)
		{
			serverPool.setKeyMapName(spKeymap);
		}

		// vm_start_policy
		String vmStartPolicy = (String)cmdParams.get("server_pool_vm_start_policy");
		// A blank policy is skipped, but VMStartPolicy.valueOf receives the untrimmed value, so it
		// must match an enum constant name exactly.
		if(vmStartPolicy != null && vmStartPolicy.trim().equals("") == false)
		{
			serverPool.setVMStartPolicy(VMStartPolicy.valueOf(vmStartPolicy));
		}

		String spVip = (String)cmdParams.get("server_pool_vip");
		if(spVip == null || spVip.equals(""))
		{
			writeError("Server Pool Virtual IP cannot be null");
			LOGGER.error("Server Pool Virtual IP cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}
		else
		{
			serverPool.setVirtualIP(spVip);
		}


		// Both flags must be non-empty, but Boolean.valueOf is lenient: "TRUE" gives true, while
		// "yes" or "1" give false without an error.
		String enableCluster = (String)cmdParams.get("server_pool_enable_cluster");
		if(enableCluster == null || enableCluster.equals(""))
		{
			writeError("Server Pool enable cluster flag cannot be null");
			LOGGER.error("Server Pool enable cluster flag cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}
		else
		{
			serverPool.setEnableCluster(Boolean.valueOf(enableCluster)) ;
		}

		String enableSecureMigrate = (String)cmdParams.get("server_pool_enable_secure_migrate");
		if(enableSecureMigrate == null || enableSecureMigrate.equals(""))
		{
			writeError("Server Pool enable secure migrate flag cannot be null");
			LOGGER.error("Server Pool enable secure migrate flag cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}
		else
		{
			serverPool.setEnableSecureVmMigrate(Boolean.valueOf(enableSecureMigrate)) ;
		}


		// A null array is rejected, but an empty array passes and the pool is created with no
		// servers.
		String [] s_names = (String[])cmdParams.get("server_names");
		if(s_names == null )
		{
			writeError("Parameter cannot be null");
			LOGGER.error("Parameter cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}
		Server s = null ;

		for(int i=0;i<s_names.length;i++)
		{
			// For each host name, a server object is obtained from the server manager and given
			// only that host name before it is added to the pool.
			s = sMgr.getServer() ;
			s.setHostname(s_names[i]);
			serverPool.addServer(s);
		}

		// Storage and timeout parameters are read only when clustering is enabled; otherwise they
		// are ignored even if supplied.
		if(Boolean.valueOf(enableCluster))
		{
			// if cluster is enabled, storage details are applied when given
			String fsUUID = (String)cmdParams.get("server_pool_fs_id");

			String fsPath = (String)cmdParams.get("server_pool_fs_path");

			String fsStorageName = (String)cmdParams.get("server_pool_fs_storage_name");

			// The NFS pool file system is set only when both path and storage name are non-blank;
			// the file-system UUID is copied onto it even when null.
			if(fsPath != null && fsPath.trim().equals("") == false && fsStorageName != null && fsStorageName.trim().equals("") == false)
			{
				serverPool.setNFSPoolFileSystem(fsPath, fsStorageName);
				FileSystemImpl fs = (FileSystemImpl)serverPool.getNFSPoolFileSystem() ;
				fs.getEMFileSystem().setUUID(fsUUID);
			}// NFS Pool File System

			//StorageElement
			String seUUID =   (String)cmdParams.get("server_pool_se_id");

			// Any non-null storage element id is applied, including an empty string; it is wrapped
			// in a new storage element object that carries only the UUID.
			if(seUUID != null )
			{
				StorageElement se = new StorageElementImpl(new EMStorageElement()) ;
				se.setUUID(seUUID);
				serverPool.setStorageElement(se);
			}

			//It is optional
			String clusterTimeoutParam = (String)cmdParams.get("server_pool_cluster_timeout");
			Integer clusterTimeout = null;
			if(clusterTimeoutParam != null && clusterTimeoutParam.trim().equals("") == false)
			{
				try {
					// The value is parsed untrimmed, so "30" gives 30 but " 30" or "30s" throw
					// NumberFormatException and end the job with {4, 2}.
					clusterTimeout = Integer.valueOf(clusterTimeoutParam);
				} catch (NumberFormatException nfe) {
					writeError("Server Pool cluster timeout is not a valid number");
					LOGGER.error("Server Pool cluster timeout is not a valid number", nfe);
					rtnVals = new int[] { 4, 2 } ;
					return rtnVals;
				}
			}

			if(null != clusterTimeout)
				serverPool.setClusterTimeout(clusterTimeout);

		}// cluster enabled storage parameters

		// Finally, create the pool

		try{
			writeOutput("Creating virtual server pool " + serverPool.getServerPoolName()) ;
			ServerPool sp = mgr.createServerPool(serverPool) ;

			// Pool job logs are written first, then each server's job logs in the order that
			// getServers returns the servers.
			List<String> jobLogs = sp.getJobDetailsList() ;
			for(String aLog : jobLogs){
				writeOutput(aLog) ;
			}

			for(Server server : sp.getServers()) {
				jobLogs = server.getJobDetailsList() ;
				for(String sJobLog : jobLogs){
					writeOutput(sJobLog) ;
				}
			}			

			// update target owner
			try {
				// The owner change uses the pool name and the target type oracle_vm_server_pool;
				// SQL or entity errors are reported but do not turn the job into a failure.
				VtEntityManagerUtil.changeTargetOwner(getConnection(), spName, "oracle_vm_server_pool", getCommandManager().getJobOwner());
			}catch(SQLException sqe){
				writeError("Error updating target owner for server pool " + spName);
				writeError(sqe.getMessage());
				LOGGER.error("Error updating target owner for server pool : " + spName, sqe);           
			} catch (InvalidEntityException iee) {
				writeError("Error updating target owner for server pool " + spName);
				writeError(iee.getMessage());
				LOGGER.error("Error updating target owner for server pool : " + spName, iee);           
			}

		}catch(VirtualizationException ex){
			writeError("Error when invoking OVM API");
			writeError(ex.getMessage());
			// Job details are printed only when the exception carries a list, which keeps a null
			// list from ending the error path.
			if(null != ex.getJobs()) {
			List <String>jobLogs = ex.getJobs() ;
			for(String aLog : jobLogs){
				writeError(aLog) ;
			}
			}
			LOGGER.error("Error when invoking OVM API", ex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}

		writeOutput("Succeeded...") ;
		rtnVals = new int[] { 5, 0 } ;
		return rtnVals;                
	}// method
}
