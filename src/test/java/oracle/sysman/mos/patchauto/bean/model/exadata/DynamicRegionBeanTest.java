package oracle.sysman.mos.patchauto.bean.model.exadata;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.After;
import org.junit.Test;

/** The target maintenance page's operation popup. */
public class DynamicRegionBeanTest {

    private final Locale locale = ResourceBundleUtil.getLocale();

    private static class Faces extends FacesContextWrapper {
        private final UIViewRoot root = new UIViewRoot();
        Faces() { setCurrentInstance(this); }
        public FacesContext getWrapped() { return null; }
        public UIViewRoot getViewRoot() { return root; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear() {
        if (FacesContext.getCurrentInstance() != null) FacesContext.getCurrentInstance().release();
        EMExecutionContext.clearExecutionContext();
        ResourceBundleUtil.setLocale(locale);
    }

    /** The popup's header names each operation the page opens it for. */
    @Test
    public void popupHeaderNamesEveryOperation() {
        new Faces();
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        ResourceBundleUtil.setLocale(Locale.ENGLISH);
        DynamicRegionBean page = new DynamicRegionBean();

        List<String> headers = new ArrayList<String>();
        for (TargetMaintenanceOperation operation : TargetMaintenanceOperation.values()) {
            page.setOperation(operation.toString());
            headers.add(page.getOperationHeader());
        }
        assertEquals(Arrays.asList("Target maintenance popup header analyze", "Target maintenance popup header analyze rollback",
            "Target maintenance popup header deploy", "Target maintenance popup header revert", "Target maintenance popup header rollback",
            "Target maintenance popup header rollback only", "Target maintenance tab header setup"), headers);
    }
}
