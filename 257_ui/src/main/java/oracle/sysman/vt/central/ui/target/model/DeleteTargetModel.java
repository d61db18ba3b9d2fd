/*
 * Backs a delete or deregister flow for virtualization targets by holding the name, type,
 * selection and cleanup option of the target being acted on. Each operation method sets up a
 * context that yields a connection, asks a data store or the assembly instance manager to start a
 * job, and hands the connection and job to transaction management. Any exception is logged and
 * rolled back on that connection, and the context is removed in finally, so the method returns
 * null when it fails. getSelectedTargets builds its default list from targetName and targetType,
 * so those setters must run before the first call when no selection was given. A separate query
 * looks up the parent manager of a target through a flat-members view.
 */
package oracle.sysman.vt.central.ui.target.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.administration.AssemblyInstanceAdminOperationManager;
import oracle.sysman.emInternalSDK.vt.service.target.jobs.JobExecution;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.VirtualizationManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.TargetDataStore;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DeleteTargetModel {
	/**
	 * A single static logger is shared by all instances; every failure path here logs to it at
	 * severe level before returning null or a partial result.
	 */
	private static Logger           s_logger               = Logger.getLogger(DeleteTargetModel.class);
	private String					targetName;
	private String					targetType;
	private List<VTTarget>			selectedTargets;
	/**
	 * Only stored and returned by its accessors; no method in this class reads it to choose how a
	 * delete behaves.
	 */
	private String					cleanupType;
	
    /**
     * Maps a member target to its containing aggregate of type oracle_vm_manager. The two bind
     * parameters are, in order, the member target name and the member target type, matching the
     * setString calls in getOVMManagerNameForTarget.
     */
    private static final String       GET_PARENT_OVM_MGR_QUERY  = "select aggregate_target_name as POVM_MANAGER_TARGET_NAME from mgmt$target_flat_members "
            							 +" where aggregate_target_type = 'oracle_vm_manager' "
            							 +" and member_target_name = ? and member_target_type = ? " ;
	
	public DeleteTargetModel() {
	}

    public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}
	
    public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}


	public void setSelectedTargets(List<VTTarget> selectedTargets) {
		this.selectedTargets = selectedTargets;
	}

	public List<VTTarget> getSelectedTargets() {
		// The list is built lazily and then cached. A later setTargetName or setTargetType does
		// not rebuild it unless setSelectedTargets(null) is called first.
		if(selectedTargets==null){
		// A capacity of one fits the single target built from the current name and type. If those
		// are still null, the target is built with null values.
		selectedTargets =  new ArrayList<VTTarget>(1);
		VTTargetImpl target = new VTTargetImpl(targetName, targetType);
		Connection conn = null;
		try{
			// This connection comes from the execution context only to resolve the GUID. The
			// finally block closes it whether or not the lookup succeeds.
			conn = EMExecutionContext.getExecutionContext().getConnection();
			String targetGuid =VtEntityManagerUtil.getTargetGuid(targetName, targetType, conn);
			// The GUID string is wrapped as a Raw because the target stores its GUID in that form.
			Raw targetGuidRaw = new Raw(targetGuid);
			target.setTargetGuid(targetGuidRaw);
		}catch(Exception e){
			s_logger.severe("Error getting guid for target "+targetName+" and type "+targetType, e);
		}finally{
			JDBCUtil.close(conn);
		}
			// The add sits outside the try block, so a failed GUID lookup still leaves one target
			// in the list, only without a GUID set.
			selectedTargets.add(target);
		}
		
		return selectedTargets;
	}

    /**
     * Returns the job started by the data store, or null when no data store is available or any
     * step throws. When the data store is null, the null job is still passed to
     * performTransactionManagement.
     */
    public JobExecution deregisterOvmMgr(String targetName, String targetType){
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "deregisterOvmMgr()";  
        try{
            // The connection returned here is the one later passed to performTransactionManagement
            // or performRollback. Each init is paired with removeVirtualizationContext in finally,
            // so the context is cleared even after a failure.
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
               jobExecution= dataStore.deregisterOvmMgr(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);
        } catch(Exception e){
            s_logger.severe("deregisterOvmMgr(): Error while deregistering Oracle VM Manager : "+targetName +" : "+  targetType,e);
            // If initVirtualizationContext itself threw, conn is still null when the rollback is
            // called.
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
	
	/**
	 * Follows the same pattern as deregisterOvmMgr. Only the data store call differs, here
	 * deleteZone.
	 */
	public JobExecution deleteZone(String targetName, String targetType) {
		Connection conn = null;
		JobExecution jobExecution = null;
		String methodName = "deleteZone()";		
		try{
			conn = VtCentralUiUtil.initVirtualizationContext();
			TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
			if(dataStore != null){
				jobExecution = dataStore.deleteZone(targetName, targetType);
			}
			VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);	
		} catch(Exception e){
			s_logger.severe("deleteZone(): Error while deleting zone : "+targetName +" : "+  targetType,e);
			VtCentralUiUtil.performRollback(conn, methodName);
		} finally{
			VtCentralUiUtil.removeVirtualizationContext();
		}
		return jobExecution;
	}
	
    /**
     * Identical in structure to deleteZone, except that the data store's removeZone is called
     * instead. Which of the two runs is decided by the caller.
     */
    public JobExecution removeZone(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "removeZone()";     
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
                jobExecution = dataStore.removeZone(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("removeZone(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Same pattern, with deregisterVirtualServer as the data store call. It returns null on
     * failure or when no data store is available.
     */
    public JobExecution deregisterVirtualServer(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "deregisterVirtualServer()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
                jobExecution= dataStore.deregisterVirtualServer(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("deregisterVirtualServer(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Same pattern, with removeVirtualServer as the data store call.
     */
    public JobExecution removeVirtualServer(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "removeVirtualServer()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
                jobExecution= dataStore.removeVirtualServer(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("removeVirtualServer(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }

    /**
     * Same pattern, with deleteVirtualServerPool as the data store call.
     */
    public JobExecution deleteVirtualServerPool(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "deleteVirtualServerPool()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
                jobExecution = dataStore.deleteVirtualServerPool(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("deleteVirtualServerPool(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Same pattern, with removeVirtualServerPool as the data store call.
     */
    public JobExecution removeVirtualServerPool(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "removeVirtualServerPool()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
                jobExecution = dataStore.removeVirtualServerPool(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("removeVirtualServerPool(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Same pattern, with deleteGuestVM as the data store call.
     */
    public JobExecution deleteGuestVM(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "deleteGuestVM()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
               jobExecution=dataStore.deleteGuestVM(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("deleteGuestVM(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Same pattern, with removeGuestVM as the data store call.
     */
    public JobExecution removeGuestVM(String targetName, String targetType) {
        Connection conn = null;
        JobExecution jobExecution = null;
        String methodName = "removeGuestVM()";        
        try{
            conn = VtCentralUiUtil.initVirtualizationContext();
            TargetDataStore dataStore = VirtualizationManagerFactory.getOVMTargetDataStore();
            if(dataStore != null){
               jobExecution=dataStore.removeGuestVM(targetName, targetType);
            }
            VtCentralUiUtil.performTransactionManagement(conn, jobExecution, methodName);   
        } catch(Exception e){
            s_logger.severe("removeGuestVM(): Error while deleting zone : "+targetName +" : "+  targetType,e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            VtCentralUiUtil.removeVirtualizationContext();
        }
        return jobExecution;
    }
    
    /**
     * Takes only the target name. It uses the shared AssemblyInstanceAdminOperationManager
     * instance instead of the OVM data store, and works under the internal SDK virtualization
     * context.
     */
    public JobExecution deleteAssemblyInstance(String targetName){
        AssemblyInstanceAdminOperationManager manager = AssemblyInstanceAdminOperationManager.instance();
        JobExecution jobExec = null;
        Connection conn = null;
        String methodName = "deleteAssemblyInstance()";
        try{
            // Call the API to delete the assembly instance
            conn = VtCentralUiUtil.initEmInternalSDKVirtualizationContext();
            jobExec = manager.deleteAssemblyInst(targetName);        
            VtCentralUiUtil.performTransactionManagement(conn, jobExec, methodName);
        }catch(VirtualizationException ve){
            s_logger.severe("deleteAssemblyInstance(): Unable to delete assembly instance "+targetName, ve);
            VtCentralUiUtil.performRollback(conn, methodName);
        }catch(Exception e){
            s_logger.severe("deleteAssemblyInstance(): Error occured while trying to delete the assembly "+targetName, e);
            VtCentralUiUtil.performRollback(conn, methodName);
        } finally{
            // Removes the internal SDK context, which pairs with
            // initEmInternalSDKVirtualizationContext rather than with the plain virtualization
            // context used by the other methods.
            VtCentralUiUtil.removeEmInternalSDKVirtualizationContext();
        }
        return jobExec;
    }

	/**
	 * This getter method will return the OVM manager name of a given 
	 * zone, virtual server, Pool Virtual Server, Guest VM via a DB Query
	 *
	 * @param targetName
	 * @param targetType
	 */
	public String getOVMManagerNameForTarget(String targetName, String targetType) {		
	     // Returns null when no row matches or when a SQLException is thrown. If several
	     // aggregates match, the value from the last row read is returned.
	     Connection conn=null; 
	     String query = GET_PARENT_OVM_MGR_QUERY;
	     PreparedStatement stmt = null;
	     ResultSet rs=null; 
	     String ovmManager=null;
		 try{
	            // This call's return value is not kept. It runs before the static getConnection
	            // that supplies the connection for the query.
	            EMSecurityContext.getSecurityContext();
	            conn = EMSecurityContext.getConnection();
	            stmt = conn.prepareStatement(query);
	            stmt.setString(1, targetName);
	            // The binding order must match the placeholders in GET_PARENT_OVM_MGR_QUERY, with
	            // the name first and the type second.
	            stmt.setString(2, targetType);
	            rs = stmt.executeQuery();
	            if(rs != null){
        		  // Each row overwrites ovmManager. For example, rows A then B leave B as the
        		  // result.
        		  while(rs.next()){
                    ovmManager = rs.getString(1);
        		  }
	            }
		 }catch(SQLException e){
	            s_logger.severe("Error while getting OVM Manager for target : "+targetName+" : "+targetType,e);
		 }finally{
	           // Closes the connection, statement and result set together. Any of them can still
	           // be null if an earlier step failed.
	           JDBCUtil.close(conn, stmt, rs);
		 }
		 
		 return ovmManager;
		
	}
	
	/**
	 * Sets the cleanup type option.
	 * @param cleanupType
	 */
	public void setCleanupType(String cleanupType) {
		// Only stores the value for later retrieval through getCleanupType.
		this.cleanupType = cleanupType;
	}

	public String getCleanupType() {
		return cleanupType;
	}}
