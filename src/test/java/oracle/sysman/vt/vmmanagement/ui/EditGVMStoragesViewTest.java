package oracle.sysman.vt.vmmanagement.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.component.UIPanel;

import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Test;

/** The guest VM's storage page works on the disk row the user selected (rows are keyed by disk name). */
public class EditGVMStoragesViewTest {

    private final ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();

    @After
    public void clear() {
        faces.release();
        ADFContext.scope("pageFlowScope").remove("editGVMGeneralPageModelBean");
        ADFContext.scope("pageFlowScope").remove("editGVMStoragesPageModelBean");
        ADFContext.scope("viewScope").remove("storagesRowKeys");
    }

    @Test
    public void confirmingTheDeleteRemovesTheSelectedDisk() {
        ADFContext.scope("pageFlowScope").put("editGVMGeneralPageModelBean", new EditGVMGeneralPageModel());
        EditGVMStoragesPageModel page = new EditGVMStoragesPageModel();
        GVMDiskStoragesBean system = new GVMDiskStoragesBean(), data = new GVMDiskStoragesBean();
        system.setGvmDiskName("system");
        data.setGvmDiskName("data");
        page.setGvmDiskStoragesList(new ArrayList<GVMDiskStoragesBean>(Arrays.asList(system, data)));
        ADFContext.scope("pageFlowScope").put("editGVMStoragesPageModelBean", page);
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add("data");
        ADFContext.scope("viewScope").put("storagesRowKeys", selected);
        UIOutput dialog = new UIOutput();
        new UIPanel() { public UIComponent findComponent(String id) { return null; } }.getChildren().add(dialog);

        new EditGVMStoragesView().handleConfirmDeleteEvent(new DialogEvent(dialog, DialogEvent.Outcome.ok));

        assertEquals(Arrays.asList(system), page.getGvmDiskStoragesList());
    }
}
