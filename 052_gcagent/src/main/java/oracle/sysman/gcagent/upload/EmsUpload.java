package oracle.sysman.gcagent.upload;

public class EmsUpload extends UploadDestination
{
    private String url;
    private String emdDir;

    public EmsUpload(String emdDir)
    {
        this.emdDir = emdDir;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
