/*
 * Supplies Brazilian Portuguese text for the infrastructure service provider's message keys, and
 * formats a message by key. The contents table pairs each key with a pattern whose {n}
 * placeholders MessageFormat fills in. The ListResourceBundle base class reads that table through
 * getContents the first time a key is looked up on an instance. GETRBMSG does not read this table
 * directly: it goes through the shared BUNDLE field, which ResourceBundle.getBundle resolved for
 * the default locale while the class was being initialized. So GETRBMSG returns Portuguese text
 * only when that locale leads the lookup to this variant.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ResourceBundle finds this variant by adding the _pt_BR suffix to the base name in BUNDLECLASS.
 * In a pt_BR lookup, its parent chain is the pt variant and then the base bundle, wherever those
 * can be found. A key that is absent here is looked up in those parents before getObject gives up
 * with MissingResourceException. Keys are matched as exact, case-sensitive strings, so IAAS-00001
 * and iaas-00001 are different keys.
 */
public class IaasLogRBMsg_pt_BR
    extends ListResourceBundle
{
    /**
     * Base name without a locale suffix; getBundle appends suffixes such as _pt_BR to it when it
     * searches for a locale variant. Because it is a compile-time constant String, its value is
     * already in place when the BUNDLE initializer below runs during class initialization.
     */
    public static final String BUNDLECLASS="oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg";
    /**
     * Resolved once, during class initialization, for Locale.getDefault() as it is at that moment;
     * later changes to the default locale do not change this field. If no bundle can be found
     * under the base name, getBundle throws MissingResourceException. That surfaces as
     * ExceptionInInitializerError on first use of this class, and later uses fail with
     * NoClassDefFoundError. The field is not final, so an assignment to it changes the bundle that
     * every later GETRBMSG call reads.
     */
    public static ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLECLASS); 
    /**
     * Each row is a {key, value} pair. ListResourceBundle copies the rows into a hash map on the
     * first lookup and throws NullPointerException if any key or value is null. When a key
     * repeats, the later row's put replaces the earlier value, so the last IAAS-00001 row in the
     * table decides what a lookup of that key returns. Patterns follow MessageFormat quoting: two
     * single quotes print one quote, so ''{0}'' with the argument vm prints 'vm'. A
     * backslash-escaped double quote, as in IAAS-00087, is plain Java string text and prints as a
     * double quote around the argument. A placeholder may appear twice, as {0} does in IAAS-00041,
     * or be left unused, as {0} is in IAAS-00102.
     */
    static final Object[][] contents = {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},

{"IAAS-00001"
,"Mensagens para o Provedor de Servi\u00e7os de Infraestrutura"
},
{"IAAS-00002"
,"O m\u00e9todo ''{0}'' n\u00e3o \u00e9 suportado no recurso da Infraestrutura ''{1}''"
},
{"IAAS-00003"
,"N\u00e3o \u00e9 poss\u00edvel localizar o recurso de Infraestrutura ''{0}'' identificado por ''{1}''"
},
{"IAAS-00004"
,"A opera\u00e7\u00e3o de recurso ''{0}'' n\u00e3o foi executada com sucesso no ''{1}'' identificado por ''{2}''"
},
{"IAAS-00005"
,"A opera\u00e7\u00e3o de recurso ''{0}'' em ''{1}'' identificada por ''{2}'' foi submetida com sucesso com a refer\u00eancia ''{3}''"
},
{"IAAS-00006"
,"N\u00e3o \u00e9 poss\u00edvel construir a URI de recurso para o recurso ''{0}'' identificado por ''{1}''"
},
{"IAAS-00007"
,"N\u00e3o \u00e9 poss\u00edvel obter o atributo de recurso ''{0}'' para ''{1}'' identificado por ''{2}''"
},
{"IAAS-00008"
,"N\u00e3o \u00e9 poss\u00edvel localizar informa\u00e7\u00f5es da solicita\u00e7\u00e3o interna de ''{0}'' identificada por ''{1}''"
},
{"IAAS-00009"
,"N\u00e3o \u00e9 poss\u00edvel construir a representa\u00e7\u00e3o do recurso ''{0}'' identificada por ''{1}''"
},
{"IAAS-00010"
,"O atributo ''{0}'' \u00e9 o URI do recurso de destino ''{2}'' no qual o recurso ''{1}'' dever\u00e1 ser criado"
},
{"IAAS-00011"
,"O atributo ''{0}'' \u00e9 o URI do template de servi\u00e7o ou String de formato da fonte originada cujo o recurso implantado''{1}'' dever\u00e1 ser seguido"
},
{"IAAS-00012"
,"O atributo ''{0}'' descreve a configura\u00e7\u00e3o cujo o recurso implantado ''{1}'' dever\u00e1 ser usado no formato do plano de implanta\u00e7\u00e3o XML"
},
{"IAAS-00013"
,"O par\u00e2metro ''{0}'' \u00e9 o URI da credencial delegada cujo recurso implantado ''{1}'' ser\u00e1 o escopo"
},
{"IAAS-00014"
,"O recurso ''{0}'' \u00e9 um conjunto orquestrado de appliances vinculados pela l\u00f3gica predefinida. Cada appliance \u00e9 suportado por um recurso ''{1}''"
},
{"IAAS-00015"
,"Plano de Implanta\u00e7\u00e3o Padr\u00e3o de Montagem para o Template de Servi\u00e7o ''{0}'' na Zona ''{1}''"
},
{"IAAS-00016"
,"N\u00e3o \u00e9 poss\u00edvel determinar o Tipo de Zona do Template de Montagem identificado por ''{0}''"
},
{"IAAS-00017"
,"\u00c9 necess\u00e1rio especificar o atributo ''{0}'' para concluir a solicita\u00e7\u00e3o de ''{1}''para o recurso ''{2}''"
},
{"IAAS-00018"
,"O Template do Servi\u00e7o ''{0}'' do tipo ''{1}'' n\u00e3o pode ser usado para criar o recurso ''{2}'' na zona ''{3}'' do tipo ''{4}''"
},
{"IAAS-00019"
,"O atributo ''{0}'' n\u00e3o \u00e9 um objeto JSON adequado"
},
{"IAAS-00020"
,"Os par\u00e2metros ''{0}'' est\u00e3o ausentes da solicita\u00e7\u00e3o de ''{1}'' do recurso ''{2}''"
},
{"IAAS-00021"
,"O recurso ''{0}'' n\u00e3o foi criado com sucesso"
},
{"IAAS-00022"
,"A zona ''{0}'' tem um tipo inv\u00e1lido ''{1}'' para o recurso ''{2}''"
},
{"IAAS-00023"
,"Erro Interno em que ''{0}'' n\u00e3o foi especificado"
},
{"IAAS-00024"
,"O m\u00e9todo ''{0}'' do Tipo de M\u00eddia ''{1}'' n\u00e3o \u00e9 suportado em ''{2}''"
},
{"IAAS-00025"
,"N\u00e3o \u00e9 poss\u00edvel criar o recurso ''{0}'' na Zona ''{1}'' com o tipo ''{2}''"
},
{"IAAS-00026"
,"N\u00e3o \u00e9 poss\u00edvel obter ''{0}'' para o Tipo de Servi\u00e7o de Infraestrutura"
},
{"IAAS-00027"
,"N\u00e3o foi poss\u00edvel localizar o recurso ''{0}'' com os filtros ''{1}''"
},
{"IAAS-00028"
,"N\u00e3o foi poss\u00edvel preencher o atributo ''{0}'' para o Tipo de Servi\u00e7o ''{1}''"
},
{"IAAS-00029"
,"O Tipo de Inst\u00e2ncia de Servi\u00e7o ''{0}'' n\u00e3o foi reconhecido pelo Provedor de Servi\u00e7os de Infraestrutura"
},
{"IAAS-00030"
,"N\u00e3o reconhece o URI ''{0}'' que ser\u00e1 manipulado pelo Provedor de Servi\u00e7os de Infraestrutura"
},
{"IAAS-00031"
,"N\u00e3o \u00e9 poss\u00edvel processar a solicita\u00e7\u00e3o com o URI ''{0}''"
},
{"IAAS-00032"
,"N\u00e3o \u00e9 poss\u00edvel inicializar o contexto ''{0}''"
},
{"IAAS-00033"
,"O Tipo de Conte\u00fado ''{0}'' n\u00e3o \u00e9 reconhecido para solicita\u00e7\u00f5es POST de v\u00e1rias partes"
},
{"IAAS-00034"
,"Erro Interno: Handler de Template do Servi\u00e7o n\u00e3o especificado"
},
{"IAAS-00035"
,"A Categoria da Biblioteca de Software n\u00e3o foi configurada para Recurso de Infraestrutura"
},
{"IAAS-00036"
,"N\u00e3o foi poss\u00edvel obter a Categoria de Componente da Biblioteca de Software diante do URN ''{0}''"
},
{"IAAS-00037"
,"N\u00e3o foi poss\u00edvel determinar as informa\u00e7\u00f5es da Zona da Infraestrutura"
},
{"IAAS-00038"
,"O tipo de zona ''{0}'' n\u00e3o \u00e9 um Tipo de Zona de Infraestrutura com suporte"
},
{"IAAS-00039"
,"Tipo de Conte\u00fado ''{0}'' n\u00e3o reconhecido para a solicita\u00e7\u00e3o ''{1}'' no recurso ''{2}''"
},
{"IAAS-00040"
,"O tipo de Zona ''{0}'' n\u00e3o suporta o recurso ''{1}''"
},
{"IAAS-00041"
,"No momento h\u00e1 ''{0}'' n\u00f3s na Camada ''{1}''. Como a solicita\u00e7\u00e3o pede os n\u00f3s ''{0}'', n\u00e3o ser\u00e1 realizada nenhuma opera\u00e7\u00e3o de escalonamento"
},
{"IAAS-00042"
,"N\u00e3o suportado na Exalogic Virtual Machine"
},
{"IAAS-00043"
,"Erro Interno: N\u00famero ''{0}'' inv\u00e1lido ''{1}''"
},
{"IAAS-00044"
,"O status ''{0}'' especificado pela solicita\u00e7\u00e3o PUT \u00e9 tempor\u00e1ria e esse status n\u00e3o \u00e9 v\u00e1lido"
},
{"IAAS-00045"
,"O Status da M\u00e1quina Virtual Atual ''{0}'' \u00e9 o mesmo que o status solicitado. N\u00e3o \u00e9 necess\u00e1ria altera\u00e7\u00e3o do status"
},
{"IAAS-00046"
,"A transi\u00e7\u00e3o do Status da Virtual Machine de ''{0}'' para ''{1}'' n\u00e3o \u00e9 v\u00e1lida"
},
{"IAAS-00047"
,"A transi\u00e7\u00e3o de Status da Virtual Machine de ''{0}'' para ''{1}'' n\u00e3o requer uma a\u00e7\u00e3o"
},
{"IAAS-00048"
,"Erro Interno: n\u00e3o \u00e9 poss\u00edvel obter o Gerenciador de Opera\u00e7\u00f5es para a Virtual Machine"
},
{"IAAS-00049"
,"N\u00e3o foi poss\u00edvel gerar as Informa\u00e7\u00f5es de M\u00e9trica para ''{0}'' no recurso ''{1}'' identificado por ''{2}''"
},
{"IAAS-00050"
,"As informa\u00e7\u00f5es que determinavam quanto ''{0}'' ser\u00e1 alocado no recurso implantado"
},
{"IAAS-00051"
,"A lista de discos que ser\u00e3o inclu\u00eddos no recurso implantado"
},
{"IAAS-00052"
,"O tipo de dom\u00ednio da Virtual Machine"
},
{"IAAS-00053"
,"O identificador do perfil de rede que ser\u00e1 usado para as inst\u00e2ncias de rede da Virtual Machine"
},
{"IAAS-00054"
,"O prefixo do servidor a ser especificado para a Virtual Machine"
},
{"IAAS-00055"
,"O nome da solicita\u00e7\u00e3o a se rastreada para a cria\u00e7\u00e3o da Virtual Machine"
},
{"IAAS-00056"
,"A descri\u00e7\u00e3o da solicita\u00e7\u00e3o a se rastreada para a cria\u00e7\u00e3o da Virtual Machine"
},
{"IAAS-00057"
,"A senha de VNC para a Virtual Machine"
},
{"IAAS-00058"
,"A senha Raiz para a Virtual Machine"
},
{"IAAS-00059"
,"Se a Virtual Machine dever\u00e1 ser iniciada ou n\u00e3o depois da cria\u00e7\u00e3o"
},
{"IAAS-00060"
,"Se a Virtual Machine deve ou n\u00e3o ser ativada para HA"
},
{"IAAS-00061"
,"Se os discos padr\u00e3o da Virtual Machine devem ou n\u00e3o ser sobregravados"
},
{"IAAS-00062"
,"A lista de inst\u00e2ncias de rede que ser\u00e3o inclu\u00eddas no recurso implantado"
},
{"IAAS-00063"
,"O nome do tamanho da inst\u00e2ncia do servidor"
},
{"IAAS-00064"
,"Uma Virtual Machine representa uma unidade de computa\u00e7\u00e3o que cont\u00e9m CPU, Mem\u00f3ria, Inst\u00e2ncias de Rede e Discos"
},
{"IAAS-00065"
,"Utiliza\u00e7\u00e3o da CPU do Servidor"
},
{"IAAS-00066"
,"Throughput Total da Rede do Servidor"
},
{"IAAS-00067"
,"Throughput Total do Disco do Servidor"
},
{"IAAS-00068"
,"Opera\u00e7\u00f5es sem suporte neste recurso"
},
{"IAAS-00069"
,"N\u00e3o \u00e9 poss\u00edvel obter os tamanhos do servidor"
},
{"IAAS-00070"
,"O recurso ''{0}'' criado com o identificador de refer\u00eancia ''{1}'' foi exclu\u00eddo do sistema"
},
{"IAAS-00071"
,"O Tipo de Dom\u00ednio do PVM deve ter o caminho de instala\u00e7\u00e3o de rede especificado como parte do atributo based_on"
},
{"IAAS-00072"
,"O Tipo de Dom\u00ednio ''{0}'' n\u00e3o \u00e9 reconhecido. Somente ''{1}'' s\u00e3o tipos v\u00e1lidos"
},
{"IAAS-00073"
,"Tamanho de Servidor especificado. ''{0}'' n\u00e3o \u00e9 uma op\u00e7\u00e3o v\u00e1lida"
},
{"IAAS-00074"
,"''{0}'' n\u00e3o especificado no par\u00e2metro ''{1}''"
},
{"IAAS-00075"
,"A rede ''{0}'' deve ter ''{1}'' especificado"
},
{"IAAS-00076"
,"O tipo de atribui\u00e7\u00e3o de rede ''{0}'' n\u00e3o tem suporte"
},
{"IAAS-00077"
,"O backend de rede especificado ''{0}'' n\u00e3o foi encontrado na zona ''{1}''"
},
{"IAAS-00078"
,"N\u00e3o foi poss\u00edvel obter informa\u00e7\u00f5es de rede para a Zona ''{0}''"
},
{"IAAS-00079"
,"''{0}'' n\u00e3o \u00e9 um elemento de Lista JSON adequado"
},
{"IAAS-00080"
,"''{0}'' do ''{1}'' est\u00e1 ausente no corpo do conte\u00fado de entrada de solicita\u00e7\u00e3o"
},
{"IAAS-00081"
,"''{0}'' especifica um tamanho inv\u00e1lido ''{1}''"
},
{"IAAS-00082"
,"Resumo do  uso total do sistema de arquivos"
},
{"IAAS-00083"
,"A Inst\u00e2ncia da Montagem identificada pelo ID da solicita\u00e7\u00e3o ''{0}'' n\u00e3o foi criada. A opera\u00e7\u00e3o DELETE n\u00e3o pode ser executada"
},
{"IAAS-00084"
,"A Inst\u00e2ncia da Montagem identificada pelo ID ''{0}'' da solicita\u00e7\u00e3o ainda est\u00e1 sendo criada. A opera\u00e7\u00e3o DELETE s\u00f3 pode ser executada depois que o processo de cria\u00e7\u00e3o da inst\u00e2ncia da montagem for conclu\u00eddo"
},
{"IAAS-00085"
,"A Inst\u00e2ncia da Montagem identificada por ''{0}'' ainda est\u00e1 sendo criada. A opera\u00e7\u00e3o DELETE desta inst\u00e2ncia da montagem s\u00f3 pode ser emitida depois que o processo de cria\u00e7\u00e3o da inst\u00e2ncia da montagem for conclu\u00eddo"
},
{"IAAS-00086"
,"O Tipo de Aceite ''{0}'' especificado para o m\u00e9todo ''{1}'' com o tipo de conte\u00fado ''{2}'' n\u00e3o \u00e9 suportado em ''{3}''"
},
{"IAAS-00087"
,"O usu\u00e1rio \"{0}\" n\u00e3o tem permiss\u00e3o para salvar um modelo de VM de uma VM"
},
{"IAAS-00088"
,"Para salvar um modelo de VM de uma VM, ela deve estar no status interrompido. No momento, ela est\u00e1 no status ''{0}''"
},
{"IAAS-00089"
,"Para salvar um modelo de VM de uma VM, a pasta da biblioteca de software padr\u00e3o deve ser configurada pelos administradores da infraestrutura como um servi\u00e7o"
},
{"IAAS-00090"
,"N\u00e3o foi poss\u00edvel criar a pasta da biblioteca de software espec\u00edfica para o usu\u00e1rio ''{0}''"
},
{"IAAS-00091"
,"Exce\u00e7\u00e3o anormal encontrada ao tentar criar a pasta da biblioteca de software espec\u00edfica do usu\u00e1rio ''{0}''"
},
{"IAAS-00092"
,"O nome do modelo ''{1}'' especificado n\u00e3o \u00e9 exclusivo na pasta da biblioteca de software ''{0}''. Especifique um nome exclusivo"
},
{"IAAS-00093"
,"N\u00e3o foi poss\u00edvel processar a opera\u00e7\u00e3o POST para salvar a VM como modelo"
},
{"IAAS-00094"
,"O m\u00e9todo ''{0}'' no tipo de m\u00eddia ''{1}'' com o tipo de conte\u00fado ''{2}'' n\u00e3o \u00e9 suportado"
},
{"IAAS-00095"
,"N\u00e3o foi poss\u00edvel determinar a exclusividade do nome ''{0}'' do modelo da VM"
},
{"IAAS-00096"
,"N\u00e3o foi poss\u00edvel determinar o modelo da VM salvo com a id de solicita\u00e7\u00e3o ''{0}'' com a mensagem de exce\u00e7\u00e3o ''{1}''"
},
{"IAAS-00097"
,"N\u00e3o foi poss\u00edvel determinar a permiss\u00e3o para salvar um modelo de VM para o usu\u00e1rio ''{0}''"
},
{"IAAS-00098"
,"N\u00e3o foi poss\u00edvel determinar os artefatos do id de solicita\u00e7\u00e3o ''{0}'' de tipo ''{1}'' com a mensagem de exce\u00e7\u00e3o ''{2}''"
},
{"IAAS-00099"
,"N\u00e3o foi poss\u00edvel determinar a zona da VM ''{0}''"
},
{"IAAS-00100"
,"N\u00e3o foi poss\u00edvel instanciar a zona ''{0}'' da VM ''{1}''"
},
{"IAAS-00101"
,"Os par\u00e2metros ''{0}'' est\u00e3o faltando na clonagem da VM ''{1}''"
},
{"IAAS-00102"
,"N\u00e3o foi poss\u00edvel clonar a VM ''{1}'' com sucesso"
},
{"IAAS-00103"
,"N\u00e3o foi poss\u00edvel localizar a Defini\u00e7\u00e3o de Cotas da fam\u00edlia de servi\u00e7os ''{0}'' do usu\u00e1rio"
},
{"IAAS-00104"
,"N\u00e3o \u00e9 poss\u00edvel obter o atributo ''{0}'' do recurso para ''{1}'' da fam\u00edlia de servi\u00e7os ''{2}''"
},
{"IAAS-00105"
,"N\u00e3o \u00e9 poss\u00edvel obter usos de cotas da fam\u00edlia de servi\u00e7os ''{0}'' deste usu\u00e1rio"
},
{"IAAS-00106"
,"Exce\u00e7\u00e3o ao criar o recurso quotaUsage da fam\u00edlia de servi\u00e7os ''{0}''"
},
{"IAAS-00107"
,"''{0}'' n\u00e3o foi encontrado para a fam\u00edlia de servi\u00e7os ''{1}'' do usu\u00e1rio atual"
},
{"IAAS-00108"
,"N\u00e3o h\u00e1 cota suficiente para a cria\u00e7\u00e3o do servi\u00e7o"
},
{"IAAS-00109"
,"N\u00e3o foi poss\u00edvel obter a lista de redes para os servi\u00e7os de infraestrutura"
},
{"IAAS-00110"
,"N\u00e3o foi poss\u00edvel inicializar para omitir o recurso de rede \"{0}\""
},
{"IAAS-00111"
,"N\u00e3o foi poss\u00edvel reservar um endere\u00e7o com o endere\u00e7o = \"{0}\" e o nome do host = \"{1}\" com o motivo \"{2}\""
},
{"IAAS-00112"
,"O endere\u00e7o com o endere\u00e7o = \"{0}\" e o nome do host = \"{1}\" n\u00e3o est\u00e3o na rede para serem reservados"
},
{"IAAS-00113"
,"O recurso ''{0}'' identificado por ''{1}'' n\u00e3o existe ou n\u00e3o pode ser acessado pelo usu\u00e1rio"
},
{"IAAS-00114"
,"A data inicial no UTC quando a cria\u00e7\u00e3o do recurso deve ser iniciada"
},
{"IAAS-00115"
,"A data final no UTC quando o encerramento do recurso deve ser iniciado"
},
{"IAAS-00116"
,"N\u00e3o foi poss\u00edvel determinar o destino de cria\u00e7\u00e3o de recurso fornecido ''{0}''"
},
{"IAAS-00117"
,"O nome da inst\u00e2ncia de montagem"
},
{"IAAS-00118"
,"O nome da solicita\u00e7\u00e3o a se rastreada para a cria\u00e7\u00e3o da Inst\u00e2ncia de Montagem"
},
{"IAAS-00119"
,"A descri\u00e7\u00e3o da solicita\u00e7\u00e3o a se rastreada para a cria\u00e7\u00e3o da Inst\u00e2ncia de Montagem"
},
{"IAAS-00120"
,"A senha VNC para todas as M\u00e1quinas Virtuais na montagem"
},
{"IAAS-00121"
,"A senha-raiz para todas as M\u00e1quinas Virtuais na montagem"
},
{"IAAS-00122"
,"O nome do tamanho da inst\u00e2ncia do servido para todas as M\u00e1quinas Virtuais na montagem"
},
{"IAAS-00123"
,"O identificador do perfil de rede para todas as redes em todas as M\u00e1quinas Virtuais na montagem"
},
{"IAAS-00124"
,"N\u00e3o foi poss\u00edvel excluir a Interface de Rede com o MAC ''{0}'' da M\u00e1quina Virtual ''{1}''"
},
{"IAAS-00125"
,"Para excluir a Interface de Rede ''{0}'', a M\u00e1quina Virtual identificada por ''{1}'' deve estar no estado INTERROMPIDO. Seu status atual \u00e9 ''{2}''."
},
{"IAAS-00126"
,"N\u00e3o excluiu a Interface de Rede ''{0}'' porque nenhuma altera\u00e7\u00e3o foi detectada."
},
{"IAAS-00127"
,"Para modificar interfaces de rede da M\u00e1quina Virtual identificada por ''{0}'', ela deve estar no estado INTERROMPIDO. Seu status atual \u00e9 ''{1}''"
},
{"IAAS-00128"
,"A modifica\u00e7\u00e3o de VM foi aceita, mas n\u00e3o resultou no recurso ''{0}''. Omita o recurso ''{1}'' com o uri ''{2}'' para obter atualiza\u00e7\u00f5es"
},
{"IAAS-00129"
,"Utiliza\u00e7\u00e3o da CPU no Monitor de M\u00e1quina Virtual"
},
{"IAAS-00130"
,"Utiliza\u00e7\u00e3o da Mem\u00f3ria (%) no Monitor de M\u00e1quina Virtual"
},
{"IAAS-00131"
,"Utiliza\u00e7\u00e3o do Sistema de Arquivos (%) no Monitor de M\u00e1quina Virtual"
},
{"IAAS-00132"
,"Utiliza\u00e7\u00e3o da CPU do Pool de Servidores"
},
{"IAAS-00133"
,"(%) de Utiliza\u00e7\u00e3o da Mem\u00f3ria do Pool de Servidores"
},
{"IAAS-00134"
,"Valor (MB) de Utiliza\u00e7\u00e3o da Mem\u00f3ria do Pool de Servidores"
},
{"IAAS-00135"
,"(%) de Utiliza\u00e7\u00e3o do Sistema de Arquivos do Pool de Servidores"
},
{"IAAS-00136"
,"Valor (MB) de Utiliza\u00e7\u00e3o do Sistema de Arquivos do Pool de Servidores"
},
{"IAAS-00137"
,"Throughput do Disco do Pool de Servidores"
},
{"IAAS-00138"
,"Throughput de Rede do Pool de Servidores"
},
{"IAAS-00139"
,"Faltam informa\u00e7\u00f5es de metadados ''{0}'' para identificar uma solicita\u00e7\u00e3o de opera\u00e7\u00e3o em nuvem"
},
{"IAAS-00140"
,"N\u00e3o foi poss\u00edvel determinar a solicita\u00e7\u00e3o de opera\u00e7\u00e3o em nuvem com o nome ''{0}'', o tipo ''{1}'' e o identificador de execu\u00e7\u00e3o ''{2}''"
},
{"IAAS-00141"
,"N\u00e3o foi poss\u00edvel construir o identificador da solicita\u00e7\u00e3o de opera\u00e7\u00e3o em nuvem"
},
{"IAAS-00142"
,"N\u00e3o foi poss\u00edvel localizar as informa\u00e7\u00f5es de metadados com o nome ''{0}'', o tipo ''{1}'' e o identificador de execu\u00e7\u00e3o ''{2}''. Pode ser que elas tenham sido eliminadas"
},
{"IAAS-00143"
,"N\u00e3o foi poss\u00edvel agregar solicita\u00e7\u00f5es operacionais na inst\u00e2ncia do servi\u00e7o com o nome ''{0}'' tipo ''{1}''"
},
{"IAAS-00144"
,"N\u00e3o foi poss\u00edvel determinar a configura\u00e7\u00e3o de push do agente com a mensagem da exce\u00e7\u00e3o ''{0}''"
},
{"IAAS-00145"
,"Desative o push do Agente do EM porque ele n\u00e3o foi ativado pelos administradores da Nuvem para Infraestrutura como um servi\u00e7o"
},
{"IAAS-00146"
,"Desative a implanta\u00e7\u00e3o parcial porque ela n\u00e3o foi ativada pelos administradores da Nuvem para Infraestrutura como um servi\u00e7o"
},
{"IAAS-00147"
,"N\u00e3o foi poss\u00edvel determinar a verifica\u00e7\u00e3o de acesso do usu\u00e1rio ''{0}''"
},
{"IAAS-00148"
,"Rede ''{0}'' indispon\u00edvel ao usu\u00e1rio. S\u00f3 a seguinte rede est\u00e1 dispon\u00edvel para o usu\u00e1rio ''{1}''"
},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},        {"IAAS-00001", ""},
        {"IAAS-00001", "Mensagens para o Provedor de Servi\u00e7os de Infraestrutura"}
    }; 

    /**
     * Looks up key in BUNDLE, not in this class's own table, and fills the pattern's placeholders
     * from args by position: args[0] goes into {0}, args[1] into {1}, and so on. An unknown key
     * throws MissingResourceException from getString before any formatting happens. Extra
     * arguments are ignored. A placeholder with no matching argument stays in the output as
     * literal text, so IAAS-00004 called with two arguments keeps {2} as it is. Calling this
     * through the pt_BR class does not select Portuguese; only the locale BUNDLE was resolved for
     * decides that.
     */
    public static String GETRBMSG(String key,Object ...args)
    {
       // MessageFormat.format parses the pattern on every call and formats with the default
       // locale. A pattern with an unmatched brace therefore fails here with
       // IllegalArgumentException, not when the bundle loads. For example, when BUNDLE is this
       // pt_BR variant, IAAS-00041 with the arguments 3 and web yields a text that says there are
       // currently '3' nodes in tier 'web', and that the request asks for '3' nodes. Number
       // arguments get the default locale's grouping, so the Integer 1234 prints as 1,234 under an
       // en_US default.
       return MessageFormat.format(BUNDLE.getString(key),args);
    } 
    /**
     * ListResourceBundle calls this to build its lookup map the first time a key is requested on a
     * bundle instance, and then answers from that map. As a result, rows changed after that first
     * load are not seen by the instance that loaded them.
     */
    @Override
    public Object[][] getContents(){
      // Returns the shared static array itself, not a copy. Every bundle instance of this class,
      // and every caller of this method, therefore reads the same rows, and an edit made by one
      // caller is seen by any instance that has not yet built its map.
      return contents;
    } 
}
