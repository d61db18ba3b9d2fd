/*
 * German labels and alert messages for the rack target, keyed by fixed strings. ListResourceBundle
 * builds its lookup map from this array on first use. Any key missing here resolves through the
 * parent bundle chain.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_de  extends ListResourceBundle
{
  /**
   * Package-private and not copied, so classes in this package see the same rows. Each row is a
   * key and its text; a repeated key would replace the earlier row, and a null key or text fails
   * the lookup build.
   */
  static final Object[][] contents={
		{"EMAGENT_DEFAULT_MESSAGE","Der Wert von {0} ist {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Der Wert von {0} für {1} ist {2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert für {0} wurde zurückgesetzt"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert für {0} für {1} wurde zurückgesetzt"},
		{"oracle_si_rack","Systems Infrastructure - Rack"},
		{"TargetLocationInfoConfig","Konfig. Zielstandortinfo"},
		{"ChildTargetType","Untergeordnetes Ziel - Name"},
		{"EM_SYS_STANDARD_NA_NA","N/V"},
		{"ChildCorrelationKey","Untergeordneter Korrelationsschlüssel"},
		{"ChildCorrelationValue","Untergeordneter Korrelationswert"},
		{"PhysicalClass","Physische Klasse"},
		{"PhysicalParentRelPos","Relative Position zu physischer übergeordneter Komponente"},
		{"PhysicalParentRelPosExt","Relative Positionserweiterung zu physischer übergeordneter Komponente"},
		{"EngineeredSystemId","Engineered System-ID"},
		{"RackType","Racktyp"},
		{"RackSubtype","Racksubtyp"},
                {"TotalSlots","Anzahl Slots"}
		
		};

  /**
   * This public override widens the inherited protected method.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
