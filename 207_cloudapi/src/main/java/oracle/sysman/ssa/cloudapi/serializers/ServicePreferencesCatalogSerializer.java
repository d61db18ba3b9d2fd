/*
 * Writes a service preferences catalog as one JSON object. It holds a nested object for each
 * catalog item, keyed by the item's service family, followed by the catalog's own canonicalLink.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesCatalog;
import oracle.sysman.ssa.cloudapi.pojo.userpreferences.ServicePreferencesCatalogItem;

public class ServicePreferencesCatalogSerializer extends JsonSerializer<ServicePreferencesCatalog>
{
	private ServicePreferencesCatalog       servicePreferencesCatalog;
	private SerializerProvider          	provider;

	public ServicePreferencesCatalogSerializer(){};

	@Override
	public void serialize(ServicePreferencesCatalog servicePreferencesCatalog, JsonGenerator generator, SerializerProvider provider) throws IOException, JsonProcessingException
	{
		this.servicePreferencesCatalog = servicePreferencesCatalog;
		JsonGenerator jgen             = generator;
		this.provider                  = provider;

		jgen.writeStartObject(); 

		List<ServicePreferencesCatalogItem>	preferenceItems = servicePreferencesCatalog.getItems();

		// Items whose service family is null or empty are skipped entirely, since the family is
		// the only key they could be written under. Two items sharing a family would write the
		// same key twice.
		for( ServicePreferencesCatalogItem preferenceItem : preferenceItems )
		{
			String	serviceFamily = preferenceItem.getServiceFamily();
			if( !SSAModelUtil.isNullOrEmpty(serviceFamily) )
			{
				jgen.writeObjectFieldStart(serviceFamily); 

				String	displayName = preferenceItem.getDisplayName();
				// Each optional field is omitted, not written as null, when it is empty, so an
				// item may end up as an empty object.
				if( !SSAModelUtil.isNullOrEmpty(displayName))
				{
					jgen.writeStringField("displayName", displayName);
				}

				String	description = preferenceItem.getDescription();
				if( !SSAModelUtil.isNullOrEmpty(description))
				{
					jgen.writeStringField("description", description);
				}

				String	itemCanonicalLink = preferenceItem.getCanonicalLink(); 
				if( !SSAModelUtil.isNullOrEmpty(itemCanonicalLink))
				{
					jgen.writeStringField("canonicalLink", itemCanonicalLink); 
				}

				jgen.writeEndObject();
			}
		}

		// The catalog link is written without the emptiness check the item fields get, and it
		// comes after all the family keys.
		String canonicalLink = servicePreferencesCatalog.getCanonicalLink();
		jgen.writeStringField("canonicalLink", canonicalLink); 

		jgen.writeEndObject();
	}
}
