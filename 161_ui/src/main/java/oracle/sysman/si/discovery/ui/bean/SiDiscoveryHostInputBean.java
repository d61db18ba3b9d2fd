/*
 * Input bean for host targets that passes "host" twice, the HostCreds and HostSSHCreds type names
 * and "HostCredsPrivMon" to the parent constructor. getCredentials turns a credential reference
 * into a CredentialsVO. First, getHostCreds screens the reference and, for a credential-set
 * reference, binds it to this bean's target name. Then the credential's type decides which
 * attributes are read.
 */
package oracle.sysman.si.discovery.ui.bean;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Backing bean for host targets.
 */
public class SiDiscoveryHostInputBean extends SiDiscoveryTargetInputBean{
    private static final Logger logger = Logger.getLogger(SiDiscoveryHostInputBean.class);
    
    /**
     * Delegates with a null target name.
     */
    public SiDiscoveryHostInputBean(final String instanceName, final boolean enablePDP) {
      this(instanceName,null,enablePDP); 
    }
    
    public SiDiscoveryHostInputBean(final String instanceName,final String targetName,final boolean enablePDP) {
        super(instanceName, targetName, "host", "host", null, new String[]{"HostCreds", "HostSSHCreds"},
              "HostCredsPrivMon",enablePDP);
    }
    
    @Override
    protected CredentialsVO getCredentials(EMCredentialReference emref) throws EMCredentialException {
        // Returns null when the reference is screened out or holds no credential. Otherwise a
        // CredentialsVO is always built, even for an unrecognised type, which leaves user,
        // password and key null.
        CredentialsVO creds = null;

        EMCredentialReference credsRef = getHostCreds(emref);
        if (credsRef != null) {
            EMCredential cred = credsRef.getCredential();
            if (cred == null) {
                return creds;
            }
            String credType = cred.getCredTypeName();
            String username = null;
            String password = null;
            String privkey = null;

            // Password credentials fill user and password; SSH credentials fill user and private
            // key and leave the password null.
            if("HostCreds".equals(credType)){
                password = getCredAttribute(cred, "HostPassword");
                username = getCredAttribute(cred, "HostUserName");
            } else if("HostSSHCreds".equals(credType)){
                username = getCredAttribute(cred, "USERNAME");
                privkey = getCredAttribute(cred, "SSH_PVT_KEY");
            }

            String pdptype = null;
            String runas = null;
            // The PDP type and run-as attributes are read from the same credential, whatever its
            // type, and only when PDP input is enabled; otherwise both stay null.
            if(isPDPInputEnabled()){
                pdptype = getCredAttribute(cred, "PDPTYPE");
                runas = getCredAttribute(cred, "RUNAS");                
            }

            creds = new CredentialsVO(username, password, privkey, pdptype, runas);
        }

        return creds;
    }

    private EMCredentialReference getHostCreds(final EMCredentialReference emref) throws EMCredentialException {
        // Only a null reference or a target type other than oracle_emd or host is rejected, so
        // both of those types pass.
        if (emref == null || (!"oracle_emd".equals(getTargetType()) &&
                !"host".equals(getTargetType()))) {
            return null;
        }
        
        // A credential-set reference is cast and given this bean's target name, which changes the
        // caller's reference object itself; other reference types are returned unchanged.
        if (emref.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET) {            
            EMCredentialReferenceForCredSet refset = (EMCredentialReferenceForCredSet) emref;
            refset.setTargetName(getTargetName());
        }
        
        return emref;
    }   
}
