package oracle.sysman.gcagent.upload;

import static org.junit.Assert.assertArrayEquals;

import java.io.StringWriter;
import java.util.Arrays;

import oracle.sysman.gcagent.mbl.MblMessage;

import org.junit.Test;

public class UploadManagerTest {

    // The messages of an upload are serialized one string per message
    @Test
    public void messagesSerializedForUpload() {
        MblMessage message = new MblMessage() {
            @Override
            public void serializeMessage(StringWriter serializer, boolean prettyPrint) {
                serializer.write("<ROWSET TABLE=\"metric\"/>");
            }
        };
        assertArrayEquals(new String[] { "<ROWSET TABLE=\"metric\"/>" },
            UploadManager.getSerializedMessages(Arrays.asList(message)));
    }
}
