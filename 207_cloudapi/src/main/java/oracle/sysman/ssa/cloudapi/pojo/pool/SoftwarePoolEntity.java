/*
 * Describes one software pool with its zone and optional sub-collections: filters, constraints,
 * members and properties. Each of these is paired with its own canonical link string. Callers fill
 * the parts through setters, and the number-of getters derive counts from those collections,
 * reporting 0 when one is null. SoftwarePoolSerializer writes the object.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolGetDetailsEnum;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolSerializer;

/**
 * The property order names only some members; the filters, members and properties groups and their
 * links are not listed in it.
 */
@JsonFilter(value = "softwarepoolentityfilter")
@JsonPropertyOrder({ "name", 
	"description", 
	"type", 
	"id", 
	"zoneName", 
	"createdOn", 
	"createdBy",
	"modifiedOn", 
	"modifiedBy", 
	"owner", 
	"etag", 
	"lastModified", 	
	"canonicalLink",
	"selfLink",
	"constraints",
	"numberOfConstraints",
	"constraintsCanonicalLink" })
@JsonSerialize(using = SoftwarePoolSerializer.class)
@XmlRootElement(name = "softwarePoolEntity")
public class SoftwarePoolEntity extends SSARestApiResourceEntity{

	private String zoneName;
	
	private String filtersCanonicalLink;
	// filters and members start null, while constraints and properties start as empty maps. Either
	// way, their count getters return 0 until they are filled.
	private Map<String, String> filters;	 
	private String constraintsCanonicalLink;
	private Map<String, String> constraints = new HashMap<String, String>();
	private String membersCanonicalLink;
	private List<String> members;
	private String propertiesCanonicalLink;
	private Map<String, String> properties = new HashMap<String, String>();
	private String softwarePoolCanonicalLink; 
	
	// Stays null unless a caller sets it.
	private SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod detailsMethod = null;

	// No-arg constructor for JAXB; it leaves the base fields and zoneName unset.
	private SoftwarePoolEntity() {
		super();
	}

	public SoftwarePoolEntity(String name, String description,
			String type, String id, String zoneName) {
		super(name, description, type, id);
		this.zoneName = zoneName;
	}
	
	// Each count is read from the current collection on every call, so it follows later setter
	// calls. A setter that passes null makes the count 0.
	public long getNumberOfFilters() {
		return (filters != null ? filters.size() : 0);
	}
	
	// numberOfConstraints is the only count named in the property order list.
	public long getNumberOfConstraints() {
		return  (constraints != null ? constraints.size() : 0);
	}
	
	public long getNumberOfMembers() {
		return (members != null ? members.size() : 0);
	}
	
	public long getNumberOfProperties() {
		return (properties != null ? properties.size() : 0);
	}
	
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getZoneName() {
		return zoneName;
	}
	
	public void setSoftwarePoolCanonicalLink(String softwarePoolCanonicalLink) {
		this.softwarePoolCanonicalLink = softwarePoolCanonicalLink;
	}

	public String getSoftwarePoolCanonicalLink() {
		return softwarePoolCanonicalLink;
	}
	
	
	public void setDetailsMethod(SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod detailsMethod) {
		this.detailsMethod = detailsMethod;
	}

	public SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod getDetailsMethod() {
		return detailsMethod;
	}

	
	   public void setFiltersCanonicalLink(String filterCanonicalLink) 
	   {
	      this.filtersCanonicalLink = filterCanonicalLink;
	   }

	   public String getFiltersCanonicalLink() 
	   {
	      return filtersCanonicalLink;
	   }
	   
	   public void setFilters(Map<String, String> filters) 
	   {
	      this.filters = filters;
	   }

	  
	public Map<String, String> getFilters() 
	{
	   return filters;
	}

	public void setConstraintsCanonicalLink(String constraintsCanonicalLink) {
		this.constraintsCanonicalLink = constraintsCanonicalLink;
	}

	public String getConstraintsCanonicalLink() {
		return constraintsCanonicalLink;
	}

	// Replaces the initial empty map with the caller's reference, which may be null.
	public void setConstraints(Map<String, String> constraints) {
		this.constraints = constraints;
	}

	public Map<String, String> getConstraints() {
		return constraints;
	}

	public void setMembersCanonicalLink(String membersCanonicalLink) {
		this.membersCanonicalLink = membersCanonicalLink;
	}

	public String getMembersCanonicalLink() {
		return membersCanonicalLink;
	}
	
	public void setMembers(List<String> members) {
		this.members = members;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setPropertiesCanonicalLink(String propertiesCanonicalLink) {
		this.propertiesCanonicalLink = propertiesCanonicalLink;
	}

	public String getPropertiesCanonicalLink() {
		return propertiesCanonicalLink;
	}

	// As with constraints, the given map is stored by reference and replaces the initial empty
	// one.
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

}
