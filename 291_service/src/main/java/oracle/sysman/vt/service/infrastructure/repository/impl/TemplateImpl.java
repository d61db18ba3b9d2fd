/*
 * Exposes a template repository element, delegating its parent to the EMTemplate and wrapping its
 * files as FileImpl objects.
 */
package oracle.sysman.vt.service.infrastructure.repository.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Template;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.File;
import oracle.sysman.vt.ovm.integration.beans.repository.EMTemplate;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;
import oracle.sysman.vt.service.infrastructure.storage.impl.FileImpl;

public class TemplateImpl extends ServerPoolRepositoryElementImpl implements Template {

  /**
   * Same object the superclass chain stores, held with its template type so template getters need
   * no cast.
   */
  private EMTemplate emTemplate = null;

  public TemplateImpl(EMTemplate emTemplate) {
    super(emTemplate);
    this.emTemplate = emTemplate;
  }

  public EMTemplate getEMTemplate() {
    return emTemplate;
  }

  /* Property=files */
  public List<File> getFiles() {
    List<File> files = new ArrayList<File>();
    // Builds new wrappers on each call, so edits to the returned list don't reach the EMTemplate;
    // a null file list throws NullPointerException.
    for (EMFile emFile : emTemplate.getEMFiles()) {
      files.add(new FileImpl(emFile));
    }
    return files;
  }

  /* Property=parent */
  public String getParent() {
    return this.emTemplate.getParent();
  }
}
