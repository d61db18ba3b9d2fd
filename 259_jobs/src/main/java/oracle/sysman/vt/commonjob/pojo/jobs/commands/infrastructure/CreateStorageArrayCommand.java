/*
 * Creates a storage array on an OVM Manager from a StorageArray object passed in serialized form.
 * The serialized text is taken from the large-parameter store, or from the command map when the
 * store has none. After setting the write context, the command decodes the object, calls
 * createStorageArray and writes the returned job log lines as output. Input problems return {4,
 * 2}, while connection, decoding and OVM API failures return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageArray;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

public class CreateStorageArrayCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		int rtnVals[] = null;
		String ovmMgrName = (String)cmdParams.get("targetName");
		if (ovmMgrName == null || ovmMgrName.equals(""))
		{
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}

		String serializedStorageArray = null;
		try {
			// A null from the large-parameter store falls back to the map entry, and an empty
			// string from either source is rejected below.
			serializedStorageArray = getLargeParameterAsString("serialized_storage_array");
			if(serializedStorageArray == null)
			{
				serializedStorageArray = (String) cmdParams.get("serialized_storage_array");
			}
		} catch (SQLException sqe) {
			writeError("Error fetching Serialized Storage Array " + sqe.getMessage());
			LOGGER.error("Error fetching Serialized Storage Array ", sqe);
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;
		}		
		if(serializedStorageArray == null || serializedStorageArray.equals("")) {
			writeError("Serialized Storage Array cannot be null");
			LOGGER.error("Serialized Storage Array cannot be null");
			rtnVals = new int[] { 4, 2 } ;
			return rtnVals;			
		}
		try {
			// The write context is set before the storage manager is fetched and the object
			// decoded; a communication failure stops the job with {4, 1}.
			setOMSWriteContext(ovmMgrName,"oracle_vm_manager") ;
		} catch (EMOVMCommunicationServiceException scex) {
			writeError("Error when connecting to OVM Manager");
			writeError(scex.getMessage());
			LOGGER.error("Error when connecting to OVM Manager", scex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;	
		}

		StorageManagerFactory.getInstance() ;
		// The storage manager used for the create call is obtained from the factory here.
		StorageManager mgr = StorageManagerFactory.getStorageManager() ;
		StorageArray storageArray = null ;
		try{
			// Decoding or class-resolution failures both give {4, 1}, with the exception text
			// added to the job errors.
			storageArray = (StorageArray) SerializationUtil.decodeAndDeserialize(serializedStorageArray) ;
		}catch(IOException ioe){
			writeError("Error when de-serializing the Storage Array Object");
			writeError(ioe.getMessage());
			LOGGER.error("Error when de-serializing the Storage Array Object", ioe) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}catch(ClassNotFoundException cnfe){
			writeError("Error when de-serializing the Storage Array Object");
			writeError(cnfe.getMessage());
			LOGGER.error("Error when de-serializing the Storage Array Object", cnfe) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}
		try{
			writeOutput("Creating Storage Array " + storageArray.getStorageName());
			// Every job line carried by the returned OVMJobResult is copied to the job output in
			// order.
			OVMJobResult rtnVal = mgr.createStorageArray(storageArray) ;
			List <String> jobLogs = rtnVal.getJobs() ;
			for(String aLog : jobLogs){
				writeOutput(aLog) ;
			}
		}catch(VirtualizationException ex){
			writeError("Error when invoking OVM API");
			writeError(ex.getMessage());
			List <String>jobLogs = ex.getJobs() ;
			// A VirtualizationException may carry no job list, so the lines are printed only when
			// one is present.
			if (jobLogs != null) {
				for(String aLog : jobLogs){
					writeError(aLog) ;
				}
			}
			LOGGER.error("Error when invoking OVM API", ex) ;
			rtnVals = new int[] { 4, 1 } ;
			return rtnVals;
		}

		// This point is reached only when createStorageArray returned without a
		// VirtualizationException.
		writeOutput("Succeeded...") ;
		rtnVals = new int[] { 5, 0 } ;
		return rtnVals;            
	}	


}
