/*
 * Application module for the OLV region. It hands out its view object instances by instance name
 * and exposes one method, clearVOCachesForMembersRegion, through the VTOlvModuleAM client
 * interface.
 */
package oracle.sysman.vt.olvcentral.model.region.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.olvcentral.model.region.applicationModule.common.VTOlvModuleAM;

public class VTOlvModuleAMImpl extends EMApplicationModuleImpl implements VTOlvModuleAM  
{

    /**
     * This is the default constructor (do not remove).
     */    
    public VTOlvModuleAMImpl() 
    {
    }


    /**
     * Each getter looks up a view object instance by the exact name set in the module definition
     * and casts it to the EM base class, so renaming an instance there means changing the string
     * here too.
     */
    public EMViewObjectImpl getVTRegF_OlvCloud1() 
    {
        return (EMViewObjectImpl)findViewObject("VTRegF_OlvCloud1");
    }

    public EMViewObjectImpl getVTRegF_OlvManager1() 
    {
        return (EMViewObjectImpl)findViewObject("VTRegF_OlvManager1");
    }
  
    public EMViewObjectImpl getVTRegF_OlvDatacenter1() 
    {
      return (EMViewObjectImpl)findViewObject("VTRegF_OlvDatacenter1");   
    }
  
    public EMViewObjectImpl getVTRegF_OlvCluster1() 
    {
        return (EMViewObjectImpl)findViewObject("VTRegF_OlvCluster1");
    }
  
    public EMViewObjectImpl getVTRegF_OlvServer1() 
    {
        return (EMViewObjectImpl)findViewObject("VTRegF_OlvServer1");
    }
    
   
    /**
     * Declared in VTOlvModuleAM, so remote callers reach it through VTOlvModuleAMClient by this
     * exact method name.
     */
    public void clearVOCachesForMembersRegion()
    {
      clearVOCaches(null, true);
    }
}
