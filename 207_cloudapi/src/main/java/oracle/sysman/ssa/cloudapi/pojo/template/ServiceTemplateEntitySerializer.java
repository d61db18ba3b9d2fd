/*
 * Writes a service template as a single JSON object in a fixed field order: name, family and type,
 * description, id, pools, roles, executable metadata, audit fields, entity tag and links.
 * serialize reads the entity's getters directly and hands each configuration to
 * writeConfiguration. writeConfiguration recurses into subconfigurations and receives the entity's
 * get flag at every level. Every start of an object or array is paired with its end, so a new
 * field must sit between the right pair.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

/**
 * Writes a ServiceTemplateEntity as JSON. When the entity's get flag is set,
 * configuration descriptions and the required and secret flags are left out.
 */
class ServiceTemplateEntitySerializer extends JsonSerializer<ServiceTemplateEntity> 
{

	public ServiceTemplateEntitySerializer()
	{
		
	}
	
	@Override
	public void serialize(ServiceTemplateEntity ste, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException 
	{		
		jgen.writeStartObject();
		
		// writeStringField with a null value writes JSON null. Name, description, id and the audit
		// and link fields therefore always appear, while serviceFamily and serviceType are left
		// out when null.
		jgen.writeStringField("name",ste.getName());
		
		// Write serviceFamily field
		if(ste.getServiceFamily()!=null)
		{
			jgen.writeStringField("serviceFamily",ste.getServiceFamily());
		}
		
		// Write serviceType field
		if(ste.getServiceType()!=null)
		{
			jgen.writeStringField("serviceType",ste.getServiceType());
		}
		
		// Write type property
		jgen.writeStringField("type",ste.getType());
		
		
		jgen.writeStringField("description",ste.getDescription());
		
		jgen.writeStringField("id",ste.getId());
		
		// Write pools JSON object in array field "pools"
		if(ste.getPools()!= null && !ste.getPools().isEmpty())
		{
			// A null or empty pool list emits no pools field at all, rather than an empty array;
			// roles below follow the same rule.
			jgen.writeArrayFieldStart("pools");
			for(Pool p : ste.getPools())
			{
				jgen.writeStartObject();
				jgen.writeStringField("name", p.getName());
				jgen.writeStringField("id", p.getId());
				jgen.writeStringField("type", p.getType());
				
				// The nested zone object is written only when the pool has a zone.
				if(p.getZone()!=null)
				{
					jgen.writeObjectFieldStart("zone");
					jgen.writeStringField("id", p.getZone().getId());
					jgen.writeStringField("name", p.getZone().getName());
					jgen.writeEndObject();
				}
				
				jgen.writeEndObject();
			}	
			jgen.writeEndArray();
		}
		
		
		// Write roles JSON object in array field "roles"
		if(ste.getRoles()!=null && !ste.getRoles().isEmpty())
		{
			jgen.writeArrayFieldStart("roles");
			for(Role r : ste.getRoles())
			{
				jgen.writeStartObject();
				jgen.writeStringField("name", r.getName());
				jgen.writeStringField("description", r.getDescription());
				jgen.writeEndObject();
			}	
			jgen.writeEndArray();	
		}
		
		
		// Only the meta's type and configurations are written; its name, family, service type and
		// payloads are not.
		if(ste.getServiceExecutableMeta()!=null)
		{
			jgen.writeObjectFieldStart("serviceExecutableMeta");
			jgen.writeStringField("type",ste.getServiceExecutableMeta().getType());
			
			
			List<TemplateConfigParam> configurations = ste.getServiceExecutableMeta().getConfigurations();

			if(configurations!=null && !configurations.isEmpty())
			{
				jgen.writeArrayFieldStart("configurations");
				for(TemplateConfigParam c : configurations)
				{
					// Null entries are skipped inside writeConfiguration, so they leave no element
					// in the array.
					writeConfiguration(jgen, ste.isGet(), c);
				}
				
				
				jgen.writeEndArray();
			}
			
			jgen.writeEndObject();
		}
		
		jgen.writeStringField("createdOn", ste.getCreatedOn());
		jgen.writeStringField("createdBy", ste.getCreatedBy());
		jgen.writeStringField("modifiedOn", ste.getModifiedOn());
		jgen.writeStringField("modifiedBy", ste.getModifiedBy());
		jgen.writeStringField("owner", ste.getOwner());
		
		jgen.writeStringField("etag", ste.getEtag());
		jgen.writeStringField("lastModified", ste.getLastModified());
		
		jgen.writeStringField("canonicalLink",ste.getCanonicalLink());
		jgen.writeStringField("selfLink", ste.getSelfLink());
		
		jgen.writeEndObject();

				
	}

	/**
	 * Example: with get true, a configuration with id a, name n and a null value writes
	 * {"id":"a","name":"n"}, plus any values and subconfigurations. With get false it also writes
	 * required and secret, and description when set.
	 */
	private void writeConfiguration(JsonGenerator jgen, boolean get, TemplateConfigParam c)
			throws JsonGenerationException, IOException {
		if(c!=null)
		{
			jgen.writeStartObject();
			
			jgen.writeStringField("id", c.getId());
			jgen.writeStringField("name", c.getName());
			
			if(c.getValue()!=null)
			{
				jgen.writeStringField("value", c.getValue());
			}
			
			// Description, required and secret are only written when the get flag is off
			if(!get)
			{
				if(c.getDescription()!=null)
				{
					jgen.writeStringField("description", c.getDescription());
				}
				jgen.writeBooleanField("required", c.isRequired());
				jgen.writeBooleanField("secret", c.isSecret());

			}
			
			
			// Only null is checked, so an empty values list writes an empty array.
			// Subconfigurations, by contrast, are left out when empty.
			if(c.getValues()!=null)
			{
				jgen.writeArrayFieldStart("values");
				for(String val : c.getValues())
				{
					jgen.writeString(val);
				}
				jgen.writeEndArray();
			}
			
			if(c.getSubconfigurations()!=null && !c.getSubconfigurations().isEmpty())
			{
				jgen.writeArrayFieldStart("subconfigurations");
				for(final TemplateConfigParam cs : c.getSubconfigurations())
				{
					// Passes the same generator and flag down, so recursion depth equals the
					// nesting depth of subconfigurations.
					writeConfiguration(jgen, get, cs);
				}
				jgen.writeEndArray();
			}
			
			jgen.writeEndObject();
		}
	}
}
