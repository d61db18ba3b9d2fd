package oracle.sysman.gcagent.metadata;

public class TargetProperty
{
    private Object name;
    private String value;
    private boolean preserveCR;

    public Object getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    public boolean isPreserveCR()
    {
        return preserveCR;
    }
}
