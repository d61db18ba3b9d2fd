package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.share.ADFContext;

import org.junit.After;
import org.junit.Test;

public class CreatePermissionViewBeanTest
{
    private static final String MODEL = "vi_tenancy_createPermissionModel";

    @After
    public void clear()
    {
        ADFContext.scope("viewScope").remove(MODEL);
    }

    /** Unchecking every action drops the actions checked before, leaving the empty action the page starts with. */
    @Test
    public void uncheckingEveryActionDropsTheEarlierOnes()
    {
        CreatePermissionModelBean model = new CreatePermissionModelBean();
        ADFContext.scope("viewScope").put(MODEL, model);
        CreatePermissionViewBean view = new CreatePermissionViewBean();
        view.handleSelectedPermissions(new ValueChangeEvent(new UIInput(), null, new ArrayList<String>(Arrays.asList("read", "write"))));

        view.handleSelectedPermissions(new ValueChangeEvent(new UIInput(), null, new ArrayList<String>()));

        assertEquals(Arrays.asList(""), model.getSelectedPermissions());
    }
}
