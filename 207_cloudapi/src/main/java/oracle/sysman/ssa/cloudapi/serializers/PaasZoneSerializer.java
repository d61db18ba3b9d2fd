/*
 * Writes one PaaS zone entity as a JSON object whose shape depends on the entity's detail mode.
 * serialize stores the entity and generator in instance fields, opens the object, and calls the
 * six write methods in a fixed order. Each write method checks the mode and writes a short
 * summary, a full item list, or nothing. The GET_DETAILS modes produce the zone's own fields, one
 * section per collection and the audit fields. The collection named by the mode is listed in full
 * (every collection for ALL_EXPANDED, none for NONE_EXPANDED), and the rest appear as counts. The
 * GET_ASSOC modes produce only the one listed collection plus the zone's canonical link.
 * Constraints and pools appear only for zones whose member type is "host".
 */
package oracle.sysman.ssa.cloudapi.serializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.sdkImpl.cloud.model.util.SSAModelUtil;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneEntity;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod;

public class PaasZoneSerializer extends JsonSerializer<PaasZoneEntity>
{

	/**
	 * Per-call state that serialize sets and every write method reads. The write methods must only
	 * run after serialize has set these fields, and one instance must not serialize two entities
	 * at once.
	 */
	private PaasZoneEntity  paasZoneEntity;
	private JsonGenerator   jgen;
	private SerializerProvider provider;

	/**
	 * Synchronized because the entity and generator live in shared instance fields. Without it,
	 * two threads using one serializer instance could write one entity's fields into the other's
	 * output.
	 */
	@Override
	public synchronized void serialize(PaasZoneEntity paasZoneEntity, JsonGenerator jgen,
			SerializerProvider provider) throws IOException,
			JsonProcessingException
	{		
		this.paasZoneEntity = paasZoneEntity;
		this.jgen = jgen;
		this.provider = provider; 

		jgen.writeStartObject();   


		// All six calls use the same mode. For example, GET_ASSOC_ROLES skips details, members,
		// constraints and pools, and yields
		// {"roles":{"canonicalLink":...,"items":[...]},"paaszonecanonicalLink":...}.
		writePaasZoneDetails(paasZoneEntity.getDetailsMethod());
		writePaasZoneMembers(paasZoneEntity.getDetailsMethod());

		// Constraints and pools are written only for host zones, so any other member type omits
		// both sections whatever the mode.
		if ("host".equals(paasZoneEntity.getMemberType()))
		{
			writePaasZoneConstraints(paasZoneEntity.getDetailsMethod());
		}

		writePaasZoneRoles(paasZoneEntity.getDetailsMethod());
		
		if ("host".equals(paasZoneEntity.getMemberType()))
		{
			writePaasZonePools(paasZoneEntity.getDetailsMethod());
		}
		// Runs last, so the audit fields or the zone link close the object after every section.
		writePaasZoneOPCAttrs(paasZoneEntity.getDetailsMethod());
		
		jgen.writeEndObject();
	}

	public void writePaasZoneDetails(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{

		// True for every GET_DETAILS mode and false for every GET_ASSOC mode, so association
		// responses carry no name, type or id.
		if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED) || (uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED))
		{
			jgen.writeStringField("name", paasZoneEntity.getName());
			jgen.writeStringField("description", paasZoneEntity.getDescription());			
			jgen.writeStringField("type",paasZoneEntity.getType());
			jgen.writeStringField("id", paasZoneEntity.getId());
			// The credential is written only for host zones, in line with the host-only
			// constraints and pools sections.
			if ("host".equals(paasZoneEntity.getMemberType())) {
				jgen.writeStringField("credential", paasZoneEntity.getCredential());
			}
		} 
	}

	public void writePaasZoneMembers(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		// Summary form: every GET_DETAILS mode except MEMBERS_EXPANDED and ALL_EXPANDED writes the
		// member count instead of the member names.
		if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED))
		{

			jgen.writeObjectFieldStart("members");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getMembersCanonicalLink());
			jgen.writeStringField("memberType",paasZoneEntity.getMemberType());
			// The key for the count depends on the member type: "host" gives numberOfHostMembers
			// and "oracle_vm_zone" gives numberOfOvmZoneMembers.
			String memberAttrTag = null;
			if("host".equals(paasZoneEntity.getMemberType()))
			{
				memberAttrTag = "numberOfHostMembers";
			} 
			else if("oracle_vm_zone".equals(paasZoneEntity.getMemberType()))
			{
				memberAttrTag = "numberOfOvmZoneMembers";
			}		

			// The count is written as a JSON string rather than a number, so 5 members becomes
			// "5".
			jgen.writeStringField(memberAttrTag,new Long(paasZoneEntity.getNumberOfMembers()).toString());			
			jgen.writeEndObject();
		}
		else if((uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_ASSOC_MEMBERS))
		{
			jgen.writeObjectFieldStart("members");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getMembersCanonicalLink());
			jgen.writeStringField("memberType",paasZoneEntity.getMemberType());
			jgen.writeArrayFieldStart("items");
			List<String>members = paasZoneEntity.getMembers();
			// A null or empty list still yields an empty items array, so this branch always emits
			// the items key.
			if(!SSAModelUtil.isNullOrEmpty(members))
			{
				for(String member:members)
				{
					jgen.writeString(member);
				}
			}			
			jgen.writeEndArray();
			jgen.writeEndObject();
		}			
	}
	public void writePaasZoneConstraints(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{	
		// Summary form gives only the constraint count as a string. This method is reached only
		// for host zones.
		if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED))
		{
			jgen.writeObjectFieldStart("constraints");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getConstraintsCanonicalLink());
			jgen.writeStringField("numberOfConstraints",new Long(paasZoneEntity.getNumberOfConstraints()).toString()); 
			jgen.writeEndObject();
		}
		else if((uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_ASSOC_CONSTRAINTS))
		{
			jgen.writeObjectFieldStart("constraints");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getConstraintsCanonicalLink());

			jgen.writeArrayFieldStart("items");
			// Each constraint becomes {"name":...,"value":...}, with the value rendered through
			// toString, so non-string values appear as their text.
			for(Constraint constraint:paasZoneEntity.getConstraints())
			{
				jgen.writeStartObject();
				jgen.writeStringField("name",constraint.getName());
				jgen.writeStringField("value",constraint.getValue().toString());
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	public void writePaasZoneRoles(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		// Summary form reports numberOfUserRoles. The expanded branch below lists role names and,
		// like members, tolerates a null or empty list.
		if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED))
		{
			jgen.writeObjectFieldStart("roles");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getRolesCanonicalLink());
			jgen.writeStringField("numberOfUserRoles",new Long(paasZoneEntity.getNumberOfUserRoles()).toString());
			jgen.writeEndObject();
		}
		else if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_ASSOC_ROLES))
		{
			jgen.writeObjectFieldStart("roles");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getRolesCanonicalLink());
			jgen.writeArrayFieldStart("items");
			List<String> roles = paasZoneEntity.getRoles();
			if(!SSAModelUtil.isNullOrEmpty(roles))
			{
				for(String role:roles)
				{
					jgen.writeString(role);
				}
			}			
			jgen.writeEndArray();
			jgen.writeEndObject();
		}
	}

	public void writePaasZonePools(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		// Summary form reports numberOfSoftwarePools as a string.
		if ((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED))
		{
			jgen.writeObjectFieldStart("pools");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getPoolsCanonicalLink());
			jgen.writeStringField("numberOfSoftwarePools",new Long(paasZoneEntity.getNumberOfSoftwarePools()).toString());
			jgen.writeEndObject();	
		}
		else if((uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)|| (uri == PaasZoneGetDetailsMethod.GET_ASSOC_POOLS) )
		{
			jgen.writeObjectFieldStart("pools");
			jgen.writeStringField("canonicalLink",paasZoneEntity.getPoolsCanonicalLink());
			jgen.writeArrayFieldStart("items");
			// Each pool is written as a small object of name, id and type rather than as a plain
			// string.
			List<SSARestApiResourceEntity> list = paasZoneEntity.getPoolsItems();
			for(SSARestApiResourceEntity entity:list)
			{
				jgen.writeStartObject();
				jgen.writeStringField("name",entity.getName());
				jgen.writeStringField("id", entity.getId());
				jgen.writeStringField("type", entity.getType());
				jgen.writeEndObject();
			}
			jgen.writeEndArray();
			jgen.writeEndObject();
		}

	}	

	public void writePaasZoneOPCAttrs(PaasZoneGetDetailsMethod uri)
			throws IOException, JsonProcessingException
	{
		// Every GET_DETAILS mode gets the full audit and link fields. Every GET_ASSOC mode falls
		// to the else branch and gets only the zone's link, under a different key.
		if((uri == PaasZoneGetDetailsMethod.GET_DETAILS_NONE_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ALL_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_CONSTRAINTS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_MEMBERS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_POOLS_EXPANDED)||(uri == PaasZoneGetDetailsMethod.GET_DETAILS_ROLES_EXPANDED))
		{
			jgen.writeStringField("createdOn", paasZoneEntity.getCreatedOn());
			jgen.writeStringField("createdBy", paasZoneEntity.getCreatedBy());
			jgen.writeStringField("modifiedOn", paasZoneEntity.getModifiedOn());
			jgen.writeStringField("modifiedBy", paasZoneEntity.getModifiedBy());
			jgen.writeStringField("owner", paasZoneEntity.getOwner());
			jgen.writeStringField("etag", paasZoneEntity.getEtag());
			jgen.writeStringField("lastModified",paasZoneEntity.getLastModified());
			jgen.writeStringField("canonicalLink", paasZoneEntity.getPaasZoneCanonicalLink());
			jgen.writeStringField("selfLink", paasZoneEntity.getSelfLink());
		}
		else
		{
			// Named paaszonecanonicalLink so that an association response, which holds only one
			// collection section, still points back to its zone.
			jgen.writeStringField("paaszonecanonicalLink", paasZoneEntity.getPaasZoneCanonicalLink());
		}
	}

}
