/*
 * Supplies the Brazilian Portuguese text for the same twenty keys used by the pluggable-database
 * pool model: the pool's name and description, label and description pairs for the CPU, memory,
 * service-count, workload, CPU-enforcement, target-type, platform and version constraints, and two
 * target-search messages. ResourceBundle.getBundle chooses this class for the pt_BR locale by its
 * class-name suffix. A key missing here is resolved through the parent bundle that the loader
 * chains in.
 */
package oracle.sysman.ssa.dbaas.model.pdb.rb;

import java.util.ListResourceBundle;

public class PdbaasModelMsg_pt_BR extends ListResourceBundle {
	/**
	 * Rows are {key, value} pairs, and the keys must match the other locale classes exactly,
	 * because lookups go by key. The count message fills {0} through MessageFormat, so argument 3
	 * gives "3 alvos encontrados."
	 */
	private static Object[][] s_contents = {
		{
			"PDBAAS_POOL_NAME",
			"Pool de Serviços Plugáveis"
		},
		{
			"PDBAAS_POOL_DESC",
			"Criar um pool de Bancos de Dados de Container adequado ao Banco de Dados Plugável como um Serviço"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_LABEL",
			"Utilização Máxima da CPU (%)"
		},
		{
			"PDBAAS_CONSTRAINT_CPU_DESC",
			"Define o limite máximo da CPU além do qual não é possível fazer solicitações de serviço. Se os bancos de dados forem controlados, o número de núcleos representará a contagem ou o número de núcleos presentes no host."
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_LABEL",
			"Alocação Máxima da Memória (%)"
		},
		{
			"PDBAAS_CONSTRAINT_MEMORY_DESC",
			"Define o limite máximo da memória além da qual não é possível fazer solicitações de serviço. A memória é a soma da SGA (System Global Area) e da PGA (Program Global Area)."
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_LABEL",
			"Número Máximo de Serviços"
		},
		{
			"PDBAAS_CONSTRAINT_SERVICES_DESC",
			"Define o limite máximo dos serviços além do qual não é possível fazer solicitações de serviço."
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_LABEL",
			"Usar Carga de Trabalho"
		},
		{
			"PDBAAS_CONSTRAINT_USE_WORKLOAD_DESC",
			"Usar Carga de Trabalho mencionada no pool"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU",
			"Impor CPU"
		},
		{
			"PDBAAS_CONSTRAINT_ENFORCE_CPU_DESC",
			"Impor CPU no CDB"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_LABEL",
			"Tipo de Alvo"
		},
		{
			"PDBAAS_CONSTRAINT_TARGET_TYPE_DESC",
			"Tipo de Alvo: um Banco de dados de instância individual ou um Banco de dados RAC"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_LABEL",
			"Plataforma"
		},
		{
			"PDBAAS_CONSTRAINT_PLATFORM_DESC",
			"Plataforma em que o Banco de Dados do Container reside"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_LABEL",
			"Versão"
		},
		{
			"PDBAAS_CONSTRAINT_VERSION_DESC",
			"Versão do Banco de Dados do Container"
		},
		{
			"SSA_PDBAAS_POOL_NO_MATCHED_TARGET",
			"Nenhum alvo corresponde a \"{0}\"."
		},
		{
			"SSA_PDBAAS_POOL_FIND_TARGETS_NUM",
			"{0} alvos encontrados."
		},
	};

	/**
	 * Returns the shared static array as it is. ListResourceBundle reads the pairs into its own
	 * map on the first lookup, so later changes to the array do not reach a bundle that is already
	 * loaded.
	 */
	@Override
	protected Object[][] getContents() {
		return s_contents;
	}
}
