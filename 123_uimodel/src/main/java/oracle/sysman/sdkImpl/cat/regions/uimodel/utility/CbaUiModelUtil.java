/*
 * Caches charge-plan entity metadata read from the database through CbaEntityUtil and turns it,
 * with resource bundles, into localized labels and display strings for the charge-plan UI. Five
 * static maps are filled together by initialize under the s_locker monitor. Each of the five
 * private map getters first calls checkDirt, which drops the maps after an hour or when the
 * database meta revision changes, and then reloads them lazily through initialize with the
 * transaction stored by setTx. The public lookups read those maps, while the remaining helpers
 * format conditions, hour ranges, weekdays, peak labels and timezone names, falling back to a key
 * or default when a bundle lookup fails.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.utility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jbo.server.DBTransaction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.charge.ChargeUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeItemSet;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargeTemplate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ItemTierHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalItem;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.UniversalRate;
import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.sdkcat.cba.model.CbaEntityUtil;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.AggregationType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaEntityType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaStatus;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.EntityUsageMode;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpOperator;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ExpVariable;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.FormulaType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemDataType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.ItemSourceType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakRateType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.PeakTimezone;

public class CbaUiModelUtil {

	/**
	 * A null value means "not loaded"; resetData sets it back to null and the matching getter
	 * reloads it, and getEntityTypeForEm reads it to map an EM type to its CBA type.
	 */
	private static Map<String, CbaEntityType> s_emEntityTypeMap = null; // em entity name -> cba entity types

	private static Map<String, CbaEntityType> s_entityTypeMap = null; // entity type -> cba entity types
	private static Map<String, List<EntityUsageMode>> s_emEntityTypeUsageListMap = null; // cba entity type ->
																						// usages
	private static Map<String, Map<String, CbaItem>> s_entityTypeItemsMap = null; // cba entity type->
																					// {item name, cba items}

	private static Map<String, Set<Integer>> s_entityTypeNavigationModeMap = null; // cba entity type->
																					// support navigation item

	private static int[] s_locker = new int[0];

	/**
	 * Set to true only after all five maps have loaded; initialize reads it before taking the lock
	 * as a fast path, and resetData clears it.
	 */
	private static Boolean s_loaded = false;

	private final static Logger s_log = Logger.getLogger(CbaUiModelUtil.class.getName());
	// Set through the "cat.cba.testMode" system property
	private static boolean testMode = false;
	/**
	 * Last revision returned by CbaEntityUtil.getMetaRevision; initialize does not set it, so it
	 * stays 0 until the first revision check, and a first check that reads any value other than 0
	 * clears the maps once.
	 */
	private static int s_metaRevision = 0;

	/**
	 * Both stamps start at 0, so the first checkDirt call sees more than an hour elapsed and calls
	 * resetData, which at that point only clears maps that are still null.
	 */
	private static long s_metaLoadTimeStamp = 0;
	private static long s_revisionLoadTimeStamp = 0;

	private final static long MAX_CACHED_MSECONDS = 3600000; // expired in 1 hour
	private final static long REVISION_CACHED_MSECONDS = 30000; // check db
																// revision
																// every half
																// minute

	private final static String CBA_ITEM_PREFIX = "em_ct"; // prefix of cba item resource keys
	/**
	 * Shared by all callers; the getters pass it to initialize on a lazy reload, and checkDirt
	 * uses it to query the revision, so setTx must run before those paths need the database.
	 */
	private static DBTransaction s_tx;

	/**
	 * testMode is static, so creating any one instance while the property is "true" switches every
	 * static lookup to defaults; nothing here ever sets it back to false.
	 */
	public CbaUiModelUtil() {
		if ("true".equals(System.getProperty("cat.cba.testMode"))) {
			testMode = true;
		}
	}

	/**
	 * Two tiers of expiry: a hard reset once the maps are older than MAX_CACHED_MSECONDS,
	 * otherwise a database revision query at most every REVISION_CACHED_MSECONDS. For example,
	 * with maps loaded at t=0 and a call at t=45s, the revision is queried and its stamp moved to
	 * 45s, so the next query waits until after t=75s. resetData does not touch the stamps; only a
	 * successful initialize refreshes them, so while reloads keep failing after expiry, every call
	 * resets again.
	 */
	private static void checkDirt() {
		long time = System.currentTimeMillis();
		if ((time - s_metaLoadTimeStamp) > MAX_CACHED_MSECONDS) {
			resetData();
			s_log.fine("cached data expired! reloading...");
		} else if ((time - s_revisionLoadTimeStamp) > REVISION_CACHED_MSECONDS) {
			// The revision is queried even while all maps are loaded; a change clears the maps,
			// and the getter that called checkDirt reloads them right away.
			int revision = CbaEntityUtil.getMetaRevision(s_tx);
			s_revisionLoadTimeStamp = time;
			if (revision != s_metaRevision) {
				s_metaRevision = revision;
				resetData();
				s_log.fine("cached data expired! reloading after checking meta revision...");
			}
		}

	}

	/**
	 * Loads only the maps that are still null, so after a partial failure a later call retries
	 * just the missing ones. Any exception is logged rather than thrown, leaving s_loaded false
	 * and some maps null, so callers of the getters can receive null.
	 */
	public static void initialize(DBTransaction tx) {
		s_log.info("CbaUiModelUtil.initialize. ", new Object[0]);
		if (s_loaded) {
			return;
		}
		// The early s_loaded check is done without the lock; the null checks inside it keep two
		// threads that both pass that check from loading a map twice.
		synchronized (s_locker) {
			try {
				if (s_emEntityTypeMap == null) {
					s_emEntityTypeMap = CbaEntityUtil.loadEmEntityTypeMap(tx);
				}
				if (s_entityTypeMap == null) {
					s_entityTypeMap = CbaEntityUtil.loadEntityTypeMap(tx);
				}
				if (s_emEntityTypeUsageListMap == null) {
					s_emEntityTypeUsageListMap = CbaEntityUtil.loadEmEntityUsageModeMap(tx);
				}
				if (s_entityTypeItemsMap == null) {
					s_entityTypeItemsMap = CbaEntityUtil.loadEntityItemsMap(tx);
				}

				if (s_entityTypeNavigationModeMap == null) {
					s_entityTypeNavigationModeMap = CbaEntityUtil.loadNavigationalUsageMap(tx);
				}
				s_log.fine("CbaUiModelUtil.initialize. " + "em entities=" + s_emEntityTypeMap.size()
						+ " cba entities=" + s_entityTypeMap.size() + " cba metered entity types="
						+ s_entityTypeItemsMap.size());

				// Reached only when every load and the size log above succeeded, since a null map
				// would make the log line throw first.
				s_loaded = true;

				// Both stamps get the same value, so checkDirt's next revision query is not due
				// for another thirty seconds.
				s_metaLoadTimeStamp = System.currentTimeMillis();
				s_revisionLoadTimeStamp = s_metaLoadTimeStamp;
			} catch (Exception e) {
				s_log.severe("Entity type meta data loading error.", e);
			}
		}
	}

	/**
	 * Returns false when the navigation map could not be loaded; otherwise only the presence of
	 * the entity type as a key counts, and the Integer set stored for it is not consulted.
	 */
	public static Boolean isNavigationalEntityType(String entityType) {
		Map<String, Set<Integer>> map = getEntityTypeNavigationalModeMap();
		if (map == null) {
			return false;
		}
		return map.containsKey(entityType);
	}

	/**
	 * Returns null when the cache is unavailable, the entity type is unknown or the entity has no
	 * item with that name.
	 */
	public static CbaItem getItem(String entityType, String itemName) {
		Map<String, Map<String, CbaItem>> entityItemsMap = getEntityItemsMap();
		if (entityItemsMap == null) {
			return null;
		}
		Map<String, CbaItem> map = entityItemsMap.get(entityType);
		if (map == null) {
			return null;
		}
		return map.get(itemName);
	}

	/**
	 * Finds an item by id with a linear scan over the entity's items, comparing int values so that
	 * two distinct Integer objects holding the same id still match; itemId must be non-null
	 * because it is unboxed.
	 */
	public static CbaItem getItem(String entityType, Integer itemId) {
		Map<String, Map<String, CbaItem>> entityItemsMap = getEntityItemsMap();
		Map<String, CbaItem> map = entityItemsMap.get(entityType);
		if (map == null) {
			return null;
		}

		Collection<CbaItem> c = map.values();
		Iterator<CbaItem> iterator = c.iterator();
		CbaItem item = null;
		while (iterator.hasNext()) {
			item = iterator.next();
			if (itemId.intValue() == item.getItemId().intValue()) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Clears all five maps and the loaded flag under the same lock initialize uses; the next
	 * getter call reloads through initialize with s_tx.
	 */
	public static void resetData() {
		synchronized (s_locker) {
			s_loaded = false;
			s_emEntityTypeMap = null;
			s_entityTypeMap = null;
			s_emEntityTypeUsageListMap = null;
			s_entityTypeItemsMap = null;
			s_entityTypeNavigationModeMap = null;
		}
	}

	/**
	 * Pattern shared by the five map getters: after checkDirt, the field is copied into a local so
	 * that a concurrent resetData between the null check and the return cannot turn a loaded
	 * result into null. If it is null, the lock is taken and initialize runs, and the result can
	 * still be null when loading failed.
	 */
	private static Map<String, CbaEntityType> getEmEntityTypeMap() {
		checkDirt();
		Map<String, CbaEntityType> map = s_emEntityTypeMap;
		if (map != null) {
			return map;
		}

		synchronized (s_locker) {
			if (s_emEntityTypeMap == null) {
				initialize(s_tx);
			}
			map = s_emEntityTypeMap;
		}
		return map;
	}

	private static Map<String, Set<Integer>> getEntityTypeNavigationalModeMap() {
		checkDirt();

		Map<String, Set<Integer>> map = s_entityTypeNavigationModeMap;
		if (map != null) {
			return map;
		}

		synchronized (s_locker) {
			if (s_entityTypeNavigationModeMap == null) {
				initialize(s_tx);
			}
			map = s_entityTypeNavigationModeMap;
		}
		return map;
	}

	private static Map<String, CbaEntityType> getEntityTypeMap() {
		checkDirt();

		Map<String, CbaEntityType> map = s_entityTypeMap;
		if (map != null) {
			return map;
		}

		synchronized (s_locker) {
			if (s_entityTypeMap == null) {
				initialize(s_tx);
			}
			map = s_entityTypeMap;
		}
		return map;
	}

	private static Map<String, List<EntityUsageMode>> getEmEntityTypeUsageListMap() {
		checkDirt();

		Map<String, List<EntityUsageMode>> map = s_emEntityTypeUsageListMap;
		if (map != null) {
			return map;
		}

		synchronized (s_locker) {
			if (s_emEntityTypeUsageListMap == null) {
				initialize(s_tx);
			}
			map = s_emEntityTypeUsageListMap;
		}
		return map;
	}

	private static Map<String, Map<String, CbaItem>> getEntityItemsMap() {
		checkDirt();

		Map<String, Map<String, CbaItem>> map = s_entityTypeItemsMap;
		if (map != null) {
			return map;
		}

		synchronized (s_locker) {
			if (s_entityTypeItemsMap == null) {
				initialize(s_tx);
			}
			map = s_entityTypeItemsMap;
		}
		return map;
	}

	/**
	 * Each entity type is cloned, so callers can change the returned objects without altering the
	 * cache; with activatedOnly set, types whose status differs from CbaStatus.ACTIVATE's code are
	 * skipped.
	 */
	private static List<CbaEntityType> getEntityTypeList(Boolean activatedOnly) {
		Map<String, CbaEntityType> map = getEntityTypeMap();

		List<CbaEntityType> list = new ArrayList<CbaEntityType>();
		Collection<CbaEntityType> colls = map.values();
		for (CbaEntityType et : colls) {
			if (activatedOnly && activatedOnly && et.getStatus() != CbaStatus.ACTIVATE.getCode()) {
				continue;
			}
			list.add(et.clone());
		}
		return list;
	}

	/**
	 * Returns null when the EM entity type has no usage modes in the cache.
	 */
	public static List<EntityUsageMode> getUsageModeList(String emEntityType) {
		return getEmEntityTypeUsageListMap().get(emEntityType);
	}

	public static List<CbaEntityType> getActiveEntityTypeList() {
		return getEntityTypeList(true);
	}

	public static List<CbaEntityType> getAllEntityTypeList() {
		return getEntityTypeList(false);
	}

	/**
	 * In test mode the localized lookup is bypassed; any exception from the lookup also yields the
	 * default name.
	 */
	public static String getEmEntityTypeDisplayName(String emEntityType, String defaultDisplayName) {
		try {
			if (testMode) {
				return defaultDisplayName;
			}
			return TargetMetricUtil.getLocalizedTargetTypeLabel(emEntityType);
		} catch (Exception e) {
			s_log.fine("getEmEntityTypeDisplayName error. " + e.getMessage());
			return defaultDisplayName;
		}
	}

	/**
	 * Same fallback as the display-name lookup above, but a failure is logged at info level rather
	 * than fine.
	 */
	public static String getEmMetricDisplayName(String emEntityType, String nlsId, String defaultLabel) {
		try {
			if (testMode) {
				return defaultLabel;
			}
			return TargetMetricUtil.getLocalizedDisplayLabel(emEntityType, defaultLabel, nlsId);
		} catch (Exception e) {
			s_log.info("getEmEntityTypeDisplayName error. " + e.getMessage(), new Object[0]);
			return defaultLabel;
		}
	}

	public static String getEmEntityTypeDisplayName(String emEntityType) {
		return getEmEntityTypeDisplayName(emEntityType, emEntityType);
	}

	/**
	 * Maps a CBA entity type back to its EM entity type, or null when the CBA type is unknown.
	 */
	public static String getOriginalEmEntityType(String entityTypeName) {
		CbaEntityType et = getEntityTypeMap().get(entityTypeName);
		if (et == null) {
			return null;
		}
		return et.getEmEntityType();
	}

	/**
	 * Reverse of getOriginalEmEntityType: an EM entity type name to its CBA entity type, or null
	 * when unmapped.
	 */
	public static String getEntityTypeForEm(String emEntityTypeName) {
		CbaEntityType et = getEmEntityTypeMap().get(emEntityTypeName);
		if (et == null) {
			return null;
		}
		return et.getEntityType();
	}

	/**
	 * The caller's default is used when the entity type is unknown or has no display name of its
	 * own; otherwise the type's NLS id is resolved through getEntityDisplayLabel.
	 */
	public static String getEntityTypeDisplayName(String entityType, String defaultDisplayName) {
		CbaEntityType et = getEntityTypeMap().get(entityType);
		if (et == null) {
			return defaultDisplayName;
		}
		return getEntityDisplayLabel(entityType, et.getDisplayNameNLSId(),
				(et.getDisplayName() == null) ? defaultDisplayName : et.getDisplayName());
	}

	public static String getEntityTypeDisplayName(String entityType) {
		return getEntityTypeDisplayName(entityType, entityType);
	}

	/**
	 * Returns the id of the first usage mode whose name matches, or -1 when the EM type has no
	 * usage list or no name matches; usageModeName must be non-null.
	 */
	public static int getUsageModeId(String emEntityType, String usageModeName) {
		List<EntityUsageMode> list = getUsageModeList(emEntityType);
		if (list == null) {
			return -1;
		}

		for (EntityUsageMode um : list) {
			if (usageModeName.equals(um.getUsageModeName())) {
				return um.getUsageModeID();
			}
		}
		return -1;
	}

	/**
	 * The fallback text is the default label, else the NLS id, else "". Ids starting with
	 * CBA_ITEM_PREFIX are resolved in the CatItemMsg bundle for the client locale whatever the
	 * entity type; other ids need a known entity type and are resolved in that type's own bundle.
	 * For example, an id "em_ct..." that is missing from CatItemMsg returns the default label, and
	 * any exception also returns the fallback.
	 */
	public static String getEntityDisplayLabel(String entityType, String nlsId, String defaultLabel) {
		String s = defaultLabel;
		if (s == null) {
			s = nlsId;
		}
		if (s == null) {
			s = "";
		}
		if (testMode) {
			return s;
		}
		CbaEntityType et = null;
		if (entityType != null) {
			et = getEntityTypeMap().get(entityType);
		}
		try {
			if (nlsId == null) {
				return s;
			} else if (nlsId.startsWith(CBA_ITEM_PREFIX)) {
				ResourceBundle myResources = ResourceBundle.getBundle(
						"oracle.sysman.sdkImpl.cat.regions.uimodel.CatItemMsg", NLSUtil.getClientLocale());
				if (myResources.containsKey(nlsId)) {
					return myResources.getString(nlsId);
				} else {
					return s;// default
				}
			} else if (et == null) {
				return s;
			}
			// defaultLabel rather than s is passed, so getEntityMsgString applies its own fallback
			// of default, then key.
			return getEntityMsgString(nlsId, et.getResourceBundle(), defaultLabel);
		} catch (Exception e) {
			s_log.fine("getEntityDisplayLabel error. " + e.getMessage());
			return s;
		}
	}

	/**
	 * Unlike the other lookups here, this one uses the execution context's locale rather than the
	 * client locale. A missing bundle or key throws inside the try and leaves the fallback: the
	 * default value, else the key, or "" when both are null.
	 */
	private static String getEntityMsgString(String key, String resourceBundle, String defaultValue) {
		String s = defaultValue;
		if (defaultValue == null) {
			if (key == null) {
				return "";
			}
			s = key;
		}
		try {
			ResourceBundle myResources = ResourceBundle.getBundle(resourceBundle,
					EMExecutionContext.getExecutionContext().getLocale());

			s = myResources.getString(key);
		} catch (Exception e) {
			s_log.fine("getEntityMsgString error. " + "resourceBundle= " + resourceBundle + " key=" + key + " locale="
					+ EMExecutionContext.getExecutionContext().getLocale() + e.getMessage());
		}
		return s;
	}

	/**
	 * Returns the raw item name when the entity type has no such item.
	 */
	public static String getItemDisplayName(String entityType, String itemName) {
		CbaItem item = getItem(entityType, itemName);
		if (item == null) {
			return itemName;
		}
		return getEntityDisplayLabel(entityType, item.getDisplayNameNlsid(), item.getItemDisplayName());
	}

	/**
	 * Collects the item with this name from every entity type that has one; an empty set is
	 * returned when the cache is unavailable.
	 */
	public static Set<CbaItem> getItems(String itemName) {
		Map<String, Map<String, CbaItem>> map = getEntityItemsMap();
		Set<CbaItem> set = new HashSet<CbaItem>();
		if (map == null) {
			return set;
		}
		Map<String, CbaItem> items = null;
		CbaItem item = null;
		for (String entityType : map.keySet()) {
			items = map.get(entityType);
			item = items.get(itemName);
			if (item != null) {
				set.add(item);
			}
		}
		return set;
	}

	/**
	 * An item qualifies when its category equals the given one and it has an associated universal
	 * item id greater than 0; category must be non-null.
	 */
	public static Set<CbaItem> getUniversalAssociatedItems(String category) {
		Map<String, Map<String, CbaItem>> map = getEntityItemsMap();
		Set<CbaItem> set = new HashSet<CbaItem>();
		if (map == null) {
			return set;
		}
		Map<String, CbaItem> items = null;
		for (String entityType : map.keySet()) {
			items = map.get(entityType);
			for (CbaItem item : items.values()) {
				if (category.equals(item.getItemCategory())
						&& (item.getAssociatedUniversalItemId() != null && item.getAssociatedUniversalItemId() > 0)) {
					set.add(item);
				}
			}
		}
		return set;
	}

	public static long getRevisionCachedMSeconds() {
		return REVISION_CACHED_MSECONDS;
	}

	/**
	 * Stored statically, so the last transaction set is the one every later lazy reload and
	 * revision check uses.
	 */
	public static void setTx(DBTransaction tx) {
		s_tx = tx;
	}

	public static String getResourceCategoryNlsName(String categoryName) {
		return getRegionModelNlsMsg(categoryName);
	}

	/**
	 * Any failure, including a missing bundle or key, returns the id itself as the label.
	 */
	public static String getRegionModelNlsMsg(String nlsId) {
		ResourceBundle myResources = null;
		String label = nlsId;
		try {
			myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg",
					NLSUtil.getClientLocale());
			label = myResources.getString(nlsId);
		} catch (Exception e) {
			label = nlsId;
		}
		return label;
	}

	/**
	 * Same fallback as getRegionModelNlsMsg, using the CatCbaItemMsg bundle.
	 */
	public static String getCbaItemMsg(String nlsId) {
		ResourceBundle myResources = null;
		String label = nlsId;
		try {
			myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg",
					NLSUtil.getClientLocale());
			label = myResources.getString(nlsId);
		} catch (Exception e) {
			label = nlsId;
		}
		return label;
	}

	/**
	 * The bundle text is used as a MessageFormat pattern with value as its first argument; for
	 * example "em_pm_hour" with "3" fills the pattern's placeholder with 3. On any failure the id
	 * is returned, not the value.
	 */
	public static String getFormatedCbaItemMsg(String nlsId, String value) {
		ResourceBundle myResources = null;
		String label = nlsId;
		try {
			myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg",
					NLSUtil.getClientLocale());
			label = myResources.getString(nlsId);
			MessageFormat formatter = new MessageFormat("", NLSUtil.getClientLocale());
			return formatter.format(label, value);
		} catch (Exception e) {
			label = nlsId;
		}
		return label;
	}

	/**
	 * Hours 0 and 24 map to the midnight key, 12 to the noon key, 13 to 23 to the pm key with
	 * hour-12 (15 gives "3"), and every other value to the am key unchanged. Values outside 0..24
	 * are not checked: 30 would take the pm branch with "18".
	 */
	public static String getNlsHourName(int hour) {
		if (hour == 0 || hour == 24) {
			return getFormatedCbaItemMsg("em_0am_hour", "Midnight");
		} else if (hour == 12) {
			return getFormatedCbaItemMsg("em_12pm_hour", "Noon");
		} else if (hour > 12) {
			return getFormatedCbaItemMsg("em_pm_hour", String.valueOf(hour - 12));
		}
		return getFormatedCbaItemMsg("em_am_hour", String.valueOf(hour));
	}

	/**
	 * A Standard formula shows its condition text, or a default label (a CPU-specific one for the
	 * cpu item) when there is no condition. Other formulas show the range expression with the
	 * value variables replaced by the localized item name and a tier prefix in front.
	 */
	public static String getUniversalItemDisplayCnndition(UniversalRate rate) {
		String s = null;
		if (FormulaType.Standard.getCode().equals(rate.getFormulaType())) {
			if (rate.getConditionExpression() == null) {
				if (UniversalItem.cpu.getCode().equals(rate.getItemName())) {
					return SummaryHelper.getCatCbaRegionsUiModelMsg("BP_CPU_ARCH_DEFAULT");
				}
				return SummaryHelper.getCatCbaRegionsUiModelMsg("BP_DEFAULT");
			}
			// For a Standard formula, the shown condition is everything after the first quote,
			// without a trailing quote. With no quote, indexOf returns -1 and the whole string is
			// kept.
			s = rate.getConditionExpression().trim();
			s = s.substring(s.indexOf("'") + 1, s.length());
			return s.endsWith("'") ? s.substring(0, s.length() - 1) : s;
		}
		s = rate.getRangeExpression();
		// The message key is the item name in lower case with spaces turned into underscores, so
		// "Network In" would be looked up as "network_in"; the cpu, memory and storage ids then
		// override it with fixed keys.
		String name = getCbaItemMsg(rate.getItemName().toLowerCase(Locale.US).replace(' ', '_'));
		if (UniversalItem.cpu.getItemId() == rate.getItemId()) {
			name = getCbaItemMsg("cpu_usage");
		}else if (UniversalItem.memory.getItemId() == rate.getItemId()) {
			name = getCbaItemMsg("memory_usage");
		} else if (UniversalItem.storage.getItemId() == rate.getItemId()) {
			name = getCbaItemMsg("storage_usage");
		}

		if (s != null) {
			// Padding the name with spaces keeps it separated from the operators it replaces
			// variables between.
			name = " " + name + " ";
			// The backslash makes replaceAll match the code's first character literally instead of
			// as a regex operator; all three value variables are replaced by the same name, and
			// quotes are stripped afterwards.
			s = s.replaceAll("\\" + ExpVariable.Value.getCode(), name);
			s = s.replaceAll("\\" + ExpVariable.ValueCumulative.getCode(), name);
			s = s.replaceAll("\\" + ExpVariable.ValueKey.getCode(), name);
			s = s.replaceAll("\'", "");
			return ItemTierHelper.getTierPrefix(rate.getTierIndex()) + s.trim();
		}
		return "";
	}

	/**
	 * Builds the stored form: the ValueKey code, then the Eq operator code, then the condition in
	 * single quotes; fromPersistentCPUCondition strips those parts again.
	 */
	public static String toPersistentCPUCondition(String cpuCondition) {
		if (cpuCondition == null) {
			return null;
		}
		return ExpVariable.ValueKey.getCode() + ExpOperator.Eq.getCode() + "'" + cpuCondition + "'";
	}

	/**
	 * Removes every match of the ValueKey code, the Eq code and every quote anywhere in the
	 * string, including any inside the value itself, then returns what remains.
	 */
	public static String fromPersistentCPUCondition(String cpuCondition) {
		if (cpuCondition == null) {
			return null;
		}

		cpuCondition = cpuCondition.replaceAll("\\" + ExpVariable.ValueKey.getCode(), "");
		cpuCondition = cpuCondition.replaceAll(ExpOperator.Eq.getCode(), "");
		cpuCondition = cpuCondition.replaceAll("\'", "");
		return cpuCondition;
	}

	/**
	 * A Standard formula with a condition gives the padded item name followed by SummaryHelper's
	 * formatted condition, and one without a condition gives the plain display name. Other
	 * formulas give the tier prefix and range expression with value variables replaced by the
	 * padded name and quotes removed.
	 */
	public static String getItemDisplayCondition(ChargeItem itemRate) {
		String s = null;
		String name = " " + itemRate.getItemDisplayName() + " ";
		if (FormulaType.Standard.getCode().equals(itemRate.getFormulaType())) {
			if (itemRate.getConditionExpression() == null) {
				return itemRate.getItemDisplayName();
			}
			s = itemRate.getConditionExpression();
			return name + SummaryHelper.formatCondition(s, false);
		}
		// The tier prefix is added only when the range expression is present; otherwise the
		// fallback return below gives the item display name.
		s = (itemRate.getRangeExpression() == null) ? null
				: ItemTierHelper.getTierPrefix(itemRate.getTierIndex()) + itemRate.getRangeExpression();

		if (s != null) {
			s = s.replaceAll("\\" + ExpVariable.Value.getCode(), name);
			s = s.replaceAll("\\" + ExpVariable.ValueCumulative.getCode(), name);
			s = s.replaceAll("\\" + ExpVariable.ValueKey.getCode(), name);
			s = s.replaceAll("\'", "");
			return s.trim();
		}
		return itemRate.getItemDisplayName();
	}

	/**
	 * Only the cpu item uses its NLS name as the base; every other universal item uses its display
	 * name.
	 */
	public static String getPeakedUniversalItemName(UniversalRate rate) {
		if (rate.getItemId() == UniversalItem.cpu.getItemId()) {
			return getPeakedItemName(rate.getItemNlsName(), rate.getPeakRateType());
		} else {
			return getPeakedItemName(rate.getDisplayName(), rate.getPeakRateType());
		}
	}

	public static String getPeakedExtItemName(ChargeItem rate) {
		return getPeakedItemName(rate.getItemDisplayName(), rate.getPeakRateType());
	}

	/**
	 * Peak and off-peak rates get the localized label appended in parentheses, as name + " (" +
	 * label + ")"; any other rate type returns the name unchanged.
	 */
	public static String getPeakedItemName(String name, int peakRateType) {
		if (PeakRateType.Peak.getCode() == peakRateType) {
			name = name + " (" + getResourceCategoryNlsName("R_PEAK_HOUR") + ")";
		} else if (PeakRateType.OffPeak.getCode() == peakRateType) {
			name = name + " (" + getResourceCategoryNlsName("R_OFFPEAK_HOUR") + ")";
		}
		return name;
	}

	/**
	 * Same suffix as getPeakedItemName, applied to the rate's display condition rather than its
	 * name.
	 */
	public static String getPeakedExtCondition(ChargeItem rate) {
		return getPeakedItemName(rate.getDisplayConditionExpression(), rate.getPeakRateType());
	}

	/**
	 * Tiered and overage pricing are ruled out for string data and fixed-source items; every other
	 * combination, including unknown types, returns true.
	 */
	public static Boolean isTieredOverageApplicable(ChargeItem item) {
		if (ItemDataType.String.getCode().equals(item.getDataType())) {
			return false;
		}
		if (ItemSourceType.Fixed.getCode().equals(item.getItemType())) {
			return false;
		}
		return true;
	}

	/**
	 * Standard is always first; number items add Tiered when aggregated by sum or Overage when
	 * aggregated by average, and every other item gets only Standard.
	 */
	public static List<FormulaType> getApplicableFormulaTypes(ChargeItem item) {
		List<FormulaType> formulaTypes = new ArrayList<FormulaType>();
		formulaTypes.add(FormulaType.Standard);
		if (ItemDataType.String.getCode().equals(item.getDataType())) {
			return formulaTypes;
		}
		if (ItemSourceType.Fixed.getCode().equals(item.getItemType())) {
			return formulaTypes;
		}
		if (ItemDataType.Number.getCode().equals(item.getDataType())) {
			if (AggregationType.Sum.getCode().equals(item.getAggregationType())) {
				formulaTypes.add(FormulaType.Tiered);
			} else if (AggregationType.Avg.getCode().equals(item.getAggregationType())) {
				formulaTypes.add(FormulaType.Overage);
			}
		}
		return formulaTypes;
	}

	/**
	 * Copies catalog fields from the cached item into a new charge item; the item must exist in
	 * the cache, since the lookup result is dereferenced without a check.
	 */
	public static ChargeItem getNewChargeItem(String entityType, String itemName) {
		ChargeItem item = new ChargeItem();
		CbaItem cbaItem = getItem(entityType, itemName);
		item.setItemId(cbaItem.getItemId());
		item.setItemName(cbaItem.getItemName());
		item.setItemDisplayName(cbaItem.getItemDisplayName());
		item.setItemUnit(cbaItem.getUnit());
		item.setDataType(cbaItem.getDataType());
		item.setAggregationType(cbaItem.getAggregationType());
		item.setItemType(cbaItem.getItemType());
		return item;
	}

	/**
	 * The full range 0 to 24 uses the single "em_24_hours" label; any other pair joins two hour
	 * names, so 9 and 17 give the am label for 9, " - ", then the pm label for 5. A missing bundle
	 * key throws here, because this method does not catch.
	 */
	public static String getDisplayedHourRange(int fromHour, int toHour) {
		String delimiter = " - ";
		ResourceBundle myResources = null;
		myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg",
				NLSUtil.getClientLocale());

		if (fromHour == 0 && toHour == 24) {
			return myResources.getString("em_24_hours");
		}
		return getNlsHourName(fromHour) + delimiter + getNlsHourName(toHour);
	}

	/**
	 * Bit 0x02 is Sunday and bits 0x04 through 0x80 are Monday to Saturday; Sunday is appended
	 * last and bit 0x01 is ignored. Each name is preceded by the delimiter and the leading one is
	 * cut off, so 0x06 gives Monday, Sunday and 0 gives "".
	 */
	public static String getDisplayedWeekdays(int weekdays) {
		String delimiter = ", ";
		StringBuilder sb = new StringBuilder();
		ResourceBundle myResources = null;
		myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg",
				NLSUtil.getClientLocale());
		if ((weekdays & 0x04) == 0x04) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Monday"));
		}
		if ((weekdays & 0x08) == 0x08) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Tuesday"));
		}
		if ((weekdays & 0x10) == 0x10) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Wednesday"));
		}
		if ((weekdays & 0x20) == 0x20) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Thursday"));
		}
		if ((weekdays & 0x40) == 0x40) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Friday"));
		}
		if ((weekdays & 0x80) == 0x80) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Saturday"));
		}
		if ((weekdays & 0x02) == 0x02) {
			sb.append(delimiter);
			sb.append(myResources.getString("em_Sunday"));
		}

		if (sb.length() > 0) {
			return sb.substring(delimiter.length());
		}
		return "";

	}

	/**
	 * Builds one template with id -1 and target type "universal" holding a single item set with id
	 * -1; each rate is converted by ChargeUtil and added in list order, and an empty list yields a
	 * template with one empty set.
	 */
	public static ChargeTemplate convertToTemplate(List<UniversalRate> univRates) {
		ChargeTemplate temp = new ChargeTemplate();
		temp.setTemplateId(new oracle.jbo.domain.Number(-1));
		temp.setTargetType("universal");

		ChargeItemSet itemSet = new ChargeItemSet();
		itemSet.setItemSetId(new oracle.jbo.domain.Number(-1));
		ChargeItem item = null;

		for (UniversalRate univRate : univRates) {
			item = ChargeUtil.convert2ChargeItem(univRate);
			itemSet.addItem(item);
		}
		temp.addItemSet(itemSet);
		return temp;
	}

	// convert + offset to positive, otherwise to negative
	public static String getTimezoneName(float tzHourDelta) {
		// Examples: 0 gives "UTC", -3.5 gives "UTC_N3.5" and 5.5 gives "UTC_P5.5"; the float is
		// appended as float text, so whole offsets keep ".0", e.g. 8 gives "UTC_P8.0".
		StringBuilder tzName = new StringBuilder("UTC");
		if (tzHourDelta == 0) {
			return tzName.toString();
		}
		tzName.append((tzHourDelta > 0) ? "_P" : "_N");
		tzName.append(Math.abs(tzHourDelta));
		return tzName.toString(); // UTC_N0.5
	}

	/**
	 * Offsets are listed with UTC first, then the negative ones, then the positive ones, and the
	 * resulting timezone list keeps that order.
	 */
	public static List<PeakTimezone> getPeakTimeZoneList() {
		List<Float> offsetList = new ArrayList<Float>();
		offsetList.add(new Float(0.0F));
		offsetList.add(new Float(-12.0F));
		offsetList.add(new Float(-11.0F));
		offsetList.add(new Float(-10.0F));
		offsetList.add(new Float(-9.0F));
		offsetList.add(new Float(-8.0F));
		offsetList.add(new Float(-7.0F));
		offsetList.add(new Float(-6.0F));
		offsetList.add(new Float(-5.0F));
		offsetList.add(new Float(-4.5F));

		offsetList.add(new Float(-4.0F));
		offsetList.add(new Float(-3.5F));

		offsetList.add(new Float(-3.0F));
		offsetList.add(new Float(-2.0F));
		offsetList.add(new Float(-1.0F));
		offsetList.add(new Float(1.0F));
		offsetList.add(new Float(2.0F));
		offsetList.add(new Float(3.0F));
		offsetList.add(new Float(3.5F));
		offsetList.add(new Float(4.0F));
		offsetList.add(new Float(4.5F));
		offsetList.add(new Float(5.0F));
		offsetList.add(new Float(5.5F));

		offsetList.add(new Float(5.45F));

		offsetList.add(new Float(6.0F));

		offsetList.add(new Float(6.5));

		offsetList.add(new Float(7.0F));
		offsetList.add(new Float(8.0F));
		offsetList.add(new Float(9.0F));
		offsetList.add(new Float(10.0F));
		offsetList.add(new Float(11.0F));
		offsetList.add(new Float(12.0F));
		offsetList.add(new Float(13.0F));
		offsetList.add(new Float(14.0F));

		List<PeakTimezone> ptzList = new ArrayList<PeakTimezone>();
		PeakTimezone ptz = null;
		// Each entry's name comes from getTimezoneName, and its display name is the
		// SdkcatRegionsUiModelMsg text for that name, or the name itself when the key is missing.
		for (Float offset : offsetList) {
			ptz = new PeakTimezone();
			ptz.setOffset(offset);
			ptz.setName(getTimezoneName(offset));
			ptz.setDisplayName(getRegionModelNlsMsg(ptz.getName()));
			ptzList.add(ptz);
		}

		return ptzList;
	}

}
