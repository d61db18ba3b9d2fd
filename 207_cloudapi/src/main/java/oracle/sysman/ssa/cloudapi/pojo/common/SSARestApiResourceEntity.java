package oracle.sysman.ssa.cloudapi.pojo.common;

import com.fasterxml.jackson.annotation.JsonFilter;

/**
 * Base of the REST resource entities (zones, pools, templates, preferences): name, description,
 * type and id, plus the common resource attributes. The REST lists write them through the filter
 * registered under "ssaresourceentityfilter".
 */
@JsonFilter("ssaresourceentityfilter")
public class SSARestApiResourceEntity extends SSAResourceAttrs
{
  private String name;
  private String description;
  private String type;
  private String id;

  public SSARestApiResourceEntity()
  {
  }

  public SSARestApiResourceEntity(String name, String description, String type, String id)
  {
    this.name = name;
    this.description = description;
    this.type = type;
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription()
  {
    return description;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getId()
  {
    return id;
  }
}
