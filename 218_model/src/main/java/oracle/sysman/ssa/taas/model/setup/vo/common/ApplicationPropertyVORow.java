/*
 * Row contract for one application property: adds access to its owning application row and that
 * application's id.
 */
package oracle.sysman.ssa.taas.model.setup.vo.common;

import oracle.jbo.Row;
import oracle.jbo.domain.Number;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyRow;

public interface ApplicationPropertyVORow extends  PropertyRow,Row
{
    public Row getApplication();
    public Number getEnvAppId();
}
