/*
 * Marshalled settings block for an OLT test asset. It holds three editability flags and two links,
 * to the scenario resource and to its downloadable file. TestAssetEntity fills it for OLT assets.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "oltTestAssetSettings")
@XmlType(propOrder = {"vuCountEditable","rampupSettingEditable","endConditionEditable","oltScenarioUri","oltScenarioFileDownloadUri"})
public class OltTestAssetSettings {
	// The flags are boxed Booleans, so an unset flag stays null instead of false.
	private Boolean vuCountEditable;
	private Boolean rampupSettingEditable;
	private Boolean endConditionEditable;
	private String oltScenarioFileDownloadUri;
	private String oltScenarioUri;
	
	public OltTestAssetSettings(){
		
	}

	public void setVuCountEditable(Boolean vuCountEditable) {
		this.vuCountEditable = vuCountEditable;
	}

	public Boolean getVuCountEditable() {
		return vuCountEditable;
	}

	public void setRampupSettingEditable(Boolean rampupSettingEditable) {
		this.rampupSettingEditable = rampupSettingEditable;
	}

	public Boolean getRampupSettingEditable() {
		return rampupSettingEditable;
	}

	public void setEndConditionEditable(Boolean endConditionEditable) {
		this.endConditionEditable = endConditionEditable;
	}

	public Boolean getEndConditionEditable() {
		return endConditionEditable;
	}

	public void setOltScenarioUri(String oltScenarioUri) {
		this.oltScenarioUri = oltScenarioUri;
	}

	public String getOltScenarioUri() {
		return oltScenarioUri;
	}

	public void setOltScenarioFileDownloadUri(String oltScenarioFileDownloadUri) {
		this.oltScenarioFileDownloadUri = oltScenarioFileDownloadUri;
	}

	public String getOltScenarioFileDownloadUri() {
		return oltScenarioFileDownloadUri;
	}
}
