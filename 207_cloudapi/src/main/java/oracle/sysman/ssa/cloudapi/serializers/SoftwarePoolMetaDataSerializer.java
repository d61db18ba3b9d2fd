/*
 * Writes a SoftwarePoolMetaDataWrapper as JSON. A "softwarePoolsMetadata" object holds an "items"
 * array with one entry per pool metadata, giving the pool type, display name, description, service
 * family and type, plus "constraints" and "filters" objects of descriptors; a canonicalLink
 * follows at the top level. serialize writes the per-pool fields and calls writeConstraints for
 * both the constraints and the filters map, since both map a name to a ValueDescriptor. The helper
 * writes through the generator that serialize keeps in a field.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolMetaDataWrapper;

public class SoftwarePoolMetaDataSerializer extends JsonSerializer<SoftwarePoolMetaDataWrapper>
{
    private SoftwarePoolMetaDataWrapper softwarePoolMetaDataWrapper;
    private JsonGenerator jgen;
    private SerializerProvider provider;
    
    

    @Override
    public synchronized void serialize(SoftwarePoolMetaDataWrapper softwarePoolMetaDataWrapper, JsonGenerator generator, 
                          SerializerProvider provider) throws IOException, JsonProcessingException
    {
        // Kept in instance fields, so calls on one instance are synchronized to serialize one value at a time.
        this.softwarePoolMetaDataWrapper = softwarePoolMetaDataWrapper;
        this.jgen = generator;
        this.provider = provider;
        
        jgen.writeStartObject();        //{
        
        jgen.writeObjectFieldStart("softwarePoolsMetadata");        // "softwarePoolsMetadata":{
        jgen.writeArrayFieldStart("items");        // "items":[
        
        // getMdList must be non-null since it is iterated directly; an empty list yields "items":
        // [].
        for(SoftwarePoolMetaData mdData : softwarePoolMetaDataWrapper.getMdList())
        {
            jgen.writeStartObject();       //{
            jgen.writeStringField("poolType", mdData.getPoolType());
            jgen.writeStringField("poolTypeDisplayName", mdData.getPoolTypeDisplayName());
            jgen.writeStringField("poolTypeDescription", mdData.getPoolDescription());
            jgen.writeStringField("serviceFamily", mdData.getServiceFamily());
            jgen.writeStringField("serviceType", mdData.getServiceType());
            
            // The "constraints" and "filters" wrappers and their arrays are always written.
            // writeConstraints is called only for a non-null, non-empty map, so otherwise the
            // array stays empty.
            jgen.writeObjectFieldStart("constraints");        // "constraints":{
            jgen.writeArrayFieldStart("items");        // "items":[
            
            if(mdData.getConstraints() != null && !mdData.getConstraints().isEmpty())
                writeConstraints(mdData.getConstraints());
            
            jgen.writeEndArray();
            jgen.writeEndObject();
            
            jgen.writeObjectFieldStart("filters");        // "filters":{
            jgen.writeArrayFieldStart("items");        // "items":[
            
            // Filters reuse writeConstraints, so filter entries and constraint entries have the
            // same shape.
            if(mdData.getFilters() != null && !mdData.getFilters().isEmpty())
                writeConstraints(mdData.getFilters());
            
            jgen.writeEndArray();
            jgen.writeEndObject();
            
            jgen.writeEndObject();     //}
        }
            
        jgen.writeEndArray();                 //]
        // Closes "softwarePoolsMetadata" before the link is written, so canonicalLink is a field
        // of the outer object.
        jgen.writeEndObject();
        
        // "canonicalLink" : <entity_canonicalLink>
        jgen.writeStringField("canonicalLink", softwarePoolMetaDataWrapper.getCanonicalLink()); 
        
        jgen.writeEndObject();          // }
    }
    
    
    
    /**
     * Writes out the constraints, if any, defined for a given pool.
     * 
     * @param filterDescriptorsMap
     * @throws IOException 
     * @throws JsonProcessingException 
     */
    private void writeConstraints(Map<String, ValueDescriptor> filterDescriptorsMap) throws IOException, JsonProcessingException
    {
        Set<SelectableValue<Serializable>> optionValues = null;
        ValueDescriptor filterDescriptor = null;
        // Reused across descriptors. filterDescription is set only when a localized description
        // exists and is written immediately, so a value from an earlier descriptor is never
        // written.
        String valueDescription= null, filterValue = null, filterDescription = null;
       
        for(String filterName : filterDescriptorsMap.keySet())
        {
            jgen.writeStartObject();              // {
            
            filterDescriptor = filterDescriptorsMap.get(filterName);
            
            jgen.writeStringField("name", filterName);
            
            LocalizableString filterDescriptionLocalized = filterDescriptor.getDescription();
            // "description" is left out when the descriptor has no LocalizableString.
            if(filterDescriptionLocalized != null)
            {
                filterDescription = filterDescriptionLocalized.getLocalizedString();
                jgen.writeStringField("description", filterDescription);
            }
            
            // The default goes through getValueAsString, so it is written in the descriptor's own
            // string form, as are the possible values below.
            String defaultValue = (filterDescriptor.getValueAsString(filterDescriptor.getDefaultValue()));
            jgen.writeStringField("defaultValue", defaultValue);

            boolean isRequired = filterDescriptor.isRequiredValue();
            jgen.writeBooleanField("isRequiredValue", isRequired);
            
            optionValues = filterDescriptor.getListOfValues();
            
            // "possibleValues" is written only for a non-null, non-empty value set. For a
            // descriptor with two selectable values it holds two objects, each with the value's
            // string form and its trimmed caption.
            if(optionValues != null && !optionValues.isEmpty())
            { 
                // "possibleValues": [
                jgen.writeArrayFieldStart("possibleValues");
                
                for(SelectableValue option : optionValues)
                {
                    filterValue = filterDescriptor.getValueAsString(option.getValue());
                    // getCaption must be non-null since trim is called on it; surrounding
                    // whitespace is dropped from the written description.
                    valueDescription = option.getCaption().trim();
                    
                    jgen.writeStartObject(); // {
                    
                    jgen.writeStringField("value", filterValue);
                    jgen.writeStringField("description", valueDescription);
                    
                    jgen.writeEndObject();   // } 
                }
                
                jgen.writeEndArray();
            }
            
            jgen.writeEndObject();      // }
        }
    }
}
