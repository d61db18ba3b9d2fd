/*
 * Server-side application module that loads data for one target into six view object instances,
 * one per initialize method. Each initialize method gets its instance through a getter that looks
 * it up by name. It then binds TARGET_TYPE and TARGET_NAME and runs the query. The methods share
 * no state beyond the module's view object instances, and nothing in them requires a particular
 * call order.
 */
package oracle.sysman.vt.modelnmonitor.model.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.modelnmonitor.model.applicationModule.common.VtAppModuleAM;

public class VtAppModuleAMImpl extends EMApplicationModuleImpl implements VtAppModuleAM
{
    /**
     * Initialize the server general region for the given target
     * @param targetType
     * @param targetName
     */

    @Override
    public void initializeServerGeneralRegion(String targetType, String targetName) {
        // Looks up the VsGen1 instance, binds this target's type and name to the query's named
        // bind variables, then executes. The binds are set first so the fetched rows belong to the
        // requested target and not to whatever values were bound before.
        EMViewObjectImpl poolRMVo = this.getVsGen1();

        poolRMVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        poolRMVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        poolRMVo.executeQuery();

    }

    @Override
    public void initializeServerConfigRegion(String targetType, String targetName) {
        // Same bind-then-execute sequence against VsConfigVo1; the initialize methods differ only
        // in which view object instance they query.
        EMViewObjectImpl serverConfigVo = this.getVsConfigVo1();

        serverConfigVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        serverConfigVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        serverConfigVo.executeQuery();

    }

    @Override
    public void initializeServerPoolGenRegion(String targetType, String targetName) {
        EMViewObjectImpl poolRMVo = this.getVspGen1();

        poolRMVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        poolRMVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        poolRMVo.executeQuery();

    }

    @Override
    public void initializeGuestGenRegion(String targetType, String targetName) {
        EMViewObjectImpl poolRMVo = this.getVmGenVo1();

        poolRMVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        poolRMVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        poolRMVo.executeQuery();

    }

    @Override
    public void initializeGuestConfigRegion(String targetType, String targetName) {
        EMViewObjectImpl poolRMVo = this.getVmConfig1();

        poolRMVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        poolRMVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        poolRMVo.executeQuery();

    }

    @Override
    public void initializeGuestNetworkRegion(String targetType, String targetName) {
        EMViewObjectImpl poolRMVo = this.getVmVnic1();

        poolRMVo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        poolRMVo.setNamedWhereClauseParam("TARGET_NAME", targetName);

        poolRMVo.executeQuery();

    }


    /**
     * @return the view object instance named 'VsConfigVo1'.
     */
    public EMViewObjectImpl getVsConfigVo1()
    {
        // findViewObject resolves the instance by the name it has in this module, and the cast
        // assumes that instance is an EMViewObjectImpl; renaming the instance means changing this
        // string too.
        return (EMViewObjectImpl)findViewObject("VsConfigVo1");
    }


    /**
     * The remaining getters use the same name lookup and cast for the other five instances.
     */
    public EMViewObjectImpl getVsGen1() {
        return (EMViewObjectImpl) findViewObject("VsGen1");
    }

    public EMViewObjectImpl getVspGen1() {
        return (EMViewObjectImpl) findViewObject("VspGen1");
    }

    public EMViewObjectImpl getVmGenVo1() {
        return (EMViewObjectImpl) findViewObject("VmGenVo1");
    }
    public EMViewObjectImpl getVmConfig1() {
        return (EMViewObjectImpl) findViewObject("VmConfig1");
    }
    public EMViewObjectImpl getVmVnic1() {
        return (EMViewObjectImpl) findViewObject("VmVnic1");
    }
}
