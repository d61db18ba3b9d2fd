package oracle.sysman.etl.objectstore;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Read access to datasets kept under the object store root, looked up by EMDatasetInfo and time
 * range.
 */
public interface EMObjectStore {

	/**
	 * The root of the object store.
	 */
	final static String EM_OBJECTSTORE_ROOT = "emobjectstore";

	/**
	 * Key for the streamOptions map in retrieveLatestCollectionObjects, giving the number of days
	 * to walk back.
	 */
	final static String OPTION_WALKBACK_DAYS = "walkbackDays";

	/**
	 * Lists the datasets available in the object store. Use
	 * {@link EMObjectStore#listDatasetDetails(EMDatasetInfo)} to resolve the details of an EMDatasetInfo.
	 *
	 * @param consumer
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Set<EMDatasetInfo> listAvailableDatasets(EM_OBJECTSTORE_CONSUMER consumer) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Provides a stream of EMDatasetInfo instances that can be searched for the desired metadata information.
	 *
	 * @param consumer
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Stream<EMDatasetInfo> streamAvailableDatasetDetails(EM_OBJECTSTORE_CONSUMER consumer) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Resolves the details of the EMDatasetInfo.
	 *
	 * @param datasetInfo
	 * @return
	 * @throws EMObjectStoreInvalidArgumentException
	 * @throws IOException
	 */
	EMDatasetInfo listDatasetDetails(EMDatasetInfo datasetInfo) throws EMObjectStoreInvalidArgumentException, IOException;

	/**
	 * Retrieves the rows of the collections stored in the specified time interval matching the EMDatasetInfo instance.
	 *
	 * @param startTime
	 * @param endTime
	 * @param datasetInfo
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Stream<List<String>> retrieveCollection(ZonedDateTime startTime,
					   						ZonedDateTime endTime,
					   						EMDatasetInfo datasetInfo) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Retrieves the rows of the collections stored in the specified time interval matching the EMDatasetInfo
	 * instance, restricted by the given collection frequency, columns, filters and limit.
	 *
	 * @param startTime
	 * @param endTime
	 * @param datasetInfo
	 * @param collectionFrequency
	 * @param columnNames
	 * @param filters
	 * @param limit
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Stream<List<String>> retrieveCollection(ZonedDateTime startTime,
											ZonedDateTime endTime,
											EMDatasetInfo datasetInfo,
											ChronoField collectionFrequency,
											Set<String> columnNames,
											Map<String, Set<String>> filters,
											int limit) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Same selection as the restricted retrieveCollection, but it returns the matching object
	 * names instead of their rows.
	 */
	List<ObjectName> retrieveCollectionObjects(ZonedDateTime startTime,
											   ZonedDateTime endTime,
											   EMDatasetInfo datasetInfo,
											   ChronoField collectionFrequency,
											   Set<String> columnNames,
											   Map<String, Set<String>> filters,
											   int limit) throws EMObjectStoreInvalidArgumentException, IOException;

	/**
	 * Convenience method that walks back the given number of days to find the most up-to-date collection for
	 * the EMDatasetInfo instance.
	 *
	 * @param datasetInfo
	 * @param walkbackDays
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Stream<List<String>> retrieveLatestCollection(EMDatasetInfo datasetInfo, int walkbackDays) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Convenience method that walks back the given number of days to find the ObjectNames of the most
	 * up-to-date collection for the EMDatasetInfo instance.
	 *
	 * @param datasetInfo
	 * @param walkbackDays
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	List<ObjectName> retrieveLatestCollectionObjects(EMDatasetInfo datasetInfo, int walkbackDays) throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Convenience method when the caller wants the most recent ObjectNames in the object store matching the EMDatasetInfo.
	 *
	 * @param datasetInfo
	 * @param collectionFrequency
	 * @param columnNames
	 * @param filters
	 * @param limit
	 * @return
	 * @throws EMObjectStoreInvalidArgumentException
	 * @throws IOException
	 */
	List<ObjectName> retrieveLatestCollectionObjects(EMDatasetInfo datasetInfo, ChronoField collectionFrequency, Set<String> columnNames, Map<String, Set<String>> filters, int limit) throws EMObjectStoreInvalidArgumentException, IOException;

	/**
	 * Convenience method when the caller wants the most recent ObjectNames in the object store matching the EMDatasetInfo, using some options for the retrieval.
	 *
	 * @param datasetInfo
	 * @param collectionFrequency
	 * @param columnNames
	 * @param filters
	 * @param limit
	 * @param streamOptions options for listing the keys, such as OPTION_WALKBACK_DAYS
	 * @return
	 * @throws EMObjectStoreInvalidArgumentException
	 * @throws IOException
	 */
	List<ObjectName> retrieveLatestCollectionObjects(EMDatasetInfo datasetInfo, ChronoField collectionFrequency, Set<String> columnNames, Map<String, Set<String>> filters, int limit, Map<String, Object> streamOptions) throws EMObjectStoreInvalidArgumentException, IOException;

	/**
	 * Convenience method when the caller wants the most recent collection in the object store matching the EMDatasetInfo
	 *
	 * @param datasetInfo
	 * @param collectionFrequency
	 * @param columnNames
	 * @param filters
	 * @param limit
	 * @return
	 * @throws IOException
	 * @throws EMObjectStoreInvalidArgumentException
	 */
	Stream<List<String>> retrieveLatestCollection(EMDatasetInfo datasetInfo, ChronoField collectionFrequency,
			Set<String> columnNames, Map<String, Set<String>> filters, int limit)
			throws IOException, EMObjectStoreInvalidArgumentException;

	/**
	 * Retrieves the ObjectNames in the object store matching the given ObjectNames.
	 *
	 * @param objectNames
	 * @return
	 * @throws EMObjectStoreInvalidArgumentException
	 * @throws IOException
	 */
	List<ObjectName> listObjects(List<ObjectName> objectNames) throws EMObjectStoreInvalidArgumentException, IOException;

}
