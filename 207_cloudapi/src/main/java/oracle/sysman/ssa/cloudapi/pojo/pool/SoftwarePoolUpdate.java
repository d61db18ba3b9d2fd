/*
 * Request body for updating a software pool, bound by JAXB through the annotated setters. It
 * carries the pool's name, id, target type and description, lists of member names to add or
 * remove, and constraint and property maps converted by SSAMapStrStrAdapter. The class itself only
 * stores these values.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAMapStrStrAdapter;

@XmlRootElement(name = "softwarePoolUpdate")
@XmlType(propOrder = { "name", "id",  "targetType",  "description", "membersToAdd", "membersToRemove", "constraints", "properties" })
public class SoftwarePoolUpdate {

	private String m_name;
	private String m_id;	
	private String m_description;
	private String m_targetType;
	private List<String>  m_membersToAdd;
	private List<String>  m_membersToRemove;
	// Both maps start empty, so a request without these elements leaves an empty map rather than
	// null. The member lists stay null when their elements are absent.
	private Map<String, String> m_constraints = new HashMap<String, String>();
	private Map<String, String> m_properties = new HashMap<String, String>();
	
	// required = true describes the element in a generated schema; the setter itself still accepts
	// null.
	@XmlElement(name = "name", namespace = "", required = true)
	public void setName(String name) {
		m_name = name;
	}
	
	public String getName() {
		return m_name;
	}
	
	@XmlElement(name = "poolid", namespace = "", required = true)
	public void setId(String id) {
		m_id = id;
	}
	
	public String getId() {
		return m_id;
	}
	
	@XmlElement(name = "description", namespace = "", required = true)
	public void setDescription(String description) {
		m_description= description;
	}
	
	public String getDescription() {
		return m_description;
	}

	@XmlElement(name = "poolTargetType", namespace = "", required = true)
	public void setTargetType(String targetType) {
		m_targetType = targetType;
	}
	
	public String getTargetType() {
		return m_targetType;
	}

	@XmlElement(name = "membersToAdd", namespace = "", required = true)
	public void setMembersToAdd(List<String> membersToAdd) {
		m_membersToAdd= membersToAdd;
	}
	
	public List<String> getMembersToAdd() {
		return m_membersToAdd;
	}
	
	@XmlElement(name = "membersToRemove", namespace = "", required = true)
	public void setMembersToRemove(List<String> membersToRemove) {
		m_membersToRemove= membersToRemove;
	}
	
	public List<String> getMembersToRemove() {
		return m_membersToRemove;
	}

	// SSAMapStrStrAdapter converts between the XML form and the map, and the setter stores the
	// result by reference.
	@XmlJavaTypeAdapter(SSAMapStrStrAdapter.class)
	public void setConstraints(Map<String, String> constraints) {
		m_constraints = constraints;
	}
	
	public Map<String, String> getConstraints() {
		return m_constraints;
	}

	@XmlJavaTypeAdapter(SSAMapStrStrAdapter.class)
	public void setProperties(Map<String, String> properties) {
		m_properties = properties;
	}
	
	public Map<String, String> getProperties() {
		return m_properties;
	}
}
