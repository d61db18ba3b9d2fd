/*
 * Writes a ServiceTemplateCollection as JSON: name, type and hasMore, an "items" array with one
 * summary object per template, then totalCount and the collection's canonicalLink. Each item's
 * canonicalLink is built with CloudAPIUtils.formURI from the collection link and that template's
 * guid.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateCollection;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

public class ServiceTemplateSummarySerializer extends JsonSerializer<ServiceTemplateCollection>
{
    private ServiceTemplateCollection templateCollection;
    private SerializerProvider provider;
   
    
    
    @Override
    public void serialize(ServiceTemplateCollection templateCollection, JsonGenerator generator, 
                          SerializerProvider provider) throws IOException, JsonProcessingException
    {
        // The generator is held in a local variable, so concurrent calls write to their own streams.
        this.templateCollection = templateCollection;
        JsonGenerator jgen = generator;
        this.provider = provider;
        
        jgen.writeStartObject();                                       // {
        jgen.writeStringField("name", templateCollection.getName());   // "name" : <collection_name>,
        jgen.writeStringField("type", templateCollection.getType());   // "type" : <collection_type>,
        // hasMore and totalCount are taken from the collection as given; nothing here counts the
        // items.
        jgen.writeBooleanField("hasMore", templateCollection.isHasMore());

        List<ServiceTemplateSummary> templateEntities = templateCollection.getItems();
        
        jgen.writeArrayFieldStart("items");       // "items" : [
        
        // The list must be non-null since it is iterated directly; an empty list still yields
        // "items": [].
        for (ServiceTemplateSummary templateEntity : templateEntities) 
        {                                                                              
            jgen.writeStartObject();                      // {
            // The guid serves both as "id" and as the entity part of the canonical link built
            // below.
            jgen.writeStringField("id", templateEntity.getGuid());       // "id" : <entity_id>,
            jgen.writeStringField("name", templateEntity.getName());   // "name" : <entity_name>,
            jgen.writeStringField("serviceFamily", templateEntity.getServiceFamily());
            jgen.writeStringField("description", templateEntity.getDescription()); // "description" : <entity_description>,

            // Derived per entity, so every item's link combines the same collection link with that
            // item's own guid.
            String entityCanonicalLink = CloudAPIUtils.formURI(templateCollection.getCanonicalLink(), 
                                                               templateEntity.getGuid());
            
            jgen.writeStringField("canonicalLink", entityCanonicalLink); // "canonicalLink" : <entity_canonicalLink>
            jgen.writeEndObject();                        // }
        }
            
        jgen.writeEndArray();
        
        // getTotalCount must be non-null since intValue is called on it, and the count is written
        // as an int.
        jgen.writeNumberField("totalCount", templateCollection.getTotalCount().intValue());     // "totalCount" : <server_count>,
        jgen.writeStringField("canonicalLink", templateCollection.getCanonicalLink()); // "canonicalLink" : <collection_canonicalLink>
        jgen.writeEndObject();          // }
    }
}
