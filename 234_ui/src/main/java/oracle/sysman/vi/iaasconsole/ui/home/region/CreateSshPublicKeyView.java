/*
 * Page handler for the credential creation dialog, passing user input into the
 * CreateSshPublicKeyModel kept in pageFlowScope. Value change listeners copy the chosen credential
 * type and user names into the model. The two upload listeners read an uploaded key file as text
 * and store it as the private or public key. The boolean getters report which credential type or
 * key source is selected, and saveSshPublicKey asks the model to create the credential before
 * returning the exit outcome. Only the key-source choice and the component bindings are kept in
 * this object; everything else lives in the model.
 */
package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.util.ResetUtils;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class CreateSshPublicKeyView {
  private String sshKeySelection = "Key is in a File";
  private RichInputFile privateKeyInputFile;
  private RichInputFile publicKeyInputFile;
  private static oracle.sysman.emSDK.util.logging.Logger logger =
    oracle.sysman.emSDK.util.logging.Logger.getLogger(CreateSshPublicKeyView.class);

  /**
   * Each call looks the model up again, first through EMObjectUtil and then through AdfUtil if
   * that yields null, so every listener works on the same page-flow instance; if both return null,
   * null is returned.
   */
  private CreateSshPublicKeyModel getModel() {
    CreateSshPublicKeyModel model = null;
    model =
        (CreateSshPublicKeyModel)EMObjectUtil.getEMObject("pageFlowScope.createSshPublicKeyModel");
    if (model == null) {
      model =
          (CreateSshPublicKeyModel)AdfUtil.resolveVariable("pageFlowScope.createSshPublicKeyModel");
    }
    return model;
  }

  public void credentialTypeValueChangeListener(ValueChangeEvent vce) {
    if (vce != null) {
      getModel().setCredentialType((String)vce.getNewValue());
    }
  }

  /**
   * Both checks ignore case, and any other credential type makes both false.
   */
  public boolean isSshKeySelected() {
    return getModel().getCredentialType().equalsIgnoreCase("SSH Key");
  }

  public boolean isHostCredentialSelected() {
    return getModel().getCredentialType().equalsIgnoreCase("Host Credential");
  }

  public void sshKeyUserNameValueChangeListener(ValueChangeEvent vce) {
    if (vce != null) {
      getModel().setSshPublicKeyUserName((String)vce.getNewValue());
    }
  }

  public void hostCredUserNameValueChangeListener(ValueChangeEvent vce) {
    if (vce != null) {
      getModel().setHostCredUserName((String)vce.getNewValue());
    }
  }


  public void sshKeyValueChangeListener(ValueChangeEvent vce) {
    if (vce != null) {
      sshKeySelection = (String)vce.getNewValue();
    }
  }

  /**
   * True by default because sshKeySelection starts as "Key is in a File"; any other choice from
   * the listener makes it false.
   */
  public boolean isSshKeyInFile() {
    return sshKeySelection.equalsIgnoreCase("Key is in a File");
  }

  /**
   * The model changes only when the upload stream opened and the UTF-8 reader was made; a failed
   * open or a missing file still resets the control.
   */
  private void onFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent, boolean isPrivateKey) {
    InputStream inputStream = null;
    String fileContent = null;
    String fileName = null;
    UploadedFile file = (UploadedFile)valueChangeEvent.getNewValue();
    try {
      if (file != null) {
        inputStream = file.getInputStream();
      }
    } catch (IOException e) {
      logger.warning("Error", e);
    }

    if (file != null && inputStream != null) {
      fileName = file.getFilename();
      BufferedReader reader = null;
      try {
        reader =
            new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuffer sb = new StringBuffer();
        try {
          String line = null;
          // readLine drops each line ending and the separator is added only between lines, so a
          // file of lines a and b with Windows line breaks is stored as a, newline, b, with no
          // trailing break.
          while ((line = reader.readLine()) != null) {
            if (sb.length() != 0) {
              sb.append("\n");
            }
            sb.append(line);
          }
        } catch (Exception e) {
          logger.warning("Error", e);
        } finally {
          try {
            reader.close();
          } catch (Exception e) {
            logger.warning("Error", e);
          }
        }
        fileContent = sb.toString();
      } catch (UnsupportedEncodingException ex) {
        logger.warning("Error", ex);
      }
    }
    if (fileContent != null) {
      if(isPrivateKey) {
        getModel().setSshPrivateKey(fileContent);
        getModel().setPrivateFileName(fileName);
      } else {
        getModel().setSshPublicKey(fileContent);
        getModel().setPublicFileName(fileName);        
      }
    }

    //Reset the upload control
    ResetUtils.reset(valueChangeEvent.getComponent());
  }

  public void privateKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent) {
    onFileUploadValueChangeListener(valueChangeEvent, true);
  }

  public void publicKeyOnFileUploadValueChangeListener(ValueChangeEvent valueChangeEvent) {
    onFileUploadValueChangeListener(valueChangeEvent, false);
  }

  public String handleApply() {
    return "ok";
  }

  /**
   * Returns the exit outcome whether or not the model managed to create the credential; failures
   * appear only in the model's log warnings.
   */
  public String saveSshPublicKey() {
    getModel().saveSshPublicKey();
    return "exit";
  }

  public void setSshKeySelection(String sshKeySelection) {
    this.sshKeySelection = sshKeySelection;
  }

  public String getSshKeySelection() {
    return sshKeySelection;
  }

  public void setPrivateKeyInputFile(RichInputFile privateKeyInputFile) {
    this.privateKeyInputFile = privateKeyInputFile;
  }

  public RichInputFile getPrivateKeyInputFile() {
    return privateKeyInputFile;
  }

  public void setPublicKeyInputFile(RichInputFile publicKeyInputFile) {
    this.publicKeyInputFile = publicKeyInputFile;
  }

  public RichInputFile getPublicKeyInputFile() {
    return publicKeyInputFile;
  }
}
