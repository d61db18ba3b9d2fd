/*
 * Converts a TestAsset into the cloud API's "testAsset" representation. It copies the shared
 * metadata and builds URIs for the asset, its test driver type and its application. It then
 * attaches one type-specific settings block chosen by the asset's runtime class. Each block's
 * links are children of the asset URI, so that URI must be set before the block is built. At most
 * one of the three settings fields is non-null after conversion.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestAsset;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.entity.oft.OftTestAssetSettings;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * All three settings elements are listed; JAXB leaves out whichever are null by default, so each
 * asset shows at most one of them.
 */
@XmlRootElement(name = "testAsset")
@XmlType(propOrder = { "uri", "contextId", "name", "testDriverTypeUri",
		"testDriverTypeName", "applicationUri", "applicationName", "tags",
		"lastModified", "owner", "description", "oltTestAssetSettings","oftTestAssetSettings",
		"customTestAssetSettings" })
public class TestAssetEntity extends AbstractCloudEntity {

	private String name;
	private String testDriverTypeUri;
	private String testDriverTypeName;
	private String applicationUri;
	private String applicationName;
	private String tags;
	private String lastModified;
	private String owner;
	private String description;

	// Mutually exclusive settings blocks: the converting constructor fills the one matching the
	// asset subtype and leaves the other two null.
	private OltTestAssetSettings oltTestAssetSettings;
	private OftTestAssetSettings oftTestAssetSettings;
	private CustomTestAssetSettings customTestAssetSettings;

	public TestAssetEntity() {
		super();
	}

	// A null asset yields an entity with every field null, the same as the no-argument
	// constructor.
	public TestAssetEntity(TestAsset asset, String rootPath) {
		if(asset!=null){
			this.name = asset.getName();
			// Numeric driver-type and application ids are turned into strings and then into URIs
			// under "test_driver_types" and "applications".
			setTestDriverTypeUri(StringUtil.buildEntityUriV1(rootPath,
					"test_driver_types",
					Long.toString(asset.getTestDriverTypeId())));
			setTestDriverTypeName(asset.getTestDriverTypeName());
			setApplicationUri(StringUtil.buildEntityUriV1(rootPath,
					"applications",
					Long.toString(asset.getApplicationId())));
			setApplicationName(asset.getApplicationName());
			setTags(asset.getTags());
			// The modification time is given out as an ISO 8601 string rather than as a date
			// object.
			setLastModified(DateUtil.formateISO8601Date(asset.getLastModified()));
			setOwner(asset.getOwner());
			setDescription(asset.getDescription());
			// The context id and URI are set only now and in this order, because the construct*
			// helpers below read getUri() and would otherwise produce child links beginning with
			// "null".
			super.setContextId(asset.getAssetGuid());
			super.setUri(StringUtil.buildEntityUriV1(rootPath,
					"test_assets",
					this.getContextId()));
			// The instanceof chain picks one settings builder; an asset of any other subclass gets
			// no settings block.
			if(asset instanceof OltTestAsset){
				constructOltTestAssetEntity((OltTestAsset)asset);
			}else if (asset instanceof OftTestAsset){
				constructOftTestAssetEntity();
			}
			else if (asset instanceof CustomAsset){
				constructCustomTestAssetEntity();
			}
		}
	}

	// Copies the three editability flags from the OLT asset and derives two child links. For an
	// asset URI "A" these are "A/olt_scenario" and "A/olt_scenario_file".
	private void constructOltTestAssetEntity(OltTestAsset asset) {
		oltTestAssetSettings = new OltTestAssetSettings();
		oltTestAssetSettings.setVuCountEditable(asset.isVuCountEditable());
		oltTestAssetSettings.setRampupSettingEditable(asset.isRampupSettingEditable());
		oltTestAssetSettings.setEndConditionEditable(asset.isEndConditionEditable());
		
		String scenarioUri =new StringBuilder()
							.append(getUri())
							.append("/")
				            .append("olt_scenario")
							.toString();
		oltTestAssetSettings.setOltScenarioUri(scenarioUri);
		
		String scenarioFileUri =new StringBuilder()
								.append(getUri())
								.append("/")
					            .append("olt_scenario_file")
								.toString();
		oltTestAssetSettings.setOltScenarioFileDownloadUri(scenarioFileUri);
	}
	
	// Takes no argument because its links come only from this entity's URI, giving
	// "A/oft_script_details" and "A/oft_script_file" for an asset URI "A".
	private void constructOftTestAssetEntity(){
		oftTestAssetSettings = new OftTestAssetSettings();
		String scriptUri = new StringBuilder()
							.append(getUri())
							.append("/")
							.append("oft_script_details")
							.toString();
		
		oftTestAssetSettings.setScriptDetailsUri(scriptUri);
		
		String scriptFileUri = new StringBuilder()
								.append(getUri())
								.append("/")
								.append("oft_script_file")
								.toString();
		oftTestAssetSettings.setScriptFileUri(scriptFileUri);
		
	}
	
	// Builds links the same way for custom assets: "A/custom_parameters" and
	// "A/custom_script_file" under an asset URI "A".
	private void constructCustomTestAssetEntity() {
		customTestAssetSettings = new CustomTestAssetSettings();
		String paramUri = new StringBuilder()
		                  .append(getUri())
		                  .append("/")
		                  .append("custom_parameters")
		                  .toString();
		customTestAssetSettings.setCustomParametersUri(paramUri);
		
		String scriptFileUri = new StringBuilder()
		                      .append(getUri())
		                      .append("/")
		                      .append("custom_script_file")
		                      .toString();
		customTestAssetSettings.setScriptFileDownloadUri(scriptFileUri);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTestDriverTypeUri(String testDriverTypeUri) {
		this.testDriverTypeUri = testDriverTypeUri;
	}

	public String getTestDriverTypeUri() {
		return testDriverTypeUri;
	}

	public void setTestDriverTypeName(String testDriverTypeName) {
		this.testDriverTypeName = testDriverTypeName;
	}

	public String getTestDriverTypeName() {
		return testDriverTypeName;
	}

	public void setApplicationUri(String applicationUri) {
		this.applicationUri = applicationUri;
	}

	public String getApplicationUri() {
		return applicationUri;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getTags() {
		return tags;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setOltTestAssetSettings(OltTestAssetSettings oltTestAssetSettings) {
		this.oltTestAssetSettings = oltTestAssetSettings;
	}

	public OltTestAssetSettings getOltTestAssetSettings() {
		return oltTestAssetSettings;
	}

	public void setCustomTestAssetSettings(CustomTestAssetSettings customTestAssetSettings) {
		this.customTestAssetSettings = customTestAssetSettings;
	}

	public CustomTestAssetSettings getCustomTestAssetSettings() {
		return customTestAssetSettings;
	}

	public void setOftTestAssetSettings(OftTestAssetSettings oftTestAssetSettings) {
		this.oftTestAssetSettings = oftTestAssetSettings;
	}

	public OftTestAssetSettings getOftTestAssetSettings() {
		return oftTestAssetSettings;
	}
}
