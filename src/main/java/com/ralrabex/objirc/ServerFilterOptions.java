/*
 * The server panel filter boxes of the Options dialog, kept in options "f1" to "f3".
 */
package com.ralrabex.objirc;

import javax.swing.JCheckBox;

final class ServerFilterOptions {
  final PreferencesPanel owner;
  final JCheckBox firstFilterBox = new JCheckBox("Hide empty rooms", ((Boolean) Context.instance.getOption("f1")).booleanValue()),
    secondFilterBox = new JCheckBox("Hide rooms with no topic", ((Boolean) Context.instance.getOption("f2")).booleanValue()),
    thirdFilterBox = new JCheckBox("Sort rooms by number of users", ((Boolean) Context.instance.getOption("f3")).booleanValue());
  ServerFilterOptions(PreferencesPanel p) {
    owner = p;
  }
}
