/*
 * Holds the data behind the zone edit page: it loads the zone's general information and its
 * virtual server pool membership for the target named in the view scope, plus the
 * isSSAAddOnInstalled and isExalogic flags. reset() empties the loaded state and marks it stale,
 * and the next call to getZoneVSPData() or getZoneGenInfo() reloads everything through
 * initializeData(). The added and removed member lists are read through getZoneVSPData(), so they
 * also trigger that reload.
 */
package oracle.sysman.vt.central.ui.target.zone.model;

import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class EditZoneData extends EMObject
{
    private ZoneVSPData zoneVSPData;
    private ZoneGenInfo zoneGenInfo;
    private boolean isPageRefreshed = false;
    private boolean displaySSAFlag;
    private static Logger logger = Logger.getLogger(EditZoneData.class);
    private boolean exalogic=false;

    // ~ Methods ----------------------------------------------------------------------------

    @Override
    public void initializeData()
    {
        try
        {
            AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
            @SuppressWarnings ("unchecked")
            Map<String, String> keyAttrs = (Map<String, String>) adfContext.getViewScope().get("keyAttrs");
            // keyAttrs must be present in the view scope; if it is absent the lookup fails and the
            // error is logged by the Throwable handler below.
            String targetName = keyAttrs.get("target");
            String targetType = keyAttrs.get("type");
    
            setTargetName(targetName);
            setTargetType(targetType);
    
            // Name and type are stored on this object first, and the later steps read them back
            // through getTargetName() and getTargetType().
            super.initializeData();
    
            ZoneModel zoneModel = new ZoneModel();
            zoneGenInfo = zoneModel.getZoneBasicInfo(targetName, targetType);
            if (zoneGenInfo == null)
            {
                // the zone target was not found; create a placeholder holding only the name
                zoneGenInfo = new ZoneGenInfo();
                zoneGenInfo.setName(getTargetName());
            }
            // The VSP data is keyed by the zone and its parent manager; for a zone that was not
            // found the manager name is null.
            zoneVSPData = new ZoneVSPData(getTargetName(), getTargetType(), zoneGenInfo.getOvmManagerName());
            zoneVSPData.initializeData();
            // set isPageRefreshed to false
            isPageRefreshed = false;
            
            displaySSAFlag = VtCentralUiUtil.isSSAAddOnInstalled();
            exalogic= getExalogicFlag();
        }
        catch (EMApplicationException emEx)
        {
            // Application exceptions reach the caller unchanged; any other failure is only logged,
            // so fields assigned before it keep their new values and the rest keep their old ones.
            throw emEx;
        }
        catch (Throwable ex)
        {
            logger.severe("Error occured while loading Zone Edit page.", ex);
        }
    }
    
    
    public boolean isDisplaySSAFlag()
    {
    		return displaySSAFlag;
    }
    

    public void reset()
    {
        zoneVSPData = null;
        zoneGenInfo = null;
        isPageRefreshed = true;
    }

    public ZoneVSPData getZoneVSPData()
    {
        if (isPageRefreshed)
            initializeData();
        return zoneVSPData;
    }

    public ZoneGenInfo getZoneGenInfo()
    {
        if (isPageRefreshed)
            initializeData();
        return zoneGenInfo;
    }

    public List<VSPBasicInfo> getAddedVSPMembers()
    {
        return getZoneVSPData().getAddedVSPMembers();
    }

    public List<VSPBasicInfo> getRemovedVSPMembers()
    {
        return getZoneVSPData().getRemovedVSPMembers();
    }
    
    
    /**
     * Returns false when the isExalogic lookup throws, after logging the error.
     */
    private boolean getExalogicFlag(){
        boolean retVal=false;
        try{
            retVal=VtTargetUtil.isExalogic(getTargetType(),getTargetName(),getConnection());
        }catch(Exception ex){
           logger.severe("Unable to retreive target property 'isExalogic' for Zone "+getTargetName(),ex);         
        }
        return retVal;
    
    }
    
    
    public boolean isExalogic(){
       return exalogic;
    }
}
