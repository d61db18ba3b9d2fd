/*
 * Limits which credential sets each discovered target may use, based on its target type, before
 * the target list goes back to the caller; ovcaExaDiscoveryTask runs it right after discovery.
 * oracle_si_server_ilom and oracle_si_zfssa_storage_server_akcli targets each get one fixed set
 * name. An oracle_si_zfssa_storage_server_websvc target gets ZfssaHttpCredentialSet, with one
 * exception: when it is managed and its entity has an akcli access point, it takes that access
 * point's monitoring credentials and becomes an akcli target. Targets are changed in place rather
 * than copied.
 */
package oracle.sysman.vt.ovca.model.discovery.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTask;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetCredentialsSet;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetCredentialsSets;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.util.TargetModelClient;

public abstract class ovcaBaseDiscoveryTask implements ovcaDiscoveryTask {
    private static final Logger logger = Logger.getLogger(ovcaBaseDiscoveryTask.class);

    protected DiscoveredTargetList processTargets(DiscoveredTargetList targets) throws InvalidEntityException,
                                                                                       SQLException {
        // Copies the targets into a plain list. The loop below updates these same target objects,
        // and the list is then wrapped as the returned DiscoveredTargetList.
        List<DiscoveredTarget> ptargets = new ArrayList<DiscoveredTarget>(targets.getCount());
        for (DiscoveredTarget target : targets) {
            ptargets.add(target);
        }
        for (DiscoveredTarget target : ptargets) {
            final String targetType = target.getTargetType();
            // A switch on a null String throws NullPointerException, so every target must carry a
            // target type. Types not named below pass through untouched.
            switch (targetType) {
            case "oracle_si_server_ilom": // provide exact credentials set name
                target.getCredentials().setAllowedCredentialsSetsNames(Collections.singleton("ilom_creds_set"));
                break;
            case "oracle_si_zfssa_storage_server_akcli": // provide exact credentials set name
                target.getCredentials().setAllowedCredentialsSetsNames(Collections.singleton("ssh_creds_set"));
                break;
            case "oracle_si_zfssa_storage_server_websvc": // provide exact credentials set name
                // Only managed targets are looked up as entities with access points. An unmanaged
                // target goes straight to the HTTP set in the else branch.
                if (target.isManaged()) {
                    Connection conn = EMSecurityContext.getConnection();
                    TargetModelClient tmc = new TargetModelClient(conn);
                    ManageableEntity entity = target.getManageableEntityWithGuid();
                    List<ManageableEntity> accessPoints = EntityManager.instance().getAccessPoints(conn, entity);
                    if (accessPoints != null) {
                        for (ManageableEntity e : accessPoints) {
                            if (e.getType() != null && e.getType().equals("oracle_si_zfssa_storage_server_akcli")) {
                                Map<String, EMCredential> creds = new HashMap<String, EMCredential>();
                                try {
                                    // If EMCredentialException is thrown, the map stays empty and
                                    // the loop below does nothing, so the target keeps its
                                    // credentials and type. The break still ends the scan of
                                    // access points.
                                    creds = tmc.getTargetMonitoringCredentials(e);
                                } catch (EMCredentialException ex) {
                                    logger.warning("Error obtaining existing entity credentials ", ex);
                                }
                                DiscoveredTargetCredentialsSets sets = new DiscoveredTargetCredentialsSets(target);
                                Set<String> s = creds.keySet();
                                Iterator iter = s.iterator();
                                while (iter.hasNext()) {
                                    String credSet = (String)iter.next();
                                    DiscoveredTargetCredentialsSet ds = new DiscoveredTargetCredentialsSet(target, e.getType(), credSet);
                                    ds.setCredential(creds.get(credSet));
                                    List<DiscoveredTargetCredentialsSet> credList = new ArrayList<DiscoveredTargetCredentialsSet>();
                                    credList.add(ds);
                                    sets.setCredentialSets(credList);
                                    target.setCredentials(sets);
                                    // Retypes the target as oracle_si_zfssa_storage_server_akcli
                                    // and flags it as upgraded, with the access point's
                                    // credentials in place of the HTTP set. This repeats on each
                                    // pass over the credential map.
                                    target.setTargetType("oracle_si_zfssa_storage_server_akcli");
                                    target.setUpgradedZfsTarget(true);
                                }

                                break;
                            }
                            // Runs for each access point of another type that comes before the
                            // first akcli one. A target with no akcli access point therefore ends
                            // up limited to the HTTP set. When the lookup returns null, the
                            // allowed names are left as they were.
                            target.getCredentials().setAllowedCredentialsSetsNames(Collections.singleton("ZfssaHttpCredentialSet"));
                        }
                    }
                } else {
                    target.getCredentials().setAllowedCredentialsSetsNames(Collections.singleton("ZfssaHttpCredentialSet"));
                }
                break;
            default:
                break;
            }
        }
        return new DiscoveredTargetList(ptargets);
    }
}
