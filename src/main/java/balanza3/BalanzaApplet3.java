/*
 * Applet for a physics simulation: it sizes itself from its WIDTH and HEIGHT parameters, puts a
 * MiCanvas in the centre and a control strip along the bottom, then blocks until three GIF images
 * have loaded. The strip holds a field for magnetic field, a field for current and two buttons.
 * "Nuevo" calls the canvas's setNuevo and enables "Conectar". "Conectar" reads both fields, checks
 * their limits and passes the values to the canvas's setConectar.
 */
package balanza3;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BalanzaApplet3 extends Applet {
  Panel Panel1 = new Panel();
  Panel Panel3 = new Panel();
  CheckboxGroup grupo = new CheckboxGroup();
  FlowLayout flowLayout2 = new FlowLayout();
  Panel bevelPanel1 = new Panel();
  MiCanvas canvas;
  Image marca1,marca2,marca3;
  Button btnConectar = new Button();
  Button btnNuevo = new Button();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Label label1 = new Label();
  TextField textCampo = new TextField();
  Label label2 = new Label();
  TextField textIntensidad = new TextField();
  Panel bevelPanel4 = new Panel();
  Panel bevelPanel5 = new Panel();
  Label label3 = new Label();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  //Construye el Applet
  public BalanzaApplet3() {
  }
  //Inicializa un Applet
  public void init() {
    try {
      // Any exception thrown in jbInit is only printed. For example, a missing or non-numeric
      // WIDTH makes parseInt throw on the first line, so no components are added.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Componente de inicialización
  private void jbInit() throws Exception {
    int ancho=Integer.parseInt(getParameter("WIDTH"));
    int alto=Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho,alto));
    canvas=new MiCanvas(this);
    Panel1.setLayout(borderLayout3);
    Panel1.setBackground(Color.lightGray);
    Panel3.setLayout(flowLayout2);
    Panel3.setBackground(Color.gray);
    btnConectar.setLabel("Conectar");
    btnConectar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnConectar_actionPerformed(e);
      }
    });
    bevelPanel4.setLayout(borderLayout2);
    flowLayout4.setVgap(1);
    bevelPanel5.setLayout(flowLayout4);
    flowLayout3.setVgap(1);
    bevelPanel3.setLayout(flowLayout3);
    flowLayout1.setVgap(1);
    bevelPanel2.setLayout(flowLayout1);
    label3.setText("Longitud del hilo conductor 20 cm");
    // One ValidaDouble instance listens for focus changes on both numeric fields.
    ValidaDouble valDouble = new ValidaDouble();
    textIntensidad.addFocusListener( valDouble );
    textCampo.addFocusListener( valDouble );
    textIntensidad.setText("2.0");
    textIntensidad.setColumns(4);
    label2.setText("Intensidad corriente (<5A)");
    textCampo.setText("20.0");
    textCampo.setColumns(4);
    label1.setText("Campo magnético (<40 gauss)");
    flowLayout2.setVgap(1);
    this.setLayout(borderLayout4);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    bevelPanel1.setLayout(borderLayout1);
    btnNuevo.setLabel("Nuevo");
    btnNuevo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnNuevo_actionPerformed(e);
      }
    });
    // The bottom strip puts the two labelled fields on the left, stacked as north and centre. On
    // the right it puts the wire-length label above the two buttons.
    this.add(Panel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    Panel1.add(bevelPanel1, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.NORTH);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(textCampo, null);
    bevelPanel1.add(bevelPanel3, BorderLayout.CENTER);
    bevelPanel3.add(label2, null);
    bevelPanel3.add(textIntensidad, null);
    Panel1.add(bevelPanel4, BorderLayout.EAST);
    bevelPanel4.add(Panel3, BorderLayout.CENTER);
    Panel3.add(btnNuevo, null);
    Panel3.add(btnConectar, null);
    bevelPanel4.add(bevelPanel5, BorderLayout.NORTH);
    bevelPanel5.add(label3, null);
    // All three images share tracker ID 0, so waitForID(0) returns only when loading of every one
    // of them has finished. An interrupt while waiting is ignored and setup continues.
    MediaTracker mt=new MediaTracker(this);
    marca1=getImage(getDocumentBase(),"marca1.gif");
    mt.addImage(marca1,0);
    marca2=getImage(getDocumentBase(),"marca2.gif");
    mt.addImage(marca2,0);
    marca3=getImage(getDocumentBase(),"marca3.gif");
    mt.addImage(marca3,0);
    // Esperamos hasta que se hayan cargado las imágenes
    try{ mt.waitForID(0); }
    catch (InterruptedException e){}
    // "Conectar" starts disabled, and only the "Nuevo" handler enables it. So setNuevo always runs
    // before the first setConectar.
    btnConectar.setEnabled(false);
  }
  void btnConectar_actionPerformed(ActionEvent e) {
    // Both texts are parsed before any range check. Text that is not a number throws here, and the
    // canvas is not touched.
    double campo=Double.valueOf(textCampo.getText()).doubleValue();
    double intensidad=Double.valueOf(textIntensidad.getText()).doubleValue();
    // The limits use absolute values, so negative inputs are allowed. A field of -45 gives 45 >
    // 40, so the field text is selected and the handler returns. Field strength is checked before
    // current, so when both are out of range only the field box gets focus.
    if(Math.abs(campo)>40.0) {
      textCampo.requestFocus();
      textCampo.selectAll();
      return;
    }
    if(Math.abs(intensidad)>5.0) {
      textIntensidad.requestFocus();
      textIntensidad.selectAll();
      return;
    }
    // The canvas is reached only when |campo| <= 40 and |intensidad| <= 5. For example, 20.0 and
    // 2.0 pass unchanged.
    canvas.setConectar(campo,intensidad);
  }
  void btnNuevo_actionPerformed(ActionEvent e) {
    canvas.setNuevo();
    btnConectar.setEnabled(true);
  }
  //Nombre, autor y derecho de los applets
  public String getAppletInfo() {
    return "(C) Pedro Ruiz Morales. Universidad de Ejemplo (España)";
  }
}
