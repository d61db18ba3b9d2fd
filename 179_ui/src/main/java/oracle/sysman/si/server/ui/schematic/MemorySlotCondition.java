package oracle.sysman.si.server.ui.schematic;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;

/**
 * Conditional which checks whether the position of the current object is equal to the memory column.
 * It is possible to pass the correct value of the number of modules in a memory riser.
 * If no count is passed, a riser is assumed to hold 4 modules.
 *
 */
public class MemorySlotCondition extends HwViewCondition {

    
    public static final int MEMORY_RISER_NUMBER_OF_MODULES = 4;

    @Override
    public boolean evaluate(Map<String, String> params) {
        // Both values are parsed with Integer.parseInt, so a missing memoryColumn or any
        // non-numeric value throws NumberFormatException.
        int memoryColumnPos = Integer.parseInt(params.get("memoryColumn"));
        int numberOfModules = MEMORY_RISER_NUMBER_OF_MODULES;
        if (params.containsKey("memoryCount")) {
            numberOfModules = Integer.parseInt(params.get("memoryCount"));
        } 
        
        
        // Position is taken modulo the module count, e.g. position 6 with 4 modules gives column
        // 2; a memoryCount of 0 throws ArithmeticException.
        return memoryColumnPos == ((getContext().getPosition()% numberOfModules));
    }
}
