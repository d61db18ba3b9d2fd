package oracle.sysman.gcagent.metadata;

import java.util.ArrayList;
import java.util.List;

public class TargetProperties
{
    private List<TargetProperty> propertiesList = new ArrayList<TargetProperty>();

    public List<TargetProperty> getPropertiesList()
    {
        return propertiesList;
    }

    /**
     * @return the property of the given name, or null if the target has none of that name
     */
    public TargetProperty getProperty(String name)
    {
        for (TargetProperty property : propertiesList)
        {
            if (name.equals(property.getName()))
                return property;
        }
        return null;
    }
}
