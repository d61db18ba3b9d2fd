/*
 * Lightweight pool entry used as an item of SoftwarePoolCollection, adding a zone name to the base
 * name, description, type and id.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;

/**
 * The property order leaves out description, so this list does not fix its position.
 */
@JsonFilter(value = "poolresourceentityfilter")
@JsonPropertyOrder({ "name", 
	"type", 
	"id",
	"zoneName",
	"canonicalLink" })
@XmlRootElement(name = "softwarePoolResourceEntity")
public class SoftwarePoolResourceEntity extends SSARestApiResourceEntity{
	
	private String zoneName;
		
	// No-arg constructor for JAXB, leaving every field unset.
	private SoftwarePoolResourceEntity() {
		super();
	}
	
	public SoftwarePoolResourceEntity(String name, String description,
			String type, String id, String zoneName) {
		
		super(name, description, type, id);
		this.zoneName = zoneName;
	}
	
	public void setZoneName(String zoneName){
		this.zoneName = zoneName;
	}
	
	public String getZoneName(){
		return zoneName;
	}
}
