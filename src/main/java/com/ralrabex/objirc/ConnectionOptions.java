/*
 * The Options dialog's server fields: a custom server box, the server and the port.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ArrayLayout;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * PreferencesPanel reads and enables these fields, and ConnectionToggle switches them with
 * customServerBox.
 */
final class ConnectionOptions {
  final PreferencesPanel owner;
  final JCheckBox customServerBox = new JCheckBox("Connect to this server");
  final JLabel serverLabel = new JLabel("Server"), portLabel = new JLabel("Port");
  final JTextField serverField = new JTextField(20), portField = new JTextField(6);
  ConnectionOptions(PreferencesPanel p) {
    owner = p;
  }
  Component createPanel() {
    // The box spans the two right columns, the server field spans two, and the port field takes
    // one, leaving the third cell empty.
    Component comps[][] = new Component[][]{
      {null,customServerBox,customServerBox},
      {serverLabel,serverField,serverField},
      {portLabel,portField,null},
    };
    // With no fill list every cell stretches only horizontally, with the default 2-pixel insets.
    return ArrayLayout.createLayout(comps,null,null,"Server");
  }
}
