/*
 * Brazilian Portuguese labels and alert messages for the rack target. Lookup tries this class for
 * pt_BR before the plain pt and base bundles.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_pt_BR extends ListResourceBundle
{
  /**
   * The keys mirror the other locale tables. A key absent here falls back to the parent bundle
   * when it is looked up.
   */
  static final Object[][] contents={
                {"EMAGENT_DEFAULT_MESSAGE","O valor de {0} é {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","O valor de {0} para {1} é {2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","O alerta para {0} foi removido"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","O alerta para {0} e {1} foi removido"},
		{"oracle_si_rack","Rack da Infraestrutura de Sistemas"},
		{"TargetLocationInfoConfig","Configuração de Informações do Local do Alvo"},
		{"ChildTargetType","Nome do Alvo Filho"},
		{"EM_SYS_STANDARD_NA_NA","ND"},
		{"ChildCorrelationKey","Chave de Correlação do Filho"},
		{"ChildCorrelationValue","Valor de Correlação do Filho"},
		{"PhysicalClass","Classe Física"},
		{"PhysicalParentRelPos","Posição Relativa do Pai Físico"},
		{"PhysicalParentRelPosExt","Extensão da Posição Relativa do Pai Físico"},
		{"EngineeredSystemId","ID do Engineered System"},
		{"RackType","Tipo de Rack"},
		{"RackSubtype","Subtipo de Rack"},
                {"TotalSlots","Número de Slots"}

		};

  /**
   * Public override that returns the static array directly.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
