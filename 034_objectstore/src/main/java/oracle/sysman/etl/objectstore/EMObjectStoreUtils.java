/*
 * Builds object-store keys as relative Paths from dataset metadata and validates arguments for the
 * object-store API. generateObjectPath, generateObjectBasePaths and generateMetadataPath each
 * register one value per key component with a PathAppender. PathAppender then joins those values
 * in the fixed OBJECT_ORDER sequence and expands any list-valued component into one path per
 * entry. Time partitions come from the static timePaths table. getComponents reverses the process
 * by splitting key=value path elements. The remaining helpers format UTC timestamps, convert JDBC
 * metadata to lists, check nulls and predicates, and read dataset metadata from JSON.
 */
package oracle.sysman.etl.objectstore;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.JDBCType;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import oracle.sysman.etl.objectstore.logger.Logger;
import oracle.sysman.etl.objectstore.logger.LoggerFactory;

public class EMObjectStoreUtils
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EMObjectStoreUtils.class);
    
    /**
     * Keys naming each path component in OBJECT_ORDER; the data-valued ones are also the key half
     * of key=value directory names, such as "tt=" or "guid=".
     */
    final static String COMP_ROOT       = "root";
    final static String COMP_TARGETTYPE = "tt";
    final static String COMP_DATASET    = "ds";
    final static String COMP_TARGETGUID = "guid";
    final static String COMP_EMOBJECTSTORE_CONSUMER = "consumer";
    final static String COMP_DATASET_VERSION = "ds-version";
    final static String COMP_EMID = "emid";
    final static String COMP_ROLLUP = "rollup";
    final static String COMP_TIMEPATH = "timepath";
    final static String COMP_LEAF = "leaf";
    final static String COMP_FILENAME = "filename";

    final static String METADATA_FILENAME = "metadata";
    final static Path METADATA_ROOT = Paths.get(METADATA_FILENAME); 

    /**
     * Top-down order of components in an object path; PathAppender.generate walks it and skips
     * keys with no registered supplier.
     */
    final static String[]  objectOrder = new String[] { COMP_ROOT, 
    		                                           COMP_EMOBJECTSTORE_CONSUMER, 
    		                                           COMP_EMID, 
    		                                           COMP_ROLLUP, 
    		                                           COMP_TARGETTYPE, 
    		                                           COMP_DATASET, 
    		                                           COMP_DATASET_VERSION, 
    		                                           COMP_TIMEPATH, 
    		                                           COMP_TARGETGUID, 
    		                                           COMP_LEAF, 
    		                                           COMP_FILENAME };
    final static List<String> OBJECT_ORDER = Arrays.asList(objectOrder);
    
    public static ZoneId UTC_ZONE_ID = ZoneId.ofOffset("UTC", ZoneOffset.UTC);

    public static ZoneId UTC_ZONE = ZoneId.ofOffset("UTC", ZoneOffset.UTC);

    public static final ZonedDateTime MIN_UTC = ZonedDateTime.parse("2017-01-01T00:00:00.000Z");
    public static final ZonedDateTime MAX_UTC = ZonedDateTime.parse("2027-01-01T00:00:00.000Z");

    public final static ObjectMapper MAPPER = new ObjectMapper();

    /**
     * ZoneId equality, so only an id equal to UTC_ZONE matches; ZoneOffset.UTC, whose id is Z,
     * does not compare equal.
     */
    public static boolean isUTCZone(ZoneId zone) {
        return UTC_ZONE.equals(zone);
    }

    /**
     * Maps rollup granularities to the directory labels written by toRollup; it has no minute
     * entry although timePaths has one.
     */
    private static Map<ChronoField, String> rollupMap;

    /**
     * Per granularity, builds the nested pYear/pMonth/... partition directories down to that
     * field, with zero-padded values.
     */
    private static final Map<ChronoField, Function<ZonedDateTime, Path>> timePaths;

    /**
     * Prefixes four spaces: "%4s" pads the empty string to width four, so INDENT.apply("x") gives
     * "    x".
     */
    static Function<Object, String> INDENT;

    static {
        rollupMap = new HashMap<ChronoField, String>();
        rollupMap.put(ChronoField.YEAR, "yearly");
        rollupMap.put(ChronoField.MONTH_OF_YEAR, "monthly");
        rollupMap.put(ChronoField.DAY_OF_MONTH, "daily");
        rollupMap.put(ChronoField.HOUR_OF_DAY, "hourly");
        // Not support ChronoField.MINUTE_OF_HOUR 
        
        timePaths = new HashMap<ChronoField, Function<ZonedDateTime, Path>>();
    
        timePaths.put(ChronoField.YEAR,         
                d -> 
                Paths.get(
                    makeComponent("pYear",   String.format("%04d", d.getYear())) 
                ));

        timePaths.put(ChronoField.MONTH_OF_YEAR,         
                d -> 
                Paths.get(
                    makeComponent("pYear",   String.format("%04d", d.getYear())),
                    makeComponent("pMonth",  String.format("%02d", d.getMonthValue()))
                ));

        timePaths.put(ChronoField.DAY_OF_MONTH,         
                d -> 
                Paths.get(
                    makeComponent("pYear",   String.format("%04d", d.getYear())),
                    makeComponent("pMonth",  String.format("%02d", d.getMonthValue())),
                    makeComponent("pDay",    String.format("%02d", d.getDayOfMonth()))
                ));

        timePaths.put(ChronoField.HOUR_OF_DAY, 
                d ->
                Paths.get(
                        makeComponent("pYear",   String.format("%04d", d.getYear())),
                        makeComponent("pMonth",  String.format("%02d", d.getMonthValue())),
                        makeComponent("pDay",    String.format("%02d", d.getDayOfMonth())),
                        makeComponent("pHour",   String.format("%02d", d.getHour()))
                ));

        // Minute paths are only reachable by passing MINUTE_OF_HOUR to generateTimePath directly.
        timePaths.put(ChronoField.MINUTE_OF_HOUR, 
                d ->
                Paths.get(
                        makeComponent("pYear",   String.format("%04d", d.getYear())),
                        makeComponent("pMonth",  String.format("%02d", d.getMonthValue())),
                        makeComponent("pDay",    String.format("%02d", d.getDayOfMonth())),
                        makeComponent("pHour",   String.format("%02d", d.getHour())),
                        makeComponent("pMin",    String.format("%02d", d.getMinute()))
                ));

        INDENT = s -> String.format("%4s%s", "", s);
    }


    public static ZonedDateTime utcNow() {
        // The current instant is taken directly in the UTC zone.
        return ZonedDateTime.now(UTC_ZONE);
    }

    /**
     * ISO offset form in the UTC zone, for example 10:05:00Z with the date prefixed.
     */
    public static String utcNowString() {
        return ZonedDateTime.now(UTC_ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Fourteen-digit compact UTC stamp; generateFileName prepends it to every file name.
     */
    public static String utcNowTimestamp() {
        return ZonedDateTime.now(UTC_ZONE)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    /**
     * A rollup with no timePaths entry, including null, gets the hourly path, for example
     * pYear=YYYY/pMonth=MM/pDay=DD/pHour=HH.
     */
    static Path generateTimePath(ZonedDateTime date, ChronoField rollup) {
        // Default rollup to hour
        Function<ZonedDateTime, Path> func = timePaths.get(rollup);
        if(func == null) {
            func = timePaths.get(ChronoField.HOUR_OF_DAY);
        }
        
        return func.apply(date);
    }
       
    /**
     * Returns a new read-only copy; the caller's list is neither wrapped nor changed.
     */
    static <T> List<T> toUnmodifiableList(List<T>list) {
        return  list.stream().collect(Collectors.collectingAndThen(Collectors.toList(), Collections::unmodifiableList));
    }
    
    /**
     * Shallow mutable copy: a new list holding the same elements.
     */
    static <T> List<T> cloneList(List<T>list) {
        List<T> clone = new ArrayList<T>();
        clone.addAll(list);
        return clone;
    }
    
    /**
     * Joins key and value as "key=value", so ("emid", "e1") gives "emid=e1". An empty or null key
     * yields the bare value. A null value yields "", which adds no directory level when
     * PathAppender appends it.
     */
    static String makeComponent(String key, String value) {
        String delim = "=";
        if(key == null || key.isEmpty()) {
            delim = "";
        }
        
        return  value == null ? "" : key + delim + value;
    }

    /**
     * Merges all check maps into one ordered map before testing; a later map's predicate replaces
     * an earlier one under the same key but keeps that key's first position.
     */
    public static <T> void validate(final T builder, final LinkedHashMap<String, Predicate<T>>... checks) throws EMObjectStoreInvalidArgumentException {

        LinkedHashMap<String, Predicate<T>> all = new LinkedHashMap<String, Predicate<T>>();
        Arrays.asList(checks).stream().forEach(c -> all.putAll(c));
        
        validate(builder, all);
    
    }    
    
    /**
     * Each predicate returns true when the builder violates it. The keys of all failing checks are
     * joined with commas into one exception message, so two failures named a and b give "a,b". The
     * exception is thrown only if at least one check fails.
     */
    static <T> void validate(final T builder, final LinkedHashMap<String, Predicate<T>> checks) throws EMObjectStoreInvalidArgumentException {
    	String violations = checks.entrySet().stream()
              .filter(v -> v.getValue().test(builder))
              .map(v -> v.getKey())
              .collect(Collectors.joining(","));
              
        if(violations != null && ! violations.isEmpty()) {
            throw new EMObjectStoreInvalidArgumentException(violations);
        }
    }
            
    /**
     * Extract the GUID of specified ObjectName
     * @param o ObjectName
     * @return guid
     */
    static String extractTargetGuid(ObjectName o) {
    	// Null when the object path has no guid=... element.
    	return getComponents(o).get(COMP_TARGETGUID);
    }
    
	/**
	 * Accumulates a list of paths and extends every one of them with each appended suffix, so
	 * list-valued suffixes multiply the number of paths.
	 */
	static class PathAppender {
		
		private List<Path> paths;
		/**
		 * Component key to a value producer; a producer may return a Path, a String or a List of
		 * Paths.
		 */
		private Map<String, Supplier<?>> mappers = new HashMap<>();
		private List<String> order;
		

		/**
		 * Allow appends in order defined by order.  This will NPE if append is used before generate.
		 * @param order
		 */
		public PathAppender(final List<String> order) {
			this.order = order;
		}
		
		public PathAppender(final String p) {
			this.paths = new ArrayList<>();
			paths.add(Paths.get(p));
		}
		
		public PathAppender() {
			this.paths = new ArrayList<>();
			paths.add(Paths.get(""));
		}
				
		public PathAppender(final Path p) {
			this.paths = new ArrayList<>();
			paths.add(p);
		}

		/**
		 * Registering a key again replaces its supplier; a null supplier is the same as not
		 * registering it.
		 */
		public PathAppender add(final String key, final Supplier<?> value) {
			mappers.put(key, value);
			return this;
		}
		
		/**
		 * Rebuilds paths from scratch in the configured order, so it must follow all add calls.
		 */
		public PathAppender generate() {
			paths = new ArrayList<Path>();
			for(String key : order) {
				
				Supplier<?> mapper = mappers.get(key);
				
				if(mapper == null) { continue; }
				
				Object res = mapper.get();
				
				// A List result is appended as alternatives, which fans out the paths. Any other
				// non-Path result is cast to String, so a supplier must return only one of these
				// three types.
				if(res instanceof List) {
					this.append((List<Path>)res);
				} else if (res instanceof Path) {
					this.append((Path)res);
				} else {
					this.append((String)res);
				}
				
			}
			return this;
		}
		
	    public PathAppender append(final Path suffix) {
	    	if( suffix == null ) return this;
	        List<Path> suffixes = new ArrayList<>();
	        suffixes.add(suffix);
	        
	        return append(suffixes);
	    }

	    public PathAppender append(final String suffix) {
	    	if(suffix == null) return this;
	        
	        return append(Paths.get(suffix));
	    }

	    /**
	     * Cross product: paths [a] with suffixes [x, y] become [a/x, a/y]. A null list is ignored.
	     * When nothing has been collected yet, the suffix list itself becomes the path list.
	     */
	    public PathAppender append(final List<Path> suffixes) { 
	    	if( suffixes == null ) { return this; }
	    	if( paths.isEmpty() ) { paths = suffixes; return this; }
	    		
	        List<Path> result = new ArrayList<>();

	        paths = paths.stream()
    			.flatMap(p -> suffixes.stream()
    					              .map(s -> Paths.get(p.toString(), s.toString())))
    			.collect(Collectors.toList());
		    			        			
	        return this;
	    }

	    public List<Path> get() {
	        return paths;
	    }

		/**
		 * First path only; callers use it when every appended value was a single element.
		 */
		public Path getOnly() {
			return paths.get(0);
		}
	 }
	

    
    /**
     * Directory label for a granularity; null or an unmapped field such as MINUTE_OF_HOUR falls
     * back to "daily", and HOUR_OF_DAY gives "hourly".
     */
    static String toRollup(ChronoField timeGranularity)
    {
        //Default to daily
        String rollup = rollupMap.get(ChronoField.DAY_OF_MONTH);
        if (timeGranularity != null) {
            rollup = rollupMap.getOrDefault(timeGranularity,rollup);
        }
        return rollup;
    }
   

    /**
     * Produces one full object key: root, optional consumer, emid, rollup, target type, dataset,
     * version, time partition, guid, leaf and file name. The rollup label comes from the dataset's
     * collection frequency, while the time partition depth comes from timeGranularity.
     */
    static Path generateObjectPath(final EMDatasetInfo   info,
                                          final Path     root,
                                          final Path     leaf,
                                          final String   targetGuid,
                                          final String   targetType,
                                          final ZonedDateTime       utcStart,
                                          final ChronoField       timeGranularity, 
                                          final Path     fileName)
    {
    	// An explicit targetType overrides the dataset's own type.
    	String type = targetType == null ? info.getTargetType() : targetType;
		boolean addConsumer = false;
    	Set<String> options = info.getObjectNameOptions();
    	EM_OBJECTSTORE_CONSUMER consumer = info.getConsumer();
    	
    	// The consumer directory appears only when the dataset opts in with the useConsumerInPath
    	// option and has a consumer; otherwise its supplier stays null and generate skips it.
    	if( options.contains("useConsumerInPath") && consumer != null ) {
    		addConsumer = true;
    	}

		return new PathAppender(EMObjectStoreUtils.OBJECT_ORDER).add(COMP_ROOT, () ->  root)
                  .add(COMP_EMOBJECTSTORE_CONSUMER, addConsumer ? () -> makeComponent(COMP_EMOBJECTSTORE_CONSUMER, consumer.value()) : null )
                  .add(COMP_EMID,    () ->  makeComponent(COMP_EMID, info.getEmid()))
                  .add(COMP_ROLLUP,   () -> makeComponent(COMP_ROLLUP,   toRollup(info.getCollectionFrequency())))
                  .add(COMP_TARGETTYPE, ()  -> makeComponent(COMP_TARGETTYPE, type))
                  .add(COMP_DATASET, () ->   makeComponent(COMP_DATASET, info.getDatasetName()))
                  .add(COMP_DATASET_VERSION, () ->   makeComponent(COMP_DATASET_VERSION, info.getDatasetVersion()))
                  .add(COMP_TIMEPATH, () ->  generateTimePath(utcStart,  timeGranularity))
                  .add(COMP_TARGETGUID, () -> makeComponent(COMP_TARGETGUID, targetGuid) )
                  .add(COMP_LEAF, ()  ->     leaf)
                  .add(COMP_FILENAME,  ()  ->   fileName)
                  .generate()
                  .getOnly();                  
    }
    
    

    /**
     * Base paths under the hourly and daily layouts other than the current granularity.
     * DAY_OF_MONTH yields only hourly paths, while a granularity such as YEAR yields both sets,
     * hourly first.
     */
    static List<Path> generateLegacyBasePaths(final EMDatasetInfo info,
            																final Path root,
     
    																		final Path leaf,
		                                    final ZonedDateTime    utcStart, 
		                                    final ZonedDateTime    utcEnd,
		                                    final ChronoField timeGranularity 
	                                     )
      {
    	ChronoField[] rollups = new ChronoField[] {ChronoField.HOUR_OF_DAY, ChronoField.DAY_OF_MONTH};
    	List<Path> legacyPaths = new ArrayList<Path>();
    	for(ChronoField rollup : rollups) {
    		if( rollup != timeGranularity) {
    			legacyPaths.addAll(
    					generateObjectBasePaths(info, root, leaf, utcStart, utcEnd, rollup));
    		}
    	}
    	
    	LOGGER.debug(Format.formatArgs("generateLegacyBasePaths", "legacyPaths", legacyPaths));
    	
    	return legacyPaths;
    }
 

    /**
     * Same component prefix as generateObjectPath, stopping at the time partition, and always
     * using the dataset's own target type. Because the time supplier returns a list, the result
     * holds one path per distinct time chunk between utcStart and utcEnd.
     */
    static List<Path> generateObjectBasePaths(final EMDatasetInfo    info,
                                                 final Path root,
		                                    final Path leaf,
		                                    final ZonedDateTime    utcStart,
		                                    final ZonedDateTime    utcEnd,
		                                    final ChronoField       timeGranularity)
    {
           LOGGER.trace(Format.formatArgs("generateObjectBasepaths entry", "info", info, "root", root, "leaf", leaf, "start", utcStart, "end", utcEnd, "gran", timeGranularity));
           
           boolean addConsumer   = false;
	       Set<String> options   = info.getObjectNameOptions();
	       EM_OBJECTSTORE_CONSUMER consumer = info.getConsumer();
	       
	       	if( options.contains("useConsumerInPath") && consumer != null ) {
	       		addConsumer = true;
	       }
	        
	       
	       List<Path> paths = new PathAppender(OBJECT_ORDER)
	    		   		.add(COMP_ROOT, ()-> root)
	                    .add(COMP_EMOBJECTSTORE_CONSUMER,    addConsumer ? () -> makeComponent(COMP_EMOBJECTSTORE_CONSUMER, consumer.value()) : null )
	                    .add(COMP_EMID,      () -> makeComponent(COMP_EMID, info.getEmid()))
	                    .add(COMP_ROLLUP,     () -> makeComponent(COMP_ROLLUP,  toRollup(info.getCollectionFrequency())))
	                    .add(COMP_TARGETTYPE, () -> makeComponent(COMP_TARGETTYPE, info.getTargetType()))
	                    .add(COMP_DATASET,   () -> makeComponent(COMP_DATASET, info.getDatasetName()))
	                    .add(COMP_DATASET_VERSION,   () -> makeComponent(COMP_DATASET_VERSION, info.getDatasetVersion()))
	                    .add(COMP_TIMEPATH,     () ->  generateTimePaths(utcStart, utcEnd, timeGranularity ))
	                    .generate()
	                    .get();
           
           LOGGER.trace(Format.formatArgs("generateObjectBasepaths exit", "num paths", paths.size()));
           
           return paths;
 
    }

    /**
     * Builds "<timestamp>-prefix-uuid suffix": ("data", "u1", ".csv") gives "<14-digit UTC
     * stamp>-data-u1.csv". A null UUID drops its leading dash, and null prefix and suffix become
     * empty.
     */
    static Path generateFileName(final String filePrefix, 
                                 final String fileUUID, 
                                 final String fileSuffix)
    {
        String prefix = (filePrefix == null) ? "" : filePrefix;
        String suffix = (fileSuffix == null) ? "" : fileSuffix;
        String uuid =   (fileUUID   == null) ? "" : "-" + fileUUID;
        String fileName = prefix + uuid + suffix;

        //Finally prepend the utc now timestamp
        fileName =  EMObjectStoreUtils.utcNowTimestamp()  + "-" + fileName;

        return Paths.get(fileName);
    }

    /**
     * Random type-4 UUID string.
     */
    static String generateUUID()
    {
        return UUID.randomUUID().toString();
    }


    static List<Path> generateTimePaths(final ZonedDateTime start,
                                        final ZonedDateTime end,
                                        final ChronoField  granularity
     )
    {
        // Chunk count is inclusive of both ends: start 10:00 and end 12:30 at HOUR_OF_DAY give
        // between = 2, so three hourly paths for 10, 11 and 12. An end before start gives zero or
        // fewer chunks and an empty list, and a granularity with no entry in timePaths falls back
        // to hourly paths while still stepping by its own unit.
        // An end not before start is also mapped so that its period is included, and repeated paths are dropped.
        long chunks = Math.max(0, granularity.getBaseUnit().between(start, end) + 1);

        // Index i below chunks steps from start by the base unit (HOURS for HOUR_OF_DAY, DAYS for
        // DAY_OF_MONTH). The extra index maps to end itself, because between counts only whole
        // units. Start 10:30 and end 12:10 give between = 1 and chunks = 2, so 10 and 11; the end
        // element adds 12, and distinct drops it when it repeats the last chunk.
        List<Path> paths = IntStream.iterate(0, i -> i + 1)
                .asLongStream()
                .limit(end.isBefore(start) ? chunks : chunks + 1)
                .mapToObj (i -> i < chunks ? start.plus(i, granularity.getBaseUnit()) : end)
                .map     (i -> EMObjectStoreUtils.generateTimePath(i, granularity))
                .distinct()
                .collect (Collectors.toList());

        return paths;
    }
    
    
    /**
     * JDBC columns are numbered from 1. A null metadata gives an empty list, and JDBCType.valueOf
     * throws IllegalArgumentException for a type code it does not know.
     */
    public static List<JDBCType> toColumnTypes( final ResultSetMetaData metadata ) throws SQLException {
        
        List<JDBCType> columnTypes = new ArrayList<JDBCType>();
        
        if( metadata == null ) {
            return columnTypes;
        }
        
        for( int i = 1; i <= metadata.getColumnCount(); ++i ) {
            columnTypes.add(JDBCType.valueOf(metadata.getColumnType(i)));
        }
        return columnTypes;
    }


    /**
     * Column names in column order, numbered from 1; null metadata yields an empty list.
     */
    public static List<String> toColumnNames( final ResultSetMetaData metadata ) throws SQLException {
        
        List<String> columnNames = new ArrayList<String>();
        
        if( metadata == null ) {
            return columnNames;
        }
        
        for( int i = 1; i <= metadata.getColumnCount(); ++i ) {
            columnNames.add(metadata.getColumnName(i));
        }
        return columnNames;
    }

    /**
     * Builds metadata/consumer=/tt=/ds=/ds-version=/emid=/guid=/metadata.json; here emid comes
     * after the version, unlike in object paths. The consumer is always included, so info must
     * carry one. A null targetGuid drops that level.
     */
    static Path generateMetadataPath(final EMDatasetInfo    info, 
    								 final String     targetType,
    								 final String     targetGuid) {
    	
    	String type = (targetType == null) ? info.getTargetType() : targetType;
    	
    	PathAppender path = new PathAppender()
    	.append(METADATA_ROOT)
    	.append(makeComponent(COMP_EMOBJECTSTORE_CONSUMER, info.getConsumer().value()))
    	.append(makeComponent(COMP_TARGETTYPE, type))
    	.append(makeComponent(COMP_DATASET, info.getDatasetName()))
    	.append(makeComponent(COMP_DATASET_VERSION, info.getDatasetVersion()))
    	.append(makeComponent(COMP_EMID, info.getEmid()))
    	.append(makeComponent(COMP_TARGETGUID, targetGuid))
    	.append(Paths.get( METADATA_FILENAME + ".json"));

    	return path.getOnly();
    }
    
    
    /**
     * Splits each path element at "=" and keeps only elements with exactly two parts. "pDay=05" is
     * kept, while "metadata.json" and "a=b=c" are skipped. A repeated key keeps its last value.
     */
    static Map<String, String> getComponents(ObjectName objectName) {
    	Map<String, String> components = new HashMap<String, String>();
    	
    	objectName.getPath()
    			 .iterator()
    			 .forEachRemaining(p -> { 
    				 String[] keyVal = p.toString().split("=");
    				 if( keyVal != null && keyVal.length == 2 ) {
    					 components.put(keyVal[0], keyVal[1]);
    				 }
    			 });
    	return components;
    	
    }
    
    /**
     * Rejects both a null collection and a collection holding any null element, using the same
     * message.
     */
    public static void requireNonNullCollection(Collection coll, String message)
    throws EMObjectStoreInvalidArgumentException	{
            if (coll == null)    {
                throw new EMObjectStoreInvalidArgumentException(message);
            }
            boolean isNull = coll.stream().anyMatch(o -> o == null);
            if (isNull)    {
                    throw new EMObjectStoreInvalidArgumentException(message);
            }
    }
    
    /**
     * Collections are checked element by element. Any other null is turned from
     * NullPointerException into the API's invalid-argument exception, carrying the same message.
     */
    public static void requireNonNull(Object object, String message)
    throws EMObjectStoreInvalidArgumentException    {
        if (Collection.class.isInstance(object))    {
            requireNonNullCollection((Collection) object, message);
        } else {
            try {
                Objects.requireNonNull(object, message);
            } catch (NullPointerException npe) {
                throw new EMObjectStoreInvalidArgumentException(npe.getMessage());

            }
        }
    }

	/**
	 * Directory holding all metadata for one consumer: metadata/consumer=<value>.
	 */
	static Path generateMetadataSearchPath(EM_OBJECTSTORE_CONSUMER consumer) {
		PathAppender path = new PathAppender()
		.append(METADATA_ROOT)
		.append(makeComponent(COMP_EMOBJECTSTORE_CONSUMER, consumer.value()));

		return path.getOnly();
	}    

	/**
	 * With a null guid the metadata path ends in emid=.../metadata.json, so its parent is the emid
	 * directory for the dataset.
	 */
	static Path generateMetadataSearchPath(EMDatasetInfo info) {
		return generateMetadataPath(info, null, null).getParent();
	}        
		
	/**
	 * Text ending in Z is read as an instant. Anything else must be a plain local date-time, read
	 * in the host's default zone and shifted to UTC, so 10:00 on a UTC+2 host becomes 08:00Z. Text
	 * with another offset fails to parse.
	 */
	public static ZonedDateTime toUTC(final CharSequence instant) {
	
	    if(instant.toString().endsWith("Z")) {
	        return Instant.parse(instant).atZone(UTC_ZONE);
	    }
	
	    return LocalDateTime.parse(instant).atZone(ZoneId.systemDefault()).withZoneSameInstant(UTC_ZONE);
	}	

    /**
     * Deserialize JSON content from given JSON content InputStream into an EMDatasetInfo
     * @param json InputStream to read JSON content from
     * @return EMDatasetInfo
     * @throws IOException if there is an error reading from the stream
     * @throws EMObjectStoreInvalidArgumentException invalid data and json structure
     */
	public static EMDatasetInfo readMetadata(InputStream json) throws IOException, EMObjectStoreInvalidArgumentException {
		
        // Raw Jackson deserialization; it can only raise IOException.
        EMDatasetInfo info = MAPPER.readValue(json, EMDatasetInfo.class);		
        
        // Rebuilding through EMDatasetInfoBuilder is where EMObjectStoreInvalidArgumentException
        // can arise, so the caller gets the builder's result rather than the raw deserialized
        // object.
        return  new EMDatasetInfoBuilder().from(info).build();
        	
	}
	
}
