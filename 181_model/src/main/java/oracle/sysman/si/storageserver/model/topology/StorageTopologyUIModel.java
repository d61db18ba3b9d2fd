package oracle.sysman.si.storageserver.model.topology;

import java.util.ArrayList;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.topology.model.st.StorageTopologyConnection;
import oracle.sysman.emInternalSDK.core.topology.model.st.StorageTopologyInterface;
import oracle.sysman.emInternalSDK.core.topology.model.st.StorageTopologyTarget;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.host.model.repository.SiHostRepository;
import oracle.sysman.si.host.model.service.impl.SiHostSF;
import oracle.sysman.si.storageserver.model.service.SiStorageServerSF;

/**
 * SW Topo
 */
public class StorageTopologyUIModel extends StorageTopologyInterface {

    /*
     * ArrayList for Graph Nodes (Target Boxes)
     */
    private ArrayList<StorageTopologyTarget> targetList        = null;

    /*
     * ArrayList for Graph Edges (Connections between Target Boxes)
     */

    private ArrayList<StorageTopologyConnection> connectionList = null;
    private StorageTopologyTarget                mainTarget;

    /**
     * Defaults to LUNANDVOL until setSelectedDisplayType is called.
     */
    private StorageTopologyDisplay               m_layerType   = StorageTopologyDisplay.LUNANDVOL;

    private static final ADFLogger               logger        = ADFLogger.createADFLogger(StorageTopologyUIModel.class);

    private SiStorageServerSF                    storageSF;
    private SiHostSF                             hostSF;
    private SiHostRepository                     hostRepository;

    /**
     * Constructor
     */
    public StorageTopologyUIModel() {
        // Only the no-argument constructor creates both services. Each other constructor sets one
        // collaborator and leaves the rest null, so buildGraph needs a model built with a SiHostSF
        // or with no arguments.
        storageSF = new SiStorageServerSF();
        hostSF = new SiHostSF();
    }

    public StorageTopologyUIModel(SiHostSF siHostSF) {
        this.hostSF = siHostSF;
    }
    
    public StorageTopologyUIModel(SiHostRepository hostRepository) {
        this.hostRepository = hostRepository;
    }
    
    public StorageTopologyUIModel(SiStorageServerSF siStorageServerSF) {
        this.storageSF = siStorageServerSF;
    }

    /**
     * Set Main Target
     * 
     * @param target
     */
    public void setMainTarget(StorageTopologyTarget target) {
        this.mainTarget = target;
    }

    /**
     * Get Main Target
     * 
     * @return StorageTopologyTarget
     */
    public StorageTopologyTarget getMainTarget() {
        return mainTarget;
    }

    /**
     * Set Selected Display Type (Layer)
     * 
     * @param type StorageTopologyDisplay
     */
    public void setSelectedDisplayType(StorageTopologyDisplay type) {
        m_layerType = type;
    }

    /**
     * Get Selected Display Type (Layer)
     * 
     * @return StorageTopologyDisplay
     */
    public StorageTopologyDisplay getSelectedDisplayType() {
        return m_layerType;
    }

    /**
     * Set ArrayList of StorageTopologyTargets (Nodes)
     * 
     * @param nodes
     */
    public void setTargetList(ArrayList<StorageTopologyTarget> nodes) {
        this.targetList = nodes;
    }

    /**
     * Get ArrayList of StorageTopologyTargets (Nodes)
     * 
     * @return ArrayList<StorageTopologyTarget>
     */
    @Override
    public ArrayList<StorageTopologyTarget> getTargetList() {
        return targetList;
    }

    /**
     * Set ArrayList of StorageTopologyConnection (Edges)
     * 
     * @param edges
     */
    public void setConnectionList(ArrayList<StorageTopologyConnection> edges) {
        this.connectionList = edges;
    }

    /**
     * Get ArrayList of StorageTopologyConnection (Edges)
     * 
     * @return ArrayList<StorageTopologyConnection>
     */
    @Override
    public ArrayList<StorageTopologyConnection> getConnectionList() {
        return connectionList;
    }

    /**
     * Get Row Count for TableGridLayout
     * 
     * @return int
     */
    public int getRowCountGridLayout() {
        // Fixed at 3 rows and does not depend on the number of targets.
        return 3;
    }

    /**
     * Build PV Model
     * 
     * @param targetType
     * @param id target name
     */
    public void buildGraph(String targetType, String id) {
        // The type is compared as given, so a null targetType throws NullPointerException. An
        // unknown type is ignored without error.
        if (targetType.equals("oracle_si_zfssa_storage_server")) {
            // storage server targets are not handled here
        } else if (targetType.equals("oracle_si_host_remote")) {
            XHost host = hostSF.findHostByTargetName(id, targetType);
            if (host == null) {
                throw new IllegalArgumentException("Unable to find target for name " + id);
            }
        } else if (targetType.equals("host") && hostSF.isNewSIHost(id, targetType)) {
            createTopologyForHost(targetType, id);
        } else if (targetType.equals("oracle_si_host_remote")) {
            createTopologyForHost(targetType, id);
        }
    }

    private void createTopologyForHost(String targetType, String targetName) {
            // Only checks that the host exists. No nodes or edges are added to the model here.
            XHost host = hostSF.findHostByTargetName(targetName, targetType);
            if (host == null) {
                throw new IllegalArgumentException("Unable to find target for name " + targetName);
            }
    }
        
    

}
