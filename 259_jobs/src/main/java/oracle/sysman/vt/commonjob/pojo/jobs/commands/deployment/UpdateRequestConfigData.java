/*
 * Fills a template deployment request's NIC and disk configuration from the hardware configuration
 * of the VM template imported on the request's OVM Manager, then saves the request. The command
 * first resolves the manager's target name from its GUID. It then finds the template imported for
 * the request's software library URN and copies the template's NICs and disks onto the master
 * configuration, if present, and onto every VM configuration. After the saved configuration is
 * committed, the request is read back and its total disk space is written to the storage row of
 * VT_REQUEST_RES_SUMMARY through updateStorageResSummaryOfRequest, using this command's
 * connection.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualDiskConfigurationImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VirtualNicConfigurationImpl;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class UpdateRequestConfigData extends AbstractDeploymentCommand {

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.TEMPLATE_DEPLOYMENT;
	}

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
		//get Target Details for OVM manager instance by using request GUID.
		String ovmManagerTgtName = null;
		VtOvmTemplateManager templateManager = null;
		VtOvmTemplate sourceTemplate = null;
		try {
			// Binds the virtualization context to this command's connection before RequestDAO is
			// queried for the manager's target details.
			VirtualizationContext.setContext(this.getConnection(), "VT" , Locale.ENGLISH);
			// A null GUID is raised as an exception so that it leaves through the same {4, 7}
			// error path as a failed lookup.
			if(request.getOvmManagerGUID() == null)
				throw new Exception("Failed to get the OVM Manager name due to empty OVM GUID");
			// The first element of the returned target details is taken as the OVM Manager target
			// name, which is needed for the template lookup below.
			ovmManagerTgtName = RequestDAO.getTargetDetails(request.getOvmManagerGUID())[0];
		} catch (Exception e) {
			writeError("Execution Failed: Error while determining the OVM Manager name. Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while determining the OVM Manager name. Check log files for details.", e);
			return new int[]{4, 7};
		}
		
		try {
			templateManager = VtOvmComponentsManagerFactory.getFactoryInstance().getVtTemplateManager();
		} catch (Exception e) {
			writeError("Execution Failed: Error while retrieving imported template details. Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while retrieving imported template details. Check log files for details.", e);
			return new int[]{4, 7};
		}
		
		try{
			// A null manager is thrown into the catch below, so it is reported the same way as any
			// other template lookup error.
			if(templateManager == null)
				throw new Exception("Error while retrieving imported template details.");
			Request.SourceBinary sbin = request.getSourceBinary();
			String swlibURN = sbin.getIdentifier();
			List <String > importedComps = ImportedComponentsDAO.getRepElementForSwlibUrnOnOVMM(swlibURN, request.getOvmManagerGUID());
			// Only the first imported component is used. When none exist, the command returns {4,
			// 7} directly and writes no error message.
			if(importedComps != null && importedComps.size() > 0){
				sourceTemplate = templateManager.getVmTemplateById(importedComps.get(0),ovmManagerTgtName);			
			}else 
				return new int[]{4, 7};
			
			if(sourceTemplate == null)
				throw new Exception("Error while retrieving imported template details.");
		}catch (Exception e) {
			writeError("Execution Failed: Error while retrieving imported template details. Check log files for details.", e);
			LOGGER.error("Execution Failed: Error while retrieving imported template details. Check log files for details.", e);
			return new int[]{4, 7};
		}
		
		DeploymentRequest deploymentRequest = (DeploymentRequest)request;
		// sourceTemplate is set here; a lookup that returned none has already failed the command
		// above.
		HardwareConfig hwConfig = new HardwareConfig(sourceTemplate.getVmHardwareConfig());
		
		//update request config data
		VMMasterConfig masterConfig = deploymentRequest.getRequestConfigData().getMasterConfig();
		// Without a master configuration, only the per-VM configurations below receive the
		// template's NICs and disks.
		if(masterConfig != null){
			//Update request config data template config with nic and disks
			if(hwConfig.getNetworkConfig() != null){
				for (VirtualNicConfiguration vnic : hwConfig.getNetworkConfig()){
					((VirtualNicConfigurationImpl)vnic).configureNew(false);
					// The NIC and disk objects from hwConfig go to the master here and again to
					// every VM below, with configureNew(false) called before each add.
					masterConfig.addNic(vnic);
				}
			}
			if( hwConfig.getVmDiskList() != null){
				for (VirtualDiskConfiguration disk: hwConfig.getVmDiskList()){
					((VirtualDiskConfigurationImpl)disk).configureNew(false);
					masterConfig.addDisk(disk);
				}
			}
		}
		
		// The raw iterator forces each entry to be cast to Map.Entry<String, VMConfig> inside the
		// loop.
		Iterator vmEntry = deploymentRequest.getRequestConfigData().getVmConfigs().entrySet().iterator();
		while(vmEntry.hasNext()){
			Map.Entry<String, VMConfig> entry = (Map.Entry<String, VMConfig>) vmEntry.next();
			VMConfig vmConfig = entry.getValue();
			//set follow master configuration to false
			boolean followMaster = vmConfig.isFollowsMaster();
			// followsMaster is turned off while NICs and disks are added and restored afterwards,
			// so each VM ends the loop with its original setting.
			vmConfig.setFollowsMaster(false);
			
			//Update the VMConfig with nic and disks
			if(hwConfig.getNetworkConfig() != null){
				for (VirtualNicConfiguration vnic : hwConfig.getNetworkConfig()){
					((VirtualNicConfigurationImpl)vnic).configureNew(false);
					vmConfig.addNic(vnic);
				}
			}
			if( hwConfig.getVmDiskList() != null){
				for (VirtualDiskConfiguration  disk: hwConfig.getVmDiskList()){
					((VirtualDiskConfigurationImpl)disk).configureNew(false);
					vmConfig.addDisk(disk);
				}
			}
			
			//Revert back the follow master configuration to original.
			vmConfig.setFollowsMaster(followMaster);
		}
		
		//update the request in the db
		try {
			RequestManager requestManager = RequestManager.getInstance();	
			//commit request configuration
			requestManager.updateRequestConfigData(deploymentRequest.getRequestId(), deploymentRequest.getRequestConfigData());
			// The request is fetched again after the update, so the disk-space total comes from
			// the stored request rather than the in-memory object.
			Request newRequest = requestManager.getRequest(deploymentRequest.getRequestId());
			long storageSize = newRequest.getResourceUsageSummary().getTotDiskSpace();
			// Both the request ID and the size are converted to strings because the statement
			// binds them with setString.
			updateStorageResSummaryOfRequest(String.valueOf(request.getRequestId()), String.valueOf(storageSize));
		} 
		catch (Exception rme) { 
			writeError("Error updating request config data ",rme);
			LOGGER.error("Error updating request config data ",rme);
			return new int[]{4, 4};
		}
		return new int[]{5, 0};
			
	}
	/**
	 * Sets RESERVATION_COUNT on the request's storage row. If no row matches, executeUpdate
	 * changes nothing and no error is raised. The statement is closed in finally even when
	 * execution throws, and any SQLException propagates to the caller's catch.
	 */
	private void updateStorageResSummaryOfRequest(String requestID, String storageSize) throws SQLException { 
		String SQL = "UPDATE VT_REQUEST_RES_SUMMARY SET RESERVATION_COUNT=? " + "WHERE REQUEST_ID=? AND RESOURCE_TYPE=5";  //resource type 5 is for storage resources
		PreparedStatement pStmt=null;
		Connection conn = this.getConnection();
		try {
			pStmt=conn.prepareStatement(SQL);
			pStmt.setString(1, storageSize);
			pStmt.setString(2, requestID);
			pStmt.executeUpdate();
		}
		finally {
			JDBCUtil.close(pStmt);
		}
	}
}
