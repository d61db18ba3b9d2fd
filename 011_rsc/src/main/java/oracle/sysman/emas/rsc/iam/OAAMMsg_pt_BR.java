/*
 * Brazilian Portuguese labels, under the same keys as the Korean and Chinese tables beside it,
 * served as a ListResourceBundle. getBundle matches the _pt_BR suffix, and getString reads from
 * the map built out of getContents. Because the key sets line up, a page asks for one key and gets
 * the text for whichever of these locales was chosen.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The candidate list for a bare pt locale holds only _pt and the base name, never _pt_BR, so that
 * locale alone does not select this class.
 */
public class OAAMMsg_pt_BR extends ListResourceBundle{    
  static final Object[][] contents = {

  {"OAAM_HOME_PAGETITLE", "Oracle Adaptive Access Manager"},


  {"OAAM_CLUSTER_HOME_PAGETITLE", "Cluster do Oracle Adaptive Access Manager"},


  {"KEY_METRICS", "M\u00e9tricas Principais"},
  
  /* Home Platform - Metrics Table Column Headings - UX */
  {"LOGINS_HEADER","Log-ins"},
  {"LOGINS_PER_MINUTE","Log-ins Bem-sucedidos por segundo"},
  {"LOGINS_TOTAL","Total de Log-ins"},
  {"LOGINS_FAILED","Falha de Log-ins"},
  {"LOGINS_SUCCESSFULL","Log-ins Bem-sucedido"},
  {"KBA_CHALLENGES_PER_MINUTE","Desafios KBA por minuto "},
  {"TRANSACTIONS_PER_MINUTE","Transa\u00e7\u00f5es por minuto"},
  {"OTP_CHALLENGES_PER_MINUTE","Desafios OTP por minuto"},
  {"LOGIN_RATE_PCT","Rela\u00e7\u00e3o de Log-in (%)"},


  /* Home Platform - Metrics Table Column Headings - UX */
  {"RUNTIME_HEADER","Checkpoints"},
  {"RUNTIME_ACTIVE_THREAD", "Threads Ativos"},
  {"RUNTIME_AVG_EXECUTION", "Tempo M\u00e9dio de Processamento (ms)"},
  {"RUNTIME_COMPLETED", "N\u00famero de Checkpoints Processados"},
  {"OTP_CHALLENGES_PER_MINUTE","Desafios OTP por minuto"},

  /* Home Platform - Metrics Table Column Headings - UX */

  {"RULES_HEADER","M\u00e9tricas de Execu\u00e7\u00e3o das Regras"},
  {"RULES_ACTIVE_THREAD", "Threads Ativos"},
  {"RULES_AVG_EXECUTION", "Tempo M\u00e9dio de Execu\u00e7\u00e3o (ms)"},
  {"RULES_COMPLETED", "N\u00famero de Execu\u00e7\u00f5es da Regra conclu\u00eddas"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"POLICY_HEADER","Pol\u00edticas"},
  {"POLICY_ACTIVE_THREAD", "Threads Ativos"},
  {"POLICY_AVG_EXECUTION", "Tempo M\u00e9dio de Processamento de Pol\u00edtica (ms)"},
  {"POLICY_COMPLETED", "N\u00famero de Pol\u00edticas Processadas"},

  /* Home Platform - Metrics Table Column Headings - UX */
  {"RESPONSE_LOAD_HEADER","Resposta e Carga"},
  {"HOME_RESPONSE_LOAD","Log-in e Transa\u00e7\u00f5es por minuto"},

  /*Home Platform - Data Store Table UX */
  {"DATA_STORE_HEADER","Armazenamento de Dados "},
  {"DATA_STORE_HOST_NAME","Nome do host"},
  {"DATA_STORE_PORT", "Porta"},
  {"DATA_STORE_SERVICEID","ID do Servi\u00e7o"},

  /* Home Platform - Cluster Members List */
  {"OAAM_CLUSTER_MEMBERS","Membros"},
  {"OAAM_CLUSTER_MEMBER_NAME","Nome do Membro"},

  /* Home Platform - Deployments List */
  {"DEPLOYMENTS_HEADER","Implanta\u00e7\u00f5es"},
  {"DEPLOYMENT_INSTANCE_NAME","Nome da Inst\u00e2ncia"},
  {"DEPLOYMENT_STATUS","Status"},
  {"NO_DEPLOYMENTS_FOUND","Nenhuma implanta\u00e7\u00e3o encontrada"},
  {"DEPLOYMENTS_TABLE_SUMMARY_TEXT","Lista de todas as implanta\u00e7\u00f5es desta instala\u00e7\u00e3o de OAAM."},

  /* Home Platform - Graphs */
  {"SERVER_RESOURCE_USAGE","Uso de Recursos do Servidor"},
  {"CPU_USAGE","Utiliza\u00e7\u00e3o da CPU (%)"},
  {"MEMORY_USAGE","Utiliza\u00e7\u00e3o da Mem\u00f3ria (%)"},


  };




  /**
   * Invoked by ListResourceBundle when it first builds its lookup map. Every key must be a String,
   * and no key or value may be null.
   */
  public Object[][] getContents()

  {

      // Each instance returns the same static array, so all of them see one table.
      return contents;

  }

}
