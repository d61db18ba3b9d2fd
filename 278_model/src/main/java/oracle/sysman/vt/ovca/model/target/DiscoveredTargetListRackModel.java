package oracle.sysman.vt.ovca.model.target;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.MessageType;

/**
 * Class providing Rack related functionalities on {@link DiscoveredTargetList}s.
 */
public class DiscoveredTargetListRackModel {
	/** Number of available slots - default height of a rack. */
	public static final int DEFAULT_RACK_SLOTS_NO = 42;
	// properties of oracle_si_rack
	private static final String INST_PROP_RACK_TOTAL_SLOTS = "TotalSlots";
	public static final String INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID = "EngineeredSystemId";
	private final DiscoveredTargetList model;
	

	public DiscoveredTargetListRackModel(DiscoveredTargetList model) {
		this.model = model;
	}
	
	/**
	 * Get available slots(units) for a "target"
	 * 
	 * @param target A discovered target to get slots for
	 * @return List of available slots or empty list if no target position
	 */
	public List<Integer> getAvailableSlots(DiscoveredTarget target){
		Integer targetPos = target.getRackBeginPosition();
		Integer targetHeight = target.getRackHeight();

		// An unplaced target, with no begin position or no height, gets an empty list, not an
		// error.
		if (targetPos == null || targetHeight == null) {
			return Collections.emptyList();
		}
		
		String rackName = target.getRackName();
		if (rackName == null) {
			throw new IllegalArgumentException("RackName is null; " + target);
		}
		
		// The rack must exist in this model as an oracle_si_rack target, or a RuntimeException is
		// thrown.
		DiscoveredTarget rack = model.getByNameAndType(target.getRackName(), "oracle_si_rack");
		if (rack == null) {
			throw new RuntimeException("Rack \"" + rackName + "\" not found in model");
		}
		// A missing or non-numeric TotalSlots property falls back to the 42-slot default.
		Integer numberOfRackSlots = getRackTotalslots(rack);
		if (numberOfRackSlots == null) {
			numberOfRackSlots = DEFAULT_RACK_SLOTS_NO;
		}
		
		// rackName was read from this same target, so this check only throws if getRackName
		// returns a different value between calls.
		if (!rackName.equals(target.getRackName())) {
			throw new IllegalArgumentException("Target " + target + " does not belong to rack \"" + rackName + "\", but \"" + target.getRackName() + "\"");
		}
		// get targets belonging to the same rack
		DiscoveredTargetList rtgts = getByRack(rackName);
		List<Integer> availableSlots = new LinkedList<Integer>();
		// store used spots in BitMap, so this way we can search in available space
		final int slotCount = numberOfRackSlots + 1;
		BitSet slots = new BitSet(slotCount);
		// mark all "used" spots in this rack
		for (DiscoveredTarget rtarget : rtgts.getAll()) {
			Integer begPos = rtarget.getRackBeginPosition();
			Integer height = rtarget.getRackHeight();
			// Targets with no position or no height take no space in the free-slot calculation.
			if (begPos == null || height == null) {
					continue; // only targets with defined with/length belong to this place
			}
			if (begPos > 0) {
				if (begPos != null && height != null && begPos > 0 && height > 0) {
					// Marks slots begPos to begPos+height-1, which is an exclusive upper bound; a
					// 2-unit target at 5 takes slots 5 and 6. Slot 0 is never set, so slot numbers
					// stay 1-based.
					slots.set(begPos, begPos + height, true);
				}
			} else {
				// A target in this rack whose begin position is zero or negative makes the whole
				// rack report no free slots, not only that target.
				return Collections.emptyList();
			}
		}
		// try each "free" slot if can accomodate target height
		for (int i = 1; i + targetHeight - 1 <= numberOfRackSlots; i++) {
			// Zero bits set in [i, i+targetHeight) means no existing target overlaps this start
			// position. The target itself is counted as used, so it never sees its own current
			// slot as free.
			BitSet overlap = slots.get(i, i + targetHeight);
			if (overlap.cardinality() == 0) {
				availableSlots.add(i);
			}
		}
		return availableSlots;
	}
	
	/**
	 * Get names of all racks (oracle_si_rack) in the model
	 */
	public List<String> getRackNames() {
		return model.getByType("oracle_si_rack").getNames();
	}
	
	/**
	 * Get mapping from rack names (oracle_si_rack) to model entities
	 */
	public Map<String, DiscoveredTargetList> getByRack() {
		Map<String, DiscoveredTargetList> ret = new HashMap<String, DiscoveredTargetList>();
		for (String rackName : getRackNames()) {
			ret.put(rackName, getByRack(rackName));
		}
		
		return ret;
	}
	
	/**
	 * Create a model view for viewing entities of a rack
	 */
	public DiscoveredTargetList getByRack(String rackName) {
		// Returns a filtered view over the model, not a copy, and never returns null, so the null
		// check in getLocationOfTargetsByRack cannot fire.
		return new DiscoveredTargetList.TargetsModelView(model, new RackNameFilter(rackName));
	}
	
	/**
	 * Get total number of slots/units for a rack
	 * @param rack
	 * @return The number of slots or null if not defined or not a number.
	 */
	public Integer getRackTotalslots(DiscoveredTarget rack) {
		assertIstRackTargetType(rack);
		try {
			String pos = rack.getPropertyValue(INST_PROP_RACK_TOTAL_SLOTS);
			// Returns null both when the property is absent and when it cannot be parsed, and
			// callers treat the two cases the same.
			return pos == null ? null : Integer.parseInt(pos);
		} catch (NumberFormatException ex) {
			// ignore
		}
		return null;
	}
	
	/**
	 * Set total height for a rack
	 * @param rack
	 * @param totalSlots
	 */
	public void setRackHeight(DiscoveredTarget rack, Integer totalSlots) {
		assertIstRackTargetType(rack);
		
		String value = totalSlots == null ? null : String.valueOf(totalSlots);
		rack.setPropertyValue(INST_PROP_RACK_TOTAL_SLOTS, value);
	}
	
	/**
	 * Throws IllegalArgumentException both for null and for any target type other than
	 * oracle_si_rack.
	 */
	private void assertIstRackTargetType(DiscoveredTarget rack) {
		if (rack == null || !"oracle_si_rack".equals(rack.getTargetType())) {
			throw new IllegalArgumentException("expected oracle_si_rack but got " + (rack == null ? null : rack.getTargetType()));
		}
	}
	
	private static class RackNameFilter extends DiscoveredTargetList.Filter {
		private final String rackName;
		
		public RackNameFilter(String rackName) {
			this.rackName = rackName;
		}
		@Override
		public List<DiscoveredTarget> filter(DiscoveredTargetList targets) {
			List<DiscoveredTarget> tt = new ArrayList<DiscoveredTarget>(targets.getCount());
			for (DiscoveredTarget t : targets) {
				// The reference test lets a null rackName match targets that have no rack, so
				// equals is only reached on a non-null name.
				if (rackName == t.getRackName() || (rackName != null && rackName.equals(t.getRackName()))) {
					tt.add(t);
				}
			}
			return tt;
		}
		
	}


	/**
	 * Frees position of items belongs to selected rack
	 */

	public void removeAllTargetsFromRack(String rackName) {
		AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
		posMgmt.freeContainer(rackName, "oracle_si_rack");
	}
	
	/**
	 * Get targets in model that don't have a location.
	 * 
	 * @param excludedTargetTypes
	 * @param selectedOnly If true than check on selected targets, otherwise on all targets.
	 * @return List of targets that don't have a location.
	 */
	public List<DiscoveredTarget> getTargetsWithoutLocation(Set<String> excludedTargetTypes, boolean selectedOnly) {
		List<DiscoveredTarget> targets = selectedOnly ? model.getSelected() : model.getAll();
		List<DiscoveredTarget> result = new ArrayList<DiscoveredTarget>();
		
		for (DiscoveredTarget target : targets) {
			// A target counts as located once it has a begin position. Its height is not checked
			// here.
			if (!excludedTargetTypes.contains(target.getParentTargetType()) && target.getRackBeginPosition() == null) {
				result.add(target);
			}
		}
		return result;
	}
	
	/**
	 * Get current location
	 * @param target
	 * @return
	 */
	public TargetLocationInfoConfig getCurrentLocation(DiscoveredTarget target) {
		String targetName = target.getTargetName();
		String targetType = target.getParentTargetType();
		
		AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
		return posMgmt.getLocationOfComponentTarget(targetName, targetType);
	}
	
	public boolean addTargetLocationMessages(boolean selectedOnly) {
		boolean success = true;
		List<DiscoveredTarget> targets = selectedOnly ? model.getSelected() : model.getAll();
		List<String> rackNames = getRackNames();
		
		for (DiscoveredTarget target : targets) {
			TargetLocationInfoConfig loc = getCurrentLocation(target);
			DiscoveredTargetMessageList msgs = target.getMessages();
			// No stored location: an error is raised only if the model gives enough data to build
			// a descriptor. Targets with no placement at all are skipped silently.
			if (loc == null) {
				LocationDescriptor lod = getLocationDescriptor(target);
				if (lod != null) {
					if (rackNames.contains(target.getRackName())) {
						// this is an error:
						// our current model expects location but it is not defined for this target model 
						msgs.add(
							DiscoveredTargetMessage.DiscoveryModelMsg, target, MessageType.ERROR, 
							"TARGET_PLACEMENT_EXPECTED", target.getTargetName(), target.getRackName(), target.getRackBeginPosition()
						);
					} else {
						msgs.add(
							DiscoveredTargetMessage.DiscoveryModelMsg, target, MessageType.ERROR, 
							"TARGET_PLACEMENT_RACK_UKNOWN", target.getTargetName(), target.getRackName()
						);
					}
					// Both error cases fail the call. Current locations only add notifications and
					// never change the result.
					success = false;
				}
			} else {
				msgs.add(
					DiscoveredTargetMessage.DiscoveryModelMsg, target, MessageType.NOTIFICATION, 
					"TARGET_PLACEMENT_CURRENT", loc.getChildTargetName(), loc.getTarget().getTargetName(), loc.getPhysicalParentRelPos()
				);
			}
		}
		return success;
	}
	
	/**
	 * Place targets without a current location into their racks.
	 * 
	 * @param selectedOnly If true, only selected targets are placed.
	 * @return Mapping from rack names to the placed locations.
	 */
	public Map<String, LocationOfTargets> placeTargetsIntoRacks(boolean selectedOnly) {
		List<String> rackNames = getRackNames();
		AssetsPositionMgmtSF posMgmt = getAssetPositionMgmtSF();
		Map<String, LocationOfTargets> ret = new HashMap<String, LocationOfTargets>();
		
		for (String rackName : rackNames) {
			LocationOfTargets locs = getLocationOfTargetsByRack(rackName, selectedOnly);
			// Racks are placed one at a time. Any exception thrown part way leaves earlier racks
			// placed and the result map incomplete.
			posMgmt.placeTargetsIntoContainer(rackName, "oracle_si_rack", locs);
			ret.put(rackName, locs);
		}
		return ret;
	}
	
	/**
	 * Get locations of discovered targets belonging to a rack.
	 * 
	 * @param rackName The rack name
	 * @param selectedOnly If true, only selected targets are used.
	 * @return A LocationOfTargets object.
	 */
	public LocationOfTargets getLocationOfTargetsByRack(String rackName, boolean selectedOnly) {
		DiscoveredTargetList list = getByRack(rackName);
		if (list == null) {
			throw new IllegalArgumentException(rackName + " not found");
		}
		List<DiscoveredTarget> targets = selectedOnly ? list.getSelected() : list.getAll();
		LocationOfTargets lots = new LocationOfTargets(targets.size());
		for (DiscoveredTarget target : targets) {
			TargetLocationInfoConfig locc = getCurrentLocation(target);
			// Only targets with no stored location go into the request, so positions already
			// recorded are not sent again.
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
	 * Build a location descriptor from the target's rack position and height.
	 * 
	 * @param target
	 * @return The descriptor or null if position or height is not defined.
	 */
	public static LocationDescriptor getLocationDescriptor(DiscoveredTarget target) {
		String physicalClass = getPhysicalClass(target);
		String positionExt = getPositionExt(target);
		Integer rPos = target.getRackBeginPosition();
		// A descriptor needs a begin position and, through positionExt, a height. Physical class
		// is never null here.
		if (physicalClass != null && positionExt != null && rPos != null) {
			return new LocationDescriptor(physicalClass, rPos.longValue(), positionExt);
		}
		return null;
	}
	
	public static String getPositionExt(DiscoveredTarget target) {
		String posExt = null;
		Integer rHeight = target.getRackHeight();
		if (rHeight != null) {
			// Example: height 2 gives "occupation=2;facing=full;horizontal-position=full".
			posExt = "occupation=" + rHeight + ";facing=full;horizontal-position=full";
		}
		return posExt;
	}

	public static String getPhysicalClass(DiscoveredTarget target) {
		String targetType = target.getParentTargetType();
		// Switching on a null parent type throws NullPointerException. Every type except
		// oracle_si_pdu maps to rack_slot.
		switch (targetType) {
		case "oracle_si_pdu": return "pdu";
		default: return "rack_slot";
		}
	}	
	
	/**
	 * Returns EngineeredSystemId of the system if such exists.
	 * 
	 * @return The first identifier found on a rack or null if none found.
	 */
	public String getEngineeredSystemIdentifier() {
		DiscoveredTargetList racks = model.getByType("oracle_si_rack");
		for (DiscoveredTarget rack : racks.getAll()) {
			String esId = rack.getPropertyValue(INSTANCE_PROPERTY_ENGINEERED_SYSTEM_ID);
			if (esId != null) {
				return esId;
			}
		}
		return null;
	}
	
	/**
	 * Associate racks in the model with given system
	 * 
	 * @param conn 
	 * @param system The system
	 * @param assocType 
	 * @param selectedOnly
	 * @param autocommit Automatically commit the changes
	 * @return true if all association was successful, false otherwise
	 */
	public boolean associateRacksToSystem(Connection conn, DiscoveredTarget system, String assocType, boolean selectedOnly, boolean autocommit) {
		boolean success = true;
		AssociationManager assocMgr = getAssociationManager();
		// One AssocInstance is reused for every rack, and its fields are overwritten on each pass.
		AssocInstance association = new AssocInstance();
		DiscoveredTargetList racks = model.getByType("oracle_si_rack");
		List<DiscoveredTarget> racksList = selectedOnly ? racks.getSelected() : racks.getAll();
		DiscoveredTargetMessageList smsgs = system.getMessages();
		ManageableEntity systemMe = null;
		
		for (DiscoveredTarget rack : racksList) {
			try {
				if (systemMe == null) {
					// The system entity is fetched once, on the first rack. If that fetch fails,
					// it is tried again on the next rack.
					systemMe = system.getManageableEntityWithGuid();
				}
				association.setSource(systemMe);
				association.setDestination(rack.getManageableEntityWithGuid());
				association.setAssocType(assocType);
				if (assocMgr != null) {
					assocMgr.saveAssocInstance(conn, association, true);
				}
				if (autocommit) {
					// Committing per rack keeps earlier racks saved when a later one fails.
					// Without autocommit, the caller owns the commit.
					conn.commit();
				}
				smsgs.add(DiscoveredTargetMessage.DiscoveryModelMsg, system, MessageType.NOTIFICATION, "TARGET_ASSOCIATION_SUCCESS", system.getTargetName(), rack.getTargetName());
			} catch (Exception ex) {
				smsgs.add(DiscoveredTargetMessage.DiscoveryModelMsg, system, MessageType.ERROR, "TARGET_ASSOCIATION_FAILED", system.getTargetName(), rack.getTargetName(), ex);
				success = false;
			}
		}
		
		return success;
	}
	
	/**
	 * Protected factory so subclasses can supply another manager. A null manager skips saving but
	 * still reports success.
	 */
	protected AssociationManager getAssociationManager() {
		return AssociationManager.instance();
	}
	
	protected AssetsPositionMgmtSF getAssetPositionMgmtSF() {
		return AssetsPositionMgmtSFImpl.getInstance();
	}
}
