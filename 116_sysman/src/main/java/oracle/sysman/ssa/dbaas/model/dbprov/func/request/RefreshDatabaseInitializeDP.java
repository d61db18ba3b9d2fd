/*
 * Prepares the configuration of the procedure that created a database target so it can be run
 * again as a refresh. The creation request is looked up by target name and type, then the
 * execution that request submitted is found. Its inner configuration data and the dynamic
 * configuration data inside it are loaded. For thin provisioning, the mount points of the target's
 * storage volumes are gathered into the dynamic data and written back. The refresh flags are then
 * set, and the whole creation configuration is stored in this step's CREATE_DYNAMIC_CONFIG_DATA
 * variable. Each checked failure is logged to the job log and the logger, then rethrown as a
 * ProcedureException with the cause attached.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.ServiceRequestHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.thinprov.VolumeMetadataBean;

public class RefreshDatabaseInitializeDP extends DbaasAbstractComputeStep {

	private static Logger mLogger=Logger.getLogger(RefreshDatabaseInitializeDP.class);

	@Override
	public Object execute() throws ProcedureException {
		String targetName = getVariableValueAsString("DATABASE_TARGET_NAME");
		String targetType = getVariableValueAsString("DATABASE_TARGET_TYPE");
		String profileVersionURN = getVariableValueAsString("PROFILE_VERSION_URN");

		try{
			// The request id found here is passed on as a string to get the submission GUID of the
			// creation procedure's execution.
			Long requestId= ServiceRequestHelper._getServiceCreationRequestId(targetName, targetType,getConn());
			// get the creation DP execution id
			String instanceGuid = SsaDbProvCommonProcedureUtil.getDPExecutionInstanceGuid(String.valueOf(requestId),getConn());

			//get the creation DP configuration data
			ProcedureManager procExecMgr =ProcedureManagerFactory.instance(getConn()).getManager();
			// The GUID from the previous step is the submission id, so this finds the execution
			// that originally provisioned the target.
			ProcedureExecution procedureExecution = procExecMgr.getExecutionBySubmissionID(instanceGuid);
			ConfigData createConfigData = null;
			Map<String, ConfigData> innerData = procedureExecution.getExecutionData().getInnerConfigData();
			// Only the entry the iterator returns first is used, even if the map holds several.
			// When the map is empty, createConfigData stays null, and the null checks further down
			// guard against that.
			if (!innerData.isEmpty()) {
				Iterator<ConfigData> configIterator = innerData.values().iterator();
				createConfigData = configIterator.next();
			}
			ConfigData createDynamicConfigData = getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", (ExecutionData) createConfigData);

			String procName = createDynamicConfigData.getProcedure().getName();
			String provType = SsaCommonUtil.getProvType(procName);
			// The type comes from the dynamic data's procedure name and is compared ignoring case.
			// Any other type skips volume handling and goes straight to setting the refresh
			// variables.
			if(provType.equalsIgnoreCase("THIN_PROVISIONING")){
				List<String> mountList = new ArrayList<String>();
				List<VolumeMetadataBean> volumes = SsaThinProvAdapter.getInstance().
						getVolumeMetadataFromStorage(targetName,targetType, getConn());
				// When storage returns no list, mountList stays empty and an empty list is still
				// written to DEST_MOUNT_POINT_LIST.
				if(volumes!=null){
					for (VolumeMetadataBean vol : volumes) {
						// A single volume without a mount point fails the whole step. Its name,
						// mount point and mount option are logged first. This ProcedureException
						// is not one of the caught types, so it propagates unchanged.
						if(SsaCommonUtil.isNullOrEmpty(vol.getVolumeMountPoint())){
							writeDebugMsgToJobLog("\n\n Volume name : " + vol.getVolumeName() +" Volume mount point : " + vol.getVolumeMountPoint() +" Volume mount option : " + vol.getVolumeMountOption());
							throw new ProcedureException("The volume details are not collected correctly");
						}
						mountList.add(vol.getVolumeMountPoint());
					}
				}
				SsaDbProvCommonProcedureUtil.setListValue(createDynamicConfigData, "DEST_MOUNT_POINT_LIST", mountList, false, getConn());
				// The modified dynamic data is put back into the creation configuration's
				// DYNAMIC_CONFIG_DATA variable so the mount list goes along with it.
				Variable cVar = (null != createConfigData) ? createConfigData.getVar("DYNAMIC_CONFIG_DATA") : null;
				if((null != cVar) && (null != createConfigData)) {
					cVar.setValue(createDynamicConfigData);
				}
			}

			// These two values are set for every provisioning type, not only thin provisioning.
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(createConfigData, "PROFILE_VERSION_URN", profileVersionURN,  false);
			SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(createConfigData, "REFRESH_DATABASE", getVariableValueAsString("REFRESH_DATABASE"), false);

			//Again update the dynamic config data
			Variable cVar = getExecData().getVar("CREATE_DYNAMIC_CONFIG_DATA");
			// The variable may be absent from this step's execution data, and the creation
			// configuration may be null when no inner data was found. Either case leaves the
			// variable untouched.
			if ((null != cVar) && (null != createConfigData) ) {
				cVar.setValue(createConfigData);
			}
			return null;
		} catch(PAFException e) {
			writeDebugMsgToJobLog("Error retreiving execution information."+e.getMessage());
			mLogger.severe("Error retreiving execution information.",e);
			throw new ProcedureException("Error retreiving execution information."+e.getMessage(), e);
		} catch (ServiceRequestException e) {
			writeDebugMsgToJobLog("Error retreiving request information."+e.getMessage());
			mLogger.severe("Error retreiving request information.",e);
			throw new ProcedureException("Error retreiving request information."+e.getMessage(), e);
		} catch (ProcedureVariableNotFoundException e) {
			writeDebugMsgToJobLog("Error retreiving variable information."+e.getMessage());
			mLogger.severe("Error retreiving variable information.",e);
			throw new ProcedureException("Error retreiving variable information."+e.getMessage(), e);
		} catch (SQLException e) {
			writeDebugMsgToJobLog("Error retreiving variable information."+e.getMessage());
			mLogger.severe("Error retreiving variable information.",e);
			throw new ProcedureException("Error retreiving variable information."+e.getMessage(), e);
		} catch (ProvAppMetadataNotFoundException e) {
			writeDebugMsgToJobLog("Error retreiving variable information."+e.getMessage());
			mLogger.severe("Error retreiving variable information.",e);
			throw new ProcedureException("Error retreiving variable information."+e.getMessage(), e);
		} catch (ProvAppIllegalDataFormatException e) {
			writeDebugMsgToJobLog("Error retreiving variable information."+e.getMessage());
			mLogger.severe("Error retreiving variable information.",e);
			throw new ProcedureException("Error retreiving variable information."+e.getMessage(), e);
		} catch (ProvAppMissingDataException e) {
			writeDebugMsgToJobLog("Error retreiving variable information."+e.getMessage());
			mLogger.severe("Error retreiving variable information.",e);
			throw new ProcedureException("Error retreiving variable information."+e.getMessage(), e);
		}
	}
}
