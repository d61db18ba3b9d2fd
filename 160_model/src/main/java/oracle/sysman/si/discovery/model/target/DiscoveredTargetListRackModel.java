/*
 * Handles rack placement for targets in a DiscoveredTargetList, where racks are targets of type
 * oracle_si_rack and other targets name their rack and hold a begin position and height. getByRack
 * groups targets into filtered views keyed by rack name. Those model values become a
 * LocationDescriptor and, per rack, a LocationOfTargets that placeTargetsIntoRacks hands to the
 * asset-position service. updateTargetLocationsFromRepository copies stored locations back into
 * the targets. Other methods validate positions, add placement messages, and associate racks to a
 * system target. Both services come from protected factory methods.
 */
package oracle.sysman.si.discovery.model.target;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;

/**
 * Rack related model
 *
 */
public class DiscoveredTargetListRackModel {
    
    public static final int DEFAULT_RACK_SLOTS_NO = 42;
    /**
     * Rack property holding the slot count as a decimal string.
     */
    private static final String INST_PROP_RACK_TOTAL_SLOTS = "TotalSlots";
    private static final Logger logger = Logger.getLogger(DiscoveredTargetListRackModel.class);
    
    private final DiscoveredTargetList model;
    
    public DiscoveredTargetListRackModel(DiscoveredTargetList model) {
        this.model = model;
    }
    
    /**
     * Names of the rack-type targets in the wrapped model; placement and grouping work only on
     * these racks.
     */
    public List<String> getRackNames() {
        return getModel().getByType("oracle_si_rack").getNames();
    }
    
    /**
     * Builds one filtered view per rack name; if two racks share a name, the later put replaces an
     * equal view.
     */
    public Map<String, DiscoveredTargetList> getByRack() {
        Map<String, DiscoveredTargetList> ret = new HashMap<>();
        for (String rackName: getRackNames()) {
            ret.put(rackName, getByRack(rackName));
        }
        return ret;
    }
    
    public DiscoveredTargetList getByRack(String rackName) {
        return new DiscoveredTargetList.TargetsModelView(getModel(), new RackNameFilter(rackName));
    }
    
    /**
     * Returns null both when the property is absent and when it is not an integer, e.g. "42" gives
     * 42 and "4x" gives null.
     */
    public Integer getRackTotalslots(DiscoveredTarget rack) {
        assertIstRackTargetType(rack);
        try {
            String pos = rack.getPropertyValue(INST_PROP_RACK_TOTAL_SLOTS);
            return pos ==null ? null : Integer.parseInt(pos);
        }
        catch(NumberFormatException ex) {
            return null;
        }

    }
    
    /**
     * A null totalSlots is passed through as a null property value instead of a string.
     */
    public void setRackHeight(DiscoveredTarget rack, Integer totalSlots) {
        assertIstRackTargetType(rack);
        String value = totalSlots==null ? null : String.valueOf(totalSlots);
        rack.setPropertyValue(INST_PROP_RACK_TOTAL_SLOTS, value);
    }
    
    /**
     * Accepts only targets whose type is oracle_si_rack; any other type raises
     * IllegalArgumentException.
     */
    private void assertIstRackTargetType(DiscoveredTarget rack) {
        if (rack != null && "oracle_si_rack".equals(rack.getTargetType()))
            return;
        throw new IllegalArgumentException("expected oracle_si_rack but got " + rack.getTargetType());
    }
    
    public DiscoveredTargetList getModel() {
        return this.model;
    }
    
    private static class RackNameFilter extends DiscoveredTargetList.Filter {
        
        private final String rackName;
        
        public RackNameFilter(String rackName) {
            this.rackName = rackName;
        }

        @Override
        public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
            List<DiscoveredTarget> tt = new ArrayList<>(targets.getCount());
            for (DiscoveredTarget t: targets) {
                // The reference check lets a null filter name match targets whose rack name is
                // null; otherwise names are compared with equals.
                if (this.rackName == t.getRackName() || (this.rackName != null && this.rackName.equals(t.getRackName())))
                    tt.add(t);
            }
            return tt;
        }
        
    }
    
    /**
     * Asks the asset-position service to free the named rack container.
     */
    public void removeAllTargetsFromRack(String rackName) {
        final AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
        posMgmt.freeContainer(rackName, "oracle_si_rack");
    }
    
    /**
     * A null includedTargetTypes means no type filter; types are matched against the parent target
     * type. "Without location" means no begin position in the model, not in the repository.
     */
    public List<DiscoveredTarget> getTargetsWithoutLocation(Set<String> includedTargetTypes, boolean selectedOnly) {
        final List<DiscoveredTarget> targets = selectedOnly ? getModel().getSelected() : getModel().getAll();
        final List<DiscoveredTarget> result = new ArrayList<>();
        for (DiscoveredTarget target: targets) {
            if (includedTargetTypes != null && ! (includedTargetTypes.contains(target.getParentTargetType())) ) 
                continue;
            
            if (target.getRackBeginPosition() == null) {
                result.add(target);
            }
        }
        return result;
    }
    
    /**
     * Looks up the stored location by target name and parent type; callers treat null as "not
     * placed yet".
     */
    public TargetLocationInfoConfig getCurrentLocation(DiscoveredTarget target) {
        String targetName = target.getTargetName();
        String targetType = target.getParentTargetType();
        final AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
        return posMgmt.getLocationOfComponentTarget(targetName, targetType);
    }
    
    /**
     * Placed targets get a notification describing their current slot. Unplaced targets that have
     * a full descriptor get an error: placement expected if their rack is known, rack unknown
     * otherwise. Targets with neither get no message. The method returns false if any error was
     * added.
     */
    public boolean addTargetLocationMessages(boolean selectedOnly) {
        boolean success = true;
        final DiscoveredTargetList lmodel = getModel();
        final List<DiscoveredTarget> targets = selectedOnly ? lmodel.getSelected() : lmodel.getAll();
        final List<String> rackNames = getRackNames();
        for (DiscoveredTarget target: targets) {
            TargetLocationInfoConfig loc = getCurrentLocation(target);
            final DiscoveredTargetMessageList msgs = target.getMessages();
            if (loc ==null) {
                LocationDescriptor lod = getLocationDescriptor(target);
                if(lod !=null) {
                    if (rackNames.contains(target.getRackName()))
                        msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.ERROR, "TARGET_PLACEMENT_EXPECTED", target.getTargetName(), target.getRackName(), target.getRackBeginPosition());
                    else
                        msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.ERROR, "TARGET_PLACEMENT_RACK_UKNOWN", target.getTargetName(), target.getRackName());

                    success = false;
                }
            }
            else {
                msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.NOTIFICATION, "TARGET_PLACEMENT_CURRENT", 
                    loc.getChildTargetName(), loc.getTarget().getTargetName(), loc.getPhysicalParentRelPos());
            }
        }
        return success;
    }
    
    /**
     * Sends one placement request per rack and returns the submitted locations keyed by rack name,
     * so callers can inspect what was sent.
     */
    public Map<String, LocationOfTargets> placeTargetsIntoRacks(boolean selectedOnly) {
        final List<String> rackNames = getRackNames();
        final AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
        Map<String, LocationOfTargets> ret = new HashMap<>();
        for (String rackName: rackNames) {
            LocationOfTargets locs = getLocationOfTargetsByRack(rackName, selectedOnly);
            posMgmt.placeTargetsIntoContainer(rackName, "oracle_si_rack", locs);
            ret.put(rackName, locs);
        }
        
        return ret;
    }
    
    public LocationOfTargets getLocationOfTargetsByRack(String rackName, boolean selectedOnly) {
        DiscoveredTargetList list = getByRack(rackName);
        if (list == null)
            throw new IllegalArgumentException(rackName + " not found");
        final List<DiscoveredTarget> targets = selectedOnly ? list.getSelected() : list.getAll();
        
        // Sized for the whole list, though only some targets are added.
        LocationOfTargets lots = new LocationOfTargets(targets.size());
        for (DiscoveredTarget target: targets) {
            TargetLocationInfoConfig locc = getCurrentLocation(target);
            // Targets already placed in the repository are skipped, so only new placements are
            // submitted, and only when a complete descriptor can be built.
            if (locc == null) {
                LocationDescriptor locd = getLocationDescriptor(target);
                if (locd != null) {
                    TargetNameTypeIdentifier tntif = getTargetNameTypeIdentifier(target);
                    lots.setLocationForTarget(tntif, locd);
                }
            }
        }
        return lots;
    }
    
    public static TargetNameTypeIdentifier getTargetNameTypeIdentifier(DiscoveredTarget target) {
        TargetNameTypeIdentifier tntif = new TargetNameTypeIdentifier(target.getTargetName(), target.getParentTargetType());
        return tntif;
    }
    
    /**
     * Needs a physical class, a position extension (which exists only when a height is set) and a
     * begin position; if any is missing the target cannot be placed and null is returned.
     */
    public static LocationDescriptor getLocationDescriptor(DiscoveredTarget target) {
        String physicalClass = getPhysicalClass(target);
        String positionExt = getPositionExt(target);
        Long rPos = target.getRackBeginPosition();
        if (physicalClass == null || positionExt == null || rPos == null)
            return null;
        else return new LocationDescriptor(physicalClass, rPos, positionExt);
    }
    
    public static String getPositionExt(DiscoveredTarget target) {
        String posExt = null;
        Long rHeight = target.getRackHeight();
        // E.g. height 2 gives "occupation=2;facing=full;horizontal-position=full";
        // updateTargetLocationsFromRepository reads the occupation back out of this string.
        if (rHeight !=null ) posExt = "occupation=" + rHeight + ";facing=full;horizontal-position=full";
        return posExt;
    }
    
    public static String getPhysicalClass(DiscoveredTarget target) {
        String targetType = target.getParentTargetType();
        // Only the pdu parent type maps to "pdu"; every other type maps to "rack_slot".
        switch(targetType) {
            case "oracle_si_pdu":
                return "pdu";
            default:
                return "rack_slot";
        }
    }
    

    
    /**
     * Returns the first non-null EngineeredSystemId found among the racks in list order, or null
     * if no rack has one.
     */
    public String getEngineeredSystemIdentifier() {
        DiscoveredTargetList racks = getModel().getByType("oracle_si_rack");
        for (DiscoveredTarget rack: racks.getAll()) {
            String esId = rack.getPropertyValue("EngineeredSystemId");
            if (esId != null)
                return esId;
        }
        return null;
    }
    
    /**
     * Reuses one AssocInstance and resolves the system entity once, inside the try, so a failure
     * there is recorded against each rack. A null manager skips the save, yet the success message
     * is still added. A failure rolls back the connection, logs every message the system holds so
     * far, sets the result to false and moves on to the next rack. Without autocommit, that
     * rollback also undoes uncommitted associations saved earlier on the connection.
     */
    public boolean associateRacksToSystem(Connection conn, DiscoveredTarget system, String assocType, boolean selectedOnly, boolean autocommit) throws Exception {
        boolean success = true;
        final AssociationManager assocMgr = getAssociationManager();
        AssocInstance association = new AssocInstance();
        final DiscoveredTargetList racks = getModel().getByType("oracle_si_rack");
        final List<DiscoveredTarget> racksList = selectedOnly ? racks.getSelected() : racks.getAll();
        DiscoveredTargetMessageList smsgs = system.getMessages();
        ManageableEntity systemMe = null;
        for(DiscoveredTarget rack: racksList) {
            try {
                if (systemMe == null) systemMe = system.getManageableEntityWithGuid();
                association.setSource(systemMe);
                association.setDestination(rack.getManageableEntityWithGuid());
                association.setAssocType(assocType);
                if (assocMgr != null)
                    assocMgr.saveAssocInstance(conn, association, true);
                smsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", system, MessageType.NOTIFICATION, "TARGET_ASSOCIATION_SUCCESS", system.getTargetName(), rack.getTargetName());
                if (autocommit)
                    conn.commit();
            }
            catch(Exception ex) {
                smsgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", system, MessageType.ERROR, "TARGET_ASSOCIATION_FAILED", system.getTargetName(), rack.getTargetName(), ex);
                conn.rollback();
                for(DiscoveredTargetMessage msg: smsgs.getMessages()) {
                    logger.log(Level.WARNING, msg.getMessage());
                }
                success = false;
                
            }
        }
        return success;
    }
    
    /**
     * Warnings go into a new list, not onto the targets. Only targets with a rack name are
     * checked.
     */
    public DiscoveredTargetMessageList validatePositions(boolean selectedOnly) {
        final DiscoveredTargetList lModel = getModel();
        final List<DiscoveredTarget> targets = selectedOnly ? lModel.getSelected() : lModel.getAll();
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        for (DiscoveredTarget target: targets) {
            String rackName = target.getRackName();
            if (rackName != null) {
                // When both values are missing, only the combined warning is added; continue stops
                // the separate begin and height warnings from duplicating it.
                if (target.getRackBeginPosition() == null && target.getRackHeight() == null) {
                    msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.WARNING, "TARGET_BEGIN_HEIGHT_POS_MISSING", target.getTargetName(), rackName);  
                    continue;
                }
                else if (target.getRackBeginPosition() == null) {
                    msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.WARNING, "TARGET_BEGIN_POS_MISSING", target.getTargetName(), rackName);
                }
                if (target.getRackHeight() == null) {
                    msgs.add("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target, MessageType.WARNING, "TARGET_HEIGHT_MISSING", target.getTargetName(), rackName);
                }
            }
        }
        return msgs;
    }
    
    /**
     * Copies rack name, begin position and height from the repository into the model and records
     * whether a stored location exists.
     */
    public void updateTargetLocationsFromRepository(boolean selectedOnly) {
        List<DiscoveredTarget> targets = selectedOnly ? getModel().getSelected() : getModel().getAll();
        for (DiscoveredTarget target: targets) {
            TargetLocationInfoConfig tloc = getCurrentLocation(target);
            if (tloc != null) {
                Target container = tloc.getTarget();
                target.setRackName(container.getTargetName());
                target.setRackBeginPosition(tloc.getPhysicalParentRelPos());
                try {
                    String posExt = tloc.getPhysicalParentRelPosExt();
                    String soccupation = LocationDescriptor.parsePositionExtValue(posExt, LocationDescriptor.PositionExt.OCCUPATION);
                    target.setRackHeight(Long.parseLong(soccupation)); 
                }
                catch(Exception ex) {
                    // If the occupation is missing or not a number, the height falls back to one
                    // slot.
                    target.setRackHeight(1L);
                }
                target.setHasLocationInRepository(true);
            }
            else
                target.setHasLocationInRepository(false);
        }
    }
    
    /**
     * A rack becomes selected exactly when at least one target in its view is selected; names with
     * no matching rack target are ignored.
     */
    public void updateRackSelectionByAssociatesSelection() {
        Map<String, DiscoveredTargetList> map = getByRack();
        for (Map.Entry<String, DiscoveredTargetList> entry: map.entrySet()) {
            List<DiscoveredTarget> selected = entry.getValue().getSelected();
            DiscoveredTarget rack = model.getByNameAndType(entry.getKey(), "oracle_si_rack");
            if (rack != null) {
                rack.setSelected(!selected.isEmpty());
            }
        }
    }
    
    /**
     * Both services are fetched through overridable methods, so a subclass can supply other
     * instances.
     */
    protected AssociationManager getAssociationManager() { return AssociationManager.instance();}
    protected AssetsPositionMgmtSF getAssetPositionMgmtSF() {return AssetsPositionMgmtSFImpl.getInstance();}
}
