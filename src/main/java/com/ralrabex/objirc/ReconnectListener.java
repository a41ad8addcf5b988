/*
 * Forwards each action event to reconnect(false, true) on the session given at construction.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReconnectListener implements ActionListener {
  final Session session;
public void actionPerformed(ActionEvent actionevent) {
    session.reconnect(false,true);
}
ReconnectListener(Session s) { session = s; }
}
