/*
 * Supplies the Brazilian Portuguese text for the installer's prerequisite checks as a
 * ListResourceBundle, whose lookups read the static key/value table through getContents. Most
 * checks use four keys: a progress title, then the same key with _DESCRIPTION, _ERROR and _ACTION
 * suffixes. The numeric and coded keys hold short patterns with numbered placeholders that callers
 * fill in. The static getResBundle helper works apart from the table: it loads the PrereqRes
 * bundle family for the JVM's default locale, falls back to English, and caches whichever bundle
 * it gets in a shared static field.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Brazilian Portuguese locale because its name is
 * the PrereqRes base name plus the pt_BR suffix. Keys missing here are then looked up in its
 * parent bundles, such as a pt or base PrereqRes bundle if those exist.
 */
public class PrereqRes_pt_BR extends ListResourceBundle
{
    /**
     * The ListResourceBundle machinery calls this to obtain the key/value pairs; callers do not
     * normally call it. Each row must be a two-element array of a String key and a non-null value,
     * and ListResourceBundle throws a NullPointerException for a null key or value when it builds
     * its lookup map.
     */
    @ Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance of this bundle reads the same
        // table. ListResourceBundle copies the pairs into its own map on the first lookup, and a
        // key that appears twice keeps the later row. Keys are case-sensitive, so a lookup must
        // use the exact spelling stored in the table.
        return contents;
    }

    /**
     * Returns the process-wide cached bundle and loads it only on the first call. A non-null
     * result is reused from then on, so a later change of the default locale is not picked up. The
     * lookup uses the PrereqRes base name rather than this class, so the bundle returned need not
     * be this Portuguese one. With a default locale of en_US, for example, getBundle tries
     * PrereqRes_en_US, then PrereqRes_en, then the base PrereqRes.
     */
    public static ResourceBundle getResBundle()
    {
        // A null field means either that no call has loaded the bundle yet or that both earlier
        // lookups failed. A failed load is therefore tried again on every call rather than
        // remembered.
        if (ms_rbBundle != null)
        {
            return ms_rbBundle;
        }

        // ResourceBundle.getBundle throws MissingResourceException when no member of the bundle
        // family can be loaded, and the broad catch below turns that into a second attempt.
        try
        {                        
            // Resolves against the default locale. getBundle already walks the candidate locales
            // from most to least specific and ends at the base PrereqRes bundle, so this throws
            // only when none of those candidates can be loaded.
            ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.getDefault());
        }
        catch (Exception excp)
        {
          // Tries again with Locale.ENGLISH after any failure of the first lookup. The result goes
          // into the same cache field, so later calls return the English bundle without repeating
          // either lookup.
          try //try to use English messages
             {
                 ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.ENGLISH);
             }
             catch (Exception ex)
             {
                 // When both lookups fail, the helper returns null instead of throwing, so each
                 // caller must check for null before reading messages. The field stays null, and
                 // the next call runs both lookups again.
                 ms_rbBundle = null;
             }
        }
        // The value returned is the cache field itself, so every caller after the first successful
        // load shares one bundle object.
        return (ms_rbBundle);
    }

    /**
     * Cache for getResBundle, shared by every caller in the same class loader and reachable from
     * other classes in this package. It holds whatever bundle the lookups returned, which need not
     * be an instance of this class.
     */
    static ResourceBundle ms_rbBundle = null;
    /**
     * Pairs of message key and Portuguese text; key spelling is mixed, such as the lowercase
     * http_proxy group and emcli_state_dir_description next to uppercase EMCLI_STATE_DIR keys. The
     * placeholder entries follow java.text.MessageFormat rules. With 9000, the arguments "2", "GB"
     * and "/u01" give "2GB em volume /u01", and OIPCH0005 with 100 gives "100MB". In 9001 each
     * doubled quote prints as one apostrophe, so "home" gives " Nenhum atributo especificado para
     * 'home'." with its leading space kept. A \n inside a value puts a line break into the text,
     * as in the numbered hostname action list.
     */
    static final Object[][] contents =
    {
        {
            "S_CHECK_ORACLE_HOME_COMPATIBILITY","Verificando incompatibilidades do Oracle Home ..."
        },
        {
            "S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION","Verifica se o Oracle Home especificado já contém um software instalado que seja compatível com o software que está sendo instalado."
        },
        {
            "S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR","O Enterprise Manager Cloud Control 13c não pode ser instalado no Oracle home que você especificou."
        },
        {
            "S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION","Selecione um novo Oracle home. "
        },
       {   
         "S_CHECK_GLIBC","Verificando se o pacote glibc obrigatório está instalado no host."   
       },
       {
           "S_CHECK_GLIBC_DESCRIPTION","Verifica se a versão mínima do pacote glibc obrigatório está instalada no host."
       },
       {
           "S_CHECK_GLIBC_ERROR","O pacote glibc obrigatório não está instalado no host. Instale a versão mínima exigida desse pacote e tente novamente."
       },
       {
           "S_CHECK_GLIBC_ACTION","Talvez você tenha instalado o GLIBC necessário que tenha tornado este obsoleto; nesse caso, você pode prosseguir com a instalação. Caso contrário, é recomendável não prosseguir."
       },
       {
         "S_CHECK_PACKAGES","Verificando se os pacotes obrigatórios estão instalados no host."
       },
       {
        "S_CHECK_PACKAGES_DESCRIPTION","Verifica se as versões mínimas dos pacotes obrigatórios estão instaladas no sistema."
       },
       {
        "S_CHECK_PACKAGES_ERROR","Estão faltando alguns pacotes obrigatórios. Instale-os e tente novamente."
       },
       {
         "S_CHECK_PACKAGES_ACTION","Talvez você tenha instalado pacotes que tenham tornado estes obsoletos; nesse caso, você pode prosseguir com a instalação. Caso contrário, é recomendável não prosseguir."
       }, 
       {
           "S_CHECK_ORACLE_HOME_FREESPACE","Verificando se há espaço suficiente no Oracle home…"
       },
       {
           "S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION","Verifica se o Oracle home tem o espaço exigido."
       },
       {
           "S_CHECK_ORACLE_HOME_FREESPACE_ERROR","O Oracle home não tem o espaço exigido."
       },
       {
           "S_CHECK_ORACLE_HOME_FREESPACE_ACTION","Crie o espaço exigido ou informe outro local do Oracle home e tente novamente."
       },
        {
            "S_COMP_CHECK","Verificando se o software é compatível com o sistema operacional atual."
        },
        {
            "S_COMP_CHECK_DESCRIPTION","Verifica se o software é compatível com o sistema operacional atual."
        },
        {
            "S_COMP_CHECK_ERROR","Você não pode instalar um software de 32 bits em um sistema operacional de 64 bits. Da mesma forma, não pode instalar um software de 64 bits em um sistema operacional de 32 bits."
        },
        {
            "S_COMP_CHECK_ACTION","Se o software que você está instalando for de 32 bits, só instale-o em um sistema operacional de 32 bits. Se for um software de 64 bits, só instale-o em um sistema operacional de 64 bits."
        },
        {
            "S_TZ_CHECK","Verificando definições de fuso horário..."
        },
        {
            "S_TZ_CHECK_DESCRIPTION","Verificando se o fuso horário configurado no host é suportado para inicialização do Management Agent.."
        },
        {
            "S_TZ_CHECK_ERROR", "Não foi possível identificar o fuso horário configurado no host. O Management Agent será instalado com um fuso horário padrão, que é o GMT."
        },
         {
           "S_TZ_CHECK_ACTION", "Defina o fuso horário no ambiente e tente novamente ou execute o comando a seguir após a instalação e siga as instruções para alterar o fuso horário no Management Agent e no Management Repository. emctl resettz agent"
         },
        {
            "S_CHECK_SWAP_SPACE","Procurando espaço de swap suficiente..."
        },
        {
            "S_CHECK_SWAP_SPACE_DESCRIPTION","Verifica se há espaço de swap suficiente."
        },
        {
            "S_CHECK_SWAP_SPACE_ERROR","O espaço de swap não é suficiente."
        },
        {
            "S_CHECK_SWAP_SPACE_ACTION","Crie mais espaço de swap."
        },
        {
            "S_CHECK_TEMP_SPACE","Verificando se há espaço suficiente no diretório TEMP…"
        },
        {
            "S_CHECK_TEMP_SPACE_DESCRIPTION","Verifica se o diretório TEMP tem o espaço exigido."
        },
        {
            "S_CHECK_TEMP_SPACE_ERROR","O diretório TEMP não tem o espaço exigido."
        },
        {
            "S_CHECK_TEMP_SPACE_ACTION", "Ensure that the TEMP directory has at least 5 GB of free disk space."
        },
        {
            "S_CHECK_TOTAL_MEMORY","Verificando memória física suficiente..."
        },
        {
            "S_CHECK_TOTAL_MEMORY_DESCRIPTION","Verifica se o host tem a memória física exigida."
        },
        {
            "S_CHECK_TOTAL_MEMORY_ERROR","O host não tem a memória física exigida."
        },
        {
            "S_CHECK_TOTAL_MEMORY_ACTION","Não há memória física necessária para executar a instalação. São necessários no mínimo 10 GB de RAM. Providencie a memória física necessária antes de prosseguir."
        },
        {
            "S_CHECK_HOSTNAME","Verificando o nome do host…"
        },
        {
            "S_CHECK_HOSTNAME_DESCRIPTION","Verifica se o nome do host que você especificou é um nome de host válido."
        },
        {
            "S_CHECK_HOSTNAME_ERROR","O nome do host especificado ou recuperado do sistema está incorreto."
        },
        {
            "S_CHECK_HOSTNAME_WIN_ERROR","O nome do host não foi configurado corretamente. Isso causará problemas para o Management Agent durante o upload de dados."
        },

        {
            "S_CHECK_HOSTNAME_ACTION","Assegure-se de que o nome do host atenda às seguintes condições:\n (1) O nome do host não deve conter localhost.localdomain.\n (2) O nome do host não deve conter qualquer endereço IP.\n (3) O arquivo /etc/hosts deve conter os detalhes do host no seguinte formato:\n <endereço IP> <host.domínio> <nome abreviado do host>\n\n Se você não tiver a permissão para editar o arquivo /etc/hosts, \n ao chamar o instalador, informe o nome do host usando o argumento ORACLE_HOSTNAME.\n (4) O nome do host ou o nome do domínio não deve conter sublinhado (_). \n (5) O \"localhost\" deve estar acessível (permitir ping) e deve ser resolvido como \"127.0.0.1\" (ou \"::1\" nas máquinas IPv6)\n\n\n "
        },
        {
            "S_CHECK_HOSTNAME_WIN_ACTION","Configure o nome do host de forma correta e tente novamente."
        },
        {
            "S_CHECK_KERNEL_PARAMETERS","Verificando os parâmetros de kernel necessários..."
        },
        {
            "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION","Verifica se os parâmetros de kernel obrigatórios estão definidos no host."
        },
        {
            "S_CHECK_KERNEL_PARAMETERS_ERROR","Os parâmetros kernel não atendem aos requisitos mínimos."
        },
        {
            "S_CHECK_KERNEL_PARAMETERS_ACTION","Atualize o arquivo /etc/system com os valores necessários, reinicie o host e tente novamente a instalação."
        },
        {
            "S_CHECK_ULIMIT","Verificando o valor ulimit exigido..."
        },
        {
            "S_CHECK_ULIMIT_DESCRIPTION","Verifica se o valor ulimit mínimo exigido está definido no host."
        },
        {
            "S_CHECK_ULIMIT_ERROR","O valor ulimit não atende aos requisitos mínimos."
        },
        {
            "S_CHECK_ULIMIT_ACTION","1.Atualize o arquivo /etc/security/limits.conf com os valores exigidos, faça log-off e log-in novamente no shell; em seguida, execute a instalação.\n2.Verifique se o binário ulimit existe no caminho. Se não existir, um valor nulo será retornado."
        },
        {
            "S_CHECK_ULIMIT_SOLARIS_ACTION","1.Atualize o arquivo /etc/system com os valores exigidos -  set rlim_fd_max=<value>, faça log-off e log-in novamente no shell; em seguida, execute a instalação.\n2.Verifique se o binário ulimit existe no caminho. Se não existir, um valor nulo será retornado."
        },
        {
            "S_CHECK_BASH","Verificando se existe um arquivo /bin/bash e se foram concedidas permissões de execução..."
        },
        {
            "S_CHECK_BASH_DESCRIPTION","Esta é uma condição de pré-requisito para verificar se existe um arquivo /bin/bash e se há permissão de execução."
        },
        {
            "S_CHECK_BASH_ERROR","O arquivo /bin/bash não existe ou pode não ter permissão de execução."
        },
        {
            "S_CHECK_BASH_ACTION","Adicione um arquivo /bin/bash que tenha permissões de execução e continue com a instalação."
        },
        {
            "S_CHECK_CERTIFIED_VERSIONS","Verificando se o software Oracle que está sendo instalado é certificado no sistema operacional atual . . ."
        },
        {
            "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION","Verifica se o software Oracle que você está instalando é certificado no sistema operacional atual."
        },
        {
            "S_CHECK_CERTIFIED_VERSIONS_ERROR","Este software Oracle que você está instalando não é certificado no sistema operacional atual."
        },
        {
            "S_CHECK_CERTIFIED_VERSIONS_ACTION","Assegure-se de que você só instale o software em um sistema operacional certificado."
        },
        {
            "S_CHECK_NSLOOKUP","Verificando a configuração do DNS . . ."
        },
        {
            "S_CHECK_NSLOOKUP_DESCRIPTION","Verifica se o DNS está configurado corretamente."
        },
        {
            "S_CHECK_NSLOOKUP_ERROR","O DNS não está configurado corretamente."
        },
        {
            "S_CHECK_NSLOOKUP_ACTION","Verifique se o DNS está configurado corretamente."
        },
        {
            "S_CHECK_HOSTFILE","Verificando o arquivo de host..."
        },
        {
            "S_CHECK_HOSTFILE_DESCRIPTION","Verifica se o arquivo /etc/hosts está configurado corretamente."
        },
        {
            "S_CHECK_HOSTFILE_ERROR","O arquivo /etc/hosts não está configurado corretamente."
        },
        {
            "S_CHECK_HOSTFILE_ACTION","Verifique se o arquivo do host existe e se está configurado corretamente."
        },
        {
            "S_CHECK_VCPLUSFILE", "Checking for VC++ versions ..."
        },
        {
            "S_CHECK_VCPLUSFILE_DESCRIPTION", "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not."
        }, 
        {
            "S_CHECK_VCPLUSFILE_ERROR", "VC++ 2015, 2017, 2019 and 2022 are not installed on this host."
        },
        {
            "S_CHECK_VCPLUSFILE_ACTION", "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"
        },
        {
            "S_CHECK_PERM","Verificando a permissão de gravação dos arquivos nos diretórios jdk e jre..."
        },
        {
            "S_CHECK_PERM_DESCRIPTION","Verifica se os arquivos nos diretórios jdk e jre têm permissão de gravação."
        },
        {
            "S_CHECK_PERM_ERROR","Os arquivos em jdk e jre não têm permissão de gravação ou os diretórios jdk e jre foram instalados como um usuário ou grupo diferente."
        },
        {
            "S_CHECK_PERM_ACTION","Assegure-se de que os diretórios jdk e jre tenham sido instalados por um usuário ou grupo e de que todos os arquivos nos diretórios tenham permissão de gravação."
        },
        {
            "S_CHECK_COMPONENTS","Verificando os componentes instalados no Oracle home . . ."
        },
        {
            "S_CHECK_COMPONENTS_DESCRIPTION","Verifica se o componente precisa ser instalado ou ignorado em uma instalação de conjunto de patches."
        },
        {
            "S_CHECK_COMPONENTS_ERROR","Alguns componentes de plug-in estão instalados no Oracle home. Eles são especificados na instalação do Management Agent."
        },
        {
            "S_CHECK_COMPONENTS_ACTION","Informe um local vazio para a instalação do Management Agent."
        },
        {
            "S_CHECK_INV_SPACE","Verificando se há espaço suficiente no diretório de inventário..."
        },
        {
            "S_CHECK_INV_SPACE_DESCRIPTION","Verifica se o diretório de inventário tem pelo menos 100 MB de espaço livre em disco."
        },
        {
            "S_CHECK_INV_SPACE_ERROR","O diretório de inventário não tem o espaço exigido."
        },
        {
            "S_CHECK_INV_SPACE_ACTION","Assegure-se de que o diretório de inventário tenha pelo menos 100 MB de espaço livre em disco."
        },
        {
            "LD_ASSUME_KERNEL","Verificando a variável de ambiente LD_ASSUME_KERNEL..."
        },
        {
            "LD_ASSUME_KERNEL_DESCRIPTION","Verifica a variável de ambiente LD_ASSUME_KERNEL."
        },
        {
            "LD_ASSUME_KERNEL_ERROR","A variável de ambiente LD_ASSUME_KERNEL está definida."
        },
        {
            "LD_ASSUME_KERNEL_ACTION","Remova a definição da variável de ambiente LD_ASSUME_KERNEL."
        },
        {
            "http_proxy","Verificando a variável de ambiente http_proxy..."
        },
        {
            "http_proxy_description","Verifica a variável de ambiente http_proxy."
        },
        {
            "http_proxy_error","A variável de ambiente http_proxy está definida."
        },
        {
            "http_proxy_action","Remova a definição da variável de ambiente http_proxy e tente novamente."
        },
        {
            "EMCLI_STATE_DIR","Verificando a variável de ambiente EMCLI_STATE_DIR."
        },
        {
            "emcli_state_dir_description","Verifica a variável de ambiente EMCLI_STATE_DIR."
        },
        {
            "EMCLI_STATE_DIR_ERROR","A variável de ambiente EMCLI_STATE_DIR está definida."
        },
        {
            "EMCLI_STATE_DIR_ACTION","Cancele a definição da variável EMCLI_STATE_DIR."
        },
        {
            "PREREQ_HOST1","deve ser um nome de host válido."
        },
        {
            "PREREQ_HOST2","O nome do host está definido."
        },
        {
            "PREREQ_0001","A variável de ambiente LD_ASSUME_KERNEL não deve ser definida."
        },
        {
            "PREREQ_0002","A variável não está definida."
        },
        {
            "PREREQ_0003","Erro ao verificar o valor da variável de ambiente LD_ASSUME_KERNEL."
        },
        {
            "PREREQ_0004","A variável de ambiente http_proxy não deve ser definida."
        },
        {
            "PREREQ_0005","A variável de ambiente http_proxy não está definida."
        },
        {
            "PREREQ_0006","A variável de ambiente EMCLI_STATE_DIR não deve ser definida."
        },
        {
          "S_TEMPDIR","O valor de TempDirectory é:"
        },
        {
         "9000", "{0}{1} em volume {2}"
        } ,
        {
          "9001", " Nenhum atributo especificado para \'\'{0}\'\'."
        },
        {
          "9002", "{0}{1}"
        },
        {
          "OIPCH0005" ,"{0}MB"
        },
        {
          "OIPCH0006" ,"{0}GB"
        },
        
        {
         "BASH_ACTUAL_ERROR", "Ou o arquivo /bin/bash não existe ou não tem a permissão de execução."   
        },
        {
         "BASH_ACTUAL_SUCCESS", "O arquivo /bin/bash existe e a permissão de execução foi concedida."   
        },
        {
         "BASH_EXPECTED", "O arquivo /bin/bash deve existir, assim como a permissão de execução."   
        }
    };
}
