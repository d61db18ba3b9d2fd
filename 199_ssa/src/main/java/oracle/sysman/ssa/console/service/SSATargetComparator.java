/*
 * Orders SSATarget objects by type and then by name: oracle_vm_zone targets come first, then
 * oracle_assembly_instance, then all other types alphabetically, with oracle_vm_guest last;
 * targets of the same type sort by target name.
 */
package oracle.sysman.ssa.console.service;

import java.util.Comparator;

import oracle.sysman.ssa.console.model.SSATarget;

/** 
 * - The comparator to compare SSATarget objects
 * <ul> 
 *   <li>Compares SSATarget objects by target type, then by target name
 * </ul> 
 */ 
public class SSATargetComparator implements Comparator<SSATarget>  {

	@Override
	public int compare(SSATarget o1, SSATarget o2) {
		String targetType1 = o1.getTargetType();
		String targetType2 = o2.getTargetType();
		
		// Target types and names must be non-null, because equals and compareTo are called on them
		// directly.
		if(targetType1.equals(targetType2)){
			return o1.getTargetName().compareTo(o2.getTargetName());
		}
		
		if("oracle_vm_zone".equals(targetType1)){
			return -1;
		} else if("oracle_vm_guest".equals(targetType1)){
			return 1;
		} else if("oracle_assembly_instance".equals(targetType1)){
			if("oracle_vm_zone".equals(targetType2)){
				return 1;
			} else {
				return -1;
			}
		} else if("oracle_vm_zone".equals(targetType2) || "oracle_assembly_instance".equals(targetType2)){
			return 1;
		} else if("oracle_vm_guest".equals(targetType2)){
			return -1;
		} else {
			return targetType1.compareTo(targetType2);
		}
	}

}
