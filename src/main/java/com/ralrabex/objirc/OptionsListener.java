/*
 * Server > Options... shows the Options dialog.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsListener implements ActionListener {
  public void actionPerformed(ActionEvent ae) {
    PreferencesPanel.showPreferences(Context.instance.frame);
  }
}
