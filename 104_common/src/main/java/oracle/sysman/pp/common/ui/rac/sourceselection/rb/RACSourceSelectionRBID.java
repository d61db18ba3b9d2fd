package oracle.sysman.pp.common.ui.rac.sourceselection.rb;

/**
 * Resource key ids of RACSourceSelectionRB. RACSourceSelController names this class when it asks
 * ProvCommonUtil for a source selection text; no key constant of it is read.
 */
public class RACSourceSelectionRBID
{
  /**
   * The class only holds key ids, so it cannot be instantiated.
   */
  private RACSourceSelectionRBID() {
  }
}
