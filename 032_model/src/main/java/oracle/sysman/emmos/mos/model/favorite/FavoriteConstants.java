package oracle.sysman.emmos.mos.model.favorite;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FavoriteConstants
{
  // Favorite entries originated in EM will be tagged with 'E'
  
  public static final String EMMOS_SOURCE_FLAG = "E";

  // Favorite entries originated in MOS will be tagged with 'M'

  public static final String MOS_SOURCE_FLAG = "M";

  /**
   * Favorite type value for patches, the only type currently listed in the supported and reconcile
   * sets.
   */
  public static final String FAV_TYPE_PATCH = "PATCH";

  public static final Set<String> SUPPORTED_FAVORITE_TYPES =
    new HashSet<String>(Arrays.asList(FAV_TYPE_PATCH));

  /**
   * Types that take part in reconcileFavorites; at present these are the same as the supported
   * types.
   */
  public static final Set<String> RECONCILE_FAVORITE_TYPES =
    new HashSet<String>(Arrays.asList(FAV_TYPE_PATCH));  
}
