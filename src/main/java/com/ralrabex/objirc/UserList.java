/*
 * A room's users. A NAMES listing that starts after the last one completed replaces the list, and
 * the most recently active user moves to the top.
 */
package com.ralrabex.objirc;

import javax.swing.JList;

/**
 * Each entry is kept both in the list model and in nickTable under its lower-case bare nick, and
 * every change updates both so the map can locate an entry in the list. setComplete(true) makes
 * the next addUsers clear both before adding.
 */
final class UserList extends JList {
  final UserListModel model = new UserListModel();
  boolean complete;

  UserList() {
    setModel(model);
    setPrototypeCellValue("@MMMMMMMMMMMM");
  }
  static String nameOf(String entry) {
    return entry.startsWith("@") || entry.startsWith("+") ? entry.substring(1) : entry;
  }
  void addUser(String nick) {
    String name = nameOf(nick);
    // Removing any earlier entry first keeps one entry per nick; adding "@bob" after "bob" leaves
    // only "@bob", placed at the end.
    removeUser(name, 0, null);
    model.nickTable.put(name.toLowerCase(), nick);
    model.addElement(nick);
  }
  void addUsers(String nicks[]) {
    if( complete ) {
      model.clear();
      model.nickTable.clear();
      complete = false;
    }
    for( int zx=0;zx<nicks.length;zx++ )
      addUser(nicks[zx]);
  }
  boolean renameUser(String oldNick, String newNick) {
    String entry = (String) model.nickTable.remove(oldNick.toLowerCase());
    if( entry == null )
      return false;
    // Keeps the entry's prefix: renaming "bob" in "@bob" gives "@" plus newNick.
    String renamed = entry.substring(0, entry.length() - oldNick.length()) + newNick;
    model.nickTable.put(newNick.toLowerCase(), renamed);
    model.setElementAt(renamed, model.indexOf(entry));
    return true;
  }
  boolean removeUser(String nick, int kind, String reason) {
    String entry = (String) model.nickTable.remove(nick.toLowerCase());
    return entry != null && model.removeElement(entry);
  }
  void setUserStatus(String nick, UserStatus status) {
    String entry = (String) model.nickTable.get(nick.toLowerCase());
    if( entry == null )
      return;
    // The old prefix is dropped for the status prefix, so "+bob" with OPERATOR becomes "@bob".
    String changed = status.prefix + nameOf(entry);
    model.nickTable.put(nick.toLowerCase(), changed);
    model.setElementAt(changed, model.indexOf(entry));
  }
  void noteActivity(String nick) {
    String entry = (String) model.nickTable.get(nick.toLowerCase());
    if( entry != null && model.removeElement(entry) )
      model.add(0, entry);
  }
  void setComplete(boolean done) {
    complete = done;
  }
  int getUserCount() {
    return model.size();
  }
}
