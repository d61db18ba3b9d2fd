/*
 * Defines five fixed options for filtering clusters by provisioning status, each of which gives a
 * UI choice list a display text and a value through selectValue. The first option stands for all
 * available clusters. The other four reuse the resource keys of the matching target status types.
 * ALL and OPTION_LIST hold the options in a fixed order, for building lists and for looking an
 * option up by key.
 */
package oracle.sysman.emgc.provision.ui.model.hardware.cluster;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class ClusterViewOptionType 
  extends Enumerated
  implements DataObject
{

  public static final ClusterViewOptionType DEFAULT =
    new ClusterViewOptionType( 0, ClusterModelRsrc.LBL_ALL_AVAILABLE );

  public static final ClusterViewOptionType INITIAL =
    new ClusterViewOptionType( 1, ProvisionTargetStatusType.INITIAL.getKey() );

  public static final ClusterViewOptionType INPROGRESS =
    new ClusterViewOptionType( 2, ProvisionTargetStatusType.INPROGRESS.getKey() );

  public static final ClusterViewOptionType PROVISIONED =
    new ClusterViewOptionType( 3, ProvisionTargetStatusType.PROVISIONED.getKey() );

  public static final ClusterViewOptionType ERROR =
    new ClusterViewOptionType( 4, ProvisionTargetStatusType.ERROR.getKey() );

  private static final String TEXT_KEY = "text";
  private static final String VALUE_KEY = "value";

  /**
   * Must be declared after the five constants and before OPTION_LIST, because static fields
   * initialize in source order and an earlier placement would capture null entries.
   */
  private static final ClusterViewOptionType[] ALL = new ClusterViewOptionType[]
    {
    DEFAULT,
    INITIAL,
    INPROGRESS,
    PROVISIONED,
    ERROR
    };

  private static final DataObjectList OPTION_LIST = new ArrayDataSet( ALL );

  public static DataObjectList getAllOptions()
    {
    return OPTION_LIST;
    }

  public static ClusterViewOptionType getDefault()
    {
    return DEFAULT;
    }

  public static ClusterViewOptionType fromRsrcKey( String rsrcKey )
    {
    return (ClusterViewOptionType)Enumerated.fromRsrcKey( ALL, rsrcKey );
    }

  private ClusterViewOptionType( int code, ResourceKey rkey )
    {
    super( code, rkey );
    }

  public Object selectValue( RenderingContext context, Object valueSelector )
    {
    Locale locale = context.getLocaleContext().getLocale();
    Object result = null;

    try
      {
      // "text" gives the label localized for the request locale and "value" gives the resource key
      // as a string; any other selector yields null.
      if (TEXT_KEY.equals( valueSelector ))
        {
        result = super.toString( locale );
        }
      else if (VALUE_KEY.equals( valueSelector ))
        {
        result = super.getKey().toString();
        }
      }
    catch (Exception ex)
      {
      context.getErrorLog().logError( ex );
      }

    return result;
    }

}
