package oracle.sysman.gcagent.metadata.impl;

public class InstanceProperty
{
    private boolean encrypted;
    private boolean preserveCR;
    private String name;
    private String value;

    public InstanceProperty(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public void setEncrypted(boolean encrypted)
    {
        this.encrypted = encrypted;
    }

    public void setPreserveCR(boolean preserveCR)
    {
        this.preserveCR = preserveCR;
    }
}
