package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * JAXB resource for one test driver instance; propOrder fixes element order in the serialized
 * output and must list every property exposed through a getter/setter pair, or JAXB rejects the
 * class.
 */
@XmlRootElement(name = "testDriverInstance")
@XmlType(
         propOrder =
         { "uri", "contextId", "name", "status", "testDriverUri", "testDriverName", "testDriverContextId", "owner", "creationDate",
          "testDriverInstancePassword", "scheduledStartTime", "scheduledDeleteTime", "operationsUri" })
public class TestDriverInstanceEntity extends AbstractCloudEntity
{
    private String  name;

    private String  status;

    private String  testDriverUri;

    private String  testDriverContextId;

    private String  testDriverName;

    private String  owner;

    private String  creationDate;

    // Never set by the mapping constructor, so it stays null unless a caller sets it explicitly; a
    // null property is left out of the serialized output.
    private String  testDriverInstancePassword;

    private String  scheduledStartTime;

    private String  scheduledDeleteTime;

    private String  operationsUri;

    /**
     * Default constructor
     */
    public TestDriverInstanceEntity()
    {
        // do nothing
    }

    // Builds the entity from a model instance; tdi and its status must be non-null, since
    // getStatus().toString() is called without a check.
    public TestDriverInstanceEntity(TestDriverInstance tdi, String rootPath)
    {
        // The context id must be set first, because the uri below is built from getContextId() and
        // the operations uri is built from the uri.
        setContextId(Long.toString(tdi.getId()));
        setUri(StringUtil.buildEntityUriV1(rootPath, "test_driver_instances", getContextId()));
        setName(tdi.getName());
        setStatus(tdi.getStatus().toString());
        setTestDriverContextId(tdi.getTestDriverGuid());
        // Built even when the test driver guid is null, unlike the optional links in the other
        // entities, so the uri then ends in whatever buildEntityUriV1 makes of a null id.
        setTestDriverUri(StringUtil.buildEntityUriV1(rootPath, "test_drivers", tdi.getTestDriverGuid()));
        setTestDriverName(tdi.getTestDriverName());
        setOwner(tdi.getCreatedBy());
        setCreationDate(DateUtil.formateISO8601Date(tdi.getCreationDate()));
        setScheduledStartTime(DateUtil.formateISO8601Date(tdi.getDeployDate()));
        setScheduledDeleteTime(DateUtil.formateISO8601Date(tdi.getExpiryDate()));
        // Sub-resource link, e.g. a uri ending ".../test_driver_instances/42" gives
        // ".../test_driver_instances/42/operations".
        setOperationsUri(getUri() + "/" + "operations");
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
     * @param status the status to set
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * @return the status
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * @param testDriverUri the testDriverUri to set
     */
    public void setTestDriverUri(String testDriverUri)
    {
        this.testDriverUri = testDriverUri;
    }

    /**
     * @return the testDriverUri
     */
    public String getTestDriverUri()
    {
        return testDriverUri;
    }

    /**
     * @param testDriverContextId the testDriverContextId to set
     */
    public void setTestDriverContextId(String testDriverContextId)
    {
        this.testDriverContextId = testDriverContextId;
    }

    /**
     * @return the testDriverContextId
     */
    public String getTestDriverContextId()
    {
        return testDriverContextId;
    }

    /**
     * @param testDriverName the testDriverName to set
     */
    public void setTestDriverName(String testDriverName)
    {
        this.testDriverName = testDriverName;
    }

    /**
     * @return the testDriverName
     */
    public String getTestDriverName()
    {
        return testDriverName;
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
     * @param creationDate the creationDate to set
     */
    public void setCreationDate(String creationDate)
    {
        this.creationDate = creationDate;
    }

    /**
     * @return the creationDate
     */
    public String getCreationDate()
    {
        return creationDate;
    }

    /**
     * @param testDriverInstancePassword the testDriverInstancePassword to set
     */
    public void setTestDriverInstancePassword(String testDriverInstancePassword)
    {
        this.testDriverInstancePassword = testDriverInstancePassword;
    }

    /**
     * @return the testDriverInstancePassword
     */
    public String getTestDriverInstancePassword()
    {
        return testDriverInstancePassword;
    }

    /**
     * @param scheduledStartTime the scheduledStartTime to set
     */
    public void setScheduledStartTime(String scheduledStartTime)
    {
        this.scheduledStartTime = scheduledStartTime;
    }

    /**
     * @return the scheduledStartTime
     */
    public String getScheduledStartTime()
    {
        return scheduledStartTime;
    }

    /**
     * @param scheduledDeleteTime the scheduledDeleteTime to set
     */
    public void setScheduledDeleteTime(String scheduledDeleteTime)
    {
        this.scheduledDeleteTime = scheduledDeleteTime;
    }

    /**
     * @return the scheduledDeleteTime
     */
    public String getScheduledDeleteTime()
    {
        return scheduledDeleteTime;
    }

    /**
     * @param operationsUri the operationsUri to set
     */
    public void setOperationsUri(String operationsUri)
    {
        this.operationsUri = operationsUri;
    }

    /**
     * @return the operationsUri
     */
    public String getOperationsUri()
    {
        return operationsUri;
    }
}
