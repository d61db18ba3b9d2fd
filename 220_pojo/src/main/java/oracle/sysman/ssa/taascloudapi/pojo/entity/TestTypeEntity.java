/*
 * Converts a TestType model object into a small JAXB entity that carries only its name plus the
 * inherited contextId and uri. The uri is built under rootPath in the "test_types" collection from
 * the numeric id.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

@XmlRootElement(name = "testDriverType")
@XmlType(propOrder = { "uri", "contextId", "name" })
public class TestTypeEntity extends AbstractCloudEntity
{
    private String name;

    /**
     * Default Constructor
     */
    public TestTypeEntity()
    {
        // do nothing.
    }

    // tt must be non-null. The context id is set before the uri because the uri is built from
    // getContextId(), so id 9 gives the link for "9".
    public TestTypeEntity(TestType tt, String rootPath)
    {
        setName(tt.getName());

        // set metadata fields
        setContextId(Long.toString(tt.getId()));
        setUri(StringUtil.buildEntityUriV1(rootPath, "test_types", getContextId()));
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
}
