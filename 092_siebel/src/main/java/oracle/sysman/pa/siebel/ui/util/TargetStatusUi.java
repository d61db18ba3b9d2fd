/*
 * Empty bean with only a no-argument constructor, no fields and no behavior.
 */
package oracle.sysman.pa.siebel.ui.util;

public class TargetStatusUi {

  public TargetStatusUi() {
    super();
  }
}
