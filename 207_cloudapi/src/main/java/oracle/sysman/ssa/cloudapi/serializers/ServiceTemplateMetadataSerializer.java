/*
 * Writes a ServiceTemplateMetadata as JSON through Jackson. The output is an outer object holding
 * "metadata", which contains one "serviceFamily:<family>" object per run of items sharing a
 * family; each of these holds "serviceType:<type>" objects with an "options" array, and "message"
 * and "canonicalLink" follow at the end. serialize walks the items in list order and hands each
 * one to writeServiceType. writeServiceType maps every option's executable id to a key with
 * getExecutableKey and calls writePayLoads for each option. The helpers write through the
 * generator that serialize stores in a field, so they only work when called from inside serialize.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.value.ExecutablePayloadOptionsVD;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable.ExecutableOptions;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableOptions;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadata;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateMetadataItem;

public class ServiceTemplateMetadataSerializer extends JsonSerializer<ServiceTemplateMetadata>
{
    private ServiceTemplateMetadata templatesMetadata;
    /**
     * Generator of the call in progress; it is set at the start of serialize and read by
     * writeServiceType and writePayLoads.
     */
    private JsonGenerator jgen;
    private SerializerProvider provider;
    
    /**
     * Fixed text written as the "message" field of every output.
     */
    private static final String METADATA_MESSAGE = "This gives the metadata information of the different types of service templates" +
                                                   " that can be created, the executable options supported and the allowed configuration parameters.";

    
    @Override
    public synchronized void serialize(ServiceTemplateMetadata templatesMetadata, JsonGenerator generator, 
                          SerializerProvider provider) throws IOException, JsonProcessingException
    {
        // The arguments are kept in instance fields so the helper methods can reach them, so
        // calls are synchronized on the instance and one value is serialized at a time.
        this.templatesMetadata = templatesMetadata;
        this.jgen = generator;
        this.provider = provider;
        
        jgen.writeStartObject();      // {
        jgen.writeObjectFieldStart("metadata");     // "metadata" : {
        
        String serviceFamily, serviceType;
        List<ServiceTemplateMetadataItem> metadataItems = templatesMetadata.getItems();
        // Family of the previous item, null until the first item, so the first item always opens a
        // family object.
        String family = null;
        
        // With an empty item list no family object is written, and "metadata" holds only "message"
        // and "canonicalLink".
        for(ServiceTemplateMetadataItem metadataItem : metadataItems)
        {
            serviceFamily = metadataItem.getServiceFamily();
            serviceType = metadataItem.getServiceType();
            
            //If the serviceFamily was not already written then write the serviceFamily
            if(!serviceFamily.equals(family))
            {
                //If the family is not null then write the ending '}'.
                if(family != null)
                    jgen.writeEndObject();
                  
                //Write the serviceFamily:<service_familyname>
                jgen.writeObjectFieldStart("serviceFamily:" + serviceFamily);  // "serviceFamily:" + serviceFamily

            }
            
            // Written inside the family object that is still open, which stays open until a
            // different family arrives or the list ends.
            writeServiceType(metadataItem, serviceFamily, serviceType);
            
            family = serviceFamily;
        }
        
        // Close the last family object, if one was opened.
        if(family != null)
            jgen.writeEndObject();
        
        jgen.writeStringField("message", METADATA_MESSAGE);
        jgen.writeStringField("canonicalLink", templatesMetadata.getCanonicalLink()); // "canonicalLink" : <entity_canonicalLink>
        
        // The first close ends "metadata" and the second ends the outer object.
        jgen.writeEndObject();          // }
        
        jgen.writeEndObject();          // }
    }
    
    
    
    /**
     * Writes the service type metadata for the given metadataItem under the serviceFamily header.
     * 
     * @param metadataItem
     * @param serviceFamily
     * @param serviceType
     * @throws IOException
     * @throws JsonGenerationException
     */
    private void writeServiceType(ServiceTemplateMetadataItem metadataItem, String serviceFamily, String serviceType)
        throws IOException, JsonGenerationException
    {
        String executableKey;
         
        // "serviceType:" : <serviceType>,
        jgen.writeObjectFieldStart("serviceType:" + serviceType);    // {
        
        // The "options" array is always written; it stays empty when the item has no option
        // descriptor or its value set is null or empty.
        jgen.writeArrayFieldStart("options");
        ExecutablePayloadOptionsVD execOptionsVD = metadataItem.getExecOptionsVD();
        
        if(execOptionsVD != null)
        {
            Set<SelectableValue<ServiceExecutableOptions>> optionExecValues = execOptionsVD.getListOfValues();
            
            if(optionExecValues != null && !optionExecValues.isEmpty())
            {
                for(SelectableValue<ServiceExecutableOptions> optionExec : optionExecValues)
                {
                    // Each option object repeats the enclosing family and type names alongside its
                    // own fields.
                    jgen.writeStartObject();
                    ServiceExecutableOptions execOption = optionExec.getValue();
                    
                    executableKey = getExecutableKey(execOption);
                    
                    jgen.writeStringField("serviceFamily", serviceFamily);
                    jgen.writeStringField("serviceType", serviceType);
                    // "type" is left out when getExecutableKey returns null, that is for an
                    // executable id it does not map; an EXECUTABLE_PAYLOAD option, for example,
                    // gets "DP".
                    if(executableKey != null)
                        jgen.writeStringField("type", executableKey);
                    
                    jgen.writeStringField("description", execOption.getDescription().getLocalizedString());
                    
                    // "name" is written with the placeholder "<user_input>" only when the option
                    // renders an executable; otherwise the field is absent.
                    if(execOption.isRenderExecutable())
                        jgen.writeStringField("name", "<user_input>");
                    
                    jgen.writeBooleanField("payload", execOption.isRenderPayload());
                    
                    // The item's whole payload set is passed for every option, and writePayLoads
                    // decides per option whether to write it, so two payload-capable options each
                    // list the same payloads.
                    writePayLoads(execOption, metadataItem.getPayloads());
                    
                    jgen.writeEndObject();
                }
            }
        }
        
        jgen.writeEndArray();   // ]
        
        jgen.writeEndObject();  // }
    }
    
    
    
    /**
     * Translates from the Executable options in ServiceExecutableOptions to
     * the names used in the API specs. ie DP (Executable only/Directive + Payload), CDP 
     * (Configured Executable only/ Configured Directive + Payload)
     * 
     * @param execOptions
     * @return
     */
    private String getExecutableKey(ServiceExecutableOptions execOptions)
    {
        // Configured ids are checked first: CONFIGURED_EXECUTABLE_ONLY and
        // CONFIGURED_EXECUTABLE_PAYLOAD give "CDP", EXECUTABLE_ONLY and EXECUTABLE_PAYLOAD give
        // "DP", and any other id gives null. getExecutableId must be non-null since equals is
        // called on it.
        if(   execOptions.getExecutableId().equals(ExecutableOptions.CONFIGURED_EXECUTABLE_ONLY)  
           || execOptions.getExecutableId().equals(ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD))
        {
            return "CDP";
        }
        else
        {
            if(   execOptions.getExecutableId().equals(ExecutableOptions.EXECUTABLE_ONLY)  
               || execOptions.getExecutableId().equals(ExecutableOptions.EXECUTABLE_PAYLOAD))
            {
                    return "DP";
            }
            else
                return null;
        }
    }
    
    
    
    /**
     * Writes the payloads supported by the ServiceType.
     * 
     * @param execOptions
     * @param payloads
     * @throws IOException
     * @throws JsonGenerationException
     */
    private void writePayLoads(ServiceExecutableOptions execOptions, Set<ValueDescriptor> payloads) throws IOException, JsonGenerationException
    {
        // Write the payloads only when the payload is supported.
        if(   execOptions.isRenderPayload() 
           && (execOptions.getExecutableId().equals(ExecutableOptions.EXECUTABLE_PAYLOAD) || execOptions.getExecutableId().equals(ExecutableOptions.CONFIGURED_EXECUTABLE_PAYLOAD))
           && payloads != null && !payloads.isEmpty())
        {
            // Reached only when three conditions all hold: the option renders a payload, its id is
            // one of the two payload ids, and the set is non-empty. An EXECUTABLE_ONLY option gets
            // no "payloads" field even when the item has payloads.
            jgen.writeArrayFieldStart("payloads");   // "payloads" : [
            
            for(ValueDescriptor vd : payloads)
            {
                jgen.writeStartObject();     // {
                
                // A null id is written as an empty string so every entry has an "id" field,
                // whereas "defaultValue" is simply left out when null.
                if(vd.getId() != null)
                    jgen.writeStringField("id", vd.getId().toString());
                else
                    jgen.writeStringField("id", "");

                if(vd.getDefaultValue() != null)
                    jgen.writeStringField("defaultValue", vd.getDefaultValue().toString());

                if(vd.getDisplayName() != null)
                {
                }
                
                // "name" is always the "<user_input>" placeholder, whatever the descriptor's
                // display name.
                jgen.writeStringField("name", "<user_input>");

                if(vd.getDescription() != null)
                {
                }                    

                if(vd.getValues() != null)
                {
                }                    
                
                jgen.writeEndObject();   // }
            }
            
            jgen.writeEndArray();   // ]
        }
    }
}
