/*
 * Turns a TestDriverType model record into a JAXB-bindable entity for the cloud API. The
 * constructor copies the name and test type name, derives a test type link from the numeric test
 * type id, and then fills the inherited contextId and uri metadata. The no-argument constructor
 * and the setters let JAXB create and fill an instance when unmarshalling.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name = "testDriverType")
@XmlType(propOrder = { "uri", "contextId", "name", "testTypeUri", "testTypeName" })
public class TestDriverTypeEntity extends AbstractCloudEntity
{
    private String name;

    private long   testTypeId;

    private String testTypeName;

    private String testTypeUri;

    /**
     * Default constructor
     */
    public TestDriverTypeEntity()
    {
        // do nothing
    }

    public TestDriverTypeEntity(TestDriverType tdt, String rootPath)
    {
        // A null tdt leaves every field null and testTypeId at 0, so the entity has no uri or
        // contextId.
        if (tdt != null) {
            name = tdt.getName();
            testTypeId = tdt.getTestTypeId();
            testTypeName = tdt.getTestTypeName();
            // A test type id of 0 counts as no test type, so testTypeUri stays null instead of
            // pointing at id "0".
            if (testTypeId != 0) {
                testTypeUri = StringUtil.buildEntityUriV1(rootPath, "test_types", Long.toString(testTypeId));
            }

            // set metadata fields
            super.setContextId(Long.toString(tdt.getId()));
            // getContextId() reads back the value set on the line above, so the context id must be
            // set before the uri is built. For example, id 42 gives a uri built from rootPath,
            // "test_driver_types" and "42".
            super.setUri(StringUtil.buildEntityUriV1(rootPath, "test_driver_types", getContextId()));
        }
    }

    /**
     * Property : name
     * 
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Property : name
     * 
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param testTypeName the testTypeName to set
     */
    public void setTestTypeName(String testTypeName)
    {
        this.testTypeName = testTypeName;
    }

    /**
     * @return the testTypeName
     */
    public String getTestTypeName()
    {
        return testTypeName;
    }

    /**
     * @param testTypeUri the testTypeUri to set
     */
    public void setTestTypeUri(String testTypeUri)
    {
        this.testTypeUri = testTypeUri;
    }

    /**
     * @return the testTypeUri
     */
    public String getTestTypeUri()
    {
        return testTypeUri;
    }
}
