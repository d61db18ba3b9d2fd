/*
 * Finds virtualization targets for a target selector, either by name across all targets or among
 * the descendants of a chosen parent. Each target kind is read through one or more view object
 * instances looked up by name. A where clause and a varTargetName bind parameter are set on these
 * shared instances per call and removed in finally blocks, so each call leaves them unfiltered for
 * the next. Rows come back as VTTarget objects whose child lists form the tree the member search
 * walks.
 */
package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.applicationModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.RowSetIterator;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.applicationModule.common.VTTgtSelectorAM;

public class VTTgtSelectorAMImpl extends EMApplicationModuleImpl implements VTTgtSelectorAM {
    /**
     * This is the default constructor.
     */
    public VTTgtSelectorAMImpl() {
    }

    /**
     * Walks the iterator and keeps each row whose own type equals leafTargetType or for which
     * isContainTargetType(leafTargetType) is true. Every row visited, kept or not, gets the leaf
     * type set. A null iterator yields an empty list.
     */
    private List<VTTarget> addTarget(RowSetIterator iter, String leafTargetType) {
        List<VTTarget> list = new ArrayList<VTTarget>();
        if (iter != null) {
            while (iter.hasNext()) {
                VTTarget t = (VTTarget) iter.next();
                t.setLeafTargetType(leafTargetType);
                if (t.getTargetType().equals(leafTargetType) || t.isContainTargetType(leafTargetType)) {
                    t.setLeafTargetType(leafTargetType);
                    list.add(t);
                }
            }
        }
        return list;
    }

    /**
     * Appends to targets every row whose TARGET_NAME contains name, ignoring case. Both sides are
     * upper-cased and the search text is wrapped in % wildcards, so "pool" matches "MyPool1". Any
     * exception is printed and swallowed, leaving targets holding only the rows added before the
     * failure.
     */
    private void searchTargetQurey(List<VTTarget> targets, ViewObjectImpl vo, String name) {
        try {
            vo.setWhereClause("upper(TARGET_NAME) LIKE '%'||upper(:varTargetName)||'%'");
            vo.defineNamedWhereClauseParam("varTargetName", null, null);
            vo.setNamedWhereClauseParam("varTargetName", name);
            vo.executeQuery();
            while (vo.hasNext()) {
                targets.add((VTTarget)vo.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This reset runs in finally, so the shared view object is unfiltered for later
            // queries even when execution fails.
            vo.setWhereClause(null);
            vo.removeNamedWhereClauseParam("varTargetName");
        }
    }

    /**
     * Returns an empty list at once when no return types are given. A null or blank parent name
     * searches all targets of the requested types; otherwise only the parent's descendants are
     * searched.
     */
    @Override
    public List<VTTarget> searchTargetByName(String topTargetName, String topTargetType, String leafTargetType, List returnTargetType, String searchTargetName) {
        List<VTTarget> result = new ArrayList<VTTarget>();
        if (null == returnTargetType || returnTargetType.size() <= 0) {
            return result;
        }
        if (topTargetName == null || "".equals(topTargetName.trim())) {
            //SEARCH ALL TARGET WITHOUT PARENT
            result = searchAllTarget(searchTargetName, returnTargetType);
        } else {
            //SEARCH ALL TARGET UNDER ITS PARENT
            result = searchMemberUnderTopTarget(topTargetName, topTargetType, leafTargetType, returnTargetType, searchTargetName);
        }
        return result;
    }

    /**
     * Each requested type maps to fixed view objects, and results are appended in the order guest,
     * server, pool, zone, manager. A type with two sources runs both queries and removes no
     * duplicates. For example, types [oracle_vm_server] run VTSelVSInVSP1 and then VTSelVSInMgr1
     * with the same name.
     */
    private List<VTTarget> searchAllTarget(String targetName, List returnTargetType) {
        List<VTTarget> result = new ArrayList<VTTarget>();
        if (returnTargetType.indexOf("oracle_vm_guest") != -1) {
            searchTargetQurey(result, this.getVTSelGVMInVSP1(), targetName);
            searchTargetQurey(result, this.getVTSelGVMInVS1(), targetName);
        }
        if (returnTargetType.indexOf("oracle_vm_server") != -1) {
            searchTargetQurey(result, this.getVTSelVSInVSP1(), targetName);
            searchTargetQurey(result, this.getVTSelVSInMgr1(), targetName);
        }
        if (returnTargetType.indexOf("oracle_vm_server_pool") != -1) {
            searchTargetQurey(result, this.getVTSelVSPInZone1(), targetName);
            searchTargetQurey(result, this.getVTSelVSPInMgr1(), targetName);
        }
        if (returnTargetType.indexOf("oracle_vm_zone") != -1) {
            searchTargetQurey(result, this.getVTSelZoneInMgr1(), targetName);
        }
        if (returnTargetType.indexOf("oracle_vm_manager") != -1) {
            searchTargetQurey(result, this.getVTSelMgr1(), targetName);
        }
        return result;
    }

    /**
     * Walks the tree breadth-first from the parent's first-level members. Each target taken from
     * the front of tempList is kept if its name contains searchTargetName, ignoring case, and its
     * type is in returnTargetType. Its children are queued whether or not it matched.
     * searchTargetName must not be null.
     */
    private List<VTTarget> searchMemberUnderTopTarget(String topTargetName, String topTargetType, String leafTargetType, List<String> returnTargetType,
                                                      String searchTargetName) {
        List<VTTarget> firstLevelTargetList = getMembers(topTargetName, topTargetType, leafTargetType, returnTargetType);
        List<VTTarget> allTargetList = new ArrayList<VTTarget>();
        List<VTTarget> tempList = new ArrayList<VTTarget>();
        if (null == firstLevelTargetList) {
            return allTargetList;
        }
        tempList.addAll(firstLevelTargetList);

        /*for search purpose */
        while (tempList.size() > 0) {
            VTTarget t = tempList.remove(0);
            // Upper-casing with Locale.US, as is done for target names below, keeps the match
            // independent of the server's default locale.
            CharSequence seq = searchTargetName.toUpperCase(Locale.US).subSequence(0, searchTargetName.length());
            if (t.getTargetName().toUpperCase(Locale.US).contains(seq) && returnTargetType.indexOf(t.getTargetType()) != -1) {
                allTargetList.add(t);
            }
            if (t.getChildTarget() != null) {
                tempList.addAll(t.getChildTarget());
            }
        }
        return allTargetList;
    }

    /**
     * A range size of -1 exposes all fetched rows rather than one page, so the iterator sees every
     * manager.
     */
    @Override
    public List<VTTarget> getOVMManagers(String leafTargetType) {
        EMViewObjectImpl vo = this.getVTSelMgr1();
        vo.setRangeSize(-1);
        vo.executeQuery();
        return addTarget(vo.getRowSetIterator(), leafTargetType);
    }

    /**
     * Dispatches on the parent type to the matching member query. Any type other than manager,
     * zone, server pool or server returns an empty list.
     */
    @Override
    public List<VTTarget> getMembers(String targetName, String targetType, String leafTargetType, List returnTargetType) {
        List<VTTarget> list = new ArrayList<VTTarget>();
        if ("oracle_vm_manager".equals(targetType)) {
            list = getOVMMgrMembers(targetName, leafTargetType, returnTargetType);
        } else if ("oracle_vm_zone".equals(targetType)) {
            list = getZoneMembers(targetName, leafTargetType, returnTargetType);
        } else if ("oracle_vm_server_pool".equals(targetType)) {
            list = getVSPMembers(targetName, leafTargetType, returnTargetType);
        } else if ("oracle_vm_server".equals(targetType)) {
            list = getVSMembers(targetName, leafTargetType, returnTargetType);
        }
        return list;
    }

    /**
     * Returns the children of each row, not the rows themselves. A child is kept when its type is
     * in returnTargetType or isContainTargetType(leafTargetType) is true, and every row and child
     * visited gets leafTargetType.
     */
    private List<VTTarget> addChild(EMViewObjectImpl vo, String leafTargetType, List returnTargetType) {
        List<VTTarget> list = new ArrayList<VTTarget>();
        if (vo != null) {
            while (vo.hasNext()) {
                VTTarget current = (VTTarget)vo.next();
                current.setLeafTargetType(leafTargetType);
                List<VTTarget> childList = current.getChildTarget();
                for (VTTarget t: childList) {
                    t.setLeafTargetType(leafTargetType);
                    if (!(returnTargetType.indexOf(t.getTargetType()) == -1) || t.isContainTargetType(leafTargetType)) {
                        list.add(t);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Restricts the view object to rows whose TARGET_NAME equals targetName exactly, collects
     * their qualifying children through addChild, then removes the where clause and bind
     * parameter.
     */
    private List<VTTarget> getMembersQuery(EMViewObjectImpl vo, String targetName, String leafTargetType, List returnTargetType) {
        List<VTTarget> list = new ArrayList<VTTarget>();
        vo.setWhereClause("TARGET_NAME=:varTargetName");
        vo.defineNamedWhereClauseParam("varTargetName", null, null);
        vo.setNamedWhereClauseParam("varTargetName", targetName);
        vo.executeQuery();
        try {
            list = addChild(vo, leafTargetType, returnTargetType);
        } finally {
            vo.setWhereClause(null);
            vo.removeNamedWhereClauseParam("varTargetName");
        }
        return list;
    }

    private List<VTTarget> getOVMMgrMembers(String targetName, String leafTargetType, List returnTargetType) {
        EMViewObjectImpl vo = this.getVTSelMgr1();
        return getMembersQuery(vo, targetName, leafTargetType, returnTargetType);
    }

    private List<VTTarget> getZoneMembers(String targetName, String leafTargetType, List returnTargetType) {
        EMViewObjectImpl vo = this.getVTSelZoneInMgr1();
        return getMembersQuery(vo, targetName, leafTargetType, returnTargetType);
    }

    /**
     * Server pool rows come from two view objects, the manager-based one and then the zone-based
     * one, and both sets of children are combined in that order.
     */
    private List<VTTarget> getVSPMembers(String targetName, String leafTargetType, List returnTargetType) {
        List<VTTarget> result = new ArrayList<VTTarget>();
        EMViewObjectImpl vo1 = this.getVTSelVSPInMgr1();
        EMViewObjectImpl vo2 = this.getVTSelVSPInZone1();
        result.addAll(getMembersQuery(vo1, targetName, leafTargetType, returnTargetType));
        result.addAll(getMembersQuery(vo2, targetName, leafTargetType, returnTargetType));
        return result;
    }

    private List<VTTarget> getVSMembers(String targetName, String leafTargetType, List returnTargetType) {
        EMViewObjectImpl vo = this.getVTSelVSInVSP1();
        return getMembersQuery(vo, targetName, leafTargetType, returnTargetType);
    }

    /**
     * Passes null and true to clearVOCaches so the view objects' cached rows are dropped and the
     * next selector query reads fresh data.
     */
    @Override
    public void clearVOCachesForTargetSelector() {
        clearVOCaches(null, true);
    }

    /**
     * Each accessor looks up a view object instance by name in this module and casts it to
     * EMViewObjectImpl.
     */
    public EMViewObjectImpl getVTSelZoneInMgr1() {
        return (EMViewObjectImpl)findViewObject("VTSelZoneInMgr1");
    }

    public EMViewObjectImpl getVTSelVSPInZone1() {
        return (EMViewObjectImpl)findViewObject("VTSelVSPInZone1");
    }

    public EMViewObjectImpl getVTSelVSPInMgr1() {
        return (EMViewObjectImpl)findViewObject("VTSelVSPInMgr1");
    }

    public EMViewObjectImpl getVTSelVSInVSP1() {
        return (EMViewObjectImpl)findViewObject("VTSelVSInVSP1");
    }

    public EMViewObjectImpl getVTSelVSInMgr1() {
        return (EMViewObjectImpl)findViewObject("VTSelVSInMgr1");
    }

    public EMViewObjectImpl getVTSelMgr1() {
        return (EMViewObjectImpl)findViewObject("VTSelMgr1");
    }

    public EMViewObjectImpl getVTSelGVMInVS1() {
        return (EMViewObjectImpl)findViewObject("VTSelGVMInVS1");
    }

    public EMViewObjectImpl getVTSelGVMInVSP1() {
        return (EMViewObjectImpl)findViewObject("VTSelGVMInVSP1");
    }

}
