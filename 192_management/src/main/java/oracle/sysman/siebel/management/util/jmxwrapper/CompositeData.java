/*
 * Read-only lookup of values by string key, with the set of allowed keys.
 */
package oracle.sysman.siebel.management.util.jmxwrapper;

import java.util.Set;

public interface CompositeData{
 
	public Object get(String key)throws IllegalKeyException;
	
	public Set keySet();
}
