package oracle.sysman.emfa.view.scaleOut;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.scaleOut.domain.Credentials;

/**
 *         Bean class to initialize and get credentials for the scale out domain widget
 */
public class ScaleOutDomainCredentialsBean extends EMObject {

    private final static Logger s_log= Logger.getLogger( ScaleOutDomainCredentialsBean.class );

    private EMCredsSegmentBean domainCredsSegmentBean;
    private EMCredsSegmentBean serverCredsSegmentBean;
    private EMCredsSegmentBean hostCredsSegmentBean;

    /**
     * Returns the bean stored under the page-flow scope name "credentialsBean", so every view in
     * the same page flow shares one instance and its segment beans. The cast fails if another type
     * is bound under that name.
     */
    public static ScaleOutDomainCredentialsBean getInstance()
    {
        return (ScaleOutDomainCredentialsBean)AdfUtil.resolveVariable("pageFlowScope.credentialsBean");
    }

    @Override
    public boolean isVisible()
    {
        // Always false, whatever state the segment beans are in.
        return false;
    }

    /**
     * Get the domain credential segment bean.
     *
     * @return the domainCredsSegmentBean
     */
    public EMCredsSegmentBean getDomainCredsSegmentBean()
    {
        return domainCredsSegmentBean;
    }

    /**
     * Get the server credential segment bean.
     *
     * @return the serverCredsSegmentBean
     */
    public EMCredsSegmentBean getServerCredsSegmentBean()
    {
        return serverCredsSegmentBean;
    }

    /**
     * Get the host credential segment bean.
     *
     * @return the hostCredsSegmentBean
     */
    public EMCredsSegmentBean getHostCredsSegmentBean()
    {
        return hostCredsSegmentBean;
    }

    /**
     * Initialize the domain credential segment bean
     *
     * @param title             the title for the credential groups segment region
     * @param targetName        the target name for the default credential
     *
     * @throws EMCredentialException if unable to initialize the bean
     */
    public void initializeDomainCredsSegmentBean( String title, String targetName )
            throws EMCredentialException
    {
        // Each call replaces the previous domain segment bean, so a dialog picks up nothing left
        // from an earlier opening.
        domainCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean( "domain" );
        domainCredsSegmentBean.setMode( EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
        domainCredsSegmentBean.setActivity( EMCredentialObjectFactory.createDefaultActivity() );

        domainCredsSegmentBean.setStripeName( "TARGETS" );

        // The target type given here must match the authenticating target type set below, or the
        // segment offers credentials for one type and checks them against another.
        domainCredsSegmentBean.setTarget( targetName, "weblogic_domain" );

        domainCredsSegmentBean.setNewCredAllowed( true );
        domainCredsSegmentBean.setPasswordVerificationAllowed( true );
        domainCredsSegmentBean.setAlwaysSaveNewCred( true );

        domainCredsSegmentBean.setTitle( title );
        domainCredsSegmentBean.setInstruction( null );
        domainCredsSegmentBean.setCredSetUsageType( EMCredentialService.CredSetType.Preferred );

        domainCredsSegmentBean.setAuthenticatingTargetType( "weblogic_domain" );
        // Must run last: the settings above only reach the segment when this is applied, so calls
        // after it have no effect on the shown region.
        domainCredsSegmentBean.applyInputSettings();
    }

    /**
     * Initialize the server credential segment bean
     *
     * @param title             the title for the credential groups segment region
     * @param targetName        the target name for the default credential
     *
     * @throws EMCredentialException if unable to initialize the bean
     */
    public void initializeServerCredsSegmentBean( String title, String targetName )
            throws EMCredentialException
    {
        // Built like the domain segment, but for a server target; each call replaces the earlier
        // server segment bean.
        serverCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean( "server" );
        serverCredsSegmentBean.setMode( EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
        serverCredsSegmentBean.setActivity( EMCredentialObjectFactory.createDefaultActivity() );

        serverCredsSegmentBean.setStripeName( "TARGETS" );

        serverCredsSegmentBean.setTarget( targetName, "weblogic_j2eeserver" );

        serverCredsSegmentBean.setNewCredAllowed( true );
        serverCredsSegmentBean.setPasswordVerificationAllowed( true );
        serverCredsSegmentBean.setAlwaysSaveNewCred( true );

        serverCredsSegmentBean.setTitle( title );
        serverCredsSegmentBean.setInstruction( null );
        serverCredsSegmentBean.setCredSetUsageType( EMCredentialService.CredSetType.Preferred );

        serverCredsSegmentBean.setAuthenticatingTargetType( "weblogic_j2eeserver" );
        serverCredsSegmentBean.applyInputSettings();
    }

    /**
     * Initialize the host credential segment bean
     *
     * @param title             the title for the credential groups segment region
     * @param targetName        the target name for the default credential
     *
     * @throws EMCredentialException if unable to initialize the bean
     */
    public void initializeHostCredsSegmentBean( String title, String targetName )
            throws EMCredentialException
    {
        // Built like the domain segment, but for a host target. The host details view calls this
        // once with a host name, then again with an empty name if the first call throws.
        hostCredsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean( "host" );
        hostCredsSegmentBean.setMode( EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE );
        hostCredsSegmentBean.setActivity( EMCredentialObjectFactory.createDefaultActivity() );

        hostCredsSegmentBean.setStripeName( "TARGETS" );

        hostCredsSegmentBean.setTarget( targetName, "host" );

        hostCredsSegmentBean.setNewCredAllowed( true );
        hostCredsSegmentBean.setPasswordVerificationAllowed( true );
        hostCredsSegmentBean.setAlwaysSaveNewCred( true );

        hostCredsSegmentBean.setTitle( title );
        hostCredsSegmentBean.setInstruction( null );
        hostCredsSegmentBean.setCredSetUsageType( EMCredentialService.CredSetType.Preferred );

        hostCredsSegmentBean.setAuthenticatingTargetType( "host" );
        hostCredsSegmentBean.applyInputSettings();
    }

    /**
     * Save a credential from a credential segment bean
     *
     * @param credsSegmentBean
     *
     * @return the credential reference
     *
     * @throws EMCredentialException if unable to save the credential
     * @throws SQLException
     */
    public EMCredentialReference saveCredentials( EMCredsSegmentBean credsSegmentBean )
            throws EMCredentialException, SQLException
    {
        EMCredentialReference credentialReference = null;
        // Nothing is written, and null is returned, unless the user ticked the save option;
        // callers must cope with a null reference.
        if( credsSegmentBean.isSaveCredSelected() ) {
            // Return value unused; only the credential service and connection below are used.
            EMSecurityContext.getSecurityContext();
            EMCredentialService credentialService = EMSecurityContext.getCredentialService();
            Connection connection = getConnection();
            credentialReference = credsSegmentBean.getCredentialReference();
            credentialService.saveCredentialReference( connection, credentialReference );
            // The save is committed straight away, so it is kept even if a later step in the
            // wizard fails.
            connection.commit();
        }
        return credentialReference;
    }

    /**
     * Get the domain credentials for a specific domain name from the initialized domain credential segment bean
     *
     * @param domainName        the name of the domain
     *
     * @return  the domain credentials
     *
     * @throws EMCredentialException if unable to retrieve the credentials
     */
    public Credentials getDomainCredentials( String domainName )
            throws EMCredentialException
    {
        // Domain credentials are read from the "WLUserName" and "WLPassword" attributes, not the
        // plain user name and password used for servers.
        return getCredentials( domainName, getDomainCredsSegmentBean(), "WLUserName", "WLPassword" );
    }

    /**
     * Get the server credentials for a specific target name from the initialized server credential segment bean
     *
     * @param targetName        the name of the target
     *
     * @return  the server credentials
     *
     * @throws EMCredentialException if unable to retrieve the credentials
     */
    public Credentials getServerCredentials( String targetName )
            throws EMCredentialException
    {
        return getCredentials( targetName, getServerCredsSegmentBean(), "UserName", "password" );
    }

    /**
     * Get the host credentials for a specific target name from the initialized host credential segment bean
     *
     * @param targetName        the name of the target
     *
     * @return  the host credentials
     *
     * @throws EMCredentialException if unable to retrieve the credentials
     */
    public Credentials getHostCredentials( String targetName )
            throws EMCredentialException
    {
        return getCredentials( targetName, getHostCredsSegmentBean(),  "HostUserName", "HostPassword" );
    }

    /**
     * Get the credentials for a target name from an initialized credential segment bean
     *
     * @param targetName                the name of the target
     * @param credsSegmentBean          the credential segment bean
     * @param usernameAttribute         the username attribute name
     * @param passwordAttribute         the password attribute name
     *
     * @return the credentials
     *
     * @throws EMCredentialException if unable to retrieve the credentials
     */
    private Credentials getCredentials( String targetName, EMCredsSegmentBean credsSegmentBean, String usernameAttribute, String passwordAttribute )
            throws EMCredentialException
    {
        // Always returns a Credentials object, even when nothing is found; with no reference on
        // the segment, both its fields and its reference stay unset.
        Credentials credentials = new Credentials();
        EMCredential credential = null;
        EMCredentialReference credentialReference = credsSegmentBean.getCredentialReference();
        if( null != credentialReference ) {
            // A credential set holds one credential per target, so it is looked up by target name;
            // any other reference type carries a single credential.
            if( credentialReference.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET ) {
                // With a null or empty target name nothing is looked up in a set, so only the
                // reference is stored and the user name and password stay unset.
                if( null != targetName && !"".equals( targetName ) ) {
                    EMCredentialReferenceForCredSet credentialReferenceSet = (EMCredentialReferenceForCredSet)credentialReference;
                    credential = credentialReferenceSet.getCredential( targetName );
                }
            }
            else {
                credential = credentialReference.getCredential();
            }

            if( null != credential ) {
                // String.valueOf turns a missing attribute into the text "null", not a null field.
                credentials.setUsername( String.valueOf( credential.getAttributeValue( usernameAttribute ) ) );
                credentials.setPassword( String.valueOf( credential.getAttributeValue( passwordAttribute ) ) );
            }

            // The reference is stored even when no credential was resolved, so callers can still
            // save or pass it on.
            credentials.setCredentialReference( credentialReference );
        }

        return credentials;
    }

    /**
     * Builds a host credential visible to one task only. When saveCredential is true it is written
     * to the store and committed, then loaded back by GUID; otherwise an unsaved reference that
     * wraps the new credential is returned. Any failure, including runtime errors, is rethrown as
     * a CredentialException.
     */
    public static EMCredentialReference generateOneTimeHostCredential( String userName, String password, Target target, boolean saveCredential )
            throws CredentialException
    {
        String credGuid = null;

        try {
            // Get the security context, credential service, connection and info objects
            EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
            EMCredentialService svc = EMSecurityContext.getCredentialService();
            Connection conn = EMSecurityContext.getConnection();
            EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();

            // Set credential scope to visible to one task
            info.setCredScope( EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK );

            // With no target, the credential is not tied to a target name or type.
            if( target != null ) {
                info.setTargetName( target.getName() );
                info.setTargetType( target.getType() );
            }

            HostCreds cred = null;
            cred = HostCreds.createHostCreds( userName, password );

            if( saveCredential ) {
                // Save the credential
                credGuid = svc.createCredential( conn, info, cred );

                // The commit comes before the lookup by GUID so the new row is there to be read
                // back.
                conn.commit();

                return getEMCredentialReferenceByGUID( ctx, credGuid );
            }
            else {
                return EMCredentialObjectFactory.createCredentialReferenceUsingNewCred( cred, info, null,
                        EMCredentialObjectFactory.createDefaultActivity() );
            }
        }
        catch( Throwable e ) {
            throw new CredentialException( "Unable to create host credentials : " + e.getMessage(), e );
        }
    }

    /**
     * Get the credential for the given credential set guid
     *
     * @param ctx  the EMSecurityContext object
     * @param guid the guid string which identifies the credential set
     *
     * @return the EMCredentialReference object corresponding to this guid
     *
     * @throws CredentialException if unable to retrieve the credential reference from a guid
     */
    private static EMCredentialReference getEMCredentialReferenceByGUID( EMSecurityContext ctx,
                                                                        String guid )
            throws CredentialException
    {
        // A null context or GUID is reported as an error, but a missing credential service returns
        // null.
        if( ctx == null )
            throw new CredentialException(
                    "EMSecurityContext is NULL. Cannot proceed to fetch the EMCredentialReference from the guid." );

        if( guid == null )
            throw new CredentialException(
                    "NULL Guid specified to fetch the EMCredentialReference." );

        EMCredentialService svc = EMSecurityContext.getCredentialService();
        try {
            if( svc == null ) {
                return null;
            }
            else {
                // The GUID is upper-cased with a fixed locale so the result does not depend on the
                // server's default locale, for example "ab12" becomes "AB12".
                guid = guid.toUpperCase( Locale.ENGLISH );
                return( svc.getCredentialReference( guid ) );
            }
        }
        catch( Exception e ) {
            throw new CredentialException( "Exception occured while fetching EMCredentialReference from GUID. " + e.getMessage(), e );
        }
    }
}
