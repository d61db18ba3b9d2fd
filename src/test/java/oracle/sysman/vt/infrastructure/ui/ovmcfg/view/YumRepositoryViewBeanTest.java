package oracle.sysman.vt.infrastructure.ui.ovmcfg.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The checks of a new YUM repository. */
public class YumRepositoryViewBeanTest
{
    private ViInfrastructurePagesTest.Faces faces;

    @Before
    public void faces()
    {
        faces = new ViInfrastructurePagesTest.Faces();
    }

    @After
    public void clear()
    {
        faces.release();
    }

    @Test
    public void aNameOfSpacesIsRefused()
    {
        assertFalse(new YumRepositoryViewBean().validateYumRepositoryName("   "));
        assertEquals(1, faces.messages.size());
    }

    @Test
    public void gpgCheckingWithNoKeyIsRefused()
    {
        assertFalse(new YumRepositoryViewBean().validateAccessKeyValue(Boolean.TRUE, null));
        assertEquals(1, faces.messages.size());
    }
}
