/*
 * Enables the local host fields of the Options dialog while their box is ticked.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LocalHostToggle implements ActionListener {
  final PreferencesPanel panel;
  LocalHostToggle(PreferencesPanel p) {
    panel = p;
  }
  public void actionPerformed(ActionEvent ae) {
    panel.setLocalHostEnabled(panel.localHostBox.isSelected());
  }
}
