package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * ---------------------------------------------------------
 * View Object for the target types list.
 * ---------------------------------------------------------
 */
public class MgmtTargetTypeVOImpl extends EMViewObjectImpl {
}
