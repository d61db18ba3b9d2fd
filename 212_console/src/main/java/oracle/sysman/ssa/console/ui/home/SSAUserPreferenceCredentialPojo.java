/*
 * Serializable holder for one set of credentials: a zone, the ovab user and password, and the ops
 * user, tenantcy and password. Its clone copies every field into a new instance.
 */
package oracle.sysman.ssa.console.ui.home;

import java.io.Serializable;

import oracle.sysman.ssa.console.service.SSAUserZone;

public class SSAUserPreferenceCredentialPojo implements Serializable
{
    private SSAUserZone exalogicZone;
    private String ovabUser;
    private String ovabPwd;
    private String opsUser;
    private String opsTenantcy;
    private String opsPwd;
    
    public SSAUserPreferenceCredentialPojo()
    {
        super();
    }
    
    public void setExalogicZone(SSAUserZone exalogicZone)
    {
        this.exalogicZone = exalogicZone;
    }

    public SSAUserZone getExalogicZone()
    {
        return exalogicZone;
    }

    public void setOvabUser(String ovabUser)
    {
        this.ovabUser = ovabUser;
    }

    public String getOvabUser()
    {
        return ovabUser;
    }

    public void setOvabPwd(String ovabPwd)
    {
        this.ovabPwd = ovabPwd;
    }

    public String getOvabPwd()
    {
        return ovabPwd;
    }

    public void setOpsUser(String opsUser)
    {
        this.opsUser = opsUser;
    }

    public String getOpsUser()
    {
        return opsUser;
    }

    public void setOpsTenantcy(String opsTenantcy)
    {
        this.opsTenantcy = opsTenantcy;
    }

    public String getOpsTenantcy()
    {
        return opsTenantcy;
    }

    public void setOpsPwd(String opsPwd)
    {
        this.opsPwd = opsPwd;
    }

    public String getOpsPwd()
    {
        return opsPwd;
    }
    
    /**
     * Builds a new instance rather than calling super.clone, which would throw because this class
     * does not implement Cloneable, so the declared exception is never thrown here. The zone and
     * strings are shared by reference, so the zone object itself is not copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SSAUserPreferenceCredentialPojo bean = new SSAUserPreferenceCredentialPojo();
        bean.exalogicZone = this.exalogicZone;
        bean.ovabUser = this.ovabUser;
        bean.ovabPwd = this.ovabPwd;
        bean.opsUser = this.opsUser;
        bean.opsTenantcy = this.opsTenantcy;
        bean.opsPwd = this.opsPwd;
        
        return bean;
    }
}
