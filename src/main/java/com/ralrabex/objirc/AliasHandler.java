/*
 * Runs the alias file of a Commands menu item: expands it, asking for its arguments, and sends each
 * line to the selected room as its input line would.
 */
package com.ralrabex.objirc;

import com.ralrabex.util.Alias;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JOptionPane;

final class AliasHandler implements ActionListener {
  final InputDialogFetcher fetcher = new InputDialogFetcher(this);

  public void actionPerformed(ActionEvent ae) {
    File file = new File(ae.getActionCommand());
    Room room = (Room) Context.instance.roomTabs.getSelectedComponent();
    if( room == null ) {
      JOptionPane.showMessageDialog(Context.instance.frame, "Join a room first");
      return;
    }
    try {
      String lines[] = new Alias(file.getName(), new String(Files.readAllBytes(file.toPath()))).expand(fetcher);
      for( int zx=0;lines != null && zx<lines.length;zx++ )
        room.send(lines[zx]);
    }
    catch(IOException e) {
      JOptionPane.showMessageDialog(Context.instance.frame, "Cannot read " + file + ": " + e.getMessage());
    }
  }
}
