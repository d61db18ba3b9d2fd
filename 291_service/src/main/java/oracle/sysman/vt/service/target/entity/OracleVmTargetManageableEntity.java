/*
 * Describes one virtualization target of a caller-chosen type with an optional identifier,
 * description and zone flag. Its constructors chain: the two-argument form passes a null
 * identifier to the three-argument form, and the four-argument form adds the description
 * afterwards.
 */
package oracle.sysman.vt.service.target.entity;

import oracle.sysman.emSDK.core.target.ManageableEntity;

public class OracleVmTargetManageableEntity extends ManageableEntity {

	private String targetUuid;
	
	/**
	 * Null unless the four-argument constructor or setDescription supplies it.
	 */
	private String description ;

    /**
     * False unless setSsaZone is called, since no constructor sets it.
     */
    private boolean ssaZone = false;
    
	public OracleVmTargetManageableEntity(String targetType,
		    							  String targetName,
		    							  String targetUuid) {
		super(targetType, targetName);
		
		this.targetUuid = targetUuid;
	}

	public OracleVmTargetManageableEntity(String targetType,
		    							  String targetName,
		    							  String targetUuid,
		    							  String targetDescription) {
		this(targetType, targetName, targetUuid);
		
		description = targetDescription;
	}

	public OracleVmTargetManageableEntity(String targetType,
		    							  String targetName) {
		this(targetType, targetName, null);
	}
	
	public void setTargetUuid(String targetUuid) {
		this.targetUuid = targetUuid;
	}

	public String getTargetUuid() {
		return targetUuid;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

    public void setSsaZone(boolean ssaZone) {
        this.ssaZone = ssaZone;
    }

    public boolean isSsaZone() {
        return ssaZone;
    }
}
