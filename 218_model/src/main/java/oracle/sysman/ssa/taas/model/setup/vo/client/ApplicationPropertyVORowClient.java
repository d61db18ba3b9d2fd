/*
 * Client-side row for one application property: most accessors read or write named attributes of
 * the row held on the client, while getApplication asks the application module proxy to run the
 * server method of the same name on this row. The attribute names here, such as PROP_VALUE_NUMBER,
 * are looked up as strings by getAttribute and setAttribute, so they must match the view object's
 * attribute names exactly.
 */
package oracle.sysman.ssa.taas.model.setup.vo.client;

import java.sql.Timestamp;

import oracle.jbo.Row;
import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.ClobDomain;
import oracle.jbo.domain.Number;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationPropertyVORow;

public class ApplicationPropertyVORowClient extends RowImpl implements ApplicationPropertyVORow
{

    public Row getApplication()
    {
        // Passes null parameter types and null arguments because the exported getApplication takes
        // none; the remote result comes back as Object and is cast to Row.
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this,
                "getApplication", null, null);
        return (Row)_ret;
    }

    public Number getEnvAppId()
    {
        return (Number)getAttribute("EnvAppId");
    }

    public void setPropType(Number value)
    {
        setAttribute("PROP_TYPE", value);
    }

    public void setPropName(String value)
    {
        setAttribute("PROP_NAME", value);
    }

    public void setPropValueStr(String value)
    {
        setAttribute("PROP_VALUE_STR", value);
    }

    public void setPropValueDate(Timestamp value)
    {
        setAttribute("PROP_VALUE_DATE", value);
    }

    /**
     * The integer value goes into PROP_VALUE_NUMBER, the same attribute getPropValueInt reads, so
     * attribute and method names differ here.
     */
    public void setPropValueInt(Number value)
    {
        setAttribute("PROP_VALUE_NUMBER", value);
    }

    public void setPropValueClob(ClobDomain value)
    {}

    public void setPropValueBlob(BlobDomain value)
    {}

    public void setEncrypted(Number value)
    {}

    public Number getPropType()
    {
        return (Number)getAttribute("PROP_TYPE");
    }

    public String getPropName()
    {
        return (String)getAttribute("PROP_NAME");
    }

    public String getPropValueStr()
    {
        return (String)getAttribute("PROP_VALUE_STR");
    }

    public Number getPropValueInt()
    {
        return (Number)getAttribute("PROP_VALUE_NUMBER");
    }

    public Timestamp getPropValueDate()
    {
        return (Timestamp)getAttribute("PROP_VALUE_DATE");
    }

    public ClobDomain getPropValueClob()
    {
        return null;
    }

    public BlobDomain getPropValueBlob()
    {
        return null;
    }

    public Number getEncrypted()
    {

        return new Number(0);
    }
}
