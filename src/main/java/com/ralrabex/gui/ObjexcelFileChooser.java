/*
 * A path field with a "Browse..." button that opens a JFileChooser to pick the file or folder.
 */
package com.ralrabex.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * The field holds the path: the chooser starts from it and writes the chosen path back, and
 * getFile reads whatever text the field holds.
 */
public class ObjexcelFileChooser extends JComponent implements ActionListener {
  final JTextField field = new JTextField(20);
  final boolean directoriesOnly;
  final String title;
  public ObjexcelFileChooser(File start, boolean directoriesOnly, String title, boolean open) {
    this.directoriesOnly = directoriesOnly;
    this.title = title;
    setLayout(new BorderLayout());
    // A null start leaves the field empty.
    field.setText(start == null ? "" : start.getPath());
    JButton browse = new JButton("Browse...");
    browse.addActionListener(this);
    add(field, "Center");
    add(browse, "East");
  }
  public void actionPerformed(ActionEvent ae) {
    JFileChooser chooser = new JFileChooser(getFile());
    chooser.setDialogTitle(title);
    if( directoriesOnly )
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // Cancelling or closing the dialog leaves the field unchanged.
    if( chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION )
      field.setText(chooser.getSelectedFile().getPath());
  }
  public File getFile() {
    // Never returns null, and whether the path exists is not checked.
    return new File(field.getText());
  }
}
