/*
 * Marshalled view of a monitored target, built from a TargetInfo. It sets the context id to the
 * target GUID and builds a "targets" entity URI from it. It then copies the name, type, numeric
 * status, display status and host name.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name="target")
@XmlType(propOrder={
	"uri",
	"contextId",
	"targetName",
	"targetType",
	"status",
	"statusDisplay",
	"hostName"
})
public class TargetEntity extends AbstractCloudEntity{
	private String targetName;
	private String targetType;
	private Integer status;
	private String statusDisplay;
	private String hostName;
	
	public TargetEntity(){
		super();
	}
	// The context id must be set before the URI, because the URI is built from getContextId().
	public TargetEntity(TargetInfo target,String rootPath){
		setContextId(target.getTargetGuid());
		setUri(StringUtil.buildEntityUriV1(rootPath, "targets", getContextId()));
		setTargetName(target.getTargetName());
		setTargetType(target.getTargetType());
		// Status is kept both as the raw Integer code and as the display text that the source
		// supplies, so clients can choose either.
		setStatus(target.getTargetStatus());
		setStatusDisplay(target.getTargetStautsDisplay());
		setHostName(target.getHostName());
	}
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public String getTargetName() {
		return targetName;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getStatus() {
		return status;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public String getHostName() {
		return hostName;
	}
	public void setStatusDisplay(String statusDisplay) {
		this.statusDisplay = statusDisplay;
	}
	public String getStatusDisplay() {
		return statusDisplay;
	}
}
