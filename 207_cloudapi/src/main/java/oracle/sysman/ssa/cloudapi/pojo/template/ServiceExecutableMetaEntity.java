package oracle.sysman.ssa.cloudapi.pojo.template;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Unknown JSON properties are ignored on read, so extra fields in incoming payloads do not cause a
 * failure.
 */
@XmlRootElement(name = "serviceexecutablemeta")
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonPropertyOrder({
    "name",
    "type",
    "serviceFamily",
    "serviceType",
    "payloads",
    "configurations"
})
public class ServiceExecutableMetaEntity
{

	private String type;
	private String name;
	private String serviceFamily;
	private String serviceType;
	// Each configuration may carry nested subconfigurations, which the template serializer writes
	// recursively.
	private List<TemplateConfigParam> configurations;
	private List<PayloadDescriptorEntity> payloads;

	/**
	 * @return the serviceFamily
	 */
	public String getServiceFamily() {
		return serviceFamily;
	}

	/**
	 * @param serviceFamily the serviceFamily to set
	 */
	public void setServiceFamily(final String serviceFamily) {
		this.serviceFamily = serviceFamily;
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(final String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @return the configurations
	 */
	public List<TemplateConfigParam> getConfigurations() {
		return configurations;
	}

	/**
	 * @param configurations the configurations to set
	 */
	public void setConfigurations(List<TemplateConfigParam> configurations) {
		this.configurations = configurations;
	}

	/**
	 * 
	 * @param payloads : List<PayloadDescriptorEntity>
	 */
	public void setPayloads(final List<PayloadDescriptorEntity> payloads)
	{
		this.payloads = payloads;
	}

	/**
	 * 
	 * @return List<PayloadDescriptorEntity>
	 */
	public List<PayloadDescriptorEntity> getPayloads()
	{
		return payloads;
	}

}
