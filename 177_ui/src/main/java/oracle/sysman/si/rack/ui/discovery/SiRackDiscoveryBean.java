/*
 * Drives the discovery form for adding a single rack target; every property is a string stored on
 * the DiscoveredTarget from the base class, so the target must be set before any getter or setter
 * runs. initModel fetches the target, defaults the rack type to GENERIC and builds localized
 * dropdowns for rack types and subtypes. Setting a rack type cascades into other properties:
 * GENERIC clears subtype and engineered system id, while any other type forces 42 slots and fills
 * a missing subtype with UNDEFINED. validateForm requires a target name and reports an error
 * unless the target is still unmanaged.
 */
package oracle.sysman.si.rack.ui.discovery;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.ui.SiDiscoveryGenericAddSingleTargetBean;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;
import oracle.sysman.si.extension.model.rack.XRack;

public class SiRackDiscoveryBean extends SiDiscoveryGenericAddSingleTargetBean {
  
    /**
     * Empty until initModel replaces them with read-only lists.
     */
    private List<SelectItem> rackTypes = Collections.emptyList();
    private List<SelectItem> rackSubTypes = Collections.emptyList();
    
    public SiRackDiscoveryBean() {
    }
    
    public String getEngineeredSystemId() {
        return getPropertyValue("EngineeredSystemId");
    }

    public void setEngineeredSystemId(String engineeredSystemId) {
        setPropertyValue("EngineeredSystemId", engineeredSystemId);
    }
    
    public String getRackType() {
        return getPropertyValue("RackType");
    }

    public void setRackType(String rackType) {
        setPropertyValue("RackType", rackType);
        // The raw string is stored first; a null or unknown name then makes valueOf throw, leaving
        // the property set but the dependent properties untouched.
        updateRackPropertiesFromType(XRack.RackType.valueOf(rackType));
    }
    
    protected void updateRackPropertiesFromType(XRack.RackType rackType) {
        switch (rackType)
        {
            case GENERIC:
                setRackSubType(null);
                setEngineeredSystemId(null);                    
                // Rewriting the current value normalizes a missing or non-numeric count to "42"
                // through the fallback in getTotalSlots.
                setTotalSlots(getTotalSlots());
                break;
            default:
                // Non-generic racks always get 42 slots; an existing subtype is kept and only a
                // null one becomes UNDEFINED.
                setTotalSlots(42);
                String subtype = getRackSubType();
                if(subtype==null) {
                    setRackSubType(XRack.RackSubType.UNDEFINED.name());
                    }
                break;
        }
    }
    
    
    
    public int getTotalSlots() {
        String sTotal = getPropertyValue("TotalSlots");
        try { 
            // A null property also lands in the catch, because Integer.valueOf throws
            // NumberFormatException for null, so an unset count reads as 42.
            return Integer.valueOf(sTotal);
        } catch( NumberFormatException e ) {
            return 42;
        }
    }

    public void setTotalSlots(int totalSlots) {
        setPropertyValue("TotalSlots", String.valueOf(totalSlots));
    }
    
    public String getRackSubType() {
        return getPropertyValue("RackSubtype");
    }

    public void setRackSubType(String rackSubType) {
        setPropertyValue("RackSubtype", rackSubType);
    }
        
    public List<SelectItem> getRackTypes() {
        return rackTypes;
    }

    public List<SelectItem> getRackSubTypes() {
        return rackSubTypes;
    }
    
    public boolean isShowESProperties() {
        // Also true while the rack type is unset.
        return !XRack.RackType.GENERIC.name().equals(getRackType());
    }
    
    @Override
    public DiscoveredTargetMessageList validateForm() {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        DiscoveredTarget ltarget = getTarget();
        // A missing name is reported from the core discovery bundle; the duplicate check below
        // uses the SI discovery bundle.
        if (SiDiscoveryUiUtil.isNullOrEmpty(ltarget.getTargetName())) {
            msgs.add(SiDiscoveryMsgUtil.getCoreDiscoveryUiMsgBundleName(), 
                     getTarget(), 
                     MessageType.ERROR,
                     "MISSING_VALUE_FOR_TARGET_NAME");
            
        }  else {
            // The managed state is reset before it is read, and any value other than "UNMANAGED"
            // is reported as an existing target, giving its name and localized type name.
            ltarget.resetManagedState();
            if (!"UNMANAGED".equals(ltarget.getManagedState())) {
                msgs.add(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), 
                        ltarget, 
                        MessageType.ERROR,
                        "TARGET_ALREADY_EXISTS",
                        new Object[] { ltarget.getTargetName(), ltarget.getTargetTypeInfo().getLocalizedDisplayName() } 
                  );
            }
        }
        
        return msgs;
    }

    public void initModel() {
        ResourceBundle bundle = ProxyUtil.getBundle("oracle.sysman.si.rack.ui.SiRackUiMsg", 
                                EMExecutionContext.getExecutionContext().getLocale());

        DiscoveredTargetSF service = DiscoveredTargetSF.getInstance();
        DiscoveredTarget target = service.getTarget("oracle_si_rack");
        
        // Must come before setRackType, since every property setter writes through getTarget.
        setTarget(target);
        
        setRackType(XRack.RackType.GENERIC.name());
        
        List<SelectItem> lRackTypes = new LinkedList<SelectItem>();
            for(XRack.RackType type : XRack.RackType.values()) {
                // There is no null check on bundle here, and a missing NLS key makes getString
                // throw MissingResourceException.
                SelectItem item = new SelectItem(type.name(), bundle.getString(type.getNlsId()));
                lRackTypes.add(item);
            }
        rackTypes = Collections.unmodifiableList(lRackTypes);
            
        List<SelectItem> lRackSubtypes = new LinkedList<SelectItem>();
            for(XRack.RackSubType subtype : XRack.RackSubType.values()) {
                SelectItem item = new SelectItem(subtype.name(), bundle.getString(subtype.getNlsId()));
                lRackSubtypes.add(item);
            }
        rackSubTypes = Collections.unmodifiableList(lRackSubtypes);

    }
    
    private void setPropertyValue(String propertyName, String propertyValue) {
        getTarget().setPropertyValue(propertyName, propertyValue);
    }
    
    private String getPropertyValue(String propertyName) {
        return getTarget().getPropertyValue(propertyName);
    }    
    
}
