/*
 * Represents one node of a staging tree. A service node names a stage server and a storage node
 * names a stage directory, and each node also carries a base URL, a storage state and a URN. Nodes
 * nest through the children list, and getServerOrDir picks which name to show from the node's
 * type.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.stage.StagingStorageState;
import oracle.sysman.emSDK.swlib.URN;

public class StageUI {
    
    private StageUIType type;
    private String stageServer;
    private String stageDir;
    private String baseURL;
    private StagingStorageState stageStorageState;
    private URN urn;

    /**
     * Default constructor
     */
    public StageUI(){
        
    }
    
    /**
     * Starts as an empty list, so a new node has no children rather than null.
     */
    private List<StageUI> children=new ArrayList<StageUI>();

    /**
     * Delegates to the no-argument constructor, then sets the type that getServerOrDir depends on.
     */
    public StageUI(StageUIType type) {
        this();
        this.type = type;
    }

    public void setType(StageUIType type) {
        this.type = type;
    }

    public StageUIType getType() {
        return type;
    }

    public void setStageServer(String stageServer) {
        this.stageServer = stageServer;
    }

    public String getStageServer() {
        return stageServer;
    }

    public void setStageDir(String stageDir) {
        this.stageDir = stageDir;
    }

    public String getStageDir() {
        return stageDir;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setStageStorageState(StagingStorageState stageStorageState) {
        this.stageStorageState = stageStorageState;
    }

    public StagingStorageState getStageStorageState() {
        return stageStorageState;
    }

    public void setUrn(URN urn) {
        this.urn = urn;
    }

    public URN getUrn() {
        return urn;
    }

    public void setChildren(List<StageUI> children) {
        this.children = children;
    }

    public List<StageUI> getChildren() {
        return children;
    }
    private String serverOrDir;
    public void setServerOrDir(String serverOrDir) {
        this.serverOrDir = serverOrDir;
    }

    /**
     * SERVICE nodes return the stage server; STORAGE nodes and nodes with no type return the stage
     * directory.
     */
    public String getServerOrDir() {
        if(StageUIType.SERVICE.equals(type)){
            return stageServer;
        }
        return stageDir;
    }
}
