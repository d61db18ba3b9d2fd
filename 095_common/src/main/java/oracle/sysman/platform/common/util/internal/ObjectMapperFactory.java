package oracle.sysman.platform.common.util.internal;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A factory class to return an {@link ObjectMapper} with specified configuration. Caches one {@link ObjectMapper}
 * per {@link ConfigType} so that instances are reused.
 */
public class ObjectMapperFactory
{

  /**
   * Holds at most one mapper per config type; entries are never removed.
   */
  private static Map<ConfigType, ObjectMapper> objMapperCache = new ConcurrentHashMap<ConfigType, ObjectMapper>();

  public enum ConfigType
  {
    DEFAULT,
    DEFAULT_LC_US,
    IGNORE_UNKWN_PPTY,
    IGNORE_UNKWN_PPTY_LC_US,
    IGNORE_UNKWN_PPTY_DATE_FMT,
    SRL_INCL_NON_NULL,
    SRL_INCL_ALWAYS,
    SRL_INCL_NON_NULL_IGNORE_UNKNOWN_PPTY,
    SRL_NO_DEFAULT_VIEW_INCL;

  }

  /**
   * Returns the {@link ObjectMapper} instance specific to the mentioned {@link ConfigType} if it exists in cache.
   * Otherwise updates the cache and returns the instance.
   *
   * @param config
   * @return {@link ObjectMapper}
   */
  public static ObjectMapper getObjectMapper(final ConfigType config)
  {
    // The containsKey check runs outside the lock, so two threads may both build a mapper; the
    // later put wins.
    if(!objMapperCache.containsKey(config))
    {
      updateObjMapperCache(config);
    }
    return objMapperCache.get(config);
  }

  private static synchronized void updateObjMapperCache(final ConfigType config)
  {
    // The mapper is built while holding the class lock, so the map is never written by two
    // threads at once.
    objMapperCache.put(config, getMapper(config));
  }

  private static ObjectMapper getMapper(final ConfigType config)
  {
    ObjectMapper mapper = null;
    switch(config)
    {
      case DEFAULT:
      {
        return new ObjectMapper();
      }
      case DEFAULT_LC_US:
      {
        mapper = new ObjectMapper();
        // Maps Java property names like firstName to JSON names like first_name.
        mapper.setPropertyNamingStrategy(new PropertyNamingStrategy.LowerCaseWithUnderscoresStrategy());
        return mapper;
      }
      case IGNORE_UNKWN_PPTY:
      {
        mapper = new ObjectMapper();
        // Unknown JSON properties are skipped instead of failing deserialization.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
      }
      case IGNORE_UNKWN_PPTY_LC_US:
      {
        mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setPropertyNamingStrategy(new PropertyNamingStrategy.LowerCaseWithUnderscoresStrategy());
        return mapper;
      }
      case SRL_INCL_NON_NULL:
      {
        mapper = new ObjectMapper();
        // Null fields are left out of serialized output.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false); // ISO 8601 format in string
        return mapper;
      }
      case SRL_INCL_NON_NULL_IGNORE_UNKNOWN_PPTY:
      {
        mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
      }
      case SRL_NO_DEFAULT_VIEW_INCL:
      {
        mapper = new ObjectMapper();
        // properties without a view annotation are excluded when a view is active
        mapper.configure(MapperFeature.DEFAULT_VIEW_INCLUSION, false);
        return mapper;
      }
      default:
        // Reached only for config types without a case, such as IGNORE_UNKWN_PPTY_DATE_FMT and
        // SRL_INCL_ALWAYS.
        throw new IllegalArgumentException("Unknown config type passed:" + config);
    }
  }
}
