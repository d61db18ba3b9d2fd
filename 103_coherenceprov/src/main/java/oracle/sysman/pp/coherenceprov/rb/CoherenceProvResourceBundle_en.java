package oracle.sysman.pp.coherenceprov.rb;

/**
 * Resource bundle for English language.
 */
public class CoherenceProvResourceBundle_en extends CoherenceProvResourceBundle {
}
