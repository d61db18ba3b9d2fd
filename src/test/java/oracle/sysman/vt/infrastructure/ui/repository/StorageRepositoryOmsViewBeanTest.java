package oracle.sysman.vt.infrastructure.ui.repository;

import static org.junit.Assert.assertEquals;

import javax.faces.component.UIOutput;

import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

import org.junit.After;
import org.junit.Test;

/** The server pool selector of the repository dialogs. */
public class StorageRepositoryOmsViewBeanTest
{
    @After
    public void clear()
    {
        AdfUtil.pageFlowScope().remove("storageRepositoryOmsBean");
    }

    /** Cancelling the pool selectors keeps the pools chosen before. */
    @Test
    public void cancellingThePoolSelectorKeepsThePool()
    {
        StorageRepositoryOmsBean model = new StorageRepositoryOmsBean();
        model.setSelectedCreateRepositoryServerPoolName("pool1");
        model.setSelectedEditRepositoryServerPoolName("pool2");
        AdfUtil.pageFlowScope().put("storageRepositoryOmsBean", model);
        StorageRepositoryOmsViewBean view = new StorageRepositoryOmsViewBean();

        view.returnFromCreateRepositoryPoolTargetSelector(new ReturnEvent(new UIOutput(), null));
        view.returnFromEditRepositoryPoolTargetSelector(new ReturnEvent(new UIOutput(), null));
        assertEquals("pool1", model.getSelectedCreateRepositoryServerPoolName());
        assertEquals("pool2", model.getSelectedEditRepositoryServerPoolName());
    }
}
