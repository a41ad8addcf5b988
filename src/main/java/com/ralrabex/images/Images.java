/*
 * The program's icons. There is no art: each is a blank placeholder made in code.
 */
package com.ralrabex.images;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Images {
  public static final Images instance = new Images();
  public final Icon iServer = blank(16), iCommand = blank(16), iLock = blank(16), iSidebar = blank(240),
    iUser = blank(16), iHome = blank(16), iComputer = blank(16), iHammer = blank(16);
  static Icon blank(int height) {
    return new ImageIcon(new BufferedImage(16, height, BufferedImage.TYPE_INT_ARGB));
  }
}
