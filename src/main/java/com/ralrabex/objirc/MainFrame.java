/*
 * The main window and the program's start: builds the Context, the menus and the room tabs, shows
 * the window and connects.
 */
package com.ralrabex.objirc;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;

final class MainFrame extends JFrame {
  /**
   * Slots of mnemonicKeys and acceleratorKeys; each action reads its own slot.
   */
  static final int addFavoriteIndex = 0, joinIndex = 1, partIndex = 2;
  static final int mnemonicKeys[] = {KeyEvent.VK_A, KeyEvent.VK_J, KeyEvent.VK_L};
  /**
   * Add favorite has no accelerator, so its slot is null.
   */
  static final KeyStroke acceleratorKeys[] = {null, KeyStroke.getKeyStroke("ctrl J"), KeyStroke.getKeyStroke("ctrl L")};
  static MainFrame instance;
  final Session session = new Session();
  final JoinAction joinAction;
  final PartAction partAction;
  final AddFavoriteAction addFavoriteAction;

  static MainFrame getInstance() {
    return instance;
  }
  MainFrame() {
    super("Objirc Chat");
    // Set before anything else, so code that calls getInstance finds this window.
    instance = this;
    // Creating the Context here comes before FavoriteServers.getInstance, whose field initializer
    // needs it.
    Context c = Context.getInstance();
    c.frame = this;
    // The actions and the Commands menu read roomTabs from the Context, so it is set before they
    // are built.
    c.roomTabs = new RoomTabs();
    // The session listens before any connect, so it sees every event of the first connection.
    c.client.addListener(session);
    joinAction = new JoinAction();
    partAction = new PartAction();
    addFavoriteAction = new AddFavoriteAction(this);
    JMenuBar bar = new JMenuBar();
    JMenu menu = new JMenu("Server");
    menu.setMnemonic('S');
    menu.add("Reconnect").addActionListener(new ReconnectListener(session));
    menu.add(addFavoriteAction);
    menu.add(FavoriteServers.getInstance().menu);
    menu.add("Options...").addActionListener(new OptionsListener());
    bar.add(menu);
    menu = new JMenu("Room");
    menu.setMnemonic('R');
    menu.add(joinAction);
    menu.add(partAction);
    bar.add(menu);
    // "aliases" is resolved against the working directory, and a missing folder gives an empty
    // menu.
    menu = new FileMenu("Commands", new File("aliases"));
    menu.setMnemonic('C');
    bar.add(menu);
    setJMenuBar(bar);
    getContentPane().add(c.roomTabs, "Center");
    setSize(800, 600);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }
  public static void main(String args[]) {
    MainFrame frame = new MainFrame();
    frame.setVisible(true);
    // Connects only after the window is shown.
    frame.session.reconnect(false, false);
  }
}
