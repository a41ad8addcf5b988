/*
 * Builds the modal Options dialog with four tabs: User, Options, Room Panel and Connection, filled
 * from Context options read by key. showPreferences keeps one instance in Context and reuses it
 * while the parent frame stays the same. Before each showing it reloads the nick and the ad-banner
 * lock state. The constructor must create the fields before the section builders run, because
 * those builders lay out the components. Checkbox listeners (LocalHostToggle, ConnectionToggle,
 * IdentToggle) call the set...Enabled methods to grey out the fields that depend on each box. A
 * ButtonPanel with a PreferencesApplier is added at the bottom.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ArrayLayout;
import com.ralrabex.gui.ObjexcelFileChooser;
import com.ralrabex.images.Images;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

final class PreferencesPanel extends JPanel
{
  JLabel altNickLabel = new JLabel("Alternative nickname");
  JTextField altNickField = new JTextField(15);
  JTextField passwordField = new JPasswordField(15);
  JLabel passwordLabel = new JLabel("Password");
  JCheckBox invisibleBox = new JCheckBox("Invisible mode"),
  serverNoticesBox = new JCheckBox("Receive server notices");
  /**
   * These sub-panels get this panel at creation, before the constructor body has created the
   * fields it assigns.
   */
  ConnectionOptions connectionPanel = new ConnectionOptions(this);
  JCheckBox localHostBox = new JCheckBox("Specify the local host address");
  JTextField localHostField = new JTextField(15);
  JLabel localHostLabel = new JLabel("Local Host");
  JCheckBox tickerBox = new JCheckBox("Show 7am.com news ticker");
  JCheckBox identdBox = new JCheckBox("Use an identity server (IdentD)");
  JTextField identField = new JTextField(10);
  JLabel nameLabel = new JLabel("Name");
  RoomOptions roomPanel = new RoomOptions(this);
  ServerFilterOptions serverOptions = new ServerFilterOptions(this);
  JLabel browserLabel,
nicknameLabel,
realNameLabel;
  JTextField browserField,nickField,
realNameField;
  JCheckBox autoAcceptBox;
JCheckBox adBannerBox;
  JLabel downloadDirLabel;
  ObjexcelFileChooser downloadChooser;
/**
 * These hold the "am" and "an" option values read at the end of the constructor.
 */
boolean receiveNotices,
  invisibleMode;
  JDialog dialog;
JLabel lockLabel;
/**
 * Set by loadNick each time the dialog is shown.
 */
String nick;

    /**
     * Requires lockLabel, which buildPreferencesPanel creates, so this must run after
     * construction. The "PROPREGISTERED" option is cast and unboxed, so it must be a non-null
     * Boolean. When it is false the ad box is disabled and the lock icon is shown; when it is true
     * the icon is cleared.
     */
    void refreshAdSettings() {
        Boolean b = (Boolean) Context.instance.getOption("PROPREGISTERED");
        boolean bb = b.booleanValue();

        adBannerBox.setEnabled(bb);
        if( !bb ) {
            adBannerBox.setToolTipText("Disabled: you can turn off ads after you register Objirc Chat");
            lockLabel.setToolTipText("Register Objirc Chat to enable this feature");
            lockLabel.setIcon(Images.instance.iLock);
        }
        else {
            adBannerBox.setToolTipText("Select whether you wish to view the ad banner");
            lockLabel.setToolTipText("");
            lockLabel.setIcon(null);
        }
    }

/**
 * Runs before every showing so the field shows the current "nick" option, not the value from when
 * the panel was built.
 */
void loadNick()
{
  nick = (String) Context.instance.getOption("nick");
  nickField.setText(nick);
}
  void setLocalHostEnabled(boolean yes)
  {
localHostLabel.setEnabled(yes);
localHostField.setEditable(yes);
localHostField.setEnabled(yes);
  }
  /**
   * Creates lockLabel, which refreshAdSettings needs. Rows have two cells, and only the ad-banner
   * row fills the second one, with the lock. The last row puts a 300x2 empty label in both cells.
   */
  Component buildPreferencesPanel()
  {
    Boolean B = (Boolean) Context.instance.getOption("t");
    tickerBox.setSelected(B.booleanValue());
    tickerBox.setToolTipText("Select whether you wish to see the news ticker");
    lockLabel = new JLabel(Images.instance.iLock);
    JLabel empty = new JLabel();
    empty.setSize(new Dimension(300,2));
    Component stuff[][] = new Component[][]{
      {autoAcceptBox,null},
      {tickerBox,null},
      {adBannerBox,lockLabel},
      {new JLabel("Server Panel Filters:"),null},
      {serverOptions.firstFilterBox,null},
      {serverOptions.secondFilterBox,null},
      {serverOptions.thirdFilterBox,null},
      {downloadDirLabel,null},
      {downloadChooser,null},
      {browserLabel,null},
      {browserField,null},
      {empty,empty},
    };
    return ArrayLayout.createLayout(stuff,null,null,"Preferences");
  }
  /**
   * The listener is attached here, so calling this builder more than once would register it again.
   * The constructor calls it once.
   */
  Component buildLocalHostPanel()
  {
    Component comps[][] = new Component[][]
{{null,localHostBox},
{localHostLabel,localHostField}
};
localHostBox.setToolTipText("Set this option if your computer has more than one IP address (is multi homed)");
localHostField.setToolTipText("Enter your host name or IP address");
localHostBox.addActionListener(new LocalHostToggle(this));
return ArrayLayout.createLayout(comps,null,null,"Local Host");
  }
/**
 * Driven by the custom-server checkbox: its initial state comes from the "o" option and
 * ConnectionToggle changes it later.
 */
void setConnectionFieldsEnabled(boolean yes) {
    connectionPanel.serverField.setEditable(yes);
    connectionPanel.serverField.setEnabled(yes);
    connectionPanel.portField.setEditable(yes);
    connectionPanel.portField.setEnabled(yes);
    connectionPanel.serverLabel.setEnabled(yes);
    connectionPanel.portLabel.setEnabled(yes);
}
void setIdentFieldsEnabled(boolean yes)
{
  identField.setEditable(yes);
  identField.setEnabled(yes);
  nameLabel.setEnabled(yes);
}

  /**
   * Each row lists three cells, and the field or checkbox is repeated in the later cells instead
   * of leaving them null.
   */
  Component buildLoginPanel()
  {
    Component comps[][] = new Component[][]
      {
        {nicknameLabel,nickField,nickField},
        {altNickLabel,altNickField,altNickField},
        {passwordLabel,passwordField,passwordField,},
        {realNameLabel,realNameField,realNameField},
        {invisibleBox,invisibleBox,invisibleBox},
        {serverNoticesBox,serverNoticesBox,serverNoticesBox},
      };
    return ArrayLayout.createLayout(comps,null,null,"Login");
  }
 /**
  * The block below has to run before the section builders, which lay out autoAcceptBox, nickField
  * and the other fields created here. Options "ai", "h", "o" and "q" are unboxed or dereferenced
  * directly, so they must be present.
  */
 private PreferencesPanel(JFrame parent) {
Context c = Context.getInstance();
JComponent sidebar;
{
  nicknameLabel = new JLabel("Nickname");
  nickField = new JTextField(15);
  realNameLabel = new JLabel("Real name (or other info)");
  realNameField = new JTextField((String) Context.instance.getOption("al"),25);
  browserLabel = new JLabel("Browser:");
  browserField = new JTextField(20);
  sidebar = new JLabel(Images.instance.iSidebar);
  autoAcceptBox = new JCheckBox("Automatically accept all files",((Boolean)Context.instance.getOption("ai")).booleanValue());
  boolean ad = ((Boolean)c.getOption("h")).booleanValue();
  adBannerBox = new JCheckBox("Show advertisement banner",ad);
  downloadDirLabel = new JLabel("Default download directory:");
downloadChooser = new ObjexcelFileChooser((File)Context.instance.getOption("aj"),true,"Choose a Default Download Directory", true);
  browserField.setText((String)c.getOption("d"));
  altNickField.setText((String) Context.instance.getOption("nick2"));
Boolean customServer = (Boolean) Context.instance.getOption("o");
String server = (String) Context.instance.getOption("p");
Integer port = (Integer) Context.instance.getOption("q");
// The same "o" value both ticks the box and enables the server and port fields, so the two stay in
// step when the dialog opens.
connectionPanel.customServerBox.setSelected(customServer);
setConnectionFieldsEnabled(customServer.booleanValue());
connectionPanel.serverField.setText(server);
connectionPanel.portField.setText(port.toString());
connectionPanel.customServerBox.addActionListener(new ConnectionToggle(this));
ArrayLayout.setMnemonic(nickField,nicknameLabel,'N');
invisibleBox.setMnemonic('I');
serverNoticesBox.setMnemonic('s');
ArrayLayout.setMnemonic(realNameField,realNameLabel,'M');
ArrayLayout.setMnemonic(browserField,browserLabel,'B');
ArrayLayout.setMnemonic(passwordField,passwordLabel,'P');
ArrayLayout.setMnemonic(altNickField,altNickLabel,'A');
autoAcceptBox.setMnemonic('f');
ArrayLayout.setMnemonic(downloadChooser,downloadDirLabel,'D');
sidebar.setBorder(BorderFactory.createEtchedBorder());
  browserField.setText((String)c.getOption("d"));
}
  Component servercomp = connectionPanel.createPanel();
  Component logincomp = buildLoginPanel();
  Component preferencescomp = buildPreferencesPanel();
  Component identcomp = buildIdentityPanel();

// Tabs end up in the order User, Options, Room Panel, Connection, because Options is inserted at
// index 1 after the others are added.
JTabbedPane pane = new JTabbedPane();
Component comps[][], dummy[];
JComponent c2;
{
  JLabel dummy2 = new JLabel ("");
dummy = new Component[] {dummy2};
comps = new Component[][]{
  {logincomp,dummy2},
  {null,dummy2},
};
c2 = new JPanel();
ArrayLayout lay = new ArrayLayout(c2);
lay.add(comps,null,dummy,null);
// The empty label in the second column is the one component given a vertical weight of 1 on the
// User tab.
lay.setWeightYValues(dummy,1);
pane.addTab("User",Images.instance.iUser,c2,"Change information about you");
}
pane.addTab("Room Panel",Images.instance.iHome,roomPanel.panel,"Change what messages appear in IRC rooms");
{
        JComponent dummy2 = new JLabel("");
        comps = new Component[][]{
          {servercomp,null},
          {identcomp,null},
          {buildLocalHostPanel(),null},
          {dummy2,dummy2},
        };
        c2 = new JPanel();
        ArrayLayout lay = new ArrayLayout(c2);
        lay.add(comps,null,null);
        dummy = new Component[] {dummy2};
        // On the Connection tab the empty label in the last row gets weight 1 in both directions.
        lay.setWeightYValues(dummy,1);
        lay.setWeightXValues(dummy,1);
        pane.addTab("Connection",Images.instance.iComputer,c2,"Change IRC server connection options");
}
{
  JLabel dummy2 = new JLabel ("");
dummy = new Component[] {dummy2};
comps = new Component[][]{
  {preferencescomp,dummy2},
  {null,dummy2},
};
c2 = new JPanel();
ArrayLayout lay = new ArrayLayout(c2);
lay.add(comps,null,dummy,null);
// insertTab at index 1 puts Options between User and Room Panel.
pane.insertTab("Options",Images.instance.iHammer,c2,"Change various Objirc Chat options",1);
}
comps = new Component[][]{
{sidebar,pane},
};
ArrayLayout.applyContainerStyles(this);
add(ArrayLayout.createLayout(comps,null,null,null),"Center");

// A missing "r" or "v" option counts as false. The ident name "s" is applied only when it is
// non-empty, and the local host "u" whenever it is non-null.
Boolean b = (Boolean) Context.instance.getOption("r");
boolean B = b == null ? false : b.booleanValue();
identdBox.setSelected(B);
setIdentFieldsEnabled(B);
String S = (String) Context.instance.getOption("s");
if( S != null && S.length()!=0)
identField.setText(S);

b = (Boolean) Context.instance.getOption("v");
B = b == null ? false : b.booleanValue();
localHostBox.setSelected(B);
setLocalHostEnabled(B);

S = (String) Context.instance.getOption("u");
if( S!=null)
localHostField.setText(S);
// With no parent frame the dialog is created with a null Frame owner. Either way it is modal.
if( parent == null )
  dialog = new JDialog((Frame)null,"Options",true);
else
  dialog = new JDialog(parent,"Options",true);

dialog.getContentPane().add(this,"Center");
// The button row is added before pack so its size counts in the dialog's fixed, non-resizable
// size.
add(new ButtonPanel(new PreferencesApplier(this),dialog),"South");
dialog.pack();
dialog.setResizable(false);
ArrayLayout.centerComponentOnScreen(dialog);

  nickField.setToolTipText("Choose (or change) your IRC nickname here");
  realNameField.setToolTipText("Any information you wish to disclose to other IRC users");
  browserField.setToolTipText("Type the file path to your web browser");
  autoAcceptBox.setToolTipText("Download files anyone offers you without prompting");
  invisibleBox.setToolTipText("Make yourself invisible to anybody that does not know your nickname");
  serverNoticesBox.setToolTipText("Lets you receive server notices");
  passwordField.setToolTipText("Leave this field blank unless you know your server requires a password.  Most don't");
  altNickField.setToolTipText("Objirc Chat will automatically try this nick if someone has already taken your preferred nick");
realNameField.setText((String) Context.instance.getOption("al"));
// Keeps the loaded invisible-mode and server-notice values in fields as well as in the checkboxes.
invisibleMode = ((Boolean) Context.instance.getOption("am")).booleanValue();
invisibleBox.setSelected(invisibleMode);
receiveNotices = ((Boolean) Context.instance.getOption("an")).booleanValue();
  serverNoticesBox.setSelected(receiveNotices);

  }
/**
 * A new panel is built when none is cached or when the cached dialog's parent is not the given
 * frame, and it replaces the cached one. Both paths then reload the nick, focus the nick field,
 * refresh the ad lock and call show. On this modal dialog, show blocks until the dialog closes, so
 * the panel is returned after the user is done.
 * A null parent matches the shared owner frame that the dialog takes in its place.
 */
static PreferencesPanel showPreferences(JFrame parent)
{
  Context c = Context.getInstance();
  PreferencesPanel opt = c.preferencesPanel;
    if( opt == null || opt.dialog.getParent() != (parent == null ? JOptionPane.getRootFrame() : parent) )
    {
        opt = new PreferencesPanel(parent);
    c.preferencesPanel = opt;
opt.loadNick();
    opt.nickField.requestFocus();
    opt.refreshAdSettings();
    opt.dialog.show();
return opt;
  }
  opt.loadNick();
  opt.nickField.requestFocus();
  opt.refreshAdSettings();
  opt.dialog.show();
  return opt;
}
/**
 * Two-column rows, with the checkbox repeated across the first row. The tooltip names the
 * user.name system property as the default identity.
 */
Component buildIdentityPanel()
{
Component comps[][] = new Component[][]{
{null,identdBox,identdBox},
{nameLabel,identField},
};
identdBox.setToolTipText("Some IRC servers will not allow you to connect unless you run an Ident server");
identField.setToolTipText("Enter the name you want to be identified by.  Otherwise the default is " + System.getProperty("user.name"));
identdBox.addActionListener(new IdentToggle(this));
return ArrayLayout.createLayout(comps,null,null,"Identity Server");

}
}
