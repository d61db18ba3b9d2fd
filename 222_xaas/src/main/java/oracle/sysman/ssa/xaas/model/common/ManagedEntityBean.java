/*
 * Holds one managed target's identity (GUID, name and type) plus a status and optional guest VM
 * and zone names for display. Equality, hashing and ordering use only name and type and never the
 * GUID, so two beans with different GUIDs but the same name and type collide in sets and sort as
 * equal. The description is not stored; it is looked up live from the target's properties on every
 * call, so it needs an execution context with a connection.
 */
package oracle.sysman.ssa.xaas.model.common;

import java.sql.Connection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.ssa.xaas.ui.util.TargetType;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class ManagedEntityBean implements Comparable<ManagedEntityBean> {
	
	//properties 
	private static final String DESC_PROPERTY = "orcl_gtp_comment";
	private static final String CANONICAL_HOME_PROPERTY = "OracleHomeCanonicalDir";
	
	/**
	 * Must be non-empty, yet it plays no part in equals, hashCode or compareTo.
	 */
	private String guid;
	private String name;
	private String type;
	/**
	 * Stays zero when the three-argument constructor is used.
	 */
	private int status;
	private String guestVmName;
	private String ovmZoneName;
	
	/**
	 * @param guid
	 * @param name
	 * @param type
	 * @param status
	 * @param guestVmName
	 * @param ovmZoneName
	 */
	public ManagedEntityBean(String guid, String name, String type, int status, String guestVmName, String ovmZoneName) {
		// Validation runs first, so the optional fields are only set on a bean whose identity has
		// passed the checks.
		this(guid, name, type);
		this.status = status;
		this.guestVmName = guestVmName;
		this.ovmZoneName = ovmZoneName;
	}
	
	/**
	 * @param guid
	 * @param name
	 * @param type
	 */
	public ManagedEntityBean(String guid, String name, String type) {
		// The checks run in the order guid, name, type, and an empty string is rejected like null.
		// Only the first failing field is reported.
		if(null == guid || guid.isEmpty()) {
			throw new IllegalArgumentException("GUID must not be null.");
		} else if(null == name || name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be null.");
		} else if(null == type || type.isEmpty()) {
			throw new IllegalArgumentException("Type must not be null.");
		}
		
		this.guid = guid;
		this.name = name;
		this.type = type;
	}
	
	public String getGUID() {
		return this.guid;
	}
	
	public String getName() {
		return this.name;
	}
	
	/**
	 * Stored target type identifier.
	 * 
	 * @return
	 */
	public String getType() {
		return this.type;
	}
	
	/**
	 * Returns the target's description property, or its canonical Oracle home
	 * if no description is set.
	 * 
	 * @return
	 */
	public String getDescription() {
		String description = null;
		String backup = null;
		
	      // create a target to get properties
		try {
	         // Builds a lookup handle from type and name rather than the GUID.
	         ManageableEntity selectedTarget = new ManageableEntity(this.getType() ,this.getName());
	         
	         // get the properties
	         Connection conn = EMExecutionContext.getExecutionContext().getConnection();
	         EntityManager em = EntityManager.instance();
	         TargetProperty targetProps[] = em.getProperties(conn,selectedTarget);
	         
	         // Finding a description ends the scan at once. The canonical home is only remembered
	         // as a fallback, so when both are present the description wins whatever their order.
	         for(TargetProperty tp : targetProps) {
	            if(DESC_PROPERTY.equals(tp.getName())) {
	            	description = tp.getValue();
	            	break;
	            } else if(CANONICAL_HOME_PROPERTY.equals(tp.getName())) {
	            	backup = tp.getValue();
	            }
	         }
		}
		catch( Exception e) {
			// Any failure, such as a missing execution context, yields null rather than a partly
			// found fallback.
			description = null;
			backup = null;
		}
		
		return description != null ? description : backup;
	}
	
	/**
	 * Returns the properly formatted type name.
	 * 
	 * @return
	 */
	public String getTypeDisplayName() {
		return TargetType.getTargetTypeDisplayName(this.type);
	}
	
	public int getStatus() {
		return this.status;
	}
	
	public String getGuestVmName() {
		// Null or empty gives the localized not-available text, so this getter never hands null to
		// callers. The setter still stores the raw value.
		return this.guestVmName != null && !this.guestVmName.isEmpty() ?
				this.guestVmName : Utils.getResourceString("XAAS_NOT_AVAILABLE");
	}
	
	public void setGuestVmName(String guestVmName){
		this.guestVmName = guestVmName;
	}
	
	public String getOvmZoneName() {
		return this.ovmZoneName != null && !this.ovmZoneName.isEmpty() ?
				this.ovmZoneName : Utils.getResourceString("XAAS_NOT_AVAILABLE");
	}
	
	public void setOvmZoneName(String ovmZoneName){
		this.ovmZoneName = ovmZoneName;
	}
	
	@Override
	public int hashCode() {
		// Hashes the string "type:name", for example "host:db1", which stays consistent with
		// equals comparing only name and type.
		StringBuilder data = new StringBuilder(this.getType());
		data.append(':');
		data.append(this.getName());
		
		return data.toString().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof ManagedEntityBean) {
			ManagedEntityBean dbobj = (ManagedEntityBean)obj;
			
			return this.getName().equals(dbobj.getName()) && this.getType().equals(dbobj.getType());
		}
		
		return false;
	}

	@Override
	public int compareTo(ManagedEntityBean other) {
		String targetType = other != null ? other.getType() : null;
		String targetName = other != null ? other.getName() : null;
		
		if(null != targetName) {
			// Orders by name first, clamped to -1 or 1. On equal names the type comparison is
			// returned unclamped; for example, types "a" and "c" give -2.
			int result = this.getName().compareTo(targetName);
			if(result < 0) {
				return -1;
			} else if(result > 0) {
				return 1;
			} else {
				//equal
				if(null != targetType) {
					return this.getType().compareTo(targetType);
				}
			}
		}
		
		// a null argument, or one without a name or type, counts as lower
		return 1;
	}
}
