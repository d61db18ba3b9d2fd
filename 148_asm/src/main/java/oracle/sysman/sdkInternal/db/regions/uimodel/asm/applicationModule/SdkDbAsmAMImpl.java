/*
 * Exposes three view object instances of this application module by instance name. Each getter
 * looks its instance up with findViewObject on every call and casts the result, to
 * DiskgroupsInfoVOImpl for the disk group data and to EMViewObjectImpl for the other two.
 */
package oracle.sysman.sdkInternal.db.regions.uimodel.asm.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkInternal.db.regions.uimodel.asm.view.DiskgroupsInfoVOImpl;

public class SdkDbAsmAMImpl extends EMApplicationModuleImpl
{

    
  /**
   * This is the default constructor.
   */
  public SdkDbAsmAMImpl() {
  }


    public DiskgroupsInfoVOImpl getDiskgroupsInfo1() {
        return (DiskgroupsInfoVOImpl)findViewObject("DiskgroupsInfo1");
    }

    public EMViewObjectImpl getIsSparse1() {
        return (EMViewObjectImpl)findViewObject("IsSparse1");
    }

    public EMViewObjectImpl getGetParentClusterAsm1() {
        return (EMViewObjectImpl)findViewObject("GetParentClusterAsm1");
    }
}
