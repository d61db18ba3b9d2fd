/*
 * Registers one target of the given type and name with the entity manager, bound to the agent
 * found for its host and carrying the supplied properties and one monitoring credential. discover
 * turns each entry of targetProperties into a TargetProperty and each entry of targetCreds into a
 * credential attribute, except the CredentialType and CredentialName keys, which override the
 * defaults GenericUsernamePassword and Generic. All keys and values in both maps are cast to
 * String. Any failure, including a cast or lookup error, is rethrown as a VirtualizationException
 * carrying only the original message.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Discovers a generic target and registers it with its properties and
 * monitoring credentials.
 */
public class GenericDiscoverHandler {
    /**
     *  Keys in the credential map that are treated specially
     *  rather than as credential attributes.
     */
    public static final String CREDENTIAL_TYPE  = "CredentialType";
    public static final String CREDENTIAL_NAME  = "CredentialName";

    /**
     * Both maps may be null: a null targetProperties gives an empty property array, and a null
     * targetCreds gives a credential with no attributes under the default name and type.
     */
    public void discover(OracleConnection  conn,
                          String            targetHost,
                          String            targetName,
                          String            targetType,
                          Map               targetProperties,
                          Map               targetCreds) throws Exception {

        try {
            ManageableEntity targetinst[] = new ManageableEntity[1];
            targetinst[0] = new ManageableEntity(targetType, targetName);
            targetinst[0].setHostName(targetHost);
            // The agent URL is looked up for the host target named targetHost over the same
            // connection that is later used to create the entity.
            targetinst[0].setAgent(VtEntityManagerUtil.getEmdUrl("host", targetHost, conn));

            ArrayList newTargetProps = new ArrayList();
            if (targetProperties != null) {
                //  Create target properties
                Set set = targetProperties.entrySet();
                if(set != null) {
                    Iterator iter = set.iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry)iter.next() ;
                        String key = (String)entry.getKey();
                        String value = (String)entry.getValue();
                        TargetProperty prop = new TargetProperty(key, value);
                        newTargetProps.add(prop);
                    }
                }
            }

            TargetProperty destTgtProps[] = new TargetProperty[newTargetProps.size()];
            newTargetProps.toArray(destTgtProps);

            targetinst[0].setProperties(destTgtProps);

            // set credential for the target
            EMSecurityContext.getSecurityContext();
            EMSecurityContext.getCredentialService();

            HashMap<String, EMCredential> credMap = new HashMap<String, EMCredential>();

            ArrayList<EMCredentialAttribute> attrs = new ArrayList<EMCredentialAttribute>();

            String credentialName="Generic";
            String credentialType="GenericUsernamePassword";

            if (targetCreds != null) {
                //  Create credential attributes
                Set set = targetCreds.entrySet();
                if ( set != null) {
                    Iterator iter = set.iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        // Example: {CredentialName=MonCreds, UserName=u, Password=p} stores one
                        // credential named MonCreds of type GenericUsernamePassword with two
                        // attributes, UserName and Password.
                        if (key.equals(CREDENTIAL_TYPE)) {
                            credentialType = value;
                        } else if (key.equals(CREDENTIAL_NAME)) {
                            credentialName= value;
                        } else {
                            // A null value here fails on toCharArray and ends up as a
                            // VirtualizationException.
                            attrs.add(EMCredentialObjectFactory.createCredentialAttribute(key, value.toCharArray()));
                        }
                    }
                }
            }

            EMCredential emCred = EMCredentialObjectFactory.createCredential(targetType, credentialType, attrs);

            // Only one credential set is attached, keyed by the final credential name.
            credMap.put(credentialName, emCred);

            targetinst[0].setMonitoringCredentials(credMap);

            EntityManager mgr = EntityManager.instance();

            // Entity creation is the last step, after the agent, properties and credentials are
            // all set on the entity.
            mgr.createEntities(conn, targetinst);
        } catch (Exception ie) {
            throw new VirtualizationException(ie.getMessage());
        }
    }
}
