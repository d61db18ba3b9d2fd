/*
 * Holds a fixed key list whose values come as a parallel array or as a map, and rejects lookups of
 * keys not in that list.
 */
package oracle.sysman.siebel.management.util.jmxwrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CompositeDataSupport implements CompositeData {

	private HashMap data;
	private Object[] items;
	private String[] keys;
	private HashSet keySet = null;

	public CompositeDataSupport(String[] keys, Object[] items) {
		this.keys = keys;
		this.items = items;
		this.data = null;
	}
	public CompositeDataSupport(String[] keys, HashMap map) {
		this.keys = keys;
		this.items =null;
		this.data = map;
	}
	
	/**
	 * Unlisted names throw IllegalKeyException; with the array form, the first get pairs keys[i]
	 * with items[i] into a map, looping over items.length. A listed key absent from the map yields
	 * null.
	 */
	public Object get(String name) throws IllegalKeyException {
		if (!keySet().contains(name)) {
			throw new IllegalKeyException("Key " + name + " not found");
		}
		if (data == null && items != null) {
			data = new HashMap();
			for (int i=0; i < items.length; i++) {
				data.put(keys[i], items[i]);
			}
		}
		return data.get(name);

	}

	/**
	 * Built from keys on the first call and reused afterwards; duplicate keys collapse into one
	 * entry.
	 */
	public Set keySet() {

		if (keySet == null) {
			keySet = new HashSet();
			for (int i=0; i<keys.length;i++) {
				keySet.add(keys[i]);
			}
		}
		return keySet;
	}

}
