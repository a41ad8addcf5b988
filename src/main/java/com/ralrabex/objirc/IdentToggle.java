/*
 * Enables the ident fields of the Options dialog while their box is ticked.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdentToggle implements ActionListener {
  final PreferencesPanel panel;
  IdentToggle(PreferencesPanel p) {
    panel = p;
  }
  public void actionPerformed(ActionEvent ae) {
    panel.setIdentFieldsEnabled(panel.identdBox.isSelected());
  }
}
