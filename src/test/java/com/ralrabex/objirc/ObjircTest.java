package com.ralrabex.objirc;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Plays the IRC server over a ServerSocket and drives the client as MainFrame joins it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ObjircTest {
  static ServerSocket server;
  static Socket peer;
  static BufferedReader in;
  static MainFrame frame;
  static Context context;
  static Vector<String> queue = new Vector<>();

  @BeforeClass
  public static void start() throws Exception {
    System.setProperty("user.home", Files.createTempDirectory("objirc").toString());
    server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    context = Context.getInstance();
    context.setOption("o", Boolean.TRUE);
    context.setOption("p", server.getInetAddress().getHostAddress());
    context.setOption("q", server.getLocalPort());
    context.setOption("nick", "tester");
    context.setOption("nick2", "tester_");
    onEdt(() -> { frame = new MainFrame(); frame.session.reconnect(false, false); });
    accept();
  }
  static void accept() throws Exception {
    peer = server.accept();
    peer.setSoTimeout(10000);
    in = new BufferedReader(new InputStreamReader(peer.getInputStream(), "UTF-8"));
  }
  /** Sends lines, then waits for the PONG to a PING and for the Swing thread to handle them. */
  static void serve(String... lines) throws Exception {
    for (String line : lines)
      peer.getOutputStream().write((line + "\r\n").getBytes("UTF-8"));
    peer.getOutputStream().write("PING :sync\r\n".getBytes());
    for (String line; !(line = in.readLine()).equals("PONG :sync");)
      queue.add(line);
    onEdt(() -> {});
  }
  static String expect(String prefix) throws Exception {
    String line;
    while (!(line = next()).startsWith(prefix));
    return line;
  }
  /** The next line the client sent, those read while waiting for a PONG first. */
  static String next() throws Exception {
    return queue.isEmpty() ? in.readLine() : queue.remove(0);
  }
  static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }
  static void waitFor(BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
      Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }
  static Room room() {
    return (Room) context.roomTabs.getComponentAt(0);
  }
  static String output() throws Exception {
    return room().output.getDocument().getText(0, room().output.getDocument().getLength());
  }

  @Test
  public void a1ConnectRegistersAndTriesTheAlternativeNick() throws Exception {
    expect("NICK tester");
    expect("USER ");
    serve(":srv 433 * tester :Nickname already in use");
    expect("NICK tester_");
    serve(":srv 001 tester_ :Welcome");
    assertEquals("tester_", context.client.getNick());
  }

  @Test
  public void b2JoinOpensTheRoom() throws Exception {
    onEdt(() -> frame.joinAction.join("#Test"));
    expect("JOIN #Test");
    assertEquals(1, context.roomTabs.getTabCount());
    assertTrue(frame.partAction.isEnabled());
  }

  @Test
  public void c3InputSendsMessagesAndRawCommands() throws Exception {
    onEdt(() -> { room().input.setText("hello"); room().input.postActionEvent(); });
    expect("PRIVMSG #Test :hello");
    onEdt(() -> { room().input.setText("/MODE #Test +t"); room().input.postActionEvent(); });
    expect("MODE #Test +t");
    assertTrue(output().contains("<tester_> hello"));
  }

  @Test
  public void d5ServerEventsShowInTheRoom() throws Exception {
    serve(":tester_!u@h JOIN #Test", ":srv 353 tester_ = #Test :@tester_ bob", ":srv 366 tester_ #Test :End",
      ":bob!u@h PRIVMSG #Test :\u00034,1red\u0002bold", ":carol!u@h JOIN #test",
      ":op!u@h MODE #Test +ov-b carol bob *!*@x", ":op!u@h MODE #Test -v bob", ":tester_!u@h KICK #Test bob :out");
    String text = output();
    assertTrue(text.contains("<bob> redbold"));
    assertTrue(text.contains("carol has joined"));
    assertTrue(text.contains("op gave channel operator privileges to carol"));
    assertTrue(text.contains("op gave bob a voice"));
    assertTrue(text.contains("op took away the voice of bob"));
    assertTrue(text.contains("op unbanned *!*@x"));
    assertTrue(text.contains("bob was kicked by tester_: out"));
    assertEquals("@carol", room().userList.model.nickTable.get("carol"));
    assertEquals(2, room().userList.getUserCount());
  }

  @Test
  public void e4LeaveSendsPart() throws Exception {
    onEdt(() -> frame.partAction.actionPerformed(null));
    expect("PART #Test");
    serve(":Tester_!u@h PART #Test");
    assertFalse(room().joined);
  }

  @Test
  public void f6ReconnectRejoins() throws Exception {
    onEdt(() -> new ReconnectListener(frame.session).actionPerformed(null));
    accept();
    expect("USER ");
    serve(":srv 001 tester :Welcome");
    expect("JOIN #Test");
    serve(":tester!u@h JOIN #Test", ":srv 366 tester #Test :End");
    assertTrue(output().contains("You have rejoined #Test"));
    assertTrue(room().joined);
  }

  @Test
  public void g7FavoriteIsStoredOnce() throws Exception {
    onEdt(() -> { frame.addFavoriteAction.actionPerformed(null); frame.addFavoriteAction.actionPerformed(null); });
    Vector saved = (Vector) new Context().getOption("favorites");
    assertEquals(1, saved.size());
    assertEquals(context.getOption("p") + ":" + server.getLocalPort(), saved.get(0));
  }

  @Test
  public void h8OptionsApplyAndABadPortChangesNothing() throws Exception {
    SwingUtilities.invokeLater(() -> PreferencesPanel.showPreferences(frame));
    waitFor(() -> context.preferencesPanel != null && context.preferencesPanel.dialog.isVisible());
    PreferencesPanel p = context.preferencesPanel;
    onEdt(() -> { p.nickField.setText("newnick"); p.connectionPanel.portField.setText("x"); });
    SwingUtilities.invokeLater(() -> p.dialog.getRootPane().getDefaultButton().doClick());
    waitFor(() -> error() != null);
    onEdt(() -> error().setVisible(false));
    assertEquals("tester", context.getOption("nick"));
    assertTrue(p.dialog.isVisible());
    onEdt(() -> { p.connectionPanel.portField.setText("" + server.getLocalPort()); p.dialog.getRootPane().getDefaultButton().doClick(); });
    expect("NICK newnick");
    assertFalse(p.dialog.isVisible());
    assertEquals("newnick", new Context().getOption("nick"));
  }
  static JDialog error() {
    for (Window w : Window.getWindows())
      if (w.isVisible() && w instanceof JDialog && w != context.preferencesPanel.dialog)
        return (JDialog) w;
    return null;
  }

  @Test
  public void i9RoomTableLocksOnlyTheFirstRow() {
    LockedColumnTableModel model = context.preferencesPanel.roomPanel.panel.model;
    assertFalse(model.isCellEditable(0, 0));
    assertTrue(model.isCellEditable(1, 0));
  }

  @Test
  public void j10AliasAsksForArgumentsAndSendsTheLines() throws Exception {
    File alias = File.createTempFile("alias", "");
    Files.write(alias.toPath(), "/PRIVMSG $nick :hi $nick\nsecond line\n".getBytes());
    AliasHandler handler = ((FileMenu) frame.getJMenuBar().getMenu(2)).aliasHandler;
    ActionEvent run = new ActionEvent(this, 0, alias.getPath());
    SwingUtilities.invokeLater(() -> handler.actionPerformed(run));
    waitFor(() -> handler.fetcher.dialog.isVisible());
    onEdt(() -> { ((javax.swing.JTextField) handler.fetcher.firstField).setText("bob"); handler.fetcher.result.actionPerformed(null); });
    expect("PRIVMSG bob :hi bob");
    assertEquals("PRIVMSG #Test :second line", next());
    SwingUtilities.invokeLater(() -> handler.actionPerformed(run));
    waitFor(() -> handler.fetcher.dialog.isVisible());
    onEdt(() -> { handler.fetcher.dialog.setVisible(false); room().send("/DONE"); });
    assertEquals("DONE", next());
  }
}
