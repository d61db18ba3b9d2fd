/*
 * Builds a service template summary from a name, description and id, passing them to the base
 * constructor with null as its third argument. It adds no accessors.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;

@XmlRootElement(name = "serviceTemplateSummaryEntity")
public class ServiceTemplateSummaryEntity extends SSARestApiResourceEntity {
	private String serviceFamily;

	public ServiceTemplateSummaryEntity(final String name, final String description, final String id) {
		super(name, description, null, id);
	}

}
