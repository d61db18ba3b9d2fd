/*
 * Holds one PaaS zone for a REST response. Name, description, type and id are kept by the
 * superclass; this class adds a credential and lists of roles, constraints, software pool items
 * and members, each paired with a canonical link. JSON output comes from PaasZoneSerializer, named
 * in @JsonSerialize, rather than from default bean serialization. The detailsMethod value travels
 * with the entity for that serialization step. The count getters report list sizes and treat a
 * null list as zero.
 */
package oracle.sysman.ssa.cloudapi.pojo.zone;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneSerializer;

/**
 * This class defines Paas Zone REST resource representation. Used for serialization of the
 * resource obtained as HTTP response entity.
 * 
 *
 */

@JsonFilter("paaszoneentityfilter")
@JsonPropertyOrder(value = {"name", "description", "type", "id", "credential", "createdOn", "createdBy", "modifiedOn",
		"modifiedBy", "owner", "etag", "lastModified", "canonicalLink", "selfLink", "members", "roles", "constraints", "softwarePools"})
@XmlRootElement(name = "paasZoneEntity")
@XmlType(propOrder ={ })
@JsonSerialize(using=PaasZoneSerializer.class)
public class PaasZoneEntity extends SSARestApiResourceEntity {
	
	/**
	 * Variables to store the attributes of the zone that are necessary
	 */
	private String credential;

	// Roles, constraints and pool items start as empty lists, so their count getters return 0 and
	// callers can add to them without a null check until a setter replaces the list.
	private String rolesCanonicalLink;
	private List<String> roles = new ArrayList<String>();
	
	private List<Constraint> constraints = new ArrayList<Constraint>();
	private String constraintsCanonicalLink;
	
	private List<SSARestApiResourceEntity> poolsItems = new ArrayList<SSARestApiResourceEntity>();
	private String poolsCanonicalLink;
	
	// Unlike the lists above, members starts as null until setMembers is called;
	// getNumberOfMembers handles that by returning 0.
	private List<String> members;
	private String memberType;
	private String membersCanonicalLink;

	// Kept apart from the canonical link held by the superclass, so the two can be set
	// independently.
	private String paasZoneCanonicalLink;
	
	//to indicate which API would a paasZoneDetails Request use for its response
	private PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod detailsMethod= null;

	/**
	 * This method is used only for serialization and is not meant for usage, instead please use various other
	 * parameterized constructor
	 */
	@SuppressWarnings("unused")
	private PaasZoneEntity() {
		super();
	}

	// The four base attributes are passed to the superclass in the same order PaasZoneCollection
	// uses (name, description, type, guid), and the credential is then stored through its setter.
	public PaasZoneEntity(String name, String description, String type,
			String guid, String credential) {
		super(name, description, type, guid);
		this.setCredential(credential);
	}

	/**
	 * Getter & Setter methods of fields corresponding to attributes of Paas
	 * Zone
	 */
	@XmlElement(name = "credential", namespace="", required = true)
	public void setCredential(String credential) {
		this.credential = credential;
	}

	public String getCredential() {
		return credential;
	}

	public void setPaasZoneCanonicalLink(String paasZoneCanonicalLink) {
		this.paasZoneCanonicalLink = paasZoneCanonicalLink;
	}

	public String getPaasZoneCanonicalLink() {
		return paasZoneCanonicalLink;
	}

	/**
	 * setter and getter for the specific details method this request entity holds
	 * @param method
	 */
	public void setDetailsMethod(PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod method){
		this.detailsMethod = method;
	}

	public PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod getDetailsMethod(){
		return this.detailsMethod;
	}
	
	public void setRolesCanonicalLink(String rolesCanonicalLink) {
		this.rolesCanonicalLink = rolesCanonicalLink;
	}
	
	public String getRolesCanonicalLink() {
		return rolesCanonicalLink;
	}

	// The list passed in is stored as is, not copied, so later changes to it show up in this
	// entity; passing null makes getNumberOfUserRoles report 0.
	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	public List<String> getRoles() {
		return roles;
	}
	
	public void setConstraints(List<Constraint> constraints) {
		this.constraints = constraints;
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

	public void setConstraintsCanonicalLink(String constraintsCanonicalLink) {
		this.constraintsCanonicalLink = constraintsCanonicalLink;
	}

	public String getConstraintsCanonicalLink() {
		return constraintsCanonicalLink;
	}

	// Same reference semantics as setRoles: the caller's list is kept, and null makes
	// getNumberOfSoftwarePools return 0.
	public void setPoolsItems(List<SSARestApiResourceEntity> poolsItems) {
		this.poolsItems = poolsItems;
	}
	
	public List<SSARestApiResourceEntity> getPoolsItems() {
		return poolsItems;
	}
	
	public void setPoolsCanonicalLink(String poolsCanonicalLink) {
		this.poolsCanonicalLink = poolsCanonicalLink;
	}
	
	public String getPoolsCanonicalLink() {
		return poolsCanonicalLink;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMembersCanonicalLink(String membersCanonicalLink) {
		this.membersCanonicalLink = membersCanonicalLink;
	}

	public String getMembersCanonicalLink() {
		return membersCanonicalLink;
	}

	// The int size is widened to long; a null list counts as 0 rather than throwing, e.g. members
	// never set gives 0.
	public long getNumberOfMembers() {
		return (this.members != null)? this.members.size() : 0;
	}

	public long getNumberOfConstraints() {
		return (this.constraints != null)? this.constraints.size() : 0;
	}

	public long getNumberOfUserRoles() {
		return (this.roles != null)? this.roles.size() : 0;
	}

	public long getNumberOfSoftwarePools() {
		return (this.poolsItems != null)? this.poolsItems.size() : 0;
	}
}
