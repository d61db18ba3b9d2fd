/*
 * Abstract base for installer wizard pages that wraps a content component, makes its components
 * transparent and, in GUI mode, registers it for context help under the page's help topic. For
 * silent installs it fills text fields and toggle buttons from a map keyed by component name.
 * Before navigation, areAllFieldsValid rejects the page only for error-level validation messages.
 * When the shared navigation direction is 0, warning-level messages are gathered into one popup
 * instead.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.painter.FixedImagePainter;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;

public abstract class  EMGCWizardPage extends WizardPage
{
  /**
   * Compared against the source of activated hyperlinks in HyperListener; only links from this
   * pane open the "ResourceCenter" help topic.
   */
  JEditorPane editorPane = null;
  JTextValidationHandler handler;
  String helpTopicID;
  HyperListener hyperListenerInstance = new HyperListener();


  /**
   * The delegating constructor sets helpTopicID before setContent runs, so the help registration
   * in setContent sees the topic; setContent replaces the placeholder JLabel given to the
   * superclass.
   */
  public EMGCWizardPage(final JComponent component, String NavigationTitle, String pagetTitle,String helpTopicID)
  {
    this(NavigationTitle,pagetTitle,helpTopicID);
    this.helpTopicID = helpTopicID;
    setContent(component);
  }

  EMGCWizardPage(String NavigationTitle, String pagetTitle,String helpTopicID)
  {
    super(new JLabel(),NavigationTitle,pagetTitle);
    this.helpTopicID = helpTopicID;
  }

  /**
   * Recurses only into JPanel children, so fields inside other container types are not reached.
   * Text fields take the instantiated form of the mapped value. Toggle buttons accept "TRUE" or
   * "FALSE" in any case; any other value is logged as an error and leaves the button unchanged.
   */
  public void AddValuesForSilentInstallValidations(Container content,HashMap map)
  {
    Component[] component = content.getComponents();
    for(int i=0;i<component.length;i++)
    {
      if(component[i] instanceof JPanel)
        AddValuesForSilentInstallValidations((JPanel)component[i],map);
      else if(component[i] instanceof JTextField)
      {
        if(map.containsKey(component[i].getName()))
          ((JTextField)component[i]).setText(EMGCInputValidation.getInstantiatedValue((String)map.get(component[i].getName())));
      }
      else if(component[i] instanceof JToggleButton)
      {
        if(map.containsKey(component[i].getName()))
        {
          if(((String)map.get(component[i].getName())).equalsIgnoreCase("TRUE"))
          (( JToggleButton)component[i]).setSelected(true);
          else if(((String)map.get(component[i].getName())).equalsIgnoreCase("FALSE"))
          (( JToggleButton)component[i]).setSelected(false);
          else
          EMGCLoggingUtil.error(ResourceBundleManager.getString("cs_invalidBooleanValue",new String[]{(String)map.get(component[i].getName()),component[i].getName()}));
        }
      }
    }
  }
  public abstract Component m_createbillBoardPanel();

  public void toDoPriorShowingThisPage()
  {

  }

  public void toDoWhileGoingBackFromThisPage()
  {

  }
  public boolean isWizardPageValid()
  {
    return validatePage();
  }

  /**
   * Returns true at once when validations are treated as warnings. Otherwise one invalid component
   * with an error-type message (count of type 1) makes the result false.
   */
  public boolean areAllFieldsValid()
  {
    String WarningMsg = null;
    if(EMGCInstaller.b_validationAsWarnings)
    return true;
    ValidationComponent[] fieldValidations = getValidationComponents();
    for(int index=0;index<fieldValidations.length;index++)
    {
       if(fieldValidations[index].isValid() == false )
       {
         if(fieldValidations[index].getValidationMessageModel().getMessageCount(1) > 0)
         return false; // if atleast one message of type error present return false
          // Warnings are only collected when the navigation direction is 0; in other directions
          // invalid warning-only fields pass silently.
          if(EMGCInstallStaticVariables.NAVIGATION_DIRECTION == 0)
          {
              JLabel labelForcomponent = null;

              if(getContent() instanceof Container && fieldValidations[index].getComponent() instanceof JComponent)
              {
                // A NullPointerException from the label lookup is treated as "no label", so the
                // message is added without a prefix.
                try
                {
              labelForcomponent = EMGCComponentUtil.getLabelForComponent((Container)getContent(),(JComponent)fieldValidations[index].getComponent());
                }
                catch(NullPointerException npe)
                {
                 labelForcomponent = null;
                }

              }
           // Each entry is the label text, then the first type-2 message, then a blank line. For
           // example, label "Port" and message " in use" give "Port in use\n\n".
           if(labelForcomponent != null)
            WarningMsg = ((WarningMsg==null?"":WarningMsg) + labelForcomponent.getText() + fieldValidations[index].getValidationMessageModel().getValidationMessages(2)[0].getMessage() + "\n\n");
          else
            WarningMsg = ((WarningMsg==null?"":WarningMsg)  + fieldValidations[index].getValidationMessageModel().getValidationMessages(2)[0].getMessage() + "\n\n");
          }
       }
    }
    if(EMGCInstallStaticVariables.NAVIGATION_DIRECTION == 0 && WarningMsg != null)
    {
          // After trimming, one leading ":" is dropped, so the popup does not start with a bare
          // colon.
          WarningMsg = WarningMsg.trim();
          WarningMsg = WarningMsg.startsWith(":") ? WarningMsg.substring(1):WarningMsg;
          EMGCPopupUtil.showWarning((Container) getContent(), WarningMsg);
    }
    // Still true after the warning popup: warnings inform but never block navigation.
    return true;
  }

  public void setContent(Component maincontent)
  {
    EMGCComponentUtil.setAllComponentsAsTransperent(maincontent);
    super.setContent(maincontent);
    if(EMGCInstaller.isGUI())  // code for help
    EMGCInstallStaticVariables.getcshManager().addComponent(maincontent,helpTopicID);
  }
  public void setContent1(Component maincontent)
  {
    ImageCanvas finalPanel = new ImageCanvas();
    finalPanel.setLayout(new BorderLayout());
    EMGCComponentUtil.setAllComponentsAsTransperent(maincontent);
    finalPanel.add(maincontent,BorderLayout.CENTER);
    try
    {
      addImageToPanel(finalPanel, new URL("file://" +EMGCInstallStaticVariables.backgroundImage ));
    } catch (MalformedURLException urlException)
    {
      urlException.printStackTrace();
    }
    finalPanel.setName("JustCheckPanel");
    super.setContent(finalPanel);
    if(EMGCInstaller.isGUI())  // code for help
    EMGCInstallStaticVariables.getcshManager().addComponent(finalPanel,helpTopicID);
  }


  public static void disposeInstance()
  {

  }

  /**
   * checkAll(true) starts loading the image registered under ID 0. Each waitForID call waits up to
   * 3500 ms. Any failure is printed and not rethrown, so the canvas may stay unfilled.
   */
  static void addImageToPanel(ImageCanvas canvas, URL _imageLocation)
  {
     try
     {
         Image _image = Toolkit.getDefaultToolkit().getImage(_imageLocation);
         MediaTracker tracker = new MediaTracker(canvas);
         tracker.addImage(_image, 0);
         tracker.checkAll(true);
         try
         {
             tracker.waitForID(0, 3500);
             tracker.waitForID(1, 3500);
         }
         catch(Exception e)
         {
            e.printStackTrace();
         }

         canvas.setFill(new FixedImagePainter(_image, 2));
     }
     catch(Exception e)
     {
            e.printStackTrace();
     }
  }


  public void createWizardPage()
  {

  }


  /**
   * Acts only on ACTIVATED events; the source is cast to JEditorPane, and any exception is
   * printed.
   */
  class HyperListener implements HyperlinkListener{
    public void hyperlinkUpdate(final HyperlinkEvent e)
    {
      HyperlinkEvent.EventType type = e.getEventType();
      try
      {

      if( type == HyperlinkEvent.EventType.ACTIVATED)
      {
        JEditorPane sourcePane = (JEditorPane) e.getSource();
        if( sourcePane.equals(editorPane))
        {
          System.out.println("Iam here in help");
         EMGCInstallStaticVariables.getcshManager().showTopic("ResourceCenter");
        }
        else
          System.out.println(e.getURL());
      }
      }
      catch(Exception ae)
      {
        ae.printStackTrace();
      }
    }

  }


    public static void main(String[] args) {

    }
}
