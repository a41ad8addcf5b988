/*
 * A user's standing in a room, with the prefix shown before the nick.
 */
package com.ralrabex.objirc;

enum UserStatus {
  NORMAL(""), VOICE("+"), OPERATOR("@");
  final String prefix;
  UserStatus(String p) {
    prefix = p;
  }
}
