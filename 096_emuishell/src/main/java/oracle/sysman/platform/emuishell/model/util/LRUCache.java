/*
 * Keeps one process-wide, size-bounded map of any keys to values, evicting the least recently
 * accessed entry once the bound is passed. Each get or put stamps the time of last activity, and
 * when a later call comes at least the timeout's minutes after that stamp, the whole map is
 * emptied first. The map is built lazily by the first put, so before then reads return null or
 * zero.
 */
package oracle.sysman.platform.emuishell.model.util;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/*
 * Class to represent Least Recently Used Cache for caching repetitive entities
 *
 */
public class LRUCache
{
  private int _cacheSize;
  private Map<Object, Object> _nodes;
  /**
   * Holds the single instance built by getInstance; volatile so the double-checked null test sees
   * a fully built object.
   */
  private static volatile LRUCache lruCache = null;
  private LocalDateTime _recent_updated_time=null;
  /**
   * Idle minutes after which the next get or put empties the map; the constructor sets it to 30.
   */
  private long _cache_refresh_timeout_mins=0;
  
  
  private LRUCache( int size )
  {
    if ( size < 1 )
    {
      throw new IllegalArgumentException( "LRUCache size must be greater than 1" );
    }
    
    _cacheSize = size;
    _cache_refresh_timeout_mins=30;
  }
  public static LRUCache getInstance()
  {
    if ( lruCache == null )
    {
      synchronized ( LRUCache.class )
      {
        if ( lruCache == null )
          lruCache = new LRUCache( 20 );
      }
    }
    return lruCache;
  }
  public Object get( Object key )
  {
    if ( _nodes == null )
    {
      return null;
    }
    // compare resent_updated_time with now-->if time diff >= cache_refresh_timout_mins, clear cache and return null
    if(_recent_updated_time!=null){
      // Taking the absolute value makes argument order irrelevant; a stamp 31 minutes old gives
      // 31, which is at least 30, so the map is cleared.
      Duration duration = Duration.between(LocalDateTime.now(), _recent_updated_time);
      if(Math.abs(duration.toMinutes())>=_cache_refresh_timeout_mins){
        clearCache();
        _recent_updated_time=LocalDateTime.now();
        return null;
      }
    }
      _recent_updated_time=LocalDateTime.now();
      return _nodes.get( key );
  }
  public synchronized void put( Object key, Object value )
  {
    if ( _nodes == null )
    {
      // Access-order map: each get moves its key to the tail, and removeEldestEntry drops the head
      // once size exceeds _cacheSize, so with size 20 the 21st distinct key evicts the least
      // recently used one.
      _nodes = Collections.synchronizedMap( new LinkedHashMap<Object, Object>( _cacheSize, 0.75f, true )
      {
        @Override
        protected boolean removeEldestEntry( Map.Entry eldest )
        {
          return size() > _cacheSize;
        }
      } );
    }
    // compare resent_updated_time with now-->if time diff >= cache_refresh_timout_mins, clear cache
    if(_recent_updated_time!=null){
      Duration duration = Duration.between(LocalDateTime.now(), _recent_updated_time);
      if(Math.abs(duration.toMinutes())>=_cache_refresh_timeout_mins){
        clearCache();
      }
    }
    
    _recent_updated_time=LocalDateTime.now();
    _nodes.put( key, value );
  }
  
  public Set keySet()
  {
    if ( _nodes == null )
    {
      return null;
    }
    return _nodes.keySet();
  }
  
  public void clearCache(){
    if(_nodes!=null){
      _nodes.clear();
    }
  }
  
  public int getCacheSize(){
    return _cacheSize;
  }
  
  public void setCacheSize(int s){
    if(lruCache!=null)
      _cacheSize=s;
  }
  
  public int getCount()
  {
    if ( _nodes == null )
    {
      return 0;
    }
    return _nodes.size();
  }
}
