/*
 * Holds the inputs for saving a request as a deployment plan: the request, a name, a description
 * and a software library folder. The constructor fills a parameter map for a folder-selection
 * component. The chosen folder comes back through that same map as a URN. getSwlibFolderURN reads
 * the URN from the map, and getSwlibFolder turns it into the folder string. So a folder picked in
 * the selector takes precedence over values passed to setSwlibFolderURN or setSwlibFolder.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common.pagemodel;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class SaveAsPlanPageModel extends EMObject{
    //<editor-fold defaultstate="collapsed" desc="Private Member Variable ">
    private Request request;
    private String name;
    private String desc;
    private String swlibFolder;
    private String saveSucceededMessage;
    /**
     * Raw map shared with the folder selector: it holds the entries this class puts in and the
     * selected folder URN that the selector puts back.
     */
    private HashMap swFolderInputParams;
    private URN swlibFolderURN;
    //</editor-fold> 
    
    public SaveAsPlanPageModel() {
        // Must run before getSwlibFolderURN or getSwlibFolder, since both dereference the map this
        // call creates.
        prepareSwFolderInputMap();
    }
    
    //<editor-fold defaultstate="collapsed" desc="Setter/Getter ">
    public void setSaveSucceededMessage(String saveSucceededMessage) {
        this.saveSucceededMessage=saveSucceededMessage;
    }

    public String getSaveSucceededMessage() {
        return saveSucceededMessage;
    }
    
    public void setRequest(Request request) {
        this.request=request;
    }

    public Request getRequest() {
        return request;
    }
    
    public void setName(String name) {
        this.name=name;
    }

    public String getName() {
        return name;
    }
    
    public void setDesc(String desc) {
        this.desc=desc;
    }

    public String getDesc() {
        return desc;
    }
    
    public void setSwlibFolder(String swlibFolder) {
        this.swlibFolder=swlibFolder;
    }

    public String getSwlibFolder() {
        // A URN from the selector overwrites any string given to setSwlibFolder, and the
        // overwritten value is kept in the field.
        if(getSwlibFolderURN()!=null){
            this.swlibFolder = getSwlibFolderURN().toString();
        }
        
        return swlibFolder;
    }
    
    public void setSwFolderInputParams(HashMap swFolderInputParams) {
        this.swFolderInputParams=swFolderInputParams;
    }

    public HashMap getSwFolderInputParams() {
        return swFolderInputParams;
    }
    //</editor-fold> 
    
    private void prepareSwFolderInputMap() {
        // A new map each time, so a freshly built model has no selected folder and the getters
        // fall back to the fields.
        swFolderInputParams = new HashMap();
        // Stores the literal "cb1" under this key, unchanged.
        swFolderInputParams.put(Constants.FD_SEL_ID_TO_PPR, "cb1");
        // Localized instruction text for the selector, looked up with no substitution arguments.
        String instrText = DeploymentUtil.getLocalizedString("SWLIB_FOLDER_SELECTION_INPUT_TEXT",
                                                                             null);
        swFolderInputParams.put(Constants.FD_SEL_INSTR_TEXT, instrText);           
    }
    
    //<editor-fold defaultstate="collapsed" desc="Setter/Getter ">
    public void setSwlibFolderURN(URN swlibFolderURN) {
        this.swlibFolderURN=swlibFolderURN;
    }

    public URN getSwlibFolderURN() {
        // A selected URN in the map wins over setSwlibFolderURN and is cached in the field. If the
        // entry is later removed, the last cached URN is still returned. The cast assumes the
        // selector stores a URN under this key.
        if(swFolderInputParams.get(Constants.FD_SEL_SELECTED_FD_URN)!=null){
            this.swlibFolderURN = (URN)swFolderInputParams.get(Constants.FD_SEL_SELECTED_FD_URN);
        }
        
        return swlibFolderURN;
    }
    //</editor-fold> 
}
