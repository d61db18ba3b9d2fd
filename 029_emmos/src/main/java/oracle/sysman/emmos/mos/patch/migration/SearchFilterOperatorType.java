/*
 * Defines the operators a patch search filter can use. Each constant is tied to a lowercase string
 * id that is both its toString text and its stored form. getInstance turns an id back into a
 * constant. The plural and singular helpers switch between IS and IS_ONE_OF as the number of
 * values changes. The label methods build resource-bundle keys from the id.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Enum representing Search Filter Operator.
 * 
 */
public enum SearchFilterOperatorType
{
  /**
   * Each id is the exact text getInstance matches and toString returns, and it forms the middle of
   * the label key "patch.search.filter_operator.<id>.label".
   */
  IS(                        "is"                       ),
  IS_ONE_OF(                 "is_one_of"                ),
  CONTAINS(                  "contains"                 ),
  STARTS_WITH(               "starts_with"              ),
  ENDS_WITH(                 "ends_with"                ),
  BETWEEN(                   "between"                  ),
  IN_THE_MOST_LAST_DAYS(     "in_the_most_last_days"    );

  private String _id;

  private SearchFilterOperatorType( final String id )
  {
    _id = id;
  }

  public static List<SearchFilterOperatorType> getBasicOperators()
  {
    return _BASIC_OPERATORS;
  }

  /**
   * Linear, case-sensitive match on the id that returns null for an unknown or null id; "is" gives
   * IS while "IS" gives null.
   */
  public static SearchFilterOperatorType getInstance( final String id )
  {
    for( final SearchFilterOperatorType operatorType : SearchFilterOperatorType.values() )
    {
      if ( operatorType._id.equals( id ) )
      {
        return( operatorType );
      }
    }
    return( null );
  }

  /**
   * Only IS changes, becoming IS_ONE_OF; every other operator, and null, comes back unchanged.
   */
  public static SearchFilterOperatorType getPluralVersion( final SearchFilterOperatorType operator )
  {
    SearchFilterOperatorType newOperator = operator;
    if( operator != null && operator == IS )
    {
      newOperator = IS_ONE_OF;
    }
    return( newOperator );
  }

  /**
   * Inverse of getPluralVersion: only IS_ONE_OF changes, becoming IS.
   */
  public static SearchFilterOperatorType getSingularVersion( final SearchFilterOperatorType operator )
  {
    SearchFilterOperatorType newOperator = operator;
    if( operator != null && operator == IS_ONE_OF )
    {
      newOperator = IS;
    }
    return( newOperator );
  }

  public String getLabel( final ResourceBundle nlsBundle )
  {
    // Default implementation using resource bundle..
    return ( (String) nlsBundle.getObject( "patch.search.filter_operator." + _id + ".label" ) );
  }

  /**
   * Returns whichever is longer of this operator's label and its plural form's label. For IS it
   * compares the "is" and "is_one_of" labels. For every other operator both keys are identical, so
   * its own label is returned.
   */
  public String getLongestLabel( final ResourceBundle nlsBundle )
  {
    final String label = (String) nlsBundle.getObject( "patch.search.filter_operator." + _id + ".label" );

    final SearchFilterOperatorType pluralOperator = SearchFilterOperatorType.getPluralVersion( this );
    String pluralLabel = "";
    if( pluralOperator != null)
    {
      // Builds the key from toString, which is the id, so it has the same shape as the key in
      // getLabel.
      pluralLabel = (String) nlsBundle.getObject( "patch.search.filter_operator." + pluralOperator.toString() + ".label" );
    }

    return ( label.length() > pluralLabel.length() ? label : pluralLabel );
  }

  @Override
  public String toString()
  {
    return( _id );
  }


  // Static sets ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

  private static List<SearchFilterOperatorType> _BASIC_OPERATORS = new ArrayList<SearchFilterOperatorType>( Arrays.asList(
    SearchFilterOperatorType.IS,
    SearchFilterOperatorType.IS_ONE_OF
  ));

}
