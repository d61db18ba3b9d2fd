package oracle.sysman.ssa.taas.ui.testconsole;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.faces.component.UIInput;
import javax.faces.event.ValueChangeEvent;

import org.apache.myfaces.trinidad.model.UploadedFile;
import org.junit.Test;

public class CreateTestAssetViewBeanTest {

    // An uploaded script is kept by the create page and every stream opened on the
    // upload is closed
    @Test
    public void uploadIsKeptAndItsStreamsClosed() throws Exception {
        final byte[] script = "echo run\n".getBytes("UTF-8");
        final int[] opened = {0}, closed = {0};
        UploadedFile upload = new UploadedFile() {
            public String getFilename() { return "run.sh"; }
            public String getContentType() { return "text/plain"; }
            public long getLength() { return script.length; }
            public Object getOpaqueData() { return null; }
            public InputStream getInputStream() {
                opened[0]++;
                return new ByteArrayInputStream(script) {
                    @Override
                    public void close() { closed[0]++; }
                };
            }
            public void dispose() {}
        };
        CreateCustomTestAssetViewBean bean = new CreateCustomTestAssetViewBean();

        bean.fileUploaded(new ValueChangeEvent(new UIInput(), null, upload));

        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        InputStream in = bean.assetInputFile.getInputStream();
        for (int b = in.read(); b != -1; b = in.read())
            kept.write(b);
        assertArrayEquals(script, kept.toByteArray());
        assertEquals(opened[0], closed[0]);
    }
}
