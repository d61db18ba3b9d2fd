/*
 * Holds a grantee's name, description, grantee type and a single privilege for display, built from
 * either a UserRole or an EMAccessPolicy.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.UserRole;

public class UIUserRole
{
    String m_name;
    String m_desc;
    int m_type;
    /**
     * Default privilege, kept when a UserRole is given or when the policy lists no privileges.
     */
    String m_privs = "SWLIB_VIEW_ENTITY";

    public UIUserRole(UserRole ur)
    {
        m_name = ur.getName();
        m_desc = ur.getDescription();
        m_type = ur.getGranteeType();
    }
    
    public UIUserRole(EMAccessPolicy p)
    {
        // The policy supplies no description, so getDescription returns null for these objects.
        m_name = p.getGrantee();
        m_type = p.getGranteeType();
        List privs = p.getPrivilegesList();
        // Only the first listed privilege is kept; a policy listing privileges A and B stores A.
        if (privs!=null && privs.size() > 0)
            m_privs = (String)privs.get(0);
    }
    
    public String getPrivilege()
    {
        return m_privs;
    }
    
    public void setPrivilege(String priv)
    {
        m_privs = priv;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_desc;
    }
    
    public String getTypeDisplayName()
    {
    	Locale locale = NLSUtil.getClientLocale();
        // Grantee types other than ADMIN and ROLE get an empty label.
        if (m_type == UserRole.ADMIN)
        {
            return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ADMIN_LBL", locale);            
        }
        else if (m_type== UserRole.ROLE)
        {
            return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "ROLE_LBL", locale);
        }
        
        return "";
    }

}
