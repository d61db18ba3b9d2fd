// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the monitoring credentials set for a target name, type and credential set (one store for the process, in memory) and gives them back (a new empty credential where none is set); it keeps the named credentials created or saved through it (with their info, type and attributes) under a new GUID, owned by the current user, and answers them by GUID (a reference that reads what is kept under that GUID; CredentialNotFound for a GUID it does not keep), by owner and name and by search (those whose credential's target type is the authenticating target type asked, of the credential types asked, for the target asked where the credential is for one target, of the name asked, and included by the filter criteria given), updated with the name, target and credential given, until deleted; it keeps the credential references saved through it under a new GUID, which it gives the reference, and answers them by that GUID; it keeps the preferred credential set for a target name, type and credential set as the named credential's owner and name; it answers the credential sets of a target type (findCredSetNamesNLS) as those it keeps a preferred credential in for a target of that type, each labelled by its name; the rest does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialService {
    private static final java.util.Map<java.util.List<java.lang.Object>, oracle.sysman.emSDK.core.sec.credstore.EMCredential> monitoringCredentials = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** Named credentials by GUID: {info, credential}. */
    static final java.util.Map<java.lang.String, java.lang.Object[]> namedCredentials = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** Preferred credentials by target name, type and credential set: the named credential's owner and name. */
    private static final java.util.Map<java.util.List<java.lang.Object>, java.lang.String[]> preferredCredentials = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** Credential references saved, by the GUID given them. */
    private static final java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> savedReferences = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public EMCredentialService() {}
    public void clearPreferredCredential(java.sql.Connection conn, java.lang.Object targetName, java.lang.Object targetType, java.lang.String credSetName) { preferredCredentials.remove(java.util.Arrays.asList(targetName, targetType, credSetName)); }
    public java.lang.String createCredential(java.sql.Connection m_conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo eci, oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword ec) {
        eci.credentialGuid = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        eci.credOwner = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext().getEMUser();
        namedCredentials.put(eci.credentialGuid, new java.lang.Object[] {eci, ec});
        return eci.credentialGuid;
    }
    /** The kept named credential {info, credential} of that owner and name, null for none. */
    static java.lang.Object[] named(java.lang.String credOwner, java.lang.String credName) {
        synchronized (namedCredentials) {
            for (java.lang.Object[] kept : namedCredentials.values()) if (java.util.Objects.equals(credOwner, ((oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0]).getCredOwner()) && java.util.Objects.equals(credName, ((oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0]).getCredName())) return kept;
        }
        return null;
    }
    /** The named credential preferred for that target and credential set, null for none. */
    static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName preferred(java.lang.String targetName, java.lang.String targetType, java.lang.String credSetName) {
        java.lang.String[] ownerAndName = preferredCredentials.get(java.util.Arrays.asList(targetName, targetType, credSetName));
        return ownerAndName == null ? null : oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(ownerAndName[0], ownerAndName[1], null, null);
    }
    public void deleteCredential(java.sql.Connection conn, java.lang.String rmanEncryptGuid) { namedCredentials.remove(rmanEncryptGuid); }
    public void deleteCredential(java.sql.Connection conn, java.lang.String credOwner, java.lang.String credName) throws java.sql.SQLException { java.lang.Object[] kept = named(credOwner, credName); if (kept != null) namedCredentials.remove(((oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0]).getCredentialGuid()); }
    public java.util.List<java.lang.String> findCredSetNames(java.lang.String targetType, java.lang.Object a1) { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> findCredSetNames(java.lang.String targetType, java.lang.String a1, java.lang.Object a2) { return new java.util.ArrayList<>(); }
    /** The credential sets with a preferred credential kept for a target of that type, in name order, each labelled by its name (the store keeps no display names). */
    public java.util.List<oracle.sysman.emSDK.core.target.NVPair> findCredSetNamesNLS(java.lang.String targetType, java.lang.String authTargetType, java.lang.Object a2) {
        java.util.SortedSet<java.lang.String> sets = new java.util.TreeSet<>();
        synchronized (preferredCredentials) {
            for (java.util.List<java.lang.Object> key : preferredCredentials.keySet()) if (java.util.Objects.equals(targetType, key.get(1))) sets.add((java.lang.String) key.get(2));
        }
        java.util.List<oracle.sysman.emSDK.core.target.NVPair> names = new java.util.ArrayList<>();
        for (java.lang.String set : sets) names.add(new oracle.sysman.emSDK.core.target.NVPair(set, set));
        return names;
    }
    public java.lang.String getCredentialId(java.lang.String namedCredOwner, java.lang.String namedCredName) { java.lang.Object[] kept = named(namedCredOwner, namedCredName); return kept == null ? null : ((oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0]).getCredentialGuid(); }
    /** A reference to the named credential of that GUID (reading what is kept under it), or the reference saved under it; CredentialNotFound for a GUID of neither. */
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference(java.lang.Object guid) {
        java.lang.Object[] kept = namedCredentials.get(guid);
        if (kept == null && savedReferences.containsKey(guid)) return savedReferences.get(guid);
        if (kept == null) throw new oracle.sysman.emSDK.core.sec.credstore.EMCredentialException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode.CredentialNotFound, "Credential not found: " + guid);
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info = (oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0];
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName ref = oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(info.getCredOwner(), info.getCredName(), null, null);
        ref.guid = info.getCredentialGuid();
        return ref;
    }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredential getMonitoringCredential(java.sql.Connection lCon, java.lang.Object targetName, java.lang.Object targetType, java.lang.String a3) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredential kept = monitoringCredentials.get(java.util.Arrays.asList(targetName, targetType, a3));
        return kept != null ? kept : new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
    }
    public java.lang.String saveCredential(java.sql.Connection conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds cred) { return createCredential(conn, info, cred); }
    public java.lang.String saveCredentialReference(java.sql.Connection conn, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef) {
        java.lang.String guid = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        credRef.referenceGuid = guid;
        savedReferences.put(guid, credRef);
        return guid;
    }
    public java.util.List searchNamedCredentials(java.lang.String a0, java.lang.String m_targetName, java.lang.String m_targetType, java.lang.String authTargetType, java.util.List credTypeNames) { return searchNamedCredentials(a0, m_targetName, m_targetType, authTargetType, credTypeNames, null); }
    /** The kept named credentials for that authenticating target type (authTargetType), of those credential types (credTypeNames, all for null), for that target where a credential is for one, and of that name (all for null). */
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> searchNamedCredentials(java.lang.String a0, java.lang.String targetName, java.lang.String a2, java.lang.String authTargetType, java.lang.Object credTypeNames, java.lang.String credName) {
        java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> found = new java.util.ArrayList<>();
        synchronized (namedCredentials) {
            for (java.lang.Object[] kept : namedCredentials.values()) {
                oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info = (oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0];
                oracle.sysman.emSDK.core.sec.credstore.EMCredential cred = kept[1] instanceof oracle.sysman.emSDK.core.sec.credstore.EMCredential ? (oracle.sysman.emSDK.core.sec.credstore.EMCredential) kept[1] : new oracle.sysman.emSDK.core.sec.credstore.EMCredential();
                if (java.util.Objects.equals(authTargetType, cred.getTargetType()) && (credTypeNames == null || ((java.util.List<?>) credTypeNames).contains(cred.getCredTypeName()))
                    && (targetName == null || targetName.isEmpty() || info.getTargetName() == null || info.getTargetName().isEmpty() || targetName.equals(info.getTargetName()))
                    && (credName == null || credName.equals(info.getCredName()))) found.add(info);
            }
        }
        return found;
    }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> searchNamedCredentials(java.lang.String a0, java.lang.String targetName, java.lang.String a2, java.lang.String authTargetType, java.util.List<java.lang.String> credTypeNames, java.lang.Object a5, oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria a6) {
        java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> found = searchNamedCredentials(a0, targetName, a2, authTargetType, credTypeNames, null);
        found.removeIf(info -> !a6.includes(getCredentialReference(info.getCredentialGuid()).getCredential()));
        return found;
    }
    public void setMonitoringCredential(java.sql.Connection conn, java.lang.Object targetName, java.lang.Object targetType, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredential emCreds) { monitoringCredentials.put(java.util.Arrays.asList(targetName, targetType, a3), emCreds); }
    public oracle.sysman.emSDK.core.target.EntityOperationDetails setMonitoringCredentialRet(java.sql.Connection connection, java.lang.String a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emSDK.core.sec.credstore.EMCredential emc) { return new oracle.sysman.emSDK.core.target.EntityOperationDetails(); }
    public void setPreferredCredential(java.sql.Connection a0, java.lang.Object hostName, java.lang.Object targetType, java.lang.String credSetName, java.lang.String credOwner, java.lang.String credName) { preferredCredentials.put(java.util.Arrays.asList(hostName, targetType, credSetName), new java.lang.String[] {credOwner, credName}); }
    public oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredential credential) { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
    /** The named credential of that GUID takes the info's name and target and the credential given, keeping its GUID and owner. */
    public void updateCredential(java.sql.Connection a0, java.lang.String guid, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword cred) {
        java.lang.Object[] kept = namedCredentials.get(guid);
        if (kept == null) throw new oracle.sysman.emSDK.core.sec.credstore.EMCredentialException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode.CredentialNotFound, "Credential not found: " + guid);
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo keptInfo = (oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0];
        keptInfo.setCredName(info.getCredName());
        keptInfo.setTargetName(info.getTargetName());
        kept[1] = cred;
    }
    /** The same for the named credential of that owner and (old) name. */
    public void updateCredential(java.sql.Connection conn, java.lang.String credOwner, java.lang.String oldCred, oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info, oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) { updateCredential(conn, getCredentialId(credOwner, oldCred), info, cred); }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.TargetCredSet> validatePrefcredsForTarget(java.util.List<oracle.sysman.emSDK.core.sec.credstore.TargetCredSet> list) { return new java.util.ArrayList<>(); }
    public static class CredSetType {
        public static final java.lang.Object Monitoring = null;
        public static final java.lang.Object Preferred = null;
        public CredSetType() {}
    }
}
