/*
 * Spanish labels and alert messages for the rack target. The keys match the German table, so
 * ResourceBundle lookup returns this text for Spanish locales.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_es  extends ListResourceBundle
{
  static final Object[][] contents={
                {"EMAGENT_DEFAULT_MESSAGE","El valor de {0} es {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","El valor de {0} para {1} es {2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Se ha borrado la alerta para {0}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Se ha borrado la alerta para {0} de {1}"},
		{"oracle_si_rack","Rack de Infraestructura de Sistemas"},
		{"TargetLocationInfoConfig","Configuración de Información de Ubicación de Destino"},
		{"ChildTargetType","Nombre de Destino Secundario"},
		{"EM_SYS_STANDARD_NA_NA","N/A"},
		{"ChildCorrelationKey","Clave de Correlación Secundaria"},
		{"ChildCorrelationValue","Valor de Correlación Secundario"},
		{"PhysicalClass","Clase Física"},
		{"PhysicalParentRelPos","Posición Relativa Principal Física"},
		{"PhysicalParentRelPosExt","Extensión de Posición Relativa Principal Física"},
		{"EngineeredSystemId","Identificador de Sistema de Ingeniería"},
		{"RackType","Tipo de Rack"},
		{"RackSubtype","Subtipo de Rack"},
                {"TotalSlots","Número de Ranuras"}

		};

  /**
   * Public override of the protected ListResourceBundle method, returning the static table
   * directly.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
