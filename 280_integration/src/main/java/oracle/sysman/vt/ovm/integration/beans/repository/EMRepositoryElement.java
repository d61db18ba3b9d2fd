package oracle.sysman.vt.ovm.integration.beans.repository;

public class EMRepositoryElement
{
    private String creationTime;
    private String description;
    private String displayName;
    private String name;
    private long size;
    private String UUID;

    public String getCreationTime()
    {
        return creationTime;
    }

    public String getDescription()
    {
        return description;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getName()
    {
        return name;
    }

    public long getSize()
    {
        return size;
    }

    public String getUUID()
    {
        return UUID;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSize(long size)
    {
        this.size = size;
    }
}
