// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getTargetInstance answers the targets this run created or registered through EntityManager (their type, name, GUID, agent, host, time zone and properties) and throws TargetException NO_SUCH_TARGET for any other, getHostForTarget such a target's host target (null where either is not registered), getAssociatedTargets the destinations of the associations of a type saved from a target through AssociationManager (as EntityManager.getAssociations answers them; each as getTargetInstance answers it, by type and name where it is not registered), getMembers a composite's members as 037's ProcessControlSQLUtil finds them on the repository connection and getComposites a target's composites from the same memberships (each as getTargetInstance answers it), getAgentEmdUrl a target's agent URL, its emd_url in mgmt$target by name and type (null for none); the rest does no real work.
package oracle.sysman.emSDK.tgt.targetaccess;

public class TargetManager {
    public TargetManager() {}
    /** The target's agent URL on the execution context's repository connection (null without one). */
    public java.lang.String getAgentEmdUrl(java.lang.String agentName, java.lang.String targetType) {
        try {
            return getAgentEmdUrl(agentName, targetType, oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
    }
    /** The target's agent URL, its emd_url in mgmt$target read by name and type as 102's TargetRepositoryImpl reads it; null for a target the repository does not hold. */
    public java.lang.String getAgentEmdUrl(java.lang.String lAgentName, java.lang.String targetType, java.sql.Connection lCon) {
        if (lCon == null) return null;
        try (java.sql.PreparedStatement ps = lCon.prepareStatement("select emd_url from mgmt$target where target_name = ? and target_type = ?")) {
            ps.setString(1, lAgentName);
            ps.setString(2, targetType);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
    }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getAssociatedTargets(java.lang.String racTargetName, java.lang.String targetType, java.lang.String assocType) { return getAssociatedTargets(racTargetName, targetType, assocType, null); }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getAssociatedTargets(java.lang.String targetName, java.lang.String targetType, java.lang.String assocType, java.sql.Connection conn) {
        java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> targets = new java.util.ArrayList<>();
        try {
            for (java.lang.Object o : oracle.sysman.emSDK.core.target.EntityManager.instance().getAssociations(conn, new oracle.sysman.emSDK.core.target.ManageableEntity(targetType, targetName), assocType)) {
                oracle.sysman.emSDK.core.target.ManageableEntity dest = ((oracle.sysman.emSDK.core.target.AssocInstance) o).getDestination();
                oracle.sysman.emSDK.emd.dtd.TargetInstance ti = registeredInstance(dest.getName(), dest.getType());
                targets.add(ti != null ? ti : new oracle.sysman.emSDK.emd.dtd.TargetInstance(dest.getType(), dest.getName()));
            }
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
        return targets;
    }
    /** The composites of the target on the execution context's repository connection (none without one). */
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getComposites(java.lang.String targetName, java.lang.String targetType) {
        try {
            return getComposites(targetName, targetType, oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
    }
    /** The composites whose flat memberships hold the target (025 SQLUtils' composites-of-a-member statement, the member's type bound), each as getTargetInstance answers it (by name and type where it is not registered). */
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getComposites(java.lang.String tgtName, java.lang.String tgtType, java.sql.Connection conn) {
        java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> composites = new java.util.ArrayList<>();
        if (conn == null) return composites;
        try (java.sql.PreparedStatement stmt = conn.prepareStatement("select COMPOSITE_TARGET_NAME as target_name, COMPOSITE_TARGET_TYPE as target_type from mgmt_flat_target_memberships where member_target_type = ? and member_target_name = ?")) {
            stmt.setString(1, tgtType);
            stmt.setString(2, tgtName);
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    oracle.sysman.emSDK.emd.dtd.TargetInstance ti = registeredInstance(rs.getString("target_name"), rs.getString("target_type"));
                    composites.add(ti != null ? ti : new oracle.sysman.emSDK.emd.dtd.TargetInstance(rs.getString("target_type"), rs.getString("target_name")));
                }
            }
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
        return composites;
    }
    /** The host target named by the registered target's host, as getTargetInstance answers it (null where either is not registered). */
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getHostForTarget(java.lang.Object targetName, java.lang.Object targetType) {
        oracle.sysman.emSDK.emd.dtd.TargetInstance target = registeredInstance(targetName, targetType);
        return target == null ? null : registeredInstance(target.getHost(), "host");
    }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getHostForTarget(java.lang.String tgtName, java.lang.String tgtType, java.sql.Connection a2) { return getHostForTarget((java.lang.Object) tgtName, tgtType); }
    public static oracle.sysman.emSDK.tgt.targetaccess.TargetManager getInstance() { return new oracle.sysman.emSDK.tgt.targetaccess.TargetManager(); }
    /** The members of the composite on the execution context's repository connection (none without one). */
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getMembers(java.lang.String wlsDomainTargetName, java.lang.String tgtType) {
        try {
            return getMembers(wlsDomainTargetName, tgtType, oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
    }
    /** The members 037's ProcessControlSQLUtil finds for the composite, each as getTargetInstance answers it (by name and type where it is not registered). */
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getMembers(java.lang.String tgtName, java.lang.String tgtType, java.sql.Connection conn) {
        java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> members = new java.util.ArrayList<>();
        if (conn == null) return members;
        try {
            for (java.util.Map.Entry<java.lang.String, java.lang.String> member : oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil.getMembersOfATarget(tgtName, tgtType, conn).entrySet()) {
                oracle.sysman.emSDK.emd.dtd.TargetInstance ti = registeredInstance(member.getKey(), member.getValue());
                members.add(ti != null ? ti : new oracle.sysman.emSDK.emd.dtd.TargetInstance(member.getValue(), member.getKey()));
            }
        } catch (java.sql.SQLException e) {
            throw (TargetException) new TargetException().initCause(e);
        }
        return members;
    }
    /** The target of that name and type that this run created or registered through the platform API (EntityManager); TargetException NO_SUCH_TARGET for none. */
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(java.lang.Object m_wlsTargetName, java.lang.Object m_wlsTargetType) {
        oracle.sysman.emSDK.emd.dtd.TargetInstance ti = registeredInstance(m_wlsTargetName, m_wlsTargetType);
        if (ti == null) throw new TargetException(TargetException.NO_SUCH_TARGET, "no target " + m_wlsTargetName + " of type " + m_wlsTargetType);
        return ti;
    }
    /** The target of that name and type that this run created or registered through the platform API (EntityManager), null for none. */
    private static oracle.sysman.emSDK.emd.dtd.TargetInstance registeredInstance(java.lang.Object m_wlsTargetName, java.lang.Object m_wlsTargetType) {
        oracle.sysman.emSDK.core.target.ManageableEntity me = oracle.sysman.emSDK.core.target.EntityManager.registered(
            m_wlsTargetType == null ? null : m_wlsTargetType.toString(), m_wlsTargetName == null ? null : m_wlsTargetName.toString());
        if (me == null) return null;
        oracle.sysman.emSDK.emd.dtd.TargetInstance ti = new oracle.sysman.emSDK.emd.dtd.TargetInstance(me.getType(), me.getName());
        ti.setDisplayName(me.getDisplayName());
        ti.setGUID(me.getEntityGuid());
        ti.setEmdUrl(me.getAgent());
        ti.setHost(me.getHostName());
        ti.setTZRegion(me.getTimeZone());
        if (me.getProperties() != null) for (oracle.sysman.emSDK.emd.dtd.TargetProperty p : me.getProperties()) ti.addProperty(p);
        return ti;
    }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(java.lang.String coherenceTargetName, java.lang.String targetType, java.sql.Connection conn) { return getTargetInstance((java.lang.Object) coherenceTargetName, targetType); }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargetsByType(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public java.util.Collection<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargetsByType(java.sql.Connection pCon, java.lang.String a1) { return new java.util.ArrayList<>(); }
    public void isAgentMonitored(java.lang.String host, java.lang.String a1) {}
}
