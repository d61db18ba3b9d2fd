/*
 * Implements the rack service mostly by validating arguments and delegating to SiRackRepository
 * and the asset-position service, combining their results where needed. Empty-slot counts subtract
 * occupied slots from the rack's TotalSlots property or from a fixed total of 2 for other slot
 * classes. The status methods classify rack members from availability records as online (status
 * 1), offline (status 0) or other, matching targets through a "name:type" key. Firmware rows are
 * joined with component models by a concatenated key, and temperatures are built by a fresh
 * AssetTemperaturesBuilder per call.
 */
package oracle.sysman.si.rack.model.service.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.model.config.si.ConfigMetric;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.emInternalSDK.core.model.service.exception.TargetNotFoundException;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.emInternalSDK.core.model.target.TargetAvailability;
import oracle.sysman.emInternalSDK.si.target.metrics.ComponentInfoConfigTargetComponent;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.model.utils.CollectionUtils;
import oracle.sysman.si.model.utils.ValidationUtils;
import oracle.sysman.si.omsjpa.model.service.SiPerformanceMetricsSF;
import oracle.sysman.si.rack.model.pojo.AssetFirmware;
import oracle.sysman.si.rack.model.pojo.AssetStatusDetail;
import oracle.sysman.si.rack.model.pojo.AssetTemperature;
import oracle.sysman.si.rack.model.pojo.AssetType;
import oracle.sysman.si.rack.model.pojo.AssetsStatus;
import oracle.sysman.si.rack.model.pojo.TgtPositionStatus;
import oracle.sysman.si.rack.model.service.SiRackSF;
import oracle.sysman.si.rack.model.service.repository.SiRackRepository;

/**
 * The implementation of the {@link SiRackSF} interface.
 */
public class SiRackSFImplInternal implements SiRackSF {

	/** entity manager **/
    private final EntityManager em;
    
    /** asset position management service */
    private final AssetsPositionMgmtSF assetsPositionMgmtSF;
    
    /** service factory for performance metrics */
	private final SiPerformanceMetricsSF performanceMetricsSF;

    /** si rack repository */
    private final SiRackRepository repository;

    /** Constructor
    *
    * @param em {@link EntityManager}
    */
    public SiRackSFImplInternal(EntityManager em, AssetsPositionMgmtSF assetsPositionMgmtSF, SiPerformanceMetricsSF performanceMetricsSF) {
    	// The public constructor rejects null arguments with NullPointerException and builds its
    	// own repository from the same entity manager; the package-private constructor accepts an
    	// explicit repository without null checks.
    	this(Objects.requireNonNull(em), Objects.requireNonNull(assetsPositionMgmtSF), 
    			Objects.requireNonNull(performanceMetricsSF),
    			new SiRackRepository(em));
    }

    /** Constructor
    *
    * @param em {@link EntityManager}
    */
    SiRackSFImplInternal(EntityManager em, AssetsPositionMgmtSF assetsPositionMgmtSF, 
                         SiPerformanceMetricsSF performanceMetricsSF, SiRackRepository repository) {
    	this.em = em;
	    this.assetsPositionMgmtSF = assetsPositionMgmtSF;
	    this.performanceMetricsSF = performanceMetricsSF;
	    this.repository = repository;
	}

    
    /**
     * Get rack property for rack with selected name.
     * 
     * @param propertyName property name
     * @param targetName target name
     * @return property value
     */
    private String getRackProperty(String propertyName, String targetName) {
        // A missing rack raises TargetNotFoundException with type oracle_si_rack; an existing rack
        // may still return null for an absent property.
        XRack rack = repository.findRackByTargetName(targetName);
        if (rack == null) {
            throw new TargetNotFoundException(new TargetNameTypeIdentifier(targetName, "oracle_si_rack"));
        }
        return rack.getPropertyValue(propertyName);
    }

    @Override
    public Object queryByRange(String jpqlStmt, int firstResult, int maxResults) {
        // Paging arguments pass unchanged to the repository.
        return repository.queryByRange(jpqlStmt, firstResult, maxResults);
    }

    @Override
    public Collection<XRack> findRacksByTargetNames(Collection<String> targetNames) {
        ValidationUtils.checkNotNullEmpty("Target names", targetNames);
        return repository.findRacksByTargetNames(targetNames);
    }
    
    @Override
    public XRack findRackByTargetName(String targetName) {
        ValidationUtils.checkNotNullEmpty("Target name", targetName);
        return repository.findRackByTargetName(targetName);
    }

    @Override
    public List<XRack> getRackFindAll() {
        return repository.getRackFindAll();
    }

    @Override
    public Long findCountOfEmptySlots(String targetName, String slotClass) {
        // For "rack_slot" the total comes from the TotalSlots property, e.g. "42" with 30 occupied
        // gives 12; any other slot class uses a total of 2, so 1 occupied gives 1. parseInt throws
        // NumberFormatException if the property is null or not a number, and the result goes
        // negative if more slots are occupied than the total.
        long countOccupied = assetsPositionMgmtSF.getCountOfOccupiedSlots(targetName, "oracle_si_rack", slotClass);
        int countAll;
        if ("rack_slot".equals(slotClass)) {
        	countAll = Integer.parseInt(getRackProperty("TotalSlots", targetName));	
        } else {
        	countAll = 2;
        }
        return countAll - countOccupied;
    }

    @Override
    public AssetsStatus findTargetsStatus(String targetName) {
        ValidationUtils.checkNotNullEmpty("Target name", targetName);
        // The placed-target count and the member guids come from separate calls, and the guids
        // drive the availability lookup below.
        long countOfPlacedTargets = assetsPositionMgmtSF.getCountOfComponentTargetsInsideContainerTarget(
                targetName, "oracle_si_rack");
        Collection<String> rackMembersGuids =
                assetsPositionMgmtSF.getGuidsOfTargetsInsideContainerTarget(targetName, "oracle_si_rack");
        // With no member guids nothing is online or offline, and every placed target counts in the
        // third value.
        if (rackMembersGuids.isEmpty()) {
            return new AssetsStatus(0L, 0L, countOfPlacedTargets);
        }
        // The helper always fills keys 0 and 1, so the null checks below fall back to zero only if
        // that changes.
        Map<Integer, Long> statuses = getCountOfTargetsWithGivenStatus(rackMembersGuids);
        Long countOffLine = statuses.get(0);
        if (countOffLine == null) {
        	countOffLine = 0L;
        }
        Long countOnLine = statuses.get(1);
        if (countOnLine == null) {
            countOnLine = 0L;
        }
        // The third value is the remainder, e.g. 10 placed, 6 online, 3 offline gives 1.
        return new AssetsStatus(countOnLine, countOffLine, countOfPlacedTargets - countOnLine - countOffLine);
    }

    @Override
    public List<AssetStatusDetail> findTargetsStatusDetail(String containerTargetName,
            String status) {
        Collection<TargetNameTypeIdentifier> allTargetsIDs =
                assetsPositionMgmtSF.getIdsOfTargetsInsideContainerTarget(containerTargetName, "oracle_si_rack");
        Collection<String> rackMembersGuids =
                assetsPositionMgmtSF.getGuidsOfTargetsInsideContainerTarget(containerTargetName, "oracle_si_rack");
        Set<String> onlineTargets = new HashSet<String>();
        Set<String> offlineTargets = new HashSet<String>();
        // With no guids the availability query is skipped and both sets stay empty, so every
        // target is classified as OTHER.
        if (!rackMembersGuids.isEmpty()) {
	        Map<Integer, Set<String>> targetsIds = getTargetsWithGivenStatus(rackMembersGuids);
	        onlineTargets = targetsIds.get(1);
	        offlineTargets = targetsIds.get(0);
        }
        List<AssetStatusDetail> targets = new ArrayList<AssetStatusDetail>();
        for (TargetNameTypeIdentifier targetID : allTargetsIDs) {
            String targetName = targetID.getName();
            String targetType = targetID.getType();
            // The key must be built exactly as in getTargetsWithGivenStatus, or no target would
            // match its availability record.
            String key = composeTargetKey(targetName,targetType);
            // "ALL" returns every target with its class; an unknown or null status returns an
            // empty list, since the literals' equals is null-safe.
            if (onlineTargets.contains(key)) {
                if ("ONLINE".equals(status)
                        || "ALL".equals(status)) {
                    targets.add(new AssetStatusDetail(targetType, targetName,
                            "ONLINE"));
                }
            } else if (offlineTargets.contains(key)) {
                if ("OFFLINE".equals(status)
                        || "ALL".equals(status)) {
                    targets.add(new AssetStatusDetail(targetType, targetName,
                            "OFFLINE"));
                }
            } else {
                if ("OTHER".equals(status)
                        || "ALL".equals(status)) {
                    targets.add(new AssetStatusDetail(targetType, targetName,
                            "OTHER"));
                }
            }
        }
        return targets;
    }

    @Override
    public List<AssetFirmware> findFirmwaresOfAssetsInRack(List<String> targetNamesIn, String targetName) {
        Collection<String> targetNames = CollectionUtils.selectCollectionOrSingleItem(targetNamesIn, targetName);
        Collection<FirmwareInfoConfig> firmwareInfos = this.repository.findFirmwaresOfAssetsInRack(targetNames);
        Collection<ComponentInfoConfigTargetComponent> componentInfos = repository.getComponentInfosOfAssetsInRack(targetNames);
        // Component models are keyed by target name, target type and component id; a firmware
        // entry without a matching component gets a null model.
        Map<String, String> componentModelsMap = new HashMap<>(CollectionUtils.calcHashMapSize(componentInfos.size()));
        for (ComponentInfoConfigTargetComponent ci : componentInfos) {
        	componentModelsMap.put(componentModelsMapKey(ci, ci.getComponentId()), ci.getModel());
        }
        List<AssetFirmware> result = new ArrayList<>(firmwareInfos.size());
        for (FirmwareInfoConfig fi : firmwareInfos) {
        	result.add(new AssetFirmware(fi,componentModelsMap.get(componentModelsMapKey(fi, fi.getComponentId()))));
        }
        // Order follows AssetFirmware's natural ordering.
        Collections.sort(result);
        return result;
    }
    
    /**
     * The parts are joined with no separator, and both the firmware and the component side must
     * use this same method.
     */
    private static String componentModelsMapKey(ConfigMetric configMetric, String componentId) {
    	return configMetric.getCmTargetName()+configMetric.getCmTargetType()+componentId;
    }

    @Override
    public Collection<AssetTemperature> findTemperaturesOfAssetsInRacks(Collection<String> rackNamesIn, String rackNameIn, String targetNameFilter) {
    	Collection<String> rackNames = CollectionUtils.selectCollectionOrSingleItem(rackNamesIn,rackNameIn);
    	// A new builder per call keeps target lists from carrying over between requests.
    	AssetTemperaturesBuilder builder = new AssetTemperaturesBuilder(em, repository);
    	// Targets of all given racks are gathered first, then narrowed by the name prefix filter
    	// inside addTargets.
    	Collection<TgtPositionStatus> targets = repository.getIdPositionOfTgtsInContainers(rackNames, "oracle_si_rack");
    	builder.addTargets(targets,targetNameFilter);
    	return builder.buildTemperatures();
    }

    @Override
    public Set<AssetType> findTargetTypesOfAssetsInRacks(Collection<String> rackTargetNamesIn, String rackTargetNameIn) {
    	Collection<String> targetNames = CollectionUtils.selectCollectionOrSingleItem(rackTargetNamesIn,rackTargetNameIn);
    	return repository.findTargetTypesOfAssetsInRacks(targetNames);
    }

    @Override
    public List<DoubleMetric> getDoubleMetrics(String targetName, String targetType, String metricGroupName, String metricName,
            Map<String, String> keys, SiAbstractRepository.PERIOD period, TimeZone timezone, Date from, Date to) {
    	// A null key map is replaced by an empty one before the repository call.
    	if(keys==null) {
    		keys = Collections.emptyMap();
    	}
    	return repository.getHistoricalMetrics(targetName, targetType, metricGroupName, metricName, keys, period, timezone, from, to, DoubleMetric.DOUBLE_FACTORY);
    }

	@Override
	public List<String> getTargetTypesPlaceableToRack() {
	    // Each element is cast to String, so a non-String element throws ClassCastException.
	    List<Object> resultObject = repository.getTargetTypesPlaceableToRack();
        List<String> result =  new ArrayList<String>(resultObject.size());
        for(Object res : resultObject) {
        	result.add((String)res);
        }
        return result;
	}
	
	@Override
	public List<Target> findTargetsByDisplayNameAndPossibleTypes(String targetDisplayName, List<String> targetTypes) {
		return repository.findTargetsByDisplayNameAndPossibleTypes(targetDisplayName, targetTypes);
	}
	
	/**
	 * Statuses other than 1 and 0 are counted in neither bucket; they surface as the remainder in
	 * findTargetsStatus.
	 */
	private Map<Integer, Long> getCountOfTargetsWithGivenStatus(Collection<String> targetGuids) {
        List<TargetAvailability> availabilities = repository.getTargetsAvailabilitiesByGuids(targetGuids);
        Map<Integer, Long> result = new HashMap<Integer, Long>();
        int targetsOnline = 0;
        int targetsOffline = 0;
        for (TargetAvailability availability : availabilities) {
            if (availability.getCurrentStatus() == 1L) { //status 1 == target is up
                targetsOnline++;
            } else if (availability.getCurrentStatus() == 0L) { //status 0 == target is down
                targetsOffline++;
            }
        }
        // Both entries are always present, even when a count is zero.
        result.put(new Integer(0), new Long(targetsOffline));
        result.put(new Integer(1), new Long(targetsOnline));
        return result;
    }
	
	
	/**
	 * Same classification as the counting helper, but collects "name:type" keys so
	 * findTargetsStatusDetail can match targets by name and type; statuses other than 0 and 1 fall
	 * in neither set.
	 */
	private Map<Integer, Set<String>> getTargetsWithGivenStatus(Collection<String> targetGuids) {
        List<TargetAvailability> availabilities = repository.getTargetsAvailabilitiesByGuids(targetGuids);
        Map<Integer, Set<String>> result = new HashMap<Integer, Set<String>>();
        Set<String> online = new HashSet<String>();
        Set<String>  offline = new HashSet<String>();
        for (TargetAvailability availability : availabilities) {
        	String key = composeTargetKey(availability.getTarget().getTargetName(),
        			availability.getTarget().getTargetType());
            if (availability.getCurrentStatus() == 1L) {
                online.add(key);
            } else if (availability.getCurrentStatus() == 0L) {
                offline.add(key);
            }
        }
        result.put(new Integer(0), offline);
        result.put(new Integer(1), online);
        return result;
    }
	
	/**
	 * The colon separator keeps, for example, name "a" with type "bc" apart from name "ab" with
	 * type "c".
	 */
	private String composeTargetKey(String name, String type) {
		return name + ":" + type;
	}
}
