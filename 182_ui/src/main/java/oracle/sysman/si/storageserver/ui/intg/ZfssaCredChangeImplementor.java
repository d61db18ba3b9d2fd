/*
 * Supplies the related disk shelf targets to report when credentials of a ZFSSA storage server
 * change. getRelatedTargetNames looks up the storage server by name through SiStorageServerSF. For
 * each disk shelf deployed on it, the method adds three oracle_si_diskshelf entries, one per
 * credential set: ssh_creds_set, ZfssaHttpCredentialSet and snmp_v1v2_v3. With a null or empty
 * disk shelf list, the result is empty.
 */
package oracle.sysman.si.storageserver.ui.intg;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMMonCredChangeCallback;
import oracle.sysman.emSDK.core.sec.credstore.RelatedMonitoringData;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;

public class ZfssaCredChangeImplementor implements EMMonCredChangeCallback
{
    @Override
    public List<RelatedMonitoringData>  getRelatedTargetNames(Connection conn,
                                                              String targetName,
                                                              String targetType,
                                                              String setName) throws EMCredentialException {
        
        List<RelatedMonitoringData> dependentTargets = new Vector<>();
        SiStorageServerSF serviceFacade = new SiStorageServerSF();

               XZfssaStorageServer strgServer = serviceFacade.findXZfssaStorageServerFindByTargetName(targetName);
               List<Diskshelf> diskshelfList=strgServer.getDiskshelfDeployedOnList();
               if( (diskshelfList == null) || diskshelfList.isEmpty()) {
                  // no related target -- nothing to do
               } else {
                 // A server with two disk shelves yields six entries, three per shelf in the fixed
                 // set order above.
                 for(Diskshelf diskshelf: diskshelfList) {
                    dependentTargets.add(
                           new RelatedMonitoringData(diskshelf.getEntityName(), "oracle_si_diskshelf", "ssh_creds_set"));
                    dependentTargets.add(
                           new RelatedMonitoringData(diskshelf.getEntityName(), "oracle_si_diskshelf", "ZfssaHttpCredentialSet"));
                    dependentTargets.add(
                           new RelatedMonitoringData(diskshelf.getEntityName(), "oracle_si_diskshelf", "snmp_v1v2_v3"));
                 }
               } 
        
        return dependentTargets ;
    }
    
    
}
