/*
 * Holds one row of statistics for completed scheduled jobs: the job definition, the product
 * target, the completion and failure counts, the success percentage and the elapsed time. The
 * constructor keeps each numeric value next to a display string built from it. Counts become plain
 * decimal strings, elapsed time goes through ESSUtil.toDurationString without milliseconds, and
 * the percentage is formatted in the client locale with exactly two decimals. The string setters
 * replace only the display text, so the numeric getters and the comparator keep using the
 * constructor values.
 */
package oracle.sysman.emfa.model.pf;

import java.text.NumberFormat;
import java.util.Comparator;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class CompletedESSInfo
{
  private String m_jobDefn;
  private String m_simpleJobDefn;
  private String m_productDisplayName; 
  private String m_productTgtName;
  private String m_productTgtType;
  private String m_elapsedTime;
  private String m_completions;
  private int m_completionsNum;
  private String m_failures;
  private int m_failuresNum;
  /**
   * Formatted as given with no scaling and no percent sign, so the caller must pass it already
   * expressed as a percentage.
   */
  private float m_successPercentageNum;
  private long m_elapsedTimeMillis;
  private String m_successPercentage;

  public CompletedESSInfo(String jobDefn, String simpleJobDefn, String productDisplayName, 
                          String productTgtName, String productTgtType,
                          int completions, int failures, 
                          float successPercentageNum, long elapsedTimeMillis)
  {
    m_jobDefn = jobDefn;
    m_simpleJobDefn = simpleJobDefn;
    m_productDisplayName = productDisplayName;
    m_productTgtName  = productTgtName;
    m_productTgtType  = productTgtType;

    m_completionsNum = completions;
    m_completions =  Integer.toString(completions);

    m_failuresNum = failures;
    m_failures = Integer.toString(failures);

    m_successPercentageNum = successPercentageNum;

    m_elapsedTimeMillis = elapsedTimeMillis;
    // Rounded to whole seconds, so for example 61500 ms becomes 62 seconds before the bundle's
    // duration pattern is applied.
    m_elapsedTime = ESSUtil.toDurationString(m_elapsedTimeMillis, false);

    // This is a plain number format, not a percent format, so for example 97.5 gives "97.50" in
    // English and "97,50" in a comma-decimal locale, and 0 gives "0.00".
    NumberFormat percent = NumberFormat.getInstance(AdfUtil.getClientLocale());
    percent.setMaximumFractionDigits(2);
    percent.setMinimumFractionDigits(2);
    percent.setMinimumIntegerDigits(1);
    m_successPercentage = percent.format(m_successPercentageNum);
  }
  
  public void setJobDefn(String jobDefn)
  {
    m_jobDefn = jobDefn;
  }

  public String getJobDefn()
  {
    return m_jobDefn;
  }

  public void setSimpleJobDefn(String simpleJobDefn)
  {
    m_simpleJobDefn = simpleJobDefn;
  }

  public String getSimpleJobDefn()
  {
    return m_simpleJobDefn;
  }

  /**
   * Changes only the shown text; getElapsedTimeMillis still returns the value passed to the
   * constructor.
   */
  public void setElapsedTime(String elapsedTime)
  {
    m_elapsedTime = elapsedTime;
  }

  public String getElapsedTime()
  {
    return m_elapsedTime;
  }

  public long getElapsedTimeMillis()
  {
    return m_elapsedTimeMillis;
  }  
  
  /**
   * Changes only the shown text; getCompletionsNum and the comparator keep the constructor count.
   */
  public void setCompletions(String completions)
  {
    m_completions = completions;
  }

  public String getCompletions()
  {
    return m_completions;
  }
  
  public int getCompletionsNum()
  {
    return m_completionsNum;
  }

  /**
   * Changes only the shown text; getFailuresNum keeps the constructor count.
   */
  public void setFailures(String failures)
  {
    m_failures = failures;
  }

  public String getFailures()
  {
    return m_failures;
  }
  
  public int getFailuresNum()
  {
    return m_failuresNum;
  }
  
  public float getSuccessPercentageNum()
  {
    return m_successPercentageNum;
  }

  public String getSuccessPercentage()
  {
    return m_successPercentage;
  }

  public void setProductDisplayName(String productDisplayName)
  {
    m_productDisplayName = productDisplayName;
  }

  public String getProductDisplayName()
  {
    return m_productDisplayName;
  }

  public void setProductTgtName(String productTgtName)
  {
    m_productTgtName = productTgtName;
  }

  public String getProductTgtName()
  {
    return m_productTgtName;
  }

  public void setProductTgtType(String productTgtType)
  {
    m_productTgtType = productTgtType;
  }

  public String getProductTgtType()
  {
    return m_productTgtType;
  }  
 
  public static final Comparator<CompletedESSInfo> COMPARE_BY_COMPLETIONS_NUM = new Comparator<CompletedESSInfo>()
  {
    @Override
    public int compare(CompletedESSInfo o1, CompletedESSInfo o2)
    {
      return compareByCompletionsNum(o1, o2);
    }
  };
  
  /**
   * Sorts in descending order: for 10 and 3 completions it returns 3 - 10 = -7, so the row with 10
   * sorts first.
   */
  public static int compareByCompletionsNum(CompletedESSInfo o1, CompletedESSInfo o2)
  {
    return o2.getCompletionsNum() - o1.getCompletionsNum();
  }   
  
}
