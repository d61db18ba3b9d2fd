package oracle.sysman.emgc.provision.component;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BinaryUploadSupportTypeTest
{
    /** Each upload method has a key of its own, so its label and its look-up by key name it alone. */
    @Test
    public void componentJobAndUiTabHaveTheirOwnKeys()
    {
        BinaryUploadSupportType uiTab = BinaryUploadSupportType.getUploadUITabType();
        assertNotEquals(uiTab.toString(), BinaryUploadSupportType.getUploadCompJobType().toString());
        assertSame(uiTab, BinaryUploadSupportType.fromKeyString(uiTab.getKey().toString()));
    }
}
