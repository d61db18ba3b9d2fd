/*
 * Read-only row accessors that combine an identifier, two name fields and an NLS id with the
 * author and version, three violation counts, a compliance score, and the GUID, type and name of a
 * target.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.common;

import oracle.jbo.Row;
import oracle.jbo.domain.Raw;

public interface SystemOverviewVORow extends Row {

    public Raw getCsGuid();

    public String getCsDname();

    public String getCsIname();


    public String getAuthor();

    public oracle.jbo.domain.Number getVersion();

    public oracle.jbo.domain.Number getCritViolartions();

    public oracle.jbo.domain.Number getWarnViolations();

    public oracle.jbo.domain.Number getMwarnViolations();

    public oracle.jbo.domain.Number getComplianceScore();

  

    public Raw getTargetGuid();

  
    public String getTargetType();


    public String getTargetName();

    public String getCsDnameNlsid();
}
