package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;

// Client interface of the target selector application module.
public interface VTTgtSelectorAM
    extends ApplicationModule {

    /**
     * VTTGTSelectorAM Extended API
     * @param targetGuid -- target guid
     * @return List of target
     */
    public List<VTTarget> getOVMManagers(String targetGuid);


    /**
     * Searches targets by name.
     * @param targetGuid
     * @param leafTargetType
     * @param targetType
     * @param targetTypeList
     * @param targetNamePattern
     * @return list of targets(leaf layer)
     */
    public List<VTTarget> searchTargetByName(final String targetGuid, final String leafTargetType,final String targetType,
                                             final List targetTypeList, final String targetNamePattern);


    
    /**
     * Returns the members of the given target.
     * @param targetGuid
     * @param targetType
     * @param leafTargetType
     * @param selectedTargetList
     * @return list of targets(leaf layer)
     */
    public List<VTTarget> getMembers(String targetGuid,String targetType,String leafTargetType, List selectedTargetList);
    
    /**
     * Clears the VO caches that are used for the target selector.
     */
    public void clearVOCachesForTargetSelector();
}
