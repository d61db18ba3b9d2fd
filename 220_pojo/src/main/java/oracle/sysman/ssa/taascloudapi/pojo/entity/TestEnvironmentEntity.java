package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * JAXB resource for a test environment, linking to its application by numeric id.
 */
@XmlRootElement(name = "testEnvironment")
@XmlType(propOrder = { "uri", "contextId", "name", "applicationUri", "applicationName", "tags", "owner", "description", "lastModified" })
public class TestEnvironmentEntity extends AbstractCloudEntity
{
    private String  name;

    // Only used to build applicationUri; not serialized.
    private long    applicationId;

    private String  applicationUri;

    private String  applicationName;

    private String  tags;

    private String  owner;

    private String  description;

    private String  lastModified;

    /**
     * Default Constructor
     */
    public TestEnvironmentEntity()
    {
        // do nothing
    }

    public TestEnvironmentEntity(Environment env, String rootPath)
    {
        // A null env leaves all fields unset; a non-null env must have a non-null environment app,
        // which is dereferenced twice.
        if (env != null)
        {
            // Set pojo fields
            name = env.getName();
            applicationId = env.getEnvironmentApp().getID();
            setApplicationUri(StringUtil.buildEntityUriV1(rootPath, "applications", Long.toString(applicationId)));
            setApplicationName(env.getEnvironmentApp().getName());
            setTags(env.getTag());
            setOwner(env.getCreatedBy());
            setDescription(env.getDescription());
            setLastModified(DateUtil.formateISO8601Date(env.getLastModificationDate()));

            // Set metadata
            super.setContextId(env.getGUID());
            // Must run after the context id is set from the environment guid.
            super.setUri(StringUtil.buildEntityUriV1(rootPath, "test_environments", getContextId()));
        }
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param applicationUri the applicationUri to set
     */
    public void setApplicationUri(String applicationUri)
    {
        this.applicationUri = applicationUri;
    }

    /**
     * @return the applicationUri
     */
    public String getApplicationUri()
    {
        return applicationUri;
    }

    /**
     * @param applicationName the applicationName to set
     */
    public void setApplicationName(String applicationName)
    {
        this.applicationName = applicationName;
    }

    /**
     * @return the applicationName
     */
    public String getApplicationName()
    {
        return applicationName;
    }

    /**
     * @param tags the tags to set
     */
    public void setTags(String tags)
    {
        this.tags = tags;
    }

    /**
     * @return the tags
     */
    public String getTags()
    {
        return tags;
    }

    /**
     * @param owner the owner to set
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /**
     * @return the owner
     */
    public String getOwner()
    {
        return owner;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param lastModified the lastModified to set
     */
    public void setLastModified(String lastModified)
    {
        this.lastModified = lastModified;
    }

    /**
     * @return the lastModified
     */
    public String getLastModified()
    {
        return lastModified;
    }
}
