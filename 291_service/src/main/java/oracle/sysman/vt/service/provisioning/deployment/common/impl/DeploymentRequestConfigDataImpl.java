/*
 * Holds the shared configuration of a deployment request: init metadata with the VM names, an
 * optional master config, and a map from VM name to per-VM config. With one instance there is no
 * master, and the single VM is built straight from hardware settings. With several, a master is
 * built, and each child is created against it and appended to the master's reference list in name
 * order. Instance-count updates rebuild the map and reference list while the old metadata is still
 * current, and only then swap in the new metadata. Renames, resource totals and name reservation
 * all read the same map and metadata.
 */
package oracle.sysman.vt.service.provisioning.deployment.common.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.target.TargetName;
import oracle.sysman.emInternalSDK.vt.service.target.TargetNameException;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.vt.service.request.impl.RequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.request.impl.ResourceUsageDetailsImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Represents a configuration object for a deployment request. It contains the definition of all the vms to be 
 * deployed by the request.
 */
public abstract class DeploymentRequestConfigDataImpl extends RequestConfigDataImpl implements DeploymentRequestConfigData {
    
    static final long serialVersionUID = -2438609827744833925L;
    
    /**
     * Its VM-name array is also edited in place by updateVMInstanceName.
     */
    protected DeploymentRequestInitMetadata initMetadata;
    //This would be null if instances==1
    protected VMMasterConfig masterConfig;
    //Map from vm-name to VMConfig.
    protected Map<String, VMConfig>  vmConfigs;

    /**
     * The names array must hold at least getNumInstances entries; a count of zero takes the
     * multi-instance branch and yields a master with no children.
     */
    protected DeploymentRequestConfigDataImpl(DeploymentRequestInitMetadata initMetadata, HardwareConfig hwConfig
                                              ,DeploymentType deploymentType
                                              ) {
        this.initMetadata = initMetadata;
        if(initMetadata.getNumInstances()==1) {
            this.masterConfig =null;
            vmConfigs = new HashMap<String, VMConfig>();
            VMConfig tmplVmConfig = VMConfigImpl.newInstance(initMetadata.getIndividualVMNames()[0], hwConfig,deploymentType);
            vmConfigs.put(initMetadata.getIndividualVMNames()[0],tmplVmConfig);
        }else {
            masterConfig = VMMasterConfigImpl.newInstance(hwConfig,deploymentType);
            vmConfigs = new HashMap<String,VMConfig>();
            for(int count = 0; count < initMetadata.getNumInstances(); count++) {
                // Child i is appended at index i of the master's reference list, and the
                // positional remove and insert in updateInstanceNumsFromManyToMany rely on that
                // alignment.
                VMConfig tmplVmConfig = VMConfigImpl.newInstance(initMetadata.getIndividualVMNames()[count], masterConfig,deploymentType);
                vmConfigs.put(initMetadata.getIndividualVMNames()[count], tmplVmConfig);
                ((VMMasterConfigImpl)masterConfig).getRefVmConfigs().add(tmplVmConfig);
            }
        }
    }

    @Override
    protected ResourceUsageDetailsImpl[] getResourceUsageDetails() {
        
        // Always null; resource totals come from generateResourceUsageSummary instead.
        return null;
}

    public DeploymentRequestInitMetadata getInitMetadata() {
        return this.initMetadata;
    }
    
    public String getNamePrefix() {
        return initMetadata.getNamePrefix();
    }

    public Integer getNumInstances() {
        return initMetadata.getNumInstances();
    }
    
    public List<String> getIndividualVMNames() {
        // Arrays.asList is backed by the current metadata's array, so in-place renames show
        // through this view, but a later setInitMetadata does not.
        List<String> rtnObj = Arrays.asList(initMetadata.getIndividualVMNames());       
        return Collections.unmodifiableList(rtnObj);
    }
    
    public VMMasterConfig getMasterConfig() {
        return masterConfig;
    }
    
    public Map<String, VMConfig> getVmConfigs() {
        // A read-only view of the current map; the instance-count updates replace the map, so
        // views taken earlier do not follow them.
        return Collections.unmodifiableMap(vmConfigs);
    }
    
    public void updateVMInstanceName(VMConfig instance, String name) throws RequestMgmtException {
        String oldName = instance.getVmName();
        // An unchanged name returns before any database access.
        if(oldName.equals(name))
            return;//nothing changed.
    	//Check whether the new name exists already. Need to check in prev names also.
    	Connection conn=null;
    	try {
    		conn = VirtualizationContext.getContext().getConnection();
    	} catch (Exception e) {
    		// Any failure to get the connection is reported as the context-not-set exception.
    		throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    	}

        ArrayList<TargetName> names = new ArrayList<TargetName>(1);
        names.add(new TargetName("oracle_vm_guest",name));
        try {
   	    	VtTargetUtil.areEntityNamesAvailable(names, conn);
        } catch (SQLException e) {
        	throw new RequestMgmtException(1001, "Error while performing the operation. Please check logs for details.", null);
        }
        
    	// Availability is read back from the TargetName object passed to the check above.
    	if(!names.get(0).isIsNameAvailable()) {
			throw new RequestMgmtException(1212, "Name not available", null);           
    	}
        
        // One pass both rejects names used by sibling VMs and finds the old name's slot; with
        // names [a,b], renaming a to b throws 1213, and renaming a to c finds index 0.
        int oldNameIndex = -1;
        for(int i = 0; i < initMetadata.getIndividualVMNames().length; i++) {
            String existingName = initMetadata.getIndividualVMNames()[i];
            if(existingName.equals(name)) {
                throw new RequestMgmtException(1213, "Name is already used by another child VM", null);   
            }
            if(existingName.equals(oldName)) {
                oldNameIndex = i;
            }
        }
    
        // If the old name is not in the metadata, nothing is renamed and no error is raised.
        if(oldNameIndex >= 0 ){
            oldName = initMetadata.getIndividualVMNames()[oldNameIndex];
            initMetadata.getIndividualVMNames()[oldNameIndex] = name; 
            ((VMConfigImpl)instance).setVmName_internal(name);
            // The map is re-keyed so that lookups by the new name find the same instance.
            vmConfigs.remove(oldName);
            vmConfigs.put(name, instance);
        }
    }
    
    /**
     * Sums memory and CPUs and counts guests over every VM config. It also counts each NIC
     * assigned STATIC_FROM_PROFILE. Each disk is added to storage with its shared flag, a key and
     * its size.
     */
    public Request.ResourceUsageSummary generateResourceUsageSummary() {
        RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl(); 
        for(VMConfig vmConf:this.vmConfigs.values()) {
            summary.setAmtMemory(summary.getAmtMemory() + vmConf.getBasicConfig().getMemory());
            summary.setNumCPUs(summary.getNumCPUs() + vmConf.getBasicConfig().getNumCPUs());
            summary.setNumGuestVMs(summary.getNumGuestVMs() + 1);
            if(vmConf.getNetworkConfig()!= null) {
                for (VirtualNicConfiguration nic : vmConf.getNetworkConfig()) {
                    if(nic.getIpAssignmentType().equals(VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE)) {
                        summary.setNumStaticIPs(summary.getNumStaticIPs() + 1);
                    }
                }
            }
            if(vmConf.getStorageConfig() != null) {
                long i=0;
                for (VirtualDiskConfiguration disk : vmConf.getStorageConfig()){
                	// Disks that will be newly created have no backend uuid yet, so they get a generated key
                	String uuid = disk.getBackendUuid();
                	boolean isNewCreated = false;
                	// For clone deployments a definition disk is new only if it is not shared; for
                	// other types every definition disk is new; any disk without a backend uuid is
                	// new.
                	if(DeploymentType.CLONE_VM.equals(getDeploymentType())){
                		isNewCreated = disk.isFromDefinition()&&!disk.isShared() || uuid==null;
                	} else {
                		isNewCreated = disk.isFromDefinition() || uuid==null;
                	}
                	if(isNewCreated) {
                        String name = vmConf.getVmName();
                        // A shared disk's key depends only on its disk name, so every VM listing
                        // it produces the same key. Private keys count only new disks of this VM;
                        // VM web1 with two new private disks gives web1_disk_0 and web1_disk_1.
                        uuid = disk.isShared()?"disk_"+disk.getDiskName():name+"_disk_"+i;
                        i++;
                    }       
                    summary.getStorage().addStorage(disk.isShared(), uuid, disk.getSizeInMB());
                }
            }
                
        }
        return summary;
    }
    
    public void updateInstanceNumsFromOneToMany(DeploymentRequestInitMetadata updatedMetadata){
    	
    	// The single VM is looked up under the old first name, so this must run before the new
    	// metadata is set.
    	VMConfig vmConfig = getVmConfigs().get(getInitMetadata().getIndividualVMNames()[0]);
    	// The existing single VM config is promoted to master, and fresh children are built for
    	// every new name; the old config is dropped from the map.
    	masterConfig = VMMasterConfigImpl.newInstance(vmConfig, getDeploymentType());
        vmConfigs = new HashMap<String,VMConfig>();
        for(int count = 0; count < updatedMetadata.getNumInstances(); count++) {
            VMConfig tmplVmConfig = VMConfigImpl.newInstance(updatedMetadata.getIndividualVMNames()[count], masterConfig,getDeploymentType());
            vmConfigs.put(updatedMetadata.getIndividualVMNames()[count], tmplVmConfig);
           ((VMMasterConfigImpl)masterConfig).getRefVmConfigs().add(tmplVmConfig);
        }
    	this.setInitMetadata(updatedMetadata);
    }

    public void updateInstanceNumsFromManyToOne(DeploymentRequestInitMetadata updatedMetadata){
    	   
    	// Needs a non-null masterConfig. The child is created under the old first name and renamed
    	// to the new one, and only then is the master cleared.
    	VMConfig tmplVmConfig = VMConfigImpl.newInstance(getInitMetadata().getIndividualVMNames()[0], masterConfig,getDeploymentType());
        vmConfigs = new HashMap<String,VMConfig>();
    	vmConfigs.put(updatedMetadata.getIndividualVMNames()[0], tmplVmConfig);
    	((VMConfigImpl)tmplVmConfig).setVmName_internal(updatedMetadata.getIndividualVMNames()[0]);
        masterConfig =null;
    	this.setInitMetadata(updatedMetadata);
    }

    /**
     * updatableMask is keyed by old VM names, and only positions whose name maps to a non-null
     * value are rebuilt. Unmasked positions keep their config under the old map key. For example,
     * old [a,b], new [a,b2,c] and mask {b:x} rebuild position 1 as b2 and append c.
     */
    public void updateInstanceNumsFromManyToMany(DeploymentRequestInitMetadata updatedMetadata,HashMap updatableMask){
    
    	/* If number of instances are increasing, update from left
    	 * If number of instances are decreasing, update from right
    	 * Always, after the reference of all the child VMConfigs are
    	 * recreated, add the newly added child VMConfigs
    	 */
    	if(getInitMetadata().getNumInstances() < updatedMetadata.getNumInstances()){
    		for(int i = 0; i<getInitMetadata().getNumInstances(); i++){
    			String vmname = getInitMetadata().getIndividualVMNames()[i];
    			if(updatableMask.get(vmname)!=null){
    				vmConfigs.remove(vmname);
    				(((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).remove(i);
    				VMConfig tmplVmConfig = VMConfigImpl.newInstance(updatedMetadata.getIndividualVMNames()[i], masterConfig,getDeploymentType());
    	            vmConfigs.put(updatedMetadata.getIndividualVMNames()[i], tmplVmConfig);
    	           (((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).add(i,tmplVmConfig);
    			}
    			
    		}
    		// Positions beyond the old count are new, so they are created and appended.
    		for(int i = getInitMetadata().getNumInstances(); i < updatedMetadata.getNumInstances(); i++){
        		VMConfig tmplVmConfig = VMConfigImpl.newInstance(updatedMetadata.getIndividualVMNames()[i], masterConfig,getDeploymentType());
                vmConfigs.put(updatedMetadata.getIndividualVMNames()[i], tmplVmConfig);
               (((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).add(i,tmplVmConfig);
        	}
    	} else {
    		// When shrinking or keeping the count, only surviving positions are considered for
    		// rebuild.
    		for(int i = 0; i<updatedMetadata.getNumInstances(); i++){
    			String vmname = getInitMetadata().getIndividualVMNames()[i];
    			if(updatableMask.get(vmname)!=null){
    				vmConfigs.remove(vmname);
    				(((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).remove(i);
    				VMConfig tmplVmConfig = VMConfigImpl.newInstance(updatedMetadata.getIndividualVMNames()[i], masterConfig,getDeploymentType());
    	            vmConfigs.put(updatedMetadata.getIndividualVMNames()[i], tmplVmConfig);
    	           (((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).add(i,tmplVmConfig);
    			}
    			
    		}
    		// Removal runs from the last index down, so each positional removal leaves lower
    		// indices still to be removed unshifted.
    		for(int i = getInitMetadata().getNumInstances()-1; i>=updatedMetadata.getNumInstances(); i--){
        	    vmConfigs.remove(getInitMetadata().getIndividualVMNames()[i]);
                (((VMMasterConfigImpl)masterConfig).getRefVmConfigs()).remove(i);
        	}
    	}
    		
    	this.setInitMetadata(updatedMetadata);
    }
    
    public void setInitMetadata(DeploymentRequestInitMetadata initMetadata){
    	// Only swaps the reference; the map and master are not rebuilt here.
    	this.initMetadata = initMetadata;
    }
    /**
     * Each constant supplies the lower-case string form returned by getName, which fromValue
     * matches against.
     */
    public enum DeploymentType {

        PXE_DEPLOYMENT {
            @Override
            public String getName() { return "pxe_deployment"; }
        },

        ISO_DEPLOYMENT {
            @Override
            public String getName() { return "iso_deployment"; }
        },

        CLONE_VM   {
            @Override
            public String getName() { return "clone_vm"; }
        },

        TEMPLATE_DEPLOYMENT {
            @Override
            public String getName() { return "template_deployment"; } 
        },

        IMPORT_GVM {
            @Override
            public String getName() { return "import_gvm";}
        };

        public abstract String getName();

        /**
         * An instance method, so it is called on any constant; unknown input and null both return
         * null, since equals(null) is false.
         */
        public DeploymentType fromValue(String val) {
            if(TEMPLATE_DEPLOYMENT.getName().equals(val))
                return TEMPLATE_DEPLOYMENT;
            else if(PXE_DEPLOYMENT.getName().equals(val))
                return PXE_DEPLOYMENT;
            else if(ISO_DEPLOYMENT.getName().equals(val))
                return ISO_DEPLOYMENT;
            else if(CLONE_VM.getName().equals(val))
                return CLONE_VM;
            else if(IMPORT_GVM.getName().equals(val))
            	return IMPORT_GVM;
            else
                return null;
        }
    }
    
    public abstract DeploymentType getDeploymentType();
    /**
     * Creates one oracle_vm_guest entity per name under the given manager of type
     * oracle_vm_manager. Returns as TargetNames the entities that creation reported as failed, so
     * an empty result means no failures were reported.
     */
    public ArrayList<TargetName> reserveNames(ArrayList<TargetName> names, String manager, Connection conn)
    throws SQLException, TargetNameException {
		OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[names.size()];
		
		for(int i = 0; i < entities.length; i++) {
			entities[i] = new OracleVmTargetManageableEntity("oracle_vm_guest", names.get(i).getTargetName());
		}

		ArrayList<OracleVmTargetManageableEntity> failed =
			VtEntityManagerUtil.createNYMEntities(entities, manager, "oracle_vm_manager", conn);
		ArrayList<TargetName> failures = new ArrayList<TargetName>();
		
		for (OracleVmTargetManageableEntity f : failed) {
			failures.add(new TargetName(f.getType(), f.getName()));
		}
		
		return failures;
	}
}
