/*
 * Table model that allows editing only in column 0, and never in row 0. For example, cell (2,0)
 * can be edited, but (2,1) and (0,0) cannot.
 */
package com.ralrabex.objirc;

import com.ralrabex.gui.ObjexcelTableModel;

import java.util.Vector;

class LockedColumnTableModel extends ObjexcelTableModel {
final TablePanel owner;
  LockedColumnTableModel(TablePanel panel, String[] columnNames, Vector data, Class[] columnTypes)
  {
    super(columnNames, data, columnTypes);
    owner = panel;
  }

public boolean isCellEditable(int row, int column) {
  if( row == 0 )
    return false;
  if( column != 0 )
    return false;
  return true;
}
}
