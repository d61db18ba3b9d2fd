/*
 * Presents one stored file of a custom test driver type as an uploaded file: it keeps only the
 * type id, the property key and the file name, and fetches the bytes from TestDriverManager each
 * time getInputStream is called. Content type, length and opaque data are not known here, so they
 * return null, -1 and null.
 */
package oracle.sysman.ssa.taas.model.tdm.pojo;

import java.io.InputStream;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.base.PropertyType;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class CustomTestDriverTypeUploadedFile implements UploadedFile {
    
    private Long testDriverTypeId;
    private String testDriverTypePropName;
    private String fileName;
    /**
     * Defaults to the BlobDomain type code, the same code storeProperty writes for file bytes.
     */
    private int testDriverTypePropType = PropertyType.BlobDomain.getValue();
    
    private static final Logger _logger = Logger.getLogger(CustomTestDriverTypeUploadedFile.class);
    
    CustomTestDriverTypeUploadedFile(Long testDriverTypeId, String testDriverTypePropName, String fileName)
    {
        this.testDriverTypeId = testDriverTypeId;
        this.testDriverTypePropName = testDriverTypePropName;
        this.fileName = fileName;
    }

    public String getFilename() {
        return fileName;
    }

    public String getContentType() {
        return null;
    }

    public long getLength() {
        return -1;
    }

    public Object getOpaqueData() {
        return null;
    }

    public InputStream getInputStream() {
        // Without an id or key there is nothing to look up, so null is returned instead of a
        // stream.
        if ((this.testDriverTypeId == null) || (this.testDriverTypePropName == null))
            return null;
        try {
            // Any failure of the lookup is logged and turned into null, so callers must handle a
            // null stream.
            return TestDriverManager.getInstance().getTestDriverTypeUploadedFileStream(testDriverTypeId, testDriverTypePropName);
        } catch (Exception e) {
            _logger.severe("Error when read custom test dervier type uploaded file.", e);
            return null;
        }
    }

    public void dispose() {
    }

    public void setTestDriverTypeId(Long testDriverTypeId) {
        this.testDriverTypeId = testDriverTypeId;
    }

    public Long getTestDriverTypeId() {
        return testDriverTypeId;
    }

    public void setTestDriverTypePropName(String testDriverTypePropName) {
        this.testDriverTypePropName = testDriverTypePropName;
    }

    public String getTestDriverTypePropName() {
        return testDriverTypePropName;
    }

    public void setTestDriverTypePropType(int testDriverTypePropType) {
        this.testDriverTypePropType = testDriverTypePropType;
    }

    public int getTestDriverTypePropType() {
        return testDriverTypePropType;
    }    

}
