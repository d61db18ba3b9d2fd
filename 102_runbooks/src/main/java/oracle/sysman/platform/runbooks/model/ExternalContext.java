package oracle.sysman.platform.runbooks.model;

import java.util.List;
import java.util.Locale;

import oracle.sysman.platform.common.util.StringUtil;

/**
 * This is the context from which runbook is invoked
 */

public class ExternalContext
{

  private String                          id;
  /**
   * Display name for the type
   */
  private String                          typeDisplayName;
  private String                          type;
  /**
   * List of property fields
   */
  private List<ExternalProperty>          properties;
  /**
   * Display metadata about the external context "properties" field.
   */
  private DisplayMetadata                 displayMetadata;
  private RecommendationMetadata          recommendationMetadata;

  public ExternalContext()
  {}

  /**
   * @return the id
   */
  public String getId()
  {
    return id;
  }

  /**
   * @param id the id to set
   */
  public void setId( String id )
  {
    this.id = id;
  }

  /**
   * @return the typeDisplayName
   */
  public String getTypeDisplayName()
  {
    return typeDisplayName;
  }

  /**
   * @param typeDisplayName the typeDisplayName to set
   */
  public void setTypeDisplayName( String typeDisplayName )
  {
    this.typeDisplayName = typeDisplayName;
  }

  /**
   * @param typeDisplayLabel the typeDisplayName to set
   */
  @Deprecated
  public void setTypeDisplayLabel( String typeDisplayLabel )
  {
    setTypeDisplayName(typeDisplayLabel);
  }

  /**
   * @return the type
   */
  public String getType()
  {
    return type;
  }

  /**
   * @param type the type to set
   */
  public void setType( String type )
  {
    // A null type leaves any existing value in place instead of clearing it.
    if (type != null)
    {
      // Locale.US keeps upper casing stable regardless of the default locale, so comparisons
      // against stored types do not depend on the server's language settings.
      this.type = type.toUpperCase(Locale.US); // normalize to upper case
    }
  }

  /**
   * @return the properties
   */
  public List<ExternalProperty> getProperties()
  {
    return properties;
  }

  /**
   * @param properties the properties to set
   */
  public void setProperties( List<ExternalProperty> properties )
  {
    this.properties = properties;
  }

  /**
   * @return the recommendationMetadata
   */
  public RecommendationMetadata getRecommendationMetadata()
  {
    return recommendationMetadata;
  }

  /**
   * @param recommendationMetadata the recommendationMetadata to set
   */
  public void setRecommendationMetadata( RecommendationMetadata recommendationMetadata )
  {
    this.recommendationMetadata = recommendationMetadata;
  }

  /**
   * @return the displayMetadata
   */
  public DisplayMetadata getDisplayMetadata()
  {
    return displayMetadata;
  }

  /**
   * @param displayMetadata the displayMetadata to set
   */
  public void setDisplayMetadata( DisplayMetadata displayMetadata )
  {
    this.displayMetadata = displayMetadata;
  }

  @Override
  public String toString()
  {
    return StringUtil.convertToJsonByExcludingNulls(this);
  }

}
