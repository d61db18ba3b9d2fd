/*
 * Keeps a JSON string as the GENERIC_PASSWORD attribute of a generic password credential in the EM
 * credential store, so the JSON can be saved, replaced and removed by reference GUID. createNC
 * makes the credential in the stripe named by EXADATA_WAREHOUSE_CREDS_STRIPE and returns its GUID.
 * updateNC overwrites that attribute and commits, and deleteCredRefGuid removes the credential.
 * All three use the connection and credential service from EMSecurityContext and log store or SQL
 * errors instead of throwing them.
 */
package oracle.sysman.xa.analytics.opsiMetering;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialImpl;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class OpsIMeteringPersistenceUtil implements OpsIMeteringConstants {
    private static Logger mLogger = Logger.getLogger(OpsIMeteringPersistenceUtil.class.getName());
    public static final String EXADATA_WAREHOUSE_CREDS_STRIPE = "ExadataWarehouseStripeCredentials";
    public static final String EXADATA_WAREHOUSE_CREDS_STRIPE_USAGE = "ExadataWarehouseStripe";

    /**
     * The GUID must refer to a name-based reference, because the cast to
     * EMCredentialReferenceForCredName is unchecked. Errors are only logged, so callers cannot
     * tell whether the update took place.
     */
    public static void updateNC(String credRefGuid, String jsonString) {

        try {
            EMCredentialService cs = EMSecurityContext.getCredentialService();

            EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName)cs.getCredentialReference(credRefGuid);

            EMCredentialInfo eci = ref.getCredentialInfo();
            EMCredential emc = ref.getCredential();

            if (emc != null)
                emc.setAttributeValue("GENERIC_PASSWORD", jsonString.toCharArray());

            cs.updateCredential(EMSecurityContext.getConnection(), credRefGuid,
                    eci, emc);

            EMSecurityContext.getConnection().commit();

            emc = cs.getCredentialReference(credRefGuid).getCredential();
        } catch (EMCredentialException e) {
            mLogger.info("updateNC EMCredentialException:" + e.getMessage());
        } catch (SQLException e) {
            mLogger.info("updateNC SQLException:" + e.getMessage());
        }
    }

    /**
     * Creates the credential with owner <system> and returns its reference GUID; any store or SQL
     * failure yields an empty string rather than null, so callers must test for empty.
     */
    public static String createNC(String jsonString) {
        String credRefGuid = null;
        try {

            Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
            atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("GENERIC_PASSWORD", jsonString.toCharArray()));

            EMCredential ec = new EMCredentialImpl("<system>", "GenericPassword", atts);

            Connection conn = EMSecurityContext.getConnection();
            EMCredentialService cs = EMSecurityContext.getCredentialService();

            EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
            eci.setStripeName(EXADATA_WAREHOUSE_CREDS_STRIPE);
            eci.setStripeUsageName(EXADATA_WAREHOUSE_CREDS_STRIPE_USAGE);
            credRefGuid = cs.createCredential(conn, eci, ec);
            mLogger.info("trackingId:" + credRefGuid);

            return credRefGuid;
        } catch (EMCredentialException e) {
            mLogger.info("createNC EMCredentialException:" + e.getMessage());
        } catch (SQLException e) {
            mLogger.info("createNC SQLException:" + e.getMessage());
        }

        return "";
    }

    /**
     * Errors are logged at severe level and not rethrown, and no commit is issued here.
     */
    public static void deleteCredRefGuid(String credRefGuid) {
        try {
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            Connection conn = EMSecurityContext.getConnection();
            cs.deleteCredential(conn, credRefGuid);
        } catch (EMCredentialException e) {
            mLogger.severe("deleteCredRefGuid EMCredentialException:" + e.getMessage());
        } catch (SQLException e) {
            mLogger.severe("deleteCredRefGuid SQLException:" + e.getMessage());
        }
    }
}
