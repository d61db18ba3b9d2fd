/*
 * Runs per-target queries for eight display regions: each initialize method fetches one named view
 * object instance from this module, binds the TARGET_TYPE and TARGET_NAME where-clause parameters
 * to the caller's values, and executes its query. The getters at the end are the only way the
 * initializers reach those instances. This class keeps no state of its own beyond the view objects
 * the module holds. The initializers do not depend on each other, so any subset may be called in
 * any order. Each call re-runs its query, replacing the rows from an earlier call.
 */
package oracle.sysman.vt.olvmodelnmonitor.model.applicationModule;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.vt.olvmodelnmonitor.model.applicationModule.common.VtOlvModelnMonitorAM;

public class VtOlvModelnMonitorAMImpl extends EMApplicationModuleImpl implements VtOlvModelnMonitorAM
{

    /**
     * This is the default constructor (do not remove).
     */
    public VtOlvModelnMonitorAMImpl()
    {
    }

    /**
     * Binds both parameters before executing; calling executeQuery first would run the query with
     * whatever values were bound earlier, or none.
     */
    @Override
    public void initializeOlvGuestGenRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVmGen1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    /**
     * Same pattern applied to the OlvVmConfig1 instance; the parameter names are literal strings,
     * so they have to match the bind variable names on that view object.
     */
    @Override
    public void initializeOlvGuestConfigRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVmConfig1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    @Override
    public void initializeOlvGuestNetworkRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVmVnic1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    /**
     * The server regions use four separate view object instances, so each region is refreshed on
     * its own.
     */
    @Override
    public void initializeOlvServerGenRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVsGen1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    @Override
    public void initializeOlvServerHwRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVsHw1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    @Override
    public void initializeOlvServerSwRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVsSw1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    @Override
    public void initializeOlvServerVnicRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvVsVnic1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    @Override
    public void initializeOlvClusterGenRegion(String targetType, String targetName)
    {
        EMViewObjectImpl vo = this.getOlvClGen1();
        vo.setNamedWhereClauseParam("TARGET_TYPE", targetType);
        vo.setNamedWhereClauseParam("TARGET_NAME", targetName);
        vo.executeQuery();
    }

    /**
     * Container's getter for OlvVmConfig1.
     * 
     * @return OlvVmConfig1
     */
    public EMViewObjectImpl getOlvVmConfig1()
    {
        // Looks up the instance by name in this module; the cast fails with a ClassCastException
        // if the instance is not an EMViewObjectImpl.
        return (EMViewObjectImpl) findViewObject("OlvVmConfig1");
    }

    /**
     * Container's getter for OlvVmGen1.
     * 
     * @return OlvVmGen1
     */
    public EMViewObjectImpl getOlvVmGen1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVmGen1");
    }

    /**
     * Container's getter for OlvVmVnic1.
     * 
     * @return OlvVmVnic1
     */
    public EMViewObjectImpl getOlvVmVnic1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVmVnic1");
    }

    /**
     * Container's getter for OlvVsGen1.
     * 
     * @return OlvVsGen1
     */
    public EMViewObjectImpl getOlvVsGen1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVsGen1");
    }

    /**
     * Container's getter for OlvVsHw1.
     * 
     * @return OlvVsHw1
     */
    public EMViewObjectImpl getOlvVsHw1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVsHw1");
    }

    /**
     * Container's getter for OlvVsSw1.
     * 
     * @return OlvVsSw1
     */
    public EMViewObjectImpl getOlvVsSw1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVsSw1");
    }

    /**
     * Container's getter for OlvVsVnic1.
     * 
     * @return OlvVsVnic1
     */
    public EMViewObjectImpl getOlvVsVnic1()
    {
        return (EMViewObjectImpl) findViewObject("OlvVsVnic1");
    }

    /**
     * Container's getter for OlvClGen1.
     * 
     * @return OlvClGen1
     */
    public EMViewObjectImpl getOlvClGen1()
    {
        // Used only by initializeOlvClusterGenRegion; the string has to match the name under which
        // the view object is registered in this module.
        return (EMViewObjectImpl) findViewObject("OlvClGen1");
    }

}
