/*
 * Enables the custom server fields of the Options dialog while their box is ticked.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectionToggle implements ActionListener {
  final PreferencesPanel panel;
  ConnectionToggle(PreferencesPanel p) {
    panel = p;
  }
  public void actionPerformed(ActionEvent ae) {
    panel.setConnectionFieldsEnabled(panel.connectionPanel.customServerBox.isSelected());
  }
}
