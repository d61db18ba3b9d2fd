package oracle.sysman.emfa.view.fa;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FAHomeViewTest
{
    /** The home page reads its show-warnings setting from the application-suite tree its own home model sets up. */
    @Test
    public void readsShowWarningsFromItsTree()
    {
        assertTrue(new FAHomeView().getShowWarnings());
    }
}
