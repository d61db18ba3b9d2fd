/*
 * Turns an EnvironmentInstance model object into the API view of a deployed test environment. The
 * instance's own id becomes the contextId and uri, and the parent environment supplies the linked
 * GUID, uri and name. The creation, deploy and expiry dates are rendered as text through
 * DateUtil.formateISO8601Date, and operationsUri is derived beneath the instance's uri. The data
 * constructor never sets the password field; it gets a value only through its setter. JAXB uses
 * the no-argument constructor and the property order declared below.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.environment.EnvironmentInstance;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.DateUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name = "testEnvironmentInstance")
@XmlType(
         propOrder =
         { "uri", "contextId", "name", "status", "testEnvironmentUri", "testEnvironmentName", "testEnvironmentContextId", "owner",
          "creationDate", "testEnvironmentInstancePassword", "scheduledStartTime", "scheduledDeleteTime", "operationsUri" })
public class TestEnvironmentInstanceEntity extends AbstractCloudEntity
{
    private String  name;

    private String  status;

    private String  testEnvironmentUri;

    private String  testEnvironmentContextId;

    private String  testEnvironmentName;

    private String  owner;

    private String  creationDate;

    // The data constructor leaves this null. Callers must set it explicitly if it should appear in
    // the output.
    private String  testEnvironmentInstancePassword;

    private String  scheduledStartTime;

    private String  scheduledDeleteTime;

    private String  operationsUri;

    /**
     * Default constructor
     */
    public TestEnvironmentInstanceEntity()
    {
        // do nothing
    }

    // ei, its status and its environment must all be non-null, because each is dereferenced
    // without a check. TestEnvironmentEntity, by contrast, skips everything for a null argument.
    public TestEnvironmentInstanceEntity(EnvironmentInstance ei, String rootPath)
    {
        // The numeric instance id becomes the context id, so 57 gives "57". It is set first
        // because the uri, and through it operationsUri, read it back.
        setContextId(Integer.toString(ei.getID()));
        setUri(StringUtil.buildEntityUriV1(rootPath, "test_environment_instances", getContextId()));

        setName(ei.getName());
        // The status is exposed as the text of the status object's toString().
        setStatus(ei.getStatus().toString());
        // The context id and the environment uri are built from the same GUID, so the two always
        // refer to the same environment.
        setTestEnvironmentContextId(ei.getEnvironment().getGUID());
        setTestEnvironmentUri(StringUtil.buildEntityUriV1(rootPath, "test_environments", ei.getEnvironment().getGUID()));
        setTestEnvironmentName(ei.getEnvironment().getName());
        setOwner(ei.getCreatedBy());
        // The dates are passed to DateUtil as they are. How DateUtil treats a null date decides
        // what appears for an instance that has no schedule.
        setCreationDate(DateUtil.formateISO8601Date(ei.getCreationDate()));
        setScheduledStartTime(DateUtil.formateISO8601Date(ei.getDeployDate()));
        setScheduledDeleteTime(DateUtil.formateISO8601Date(ei.getExpiryDate()));
        // Operations on this instance are addressed beneath its uri, so a uri U gives U +
        // "/operations".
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
     * @param testEnvironmentUri the testEnvironmentUri to set
     */
    public void setTestEnvironmentUri(String testEnvironmentUri)
    {
        this.testEnvironmentUri = testEnvironmentUri;
    }

    /**
     * @return the testEnvironmentUri
     */
    public String getTestEnvironmentUri()
    {
        return testEnvironmentUri;
    }

    /**
     * @param testEnvironmentName the testEnvironmentName to set
     */
    public void setTestEnvironmentName(String testEnvironmentName)
    {
        this.testEnvironmentName = testEnvironmentName;
    }

    /**
     * @return the testEnvironmentName
     */
    public String getTestEnvironmentName()
    {
        return testEnvironmentName;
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
     * @param testEnvironmentPassword the testEnvironmentInstancePassword to set
     */
    public void setTestEnvironmentInstancePassword(String testEnvironmentPassword)
    {
        this.testEnvironmentInstancePassword = testEnvironmentPassword;
    }

    /**
     * @return the testEnvironmentInstancePassword
     */
    public String getTestEnvironmentInstancePassword()
    {
        return testEnvironmentInstancePassword;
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
     * @param scheduledEndTime the scheduledDeleteTime to set
     */
    public void setScheduledDeleteTime(String scheduledEndTime)
    {
        // The parameter is named for an end time, but the value is stored as the scheduled delete
        // time, which the constructor takes from the expiry date.
        this.scheduledDeleteTime = scheduledEndTime;
    }

    /**
     * @return the scheduledDeleteTime
     */
    public String getScheduledDeleteTime()
    {
        return scheduledDeleteTime;
    }

    /**
     * @param testEnvironmentContextId the testEnvironmentContextId to set
     */
    public void setTestEnvironmentContextId(String testEnvironmentContextId)
    {
        this.testEnvironmentContextId = testEnvironmentContextId;
    }

    /**
     * @return the testEnvironmentContextId
     */
    public String getTestEnvironmentContextId()
    {
        return testEnvironmentContextId;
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
