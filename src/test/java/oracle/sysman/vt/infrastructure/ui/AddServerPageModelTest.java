package oracle.sysman.vt.infrastructure.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType;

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
        // each offered by its name, as the platform's ArchitectureType gives it
        assertEquals(Arrays.asList(ArchitectureType.X86_64.getName(), ArchitectureType.X86_32.getName()), offered);
        assertEquals(ArchitectureType.X86_64.getName(), model.getServerPoolInfoBean().getArchitectureType());
    }
}
