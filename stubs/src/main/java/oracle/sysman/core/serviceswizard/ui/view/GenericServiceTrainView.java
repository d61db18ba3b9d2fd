// Stand-in for a class of the platform this code runs on, which is not part of this source tree: 126's TrainViewMetadataGen loads it by name and makes one with its public constructor, the only member that code uses.
package oracle.sysman.core.serviceswizard.ui.view;

public class GenericServiceTrainView {
    public GenericServiceTrainView() {}
}
