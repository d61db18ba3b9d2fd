/*
 * Writes one software pool's capacity as a JSON object with the pool name and type, an optional
 * capacity section and the canonical link. serialize walks the pool's map of entities and writes
 * each entity's name and type. It then hands that entity's resource map to writeEntityCapacity,
 * which writes one object per resource with four string fields. The helper writes through the
 * generator that serialize stores in an instance field, so it is only used inside the synchronized
 * serialize call.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolCapacityWrapper;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * 
 * class that converts a SoftwarePoolCapacityWrapper
 *                object to the JSON representation
 */
public class SoftwarePoolCapacitySerializer extends JsonSerializer<SoftwarePoolCapacityWrapper>
{

  private SoftwarePoolCapacityWrapper softwarePoolCapacityWrapper;
  private JsonGenerator jgen;
  private SerializerProvider provider;

  /**
   * Written in place of any null resource field, so each resource object always has all four keys.
   */
  private final String EMPTY_STRING = "";


  /**
   * @param softwarePoolCapacityWrapper
   * @param jgen
   * @param provider
   * @throws IOException
   * @throws JsonProcessingException
   */
  @Override
  public synchronized void serialize(final SoftwarePoolCapacityWrapper softwarePoolCapacityWrapper, final JsonGenerator jgen,
      final SerializerProvider provider)
      throws IOException, JsonProcessingException
  {
    this.softwarePoolCapacityWrapper = softwarePoolCapacityWrapper;
    this.jgen = jgen;
    this.provider = provider;



    jgen.writeStartObject();

    Map<String, EntityResourceUsageData> entityResourceUsageMap = softwarePoolCapacityWrapper.getPoolResourceUsageMap();


    Map<String, ResourceUsageData> resourceUsageMap = null;
    EntityResourceUsageData entityData = null;
    jgen.writeStringField("name", softwarePoolCapacityWrapper.getPoolName());
    jgen.writeStringField("type", softwarePoolCapacityWrapper.getPoolType());

    String entityName = null;
    // The whole "capacity" object is left out, not written empty, when the map is null or empty.
    // name, type and canonicalLink are written in every case.
    if (entityResourceUsageMap != null)
    {
      if (!entityResourceUsageMap.isEmpty())
      {

        jgen.writeObjectFieldStart("capacity");
        jgen.writeArrayFieldStart("items");
        // Items follow the map's key iteration order. The key is used only for lookup, and the
        // written entityName comes from the entity data.
        for (Iterator<String> entityIter = entityResourceUsageMap.keySet().iterator(); entityIter.hasNext();)
        {

          jgen.writeStartObject();
          entityName = entityIter.next();
          entityData = entityResourceUsageMap.get(entityName);
          // write entity related Capacity details
          jgen.writeStringField("entityName", entityData.getEntityName());
          jgen.writeStringField("entityType", entityData.getEntityType());
          resourceUsageMap = entityData.getResourceUsageMap();
          // Called while the entity object is open, so each entity carries its own nested
          // entityCapacity.
          writeEntityCapacity(resourceUsageMap);
          jgen.writeEndObject();

        }

        jgen.writeEndArray();


        jgen.writeEndObject();
      }

    }
    // Written after capacity is closed, so it sits at the top level beside name and type.
    jgen.writeStringField("canonicalLink", softwarePoolCapacityWrapper.getCanonicalLink());
    jgen.writeEndObject();



  }

  /*
   * Method to write Entity specific capacity Characteristics
   */
  private void writeEntityCapacity(final Map<String, ResourceUsageData> resourceUsageMap)
      throws IOException, JsonProcessingException
  {
    ResourceUsageData resourceData = null;
    String resourceDisplayName = null;
    String resourceUtil = null;
    String resourceThreshold = null;
    String resourceUnit = null;

    // Always writes an entityCapacity object with an items array holding one element per key of
    // resourceUsageMap. The map must therefore be non-null, and an empty map gives an empty array.
    jgen.writeObjectFieldStart("entityCapacity");
    jgen.writeArrayFieldStart("items");
    for (final Iterator resourceIter = resourceUsageMap.keySet().iterator(); resourceIter.hasNext();)
    {
      jgen.writeStartObject();
      resourceData = (ResourceUsageData) resourceUsageMap.get(resourceIter.next());
      resourceUtil = resourceData.getResourceUsed();
      resourceUnit = resourceData.getResourceUnit();
      resourceThreshold = resourceData.getResourceThreshold();
      // getResourceDisplayName itself must be non-null, since getLocalizedString is called on it;
      // only the localized string is checked for null below.
      resourceDisplayName = resourceData.getResourceDisplayName().getLocalizedString();

      // Each of the four fields falls back to EMPTY_STRING. For example, a resource with no
      // threshold writes "resourceThreshold": "" while its other fields keep their values.
      if (resourceDisplayName != null)
      {
        jgen.writeStringField("resourceType", resourceDisplayName);
      }
      else
      {
        jgen.writeStringField("resourceType", EMPTY_STRING);
      }
      if (resourceUtil != null)
      {
        jgen.writeStringField("resourceUsed", resourceUtil);
      }
      else
      {
        jgen.writeStringField("resourceUsed", EMPTY_STRING);
      }

      if (resourceThreshold != null)
      {
        jgen.writeStringField("resourceThreshold", resourceThreshold);
      }
      else
      {
        jgen.writeStringField("resourceThreshold", EMPTY_STRING);
      }

      if (resourceUnit != null)
      {
        jgen.writeStringField("resourceUnit", resourceUnit);
      }
      else
      {
        jgen.writeStringField("resourceUnit", EMPTY_STRING);
      }
      jgen.writeEndObject();

    }
    jgen.writeEndArray();
    jgen.writeEndObject();

  }

}
