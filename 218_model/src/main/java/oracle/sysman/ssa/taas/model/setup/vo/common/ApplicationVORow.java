/*
 * Row contract for an application that also acts as a property container, exposing its name,
 * description, status and id through typed accessors.
 */
package oracle.sysman.ssa.taas.model.setup.vo.common;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyContainer;

public interface ApplicationVORow extends PropertyContainer,Row
{
    public void setEnvAppName(String value);
    public void setDescription(String value);
    public void setStatus(Number value);
    public String getEnvAppName();
    public Number getEnvAppId();
    public String getDescription();
    public Number getStatus();
}
