/*
 * Holds the program's shared parts and its options. Options and favorite servers are loaded from
 * and saved to one file in the user's home folder. The registration flag is always FALSE.
 */
package com.ralrabex.objirc;

import com.ralrabex.irc.IRCClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Other classes reach the shared instance through the static field, so getInstance must run first,
 * as MainFrame does.
 */
final class Context {
  static Context instance;
  JFrame frame;
  RoomTabs roomTabs;
  IRCClient client = new IRCClient();
  PreferencesPanel preferencesPanel;
  /**
   * Saved by serializing the whole table, so every value put here must be Serializable.
   */
  final Hashtable options = new Hashtable();
  final File file = new File(System.getProperty("user.home"), ".objirc");

  static Context getInstance() {
    if( instance == null )
      instance = new Context();
    return instance;
  }
  Context() {
    String user = System.getProperty("user.name");
    // Key, value pairs; the default nick is the login name and the second nick adds "_", so "bob"
    // gives "bob" and "bob_".
    Object defaults[] = {"nick", user, "nick2", user + "_", "al", user, "t", Boolean.FALSE, "h", Boolean.TRUE,
      "ai", Boolean.FALSE, "aj", new File(System.getProperty("user.home"), "Downloads"), "d", "", "o", Boolean.FALSE,
      "p", "localhost", "q", Integer.valueOf(6667), "r", Boolean.FALSE, "s", "", "v", Boolean.FALSE, "u", "",
      "am", Boolean.FALSE, "an", Boolean.FALSE, "f1", Boolean.FALSE, "f2", Boolean.FALSE, "f3", Boolean.FALSE,
      "favorites", new Vector()};
    // Reads each key at zx and its value at zx+1, so the array must keep an even length.
    for( int zx=0;zx<defaults.length;zx+=2 )
      options.put(defaults[zx], defaults[zx + 1]);
    if( file.exists() )
      try( ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) ) {
        // Saved values overwrite the defaults, keys absent from the file keep their defaults, and
        // a failed read leaves only the defaults.
        options.putAll((Map) in.readObject());
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    // Put after loading so that no saved value survives.
    options.put("PROPREGISTERED", Boolean.FALSE);
  }
  Object getOption(String key) {
    return options.get(key);
  }
  void setOption(String key, Object value) {
    options.put(key, value);
  }
  void save() {
    try( ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)) ) {
      // Writes every option, the favorites Vector included; a failure is only printed.
      out.writeObject(options);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
}
