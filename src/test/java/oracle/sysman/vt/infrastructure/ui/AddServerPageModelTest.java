package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import org.junit.Test;

public class AddServerPageModelTest
{
    /** A new server pool offers the architectures the server manager gives for its default virtualization type, the first chosen. */
    @Test
    public void newPoolOffersTheArchitecturesOfItsType()
    {
        AddServerPageModel model = new AddServerPageModel();
        model.initializeData();

        List<Object> offered = new ArrayList<Object>();
        for (SelectItem item : model.getArchTypes())
            offered.add(item.getValue());
        assertEquals("[X86_64, X86_32]", offered.toString());
        assertEquals("X86_64", model.getServerPoolInfoBean().getArchitectureType());
    }
}
