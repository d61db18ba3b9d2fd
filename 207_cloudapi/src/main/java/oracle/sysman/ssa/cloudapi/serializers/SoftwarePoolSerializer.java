/*
 * Serializes a software pool entity into one JSON object whose shape is set by the entity's
 * details method. serialize stores the entity and generator in fields and opens the object. It
 * then calls six writers in a fixed order: identity fields, members, constraints, filters,
 * properties, then audit and link attributes. Each writer reads the shared fields and, depending
 * on the details method, writes nothing, a summary (canonical link plus count) or an expanded
 * items array. The writers rely on serialize having set those fields first, and serialize is
 * synchronized so concurrent calls on one instance do not overwrite each other's fields mid-write.
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolEntity;

/**
 * Custom serializer for SoftwarePoolEntity; the entity's details method decides
 * which sections are written expanded and which only as summaries.
 */
public class SoftwarePoolSerializer extends JsonSerializer<SoftwarePoolEntity>
{
	/**
	 * State of the serialize call in progress; these stay null until the first call and keep the
	 * last call's values afterwards.
	 */
	private SoftwarePoolEntity softwarePoolEntity = null;
	private JsonGenerator jgen = null;
	private SerializerProvider provider = null;


	@Override
	public synchronized void serialize(SoftwarePoolEntity spObj, JsonGenerator jgen, SerializerProvider provider)
			throws IOException, JsonProcessingException
	{
		this.softwarePoolEntity = spObj;
		this.jgen = jgen;
		this.provider = provider;

		// Every writer below adds fields to this one open object, so they must run between this
		// call and writeEndObject.
		jgen.writeStartObject();

		writeSoftwarePoolDetails(softwarePoolEntity.getDetailsMethod());

		// Sections are written in this order, so JSON field order is identity, members,
		// constraints, filters, properties, then audit attributes; for example
		// GET_DETAILS_MEMBERS_EXPANDED gives identity fields, an expanded members array, three
		// summaries and the audit fields.
		writeSoftwarePoolMembers(softwarePoolEntity.getDetailsMethod());
		writeSoftwarePoolConstraints(softwarePoolEntity.getDetailsMethod());
		writeSoftwarePoolFilters(softwarePoolEntity.getDetailsMethod());
		writeSoftwarePoolProperties(softwarePoolEntity.getDetailsMethod());

		writeSoftwarePoolOPCAttrs(softwarePoolEntity.getDetailsMethod());
		jgen.writeEndObject();
	}

	/**
	 * Writes name, description, type, id and zoneName at the top level for any of the six
	 * GET_DETAILS values; any other value, such as GET_ASSOC_MEMBERS or null, writes none of them.
	 */
	public void writeSoftwarePoolDetails(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED)
		{
			jgen.writeStringField("name", softwarePoolEntity.getName());
			jgen.writeStringField("description", softwarePoolEntity.getDescription());
			jgen.writeStringField("type", softwarePoolEntity.getType());
			jgen.writeStringField("id", softwarePoolEntity.getId());
			jgen.writeStringField("zoneName", softwarePoolEntity.getZoneName());
		}
	}


	/**
	 * Members get a summary when another section is the one expanded (or none is), and a full
	 * items array for MEMBERS_EXPANDED, ALL_EXPANDED and GET_ASSOC_MEMBERS; any other value, e.g.
	 * GET_ASSOC_FILTERS, omits the members section entirely.
	 */
	public void writeSoftwarePoolMembers(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED)
		{
			jgen.writeObjectFieldStart("members");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getMembersCanonicalLink());
			// The count is the member list's size written as text, so three members give
			// "numberOfPoolMembers": "3" rather than a JSON number.
			jgen.writeStringField("numberOfPoolMembers", new Long(softwarePoolEntity.getMembers().size()).toString());
			jgen.writeEndObject();
		}
		else if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_ASSOC_MEMBERS)
		{

			jgen.writeObjectFieldStart("members");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getMembersCanonicalLink());
			jgen.writeArrayFieldStart("items");

			List<String> members = softwarePoolEntity.getMembers();

			// A null or empty list still yields "items": [] because the array is opened and closed
			// outside this check.
			if (!SSAModelUtil.isNullOrEmpty(members))
			{
				for (String str : members)
				{
					jgen.writeString(str);
				}
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	/**
	 * Constraints follow the same summary-or-expanded split, with CONSTRAINTS_EXPANDED,
	 * ALL_EXPANDED and GET_ASSOC_CONSTRAINTS selecting the expanded form and other association
	 * values omitting the section.
	 */
	public void writeSoftwarePoolConstraints(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED)
		{

			jgen.writeObjectFieldStart("constraints");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getConstraintsCanonicalLink());
			// This count comes from the entity's own constraint count, not from the size of the
			// constraints map.
			jgen.writeStringField("numberOfConstraints", new Long(softwarePoolEntity.getNumberOfConstraints()).toString());
			jgen.writeEndObject();
		}
		else if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_ASSOC_CONSTRAINTS)
		{
			jgen.writeObjectFieldStart("constraints");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getConstraintsCanonicalLink());
			jgen.writeArrayFieldStart("items");

			// Each map entry becomes an object such as {"name": key, "value": value}, in the map's
			// iteration order.
			for (Map.Entry<String, String> entry : softwarePoolEntity.getConstraints().entrySet())
			{
				jgen.writeStartObject();
				jgen.writeStringField("name", entry.getKey());
				jgen.writeStringField("value", entry.getValue());
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	/**
	 * Filters use the same split: FILTERS_EXPANDED, ALL_EXPANDED and GET_ASSOC_FILTERS expand, the
	 * other four details values summarize, and anything else writes no filters section.
	 */
	public void writeSoftwarePoolFilters(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)
		{
			jgen.writeObjectFieldStart("filters");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getFiltersCanonicalLink());
			jgen.writeStringField("numberOfFilters", new Long(softwarePoolEntity.getNumberOfFilters()).toString());
			jgen.writeEndObject();
		}
		else if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_ASSOC_FILTERS)
		{
			jgen.writeObjectFieldStart("filters");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getFiltersCanonicalLink());
			jgen.writeArrayFieldStart("items");

			// Each filter entry is written as a name/value object, in the order the map iterates.
			for (Map.Entry<String, String> entry : softwarePoolEntity.getFilters().entrySet())
			{
				jgen.writeStartObject();
				jgen.writeStringField("name", entry.getKey());
				jgen.writeStringField("value", entry.getValue());
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	/**
	 * Properties expand for PROPERTIES_EXPANDED, ALL_EXPANDED and GET_ASSOC_PROPERTIES, get a
	 * summary for the other details values, and are left out otherwise.
	 */
	public void writeSoftwarePoolProperties(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)
		{
			jgen.writeObjectFieldStart("properties");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getPropertiesCanonicalLink());
			jgen.writeStringField("numberOfPropertiess", new Long(softwarePoolEntity.getNumberOfProperties()).toString());
			jgen.writeEndObject();
		}
		else if (uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_ASSOC_PROPERTIES)
		{
			jgen.writeObjectFieldStart("properties");
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getPropertiesCanonicalLink());
			jgen.writeArrayFieldStart("items");
			// A null or empty properties map still produces an empty items array, since only the
			// loop is guarded.
			if (softwarePoolEntity.getProperties() != null && !softwarePoolEntity.getProperties().isEmpty())
			{
				for (Map.Entry<String, String> entry : softwarePoolEntity.getProperties().entrySet())
				{
					jgen.writeStartObject();
					jgen.writeStringField("name", entry.getKey());
					jgen.writeStringField("value", entry.getValue());
					jgen.writeEndObject();

				}
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	/**
	 * For the six GET_DETAILS values this writes audit fields, etag, lastModified and both links
	 * at the top level. For every other value, null included, it writes just the pool link under a
	 * separate key, so an association response such as GET_ASSOC_FILTERS holds only its section
	 * plus that link.
	 */
	public void writeSoftwarePoolOPCAttrs(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		if(uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_NONE_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_ALL_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_PROPERTIES_EXPANDED ||
				uri == SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod.GET_DETAILS_FILTERS_EXPANDED)
		{
			jgen.writeStringField("createdOn", softwarePoolEntity.getCreatedOn());
			jgen.writeStringField("createdBy", softwarePoolEntity.getCreatedBy());
			jgen.writeStringField("modifiedOn", softwarePoolEntity.getModifiedOn());
			jgen.writeStringField("modifiedBy", softwarePoolEntity.getModifiedBy());
			jgen.writeStringField("owner", softwarePoolEntity.getOwner());
			jgen.writeStringField("etag", softwarePoolEntity.getEtag());
			jgen.writeStringField("lastModified", softwarePoolEntity.getLastModified());
			// In detail responses the pool's own link goes under "canonicalLink", a key the
			// sections above also use inside their nested objects.
			jgen.writeStringField("canonicalLink", softwarePoolEntity.getSoftwarePoolCanonicalLink());
			jgen.writeStringField("selfLink", softwarePoolEntity.getSelfLink());
		}
		else
		{
			// Reached for any non-detail value, including null, so association responses carry no
			// identity or audit fields, only this link back to the pool.
			jgen.writeStringField("softwarepoolcanonicalLink", softwarePoolEntity.getSoftwarePoolCanonicalLink());
		}
	}

}
