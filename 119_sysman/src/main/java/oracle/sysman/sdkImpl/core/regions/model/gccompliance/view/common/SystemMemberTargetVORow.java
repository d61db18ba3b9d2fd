/*
 * Read-only row of member-target compliance data: three violation counts and a compliance score,
 * plus the member target's GUID, name, type and type display name.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.common;

import oracle.jbo.Row;
import oracle.jbo.domain.Raw;

public interface SystemMemberTargetVORow extends Row {

    public oracle.jbo.domain.Number getCritViolartions();

    public oracle.jbo.domain.Number getWarnViolations();
    
    public oracle.jbo.domain.Number getMwarnViolations();

    public oracle.jbo.domain.Number getComplianceScore();



    public Raw getMemberTargetGuid();


    public String getMemberTargetName();


    public String getMemberTypeDisplayName();


    public String getMemberTargetType();

}
