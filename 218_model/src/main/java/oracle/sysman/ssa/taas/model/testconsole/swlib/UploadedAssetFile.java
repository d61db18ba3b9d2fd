/*
 * Implements Trinidad's UploadedFile as an in-memory holder. The filename, content type and length
 * are plain fields set by the caller, while setInputStream copies the content into a byte array.
 * getInputStream then wraps that array in a new stream on each call, so the content can be reread
 * until dispose drops it. The length is never derived from the buffered bytes.
 */
package oracle.sysman.ssa.taas.model.testconsole.swlib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * A class to hold the details of the uploaded file.
 *
 */
public class UploadedAssetFile implements UploadedFile
{
    private String name;
    private String contenttype;
    private long size;
    private byte buffer[];

    public UploadedAssetFile()
    {
    }

    public void setFilename(String value)
    {
        this.name = value;
    }

    public String getFilename()
    {
        return this.name;
    }

    public String getContentType()
    {
        return this.contenttype;
    }

    public void setContentType(String value)
    {
        this.contenttype = value;
    }

    public void setLength(long value)
    {
        this.size = value;
    }

    public long getLength()
    {
        return this.size;
    }

    public Object getOpaqueData()
    {
        return null;
    }

    /**
     * Before setInputStream is called or after dispose runs, buffer is null and the
     * ByteArrayInputStream constructor throws NullPointerException.
     */
    public InputStream getInputStream()
    {
        return new ByteArrayInputStream(buffer);
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and does not close it, so closing remains
     * the caller's job.
     */
    public void setInputStream(InputStream value) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] tempBuff = new byte[1024];
        int len;
        while ((len = value.read(tempBuff)) > -1)
        {
            baos.write(tempBuff, 0, len);
        }
        baos.flush();
        this.buffer = baos.toByteArray();
    }

    public void dispose()
    {
        this.buffer = null;
    }
}
