/*
 * Holder for the settings of an OLT trial, marshalled as "oltTrialSettings". It carries per-script
 * VU counts, ramp-up and end-condition objects, the agent deployment count, and the session name
 * and URI. It only stores values set through its setters.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "oltTrialSettings")
@XmlType(propOrder = {"scriptVuCounts","rampup","endCondition","numberOfAgentDeployments","oltSessionName","oltSessionUri"})
public class OltTrialSettings {
	// One OltScriptEntity per script; the list is stored as given, and null means no counts were
	// supplied.
	private List<OltScriptEntity> scriptVuCounts;
	private OltRampup rampup;
	private OltEndCondition endCondition;
	private Long numberOfAgentDeployments;

	public void setScriptVuCounts(List<OltScriptEntity> scriptVuCounts) {
		this.scriptVuCounts = scriptVuCounts;
	}

	public List<OltScriptEntity> getScriptVuCounts() {
		return scriptVuCounts;
	}

	private String oltSessionName;
	private String oltSessionUri;
	
	public OltTrialSettings() {

	}

	public void setOltSessionUri(String oltSessionUri) {
		this.oltSessionUri = oltSessionUri;
	}

	public String getOltSessionUri() {
		return oltSessionUri;
	}

	public void setRampup(OltRampup rampup) {
		this.rampup = rampup;
	}

	public OltRampup getRampup() {
		return rampup;
	}

	public void setEndCondition(OltEndCondition endCondition) {
		this.endCondition = endCondition;
	}

	public OltEndCondition getEndCondition() {
		return endCondition;
	}

	public void setOltSessionName(String oltSessionName) {
		this.oltSessionName = oltSessionName;
	}

	public String getOltSessionName() {
		return oltSessionName;
	}

	// The parameter keeps its misspelt name; only the field name matters for the XML element.
	public void setNumberOfAgentDeployments(Long numberOfAgentDeploymnets) {
		this.numberOfAgentDeployments = numberOfAgentDeploymnets;
	}

	public Long getNumberOfAgentDeployments() {
		return numberOfAgentDeployments;
	}
}
