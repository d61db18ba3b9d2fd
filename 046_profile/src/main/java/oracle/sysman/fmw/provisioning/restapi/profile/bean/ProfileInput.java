/*
 * Request bean for creating a profile, bound from the profileCreate element. Its setters collect
 * the name, target, credentials, working directory, tool settings and install media files. toMap
 * flattens these fields into a string-keyed map whose keys depend on the target type.
 * getFilesAsMap regroups the InstallMediaFile list by product. Output goes through
 * ProfileOutputSerializer instead of the default bean mapping. Both conversion methods read the
 * fields as they stand when called, so binding must finish first.
 */
package oracle.sysman.fmw.provisioning.restapi.profile.bean;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emSDK.webservices.restful.svc.base.RESTfulResource;
import oracle.sysman.fmw.provisioning.restapi.profile.serializer.ProfileOutputSerializer;

@XmlRootElement (name = "profileCreate")
@JsonSerialize (using = ProfileOutputSerializer.class)

public class ProfileInput  extends RESTfulResource {
	
	/**
	 * Convert input profile request to Map
	 * @param type target type
	 * @return map of profile desc
	 */
	public Map<String, String> toMap(String type) {
		// Every branch adds a key even when its field is unset, and HashMap accepts null values,
		// so callers see the key mapped to null rather than a missing key. The capacity of 6 only
		// sizes the first table; maps with more entries grow as usual.
		Map<String, String> inputMap = new HashMap<String, String>(6);
		inputMap.put("PROFILE_NAME", name);
		inputMap.put("HOST_CRED", credential);
		inputMap.put("WLS_CRED", wlsCredential);
		inputMap.put("PROFILE_DESC", description);
		// type must be non-null, or equals throws NullPointerException. The host branch sends the
		// reference host, the version and the literal platform "2000".
		if (type.equals("host")) {
			inputMap.put("PROFILE_PLATFORM", "2000");
			inputMap.put("PROFILE_VERSION", version);
			inputMap.put("REF_HOST", targetName);
		}
		else if (type.equals("weblogic_domain_partition")) {
			inputMap.put("DOMAIN_NAME", targetName);
			inputMap.put("WORKING_DIRECTORY", workDir);
			if (partitionName != null) {
				inputMap.put("PARTITION_NAME", partitionName);
			}
			else {
				inputMap.put("TOOL_HOME", toolHome);
				inputMap.put("TOOL_HOST", toolHost);
				inputMap.put("TOOL_HOST_CRED", toolHostCred);
				// The removal has to come after the unconditional put at the top, which has
				// already added this key.
				inputMap.remove("WLS_CRED");
			}
		}
		else {
			// Any other type string is passed through unchanged as TARGET_TYPE, and the include
			// flags go in as the strings received.
			inputMap.put("TARGET_NAME", targetName);
			inputMap.put("TARGET_TYPE", type);
			inputMap.put("INCLUDE_MWH", includeOh);
			inputMap.put("INCLUDE_METADATA", includeMetadata);
			inputMap.put("WORKING_DIRECTORY", workDir);
		}
		return inputMap;
	}
	
	/**
	 * Get files as a Map keyed by product
	 * @return map of product to its files
	 */
	public Map<String,List<String>> getFilesAsMap() {
		// files must be set first; a null list throws NullPointerException here. If two entries
		// name the same product, the later entry's list replaces the earlier one. The values are
		// the InstallMediaFile objects' own lists, not copies, so a change through either side
		// shows in the other.
		Map<String, List<String>> filesMap = new HashMap<String, List<String>>(files.size());
		for (InstallMediaFile file : files) {
			filesMap.put(file.getProduct(), file.getFiles());
		}
		return filesMap;
		
	}
	
	// Only name and targetName are marked required for binding; no method here checks that they
	// are set.
	@XmlElement (name = "name", namespace = "", required = true)
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@XmlElement (name = "targetName", namespace = "", required = true)
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setPartitionName(String partitionName) {
		this.partitionName = partitionName;
	}

	public String getPartitionName() {
		return partitionName;
	}

	public void setWorkDir(String workDir) {
		this.workDir = workDir;	
	}

	public String getWorkDir() {
		return workDir;
	}

	public void setCredential(String credential) {
		this.credential = credential;
	}

	public String getCredential() {
		return credential;
	}

	public void setIncludeOh(String includeOh) {
		this.includeOh = includeOh;
	}

	public String getIncludeOh() {
		return includeOh;
	}

	public void setIncludeMetadata(String includeMetadata) {
		this.includeMetadata = includeMetadata;
	}

	public String getIncludeMetadata() {
		return includeMetadata;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public String getSchedule() {
		return schedule;
	}

	public void setInstanceGuid(String instanceGuid) {
		this.instanceGuid = instanceGuid;
	}

	public String getInstanceGuid() {
		return instanceGuid;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setExecutionGuid(String executionGuid) {
		this.executionGuid = executionGuid;
	}

	public String getExecutionGuid() {
		return executionGuid;
	}

	public void setExecutionUrl(String executionUrl) {
		this.executionUrl = executionUrl;
	}

	public String getExecutionUrl() {
		return executionUrl;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getPlatform() {
		return platform;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setFiles(List<InstallMediaFile> files) {
		this.files = files;
	}

	public List<InstallMediaFile> getFiles() {
		return files;
	}
	
	public void setWlsCredential(String wlsCredential) {
	    this.wlsCredential = wlsCredential;
	  }

	  public String getWlsCredential() {
	    return wlsCredential;
	  }

	public void setToolHome(String toolHome) {
		this.toolHome = toolHome;
	}

	public String getToolHome() {
		return toolHome;
	}

	public void setToolHost(String toolHost) {
		this.toolHost = toolHost;
	}

	public String getToolHost() {
		return toolHost;
	}

	public void setToolHostCred(String toolHostCred) {
		this.toolHostCred = toolHostCred;
	}

	public String getToolHostCred() {
		return toolHostCred;
	}

	private String name = null;
	private String description = null;
	private String targetName = null;
	private String partitionName = null;
	private String credential = null;
	private String wlsCredential = null;
	private String includeOh = null;
	private String includeMetadata = null;
	private String workDir = null;
	// schedule, the instance and execution identifiers, platform and the files list are carried on
	// the bean but never read by toMap.
	private String schedule = null;
	// Defaults to "2000", the same literal that the host branch of toMap writes.
	private String platform = "2000";
	private String version = null;
	private List<InstallMediaFile> files = null;
	private String instanceGuid = null;
	private String instanceName = null;
	private String executionGuid = null;
	private String executionUrl = null;
	private String toolHome = null;
	private String toolHost = null;
	private String toolHostCred = null;
};
