/*
 * Writes service preference metadata as
 * {"servicePreferencesMetadata":{"items":[...]},"canonicalLink":...}, with one item object per
 * value descriptor. Each item carries the descriptor's id as name, its localized display name and
 * description, its default value as currentValue, and a required flag. When the descriptor has a
 * list of values, the item also gets a possibleValues array of value and caption pairs.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.io.Serializable;
import java.util.Set;
import java.util.SortedSet;

import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor.SelectableValue;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesMetadata;

public class ServicePreferencesMetadataSerializer extends JsonSerializer<ServicePreferencesMetadata>
{
	private ServicePreferencesMetadata       preferencesMetadata;
	private SerializerProvider          	provider;

	public ServicePreferencesMetadataSerializer(){};

	@Override
	public void serialize(ServicePreferencesMetadata preferencesMetadata, JsonGenerator generator, SerializerProvider provider) throws IOException, JsonProcessingException
	{
		this.preferencesMetadata = preferencesMetadata;
		JsonGenerator jgen       = generator;
		this.provider            = provider;

		jgen.writeStartObject(); 

		// create object field start 
		
		jgen.writeObjectFieldStart("servicePreferencesMetadata");
		jgen.writeArrayFieldStart("items");						

		// write value to entity
		
		SortedSet<ValueDescriptor> metadataSet = preferencesMetadata.getMetadata();
		
		Set<SelectableValue<Serializable>> optionValues = null;
		
		if( metadataSet != null )
		{	
			// Items follow the sorted set's own ordering.
			for( ValueDescriptor metadataDescriptor : metadataSet )
			{
				jgen.writeStartObject(); 
				
				Serializable	id = metadataDescriptor.getId();
				
				String	idStr = null;
				
				if( id != null )
				{
					idStr = id.toString();
				}
				
				// The name is written only when the id is non-null and its text is non-empty, so
				// an item can lack a name.
				if( idStr != null && !idStr.isEmpty() )
				{
					jgen.writeStringField("name", idStr); 
				}
				
				LocalizableString	nameLocalized = metadataDescriptor.getDisplayName();
				
				if( nameLocalized != null )
				{
					jgen.writeStringField("displayName", nameLocalized.getLocalizedString()); 
				}
				
				LocalizableString	descriptionLocalized = metadataDescriptor.getDescription();
				
				if( descriptionLocalized != null )
				{
					jgen.writeStringField("description", descriptionLocalized.getLocalizedString()); 
				}
				
				// The default value is always written as currentValue, converted through the
				// descriptor itself, with no emptiness check.
				String	defaultValue = (metadataDescriptor.getValueAsString(metadataDescriptor.getDefaultValue()));
				
				jgen.writeStringField("currentValue", defaultValue); 
				
				boolean	isRequired = metadataDescriptor.isRequiredValue();
				
				jgen.writeBooleanField("isRequiredAttribute", isRequired ); 
				
				// optionValues is reassigned for each descriptor, so no values carry over between
				// items.
				optionValues = (Set<SelectableValue<Serializable>>)metadataDescriptor.getListOfValues();
				
				// possibleValues is left out entirely when the descriptor has no values, rather
				// than written as an empty array.
				if( !SSAModelUtil.isNullOrEmpty(optionValues) ) 
				{ 
					jgen.writeArrayFieldStart("possibleValues");
					
					String		entityValue      = null;
					String		valueDescription = null;
					
					for( SelectableValue<Serializable> option : optionValues )
					{
						entityValue      = (metadataDescriptor.getValueAsString(option.getValue()));
						// The caption is trimmed before the emptiness test, so surrounding
						// whitespace never reaches the output.
						valueDescription = option.getCaption().trim();
						
						jgen.writeStartObject(); 
						
						if( !SSAModelUtil.isNullOrEmpty(entityValue) )
						{
							jgen.writeStringField("value", entityValue ); 
						}

						if( !SSAModelUtil.isNullOrEmpty(valueDescription) )
						{
							jgen.writeStringField("description", valueDescription ); 
						}
						
						jgen.writeEndObject();
					}
					jgen.writeEndArray();					
				}
				
				jgen.writeEndObject();
			}			
		}
		// Both the items array and the wrapper object close here, so canonicalLink lands at the
		// top level beside servicePreferencesMetadata.
		jgen.writeEndArray();
		jgen.writeEndObject();

		// write canonical link

		String canonicalLink = preferencesMetadata.getCanonicalLink();
		// Unlike in the catalog serializer, the link is omitted when it is null or empty.
		if( !SSAModelUtil.isNullOrEmpty(canonicalLink)) 
		{
			jgen.writeStringField("canonicalLink", canonicalLink);
		}

		jgen.writeEndObject();
	}
}
