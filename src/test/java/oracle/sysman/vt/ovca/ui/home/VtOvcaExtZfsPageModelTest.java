package oracle.sysman.vt.ovca.ui.home;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;

import org.junit.After;
import org.junit.Test;

/** A ZFS storage server associated with the appliance is not associated again. */
public class VtOvcaExtZfsPageModelTest
{
    private final Map<?, ?> found = InterPageMessageBean.getCurrentInstance ().getParams ();

    @After
    public void clear () throws Exception
    {
        InterPageMessageBean.getCurrentInstance ().setParams (found);
        AssociationManager.instance ().deleteAssocInstances (null, "app_composite_contains", new ManageableEntity (VtOvcaExtZfsPageModel.VTOVCA_TARGET_TYPE, "pca1"),
            new ManageableEntity[] {new ManageableEntity (VtOvcaExtZfsPageModel.SIZFS_STORAGE_SERVER_TARGET_TYPE, "zfs1")});
    }

    @Test
    public void anAssociatedServerIsSkipped () throws Exception
    {
        Map<String, Object> params = new HashMap<String, Object> ();
        params.put ("type", VtOvcaExtZfsPageModel.VTOVCA_TARGET_TYPE);
        params.put ("target", "pca1");
        InterPageMessageBean.getCurrentInstance ().setParams (params);

        VtOvcaExtZfsPageModel first = new VtOvcaExtZfsPageModel ();
        first.createZFSAssociationToPca ("pca1", "zfs1", true);
        String associated = first.getResultMessage ();

        VtOvcaExtZfsPageModel again = new VtOvcaExtZfsPageModel ();
        assertEquals (1, again.getAssociatedZfsList ().size ());
        again.createZFSAssociationToPca ("pca1", "zfs1", true);
        assertNotEquals (associated, again.getResultMessage ());
        assertEquals (again.getResultMessage (), oracle.sysman.vt.ovca.ui.discovery.ovcaUiUtil.getResourceString ("ALREADY_ASSOCIATED"));
    }
}
