/*
 * A scrolling table over a LockedColumnTableModel.
 */
package com.ralrabex.objirc;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Builds the model from the given names, rows and column types, passing itself as the model's
 * owner, and shows it in a JTable inside a scroll pane.
 */
final class TablePanel extends JPanel {
  final LockedColumnTableModel model;
  TablePanel(String columnNames[], Vector rows, Class columnTypes[]) {
    super(new BorderLayout());
    model = new LockedColumnTableModel(this, columnNames, rows, columnTypes);
    add(new JScrollPane(new JTable(model)), "Center");
  }
}
