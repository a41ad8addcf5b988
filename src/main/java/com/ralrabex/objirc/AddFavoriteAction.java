/*
 * A menu action that adds the current server's host and port to the favorite servers list.
 * setServer records the pair, ignores a null host, and refreshes the status. isEnabled reports the
 * action as disabled, with a reason, while the host is null or empty; otherwise the text reads
 * like "Add irc.example.net on port 6667 to favorites".
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ObjexcelAbstractAction;
import com.ralrabex.images.Images;

import java.awt.event.ActionEvent;

final class AddFavoriteAction extends ObjexcelAbstractAction {
  final MainFrame frm;
int port;
  String host;
public void actionPerformed2(ActionEvent ae) {
    FavoriteServers.getInstance().add(host,port);
}
AddFavoriteAction(MainFrame f) {
  super("Add server to favorites",Images.instance.iServer, null,
    MainFrame.mnemonicKeys[MainFrame.addFavoriteIndex], MainFrame.acceleratorKeys[MainFrame.addFavoriteIndex]
);
frm = f;
}
  public boolean isEnabled() {
    if( host == null || host.length() < 1 )
      return updateStatus(false,"Disabled: no current server");
    return updateStatus(true,"Add " + host + " on port " + port + " to favorites");
  }
  void setServer(String h, int p) {
    if( h ==  null )
      return;
    host = h;
    port = p;
    updateStatus();
  }
}
