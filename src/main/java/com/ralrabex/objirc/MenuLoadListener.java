/*
 * Fills a submenu lazily. When the menu is first selected, the listener looks up the menu's file
 * in the FileMenu's map and has fillMenu build the items from it. It then removes itself, so later
 * selections keep those items instead of building them again.
 */
package com.ralrabex.objirc;

import java.io.File;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

final class MenuLoadListener implements MenuListener
{
final FileMenu fileMenu;
  MenuLoadListener(FileMenu menu) { fileMenu=menu; }
  public void menuCanceled(MenuEvent menuevent) {}
  public void menuDeselected(MenuEvent menuevent) {}
  public void menuSelected(MenuEvent menuevent) {
    JMenu menu = (JMenu) menuevent.getSource();
    File folder = (File) fileMenu.menuFiles.get(menu);
    fileMenu.fillMenu(menu, folder);
    menu.removeMenuListener(this);
  }
}
