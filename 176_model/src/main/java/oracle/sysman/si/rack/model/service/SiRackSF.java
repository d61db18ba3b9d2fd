/*
 * Declares the rack queries used by rack views: rack lookup by target name, empty slot counts,
 * asset status, firmware, temperature and target type data for racks, double metric series, and
 * the target types that can be placed in a rack.
 */
package oracle.sysman.si.rack.model.service;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.rack.model.pojo.AssetFirmware;
import oracle.sysman.si.rack.model.pojo.AssetStatusDetail;
import oracle.sysman.si.rack.model.pojo.AssetTemperature;
import oracle.sysman.si.rack.model.pojo.AssetType;
import oracle.sysman.si.rack.model.pojo.AssetsStatus;

public interface SiRackSF {

	/**
	 * Runs a JPQL statement starting at firstResult and returning at most maxResults rows; the
	 * declared result is a plain Object, so callers must cast it.
	 */
	Object queryByRange(String jpqlStmt, int firstResult, int maxResults);

	/**
	 * SiRackDataProviderHelper treats a null result as no such rack.
	 */
	XRack findRackByTargetName(String targetName);

	Collection<XRack> findRacksByTargetNames(Collection<String> targetNames);

	List<XRack> getRackFindAll();

	/**
	 * slotClass selects which kind of slot is counted, as RackDataProvider does with "pdu".
	 */
	Long findCountOfEmptySlots(String targetName, String slotClass);

	AssetsStatus findTargetsStatus(String targetName);

	List<AssetStatusDetail> findTargetsStatusDetail(String targetName, String status);

	List<AssetFirmware> findFirmwaresOfAssetsInRack(List<String> rackGuids, String targetName);

	Collection<AssetTemperature> findTemperaturesOfAssetsInRacks(Collection<String> rackNames, String rackName,
			String targetNameFilter);

	Set<AssetType> findTargetTypesOfAssetsInRacks(Collection<String> rackTargetNamesIn, String rackTargetNameIn);
	
	List<DoubleMetric> getDoubleMetrics(String targetName, String targetType, String metricGroupName,   String metricName,  Map<java.lang.String, java.lang.String> keys, SiAbstractRepository.PERIOD period,  TimeZone timezone, Date from, Date to);

	List<String> getTargetTypesPlaceableToRack();

	List<Target> findTargetsByDisplayNameAndPossibleTypes(String targetDisplayName, List<String> targetTypes);

}
