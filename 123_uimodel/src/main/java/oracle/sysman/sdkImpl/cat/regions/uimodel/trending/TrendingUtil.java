/*
 * Fits a chosen regression model to one x/y series taken from tabular chart rows, and builds chart
 * rows for the fitted line, its confidence bounds and a run of forecast points. The public entry
 * point checks the settings and the first row, extracts the series as numeric pairs, decodes the x
 * values back into their column type, builds a Regression, and evaluates it at the data x values
 * and at forecast x values that extend the series by its mean x step. Date-like x values pass
 * through the fit as numbers formatted from their calendar fields. The patterns and locale used to
 * encode them in getColData and in the forecast loop must match the ones getOriginalValue uses to
 * decode them.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.trending;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.PointEstimateResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartResult;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.TrendingChartSettings;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.pojo.VariableDataPoint;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression.ExponentRegressionImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression.Linear1RegressionImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression.NlogNRegressionImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression.QuadraticRegressionImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.regression.Regression;

public class TrendingUtil {


  public TrendingUtil() {
    super();
  }

  /**
   * Picks the Regression implementation by model name; a name that matches none of the exponent,
   * nlog or quadratic constants, null included, falls through to the linear model. The confidence
   * is truncated to an int, so 95.9 is passed as 95.
   */
  private static Regression regressionAnalysis(double[] y, double[] x, 
                                        float confLevel, String modelType) {

    Regression regression = null;
    int iconf = (int)confLevel;
     
    if (TrendConstants.EXPONENT_MODEL.equals(modelType))
      regression =  new ExponentRegressionImpl(y, x, iconf);  
    else if (TrendConstants.NLOG_MODEL.equals(modelType))
      regression =  new NlogNRegressionImpl(y, x, iconf);  
    else if (TrendConstants.QUADRATIC_MODEL.equals(modelType))
      regression =  new QuadraticRegressionImpl(y, x, iconf);     
    else
      regression =  new Linear1RegressionImpl(y, x, iconf);

    
    return regression;
    
  }

  // Date-typed x values are encoded as numbers in yyyyMMdd / yyyyMMddHH form.
  private static List<double[]> getColData(List<Object[]> chartData, 
                                          int yIndex, int xIndex, int sIndex,
                                          Object seriesLabel,
                                          String xColType) {

   int size = chartData.size();

   List<double[]> xyList = new ArrayList<double[]>();
   Object[] objs = null;
   double[] xy = new double[2];
   
   SimpleDateFormat dFormater = new SimpleDateFormat("yyyyMMdd", NLSUtil.getClientLocale());
   SimpleDateFormat dtFormater = new SimpleDateFormat("yyyyMMddHH", NLSUtil.getClientLocale());
   
   for (int i=0; i<size; i++) {
     objs = chartData.get(i);
     // With no label every row is used; with a label, a row is kept only when its series cell,
     // compared as a string, equals the label, so a row with a null series cell is dropped.
     if (seriesLabel == null || (objs[sIndex] != null && seriesLabel.equals(objs[sIndex].toString()))) {
       // A date-typed row with no x value cannot be placed in time, so it is left out.
       if (objs[xIndex] == null &&
           (TrendConstants.TIMESTAMP_X_COL_TYPE.equals(xColType) ||
            TrendConstants.DATE_X_COL_TYPE.equals(xColType) ||
            TrendConstants.ODATE_X_COL_TYPE.equals(xColType)))
         continue;
       xy = new double[2];

       // A null numeric x cell or a null y cell is left at 0.0 rather than skipping the row, so it
       // still takes part in the fit.
       if (objs[xIndex] != null) {
         if (TrendConstants.TIMESTAMP_X_COL_TYPE.equals(xColType)) {
           // A Timestamp becomes a ten-digit year, month, day and hour number, so minutes and
           // seconds do not reach the fit.
           xy[0] = Double.parseDouble(dtFormater.format(objs[xIndex])); 
         }
         else if (TrendConstants.DATE_X_COL_TYPE.equals(xColType)) {
           // The eight-digit year, month and day number fits in an int.
           xy[0] = Integer.parseInt(dFormater.format(objs[xIndex])); 
         }
         else if (TrendConstants.ODATE_X_COL_TYPE.equals(xColType)) {
           // The framework date is turned into a java.util.Date first, so that the formatter can
           // read it.
           xy[0] = Integer.parseInt(dFormater.format(((oracle.jbo.domain.Date)objs[xIndex]).dateValue())); 
         }
         else
           xy[0] = Double.parseDouble(objs[xIndex] + "");
       }
       if (objs[yIndex] != null)
          xy[1] = Double.parseDouble(objs[yIndex].toString());
       
       xyList.add(xy);
                 
      }
    }
    return xyList;
  }

  // Turns an encoded x value back into an object of the column's type.
  private static Object getOriginalValue(String colType, double x) throws ParseException, SQLException {
    SimpleDateFormat dFormater = new SimpleDateFormat("yyyyMMdd", NLSUtil.getClientLocale());
    SimpleDateFormat dtFormater = new SimpleDateFormat("yyyyMMddHH", NLSUtil.getClientLocale());

    java.util.Date d = null;

    // The integer digits are parsed with the same patterns used for encoding, so a Timestamp comes
    // back on the hour and a date comes back at midnight, in the formatter's default time zone.
    if (TrendConstants.TIMESTAMP_X_COL_TYPE.equals(colType)) {
      return new Timestamp(dtFormater.parse((int)x + "").getTime());
    }
    else if (TrendConstants.DATE_X_COL_TYPE.equals(colType)) {
      return dFormater.parse((int)x + "") ; 
    }
    else if (TrendConstants.ODATE_X_COL_TYPE.equals(colType)) {
      d = dFormater.parse((int)x + "");
      return new oracle.jbo.domain.Date(new java.sql.Date(d.getTime())); 
    }
    else
      return x;

  }
  
  /**
   * Builds pointNum evenly spaced x values after the last one, stepping by the mean gap between
   * neighbours; a single value has no gap, so nothing is returned. The xf[0] write needs a
   * non-empty x and a pointNum of at least one, which the caller guarantees.
   */
  private static double[] getforeCastingXData(double[] x, int pointNum) {
    
    int size = x.length;
    
    if (size == 1)
      return new double[0];

    double delta = 0;
    
    
    // running mean of the spacing between consecutive x values
    for (int i=1; i<size; i++) {

      
      // After step i, delta is the mean of the first i gaps, which comes to
      // (x[last]-x[0])/(size-1). For x = 1, 3, 7: i=1 gives 2, and i=2 gives 2*1/2 + 4/2 = 3, so
      // the forecasts from 7 are 10, 13 and so on.
      delta = delta * (i-1)/(1.0f*i) + ((x[i] - x[i-1]))/(1.0f*i);
    }

    double[] xf = new double[pointNum];
    Object[] objs = null;
       
    xf[0] = delta + x[size-1];
    
    for (int i=1; i<pointNum; i++) {
      xf[i] = delta + xf[i-1];
    }   

    return xf;

  }
  
  /**
   * Uses the same stepping as getforeCastingXData, but on millisecond times. Each element is cast,
   * so it must be a java.util.Date or a subclass such as Timestamp.
   */
  private static java.util.Date[] getforeCastingXDataDate(Object[] x, int pointNum) {
    
    int size = x.length;
    
    if (size == 1)
      return new java.util.Date[0];

    double delta = 0;

    java.util.Date d = null;
    
    // running mean of the spacing between consecutive dates, in milliseconds
    for (int i=1; i<size; i++) {

      
      delta = delta * (i-1)/(1.0f*i) + (((java.util.Date)x[i]).getTime() - ((java.util.Date)x[i-1]).getTime() )/(1.0f*i);
    }

    java.util.Date[] xf = new java.util.Date[pointNum];
    Object[] objs = null;
       
    // Each date is rounded to a whole second, so the float error of the mean step cannot move a
    // forecast date to the millisecond before midnight, and so to the previous day.
    xf[0] = new java.util.Date(Math.round((delta + ((java.util.Date)x[size-1]).getTime()) / 1000) * 1000);
    
    for (int i=1; i<pointNum; i++) {
      xf[i] = new java.util.Date(Math.round((delta + xf[i-1].getTime()) / 1000) * 1000);
    }   

    return xf;

  }
  /**
   * Reuses the date forecast and wraps each result as a Timestamp, so the spacing and the second
   * rounding are the same.
   */
  private static Timestamp[] getforeCastingXDataTimestamp(Object[] x, int pointNum) {
    java.util.Date[] d = getforeCastingXDataDate(x, pointNum);
    Timestamp[] ts = new Timestamp[d.length];
    for (int i=0; i<d.length; i++) {
      ts[i] = new Timestamp(d[i].getTime());
    }
    return ts;
  }  

  private static oracle.jbo.domain.Date[] getforeCastingXDataODate(Object[] x, int pointNum) throws SQLException {
    // The date helper casts each element to java.util.Date, so the values are unwrapped before
    // forecasting and wrapped back afterwards.
    java.util.Date[] xd = new java.util.Date[x.length];
    for (int i=0; i<x.length; i++) {
      xd[i] = ((oracle.jbo.domain.Date)x[i]).dateValue();
    }
    java.util.Date[] d = getforeCastingXDataDate(xd, pointNum);
    oracle.jbo.domain.Date[] od = new oracle.jbo.domain.Date[d.length];
    for (int i=0; i<d.length; i++) {
      od[i] = new oracle.jbo.domain.Date(new java.sql.Date(d[i].getTime()));
    }
    return od;
  }  

  /**
   * Evaluates the regression at each x in order, so results[i] belongs to x[i]. Each result
   * carries the best fit and the high and low bounds that the chart rows read.
   */
  private static PointEstimateResult[] getRegressionValues(double[] x, Regression regression) {
  
    PointEstimateResult[] results = new PointEstimateResult[x.length];
    PointEstimateResult presult = null;
    VariableDataPoint p = new VariableDataPoint(0.0);

    for (int i=0; i<x.length; i++) {
      
      p = new VariableDataPoint(x[i]);
      results[i] = regression.estimate(p);
      
    }

    return results;

  }
   
  /**
   * Returns null rather than failing when there are fewer than three rows, or fewer than three
   * usable points after filtering. Confidence must lie strictly between 0 and 100 and the number
   * of forecast points must be positive; otherwise an Exception is thrown.
   */
  public static TrendingChartResult generateTrendedChartResults(List<Object[]> chartData, TrendingChartSettings trendingChartSettings) 
                                                                                                throws Exception {
    
    Regression regression = null;
    String seriesLabel = null;
    
    if (chartData == null || chartData.size() < 3)
      return null;
    
    if (trendingChartSettings.getConfidence() <=0 || trendingChartSettings.getConfidence() >=100) {
     
      throw new Exception("Invalid Confidence"); 
      
    }
 
    
    int yIndex = trendingChartSettings.getYColIndex();
    int xIndex = trendingChartSettings.getXColIndex();
    int sIndex = trendingChartSettings.getSColIndex();
    
    // Only negative indexes are rejected here. The generated rows below have three cells, so an x,
    // y or series index above 2 would fail there.
    if (xIndex <0 || yIndex < 0) {
      
        throw new Exception("Invalid Data Column");
      
    }
      
    if (trendingChartSettings.getConfidence() <=0 || trendingChartSettings.getConfidence() >=100) {
       
        throw new Exception("Invalid Confidence"); 
        
    }
    
    if (trendingChartSettings.getForecastPoints() <=0) {
      
      throw new Exception("Invalid forecasting point number");
      
    }
    
    if (trendingChartSettings.getTrendedSeriesLabel() != null)
      seriesLabel = trendingChartSettings.getTrendedSeriesLabel().toString();
    
    // Only the first row is probed: its y must parse as a number, and its x must be an instance of
    // the declared x type. Later rows are checked only when getColData parses them.
    Object[] objs = chartData.get(0);
        
    try {
        if (objs[yIndex] != null)
          Double.parseDouble(objs[yIndex] + "");
    }
    catch (Exception e) {
      
      throw new Exception("Invalid Data");
      
    }
    
    String xColType = trendingChartSettings.getXColType();
    
    if (objs[xIndex] != null &&
        ((TrendConstants.TIMESTAMP_X_COL_TYPE.equals(xColType) &&
          !(objs[xIndex] instanceof Timestamp)) ||
         (TrendConstants.DATE_X_COL_TYPE.equals(xColType) &&
          !(objs[xIndex] instanceof java.util.Date)) || 
          (TrendConstants.ODATE_X_COL_TYPE.equals(xColType) &&
            !(objs[xIndex] instanceof oracle.jbo.domain.Date)) || 
          (TrendConstants.NUMBER_X_COL_TYPE.equals(xColType) &&
            !(objs[xIndex] instanceof Number)) 
         )
       ) {
      
        throw new Exception("Unmatched X column value");
      
    }
    
    if (trendingChartSettings.getConfidence() <=0 || trendingChartSettings.getConfidence() >=100) {
       
        throw new Exception("Invalid Confidence"); 
        
    }
    
    List<double[]> xyList = getColData(chartData, yIndex, xIndex, sIndex, seriesLabel, xColType);

    if (xyList == null || xyList.size() < 3)
      return null;
    
    double[] x = new double[xyList.size()];
    Object[] xObj = new Object[xyList.size()];
    double[] y = new double[xyList.size()];
 
    for (int i=0; i<xyList.size(); i++) {
      
      x[i] = xyList.get(i)[0];

      // xObj holds the decoded x values. They become the x cells of the fitted rows and the base
      // for date forecasts, at day or hour precision for date types.
      xObj[i] = getOriginalValue(xColType, x[i]);

      y[i] = xyList.get(i)[1];
      
    }
    TrendingChartResult trendingResult = new TrendingChartResult();

    regression = regressionAnalysis(y, x, trendingChartSettings.getConfidence(), trendingChartSettings.getTrendingType());

    trendingResult.setBestFitParameters(regression.besFitParameters());

    trendingResult.setModelConfidence(regression.modelConfidence());
 
    trendingResult.setGoodnessOfFit(regression.goodnessOfFit());

    trendingResult.setOriginalChartData(chartData);
    // These are the fitted values at the data points, which feed the trend and bound rows below.
    PointEstimateResult[] estimatedValues = getRegressionValues(x, regression);

    double[] xf = null;
    Object[] xfObj = null;
  
    // Numeric forecast x values drive the regression estimates; for date types they are encoded
    // from the typed forecast dates below, so each estimate matches its date.
    xf = getforeCastingXData(x, trendingChartSettings.getForecastPoints());
    if (TrendConstants.TIMESTAMP_X_COL_TYPE.equals(xColType)) {
      // The dates helper returns pointNum entries, the same count as xf, so the two arrays line up
      // index by index.
      xfObj = getforeCastingXDataTimestamp(xObj, trendingChartSettings.getForecastPoints());
      SimpleDateFormat dtFormater = new SimpleDateFormat("yyyyMMddHH", NLSUtil.getClientLocale());
      for (int i=0; i<xf.length; i++)
        xf[i] = Double.parseDouble(dtFormater.format(xfObj[i]));
    }
    else if (TrendConstants.DATE_X_COL_TYPE.equals(xColType)) {
      xfObj = getforeCastingXDataDate(xObj, trendingChartSettings.getForecastPoints());
      SimpleDateFormat dFormater = new SimpleDateFormat("yyyyMMdd", NLSUtil.getClientLocale());
      for (int i=0; i<xf.length; i++)
        xf[i] = Integer.parseInt(dFormater.format(xfObj[i]));
    }
    else if (TrendConstants.ODATE_X_COL_TYPE.equals(xColType)) {
      xfObj = getforeCastingXDataODate(xObj, trendingChartSettings.getForecastPoints());
      SimpleDateFormat dFormater = new SimpleDateFormat("yyyyMMdd", NLSUtil.getClientLocale());
      for (int i=0; i<xf.length; i++)
        xf[i] = Integer.parseInt(dFormater.format(((oracle.jbo.domain.Date)xfObj[i]).dateValue()));
    }
    else {
      // Numeric forecast x values are boxed as Double for the output rows.
      xfObj = new Object[xf.length];
      for (int i=0; i<xf.length; i++) {
        xfObj[i] = new Double(xf[i]);
      }
    }

    // The forecasts are evaluated at the re-encoded xf, so for date types each estimate matches
    // its forecast date rather than the raw numeric step.
    PointEstimateResult[] forecastingValues = getRegressionValues(xf, regression);

    List<Object[]> newChartData = new ArrayList<Object[]>();

    // Output starts with the original rows, restricted to the trended series when a label is set;
    // the label is compared as a string, as in getColData.
    if (seriesLabel == null)
      newChartData.addAll(chartData);

    else {
      
      for (int i=0; i<chartData.size(); i++) {
        objs = chartData.get(i);
        if (objs[sIndex] != null && seriesLabel.equals(objs[sIndex].toString()))
          newChartData.add(objs);
      }
      
    }
    
    // Each data point adds up to three new rows, in trend, high, low order. Each row has three
    // cells, with only the x, series and y cells set, and carries the series label from the
    // settings instead of the input label.
    for (int i=0; i<x.length; i++) {
      
      if (trendingChartSettings.isTrendingOn()) {
       objs = new Object[3];
       objs[xIndex] = xObj[i];
       objs[sIndex] = trendingChartSettings.getTrendingSeriesLabel();
       objs[yIndex] = estimatedValues[i].getBestFit();        
       newChartData.add(objs);
      }

      if (trendingChartSettings.isHighBoundaryOn()) {
       objs = new Object[3];
       objs[xIndex] = xObj[i];
       objs[sIndex] = trendingChartSettings.getHBoundarySeriesLabel();
       objs[yIndex] = estimatedValues[i].getHighBound();        
       newChartData.add(objs);
      }

      if (trendingChartSettings.isLowBoundaryOn()) {
       objs = new Object[3];
       objs[xIndex] = xObj[i];
       objs[sIndex] = trendingChartSettings.getLBoundarySeriesLabel();
       objs[yIndex] = estimatedValues[i].getLowBound();        
       newChartData.add(objs);
      }     
    }

        
    // Forecast rows follow all the fitted rows. The forecasting flag controls their best-fit rows,
    // which reuse the trending series label so they continue the fitted line; their bound rows use
    // the same boundary flags and labels as the fitted bounds.
    for (int i=0; i<xf.length; i++) {
        if (trendingChartSettings.isForecastingOn()) {
         objs = new Object[3];
         objs[xIndex] = xfObj[i];
         objs[sIndex] = trendingChartSettings.getTrendingSeriesLabel();
         objs[yIndex] = forecastingValues[i].getBestFit();        
         newChartData.add(objs);
        }
        
        if (trendingChartSettings.isHighBoundaryOn()) {
         objs = new Object[3];
         objs[xIndex] = xfObj[i];
         objs[sIndex] = trendingChartSettings.getHBoundarySeriesLabel();
         objs[yIndex] = forecastingValues[i].getHighBound();        
         newChartData.add(objs);
        }
        
        if (trendingChartSettings.isLowBoundaryOn()) {
         objs = new Object[3];
         objs[xIndex] = xfObj[i];
         objs[sIndex] = trendingChartSettings.getLBoundarySeriesLabel();
         objs[yIndex] = forecastingValues[i].getLowBound();        
         newChartData.add(objs);
        }        
     
    }
    
   // The result holds the kept original rows, then the fitted rows, then the forecast rows, in
   // that order.
   trendingResult.setTrendingChartData(newChartData);
   return trendingResult;
  }

  
}
