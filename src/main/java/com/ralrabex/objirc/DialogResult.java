/*
 * Records that the user accepted a dialog and hides it.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogResult implements ActionListener {
  final JDialog dialog;
  boolean accepted;
  DialogResult(JDialog d) {
    dialog = d;
  }
  public void actionPerformed(ActionEvent ae) {
    accepted = true;
    dialog.setVisible(false);
  }
}
