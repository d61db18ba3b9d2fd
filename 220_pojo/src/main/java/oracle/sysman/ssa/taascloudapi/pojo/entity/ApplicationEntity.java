package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * Cloud Api Application Entity Pojo.
 * This is POJO class to bind model and xml
 */
@XmlRootElement(name = "application")
@XmlType(propOrder = {"uri", "contextId", "name"})
public class ApplicationEntity extends AbstractCloudEntity{

	/**
	 * name of application
	 */
	private String name;

	/**
	 * Default constructor for ApplicationEntity
	 */
	public ApplicationEntity() {}
	
	/**
	 * Constructor for ApplicationEntity
	 * @param app - environment application, may be null
	 * @param rootPath A uri for self reference
	 */
	public ApplicationEntity(EnvironmentApplication app, String rootPath) {
		// A null app leaves uri, contextId and name all null, and the element serializes with none
		// of them.
		if(app != null){
			this.name = app.getName();
			// The numeric application id becomes the string context id, e.g. 2 becomes "2". The
			// uri on the next line is built from it, so this must come first.
			super.setContextId(Integer.toString(app.getID()));
			super.setUri(StringUtil.buildEntityUriV1(rootPath, "applications", getContextId()));
		}
	}

	/**
	 * Constructor for ApplicationEntity
	 * @param id - applcation context id e.g. 2
	 * @param name - application name
	 * @param rootPath A uri for self reference
	 */
	public ApplicationEntity(int id, String name, String rootPath) {
		this.name = name;
		super.setContextId(Integer.toString(id));
		// Uses getContextId, so it depends on the id set just above. The rootPath may be null; its
		// handling is left to the uri builder.
		super.setUri(StringUtil.buildEntityUriV1(rootPath, "applications", getContextId()));
	}
	
	/**
	 * Set name
	 * @param name  application name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Retrieve name.
	 * @return application name
	 */
	public String getName() {
		return name;
	}

}
