/*
 * Wraps EMPermission so configuration privileges can be built from a privilege alone or tied to a
 * configuration id.
 */
package oracle.sysman.ha.sbrm.ui.config;

import oracle.sysman.emSDK.sec.authz.perms.EMPermission;

public class HaConfigPermission extends EMPermission
{
    
    public HaConfigPermission(String privilege)
    {
        super(privilege);
    }
    
    public HaConfigPermission(String configId, String priv)
    {
        super(configId, priv);
    }
    
    /**
     * configName is not passed to the superclass; only configId and priv are.
     */
    public HaConfigPermission(String configId, String configName, String priv)
    {
        super(configId, priv);
    }
    
}
