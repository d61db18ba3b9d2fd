/*
 * Declares what a train-based region view must supply: previous, next, submit and cancel step
 * actions, plus the current region URL, step description, step titles, per-stop disabled flags and
 * page header.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import java.util.Map;

/**
 * Base for region view beans that support the train component.
 */
public abstract class AbstractRegionTrainView {

  public abstract Map<String,Boolean> createTrainStopDisabledMap();

  /**
   * Every step action and lookup takes an int and a String, whose meanings subclasses define, and
   * returns a String.
   */
  public abstract String doPrev(int i, String string);

  public abstract String doNext(int i, String string);

  public abstract String doSubmit(int i, String string);

  public abstract String doCancel(int i, String string);

  public abstract String getCurrentRegionUrl(int i, String string);

  public abstract String getCurrentStepNameDesc(int i, String string);

  public abstract Map<String,String> createTrainStepTitleMaps();

  public abstract String getPageHeader();

}
