/*
 * Connects the client with the saved options and, after the server's welcome, sets the user modes
 * and joins again the rooms waiting for a rejoin.
 */
package com.ralrabex.objirc;

import com.ralrabex.irc.IRCMessage;
import com.ralrabex.irc.IRCMessageAdapter;

import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * reconnect reads the connection options and, after a connect that throws no exception with rejoin
 * set, marks every tab's Room as joined with a rejoin pending. onConnected later turns those flags
 * into JOIN commands, so rejoining depends on reconnect having run first. Both reconnect and
 * onSessionTerminated refresh the join action's state.
 */
final class Session extends IRCMessageAdapter {
  void reconnect(boolean onlyIfDown, boolean rejoin) {
    Context c = Context.instance;
    // Only with onlyIfDown set is a live connection left alone; otherwise connect is called even
    // while connected.
    if( onlyIfDown && c.client.isConnected() )
      return;
    boolean custom = ((Boolean) c.getOption("o")).booleanValue();
    // Without option "o" the server is localhost on port 6667, and the stored "p" and "q" are
    // ignored.
    String host = custom ? (String) c.getOption("p") : "localhost";
    int port = custom ? ((Integer) c.getOption("q")).intValue() : 6667;
    // An empty ident falls back to the user.name system property, and an empty local host to null.
    String ident = ((Boolean) c.getOption("r")).booleanValue() ? (String) c.getOption("s") : "";
    String local = ((Boolean) c.getOption("v")).booleanValue() ? (String) c.getOption("u") : "";
    try {
      c.client.connect(host, port, (String) c.getOption("nick"), (String) c.getOption("nick2"),
        c.preferencesPanel == null ? null : c.preferencesPanel.passwordField.getText(), (String) c.getOption("al"),
        ident.length() > 0 ? ident : System.getProperty("user.name"), local.length() > 0 ? local : null);
      MainFrame.getInstance().addFavoriteAction.setServer(host, port);
      // Rooms are marked only after connect returns; a failed connect leaves their flags
      // unchanged.
      for( int zx=0;rejoin && zx<c.roomTabs.getTabCount();zx++ )
        ((Room) c.roomTabs.getComponentAt(zx)).setJoined(true, true, false);
    }
    catch(IOException e) {
      JOptionPane.showMessageDialog(c.frame, "Could not connect to " + host + " on port " + port + ": " + e.getMessage());
    }
    MainFrame.getInstance().joinAction.updateStatus();
  }
  public void onConnected(IRCMessage m) {
    Context c = Context.instance;
    if( ((Boolean) c.getOption("am")).booleanValue() )
      c.client.send("MODE " + c.client.getNick() + " +i");
    if( ((Boolean) c.getOption("an")).booleanValue() )
      c.client.send("MODE " + c.client.getNick() + " +s");
    for( int zx=0;zx<c.roomTabs.getTabCount();zx++ ) {
      Room room = (Room) c.roomTabs.getComponentAt(zx);
      if( room.rejoinPending )
        c.client.send("JOIN " + room.channelName);
    }
  }
  public void onSessionTerminated(String reason) {
    MainFrame.getInstance().joinAction.updateStatus();
  }
}
