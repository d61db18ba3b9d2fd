/*
 * Client-side application row that reads and writes its name, description, status and id as named
 * attributes, and fetches one property row by name through the exported server method
 * getPropertyRow.
 */
package oracle.sysman.ssa.taas.model.setup.vo.client;

import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.Number;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyRow;

public class ApplicationVORowClient extends RowImpl {
    public PropertyRow getPropertyRow(String propName)
    {
        // The type-name array and argument array are parallel: one java.lang.String parameter
        // paired with propName, which lets the remote call find the matching method.
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this, "getPropertyRow",
                new String[] {"java.lang.String"}, new Object[] {propName});

        return (PropertyRow)_ret;
    }

    public void setEnvAppName(String value)
    {

        setAttribute("EnvAppName", value);
    }

    public void setDescription(String value)
    {

        setAttribute("Description", value);
    }

    public void setStatus(String value)
    {


        setAttribute("Status", value);
    }

    public String getEnvAppName()
    {

        return (String)getAttribute("EnvAppName");
    }

    public Number getEnvAppId()
    {

        return (Number)getAttribute("EnvAppId");
    }

    public String getDescription()
    {

        return (String)getAttribute("Description");
    }

    public Number getStatus()
    {

        return (Number)getAttribute("Status");
    }

}
