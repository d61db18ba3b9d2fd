package oracle.sysman.si.discovery.model.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * This class loads the credentials order from a resource bundle.
 * 
 * The bundle has an entry for each target type with a comma separated list of values, which represent
 * the order of the credential sets on the input screen.
 */
public class DiscoveryCredentialsOrderUtil
{
  private static final Logger logger = Logger.getLogger(DiscoveryCredentialsOrderUtil.class);
  private static final String CREDENTIALS_ORDER_CFG = 
    "oracle.sysman.si.discovery.model.SiDiscoveryCredentialsOrderCfg";

  private DiscoveryCredentialsOrderUtil()
  {
  }

  /**
   * Load the credentials order for the input target.
   * 
   * @param targetType the target type for which to load the credentials ordering
   * @return a list of credential names showing the ordering
   */
  public static List<String> getCredentialSetsOrder(String targetType)
  {
    try
    {
      ResourceBundle cfg =
        ProxyUtil.getBundle(CREDENTIALS_ORDER_CFG, EMExecutionContext.getExecutionContext().getLocale());
      // Throws MissingResourceException when the target type has no entry, which yields an empty
      // list.
      String config = cfg.getString(targetType);

      // Entries are split on commas without trimming, so "a, b" gives " b" with a leading space
      // that will not match a set named "b".
      return Arrays.asList(config.split(","));
    }
    catch (MissingResourceException mre)
    {
      // no ordering configured; fall through to the empty list
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "Unable to load credentials order for discovery wizard.", e);
    }

    return Collections.emptyList();
  }

  /**
   * Orders credential set names by their position in the configured order; subclasses map their
   * element type to set names.
   */
  public static abstract class CredSetNameAbstractComparator<T> implements Comparator<T>
  {
    private List<String> credSetOrder;

    public CredSetNameAbstractComparator(List<String> credSetOrder)
    {
      this.credSetOrder = credSetOrder;
    }

    protected int compareSets(String credSetName1, String credSetName2)
    {
      int tf1Pos = credSetOrder.indexOf(credSetName1);
      int tf2Pos = credSetOrder.indexOf(credSetName2);

      // An unlisted first name sorts after everything, and an unlisted second name after the
      // first; two unlisted names compare as equal.
      if (tf1Pos == -1 && tf2Pos == -1)
      {
        return 0;
      }
      else if (tf1Pos == -1)
      {
        return Integer.MAX_VALUE;
      }
      else if (tf2Pos == -1)
      {
        return Integer.MIN_VALUE;
      }

      // Positions are list indexes, so this difference cannot overflow; for example, positions 3
      // and 1 give 2.
      return tf1Pos - tf2Pos;
    }
  }
}
