/*
 * Adds one string property to the inherited Test property store: the replace-URL setting, read and
 * written under a single fixed key.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.olt;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;

/**
 * Class for Test Console
 * 
 * Entity Class - {@link Test}
 * 
 */

public class OltTest extends Test
{
    private static final String OLT_REPLACE_URL = "OLT_REPLACE_URL";

    public void setOltReplaceUrl(String value)
    {
        setProperty(OLT_REPLACE_URL, value);
    }

    public String getOltReplaceUrl()
    {
        return getString(OLT_REPLACE_URL);
    }
}
