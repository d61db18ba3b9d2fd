/*
 * Narrows object-store listings and parsed rows to what a caller asked for. Object lists are cut
 * by path prefix, by target guid from EMObjectStoreUtils.extractTargetGuid, and by per-guid count
 * limits. User target and column filters are checked against an EMDatasetInfo and merged into one
 * filter keyed by column name. columnIndexFilter then turns that filter into column positions, and
 * filter(row, map) uses the positions to test each row. Nothing is kept between calls: the
 * per-guid counters exist only inside a single call.
 */
package oracle.sysman.etl.objectstore;

import java.nio.file.Path;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.stream.Collectors;

import oracle.sysman.etl.objectstore.logger.Logger;
import oracle.sysman.etl.objectstore.logger.LoggerFactory;

public class Filters {

    private final static Logger LOGGER = LoggerFactory.getLogger(Filters.class);

    public final static String TARGET_GUID_COLUMN = "TARGET_GUID";

    /**
     * Returns null only when both inputs are null. Otherwise it returns a new map that copies
     * columnFilter's entries and always holds a TARGET_GUID entry, which may be an empty set. That
     * entry is a fresh set, so the caller's own TARGET_GUID set is never modified.
     */
    static Map<String, Set<String>> addTargetGuidFilter(Set<String> guids, Map<String, Set<String>> columnFilter) {
        if (guids == null && columnFilter == null) {
            return null;
        }

        Map<String, Set<String>> mergedColumnFilter = new HashMap<>();
        if (columnFilter != null) {
            mergedColumnFilter.putAll(columnFilter);
        }

        Set<String> targetGuids = new HashSet<>();
        if (guids != null) {
            targetGuids.addAll(guids);
        }
        // The two guid sources are unioned, not intersected. For example, guids {A} with an
        // existing TARGET_GUID of {B} gives {A, B}.
        if (mergedColumnFilter.containsKey(TARGET_GUID_COLUMN)) {
            targetGuids.addAll(mergedColumnFilter.get(TARGET_GUID_COLUMN));
        }
        mergedColumnFilter.put(TARGET_GUID_COLUMN, targetGuids);

        return mergedColumnFilter;
    }

    /**
     * The order of steps matters: both filters are validated first, the targets are then cut down
     * to the dataset's guids, and only then is the guid set folded into the column filter. A null
     * targetFilter means every guid in the dataset.
     */
    public static Map<String, Set<String>> merge(Set<String> targetFilter, Map<String, Set<String>> columnFilter, EMDatasetInfo dataset) throws EMObjectStoreInvalidArgumentException {
        validateTargetFilter(targetFilter);
        validateColumnFilter(columnFilter, dataset.getColumnNames());
        Set<String> targets = mergeTargetFilter(dataset, targetFilter);
        // An empty result means none of the requested targets exist in the dataset, so the call
        // fails instead of returning a filter that matches nothing.
        if (targets.isEmpty()) {
            throw new EMObjectStoreInvalidArgumentException("targets in filter not present in metadata:" + targetFilter);
        }
        Map<String, Set<String>> mergedColumnFilter = addTargetGuidFilter(targets, columnFilter);
        LOGGER.debug(Format.formatArgs("merge", "merged column filter", mergedColumnFilter));
        return mergedColumnFilter;
    }

    /**
     * A null map means no filter, so every row passes, while an empty map rejects every row. A row
     * must match every column entry, and it matches an entry when its value appears anywhere in
     * that column's set.
     */
    public static boolean filter(List<String> row, Map<Integer, Set<String>> indexFilter) {
        if (indexFilter == null) {
            return true;
        } else if (indexFilter.isEmpty()) {
            return false;
        }

        return indexFilter.entrySet().stream().allMatch(f -> filter(row, f));
    }

    static boolean filter(List<String> row, Entry<Integer, Set<String>> indexFilter) {
        int index = indexFilter.getKey();
        // If the row is too short to hold the filtered column, it fails rather than throwing. For
        // example, index 5 against a 3-cell row returns false.
        if (index > row.size() - 1) {
            return false;
        }

        // Null filter values become "", so a null in the set matches a cell holding the empty
        // string.
        Set<String> filterValues = indexFilter.getValue().stream().map((f) -> { return (f == null) ? "" : f; }).collect(Collectors.toSet());
        String colVal = row.get(index);
        if (filterValues == null) {
            return true;
        }
        boolean match = filterValues.contains(colVal);
        return match;
    }

    public static List<ObjectName> getParentsOrg(List<ObjectName> objectNames) {
        return objectNames.stream().map((o) -> {
            return new ObjectName(o.getNamespace(), o.getBucket(), o.getPath().getParent());
        }).distinct().collect(Collectors.toList());
    }

    /**
     * Climbs one directory level per pass until at most 10 distinct parents remain. For example,
     * 40 objects spread over 3 folders collapse to 3 folder names in a single pass. A list of 10
     * or fewer is returned unchanged, as the same instance.
     */
    public static List<ObjectName> getParents(List<ObjectName> objectNames) {
        int count = objectNames.size();
        List<ObjectName> parents = objectNames;
        while (count > 10) {
            LOGGER.debug(Format.formatArgs("getParents", "count", count));
            parents = parents.stream().map((o) -> {
                return new ObjectName(o.getNamespace(), o.getBucket(), o.getPath().getParent());
            }).distinct().collect(Collectors.toList());
            count = parents.size();
        }
        return parents;
    }

    public static boolean isMetadata(ObjectName object) {
        // Matches "metadata" anywhere in the file name, not only as an extension.
        return object.getFileName().toString().contains("metadata");
    }

    public static boolean isData(ObjectName object) {
        // This is a plain suffix test, so any file name ending in "gz" counts, with or without a
        // dot.
        return object.getFileName().toString().endsWith("gz");
    }

    public static List<ObjectName> filterByGUID(List<ObjectName> matching, Set<String> targetGuids) {

        Map<String, List<ObjectName>> pmp = new HashMap<>();

        LOGGER.debug(Format.formatArgs("filterByGUID", "targetFilter", targetGuids));
        // A null guid set disables the filter and hands back the input list itself.
        if (targetGuids == null) {
            return matching;
        }

        return matching.stream().filter(o -> {
            String guid = EMObjectStoreUtils.extractTargetGuid(o);
            // Objects whose path yields no guid are always kept.
            if (guid == null) {
                return true;
            }
            if (targetGuids.contains(guid)) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
    }

    /**
     * With a null dataset, the original filter is returned untouched, and it may be null.
     * Otherwise the result is a new set.
     */
    static Set<String> mergeTargetFilter(EMDatasetInfo dataset, Set<String> origFilter) {
        if (dataset == null) {
            return origFilter;
        }

        Set<String> targets = new HashSet<>();
        if (origFilter == null) {
            targets.addAll(dataset.getTargetGuids());
        } else {
            targets.addAll(origFilter);
        }
        // The result is the intersection of the two sets. For example, a filter of {A, B} against
        // dataset guids {B, C} yields {B}.
        targets.retainAll(dataset.getTargetGuids());
        LOGGER.debug(Format.formatArgs("mergeTargetFilter", "orig targets", origFilter, "dataset targets", dataset.getTargetGuids(), "merged targets", targets));

        return targets;
    }

    /**
     * Walks the basenames in the given order and gathers the objects under each one, grouped by
     * guid. limit caps how many basenames may contribute objects for each guid, not how many
     * objects are returned. A limit of 0 or less returns objects unchanged.
     */
    public static List<ObjectName> limit(List<ObjectName> objects, List<ObjectName> basenames, Comparator<ObjectName> order, int limit, ChronoField granularity) {

        LOGGER.debug(Format.formatArgs("limit", "objects", objects, "basenames", basenames, "order", order, "limit", limit, "granularity", granularity));

        if (limit <= 0) {
            return objects;
        }

        List<ObjectName> matching = new ArrayList<>();
        List<ObjectName> sortedBasenames = basenames.stream().sorted(order).collect(Collectors.toList());
        Map<String, Integer> seenCollections = new HashMap<>();
        for (ObjectName b : sortedBasenames) {
            List<ObjectName> foundObjects = objects.stream().filter(o -> {
                // This resolves to the single-prefix overload, so an object belongs to basename b
                // when its path starts with b's path component by component.
                return filter(o, b);
            }).collect(Collectors.toList());

            if (foundObjects.size() == 0) {
                continue;
            }

            //group objects by guids
            Map<String, Set<ObjectName>> guidBuckets = new HashMap<>();
            foundObjects.forEach((o) -> {
                String guid = EMObjectStoreUtils.extractTargetGuid(o);
                if (guid == null) {
                    //if no guid then add it into the guid "NONE" bucket.
                    guid = "NONE";
                }
                if (!guidBuckets.containsKey(guid)) {
                    guidBuckets.put(guid, new HashSet<>());
                }
                guidBuckets.get(guid).add(o);
            });

            //add some objects from each guid bucket
            guidBuckets.entrySet().stream().forEach((e) -> {
                String guid = e.getKey();
                // seenCollections persists across basenames, so for each guid it counts the
                // earlier basenames that already added objects.
                if (!seenCollections.containsKey(guid)) {
                    seenCollections.put(guid, 0);
                }
                int numSeen = seenCollections.get(guid);

                // At hour or minute granularity, each basename adds only its first object per guid
                // in the given order. At coarser granularity it adds all of them. For example,
                // with limit 2, three hourly basenames that each hold objects for guid G
                // contribute one object each from the first two basenames only.
                int itemsToAdd = (isFinestGranularity(granularity)) ? 1 : e.getValue().size();

                Set<ObjectName> toAdd = e.getValue().stream().sorted(order).limit(itemsToAdd).collect(Collectors.toSet());

                if (numSeen < limit) {
                    matching.addAll(toAdd);
                    seenCollections.put(guid, numSeen + 1);
                    LOGGER.debug(Format.formatArgs("limit: added collection", "basename", b, "guid", e.getKey(), "objects", e.getValue(), "guid limit", seenCollections));
                }
            });
        }
        LOGGER.debug(Format.formatArgs("limit", "matching", matching));

        // distinct is needed because one object can fall under several basenames when one
        // basename's path is a prefix of another's.
        return matching.stream().distinct().sorted(order).collect(Collectors.toList());
    }

    /**
     * Keeps at most limit objects per guid, taking them in path order, or in reverse path order
     * when descending is true. Objects without a guid share the "NONE" quota. A limit of 0 or less
     * returns the input unchanged.
     */
    public static List<ObjectName> filterWithLimit(List<ObjectName> matching, boolean descending, int limit) {

        LOGGER.debug(Format.formatArgs("filterWithLimit", "matching", matching, "descending", descending, "limit", limit));

        if (limit <= 0) {
            return matching;
        }

        Map<String, Integer> seenGuids = new HashMap<>();
        Comparator<ObjectName> order = (descending) ? Comparator.reverseOrder() : Comparator.naturalOrder();

        // The filter keeps a running count, so it depends on the sequential stream visiting
        // objects in sorted order. The counter is bumped even for excluded objects. For example,
        // with limit 2 and three objects for G, the counts read 0 and 1 (kept), then 2 (dropped).
        return matching.stream().sorted(order).filter((o) -> {
            String guid = EMObjectStoreUtils.extractTargetGuid(o);
            if (guid == null) {
                guid = "NONE";
            }

            if (!seenGuids.containsKey(guid)) {
                seenGuids.put(guid, 0);
            }

            int cur = seenGuids.get(guid);
            boolean included = cur < limit;
            LOGGER.trace(Format.formatArgs("limit", "objectname", o, "seenGuids", seenGuids, "included?", included));

            seenGuids.put(guid, cur + 1);
            return included;
        }).collect(Collectors.toList());
    }

    static boolean isFinestGranularity(ChronoField granularity) {
        // Only hour and minute count as finest. This decides whether limit adds a single object
        // per basename.
        return granularity == ChronoField.HOUR_OF_DAY || granularity == ChronoField.MINUTE_OF_HOUR;
    }

    public static List<ObjectName> filterFinestGranularity(List<ObjectName> matching, int limit, ChronoField granularity) {
        LOGGER.debug(Format.formatArgs("filterFinestGranularity", "limit", limit, "granularity", granularity));
        // Only HOUR_OF_DAY and MINUTE_OF_HOUR trigger trimming. The limit applies to the whole
        // list, not per guid, and a limit of 0 or less still keeps one object.
        if (granularity != ChronoField.HOUR_OF_DAY && granularity != ChronoField.MINUTE_OF_HOUR) {
            return matching;
        }
        if (limit <= 0) {
            limit = 1;
        }
        // Takes the first limit objects in the list's current order; no sorting happens here.
        return matching.stream().limit(limit).collect(Collectors.toList());
    }

    public static List<ObjectName> filterObjectNames(List<ObjectName> objectNames, List<ObjectName> prefixes) throws EMObjectStoreInvalidArgumentException {
        EMObjectStoreUtils.requireNonNull(objectNames, "objectNames cannot be null");
        EMObjectStoreUtils.requireNonNull(prefixes, "prefixes cannot be null");
        LOGGER.trace(Format.formatArgs("filterObjectNames", "objectNames", objectNames, "prefixes", prefixes));
        // An empty prefix list means no filtering, so the whole list comes back rather than an
        // empty one.
        if (prefixes.isEmpty() || objectNames.isEmpty()) {
            return objectNames;
        }

        // The result is ordered by prefix first and then by list order. An object matched by
        // several prefixes appears once, at the position of its first matching prefix.
        List<ObjectName> matching = prefixes.stream().flatMap((p) -> {
            return objectNames.stream().filter(o -> {
                return o.getPath().startsWith(p.getPath());
            });
        }).distinct().collect(Collectors.toList());

        LOGGER.trace(Format.formatArgs("filterObjectNames", "matching objects", matching));

        return matching;
    }

    /**
     * This passes when there is no target set or the object has no guid. Otherwise the guid must
     * be in targets.
     */
    public static boolean filter(ObjectName object, Set<String> targets) {

        if (targets == null) {
            return true;
        }

        String guid = EMObjectStoreUtils.extractTargetGuid(object);
        if (guid == null) {
            return true;
        }
        return targets.contains(guid);
    }

    public static boolean filter(ObjectName object, ObjectName prefix) {

        ObjectName[] prefixes = {prefix};
        return filter(object, Arrays.asList(prefixes));
    }

    public static boolean filter(ObjectName object, List<ObjectName> prefixes) {

        // Path.startsWith compares whole name elements. For example, "a/b/c.gz" starts with "a/b",
        // but "a/bc.gz" does not start with "a/b".
        return prefixes.stream().anyMatch((p) -> {
            return object.getPath().startsWith(p.getPath());
        });
    }

    /**
     * A null filter is allowed and means all targets, but an empty set is rejected.
     */
    static void validateTargetFilter(Set<String> filter) throws EMObjectStoreInvalidArgumentException {
        if (filter == null) {
            return;
        }

        if (filter == null || filter.isEmpty()) {
            throw new EMObjectStoreInvalidArgumentException("target filter cannot be empty");
        }
    }

    /**
     * A null filter passes, and an empty one is rejected. Otherwise every entry is checked, so
     * unknown column names and null or empty value sets are all reported together in one exception
     * instead of failing on the first.
     */
    static void validateColumnFilter(Map<String, Set<String>> columnFilter, List<String> columnNames) throws EMObjectStoreInvalidArgumentException {
        Set<String> invalidColumns = new HashSet<>();
        Set<String> invalidColumnValues = new HashSet<>();

        if (columnFilter == null) {
            return;
        }
        if (columnFilter.isEmpty()) {
            throw new EMObjectStoreInvalidArgumentException("column filter cannot be empty");
        }

        for (Entry<String, Set<String>> entry : columnFilter.entrySet()) {
            Set<String> value = entry.getValue();
            if (value == null || value.isEmpty()) {
                invalidColumnValues.add(entry.getKey());
            }
            // Names must equal a column name exactly, using String.equals.
            int colIndex = columnNames.indexOf(entry.getKey());
            if (colIndex == -1) {
                invalidColumns.add(entry.getKey());
            }

        }

        // The two parts are joined with no separator. An empty message means every entry was
        // valid.
        String invalidMessage = (invalidColumns.isEmpty() ? "" : "Invalid column filter names:" + invalidColumns) + (invalidColumnValues.isEmpty() ? "" : "Missing column filter values:" + invalidColumnValues);
        LOGGER.debug(Format.formatArgs("validateColumnFilter", "invalidColumns", invalidColumns, "invalidColumnValues", invalidColumnValues, "invalidMessage", invalidMessage));
        if (!invalidMessage.isEmpty()) {
            throw new EMObjectStoreInvalidArgumentException(invalidMessage);

        }

    }

    /**
     * Maps each column name to its position in columnNames. For example, columns [A, B, C] with
     * filter {C: {x}, Z: {y}} give {2: {x}}. The value sets are reused as they are, not copied.
     */
    public static Map<Integer, Set<String>> columnIndexFilter(Map<String, Set<String>> columnFilter, List<String> columnNames) throws EMObjectStoreInvalidArgumentException {
        Map<Integer, Set<String>> columnIndexFilter = new HashMap<>();

        //format the columnIndexFilter as a lambda friendly filter
       if (columnFilter == null || columnFilter.isEmpty()) {
            return columnIndexFilter;
        }

        for (Entry<String, Set<String>> entry : columnFilter.entrySet()) {
            Set<String> value = entry.getValue();
            int colIndex = columnNames.indexOf(entry.getKey());
            // Unknown column names are dropped silently here; validateColumnFilter is the step
            // that rejects them.
            if (colIndex == -1) {
                continue;
            }
            columnIndexFilter.put(colIndex, value);
        }

        // When no name resolves, the result is null, which filter(row, map) treats as match-all. A
        // null or empty input instead returns an empty map, which filter(row, map) treats as
        // match-none.
        columnIndexFilter = columnIndexFilter.isEmpty() ? null : columnIndexFilter;
        LOGGER.debug(Format.formatArgs("columnIndexFilter", "columnIndexFilter", columnIndexFilter));

        return columnIndexFilter;
    }

    public static List<ObjectName> deduplicate(List<ObjectName> matching, Comparator<ObjectName> order) {
        //keep only the first object in the given order for each parent path
        Set<Path> seenParents = new HashSet<>();
        // Sorting first decides which object survives for each folder. For example, with a
        // descending order, a/2.gz is kept over a/1.gz. Objects whose paths have no parent share a
        // single null entry in the set.
        matching = matching.stream().sorted(order).filter((o) -> {
            Path parent = o.getPath().getParent();
            if (seenParents.contains(parent)) {
                LOGGER.warn(Format.formatArgs("deduplicate", "existing path found for object", o));
                return false;
            }
            seenParents.add(parent);
            return true;
        }).collect(Collectors.toList());
        LOGGER.debug(Format.formatArgs("deduplicate", "deduped", matching));
        return matching;
    }

}
