/*
 * Data object for one OLT session as served by the cloud API. The converting constructor reads an
 * OltSession and fills the context id, the entity URI, the owning trial's id and URI, the name and
 * ISO 8601 start and finish times. It then adds a counters link under its own URI. JAXB marshals
 * it as "oltSession" in the propOrder sequence, which mixes inherited uri/contextId with the local
 * fields.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name="oltSession")
@XmlType(propOrder={
		"uri",
		"contextId",
		"trialUri",
		"trialContextId",
		"sessionName",
		"startTime",
		"finishTime",
		"oltCountersUri"		
})
public class OltSessionEntity extends AbstractCloudEntity{
	
	private String trialUri;
	private String trialContextId;
	
	private String oltCountersUri;
	
	private String sessionName;
	private String startTime;
	private String finishTime;
	
	public OltSessionEntity(){
		super();
	}
	
	// The steps run in order: the context id is set first because the URI is built from
	// getContextId(), and oltCountersUri is derived last from getUri().
	public OltSessionEntity(OltSession oltSession,String rootPath){
		// The session id is stringified, so a null id fails here with a NullPointerException.
		setContextId(oltSession.getSessionId().toString());
		setUri(StringUtil.buildEntityUriV1(rootPath, "olt_sessions",getContextId()));
		
		trialUri = StringUtil.buildEntityUriV1(rootPath, "trials",oltSession.getTrialGuid());
		trialContextId=oltSession.getTrialGuid();
		sessionName = oltSession.getSessionName();
		// A missing start or finish time leaves the field null rather than formatting a null date.
		if(oltSession.getStartTime() != null)
			startTime = DateUtil.formateISO8601Date(oltSession.getStartTime());
		if(oltSession.getFinishTime() != null)
			finishTime = DateUtil.formateISO8601Date(oltSession.getFinishTime());
		
		// Sub-resource link appended to this session's URI, e.g. a uri of "X" gives
		// "X/olt_counters".
		oltCountersUri = new StringBuilder().append(getUri()).append("/")
				                                    .append("olt_counters").toString();
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setTrialUri(String trialUri) {
		this.trialUri = trialUri;
	}

	public String getTrialUri() {
		return trialUri;
	}

	public void setTrialContextId(String trialContextId) {
		this.trialContextId = trialContextId;
	}

	public String getTrialContextId() {
		return trialContextId;
	}

	public void setOltCountersUri(String oltCountersUri) {
		this.oltCountersUri = oltCountersUri;
	}

	public String getOltCountersUri() {
		return oltCountersUri;
	}
}
