/*
 * A menu over a folder of alias files: files become items that run the alias, folders become
 * submenus that are filled when first selected.
 */
package com.ralrabex.objirc;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

final class FileMenu extends JMenu {
  final Map menuFiles = new Hashtable();
  final AliasHandler aliasHandler = new AliasHandler();

  FileMenu(String name, File folder) {
    super(name);
    fillMenu(this, folder);
  }
  void fillMenu(JMenu menu, File folder) {
    File files[] = folder.listFiles();
    if( files == null )
      return;
    Arrays.sort(files);
    for( int zx=0;zx<files.length;zx++ )
      if( files[zx].isDirectory() ) {
        JMenu sub = new JMenu(files[zx].getName());
        menuFiles.put(sub, files[zx]);
        sub.addMenuListener(new MenuLoadListener(this));
        menu.add(sub);
      }
      else {
        JMenuItem item = menu.add(files[zx].getName());
        item.setActionCommand(files[zx].getPath());
        item.addActionListener(aliasHandler);
      }
  }
}
