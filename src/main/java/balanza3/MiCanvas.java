/*
 * Draws a balance whose beam tilts with the magnetic force on a conductor hanging from its left
 * end, and prints that force with its equivalent mass. setConectar and setNuevo set the shared
 * fields fuerza, campo and conectado and then repaint, so paint only reads them. The tilt is
 * fuerza scaled against FUERZA_MAX, and the field marks and needle tip use images held by the
 * applet.
 */
package balanza3;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class MiCanvas extends Canvas {
  static final double LONGITUD=0.20;                    //m, hilo conductor
  static final double GRAVEDAD=9.8;                     //m/s²
  /**
   * With 5 A and 40 gauss this is 5·0.20·40e-4 = 4e-3 N, the force that gives the largest drawn
   * tilt.
   */
  static final double FUERZA_MAX=5.0*LONGITUD*40.0e-4;  //N, con 5 A y 40 gauss
  BalanzaApplet3 applet;
  double campo, fuerza;
  boolean conectado=false;
  public MiCanvas(BalanzaApplet3 applet) {
    this.applet=applet;
    setBackground(Color.white);
  }
  //Sin corriente: fiel horizontal y sin lectura
  void setNuevo() {
    fuerza=0.0;
    conectado=false;
    repaint();
  }
  //Fuerza sobre el conductor F=I·L·B, con B en gauss
  void setConectar(double campo, double intensidad) {
    this.campo=campo;
    // The 1e-4 turns gauss into tesla; for example 5 A and 40 G give 5·0.20·40·1e-4 = 4e-3 N, and
    // a negative field gives a negative force.
    fuerza=intensidad*LONGITUD*campo*1.0e-4;
    conectado=true;
    repaint();
  }
  public void paint(Graphics g) {
    int xf=getSize().width/2, yf=getSize().height/4, brazo=getSize().width/4;
    //Una fuerza positiva hace bajar el extremo izquierdo, del que cuelga el conductor
    double angulo=fuerza/FUERZA_MAX*Math.PI/12;
    int dx=(int)(brazo*Math.cos(angulo)), dy=(int)(brazo*Math.sin(angulo));
    //Región del campo magnético
    Image marca=(campo>0)? applet.marca1: applet.marca2;
    g.setColor(Color.gray);
    g.drawRect(xf-brazo-60, yf+50, 120, 100);
    if(campo!=0)
      for(int x=xf-brazo-60; x<xf-brazo+60; x+=20)
        for(int y=yf+50; y<yf+150; y+=20)
          g.drawImage(marca, x+2, y+2, this);
    //Soporte, fiel y aguja
    g.setColor(Color.black);
    g.fillPolygon(new int[]{xf, xf-10, xf+10}, new int[]{yf, yf+20, yf+20}, 3);
    g.drawLine(xf, yf+20, xf, getSize().height-10);
    g.drawLine(xf-dx, yf+dy, xf+dx, yf-dy);
    // The 60 px needle stays perpendicular to the beam, so it leans left as the left end drops.
    int xa=xf-(int)(60*Math.sin(angulo)), ya=yf-(int)(60*Math.cos(angulo));
    g.drawLine(xf, yf, xa, ya);
    g.drawImage(applet.marca3, xa-applet.marca3.getWidth(this)/2, ya-applet.marca3.getHeight(this)/2, this);
    //Conductor colgado del extremo izquierdo
    g.drawLine(xf-dx, yf+dy, xf-dx-40, yf+dy+100);
    g.drawLine(xf-dx, yf+dy, xf-dx+40, yf+dy+100);
    g.setColor(Color.red);
    g.fillRect(xf-dx-40, yf+dy+98, 80, 4);
    if(conectado) {
      // fuerza/GRAVEDAD is kg, and 1e8/100 gives mg rounded to two decimals: 4e-3 N gives 408.16
      // mg.
      double masa=Math.round(fuerza/GRAVEDAD*1.0e8)/100.0;
      g.setColor(Color.black);
      g.drawString("F = "+fuerza+" N     m = "+masa+" mg", 10, getSize().height-10);
    }
  }
}
