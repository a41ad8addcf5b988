/*
 * The saved favorite servers, as "host:port", and the Favorites menu that connects to one.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;

/**
 * The field initializer reads Context.instance, so the Context must exist before getInstance first
 * runs.
 */
final class FavoriteServers implements ActionListener {
  static FavoriteServers instance;
  /**
   * This is the same Vector as the "favorites" option, so adding here changes what Context.save
   * writes.
   */
  final Vector servers = (Vector) Context.instance.getOption("favorites");
  final JMenu menu = new JMenu("Favorites");

  static FavoriteServers getInstance() {
    if( instance == null )
      instance = new FavoriteServers();
    return instance;
  }
  FavoriteServers() {
    for( int zx=0;zx<servers.size();zx++ )
      menu.add((String) servers.get(zx)).addActionListener(this);
  }
  void add(String host, int port) {
    // "localhost" and 6667 give "localhost:6667"; an entry already present adds neither an item
    // nor a save.
    String server = host + ":" + port;
    if( servers.contains(server) )
      return;
    servers.add(server);
    menu.add(server).addActionListener(this);
    // Rewrites the whole options file on each new favorite.
    Context.instance.save();
  }
  public void actionPerformed(ActionEvent ae) {
    String server = ae.getActionCommand();
    // Splits at the last colon, so a host that has colons keeps them; "localhost:6667" sets "p" to
    // "localhost" and "q" to 6667.
    int colon = server.lastIndexOf(':');
    // Ticks the custom server option so that the reconnect uses this host and port.
    Context.instance.setOption("o", Boolean.TRUE);
    Context.instance.setOption("p", server.substring(0, colon));
    Context.instance.setOption("q", Integer.valueOf(server.substring(colon + 1)));
    MainFrame.getInstance().session.reconnect(false, false);
  }
}
