/*
 * Multimap that keeps keys in first-insertion order through a LinkedHashMap and maps each key to a
 * set from SDKUtil.newSet, so a repeated key and value pair is stored once. Reads flatten the
 * per-key sets: size counts all pairs, get, values and entrySet build new collections, and entries
 * cannot be modified through setValue.
 */
package oracle.sysman.emfa.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.MultiMap;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;

public class LinkedMultiMap<K, V> implements MultiMap<K, V>
{
  private Map<K, Set<V>> m_map;

  public LinkedMultiMap()
  {
    m_map = new LinkedHashMap<K, Set<V>>();
  }

  /**
   * Counts pairs, not keys: a key with {x, y} and another with {z} give 3.
   */
  public int size()
  {
    int count = 0;
    for (Set<V> values : m_map.values())
    {
      count += values.size();
    }
    return count;
  }

  /**
   * Checks keys only, so a key whose values were all removed still makes this false while size
   * returns 0.
   */
  public boolean isEmpty()
  {
    return m_map.isEmpty();
  }

  public boolean containsKey(K key)
  {
    return m_map.containsKey(key);
  }

  public boolean containsValue(V value)
  {
    for (Set<V> values : m_map.values())
    {
      if (values.contains(value))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns a new list, so changing it leaves the map unchanged; a missing key gives an empty list
   * rather than null.
   */
  public List<V> get(K key)
  {
    Set<V> values = m_map.get(key);
  if(values == null)
    values=Collections.emptySet();
    return new ArrayList<V>(values); 
  }

  /**
   * Creates the key's set on first use; returns false when the pair is already present.
   */
  public boolean put(K key, V value)
  {
    Set<V> values = m_map.get(key);
    if (values == null)
    {
      values = SDKUtil.newSet();
      m_map.put(key, values);
    }
    return values.add(value);
  }

  /**
   * Removes one pair; the key stays even when its set becomes empty.
   */
  public boolean remove(Object key, Object value)
  {
    Set<V> values = m_map.get(key);
    if (values == null)
    {
      return false;
    }
    else
    {
      return values.remove(value);
    }
  }

  /**
   * Adds each entry's single value to the key's set instead of replacing the existing values.
   */
  public void putAll(Map<? extends K, ? extends V> map)
  {
    for (Map.Entry<? extends K, ? extends V> entry : map.entrySet())
    {
      Set<V> values = m_map.get(entry.getKey());
      if (values == null)
      {
        values = SDKUtil.newSet();
        m_map.put(entry.getKey(), values);
      }
      values.add(entry.getValue());
    }
  }

  public void clear()
  {
    m_map.clear();
  }

  /**
   * Returns the backing map's own key set, not a copy.
   */
  public Set<K> keySet()
  {
    return m_map.keySet();
  }

  public Collection<V> values()
  {
    List<V> allValues = SDKUtil.newList();
    for (Set<V> values : m_map.values())
    {
      allValues.addAll(values);
    }
    return allValues;
  }

  /**
   * Builds one read-only entry per stored pair, so a key with two values appears twice.
   */
  public Set<Map.Entry<K, V>> entrySet()
  {
    Set<Map.Entry<K, V>> allEntries = SDKUtil.newSet();
    for (Map.Entry<K, Set<V>> entry : m_map.entrySet())
    {
      K key = entry.getKey();
      for (V value : entry.getValue())
      {
        allEntries.add(this.new Entry<K, V>(key, value));
      }
    }
    return allEntries;
  }

  /**
   * Holds a single key and value pair; setValue always throws.
   */
  private class Entry<K, V> implements java.util.Map.Entry<K, V>
  {
    private K   m_key;
    private V m_value;

    public Entry(K key, V value)
    {
      m_key = key;
      m_value = value;
    }

    @Override
    public K getKey()
    {
      return m_key;
    }

    @Override
    public V getValue()
    {
      return m_value;
    }

    @Override
    public V setValue(V v)
    {
      throw new IllegalStateException("setValue not implemented");
    }
  }
}
