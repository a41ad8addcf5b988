/*
 * Puts the focus in the argument dialog's first field when the dialog opens.
 */
package com.ralrabex.objirc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class InputDialogListener extends WindowAdapter {
  final InputDialogFetcher fetcher;
  InputDialogListener(InputDialogFetcher f) {
    fetcher = f;
  }
  public void windowActivated(WindowEvent we) {
    if( fetcher.firstField != null )
      fetcher.firstField.requestFocusInWindow();
  }
}
