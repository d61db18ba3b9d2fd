// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets placed into a container one by one or as a set of locations (container name and type, target name and type, physical class, position and its extension), moves and removes them, and answers the targets a container holds (their count, names of a type, ids, and the GUIDs of those the entity manager keeps), the slots of a physical class a container has occupied (the sum of its placements' occupation, 1 where the extension gives none, as 177's ActionUtil counts it) and where a target is placed (null for a target not placed); the rest does no real work.
package oracle.sysman.emInternalSDK.core.assetspos.model.service;

public class AssetsPositionMgmtSF {
    /** One placement: container name, container type, target name, target type, physical class, position, position extension. */
    private static final java.util.List<java.lang.Object[]> PLACED = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    public AssetsPositionMgmtSF() {}
    private static java.util.List<java.lang.Object[]> inside(java.lang.String container, java.lang.String containerType) {
        java.util.List<java.lang.Object[]> in = new java.util.ArrayList<>();
        synchronized (PLACED) {
            for (java.lang.Object[] p : PLACED) if (p[0].equals(container) && java.util.Objects.equals(p[1], containerType)) in.add(p);
        }
        return in;
    }
    public void freeContainer(java.lang.String rackName, java.lang.String containerType) { PLACED.removeAll(inside(rackName, containerType)); }
    public long getCountOfComponentTargetsInsideContainerTarget(java.lang.String container, java.lang.String containerType) { return inside(container, containerType).size(); }
    public java.lang.Long getCountOfOccupiedSlots(java.lang.String container, java.lang.String containerType, java.lang.String physicalClass) {
        long occupied = 0;
        for (java.lang.Object[] p : inside(container, containerType)) {
            if (p[4] == null || !p[4].toString().equals(physicalClass)) continue;
            java.lang.String occupation = oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.parsePositionExtValue(p[6], oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor.PositionExt.OCCUPATION);
            occupied += occupation == null ? 1 : java.lang.Long.parseLong(occupation);
        }
        return occupied;
    }
    public java.util.Collection<java.lang.String> getGuidsOfTargetsInsideContainerTarget(java.lang.String targetName, java.lang.String containerType) {
        java.util.List<java.lang.String> guids = new java.util.ArrayList<>();
        for (java.lang.Object[] p : inside(targetName, containerType)) {
            oracle.sysman.emSDK.core.target.ManageableEntity me = oracle.sysman.emSDK.core.target.EntityManager.registered((java.lang.String) p[3], (java.lang.String) p[2]);
            if (me != null && me.getEntityGuid() != null) guids.add(me.getEntityGuid());
        }
        return guids;
    }
    public java.util.Collection<oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier> getIdsOfTargetsInsideContainerTarget(java.lang.String containerTargetName, java.lang.String containerType) {
        java.util.List<oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier> ids = new java.util.ArrayList<>();
        for (java.lang.Object[] p : inside(containerTargetName, containerType)) ids.add(new oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier(p[2], p[3]));
        return ids;
    }
    public oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig getLocationOfComponentTarget(java.lang.String targetName, java.lang.Object targetType) {
        synchronized (PLACED) {
            for (final java.lang.Object[] p : PLACED) {
                if (!p[2].equals(targetName) || !java.util.Objects.equals(p[3], targetType == null ? null : targetType.toString())) continue;
                oracle.sysman.emInternalSDK.core.model.target.Target container = new oracle.sysman.emInternalSDK.core.model.target.Target() {
                    public java.lang.String getTargetName() { return (java.lang.String) p[0]; }
                    public java.lang.String getTargetType() { return (java.lang.String) p[1]; }
                };
                return new oracle.sysman.emInternalSDK.core.model.config.si.TargetLocationInfoConfig(container, p[2], (java.lang.Long) p[5], (java.lang.String) p[6]);
            }
        }
        return null;
    }
    public java.util.Collection<java.lang.String> getNamesOfTargetsInsideContainerTarget(java.lang.String container, java.lang.String containerType, java.lang.String targetType) {
        java.util.List<java.lang.String> names = new java.util.ArrayList<>();
        for (java.lang.Object[] p : inside(container, containerType)) if (targetType.equals(p[3])) names.add((java.lang.String) p[2]);
        return names;
    }
    public void moveTargetIntoContainer(java.lang.String container, java.lang.Object containerType, java.lang.String targetName, java.lang.Object targetType, java.lang.Object physicalClass, long position, java.lang.String positionExt) {
        removeTargetFromContainer(targetName, targetType);
        placeTargetIntoContainer(container, containerType, targetName, targetType == null ? null : targetType.toString(), physicalClass, position, positionExt);
    }
    public void placeTargetIntoContainer(java.lang.String container, java.lang.Object containerType, java.lang.String targetName, java.lang.String targetType, java.lang.Object physicalClass, long position, java.lang.String positionExt) {
        PLACED.add(new java.lang.Object[] { container, containerType == null ? null : containerType.toString(), targetName, targetType, physicalClass, position, positionExt });
    }
    public void placeTargetsIntoContainer(java.lang.String rackName, java.lang.String containerType, oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets locs) {
        for (oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets.TargetLocation loc : locs) {
            oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor d = loc.getLocationDescriptor();
            placeTargetIntoContainer(rackName, containerType, loc.getTargetId().getName(), loc.getTargetId().getType(), d.getPhysicalClass(), d.getPhysicalParentRelPosition(), java.util.Objects.toString(d.getPhysicalParentRelPositionExt(), null));
        }
    }
    public void removeTargetFromContainer(java.lang.String targetName, java.lang.Object targetType) {
        synchronized (PLACED) {
            PLACED.removeIf(p -> p[2].equals(targetName) && java.util.Objects.equals(p[3], targetType == null ? null : targetType.toString()));
        }
    }
}
