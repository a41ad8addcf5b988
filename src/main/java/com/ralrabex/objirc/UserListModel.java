/*
 * The entries of a room's user list ("@nick", "+nick" or "nick"), with nickTable mapping each
 * lower-case nick to its entry.
 */
package com.ralrabex.objirc;

import java.util.Hashtable;

import javax.swing.DefaultListModel;

final class UserListModel extends DefaultListModel {
  final Hashtable nickTable = new Hashtable();
}
