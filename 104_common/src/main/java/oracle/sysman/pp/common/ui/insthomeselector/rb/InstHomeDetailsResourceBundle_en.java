package oracle.sysman.pp.common.ui.insthomeselector.rb;

/**
 * English variant of the installed home UI resource bundle.
 *
 *
 */
public class InstHomeDetailsResourceBundle_en extends InstHomeDetailsResourceBundle
{
}
