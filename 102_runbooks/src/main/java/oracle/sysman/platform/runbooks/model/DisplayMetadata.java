package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Display metadata contains generic view information like display order etc.
 */
@JsonPropertyOrder( { "header", "variables" })
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisplayMetadata
{
  private Header header;
  private Object variables;

  /**
   * @return the header
   */
  public Header getHeader()
  {
    return header;
  }

  /**
   * @param header the header to set
   */
  public void setHeader( Header header )
  {
    this.header = header;
  }

  /**
   * @return the variables
   */
  public Object getVariables()
  {
    return variables;
  }

  /**
   * @param variables the variables to set
   */
  public void setVariables( Object variables )
  {
    this.variables = variables;
  }

  // order holds names listed in display order; it may be null when the header has none.
  public static class Header
  {
    List<String> order;

    public List<String> getOrder()
    {
      return order;
    }

    public void setOrder( List<String> order )
    {
      this.order = order;
    }
  }
}
