// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps each composite application made or edited through it by name with its members (application members, then related members; edits add and remove them by name and type), which members(name) answers for the other platform stand-ins; the rest does no real work.
package oracle.sysman.emInternalSDK.sdkai.compositeapp;

public class CompositeApplication {
    private static final java.util.Map<java.lang.String, java.util.List<oracle.sysman.emSDK.tgt.Target>> MEMBERS = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public CompositeApplication() {}
    /** The members of the composite application of that name made through this stand-in in this run, none for another. */
    public static java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> members(java.lang.String compositeAppName) {
        java.util.List<oracle.sysman.emSDK.tgt.Target> kept = MEMBERS.get(compositeAppName);
        return kept == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(kept);
    }
    private static void edit(java.lang.String compositeAppName, java.lang.Object add, java.lang.Object remove) {
        java.util.List<oracle.sysman.emSDK.tgt.Target> kept = MEMBERS.computeIfAbsent(compositeAppName, n -> new java.util.concurrent.CopyOnWriteArrayList<>());
        if (remove != null) for (java.lang.Object o : (java.util.List<?>) remove) {
            oracle.sysman.emSDK.tgt.Target gone = (oracle.sysman.emSDK.tgt.Target) o;
            kept.removeIf(t -> java.util.Objects.equals(t.getName(), gone.getName()) && java.util.Objects.equals(t.getType(), gone.getType()));
        }
        if (add != null) for (java.lang.Object o : (java.util.List<?>) add) kept.add((oracle.sysman.emSDK.tgt.Target) o);
    }
    public void createCompositeApplication(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> appMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> relatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> keyMembers, java.lang.Object a6) {
        MEMBERS.remove(compositeAppName);
        edit(compositeAppName, appMembers, null);
        edit(compositeAppName, relatedMembers, null);
    }
    public void createCompositeApplication(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> appMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> relatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> keyMembers, java.lang.Object a6, java.lang.String a7) throws java.lang.ClassNotFoundException, java.lang.reflect.InvocationTargetException, java.lang.IllegalAccessException, java.lang.InstantiationException { createCompositeApplication(a0, compositeAppName, timeZone, appMembers, relatedMembers, keyMembers, a6); }
    public void editCompositeApplicationSystem(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> newAppMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> removeAppMembers, java.lang.Object newRelatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> removeRelatedMembers, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10) {
        edit(compositeAppName, newAppMembers, removeAppMembers);
        edit(compositeAppName, newRelatedMembers, removeRelatedMembers);
    }
    public void editCompositeApplicationSystem(java.sql.Connection a0, java.lang.String compositeAppName, java.lang.String timeZone, java.lang.Object newAppMembers, java.lang.Object removeAppMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> newRelatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> removeRelatedMembers, java.util.ArrayList<oracle.sysman.emSDK.tgt.Target> a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.String availability) {
        edit(compositeAppName, newAppMembers, removeAppMembers);
        edit(compositeAppName, newRelatedMembers, removeRelatedMembers);
    }
}
