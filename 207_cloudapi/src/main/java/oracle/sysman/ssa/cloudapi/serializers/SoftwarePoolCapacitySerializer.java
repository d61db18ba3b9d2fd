/*
 * Writes a SoftwarePoolCapacityWrapper as JSON: the pool name and type, a "capacity" object
 * listing each entity in the pool's resource-usage map with its per-resource usage figures, and
 * the canonicalLink. serialize iterates the entities and hands each entity's resource map to
 * writeEntityCapacity. writeEntityCapacity writes through the generator that serialize stores in a
 * field, so it only works inside a serialize call. "capacity" is left out entirely when the map is
 * null or empty.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.ResourceUsageData;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolCapacityWrapper;

public class SoftwarePoolCapacitySerializer extends JsonSerializer<SoftwarePoolCapacityWrapper>
{
    private SoftwarePoolCapacityWrapper softwarePoolCapacityWrapper;
    private JsonGenerator jgen;
    private SerializerProvider provider;
    /**
     * Written in place of a null resource field so every resource entry carries all four fields.
     */
    private final String EMPTY_STRING = "";
    
    
    
    @Override
    public synchronized void serialize(SoftwarePoolCapacityWrapper softwarePoolCapacityWrapper, JsonGenerator generator, 
                          SerializerProvider provider) throws IOException, JsonProcessingException
    {
        // Kept in instance fields, so calls on one instance are synchronized to serialize one value at a time.
        this.softwarePoolCapacityWrapper = softwarePoolCapacityWrapper;
        this.jgen = generator;
        this.provider = provider;
     
        jgen.writeStartObject();        //{
        
        Map<String, EntityResourceUsageData> entityResourceUsageMap = softwarePoolCapacityWrapper.getPoolResourceUsageMap();
        
        // Both are reused for each entity in the loop and reassigned before each use.
        Map<String, ResourceUsageData> resourceUsageMap = null;
        EntityResourceUsageData entityData = null;
        
        jgen.writeStringField("name", softwarePoolCapacityWrapper.getPoolName());
        jgen.writeStringField("type", softwarePoolCapacityWrapper.getPoolType());
        
       
        if(entityResourceUsageMap != null && !entityResourceUsageMap.isEmpty())
        {
            jgen.writeObjectFieldStart("capacity");     // "capacity" : {
         
            jgen.writeArrayFieldStart("items");         // "items": [
            
            // Entities are written in the map's key iteration order, and the guid keys themselves
            // are not written, only each entity's name and type.
            for(String entityGuid : entityResourceUsageMap.keySet())
            {
                jgen.writeStartObject();
                
                entityData = entityResourceUsageMap.get(entityGuid);
               
                jgen.writeStringField("entityName", entityData.getEntityName());
                jgen.writeStringField("entityType", entityData.getEntityType());
                
                resourceUsageMap = entityData.getResourceUsageMap();
                
                // Called while the entity object is still open, so "entityCapacity" is nested
                // inside that entity's object.
                writeEntityCapacity(resourceUsageMap);
                
                jgen.writeEndObject();
            }
            
            jgen.writeEndArray();               // ]
            
            jgen.writeEndObject();          // }
        }
        
        // "canonicalLink" : <entity_canonicalLink>
        jgen.writeStringField("canonicalLink", softwarePoolCapacityWrapper.getCanonicalLink()); 
        
        jgen.writeEndObject();      // }
    }
    
    
    
    /**
     * Writes the entity's capacity metadata
     * 
     * @param resourceUsageMap
     * @throws IOException
     * @throws JsonProcessingException
     */
    private void writeEntityCapacity(Map<String, ResourceUsageData> resourceUsageMap) throws IOException, JsonProcessingException
    {
        ResourceUsageData resourceData = null;
        String resourceDisplayName = null, resourceUtil = null, resourceThreshold = null, resourceUnit = null;
        
        // "entityCapacity" and its "items" array are always written; an empty resource map gives
        // an empty array, and the map must be non-null to be iterated.
        jgen.writeObjectFieldStart("entityCapacity");   // "entityCapacity": {
        
        jgen.writeArrayFieldStart("items");         // "items": [
        
        for(String resourceType : resourceUsageMap.keySet())
        {
            jgen.writeStartObject();
            
            resourceData = resourceUsageMap.get(resourceType);
            
            resourceUtil = resourceData.getResourceUsed();
            
            resourceUnit = resourceData.getResourceUnit();
            
            resourceThreshold = resourceData.getResourceThreshold();
          
            // getResourceDisplayName must be non-null since getLocalizedString is called on it;
            // only the returned string is checked for null.
            resourceDisplayName = resourceData.getResourceDisplayName().getLocalizedString();
            
            // Each field falls back to "" when null. For a resource with used "12", threshold null
            // and unit "GB", the entry holds resourceUsed "12", resourceThreshold "" and
            // resourceUnit "GB". The map key is not written; "resourceType" holds the display
            // name.
            if(resourceDisplayName != null)
                jgen.writeStringField("resourceType", resourceDisplayName);
            else
                jgen.writeStringField("resourceType", EMPTY_STRING);
            
            if(resourceUtil != null)
                jgen.writeStringField("resourceUsed", resourceUtil);
            else
                jgen.writeStringField("resourceUsed", EMPTY_STRING);
                
            if(resourceThreshold != null)
                jgen.writeStringField("resourceThreshold", resourceThreshold);
            else
                jgen.writeStringField("resourceThreshold", EMPTY_STRING);
            
            if(resourceUnit != null)
                jgen.writeStringField("resourceUnit", resourceUnit);
            else
                jgen.writeStringField("resourceUnit", EMPTY_STRING);
            
            jgen.writeEndObject();
        }
        
        jgen.writeEndArray();
        
        jgen.writeEndObject();
    } 
}
