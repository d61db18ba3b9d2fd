/*
 * Captures the result of one executed step as a JAXB bean. It holds a numeric step id, the step's
 * name, timing, result text, its own GUID and its parent's GUID, a summary, and URIs for a
 * screenshot and content. The constructor copies these from an OFTScriptStepResultDetails, except
 * the two URIs, which are left for the setters.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptStepResultDetails;

@XmlRootElement(name = "databaseDatabank")
@XmlType(propOrder = {
    "stepContextId",
    "stepName",
    "duration",
    "responseTime",
    "result",
    "stepGuid",
    "parentStepGuid",
    "summary",
    "screenShotUri",
    "contentUri"})
public class ExecutionStepEntity {
    // Primitive long, so it defaults to 0 and is always marshalled, even for an entity built from
    // null.
    private long stepContextId;
    private String stepName;
    // Boxed Double, so a missing timing stays null and its element is omitted instead of showing
    // up as 0.0.
    private Double duration;
    private Double responseTime;
    private String result;
    private String stepGuid;
    private String parentStepGuid;
    private String summary;
    private String screenShotUri;
    private String contentUri;
    
    // Kept because the details constructor removes the implicit default one, and JAXB needs a
    // no-argument constructor to unmarshal.
    public ExecutionStepEntity() {
    }

    public ExecutionStepEntity(OFTScriptStepResultDetails sd) {
        // A null details object leaves the no-argument state: stepContextId 0 and every other
        // field null.
        if (sd == null) {
            return;
        }

        stepContextId = sd.getStepId();
        stepName = sd.getStepName();
        duration = sd.getDuration();
        responseTime = sd.getResponseTime();
        // Only the result is converted, to localized text; a null result maps to null instead of
        // calling getLocalizedString on it.
        result =  (sd.getResult() == null) ? null : sd.getResult().getLocalizedString();
        stepGuid = sd.getStepGuid();
        parentStepGuid = sd.getParentStepGuid();
        summary = sd.getSummary();
    }
    
    public void setStepContextId(long stepContextId) {
        this.stepContextId = stepContextId;
    }

    public long getStepContextId() {
        return stepContextId;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getStepName() {
        return stepName;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getDuration() {
        return duration;
    }

    public void setResponseTime(Double responseTime) {
        this.responseTime = responseTime;
    }

    public Double getResponseTime() {
        return responseTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setStepGuid(String stepGuid) {
        this.stepGuid = stepGuid;
    }

    public String getStepGuid() {
        return stepGuid;
    }

    public void setParentStepGuid(String parentStepGuid) {
        this.parentStepGuid = parentStepGuid;
    }

    public String getParentStepGuid() {
        return parentStepGuid;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setScreenShotUri(String screenShotUri) {
        this.screenShotUri = screenShotUri;
    }

    public String getScreenShotUri() {
        return screenShotUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUri() {
        return contentUri;
    }

}
