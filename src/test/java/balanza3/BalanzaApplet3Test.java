/*
 * The tests press buttons by calling their listeners directly and render the canvas into an
 * off-screen image to compare pixels. They check the starting state, the force after connecting
 * with the default values and with a reversed field, and that out-of-range or non-numeric input
 * leaves the previous force in place and selects the rejected text.
 */
package balanza3;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

//Arranca el applet como su anfitrión: parámetros, documentbase web/ e imágenes por el Toolkit
public class BalanzaApplet3Test {
  BalanzaApplet3 applet;

  @Before
  public void arranca() throws Exception {
    URL web=new File("web").toURI().toURL();
    Object anfitrion=Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{AppletStub.class, AppletContext.class}, (p, m, a) -> {
      switch(m.getName()) {
        // Only WIDTH and HEIGHT are answered, and any other parameter comes back null.
        case "getParameter": return a[0].equals("WIDTH")? "500": a[0].equals("HEIGHT")? "400": null;
        case "getDocumentBase": return web;
        case "getAppletContext": return p;
        case "getImage": return Toolkit.getDefaultToolkit().getImage((URL)a[0]);
      }
      return null;
    });
    applet=new BalanzaApplet3();
    applet.setStub((AppletStub)anfitrion);
    // init must follow setStub, because the parameters, the document base and the images all come
    // through the stub.
    applet.init();
  }

  void pulsa(Button boton) {
    // Listeners run at once on this thread and not through the event queue, so any exception they
    // throw reaches the test.
    for(ActionListener l: boton.getActionListeners())
      l.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
  }

  //Lo que paint dibuja en un canvas de 500x300
  int[] pinta() {
    BufferedImage imagen=new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
    // paint sizes everything from getSize, and without a size the beam arm would be zero.
    applet.canvas.setSize(500, 300);
    applet.canvas.paint(imagen.getGraphics());
    return imagen.getRGB(0, 0, 500, 300, null, 0, 500);
  }

  @Test
  public void initTomaTamanoImagenesYDesactivaConectar() {
    assertEquals(new Dimension(500, 400), applet.getSize());
    assertTrue(applet.marca1.getWidth(null)>0);
    assertTrue(applet.marca2.getWidth(null)>0);
    assertTrue(applet.marca3.getWidth(null)>0);
    assertFalse(applet.btnConectar.isEnabled());
  }

  @Test
  public void nuevoYConectarDanLaFuerzaSobreElConductor() {
    pulsa(applet.btnNuevo);
    assertTrue(applet.btnConectar.isEnabled());
    int[] sinCorriente=pinta();
    pulsa(applet.btnConectar);
    // The field and current shown by default give I·B = 40 A·gauss, so 40·0.20·1e-4 = 8e-4 N.
    assertEquals(8.0e-4, applet.canvas.fuerza, 1e-12);
    assertFalse(Arrays.equals(sinCorriente, pinta()));
    applet.textCampo.setText("-20.0");
    pulsa(applet.btnConectar);
    assertEquals(-8.0e-4, applet.canvas.fuerza, 1e-12);
    pulsa(applet.btnNuevo);
    assertEquals(0.0, applet.canvas.fuerza, 0.0);
  }

  @Test
  public void conectarRechazaValoresFueraDeRango() {
    pulsa(applet.btnNuevo);
    // 40 G and 5 A are the accepted limits, so the limit values themselves are allowed and give
    // FUERZA_MAX.
    applet.textCampo.setText("40.0");
    applet.textIntensidad.setText("5.0");
    pulsa(applet.btnConectar);
    assertEquals(4.0e-3, applet.canvas.fuerza, 1e-12);
    applet.textCampo.setText("40.1");
    pulsa(applet.btnConectar);
    assertEquals(4.0e-3, applet.canvas.fuerza, 1e-12);
    // A rejected value keeps the earlier force and leaves its text selected.
    assertEquals("40.1", applet.textCampo.getSelectedText());
    applet.textCampo.setText("20.0");
    applet.textIntensidad.setText("5.1");
    pulsa(applet.btnConectar);
    assertEquals(4.0e-3, applet.canvas.fuerza, 1e-12);
    assertEquals("5.1", applet.textIntensidad.getSelectedText());
    applet.textIntensidad.setText("dos");
    // Non-numeric text makes the listener throw NumberFormatException, and the force stays
    // unchanged.
    try {
      pulsa(applet.btnConectar);
      fail();
    }
    catch(NumberFormatException e) {}
    assertEquals(4.0e-3, applet.canvas.fuerza, 1e-12);
  }

  @Test
  public void validaDoubleSeleccionaElTextoQueNoEsNumero() {
    for(String texto: new String[]{"abc", "20.0"}) {
      applet.textCampo.setText(texto);
      // The selection is cleared first, so any selected text afterwards comes from focusLost
      // alone.
      applet.textCampo.select(0, 0);
      // focusLost is called directly because the test window never gets real focus.
      for(FocusListener l: applet.textCampo.getFocusListeners())
        l.focusLost(new FocusEvent(applet.textCampo, FocusEvent.FOCUS_LOST));
      assertEquals(texto.equals("abc")? "abc": "", applet.textCampo.getSelectedText());
    }
  }
}
