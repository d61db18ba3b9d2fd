/*
 * Builds parallel per-server lists of target name, type, host name, OVM UUID and owning Oracle VM
 * Manager name from the selection held by UpdateServerPageModelBean. Index i in each list refers
 * to the i-th selected target, and UpdateServerView reads the lists by that index when it
 * validates and submits jobs. A lookup failure does not stop the loop. It leaves null in that
 * server's UUID and/or manager slot.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class UpdateServersModel {
        private static Logger LOGGER = Logger.getLogger(UpdateServersModel.class);
        /**
         * The lists are filled in selection order, so each one ends up the same length as
         * selectedVCTargets after initializeData.
         */
        private List<String> ovmMgrName = new ArrayList<String>();
        private List<String> targetName = new ArrayList<String>();
        private List<String> targetType = new ArrayList<String>();
        private List<String> serverUuid = new ArrayList<String>(); 
        private List<String> hostName = new ArrayList<String>();
        private List<VTTarget> selectedVCTargets = new ArrayList<VTTarget>();
    
        public UpdateServersModel(){ }

        public static UpdateServersModel getUpdateServersModelBean(){
            return(UpdateServersModel)AdfUtil.resolveVariable("viewScope.vt_infrastructure_updateVirtualServersModel");
        }

        @PostConstruct
        public void initializeData() {
            // Shares the list object from the single-server bean, which must already hold the
            // selection taken from the inter-page parameters.
            setSelectedVCTargets(UpdateServerPageModelBean.getUpdateServerModelBean().getSelectedVCTargets());
           for(int i=0; i< selectedVCTargets.size();i++){
             targetName.add(i,selectedVCTargets.get(i).getTargetName());
            targetType.add(i,selectedVCTargets.get(i).getTargetType());
            // Each host name is the target name of the same entry, as in the single-server bean.
            hostName.add(i,this.targetName.get(i));
            
            // The target manager is looked up again on each pass of the loop.
            TargetManager targetManager  = TargetManager.getInstance();
            if (targetManager == null) 
                LOGGER.severe("Error getting target manager");
            TargetInstance tInst = null;
            
            
            // A failed lookup is only logged. Null entries keep the lists aligned with the selection
            // when a lookup fails.
            try{
                tInst = targetManager.getTargetInstance(this.targetName.get(i), this.targetType.get(i));
                serverUuid.add(i, tInst.getProperty("OVMTargetUuid"));
                // The GUID is resolved over the execution context's connection and then mapped to
                // the owning manager's name, which validate uses to pick the repository API and
                // the read context.
                String guid = VtEntityManagerUtil.getTargetGuid(this.targetName.get(i), this.targetType.get(i), EMExecutionContext.getExecutionContext().getConnection());
                ovmMgrName.add(i, VtServiceUtil.getOVMMangerNameForVServer(guid, this.targetType.get(i)));
            }
            catch(SQLException ex) {
                LOGGER.severe(ex.getMessage(), ex);
            }        catch (Exception e) {
                LOGGER.severe(e.getMessage(), e);
            }    
            // Each list is checked separately because a lookup can fail after the UUID was added
            // but before the manager name was. For example, if the GUID lookup fails for entry 2,
            // only ovmMgrName gets a null at index 2.
            if (serverUuid.size() <= i)
                serverUuid.add(i, null);
            if (ovmMgrName.size() <= i)
                ovmMgrName.add(i, null);
            
          }
        }
        public void setSelectedVCTargets(List<VTTarget> selectedVCTargets) {
            this.selectedVCTargets = selectedVCTargets;
        }

        public List<VTTarget> getSelectedVCTargets() {
            return selectedVCTargets;
        }
        public void setOvmMgrName(List<String> ovmMgrName) {
            this.ovmMgrName = ovmMgrName;
        }

        public List<String> getOvmMgrName() {
            return ovmMgrName;
        }

        public void setTargetName(List<String> targetName) {
            this.targetName = targetName;
        }

        public List<String> getTargetName() {
            return targetName;
        }

        public void setTargetType(List<String> targetType) {
            this.targetType = targetType;
        }

        public List<String> getTargetType() {
            return targetType;
        }

        public void setServerUuid(List<String> serverUuid) {
            this.serverUuid = serverUuid;
        }

        public List<String> getServerUuid() {
            return serverUuid;
        }

        public void setHostName(List<String> hostName) {
            this.hostName = hostName;
        }

        public List<String> getHostName() {
            return hostName;
        }

}
