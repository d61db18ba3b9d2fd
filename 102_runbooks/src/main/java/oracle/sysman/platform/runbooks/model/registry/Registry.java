/*
 * Keeps entries in a HashMap keyed by getId, so registering an id again replaces the earlier
 * entry.
 */
package oracle.sysman.platform.runbooks.model.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Registry<T extends BaseRegistration> {
	
	private Map<String, T> registry = new HashMap<String, T>();
	
	public void register(T reg) {
		registry.put(reg.getId(), reg);
	}
	
	public T getEntry(String id) {
		return registry.get(id);
	}
	
	public List<T> getAllEntries() {
		if (registry.size() == 0) return new ArrayList<T>();
		// Returns a new list in HashMap order, so changing the list leaves the registry unchanged.
		return new ArrayList<T>(registry.values());
	}

}
