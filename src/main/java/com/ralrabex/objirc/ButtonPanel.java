/*
 * A dialog's OK button, the default one, and a Cancel button that hides the dialog.
 */
package com.ralrabex.objirc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

final class ButtonPanel extends JPanel implements ActionListener {
  final JDialog dialog;
  final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
  ButtonPanel(ActionListener ok, JDialog d) {
    dialog = d;
    okButton.addActionListener(ok);
    cancelButton.addActionListener(this);
    add(okButton);
    add(cancelButton);
    d.getRootPane().setDefaultButton(okButton);
  }
  public void actionPerformed(ActionEvent ae) {
    dialog.setVisible(false);
  }
}
