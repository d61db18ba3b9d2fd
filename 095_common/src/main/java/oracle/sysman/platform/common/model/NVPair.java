package oracle.sysman.platform.common.model;

import java.util.Objects;

/**
 * A name with its value, such as a display name and the code it stands for (097 reads the
 * localized names of target lifecycle statuses as pairs of display name and status value).
 */
public class NVPair
{
    private String name;
    private String value;

    public NVPair()
    {
    }

    public NVPair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof NVPair))
        {
            return false;
        }
        NVPair other = (NVPair) o;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, value);
    }

    @Override
    public String toString()
    {
        return name + "=" + value;
    }
}
