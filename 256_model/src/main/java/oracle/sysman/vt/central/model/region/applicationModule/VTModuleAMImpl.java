package oracle.sysman.vt.central.model.region.applicationModule;

import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.central.model.region.applicationModule.common.VTModuleAM;

// ---------------------------------------------------------------------
// ---    Custom ApplicationModule implementation.
// ---    File Generated from ApplicationModule: if this implementation
// ---    affects  the java interface, the interface will need to be
// ---    manually regenerated
// ---------------------------------------------------------------------
public class VTModuleAMImpl extends  EMApplicationModuleImpl implements VTModuleAM {
    /**
     * This is the default constructor (do not remove).
     */
    public VTModuleAMImpl() {

    }

    /**
     * @return the view object instance VTRegF_OVM1.
     */
    public EMViewObjectImpl getVTRegF_OVM1() {
        // Each getter looks up the instance by name; the cast fails if the registered instance is
        // not an EMViewObjectImpl.
        return (EMViewObjectImpl)findViewObject("VTRegF_OVM1");
    }

    public EMViewObjectImpl getVTRegF_VSP1() {
        return (EMViewObjectImpl)findViewObject("VTRegF_VSP1");
    }

    public EMViewObjectImpl getVTRegF_VS1() {
        return (EMViewObjectImpl)findViewObject("VTRegF_VS1");
    }

    public EMViewObjectImpl getVTRegF_Zone1() {
        return (EMViewObjectImpl)findViewObject("VTRegF_Zone1");    
    }
    
    /**
     * this method sets the where clause param
     * @param vo
     * @param targetName
     */
    
    private void setParams(ViewObjectImpl vo, String targetName) {

        // Replaces any existing where clause on the view object instead of adding to it.
        vo.setWhereClause("TARGET_NAME = :tname");
        // The bind must be defined before its value is set, or setNamedWhereClauseParam has
        // nothing to bind.
        vo.defineNamedWhereClauseParam("tname", null, null);
        vo.setNamedWhereClauseParam("tname", targetName);
    }
    
    @Override
    public void clearVOCachesForMembersRegion(){
        // Passes null with true to clear the caches of every view object in the module.
        clearVOCaches(null, true);
    }
    
    public EMViewObjectImpl getVTRegF_Cloud1() {
        return (EMViewObjectImpl)findViewObject("VTRegF_Cloud1");
    }    
}
