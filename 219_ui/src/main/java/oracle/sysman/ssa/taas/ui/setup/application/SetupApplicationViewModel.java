/*
 * Loads every application from TaasApplicationManager into ApplicationTableRow objects and passes
 * that list to one ApplicationTableModel, which the table reads. It loads once on construction,
 * and SetupApplicationView calls refreshApplicationTableModel again after each add, edit or
 * delete.
 */
package oracle.sysman.ssa.taas.ui.setup.application;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.setup.common.TaasApplicationManager;

/**
 * View model for Applications tab
 */
public class SetupApplicationViewModel extends EMObject {

    private List<ApplicationTableRow> listApplications;
    /**
     * Created with the field so that the first load has a model to fill. setApplicationTableModel
     * can replace it.
     */
    private ApplicationTableModel applicationTableModel = new ApplicationTableModel();

    private static final Logger _logger = Logger.getLogger(SetupApplicationViewModel.class);

    /**
     * Creates a new instance of SetupApplicationViewModel
     */
    public SetupApplicationViewModel() {
        initializeData();
    }

    @Override
    public void initializeData() {
        refreshApplicationTableModel();
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Check if current view has errors/inline warnings
     */
    public boolean getHasWarning() {
        // True when the last reload found no applications or the table model recorded errors. With
        // the current load, both conditions come together from an empty list.
        return (listApplications.size() == 0 || applicationTableModel.getErrors().size() > 0);
    }

    /**
     * Reload the application table model
     */
    public void refreshApplicationTableModel() {
        listApplications = listAllApplications();
        // The model keeps this same list object, so on the next reload load empties it before
        // switching to the new list.
        applicationTableModel.load(listApplications);
    }

    /**
     * Bind method for applicationTableModel
     */
    public void setApplicationTableModel(ApplicationTableModel applicationTableModel) {
        this.applicationTableModel = applicationTableModel;
    }

    public ApplicationTableModel getApplicationTableModel() {
        return applicationTableModel;
    }

    /**
     * List all applications
     */
    private List<ApplicationTableRow> listAllApplications() {
        // Builds a new list on each call, and an empty result from the manager produces the
        // table's empty-list warning.
        List<ApplicationTableRow> appList = new ArrayList<ApplicationTableRow>();

        List<EnvironmentApplication> lsApps = TaasApplicationManager.listAllApplications();
        for (EnvironmentApplication row : lsApps) {
            ApplicationTableRow app = new ApplicationTableRow();
            app.setId(row.getID());
            app.setName(row.getName());
            app.setDescription(row.getDescription());
            appList.add(app);
        }

        return appList;
    }

}
