/*
 * Declares the operations of the application module that manages application rows: creating one,
 * finding one by id or by name, and listing all of them.
 */
package oracle.sysman.ssa.taas.model.setup.applicationModule.common;

import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.sysman.ssa.taas.model.setup.vo.common.ApplicationVORow;

public interface ApplicationsManager extends ApplicationModule
{
  ApplicationVORow createApplication();

  ApplicationVORow getApplicationById(int id);

  ApplicationVORow getAplicationByName(String appName);

  List<ApplicationVORow> listAllApplications();
}
