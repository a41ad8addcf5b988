/*
 * The Options dialog's OK: a port that is not a number is refused and the dialog stays open.
 * Otherwise every option and Room flag is written back, a changed nick is sent while connected,
 * the options are saved and the dialog hides.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class PreferencesApplier implements ActionListener {
  final PreferencesPanel panel;
  PreferencesApplier(PreferencesPanel p) {
    panel = p;
  }
  public void actionPerformed(ActionEvent ae) {
    PreferencesPanel p = panel;
    Context c = Context.instance;
    Integer port;
    try {
      port = Integer.valueOf(p.connectionPanel.portField.getText().trim());
    }
    catch(NumberFormatException e) {
      JOptionPane.showMessageDialog(p.dialog, "The port must be a number", "Options", JOptionPane.ERROR_MESSAGE);
      return;
    }
    String nick = p.nickField.getText().trim();
    Object values[] = {"nick", nick, "nick2", p.altNickField.getText().trim(), "al", p.realNameField.getText(),
      "t", p.tickerBox.isSelected(), "h", p.adBannerBox.isSelected(), "ai", p.autoAcceptBox.isSelected(),
      "aj", p.downloadChooser.getFile(), "d", p.browserField.getText(), "o", p.connectionPanel.customServerBox.isSelected(),
      "p", p.connectionPanel.serverField.getText().trim(), "q", port, "r", p.identdBox.isSelected(),
      "s", p.identField.getText().trim(), "v", p.localHostBox.isSelected(), "u", p.localHostField.getText().trim(),
      "am", p.invisibleBox.isSelected(), "an", p.serverNoticesBox.isSelected(), "f1", p.serverOptions.firstFilterBox.isSelected(),
      "f2", p.serverOptions.secondFilterBox.isSelected(), "f3", p.serverOptions.thirdFilterBox.isSelected()};
    for( int zx=0;zx<values.length;zx+=2 )
      c.setOption((String) values[zx], values[zx + 1]);
    RoomOptions r = p.roomPanel;
    Room.showJoins = r.shown(1);
    Room.showParts = r.shown(2);
    Room.showQuits = r.shown(3);
    Room.showKicks = r.shown(4);
    Room.showNickChanges = r.shown(5);
    Room.showOpChanges = r.shown(6);
    Room.showBans = r.shown(7);
    Room.showVoices = r.shown(8);
    if( c.client.isConnected() && !nick.equals(p.nick) )
      c.client.send("NICK " + nick);
    c.save();
    p.dialog.setVisible(false);
  }
}
