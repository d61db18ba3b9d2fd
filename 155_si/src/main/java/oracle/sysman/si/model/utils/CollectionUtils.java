package oracle.sysman.si.model.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A utility class for the Collection framework.
 */
public final class CollectionUtils {
	private CollectionUtils() {
	}

	/**
	 * Default load factor of {@link java.util.HashMap}.
	 */
	private final static double HASHMAP_DEFAULT_LOAD_FACTOR = 0.75;

	/**
	 * Method returns a first element from the provided {@code list},
	 * or {@code null} in case the list is {@code null} or empty.
	 *
	 * @param list
	 *            Argument of type {@link List}.
	 *
	 * @return First element of the provided list, or {@code null} in case
	 *         the list is {@code null} or empty.
	 */
	public static <E> E getFirstItem(final List<E> list) {
		return (list != null) && !list.isEmpty() ? list.get(0) : null;
	}

	/**
	 * Calculates the capacity of {@link java.util.HashMap} with respect to
	 * provided {@code expectedSize} in a way that the map will not be resized
	 * during population of {@code expectedSize} elements.
	 *
	 * @param expectedSize
	 *            The expected size of the {@link java.util.HashMap}.
	 *
	 * @return The calculated capacity which ensures that the expected number of
	 *         elements doesn't exceed capacity * default load factor.
	 */
	public static int calcHashMapSize(final int expectedSize) {
		// For example 10 expected entries give ceil(10 / 0.75) = 14, and 14 * 0.75 = 10.5 holds 10
		// without resizing. Zero gives capacity 0.
		return (int) Math.ceil(expectedSize / HASHMAP_DEFAULT_LOAD_FACTOR);
	}

	/**
	 * Null collections among the arguments are skipped; duplicates collapse into a single element.
	 */
	public static <E> Set<E> unionResults(final Collection<E>... sets) {
		int size = 0;
		for (final Collection<E> set : sets) {
			// The summed size can exceed the distinct count, since it only presizes the set.
			size += set == null ? 0 : set.size();
		}
		// The set is presized with the raw total, not with the load factor adjustment of
		// calcHashMapSize, so it may still resize.
		final Set<E> result = new HashSet<>(size);
		for (final Collection<E> set : sets) {
			if (set != null) {
				result.addAll(set);
			}
		}
		return result;
	}

	/**
	 * Utility method for cases where API call can either hold collection of items or single item.
	 *
	 * If {@code collection} is not {@code null} - then the {@code collection} will be returned. If {@code collection}
	 * is {@code null} - then one item collection will be created and returned with member set to {@code singleItem}.
	 *
	 * @param collection
	 *            Collection to be returned if it is not {@code null}.
	 * @param singleItem
	 *            An item to be member of one item collection which will be returned in case {@code collection} is {@code null}.
	 *
	 * @return A {@link Collection} of items. In case {@code collection} is not {@code null} - then the {@code collection}
	 *         will be returned. If it is {@code null} - a single item collection will be created using {@code singleItem}
	 *         as a member.
	 *
	 * @throws NullPointerException
	 *             In case both of the items are {@code null} a {@link NullPointerException} is thrown.
	 */
	public static <E> Collection<E> selectCollectionOrSingleItem(final Collection<E> collection, final E singleItem) {
		if ((collection == null) && (singleItem == null)) {
			throw new NullPointerException("Provide at least one of the collection or singleItem parameters.");
		}

		// A non-null collection is returned as is, even when empty, and singleItem is then
		// ignored.
		return collection != null ? collection : Collections.singleton(singleItem);
	}
}
