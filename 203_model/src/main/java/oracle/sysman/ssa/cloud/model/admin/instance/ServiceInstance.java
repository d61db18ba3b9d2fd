/*
 * Read-only view of one service instance row: its name, types, zone, cost center, dates, version
 * and status, plus its GUID.
 */
package oracle.sysman.ssa.cloud.model.admin.instance;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Raw;
import oracle.sysman.ssa.cloud.model.admin.instance.view.ServiceInstanceVORowImpl;
import oracle.sysman.ssa.cloud.model.util.TargetStatus;

public interface ServiceInstance {
	
	public String getInstanceName();
	public String getInstanceType();
	public String getServiceType();
	public Date getBeginDate();
	public Date getEndDate();
    public String getZoneName();
    public String getZoneType();
	public String getCostCenter();
	public String getVersion();
	public TargetStatus getInstanceStatus();
	
    /**
     * The position of the InstanceGuid attribute in the view row's attribute list, so callers can
     * read that attribute by index rather than by name.
     */
    public static final int INSTANCEGUID = ServiceInstanceVORowImpl.AttributesEnum.InstanceGuid.index();
    
    public Raw getInstanceGuid();
}
