/*
 * Indexes targets by type and then by name, and keeps member sets keyed by parent TargetInfo, so
 * parents match on name and type alone. Targets and memberships are independent: a membership may
 * name targets never passed to addTarget.
 */
package oracle.sysman.emfa.model.topo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A general, non-layout-specific model for capturing oracle targets and their parent / member
 * relationships.
 */
class TargetModel {

    private Map<String, Map<String, TargetInfo>> m_targets = new HashMap<String, Map<String, TargetInfo>>();

    private Map<TargetInfo, Set<TargetInfo>> m_memberships = new HashMap<TargetInfo, Set<TargetInfo>>();

    void addTarget(TargetInfo target) {
        Map<String, TargetInfo> targetsForType = m_targets.get(target.type);
        if (targetsForType == null) {
            targetsForType = new HashMap<String, TargetInfo>();
            m_targets.put(target.type, targetsForType);
        }
        // Adding a target whose type and name are already stored replaces the earlier instance.
        targetsForType.put(target.name, target);
    }

    Set<String> getTargetTypes() {
        // Returns the live key set, so it reflects later additions.
        return m_targets.keySet();
    }

    TargetInfo getTarget(String targetName, String targetType) {
        Map<String, TargetInfo> targetsForType = m_targets.get(targetType);
        return targetsForType == null ? null : targetsForType.get(targetName);
    }

    Collection<TargetInfo> getTargets(String targetType) {
        Map<String, TargetInfo> targetsForType = m_targets.get(targetType);
        // Gives the live values view for a known type, or an immutable empty set for an unknown
        // one.
        return targetsForType == null ? Collections.<TargetInfo> emptySet() : targetsForType.values();
    }

    void addMembership(TargetInfo parent, TargetInfo member) {
        Set<TargetInfo> members = m_memberships.get(parent);
        if (members == null) {
            members = new HashSet<TargetInfo>();
            m_memberships.put(parent, members);
        }
        // A repeated member with the same name and type is ignored by the set.
        members.add(member);
    }

    Collection<TargetInfo> getMembers(TargetInfo target) {
        Set<TargetInfo> members = m_memberships.get(target);
        // Returns the stored set itself, so caller changes alter the model; the empty fallback is
        // immutable.
        return members == null ? Collections.<TargetInfo> emptySet() : members;
    }

}// End: class TargetModel
