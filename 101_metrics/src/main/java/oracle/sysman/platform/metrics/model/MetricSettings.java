package oracle.sysman.platform.metrics.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Threshold settings for one metric with up to seven key patterns and a per-instance regex cache;
 * not synchronized.
 */
public class MetricSettings
{

  public static final String UNDEFINED = "UNDEFINED";

  /**
   * Hard upper limit on addNextKeyPattern; the eighth call throws.
   */
  private static final int MAX_KEY_PATTERNS_ALLOWED = 7;

  /**
   * Warning threshold
   */
  private String warningThreshold;

  /**
   * Critical threshold
   */
  private String criticalThreshold;
  /**
   * Condition operator
   */
  private String conditionOperator;

  /**
   * Key operator
   */
  private String keyOperator;
  /**
   * Eval order
   */
  private int evalOrder;

  /**
   * Number of keys
   */
  private int numKeys;
  /**
   * Number of occurrences
   */
  private int numOfOccurrences;

  /**
   * key patterns
   */
  private List<String> keyPatterns = new ArrayList<String>();

  /**
   * Cache of compiled regex patterns
   */
  private Map<String, Pattern> regexPatternCache = new HashMap<String, Pattern>();

  /**
   * @return the warningThreshold
   */
  public String getWarningThreshold()
  {
    // Null and empty both read as UNDEFINED; since the setter trims, a blank value such as "  "
    // also reads as UNDEFINED.
    if( warningThreshold == null || "".equals(warningThreshold))
    {
      return UNDEFINED;
    }
    return warningThreshold;
  }

  /**
   * @param warningThreshold
   *          the warningThreshold to set
   */
  public void setWarningThreshold(String warningThreshold)
  {

    if( warningThreshold != null )
    {
      warningThreshold = warningThreshold.trim();
    }

    this.warningThreshold = warningThreshold;
  }

  /**
   * @return the criticalThreshold
   */
  public String getCriticalThreshold()
  {
    if( criticalThreshold == null  || "".equals(criticalThreshold) )
    {
      return UNDEFINED;
    }
    return criticalThreshold;
  }

  /**
   * @param criticalThreshold
   *          the criticalThreshold to set
   */
  public void setCriticalThreshold(String criticalThreshold)
  {
    if( criticalThreshold != null )
    {
      criticalThreshold = criticalThreshold.trim();
    }
    this.criticalThreshold = criticalThreshold;
  }

  /**
   * @return the conditionOperator
   */
  public String getConditionOperator()
  {
    if( conditionOperator == null || "".equals(conditionOperator) )
    {
      return UNDEFINED;
    }
    return conditionOperator;
  }

  /**
   * @param conditionOperator
   *          the conditionOperator to set
   */
  public void setConditionOperator(String conditionOperator)
  {
    if( conditionOperator != null )
    {
      conditionOperator = conditionOperator.trim();
    }
    this.conditionOperator = conditionOperator;
  }

  /**
   * @return the key pattern at the given index
   */
  public String getKeyPattern(int index)
  {
    // Negative indexes pass this check and fail inside List.get with IndexOutOfBoundsException
    // instead.
    if( index < keyPatterns.size() )
    {
      return keyPatterns.get(index);
    }
    else
    {
      throw new IllegalArgumentException("index=" + index + " is outside the bounds of keyPatterns array");
    }
  }

  /**
   * @param nextKeyPattern
   *          the key pattern to append
   */
  public void addNextKeyPattern(String nextKeyPattern)
  {
    // Patterns keep insertion order, so the index given to getKeyPattern follows call order.
    if( keyPatterns.size() < MAX_KEY_PATTERNS_ALLOWED )
    {
      keyPatterns.add(nextKeyPattern);
    }
    else
    {
      throw new IllegalArgumentException("Max key patterns exceeded: " + MAX_KEY_PATTERNS_ALLOWED);
    }
  }

  /**
   * @return the keyOperator
   */
  public String getKeyOperator()
  {
    return keyOperator;
  }

  /**
   * @param keyOperator
   *          the keyOperator to set
   */
  public void setKeyOperator(String keyOperator)
  {
    this.keyOperator = keyOperator;
  }

  /**
   * @return the evalOrder
   */
  public int getEvalOrder()
  {
    return evalOrder;
  }

  /**
   * @param evalOrder
   *          the evalOrder to set
   */
  public void setEvalOrder(int evalOrder)
  {
    this.evalOrder = evalOrder;
  }

  /**
   * @return the numKeys
   */
  public int getNumKeys()
  {
    return numKeys;
  }

  /**
   * @param numKeys
   *          the numKeys to set
   */
  public void setNumKeys(int numKeys)
  {
    this.numKeys = numKeys;
  }

  /**
   * @return the numOfOccurrences
   */
  public int getNumOfOccurrences()
  {
    return numOfOccurrences;
  }

  /**
   * @param numOfOccurrences
   *          the numOfOccurrences to set
   */
  public void setNumOfOccurrences(int numOfOccurrences)
  {
    this.numOfOccurrences = numOfOccurrences;
  }

  /**
   * Fetches the <code>Pattern</code> for the specified keyPattern from the cache
   *
   * @param keyPattern
   * @return compiled regex pattern
   */
  public Pattern fetchRegexPatternFromCache(String keyPattern)
  {
    return regexPatternCache.get(keyPattern);
  }

  /**
   * Saves the specified <code>Pattern</code> for the specified keyPattern to the cache
   *
   * @param keyPattern
   * @param compiledRegexPattern
   */
  public void saveRegexPatternToCache(String keyPattern, Pattern compiledRegexPattern)
  {
    regexPatternCache.put(keyPattern, compiledRegexPattern);
  }

  @Override
  public String toString()
  {
    StringBuilder buf = new StringBuilder();
    buf.append("warningThreshold=").append(this.warningThreshold).append(" criticalThreshold=")
        .append(this.criticalThreshold).append(" conditionOperator=").append(this.conditionOperator).append(
            " numKeys=").append(numKeys + "").append(" evalOrder=").append(evalOrder + "").append(" keyOperator=")
        .append(keyOperator);

    // Reads numKeys entries from keyPatterns, so numKeys larger than the number of added patterns
    // makes toString throw.
    for( int i = 0; i < numKeys; i++ )
    {
      buf.append(" keyColumn").append((i + 1) + "").append("Pattern= ").append(keyPatterns.get(i));
    }

    return buf.toString();
  }
}
