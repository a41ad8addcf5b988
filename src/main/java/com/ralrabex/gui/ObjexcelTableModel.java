/*
 * A DefaultTableModel over rows of Vectors whose column classes come from the given types.
 */
package com.ralrabex.gui;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class ObjexcelTableModel extends DefaultTableModel {
  final Class types[];
  public ObjexcelTableModel(String names[], Vector rows, Class types[]) {
    super(rows, new Vector(Arrays.asList(names)));
    this.types = types;
  }
  public Class getColumnClass(int column) {
    return types[column];
  }
}
