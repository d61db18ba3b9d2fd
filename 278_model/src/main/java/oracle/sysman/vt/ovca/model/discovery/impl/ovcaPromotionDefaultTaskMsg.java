/*
 * Supplies the message texts that the promotion task looks up by key, using this class's name as
 * its bundle base name. Placeholders {0} and {1} are filled from the arguments passed with each
 * message, in order. For example, MSG_TASK_FAILURE_EX gets the duration first and the exception
 * detail second.
 */
package oracle.sysman.vt.ovca.model.discovery.impl;

import java.util.ListResourceBundle;

public class ovcaPromotionDefaultTaskMsg extends ListResourceBundle {

    /**
     * Returns the key and text pairs. Each key must match the strings passed to msgs.add, or
     * lookup finds no text.
     */
    protected Object[][] getContents() {
        return contents;
    }

    //LOCALIZABLE
    private Object[][] contents = {
        {"MSG_SYSTEM_MISSING", "Private Cloud Appliance target not found."},
        {"MSG_TARGET_PROMOTION_SUCCESS", "Targets promotion completed. {0} new targets were promoted."},
        {"MSG_TARGET_PROMOTION_FAILURE", "Target {0} promotion failed. Cause detail: {1}"},
        {"MSG_TARGETS_PROMOTION_FAILURE", "Targets promotion failed. Cause detail: {0}"},
        {"MSG_TARGET_ALREADY_PROMOTED", "Target promotion skipped. {0} is already managed."},
        {"MSG_TARGET_ALREADY_PROMOTED_UPDATED", "Target Updated. Target promotion skipped. {0} is already managed."},
        {"MSG_TARGETS_PLACEMENT_SUCCESS", "Adding targets to Private Cloud Appliance Engineered rack(s) system completed."},
        {"MSG_TARGETS_PLACEMENT_SKIPPED", "Adding targets to Private Cloud Appliance Engineered rack(s) system skipped due to previous errors."},
        {"MSG_TARGETS_PLACEMENT_GEN_FAILURE", "Target(s) placement to rack failed. Cause detail: {0}"},
        {"MSG_TARGETS_PLACEMENT_FAILURE", "Target(s) placement to rack failed."},
        {"MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS", "{0} associated to rack(s)."},
        {"MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED", "Associating system to rack(s) and targets skipped because of previous errors."},
        {"MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED", "{0} association to target(s) skipped because of previous errors."},
        {"MSG_SYSTEM_RACK_ASSOCIATION_FAILURE", "{0} association to rack(s) failed."},
        {"MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE", "{0} association to rack(s) failed. Cause detail: {1}"},
        {"MSG_PROMOTION_SUCCESS", "Private Cloud Appliance Engineered System promotion task completed. Duration {0} ms."},
        {"MSG_TASK_FAILURE", "Private Cloud Appliance Engineered System promotion task failed. Duration {0} ms."},
        {"MSG_TASK_FAILURE_EX", "Private Cloud Appliance Engineered System promotion task failed. Duration {0} ms. Cause detail: {1}"},
    };
}
