package oracle.sysman.sdkImpl.vt.central.model.tgtSelector.applicationModule;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.VTTarget;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view.VTSelGVMInVSPVORowImpl;
import oracle.sysman.sdkImpl.vt.central.model.tgtSelector.view.VTSelGVMInVSVORowImpl;

import org.junit.Test;

/** A guest-VM search with no parent target looks through every view that holds guests. */
public class VTTgtSelectorAMImplTest {

    /** A view object whose query answers the given rows. */
    static class Rows extends EMViewObjectImpl {
        final List<Row> rows;
        int next;
        Rows(Row... rows) { this.rows = Arrays.asList(rows); }
        @Override public void executeQuery() { next = 0; }
        @Override public boolean hasNext() { return next < rows.size(); }
        @Override public Row next() { return rows.get(next++); }
    }

    /** Rows of the two guest views, as the framework hands them out. */
    static class PoolGuest extends VTSelGVMInVSPVORowImpl implements Row {}
    static class ServerGuest extends VTSelGVMInVSVORowImpl implements Row {}

    @Test
    public void searchWithoutParentFindsGuestsInPoolsAndOnServers() {
        final PoolGuest inPool = new PoolGuest();
        final ServerGuest onServer = new ServerGuest();
        final Map<String, ViewObject> views = new HashMap<String, ViewObject>();
        views.put("VTSelGVMInVSP1", new Rows(inPool));
        views.put("VTSelGVMInVS1", new Rows(onServer));
        VTTgtSelectorAMImpl am = new VTTgtSelectorAMImpl() {
            @Override public ViewObject findViewObject(String name) { return views.get(name); }
        };

        List<VTTarget> found = am.searchTargetByName(null, null, null, Arrays.asList("oracle_vm_guest"), "vm");

        assertEquals(Arrays.<VTTarget>asList(inPool, onServer), found);
    }
}
