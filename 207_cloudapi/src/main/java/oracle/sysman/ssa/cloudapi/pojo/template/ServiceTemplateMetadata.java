/*
 * Holds a list of template metadata items together with a canonical link and a description. JSON
 * goes through ServiceTemplateMetadataSerializer, and the class is bound as the XML root
 * ServiceTemplateMetadata.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.ServiceTemplateMetadataSerializer;

@JsonSerialize(using = ServiceTemplateMetadataSerializer.class)
@XmlRootElement(name = "ServiceTemplateMetadata")
public class ServiceTemplateMetadata extends SSACollectionResourceAttrs {
	private List<ServiceTemplateMetadataItem> items = new ArrayList<ServiceTemplateMetadataItem>();
	private String canonicalLink;
	private String description;

	/**
	 * The constructor replaces the initial empty list with its argument, so passing null leaves
	 * items null. The link is set through the inherited setter.
	 */
	public ServiceTemplateMetadata(final List<ServiceTemplateMetadataItem> items, final String canonicalLink) {
		this.items = items;
		this.setCanonicalLink(canonicalLink);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setItems(List<ServiceTemplateMetadataItem> items) {
		this.items = items;
	}

	public List<ServiceTemplateMetadataItem> getItems() {
		return items;
	}
}
