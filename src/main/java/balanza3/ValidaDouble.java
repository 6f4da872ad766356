/*
 * When a text field loses focus, its text is parsed as a double; on failure, focus goes back to it
 * and all text is selected to be retyped.
 */
package balanza3;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//Comprueba que el texto del campo que pierde el foco es un número
public class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent e) {
    TextField texto=(TextField)e.getSource();
    try {
      Double.valueOf(texto.getText());
    }
    catch(NumberFormatException ex) {
      texto.requestFocus();
      texto.selectAll();
    }
  }
}
